/*
 * Moves each joining player into the lobby and clears them from the lists when they leave. On join
 * the name goes into Main's lobby list, Board.setBoard attaches the sidebar, and the player is
 * teleported to the lobby location from Main.cfg and given the lobby kit. On quit the name is
 * removed from whichever list holds it.
 */
package me.telvizo.oitcffa.Listeners;

import me.telvizo.oitcffa.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Join implements Listener {
	
	public static Main plugin;
	
	public Join(Main plugin){
		this.setPlugin(plugin);
	}
	
	public Main getPlugin() {
		return Join.plugin;
	}

	public void setPlugin(Main plugin) {
		Join.plugin = plugin;
	}
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		
		Player p = e.getPlayer();
	
		if(!Main.inlobby.contains(p.getName())){
			Main.inlobby.add(p.getName());
		}
		
		// setBoard repeats the lobby-list check, so the name still appears only once.
		Board.setBoard(p);
		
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
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		
		Player p = e.getPlayer();
		
		// else-if removes the name from one list only, checking the lobby list first; the
		// scoreboard task stops by itself once the player is offline.
		if(Main.inlobby.contains(p.getName())){
			Main.inlobby.remove(p.getName());
		}else if(Main.ingame.contains(p.getName())){
			Main.ingame.remove(p.getName());
		}
	}

}
