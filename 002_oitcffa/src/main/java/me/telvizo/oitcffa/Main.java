/*
 * Boots the plugin: on enable it stores the instance, registers the five listeners and the
 * /oitcffa executor, and reads chat messages from config.yml into static strings. The static name
 * lists and the Spawns.yml configuration are shared by the command and listener classes, which
 * read and change them directly.
 */
package me.telvizo.oitcffa;

import java.io.File;
import java.util.ArrayList;

import me.telvizo.oitcffa.Commands.OitcFFA;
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
	

	public static Main plugin;
	
	/**
	 * Names of players currently in the arena; join and leave in OitcFFA move names between this
	 * list and inlobby.
	 */
	public static ArrayList<String> ingame = new ArrayList<String>();
	
	public static ArrayList<String> inlobby = new ArrayList<String>();
	
	/**
	 * Names that receive the premium kit instead of the default kit on join.
	 */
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
	
	public static ArrayList<Player> vanishlist = new ArrayList<Player>();
	
	/**
	 * A relative path, resolved against the server's working directory and loaded once when the
	 * class initialises; a missing file yields an empty configuration, which is why OitcFFA checks
	 * the World keys before teleporting.
	 */
	public static File file = new File("plugins/OITC-FFA", "Spawns.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static FileConfiguration config;
    public static YamlConfiguration Config;
	

	
public void onEnable() {
		
	// Assigned first so that getInstance returns this instance to any code run during the rest of
	// enable.
	plugin = this;
	loadConfiguration();
	registerListeners();
	// saveDefaultConfig writes the bundled config.yml only when none exists, so the message keys
	// read below come from either the shipped defaults or the admin's edits.
	saveDefaultConfig();
	getConfig().options().copyDefaults(true);
	getCommand("oitcffa").setExecutor(new OitcFFA());
	// Running the board subcommand for players already online gives them the scoreboard and lobby
	// placement after a reload, when no join event fires for them.
	for (Player all : Bukkit.getOnlinePlayers()) {
		all.performCommand("oitcffa board");
	}
		
		// Each '&' becomes '§' so colour codes written in config.yml work; getString returns null
		// for a missing key, so each of these keys must be present.
		pr = getConfig().getString("Prefix").replace('&', '§');
		alreadyingame = getConfig().getString("Already-InGame").replace('&', '§');
		notingame = getConfig().getString("Not-InGame").replace('&', '§');
		join_game = getConfig().getString("Join-Game").replace('&', '§');
		leave_game = getConfig().getString("Leave-Game").replace('&', '§');
		setlobby = getConfig().getString("setLobby").replace('&', '§');
		setspawn = getConfig().getString("setSpawn").replace('&', '§');
		notonline = getConfig().getString("Player-Not-Online").replace('&', '§');
		coming = "§c§oComing soon..";
		
		
		Bukkit.getConsoleSender().sendMessage(pr + "§aPlugin enabled!");
	}

public void loadConfiguration()
{
   this.getConfig().options().copyDefaults(true);
}

private void registerListeners()
{
    PluginManager pm = Bukkit.getPluginManager();
    pm.registerEvents(new Join(this), this);
    pm.registerEvents(new Damage(this), this);
    pm.registerEvents(new KitGui(this), this);
    pm.registerEvents(new Signs(this),this);
    pm.registerEvents(new Board(this),this);
}

public static Main getInstance() {
	return plugin;
}

}
