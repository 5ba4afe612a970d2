/*
 * Handles the /oitcffa command for players by dispatching on the first argument: it shows help,
 * moves a player between the lobby and the arena, reports kill and death counts, opens the kit
 * menu, or stores the arena spawn or lobby position. Game membership lives in the shared name
 * lists on Main: join moves a name from inlobby to ingame, leave moves it back, and the kit menu
 * opens only for names in inlobby. Spawn and lobby positions are written to and read from Main.cfg
 * under spawn.* and lobby.*, so setspawn or setlobby must run before join or leave can teleport
 * anyone.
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

public class OitcFFA implements CommandExecutor {
	
	/**
	 * Each subcommand is tested by its own if rather than an else chain, so the remaining checks
	 * still run after a match. Only the catch-all test at the end decides whether the argument was
	 * unknown.
	 */
	public boolean onCommand(CommandSender sender, Command command, String commandlabel, String[] args) {
		// Only a player can use the command; any other sender, such as the console, gets a notice.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly players can use this command!");
			return true;
		}
		Player p = (Player)sender;
		if (command.getName().equalsIgnoreCase("oitcffa")) {
			// With no arguments the player gets the command list; players with oitcffa.show also
			// see the setspawn and setlobby entries.
			if(args.length == 0) {
				p.sendMessage("§6§l» One In The Chamber FFA §fby ExampleDev");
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
				if(args[0].equalsIgnoreCase("reload")) {
					if (p.hasPermission("oitcffa.reload")) {
						// Only the plugin's main config is reloaded. Main.cfg with the positions
						// is not, and the cached message strings on Main, such as the prefix, keep
						// the values read in onEnable.
						Main.getInstance().reloadConfig();
						Main.getInstance().saveConfig();
						p.sendMessage(Main.pr+Main.reloadCfg);
					} else {
						p.sendMessage(Main.pr+Main.noperm);
				}	
			}
				if(args[0].equalsIgnoreCase("join")) {
					if (Main.ingame.contains(p.getName())) {
						p.sendMessage(Main.pr+Main.alreadyingame);
					}
					// This check sees the list before it is changed, so the two messages are
					// never both sent. Until setspawn has run, the player stays in the lobby.
					if (!Main.ingame.contains(p.getName())) {
						if (Main.cfg.getString("spawn.World") == null) {
							p.sendMessage(Main.pr+"§cThe spawn is not set!");
							return true;
						}
						p.sendMessage(Main.pr+Main.join_game);
						// ArrayList.remove returns false and changes nothing when the name is
						// absent, so a player who was never in inlobby can still join.
						Main.inlobby.remove(p.getName());
						Main.ingame.add(p.getName());
						// Rebuilds the saved spawn from its six config values; yaw and pitch were
						// stored as doubles by setspawn and are narrowed back to float here.
						World world = Bukkit.getWorld(Main.cfg.getString("spawn.World"));
						double x = Main.cfg.getDouble("spawn.X");
						double y = Main.cfg.getDouble("spawn.Y");
						double z = Main.cfg.getDouble("spawn.Z");
						float yaw = (float) Main.cfg.getDouble("spawn.Yaw");
						float pitch = (float) Main.cfg.getDouble("spawn.Pitch");
						Location location = new Location(world, x, y, z, yaw, pitch);
						p.teleport(location);
						// Players whose name is in kit_premium get the premium kit; everyone else
						// gets the default kit.
						if (Main.kit_premium.contains(p.getName())) {
							Utils.premiumKit(p);
						} else {
							Utils.defaultKit(p);
						}
					}
			}
				if(args[0].equalsIgnoreCase("help")) {
					p.sendMessage("§6§l» OITC FFA §fPlugin");
					p.sendMessage("");
					p.sendMessage("§e§l» §eAuthor: §fExampleDev");
					p.sendMessage("§e§l» §eVersion: §f"+Main.getInstance().getDescription().getVersion());
					p.sendMessage("§e§l» §eSkype: §fexampledev01");
					p.sendMessage("§e§l» §eYouTube: §fExampleDev");
					p.sendMessage("");
			}
				if(args[0].equalsIgnoreCase("leave")) {
					if (!Main.ingame.contains(p.getName())) {
						p.sendMessage(Main.pr+Main.notingame);
					}
					if (Main.ingame.contains(p.getName())) {
						if (Main.cfg.getString("lobby.World") == null) {
							p.sendMessage(Main.pr+"§cThe lobby is not set!");
							return true;
						}
						p.sendMessage(Main.pr+Main.leave_game);
						// The reverse of join: the name goes back to inlobby, which is what lets
						// the kit menu open again.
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
				if (args[0].equalsIgnoreCase("stats")){
					// With no second argument the sender's own stats are shown. The ratio never
					// divides by zero: with 0 deaths it shows the kill count itself, otherwise
					// kills are cast to double first, so 7 kills and 2 deaths show 3.50 rather
					// than 3.
					if(args.length == 1) {
						int kills = Stats.getKills(p.getName());
						int deaths = Stats.getDeaths(p.getName());
						p.sendMessage(Main.pr+"§aYour stats§8:");
						p.sendMessage("§7-» §eKills§8: §f"+kills);
						p.sendMessage("§7-» §eDeaths§8: §f"+deaths);
						p.sendMessage("§7-» §eK/D Ratio§8: §f"+(deaths == 0 ? String.valueOf(kills) : String.format("%.2f", (double) kills/deaths)));
						return true;
					}
					// When a second argument is given, stats are looked up by the name the server
					// reports for that offline player, so players who are not online can also be
					// queried.
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
					int kills = Stats.getKills(target.getName());
					int deaths = Stats.getDeaths(target.getName());
					p.sendMessage(Main.pr+"§a"+target.getName()+"'s stats§8:");
					p.sendMessage("§7-» §eKills§8: §f"+kills);
					p.sendMessage("§7-» §eDeaths§8: §f"+deaths);
					p.sendMessage("§7-» §eK/D Ratio §8: §f"+(deaths == 0 ? String.valueOf(kills) : String.format("%.2f", (double) kills/deaths)));
				}
				if (args[0].equalsIgnoreCase("board")) {
					// Sets the scoreboard and sends the player to the lobby with the lobby kit;
					// unlike leave, it neither checks nor changes the ingame and inlobby lists.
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
					p.sendMessage(Main.pr+"§cThe shop will be added very soon.");
				}
				if (args[0].equalsIgnoreCase("kit")) {
					if (Main.inlobby.contains(p.getName())) {
							// KitGui.kits is one inventory shared by every player who opens it;
							// slots 0 and 1 are refilled with the default and premium kit items on
							// each open.
							p.openInventory(KitGui.kits);
							KitGui.kits.setItem(0, KitGui.defaultKit());
							KitGui.kits.setItem(1, KitGui.premiumKit());
					} else {
						p.sendMessage(Main.pr+"§cYou can't show kits in game!");
					}
				}
				if (args[0].equalsIgnoreCase("setspawn")) {
					if (p.hasPermission("oitcffa.setspawn")) {
						// Stores the player's current position; yaw and pitch are floats widened
						// to double so that join can read every value back with getDouble.
						Main.cfg.set("spawn.World", p.getWorld().getName());
						Main.cfg.set("spawn.X", p.getLocation().getX());
						Main.cfg.set("spawn.Y", p.getLocation().getY());
						Main.cfg.set("spawn.Z", p.getLocation().getZ());
						Main.cfg.set("spawn.Yaw", (double)(p.getLocation().getYaw()));
						Main.cfg.set("spawn.Pitch", (double)(p.getLocation().getPitch()));
						try {
							// The position is saved to Main.file at once so it survives a restart.
							// A failed write is only printed: the value stays in memory and the
							// player is still told it was set.
							Main.cfg.save(Main.file);
						} catch (IOException ex) {
							ex.printStackTrace();
						}
						p.sendMessage(Main.pr+Main.setspawn);
					} else {
						p.sendMessage(Main.pr+Main.noperm);
					}
				}
				if (args[0].equalsIgnoreCase("setlobby")) {
					if (p.hasPermission("oitcffa.setlobby")) {
						// Same as setspawn but under lobby.*, which leave and board read.
						Main.cfg.set("lobby.World", p.getWorld().getName());
						Main.cfg.set("lobby.X", p.getLocation().getX());
						Main.cfg.set("lobby.Y", p.getLocation().getY());
						Main.cfg.set("lobby.Z", p.getLocation().getZ());
						Main.cfg.set("lobby.Yaw", (double)(p.getLocation().getYaw()));
						Main.cfg.set("lobby.Pitch", (double)(p.getLocation().getPitch()));
						try {
							Main.cfg.save(Main.file);
						} catch (IOException ex) {
							ex.printStackTrace();
						}
						p.sendMessage(Main.pr+Main.setlobby);
					} else {
						p.sendMessage(Main.pr+Main.noperm);
					}
				}
				// Sends the error only when the argument matches none of the subcommands handled
				// above; a new subcommand must also be added to this list or it will trigger this
				// message too.
				if (!args[0].equalsIgnoreCase("reload") && !args[0].equalsIgnoreCase("join") &&!args[0].equalsIgnoreCase("leave") && !args[0].equalsIgnoreCase("stats") && !args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("setspawn") && !args[0].equalsIgnoreCase("kit")&& !args[0].equalsIgnoreCase("setlobby") && !args[0].equalsIgnoreCase("shop") && !args[0].equalsIgnoreCase("board")) {
					p.sendMessage("§cInvalid arguments. Use /oitcffa");
				}
		}
		// Reached by every path except the help listing and one-argument stats. Returning true
		// keeps Bukkit from also sending the command's usage text.
		return true;
	}
}
