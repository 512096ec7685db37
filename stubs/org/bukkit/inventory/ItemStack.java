// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	public Material type;
	public int amount;
	public short durability;
	ItemMeta meta;
	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
	public ItemStack(Material type, int amount, short durability) { this.type = type; this.amount = amount; this.durability = durability; }
	/**
	 * Returns the stored meta itself, so edits change the stack; Bukkit returns a clone.
	 */
	public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public boolean equals(Object o) {
		ItemStack item = o instanceof ItemStack ? (ItemStack) o : null;
		return item != null && type == item.type && amount == item.amount && durability == item.durability && Objects.equals(meta, item.meta);
	}
}
