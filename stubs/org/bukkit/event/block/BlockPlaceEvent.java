// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.*;
import org.bukkit.event.player.*;

public class BlockPlaceEvent extends PlayerEvent {
	public BlockPlaceEvent(Player player) { super(player); }
}
