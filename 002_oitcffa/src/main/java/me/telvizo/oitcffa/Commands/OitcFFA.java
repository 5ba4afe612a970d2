/*
 * Handles the /oitcffa command for players: it moves names between the shared Main.ingame and
 * Main.inlobby lists, teleports players to locations stored in Main.cfg, hands out kits through
 * Utils, and shows stats, the kit inventory and the scoreboard. Spawn and lobby positions must
 * first be written by setspawn or setlobby, which save Main.cfg to Main.file; join and leave
 * refuse to act while the matching World key is absent. Each subcommand is its own if block rather
 * than an else-if chain, and a final check reports any first argument outside the known names.
 */
package me.telvizo.oitcffa.Commands;

import java.io.IOException;

import me.telvizo.oitcffa.Listeners.Board;
import me.telvizo.oitcffa.Listeners.KitGui;
import me.telvizo.oitcffa.Listeners.Stats;
import me.telvizo.oitcffa.Listeners.Utils;
import me.telvizo.oitcffa.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OitcFFA implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandlabel, String[] args) {
		
		// Console and command blocks are turned away because every branch needs a Player for its
		// location, teleport, inventory or permissions.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly players can use this command!");
			return true;
		}
		Player p = (Player)sender;
		
		if (command.getName().equalsIgnoreCase("oitcffa")) {
			
			// With no arguments only the usage list is shown; holders of oitcffa.show also see the
			// two setup commands.
			if (args.length == 0) {
				p.sendMessage("§6§lOne In The Chamber FFA §dby SampleMaker");
				if (p.hasPermission("oitcffa.show")) {
					p.sendMessage("§e/oitcffa join §7(Join game)");
					p.sendMessage("§e/oitcffa leave §7(Leave game)");
					p.sendMessage("§e/oitcffa stats §7(Show your stats)");
					p.sendMessage("§e/oitcffa shop §7(Buy items)");
					p.sendMessage("§e/oitcffa kit §7(Show kits)");
					p.sendMessage("§e/oitcffa help §7(Help for plugin)");
					p.sendMessage("§e/oitcffa setspawn §7(Set the spawn)");
					p.sendMessage("§e/oitcffa setlobby §7(Set the lobby)");
				} else {
					p.sendMessage("§e/oitcffa join §7(Join game)");
					p.sendMessage("§e/oitcffa leave §7(Leave game)");
					p.sendMessage("§e/oitcffa stats §7(Show your stats)");
					p.sendMessage("§e/oitcffa shop §7(Buy items)");
					p.sendMessage("§e/oitcffa kit §7(Show kits)");
					p.sendMessage("§e/oitcffa help §7(Help for plugin)");
				}
				return true;
			}
			
			if (args[0].equalsIgnoreCase("join")) {
				
				// A player already in game only gets this message, and the block below is skipped
				// because the name is still in the list.
				if (Main.ingame.contains(p.getName())) {
					p.sendMessage(Main.pr + Main.alreadyingame);
				}
				if (!Main.ingame.contains(p.getName())) {
				// Only the World key is checked: if spawn was never set, the name lists stay
				// unchanged and no teleport happens.
				if (Main.cfg.getString("spawn.World") == null) {
					p.sendMessage(Main.pr + "§cThe spawn is not set!");
					return true;
				}
				p.sendMessage(Main.pr + Main.join_game);
				// The name leaves the lobby list here, which is what makes the kit subcommand
				// refuse to open during play.
				Main.inlobby.remove(p.getName());
				Main.ingame.add(p.getName());
				
				World world = Bukkit.getWorld(Main.cfg.getString("spawn.World"));
				double x = Main.cfg.getDouble("spawn.X");
				double y = Main.cfg.getDouble("spawn.Y");
				double z = Main.cfg.getDouble("spawn.Z");
				// Yaw and pitch are saved as doubles by setspawn, so they are cast back to float
				// for the Location constructor.
				float yaw = (float) Main.cfg.getDouble("spawn.Yaw");
				float pitch = (float) Main.cfg.getDouble("spawn.Pitch");
				Location location = new Location(world, x, y, z, yaw, pitch);
				p.teleport(location);
				
				// A name found in Main.kit_premium gets the premium kit; any other name gets the
				// default one.
				if (Main.kit_premium.contains(p.getName())) {
					Utils.premiumKit(p);
				} else {
					Utils.defaultKit(p);
				}
				}
			}
			
			if (args[0].equalsIgnoreCase("leave")) {
				if (!Main.ingame.contains(p.getName())) {
					p.sendMessage(Main.pr + Main.notingame);
				}
				if (Main.ingame.contains(p.getName())) {
				// Mirror of join: the lobby must be set, then the lists are swapped the other way
				// before the teleport and the lobby kit.
				if (Main.cfg.getString("lobby.World") == null) {
					p.sendMessage(Main.pr + "§cThe lobby is not set!");
					return true;
				}
				p.sendMessage(Main.pr + Main.leave_game);
				Main.ingame.remove(p.getName());
				Main.inlobby.add(p.getName());
				
				World world = Bukkit.getWorld(Main.cfg.getString("lobby.World"));
				double x = Main.cfg.getDouble("lobby.X");
				double y = Main.cfg.getDouble("lobby.Y");
				double z = Main.cfg.getDouble("lobby.Z");
				float yaw = (float) Main.cfg.getDouble("lobby.Yaw");
				float pitch = (float) Main.cfg.getDouble("lobby.Pitch");
				Location location = new Location(world, x, y, z, yaw, pitch);
				p.teleport(location);
				Utils.lobbyKit(p);
				}
			}
			
			if (args[0].equalsIgnoreCase("stats")) {
				// Without a second argument the sender's own name is looked up; otherwise args[1]
				// is resolved through Bukkit.getOfflinePlayer, so players who are not online can
				// be queried too.
				if (args.length == 1) {
				int kills = Stats.getKills(p.getName());
				int deaths = Stats.getDeaths(p.getName());
				p.sendMessage(Main.pr + "§aYour stats§8:");
				p.sendMessage("§7-» §eKills§8: §f" + kills);
				p.sendMessage("§7-» §eDeaths§8: §f" + deaths);
				p.sendMessage("§7-» §eK/D Ratio§8: §f");
				return true;
				}
				OfflinePlayer t = Bukkit.getOfflinePlayer(args[1]);
				int kills = Stats.getKills(t.getName());
				int deaths = Stats.getDeaths(t.getName());
				p.sendMessage(Main.pr + "§a" + t.getName() + "'s stats§8:");
				p.sendMessage("§7-» §eKills§8: §f" + kills);
				p.sendMessage("§7-» §eDeaths§8: §f" + deaths);
				p.sendMessage("§7-» §eK/D Ratio §8: §f");
			}
			
			// Rebuilds the scoreboard through Board.setBoard, then sends the player to the saved
			// lobby with the lobby kit; Main.onEnable runs this subcommand for every online
			// player.
			if (args[0].equalsIgnoreCase("board")) {
				Board.setBoard(p);
				World world = Bukkit.getWorld(Main.cfg.getString("lobby.World"));
				double x = Main.cfg.getDouble("lobby.X");
				double y = Main.cfg.getDouble("lobby.Y");
				double z = Main.cfg.getDouble("lobby.Z");
				float yaw = (float) Main.cfg.getDouble("lobby.Yaw");
				float pitch = (float) Main.cfg.getDouble("lobby.Pitch");
				Location location = new Location(world, x, y, z, yaw, pitch);
				p.teleport(location);
				Utils.lobbyKit(p);
			}
			
			if (args[0].equalsIgnoreCase("shop")) {
				p.sendMessage(Main.pr + "§cThe shop will be added very soon.");
			}
			
			if (args[0].equalsIgnoreCase("kit")) {
				// The kit menu opens only for names in Main.inlobby, and every player is shown the
				// same KitGui.kits inventory.
				if (Main.inlobby.contains(p.getName())) {
					p.openInventory(KitGui.kits);
				} else {
				p.sendMessage(Main.pr + "§cYou can't show kits in game!");
				}
			}
			
			if (args[0].equalsIgnoreCase("setspawn")) {
				if (p.hasPermission("oitcffa.setspawn")) {
					// The player's current world name, coordinates and facing are copied into the
					// spawn section and written to disk at once; a failed save only prints the
					// stack trace, while the values stay in memory for this session.
					Main.cfg.set("spawn.World", p.getWorld().getName());
					Main.cfg.set("spawn.X", p.getLocation().getX());
					Main.cfg.set("spawn.Y", p.getLocation().getY());
					Main.cfg.set("spawn.Z", p.getLocation().getZ());
					Main.cfg.set("spawn.Yaw", (double)p.getLocation().getYaw());
					Main.cfg.set("spawn.Pitch", (double)p.getLocation().getPitch());
					try {
						Main.cfg.save(Main.file);
					} catch(IOException ex) {
						ex.printStackTrace();
					}
					p.sendMessage(Main.pr + Main.setspawn);
				} else {
					p.sendMessage(Main.pr + Main.noperm);
				}
			}
			
			if (args[0].equalsIgnoreCase("setlobby")) {
				// Same steps as setspawn, but under the lobby section and guarded by
				// oitcffa.setlobby.
				if (p.hasPermission("oitcffa.setlobby")) {
					Main.cfg.set("lobby.World", p.getWorld().getName());
					Main.cfg.set("lobby.X", p.getLocation().getX());
					Main.cfg.set("lobby.Y", p.getLocation().getY());
					Main.cfg.set("lobby.Z", p.getLocation().getZ());
					Main.cfg.set("lobby.Yaw", (double)p.getLocation().getYaw());
					Main.cfg.set("lobby.Pitch", (double)p.getLocation().getPitch());
					try {
						Main.cfg.save(Main.file);
					} catch(IOException ex) {
						ex.printStackTrace();
					}
					p.sendMessage(Main.pr + Main.setlobby);
				} else {
					p.sendMessage(Main.pr + Main.noperm);
				}
			}
			
			// Any subcommand not handled above is reported as invalid
			if (!args[0].equalsIgnoreCase("join") &&
				    !args[0].equalsIgnoreCase("leave") &&
				    !args[0].equalsIgnoreCase("stats") &&
				    !args[0].equalsIgnoreCase("help") &&
				    !args[0].equalsIgnoreCase("board") &&
				    !args[0].equalsIgnoreCase("setspawn") &&
				    !args[0].equalsIgnoreCase("kit") &&
				    !args[0].equalsIgnoreCase("setlobby") &&
				    !args[0].equalsIgnoreCase("shop")) {
				p.sendMessage("§cInvalid arguments. Use /oitcffa");
			}
			
		}
		
		return true;
	}

}
