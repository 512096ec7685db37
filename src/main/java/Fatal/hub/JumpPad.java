/*
 * Launches a player stepping on a stone pressure plate along the look direction times 3, with
 * vertical speed fixed at 1: yaw 0, pitch 0 gives (0, 1, 3).
 */
package Fatal.hub;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class JumpPad implements Listener {
	@EventHandler
	public void onPlayerStep(PlayerInteractEvent event) {
		if (event.getAction() == Action.PHYSICAL && event.getClickedBlock().getType() == Material.STONE_PLATE) {
			Player player = event.getPlayer();
			player.setVelocity(player.getLocation().getDirection().multiply(3).setY(1));
		}
	}
}
