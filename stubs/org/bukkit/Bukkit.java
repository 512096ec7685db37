// Bukkit stand-in: the server itself; main runs the example.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class Bukkit {
	static Bukkit server;
	public File folder;
	public World world = new World();
	public List<Player> players = new ArrayList<>();
	public Map<String, JavaPlugin> plugins = new HashMap<>(), commands = new HashMap<>();
	public Set<String> channels = new HashSet<>();
	List<Listener> listeners = new ArrayList<>();
	public Bukkit(File folder) { this.folder = folder; server = this; }
	public static Bukkit getServer() { return server; }
	public static Bukkit getMessenger() { return server; }
	public static List<Player> getOnlinePlayers() { return server.players; }
	/**
	 * Holder and title are ignored; Bukkit keeps both on the inventory.
	 */
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size); }
	public Bukkit getPluginManager() { return this; }
	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { channels.add(channel); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Calls handlers in registration order with no priority, returns the event where Bukkit's
	 * callEvent returns nothing, and rethrows a handler's exception that Bukkit would log.
	 */
	public <T extends Event> T callEvent(T event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
		return event;
	}
	public JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
		plugins.put((String) description.get("name"), plugin);
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put((String) command, plugin);
		plugin.onEnable();
		return plugin;
	}
	public Player join(String name, boolean op) {
		Player player = new Player();
		player.name = name;
		player.op = op;
		player.location = world.getSpawnLocation();
		players.add(player);
		callEvent(new PlayerJoinEvent(player));
		return player;
	}
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		JavaPlugin plugin = commands.get(words[0]);
		if (plugin != null)
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(new File("target/server"));
		server.load();
		Player player = server.join("Steve", true);
		for (Scanner in = new Scanner(System.in, "UTF-8");; player.chat(in.nextLine())) {
			player.messages.forEach(message -> System.out.println(message.replaceAll("§.", "")));
			player.messages.clear();
			if (!in.hasNextLine())
				return;
		}
	}
}
