// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerToggleSprintEvent extends PlayerEvent {
	boolean sprinting;
	public PlayerToggleSprintEvent(Player player, boolean sprinting) { super(player); this.sprinting = sprinting; }
	public boolean isSprinting() { return sprinting; }
}
