// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.conversations.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;
import org.bukkit.potion.*;

public class Player extends Entity implements CommandSender {
	public String name;
	public boolean op, sprinting, allowFlight;
	public GameMode gameMode = GameMode.SURVIVAL;
	public Inventory inventory = new Inventory(36), openInventory;
	public Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	public Set<Player> hidden = new HashSet<>();
	public List<String> messages = new ArrayList<>();
	public Map<String, byte[]> pluginMessages = new HashMap<>();
	public Conversation conversation;
	public Inventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItem(inventory.held); }
	public void addPotionEffect(PotionEffect effect) { effects.put(effect.type, effect); }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	/**
	 * These health and food setters ignore their arguments, unlike Bukkit.
	 */
	public void setHealthScale(double scale) {}
	public void setHealthScaled(boolean scaled) {}
	public void setHealth(double health) {}
	public void setFoodLevel(int level) {}
	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
	public void setAllowFlight(boolean flight) { allowFlight = flight; }
	/**
	 * Just returns op status; Bukkit checks the named permission, which ops get only by default or
	 * grant.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void hidePlayer(Player player) { hidden.add(player); }
	public void showPlayer(Player player) { hidden.remove(player); }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
	public void sendMessage(String message) { if (conversation == null) messages.add(message); }
	public void chat(String message) {
		if (conversation != null)
			conversation.acceptInput(message);
		else if (message.startsWith("/"))
			Bukkit.getServer().dispatchCommand(this, message.substring(1));
		else
			for (Player player : Bukkit.getOnlinePlayers())
				player.sendMessage("<" + name + "> " + message);
	}
	public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
		if (!Bukkit.getServer().channels.contains(channel))
			throw new IllegalArgumentException(channel);
		pluginMessages.put(channel, message);
	}
}
