/*
 * Keeps per-player kill and death counts in one shared Stats.yml, read once when the class is
 * first used. Each player's chosen kit goes in a separate file under Kits. Every count setter
 * writes the whole Stats.yml back to disk right away, so no separate save call is needed.
 */
package me.telvizo.oitcffa.Listeners;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Stats {
	public static File file = new File("plugins/OITC-FFA/Stats.yml");
	/**
	 * Read from disk only once, so later edits to the file on disk are not seen by this in-memory
	 * copy.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void saveCfg() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	// KILLS
	public static void setKills(String name, int amount) {
		cfg.set(name + ".Kills", amount);
		saveCfg();
	}
	public static void addKills(String name, int amount) {
		// Reads the current count, then writes the new one: with 3 stored kills, addKills(name, 2)
		// stores 5, and a missing entry counts as 0.
		cfg.set(name + ".Kills", getKills(name) + amount);
		saveCfg();
	}
	public static void removeKills(String name, int amount) {
		// There is no lower bound, so removing 5 from 3 stores -2.
		cfg.set(name + ".Kills", getKills(name) - amount);
		saveCfg();
	}
	public static Integer getKills(String name) {
		return cfg.getInt(name + ".Kills");
	}
	// DEATHS
	public static void setDeaths(String name, int amount) {
		cfg.set(name + ".Deaths", amount);
		saveCfg();
	}
	// KIT
	public static String getKit(Player p) {
		File file = new File("plugins/OITC-FFA/Kits", p.getName() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String kits = cfg.getString("Kits");
		// When no kit is stored, String.valueOf turns the null into the text "null", which callers
		// receive instead of null.
		return String.valueOf(kits);
	}

	public static void setKit(Player p, String kits) {
		File file = new File("plugins/OITC-FFA/Kits", p.getName() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("Kits", String.valueOf(kits));
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	public static void addDeaths(String name, int amount) {
		cfg.set(name + ".Deaths", getDeaths(name) + amount);
		saveCfg();
	}
	public static void removeDeaths(String name, int amount) {
		cfg.set(name + ".Deaths", getDeaths(name) - amount);
		saveCfg();
	}
	public static Integer getDeaths(String name) {
		return cfg.getInt(name + ".Deaths");
	}

}
