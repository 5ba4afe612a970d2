// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	public static CraftServer server;

	public static CraftServer getServer() {
		return server;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return server.out::println;
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = server.players.get(name);
		return player != null ? player : () -> name;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	/**
	 * The holder is ignored in this stub, unlike Bukkit, whose inventory returns it from
	 * getHolder().
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static void broadcastMessage(String message) {
		getConsoleSender().sendMessage(message);
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
	}
}
