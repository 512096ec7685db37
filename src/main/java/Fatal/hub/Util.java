/*
 * Holds the shared tool templates that Main places in slots and matches with equals, and the
 * helper that names items.
 */
package Fatal.hub;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Util {

	public static ItemStack enabled = generateItem(new ItemStack(Material.BLAZE_ROD), "§bPlayers Enabled", null);
	public static ItemStack disabled = generateItem(new ItemStack(Material.STICK), "§cPlayers Disabled", null);
	public static ItemStack selector = generateItem(new ItemStack(Material.COMPASS), "§eServer Selector", null);
	public static ItemStack rider = generateItem(new ItemStack(Material.SUGAR), "§bRider", null);
	public static ItemStack teleportarrow = generateItem(new ItemStack(Material.ARROW), "§aMagic Arrow", null);	
	
	public static ItemStack generateItem(ItemStack i, String name, List<String> lore) {
		ItemMeta im = i.getItemMeta();
		// Adds a reset code in front and turns & codes into § codes, so "&6Hub" becomes "§r§6Hub".
		// The stack passed in is changed in place and returned.
		im.setDisplayName("§r"+ChatColor.translateAlternateColorCodes('&', name));
		i.setItemMeta(im);
		return i;
	}
}
