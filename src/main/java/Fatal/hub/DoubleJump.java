/*
 * Gives non-creative players a double jump: a grounded move re-enables flight, and the next flight
 * toggle is cancelled and turned into a push.
 */
package Fatal.hub;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class DoubleJump implements Listener {
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		if (player.getGameMode() != GameMode.CREATIVE && player.isOnGround())
			player.setAllowFlight(true);
	}

	@EventHandler
	public void onPlayerFly(PlayerToggleFlightEvent event) {
		Player player = event.getPlayer();
		if (player.getGameMode() == GameMode.CREATIVE)
			return;
		event.setCancelled(true);
		// Flight stays off until the next grounded move, so there is one push per landing.
		player.setAllowFlight(false);
		player.setVelocity(player.getLocation().getDirection().multiply(1.5).setY(1));
	}
}
