/*
 * Builds player inventories for the lobby and two fighting kits, and converts &-style colour
 * codes. Each kit method clears the inventory at once, then schedules the item, armour and
 * game-mode changes through Main.plugin, so that field must be set before any kit is given. The
 * slot layout is fixed: slot 0 holds the main item and slot 1 the second. The fighting kits also
 * put arrows in slot 2.
 */
package me.telvizo.oitcffa.Listeners;

import me.telvizo.oitcffa.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

@SuppressWarnings("deprecation")
public class Utils {
	public static String Color(String Text) {
		// Converts '&' followed by a valid code character into the '§' form, so "&aHi" becomes
		// "§aHi"; any other '&' is kept as it is.
		return ChatColor.translateAlternateColorCodes('&', Text);
	}

	public static void lobbyKit(Player p) {
		// The inventory is cleared at once, so the old items vanish straight away while the new
		// ones only appear when the delayed task runs.
		p.getInventory().clear();
		// The anonymous task captures p and runs once on the server thread after 10 ticks, half a
		// second at the normal 20 ticks per second. It sets the items, game mode and armour
		// together in that run.
		new BukkitRunnable() {
			@Override
			public void run() {
				// join
				ItemStack join = new ItemStack(Material.TRIPWIRE_HOOK, 1);
				ItemMeta j = join.getItemMeta();
				j.setDisplayName("§a§lJoin OITC-FFA §7(Rightclick)".replace('&', '§').replace("%displayname%", p.getDisplayName()));
				join.setItemMeta(j);
				// setItem replaces whatever slot 0 held; the clear above has already emptied it in
				// any case.
				p.getInventory().setItem(0, join);
				// kit
				ItemStack set = new ItemStack(Material.BOOK, 1);
				ItemMeta s = set.getItemMeta();
				s.setDisplayName("§d§lKits §7(Rightclick)".replace('&', '§').replace("%displayname%", p.getDisplayName()));
				set.setItemMeta(s);
				p.getInventory().setItem(1, set);
				// GM
				p.setGameMode(GameMode.ADVENTURE);
				// clear armor
				p.getInventory().setHelmet(new ItemStack(Material.AIR));
				p.getInventory().setChestplate(new ItemStack(Material.AIR));
				p.getInventory().setLeggings(new ItemStack(Material.AIR));
				p.getInventory().setBoots(new ItemStack(Material.AIR));
			}
		}.runTaskLater(Main.plugin, 10L);

	}

	public static void defaultKit(Player p) {
		p.getInventory().clear();
		new BukkitRunnable() {
			@Override
			public void run() {
				// sword
				ItemStack set = new ItemStack(Material.WOOD_SWORD, 1);
				ItemMeta s = set.getItemMeta();
				s.setDisplayName("§6Wooden Sword".replace('&', '§').replace("%displayname%", p.getDisplayName()));
				set.setItemMeta(s);
				p.getInventory().setItem(0, set);
				// bow
				ItemStack bow = new ItemStack(Material.BOW, 1);
				ItemMeta b = set.getItemMeta();
				b.setDisplayName("§6Bow".replace('&', '§').replace("%displayname%", p.getDisplayName()));
				bow.setItemMeta(b);
				p.getInventory().setItem(1, bow);
				// 2arrows
				ItemStack arrow = new ItemStack(Material.ARROW, 2);
				ItemMeta a = set.getItemMeta();
				a.setDisplayName("§6Arrow".replace('&', '§').replace("%displayname%", p.getDisplayName()));
				arrow.setItemMeta(a);
				// Slot 2 gets a stack of two arrows, against four in premiumKit.
				p.getInventory().setItem(2, arrow);
				// leather armor
				p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
				p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
				p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
				p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
				// GM
				p.setGameMode(GameMode.ADVENTURE);
			}
		}.runTaskLater(Main.plugin, 10L);
	}

	/**
	 * Uses the same slot layout and 10-tick delay as defaultKit, with a stone sword, four arrows
	 * and gold armour in place of wood and leather.
	 */
	public static void premiumKit(Player p) {
		p.getInventory().clear();
		new BukkitRunnable() {
			@Override
			public void run() {
				// stone sword
				ItemStack set = new ItemStack(Material.STONE_SWORD, 1);
				ItemMeta s = set.getItemMeta();
				s.setDisplayName("§7Stone Sword".replace('&', '§').replace("%displayname%", p.getDisplayName()));
				set.setItemMeta(s);
				p.getInventory().setItem(0, set);
				// bow
				ItemStack bow = new ItemStack(Material.BOW, 1);
				ItemMeta b = set.getItemMeta();
				b.setDisplayName("§7Bow".replace('&', '§').replace("%displayname%", p.getDisplayName()));
				bow.setItemMeta(b);
				p.getInventory().setItem(1, bow);
				// 4arrows
				ItemStack arrow = new ItemStack(Material.ARROW, 4);
				ItemMeta a = set.getItemMeta();
				a.setDisplayName("§7Arrow".replace('&', '§').replace("%displayname%", p.getDisplayName()));
				arrow.setItemMeta(a);
				p.getInventory().setItem(2, arrow);
				// gold armor
				p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
				p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
				p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
				p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
				// GM
				p.setGameMode(GameMode.ADVENTURE);
			}
		}.runTaskLater(Main.plugin, 10L);
	}

}
