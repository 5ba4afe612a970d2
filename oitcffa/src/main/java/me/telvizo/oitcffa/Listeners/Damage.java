/*
 * Handles combat and the death-to-lobby cycle. A player hit by a player-shot arrow takes an extra
 * 100 damage. On death the victim's drops, experience and death message are cleared and the victim
 * moves from the in-game list to the lobby list. The killer gets one arrow, a configurable kill
 * message may be broadcast, and kills and deaths are recorded only if the victim was in a game.
 * The victim is reset, sent to the lobby location read from Main.cfg and given the lobby kit both
 * at once and again 2 ticks later, and a respawn triggers the same reset 2 ticks after it fires.
 */
package me.telvizo.oitcffa.Listeners;

import me.telvizo.oitcffa.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class Damage implements Listener {
	
	public static Main plugin;
	
	public Damage(Main plugin){
		this.setPlugin(plugin);
	}
	
	public Main getPlugin() {
		return Damage.plugin;
	}

	public void setPlugin(Main plugin) {
		Damage.plugin = plugin;
	}
	
	
	// any arrow shot by a player kills in one hit
	@EventHandler
	public void onArrowHit(EntityDamageByEntityEvent event) {
		Entity obj = event.getEntity();
		if (obj instanceof Player) {
			Player player = (Player) obj;
			obj = event.getDamager();
			if (obj instanceof Arrow) {
				Arrow arrow = (Arrow) obj;
				// The shooter check leaves arrows from non-player sources at their normal damage.
				if (arrow.getShooter() instanceof Player) {
					player.damage(100.0);
				}
			}
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e){
		
		final Player p = e.getPlayer();
		
		// Delayed 2 ticks so the teleport and reset happen after the server has finished placing
		// the respawned player.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
			@Override
			public void run() {

				p.setHealth(20D);
				p.setFoodLevel(20);
				p.setHealth(20D);
				p.setFireTicks(0);
				p.setFoodLevel(20);
				
				World w3 = Bukkit.getWorld(Main.cfg.getString("lobby.World"));
				double x3 = Main.cfg.getDouble("lobby.X");
				double y3 = Main.cfg.getDouble("lobby.Y");
				double z3 = Main.cfg.getDouble("lobby.Z");
				float yaw3 = (float) Main.cfg.getDouble("lobby.Yaw");
				float pitch3 = (float) Main.cfg.getDouble("lobby.Pitch");
				Location lobi3 = new Location(w3, x3, y3, z3, yaw3, pitch3);
				p.teleport(lobi3);
				Utils.lobbyKit(p);
				
			}
		}, 2L);
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		
		final Player p = e.getEntity().getPlayer();
		Player k = e.getEntity().getKiller();
		e.getDrops().clear();
		e.setDroppedExp(0);
		e.setDeathMessage(null);
		
		// Read before the lists change, so the stats step below still knows whether this death
		// happened in a game.
		boolean wasInGame = Main.ingame.contains(p.getName());
		if(wasInGame){

			Main.ingame.remove(p.getName());
			Main.inlobby.add(p.getName());
			
		}
		
		// A killer gets the arrow for any kill, whether or not the victim was in a game.
		if(k != null){
			ItemStack arrow = new ItemStack(Material.ARROW);
			k.getInventory().addItem(arrow);
		}
		
		// The flag must be the exact string "true", and writing it as "true".equals also covers a
		// missing key. The message's & codes are converted and %victim% and %killer% are filled
		// in, for example "&c%killer% shot %victim%".
		if("true".equals(plugin.getConfig().getString("Death-Messages")) && k != null){
			Bukkit.broadcastMessage(plugin.getConfig().getString("Death-Message").replace('&', '§').replace("%victim%", p.getName()).replace("%killer%", k.getName()));
		}
		
		// Deaths in the lobby change no stats; kills are counted only when a killer exists.
		if(wasInGame){
			if(k != null){
				Stats.addKills(k.getName(), 1);
			}
			Stats.addDeaths(p.getName(), 1);		
		}
		
		World w3 = Bukkit.getWorld(Main.cfg.getString("lobby.World"));
		double x3 = Main.cfg.getDouble("lobby.X");
		double y3 = Main.cfg.getDouble("lobby.Y");
		double z3 = Main.cfg.getDouble("lobby.Z");
		float yaw3 = (float) Main.cfg.getDouble("lobby.Yaw");
		float pitch3 = (float) Main.cfg.getDouble("lobby.Pitch");
		Location lobi3 = new Location(w3, x3, y3, z3, yaw3, pitch3);
		p.teleport(lobi3);
		p.setHealth(20D);
		p.setFoodLevel(20);
		p.setHealth(20D);
		p.setFireTicks(0);
		p.setFoodLevel(20);
		Utils.lobbyKit(p);
	
	// Repeats the reset and teleport 2 ticks later, so it also applies after the death has been
	// processed.
	Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
			@Override
			public void run() {

			p.setHealth(20D);
			p.setFoodLevel(20);
			p.setHealth(20D);
			p.setFireTicks(0);
			p.setFoodLevel(20);
			
			World w3 = Bukkit.getWorld(Main.cfg.getString("lobby.World"));
			double x3 = Main.cfg.getDouble("lobby.X");
			double y3 = Main.cfg.getDouble("lobby.Y");
			double z3 = Main.cfg.getDouble("lobby.Z");
			float yaw3 = (float) Main.cfg.getDouble("lobby.Yaw");
			float pitch3 = (float) Main.cfg.getDouble("lobby.Pitch");
			Location lobi3 = new Location(w3, x3, y3, z3, yaw3, pitch3);
			p.teleport(lobi3);
			Utils.lobbyKit(p);
		
			}
		}, 2L);
	}
	
}
