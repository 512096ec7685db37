// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.*;

public abstract class JavaPlugin {
	public File dataFolder;
	FileConfiguration config;
	public File getDataFolder() { return dataFolder; }
	public Bukkit getServer() { return Bukkit.getServer(); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
	/**
	 * Reads only the data-folder file, a missing file giving an empty config; Bukkit also applies
	 * the jar's config.yml as defaults.
	 */
	public void reloadConfig() {
		config = new FileConfiguration();
		try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
			Map<String, Object> map = new Yaml().load(in);
			if (map != null)
				config.map = map;
		} catch (IOException e) {
		}
	}
	public void saveConfig() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dataFolder, "config.yml")), "UTF-8")) {
			new Yaml(options).dump(config.map, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
