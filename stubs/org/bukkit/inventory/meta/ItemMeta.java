// Bukkit stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.*;

public class ItemMeta {
	public String displayName;
	public Map<Enchantment, Integer> enchants = new HashMap<>();
	public void setDisplayName(String name) { displayName = name; }
	/**
	 * Ignores the restriction flag; Bukkit then rejects out-of-range levels.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }
	public boolean equals(Object o) {
		return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName) && enchants.equals(((ItemMeta) o).enchants);
	}
}
