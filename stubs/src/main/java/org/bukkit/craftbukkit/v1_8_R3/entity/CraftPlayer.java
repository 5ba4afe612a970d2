// Stand-in for CraftBukkit's player: the stand-in server's player, and what each console line
// does with one.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;

public class CraftPlayer extends Player {

	private static final double ARROW_DAMAGE = 6;

	private final EntityPlayer handle = new EntityPlayer();
	private int deaths;

	public CraftPlayer(String name, Location location) {
		super(name, location);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** An operator has every permission; other players have none. */
	@Override
	public boolean hasPermission(String permission) {
		return Bukkit.getServer().ops.contains(name);
	}

	@Override
	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatch(this, command);
	}

	/**
	 * At 0 health: the death event (drops: the inventory; killer: whose arrow hit last), its message
	 * broadcast if still set, the inventory cleared, and a respawn at once at the world's spawn.
	 */
	@Override
	public void damage(double amount) {
		health -= amount;
		if (health > 0) {
			return;
		}
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack[] items : new ItemStack[][] {inventory.getContents(), inventory.getArmorContents()}) {
			for (ItemStack item : items) {
				if (item != null && item.getType() != Material.AIR) {
					drops.add(item);
				}
			}
		}
		PlayerDeathEvent death = new PlayerDeathEvent(this, drops, name + (killer != null ? " was shot by " + killer.getName() : " died"));
		Bukkit.getPluginManager().callEvent(death);
		if (!drops.isEmpty()) {
			Bukkit.getServer().out.println(name + " dropped " + drops);
		}
		if (death.getDeathMessage() != null) {
			Bukkit.broadcastMessage(death.getDeathMessage());
		}
		inventory.clear();
		Arrays.fill(inventory.getArmorContents(), null);
		health = 20;
		foodLevel = 20;
		killer = null;
		location = Bukkit.getServer().spawn();
		deaths++;
		Bukkit.getPluginManager().callEvent(new PlayerRespawnEvent(this));
	}

	/** Holds hotbar slot and right-clicks the air. */
	public void use(int slot) {
		heldSlot = slot;
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, inventory.getItem(slot), null));
	}

	public void tap(Sign sign) {
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, inventory.getItem(heldSlot), new Block(sign)));
	}

	/** Writes a new sign; returns its lines as the sign change leaves them. */
	public String[] sign(String line0, String line1) {
		SignChangeEvent event = new SignChangeEvent(this, new String[] {line0, line1, "", ""});
		Bukkit.getPluginManager().callEvent(event);
		return event.getLines();
	}

	/** Left-clicks a slot of the open inventory; unless cancelled, that takes the item out. */
	public void click(int slot) {
		Inventory clicked = openInventory;
		if (clicked == null) {
			Bukkit.getServer().out.println(name + " has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(this, clicked, slot);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled() && clicked.getItem(slot) != null) {
			Bukkit.getServer().out.println(name + " took " + clicked.getItem(slot));
			clicked.setItem(slot, null);
		}
	}

	/** Breaks or places a block, or drops the held item. */
	public void act(String what) {
		Event event = what.equals("break") ? new BlockBreakEvent(this) : what.equals("place") ? new BlockPlaceEvent(this) : new PlayerDropItemEvent(this);
		Bukkit.getPluginManager().callEvent(event);
		if (what.equals("drop") && !event.isCancelled()) {
			inventory.setItem(heldSlot, null);
		}
		Bukkit.getServer().out.println(name + " " + what + (event.isCancelled() ? " cancelled" : " done"));
	}

	/** Takes one arrow (none: no shot), and the arrow hits the target. */
	public void shoot(CraftPlayer target) {
		ItemStack[] items = inventory.getContents();
		int slot = 0;
		while (slot < items.length && (items[slot] == null || items[slot].getType() != Material.ARROW)) {
			slot++;
		}
		if (slot == items.length) {
			Bukkit.getServer().out.println(name + " has no arrow");
			return;
		}
		items[slot].setAmount(items[slot].getAmount() - 1);
		if (items[slot].getAmount() == 0) {
			items[slot] = null;
		}
		target.killer = this;
		int targetDeaths = target.deaths;
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(new Arrow(this), target);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled() && target.deaths == targetDeaths) {
			target.damage(ARROW_DAMAGE);
		}
	}

	/** Prints place, health, food, game mode, items, the open inventory, the sidebar and the below-name title. */
	public void look() {
		PrintStream out = Bukkit.getServer().out;
		out.println(name + " at " + location + ", health " + health + ", food " + foodLevel + ", " + gameMode);
		list(out, "slot", inventory.getContents());
		list(out, "armour", inventory.getArmorContents());
		if (openInventory != null) {
			out.println("open " + openInventory.getName());
			list(out, "open slot", openInventory.getContents());
		}
		if (scoreboard != null) {
			for (String line : scoreboard.show(DisplaySlot.SIDEBAR)) {
				out.println("sidebar " + line);
			}
			for (String line : scoreboard.show(DisplaySlot.BELOW_NAME)) {
				out.println("below name " + line);
			}
		}
	}

	private static void list(PrintStream out, String what, ItemStack[] items) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].getType() != Material.AIR) {
				out.println(what + " " + i + ": " + items[i]);
			}
		}
	}
}
