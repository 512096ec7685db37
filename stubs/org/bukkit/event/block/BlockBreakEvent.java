// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.*;
import org.bukkit.event.player.*;

public class BlockBreakEvent extends PlayerEvent {
	public BlockBreakEvent(Player player) { super(player); }
}
