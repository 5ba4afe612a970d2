/*
 * Cancels block breaking, block placing and item dropping for every player whose name is in either
 * of Main's shared lists, the lobby list or the in-game list. The three handlers apply the same
 * two checks, so a player in neither list can build and drop items freely.
 */
package me.telvizo.oitcffa.Listeners;

import me.telvizo.oitcffa.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class Block implements Listener {
	
	/**
	 * Static, so the plugin passed to the most recent constructor call is the one every instance
	 * sees.
	 */
	public static Main plugin;
	
	public Block(Main plugin){
		this.setPlugin(plugin);
	}
	
	public Main getPlugin() {
		return Block.plugin;
	}

	public void setPlugin(Main plugin) {
		Block.plugin = plugin;
	}
	
	
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		// Two separate checks rather than else-if: a name found in either list is enough to
		// cancel.
		if(Main.inlobby.contains(p.getName())){
			e.setCancelled(true);
		}
		if(Main.ingame.contains(p.getName())){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if(Main.inlobby.contains(p.getName())){
			e.setCancelled(true);
		}
		if(Main.ingame.contains(p.getName())){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		if(Main.inlobby.contains(p.getName())){
			e.setCancelled(true);
		}
		if(Main.ingame.contains(p.getName())){
			e.setCancelled(true);
		}
	}

}
