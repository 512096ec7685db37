// Bukkit stand-in.
package org.bukkit;

public enum Material {
	AIR(0), WOOL(35), STONE_PLATE(70), STAINED_GLASS_PANE(160), BOW(261), ARROW(262), STICK(280), COMPASS(345), SUGAR(353), BLAZE_ROD(369);
	final int id;
	Material(int id) { this.id = id; }
	/**
	 * Unlisted ids give null here, unlike Bukkit.
	 */
	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
