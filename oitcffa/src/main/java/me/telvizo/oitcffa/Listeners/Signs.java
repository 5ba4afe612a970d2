/*
 * Turns newly written signs whose first line is "oitcffa" into formatted join, leave, stats or
 * kits signs. On a right-click it runs the matching oitcffa command as the clicking player. The
 * two handlers share only the formatted second line: onSignChange writes it and onPlayerInteract
 * compares against it, so both must change together.
 */
package me.telvizo.oitcffa.Listeners;

import me.telvizo.oitcffa.Main;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Signs implements Listener {
	/**
	 * Static, so every instance and setPlugin share one reference, and the last constructed
	 * listener's value is the one kept.
	 */
	public static Main plugin;

	public Signs(Main plugin) {
		setPlugin(plugin);
	}

	public Main getPlugin() {
		return plugin;
	}

	public void setPlugin(Main plugin) {
		this.plugin = plugin;
	}

	// EVENTS
	@EventHandler
	public void onSignChange(SignChangeEvent e) {

		// Join
		if (e.getLine(0).equalsIgnoreCase("oitcffa")) {
			// The check ignores case, so "JOIN" or "Join" on the second line both convert; any
			// other second line leaves the sign as written.
			if (e.getLine(1).equalsIgnoreCase("join")) {
				e.setLine(0, "§8[§bOITC-FFA§8]");
				e.setLine(1, "§2§lJoin");
				e.setLine(3, "Click Here");
				e.setLine(2, "§8§m----------------");
			}
		}
		// Leave
		if (e.getLine(0).equalsIgnoreCase("oitcffa")) {
			if (e.getLine(1).equalsIgnoreCase("leave")) {
				e.setLine(0, "§8[§bOITC-FFA§8]");
				e.setLine(1, "§c§lLeave");
				e.setLine(3, "Click Here");
				e.setLine(2, "§8§m----------------");
			}
		}
		// Stats
		if (e.getLine(0).equalsIgnoreCase("oitcffa")) {
			if (e.getLine(1).equalsIgnoreCase("stats")) {
				e.setLine(0, "§8[§bOITC-FFA§8]");
				e.setLine(1, "§5§lStats");
				e.setLine(3, "Click Here");
				e.setLine(2, "§8§m----------------");

			}
		}
		// Kit
		if (e.getLine(0).equalsIgnoreCase("oitcffa")) {
			if (e.getLine(1).equalsIgnoreCase("kits")) {
				e.setLine(0, "§8[§bOITC-FFA§8]");
				e.setLine(1, "§e§lKits");
				e.setLine(3, "Click Here");
				e.setLine(2, "§8§m----------------");

			}
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only right-clicks on a block get past here; left-clicks and clicks in the air return
		// early.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		} else if (e.getClickedBlock().getState() instanceof Sign) {
			// Matching uses the second line only, which must equal the text onSignChange wrote,
			// colour codes included; the first line is never checked.
			Sign s = (Sign) e.getClickedBlock().getState();

			// Join
			if (s.getLine(1).equalsIgnoreCase("§2§lJoin")) {
				p.performCommand("oitcffa join");
			}
			// Leave
			if (s.getLine(1).equalsIgnoreCase("§c§lLeave")) {
				e.getPlayer().performCommand("oitcffa leave");
			}
			// Stats
			if (s.getLine(1).equalsIgnoreCase("§5§lStats")) {
				e.getPlayer().performCommand("oitcffa stats");
			}
			// Kit
			if (s.getLine(1).equalsIgnoreCase("§e§lKits")) {
				// A Kits sign runs "oitcffa kit", in the singular, unlike the sign's own text.
				p.performCommand("oitcffa kit");
			}
		}
	}
}
