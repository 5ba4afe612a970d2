// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private URLClassLoader loader;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	/**
	 * Loads a plugin jar (or a folder of its classes) with a class loader of its own: its plugin.yml,
	 * main class and commands. Its data folder is plugins/NAME.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File source) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.loader = loader;
		plugin.description = new PluginDescriptionFile(yml);
		plugin.dataFolder = new File("plugins", plugin.description.getName());
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", new HashMap<>());
		for (String name : commands.keySet()) {
			Object usage = commands.get(name) == null ? null : commands.get(name).get("usage");
			Bukkit.getServer().commands.put(name, new Command(name, usage != null ? usage.toString() : "/" + name));
		}
		return plugin;
	}

	public void onEnable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Returns any command the server knows by that name, whichever plugin declared it; Bukkit's
	 * gives null for another plugin's command.
	 */
	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}

	/** plugins/NAME/config.yml, over the jar's config.yml as defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		// A jar with no config.yml makes findResource return null, so this throws
		// NullPointerException; Bukkit's reloadConfig just sets no defaults then.
		try (InputStream in = loader.findResource("config.yml").openStream()) {
			config.setDefaults(YamlConfiguration.loadConfiguration(in));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Copies the jar's config.yml when there is none yet. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = loader.findResource("config.yml").openStream()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
