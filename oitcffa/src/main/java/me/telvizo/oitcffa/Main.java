/*
 * Starts the plugin: on enable it registers the event listeners and the /oitcffa executor, makes
 * every online player run /oitcffa board, and caches the chat messages from config.yml. Its static
 * fields are the state the command and listeners share: name lists for who is in game, in the
 * lobby or holds the premium kit, the message strings, and the Spawns.yml configuration holding
 * the spawn and lobby positions.
 */
package me.telvizo.oitcffa;

import java.io.File;
import java.util.ArrayList;

import me.telvizo.oitcffa.Commands.OitcFFA;
import me.telvizo.oitcffa.Listeners.Block;
import me.telvizo.oitcffa.Listeners.Board;
import me.telvizo.oitcffa.Listeners.Damage;
import me.telvizo.oitcffa.Listeners.Join;
import me.telvizo.oitcffa.Listeners.KitGui;
import me.telvizo.oitcffa.Listeners.Signs;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Set in onEnable and returned by getInstance; it is null before the plugin is enabled.
	 */
	public static Main plugin;
	/**
	 * The lists hold player names, not Player objects, so contains and remove compare names
	 * exactly, case included.
	 */
	public static ArrayList<String> ingame = new ArrayList<String>();
	public static ArrayList<String> inlobby = new ArrayList<String>();
	public static ArrayList<String> kit_premium = new ArrayList<String>();
	public static String pr;
	public static String noperm = "§cYou don't have permission!";
	public static String unk = "§cUnknown player!";
	public static String alreadyingame;
	public static String notingame;
	public static String join_game;
	public static String leave_game;
	public static String setlobby;
	public static String setspawn;
	public static String notonline;
	public static String coming;
	public static String reloadCfg;
	public static ArrayList<Player> vanishlist = new ArrayList<Player>();
	
	/**
	 * Resolved against the server's working directory and loaded once when the class is loaded,
	 * before onEnable; reloadConfig does not reread it.
	 */
	public static File file = new File("plugins/OITC-FFA", "Spawns.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(Main.file);
	
	public static FileConfiguration config;
	public static YamlConfiguration Config;
	
	@Override
	public void onEnable() {
		plugin = this;
		loadConfiguration();
		registerListeners();
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
		getCommand("oitcffa").setExecutor(new OitcFFA());
		// Players who are already online when the plugin starts go through the board subcommand:
		// scoreboard, lobby teleport and lobby kit. This happens before the message fields below
		// are set.
		for (final Player all : Bukkit.getOnlinePlayers()) {
			all.performCommand("oitcffa board");
		}
		
		// Each key must yield a string because replace is called on the result; '&' becomes '§' so
		// colour codes can be written with & in config.yml.
		pr = getConfig().getString("Prefix").replace('&', '§');
		alreadyingame = getConfig().getString("Already-InGame").replace('&', '§');
		notingame = getConfig().getString("Not-InGame").replace('&', '§');
		join_game = getConfig().getString("Join-Game").replace('&', '§');
		leave_game = getConfig().getString("Leave-Game").replace('&', '§');
		setlobby = getConfig().getString("setLobby").replace('&', '§');
		setspawn = getConfig().getString("setSpawn").replace('&', '§');
		notonline = getConfig().getString("Player-Not-Online").replace('&', '§');
		coming = "§c§oComing soon..";
		reloadCfg = getConfig().getString("reloadConfig").replace('&', '§');
		Bukkit.getConsoleSender().sendMessage(pr + "§aPlugin enabled!");
	}
	
	/**
	 * Only sets the flag that copies defaults; nothing is read or saved here.
	 */
	public void loadConfiguration() {	
		getConfig().options().copyDefaults(true);
	}

	private void registerListeners() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Join(this), this);
		pm.registerEvents(new Damage(this), this);
		pm.registerEvents(new KitGui(this), this);
		pm.registerEvents(new Signs(this), this);
		pm.registerEvents(new Board(this), this);
		pm.registerEvents(new Block(this), this);
	}
	
	public static Main getInstance() {
		return plugin;
	}	
}
