// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.*;

public class PlayerEvent extends Event {
	Player player;
	public PlayerEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
