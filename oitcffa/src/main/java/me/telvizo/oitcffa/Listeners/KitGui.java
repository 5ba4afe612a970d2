/*
 * Runs kit selection and the hotbar shortcuts. Right-clicking with a book whose display name
 * carries the kits label opens the shared kits menu 2 ticks later and fills its first two slots
 * with the Default and Premium icons. Clicks inside that menu are cancelled, and the clicked
 * item's display name decides the choice: Default removes the player from Main.kit_premium and
 * records the kit in Stats, while Premium needs a permission and then adds the player to that list
 * and records it. Right-clicking with a tripwire hook carrying the join label runs the join
 * command for the player. Every match is on display-name text, color codes included.
 */
package me.telvizo.oitcffa.Listeners;

import java.util.ArrayList;
import java.util.List;

import me.telvizo.oitcffa.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@SuppressWarnings("deprecation")
public class KitGui implements Listener {
	
	/**
	 * Static and set by the constructor; the scheduler and config lookups below read it.
	 */
	public static Main plugin;
	
	public KitGui(Main plugin){
		this.setPlugin(plugin);
	}
	
	public Main getPlugin() {
		return KitGui.plugin;
	}

	public void setPlugin(Main plugin) {
		KitGui.plugin = plugin;
	}
	
	
	/**
	 * Builds a new menu icon on every call; the lore only describes the kit, and this method hands
	 * out no items.
	 */
	public static ItemStack defaultKit(){
		ItemStack kitItem = new ItemStack(Material.WOOD_SWORD);
		ItemMeta kitMeta = kitItem.getItemMeta();
		kitMeta.setDisplayName("§aDefault Kit");
		List<String> lore = new ArrayList<String>();
		lore.add("§7Wooden Sword");
		lore.add("§7Bow");
		lore.add("§7Arrow 2x");
		lore.add("§7Leather Armor");
		kitMeta.setLore(lore);
		kitItem.setItemMeta(kitMeta);
		return kitItem;
	}
	
	public static ItemStack premiumKit(){
		ItemStack kitItem = new ItemStack(Material.STONE_SWORD);
		ItemMeta kitMeta = kitItem.getItemMeta();
		kitMeta.setDisplayName("§bPremium Kit");
		List<String> lore = new ArrayList<String>();
		lore.add("§7Stone Sword");
		lore.add("§7Bow");
		lore.add("§7Arrow 4x");
		lore.add("§7Golden Armor");
		kitMeta.setLore(lore);
		kitItem.setItemMeta(kitMeta);
		return kitItem;
	}
	
	/**
	 * One inventory shared by all players. Its title is the text onInventoryClick compares, so the
	 * two strings must stay identical.
	 */
	public static Inventory kits = Bukkit.createInventory(null, 9, "§c§lKits");
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		
		Player P = (Player) e.getWhoClicked();
		Inventory inventory = e.getInventory();
		
		/*		Kits Page		*/
		
		if(inventory.getName().equals("§c§lKits")){
			// Cancelling left and right clicks keeps the icons from being taken out of the menu.
			if(e.isRightClick() || e.isLeftClick()){
				e.setCancelled(true);
			}
			// Empty slots and items without a display name end the handler here.
			if(e.getCurrentItem() == null) return;
			if(!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§c§lKits")){
				e.setCancelled(true);
				P.closeInventory();
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aDefault Kit")){
				e.setCancelled(true);
				P.closeInventory();
				// Selecting Default drops the premium entry so that a later Premium pick is
				// accepted again.
				if(Main.kit_premium.contains(P.getName())){
					Main.kit_premium.remove(P.getName());
				}
				Stats.setKit(P, "Default");
				P.sendMessage(plugin.getConfig().getString("Prefix").replace('&', '§') + "§aYou selected §a§lDefault§a kit!");
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§bPremium Kit")){
				e.setCancelled(true);
				P.closeInventory();
				if(P.hasPermission("crispy.oitcffa.kit.premium")){
					// When the player already has the premium entry they only get a message; the
					// next check then fails, so the kit is not set again.
					if(Main.kit_premium.contains(P.getName())){
						P.sendMessage(plugin.getConfig().getString("Prefix").replace('&', '§') + "§cYou're already selected this kit!");
					}
					if(!Main.kit_premium.contains(P.getName())){
						Main.kit_premium.add(P.getName());
						P.sendMessage(plugin.getConfig().getString("Prefix").replace('&', '§') + "§aYou selected §b§lPremium§a kit!");
						Stats.setKit(P, "Premium");
					}
				}else{
					// Main.noperm is appended after the configured prefix, which has its & codes
					// converted.
					P.sendMessage(plugin.getConfig().getString("Prefix").replace('&', '§') + Main.noperm);
				}
			}
		}
		
	}
	
		@EventHandler
		public void right(PlayerInteractEvent event){
			
			Action a = event.getAction();
			final Player p = event.getPlayer();
			
			/*			KITS HOTBAR PART		*/
			if(a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK){
				// The hand type is checked before the item's meta is read; the display name is
				// what tells this book apart from other books.
				if(p.getItemInHand().getType() == Material.BOOK){
					
					if(event.getItem().getItemMeta().hasDisplayName() && event.getItem().getItemMeta().getDisplayName().contains("§d§lKits §7(Rightclick)")){
						
					// Waits 2 ticks before opening. The icons are set after the menu opens, and
					// because the inventory is shared, anyone viewing it sees the update.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							@Override
							public void run() {
								
								p.openInventory(kits);
								kits.setItem(0, KitGui.defaultKit());
								kits.setItem(1, KitGui.premiumKit());
							}
						}, 2L);	
					}
			}
		}
		
		if(a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK){
			if(p.getItemInHand().getType() == Material.TRIPWIRE_HOOK){
				
				// Runs the command as the player, so joining goes through the same path as typing
				// it.
				if(event.getItem().getItemMeta().hasDisplayName() && event.getItem().getItemMeta().getDisplayName().contains("§a§lJoin OITC-FFA §7(Rightclick)")){
					p.performCommand("oitcffa join");
				}
			}
		}
		
	}
	
}
