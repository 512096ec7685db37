// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerDropItemEvent extends PlayerEvent {
	public PlayerDropItemEvent(Player player) { super(player); }
}
