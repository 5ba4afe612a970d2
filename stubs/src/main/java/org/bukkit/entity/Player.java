// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** A player's state; CraftPlayer, the stand-in server's player, does the rest. */
public abstract class Player implements Entity, OfflinePlayer, CommandSender {

	protected final String name;
	protected Location location;
	protected double health = 20;
	protected int foodLevel = 20;
	protected int fireTicks;
	protected GameMode gameMode = GameMode.SURVIVAL;
	protected final PlayerInventory inventory = new PlayerInventory();
	protected int heldSlot;
	protected Inventory openInventory;
	protected Scoreboard scoreboard;
	protected Player killer;

	protected Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public abstract boolean hasPermission(String permission);

	public abstract boolean performCommand(String command);

	public abstract void damage(double amount);

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public Player getKiller() {
		return killer;
	}

	@Override
	public void sendMessage(String message) {
		// Prints to the server's output here, unlike Bukkit, which sends the message to the
		// player's chat.
		Bukkit.getServer().out.println("[" + name + "] " + message);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** A place in no world (say, a lobby not set yet) is refused. */
	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			return false;
		}
		location = to;
		return true;
	}

	/**
	 * Always 0 in this stub, unlike Bukkit, which gives the player's experience level.
	 */
	public int getLevel() {
		return 0;
	}

	/**
	 * Any value is stored here, unlike Bukkit, which throws IllegalArgumentException for health
	 * below 0 or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item != null ? item : new ItemStack(Material.AIR);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/** False once this player object has quit, also when the same name joins again. */
	public boolean isOnline() {
		return Bukkit.getServer().players.get(name) == this;
	}
}
