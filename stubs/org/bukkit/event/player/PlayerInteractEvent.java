// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;

public class PlayerInteractEvent extends PlayerEvent {
	Action action;
	Block block;
	public PlayerInteractEvent(Player player, Action action, Block block) { super(player); this.action = action; this.block = block; }
	public Action getAction() { return action; }
	public Block getClickedBlock() { return block; }
}
