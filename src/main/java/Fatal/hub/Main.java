/*
 * Sets up a hub: on enable it writes default config entries for four server slots, builds a
 * 27-slot selector menu from them, and gives each online and joining player a fixed set of tool
 * items plus maximum-duration jump and speed effects. The right-click handler recognises those
 * tools by comparing the held stack with the Util templates using equals. Clicking one of the four
 * configured items in the menu sends a BungeeCord Connect plugin message naming the configured
 * server. Other handlers cancel damage, hunger, block edits and drops, steer ridden pigs, and
 * teleport players to where their arrows land.
 */
package Fatal.hub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.conversations.Conversation;
import org.bukkit.conversations.ConversationAbandonedEvent;
import org.bukkit.conversations.ConversationAbandonedListener;
import org.bukkit.conversations.ConversationContext;
import org.bukkit.conversations.ConversationFactory;
import org.bukkit.conversations.Prompt;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Selector menu built once in onPluginEnable; inventory clicks recognise it by equals against
	 * this instance.
	 */
	Inventory inventory;
	/**
	 * Configured menu items; clicks are matched against these with ItemStack equals, so they must
	 * be the same stacks placed in the menu.
	 */
	ItemStack first, second, third, fourth;

	/**
	 * Acts only when the data folder is missing: it then creates the folder and, if asked, an
	 * empty config.yml. An existing folder is left untouched even if config.yml is absent, and an
	 * IOException is printed and otherwise ignored.
	 */
	public void createDefault(boolean createConfig) {
		if (!getDataFolder().exists()) {
			getDataFolder().mkdirs();
			if (createConfig) {
				try {
					new File(getDataFolder(), "config.yml").createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void registerEvents(Listener listener) {
		getServer().getPluginManager().registerEvents(listener, this);
	}

	/**
	 * Config and menu setup in onPluginEnable run before the other three listeners are registered.
	 */
	@Override
	public void onEnable() {
		onPluginEnable();
		Bukkit.getServer().getPluginManager().registerEvents(new DoubleJump(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new JumpPad(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new NoRain(), this);
	}

	@Override
	public void onDisable() {
		onPluginDisable();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every command of this plugin is forwarded by its registered name, so the alias the
		// player typed is ignored.
		return onCommandSend(sender, cmd.getName(), args);
	}

	public void onPluginEnable() {
		createDefault(true);

		// First
		if (!getConfig().contains("First")) {
			// Defaults are written per section only when the whole section is absent, so edited
			// values survive restarts; a section that has only some keys gets no defaults.
			getConfig().set("First.Item", "35:14");
			getConfig().set("First.Name", "&6Hub");
			getConfig().set("First.BungeeServer", "hub");
		}

		// Second
		if (!getConfig().contains("Second")) {
			getConfig().set("Second.Item", "35:4");
			getConfig().set("Second.Name", "&eSurvival");
			getConfig().set("Second.BungeeServer", "survival");
		}

		// Third
		if (!getConfig().contains("Third")) {
			getConfig().set("Third.Item", "35:11");
			getConfig().set("Third.Name", "&bCreative");
			getConfig().set("Third.BungeeServer", "creative");
		}

		// Fourth
		if (!getConfig().contains("Fourth")) {
			getConfig().set("Fourth.Item", "35:15");
			getConfig().set("Fourth.Name", "&aMinigames");
			getConfig().set("Fourth.BungeeServer", "minigames");
		}
		
		// Saving and then reloading makes the getString calls below read the file that now holds
		// the defaults.
		saveConfig();
		reloadConfig();
		// For example, First.Item "35:14" becomes a stack of id 35 with damage 14, and First.Name
		// "&6Hub" becomes the display name "§r§6Hub".
		first = Util.generateItem(getItem(getConfig().getString("First.Item")),
				getConfig().getString("First.Name"), null);
		second = Util.generateItem(getItem(getConfig().getString("Second.Item")),
				getConfig().getString("Second.Name"), null);
		third = Util.generateItem(getItem(getConfig().getString("Third.Item")),
				getConfig().getString("Third.Name"), null);
		fourth = Util.generateItem(getItem(getConfig().getString("Fourth.Item")),
				getConfig().getString("Fourth.Name"), null);

		// Inventory
		inventory = Bukkit.createInventory(null, 27, "Server Selector");

		// The filler panes get an empty display name, which generateItem turns into a bare reset
		// code.
		ItemStack green = Util.generateItem(
				new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5), "", null);

		ItemStack blue = Util.generateItem(
				new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11), "", null);

		// Fills all 27 slots in alternation: even indexes get green and odd ones blue, so slot 0
		// is green and slot 1 is blue.
		for (int i = 0; i < 27; i++) {
			if (i % 2 == 0)
				inventory.setItem(i, green);
			else
				inventory.setItem(i, blue);
		}

		// Slots 10 to 16 lie in the middle row (slots 9 to 17) of three rows of nine, and these
		// four replace the filler panes there.
		inventory.setItem(10, first);
		inventory.setItem(12, second);
		inventory.setItem(14, third);
		inventory.setItem(16, fourth);

		// Must be registered before sendPlayer can send on the BungeeCord channel.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		// The plugin is itself the listener for the handlers in this class.
		registerEvents(this);

		// Covers players already online when the plugin enables, since they get no join event.
		for (Player player : Bukkit.getOnlinePlayers()) {
			giveItems(player);
		}

	}

	/**
	 * Parses "id" or "id:damage" using the numeric Material lookup: "35:11" gives id 35 with
	 * damage 11, and "35" gives id 35 with the default damage. A non-numeric part throws
	 * NumberFormatException, and any parts after the second colon are ignored.
	 */
	public ItemStack getItem(String item) {
		if (item.contains(":")) {
			int id = Integer.parseInt(item.split(":")[0]);
			int type = Integer.parseInt(item.split(":")[1]);
			return new ItemStack(Material.getMaterial(id), 1, (short) type);
		}

		int id = Integer.parseInt(item);
		return new ItemStack(Material.getMaterial(id), 1);
	}

	public void onPluginDisable() {
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		giveItems(player);
		// giveItems clears the inventory, so the bow is added afterwards by issuing /teleportbow
		// as the player, which onCommandSend answers.
		player.chat("/teleportbow");
	}

	/**
	 * Puts the player into the hub state. Amplifier 3 means effect level IV, lasting
	 * Integer.MAX_VALUE ticks. The inventory is cleared before the tools go in, and selecting held
	 * slot 2 puts the visibility toggle in hand. Slot 31 is in the main inventory, not the hotbar.
	 */
	public void giveItems(Player player) {
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 3));
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 3));
		player.getInventory().clear();
		player.getInventory().setItem(2, Util.enabled);
		player.getInventory().setItem(4, Util.selector);
		player.getInventory().setItem(6, Util.rider);
		player.getInventory().setItem(31, Util.teleportarrow);
		player.getInventory().setHeldItemSlot(2);
		player.teleport(player.getWorld().getSpawnLocation());
		player.setGameMode(GameMode.SURVIVAL);
		player.setHealthScale(60);
		player.setHealthScaled(true);
		player.setHealth(20);
		player.setFoodLevel(30);
		player.setSprinting(true);
	}

	@EventHandler
	public void onPlayerDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player) {
			event.setCancelled(true);
		} else if (event.getEntity() instanceof Pig) {
			if (event.getEntity().getPassenger() instanceof Player) {
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onPlayerHungry(FoodLevelChangeEvent event) {
		event.setCancelled(true);
	}

	@EventHandler
	public void onPlayerInvClick(InventoryClickEvent event) {
		// Players in survival, the mode giveItems sets, can't move any inventory item. Clicks in
		// other modes go through, except in the selector, which is always cancelled below.
		if (event.getWhoClicked().getGameMode().equals(GameMode.SURVIVAL))
			event.setCancelled(true);

		if (event.getInventory().equals(inventory)) {
			Player player = (Player) event.getWhoClicked();

			// Checks for a locally installed plugin named BungeeCord; without one, no message is
			// sent.
			if (getServer().getPluginManager().getPlugin("BungeeCord") == null) {
				player.sendMessage("§7[§6Hub§7] §4This server doesn't have BungeeCord!");
			} else /* We Have BungeeCord! */{
				// Any exception while matching or sending is reported as the server being
				// unreachable. A click on a filler pane matches no item and does nothing.
				try {
					if (event.getCurrentItem().equals(first)) {
						sendPlayer(player, getConfig().getString("First.BungeeServer"));
					} else if (event.getCurrentItem().equals(second)) {
						sendPlayer(player, getConfig().getString("Second.BungeeServer"));
					} else if (event.getCurrentItem().equals(third)) {
						sendPlayer(player, getConfig().getString("Third.BungeeServer"));
					} else if (event.getCurrentItem().equals(fourth)) {
						sendPlayer(player, getConfig().getString("Fourth.BungeeServer"));
					}
				} catch (Exception e) {
					player.sendMessage("§7[§6Hub§7] §4Sorry! That server could not be accessed.");
				}
			}
			event.setCancelled(true);
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerClick(PlayerInteractEvent event) {
		// Only right clicks count. Each branch compares the held stack with a Util template using
		// equals, so a renamed or altered copy does nothing.
		if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			final Player player = event.getPlayer();
			
			if(player.getItemInHand() == null)
				return;
			
			final ItemStack inHand = player.getItemInHand();
			// Hides every player online at this moment from this player only, then swaps slot 2 to
			// the disabled item. Players who join later are not hidden by this.
			if (inHand.equals(Util.enabled)) {
				for (Player otherPlayer : Bukkit.getOnlinePlayers()) {
					if (!otherPlayer.equals(player))
						player.hidePlayer(otherPlayer);
				}
				player.sendMessage("§6Poof!");
				player.getInventory().setItem(2, Util.disabled);
				event.setCancelled(true);
			} else if (inHand.equals(Util.disabled)) {
				for (Player otherPlayer : Bukkit.getOnlinePlayers()) {
					if (!otherPlayer.equals(player))
						player.showPlayer(otherPlayer);
				}
				player.sendMessage("§6Poof!");
				player.getInventory().setItem(2, Util.enabled);
				event.setCancelled(true);
			} else if (inHand.equals(Util.selector)) {
				// Every player opens the same shared menu instance.
				player.openInventory(inventory);
				event.setCancelled(true);
			} else if (inHand.equals(Util.rider)) {
				// Spawns a pig one block above the player and seats them on it, then empties slot
				// 6 so the item can't be used again while riding; onPlayerLeaveVehicle puts it
				// back.
				player.getWorld().spawnEntity(
						player.getLocation().add(0, 1, 0), EntityType.PIG).setPassenger(player);
				player.getInventory().setItem(6, new ItemStack(Material.AIR));
			}
		}
	}
	
	@EventHandler
	public void onPlayerLook(PlayerMoveEvent event) {
		// Steers a ridden pig on each move event by setting its velocity to half a unit along the
		// rider's look direction; looking straight along +X gives a velocity of (0.5, 0, 0).
		if(event.getPlayer().isInsideVehicle()) {
			if(event.getPlayer().getVehicle() instanceof Pig) {
				event.getPlayer().getVehicle().setVelocity(event.getPlayer().getLocation().getDirection().multiply(0.5));
			}
		}
	}

	@EventHandler
	public void onPlayerNotSprint(PlayerToggleSprintEvent event) {
		// Acts only when sprinting starts; events where sprinting stops pass through unchanged.
		if (event.isSprinting()) {
			event.getPlayer().setSprinting(true);
		}
	}

	@EventHandler
	public void onPlayerLeaveVehicle(VehicleExitEvent event) {
		// Dismounting a pig removes the pig and puts the rider item back in slot 6, the slot that
		// onPlayerClick emptied.
		if (event.getVehicle() instanceof Pig) {
			if (event.getVehicle().getPassenger() instanceof Player) {
				Player player = (Player) event.getVehicle().getPassenger();
				event.getVehicle().remove();
				player.getInventory().setItem(6, Util.rider);
			}
		}
	}

	// Asks the BungeeCord proxy to move the player to the given server
	public void sendPlayer(Player p, String server) throws Exception {
		// writeUTF puts a two-byte length before each string, so the message is the subchannel
		// "Connect" followed by the target server. The channel must already be registered, which
		// onPluginEnable does.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		out.writeUTF("Connect");
		out.writeUTF(server);
		p.sendPluginMessage(this, "BungeeCord", b.toByteArray());
	}

	/**
	 * Checks the command name against each case in turn. setspawn and togglechat also need their
	 * permission, and a player without it falls through to the later checks. Only spawn, and
	 * setspawn or togglechat with their permission, return true; every other path ends at return
	 * false.
	 */
	public boolean onCommandSend(CommandSender sender, String cmd, String args[]) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§7[§6Hub§7] §4You must be a player to send that command!");
			return true;
		}

		Player player = (Player) sender;

		if (player.hasPermission("hub.admin.setspawn")
				&& cmd.equalsIgnoreCase("setspawn")) {
			// Uses block coordinates, so x 10.7 becomes 10 and x -0.3 becomes -1.
			player.getLocation()
					.getWorld()
					.setSpawnLocation(player.getLocation().getBlockX(),
							player.getLocation().getBlockY(),
							player.getLocation().getBlockZ());

			player.sendMessage("§7[§6Hub§7] §aSpawn set to your location relog to update this action.");

			return true;
		} else if (cmd.equalsIgnoreCase("spawn")) {
			player.teleport(player.getWorld().getSpawnLocation());
			return true;

			// Toggle Chat Command
		} else if (player.hasPermission("hub.togglechat")
				&& cmd.equalsIgnoreCase("togglechat")) {
			player.sendMessage("§7[§6Hub§7] §aYou will no longer receive chat, but you also can't send commands.");

			// Captures the player's chat in a blocking conversation. While it runs, their input
			// goes to the prompt instead of chat, local echo is off, and typing exactly togglechat
			// (the escape sequence) ends it.
			@SuppressWarnings("deprecation")
			Conversation conv = new ConversationFactory(this)
					.withFirstPrompt(new Prompt() {

						@Override
						public Prompt acceptInput(ConversationContext context,
								String in) {
							// Input that contains togglechat ends the conversation; any other
							// input keeps the same prompt, which is shown again.
							if (in.contains("togglechat"))
								return END_OF_CONVERSATION;
							else
								return this;
						}

						@Override
						public boolean blocksForInput(ConversationContext context) {
							return true;
						}

						@Override
						public String getPromptText(ConversationContext context) {
							return "§cYou have chat disabled. Type 'togglechat' to re-enable commands and chat.";
						}
					}).withInitialSessionData(new HashMap<Object, Object>())
					.withEscapeSequence("togglechat").withLocalEcho(false)
					.buildConversation(player);

			// Runs when the conversation ends, whether through the escape sequence or through the
			// prompt returning END_OF_CONVERSATION.
			conv.addConversationAbandonedListener(new ConversationAbandonedListener() {
				@Override
				public void conversationAbandoned(ConversationAbandonedEvent event) {
					player.sendMessage("§7[§6Hub§7] §aYou wil receive chat messages, and can send commands once more.");
				}
			});

			conv.begin();

			return true;
		} else if (cmd.equalsIgnoreCase("hub")) {
			// This branch does not return, so execution goes on to the teleportbow check.
			player.sendMessage("§7[§6Hub§7] §aA hub plugin made by Sample_Dev (SampleUser01).");
			player.sendMessage("§aPlugin @ http://plugins.example/resources/hub/");
			player.sendMessage("§aUpdates will always be coming out!");
		}
		// This check sits outside the chain above. It builds a named bow with Infinity and
		// Unbreaking 100, where the true flag allows going past the normal level limit, and adds
		// it to the first free inventory space.
		if (cmd.equalsIgnoreCase("teleportbow")) {
			ItemStack teleportbow = new ItemStack(Material.BOW);
			ItemMeta teleportbowMeta = teleportbow.getItemMeta();
			teleportbowMeta.setDisplayName("§aTeleport Bow");
			teleportbowMeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			teleportbowMeta.addEnchant(Enchantment.DURABILITY, 100, true);
			teleportbow.setItemMeta(teleportbowMeta);
			player.getInventory().addItem(teleportbow);
		}
		return false;
	}
	
	@EventHandler
	 public void NoBlockPlace(BlockPlaceEvent event) {
	  Player player = event.getPlayer();
	  // Placing blocks is cancelled unless the player has hub.admin.place.
	  if(!player.hasPermission("hub.admin.place")) {
	   event.setCancelled(true);
	  }
	 }
	
	@EventHandler
	public void NoBlockBreak(BlockBreakEvent event) {
	  Player player = event.getPlayer();
	  // Breaking blocks follows the same rule, using hub.admin.break.
	  if(!player.hasPermission("hub.admin.break")) {
	   event.setCancelled(true);
	  }
	 }
	
	@EventHandler
	public void onPlayerDrop(PlayerDropItemEvent event) {
	  Player player = event.getPlayer();
	  // Dropping items is also controlled by the hub.admin.break permission.
	  if(!player.hasPermission("hub.admin.break")) {
	   event.setCancelled(true);
	  }
	 }
	@EventHandler
	public void Projectiles(ProjectileHitEvent event) {
			Projectile projectile = event.getEntity();
			// When an arrow shot by a player hits, the shooter is teleported to where it landed.
			// Together with the Infinity bow, this allows repeated teleports.
			if (projectile instanceof Arrow) {
				if (projectile.getShooter() instanceof Player) {
					Player p = (Player)projectile.getShooter();
							p.teleport(projectile.getLocation());
						}
					}
				}
}
