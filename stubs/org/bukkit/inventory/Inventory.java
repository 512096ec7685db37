// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
	public ItemStack[] items;
	public int held;
	public Inventory(int size) { items = new ItemStack[size]; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item == null || item.type == org.bukkit.Material.AIR ? null : item; }
	public void clear() { Arrays.fill(items, null); }
	public void setHeldItemSlot(int slot) { held = slot; }
	/**
	 * No stack merging; Bukkit merges and returns leftovers.
	 */
	public void addItem(ItemStack item) {
		int slot = Arrays.asList(items).indexOf(null);
		if (slot >= 0)
			items[slot] = item;
	}
}
