/*
 * Builds a sidebar scoreboard for one player and keeps it current. setBoard puts the player in
 * Main's lobby list and resets their kit through Stats. It then creates eight teams, each bound to
 * a distinct color-code entry scored 7 down to 0, and schedules a task every 20 ticks that
 * rewrites each team's prefix from the lobby and in-game lists and from the kills, deaths and kit
 * in Stats. The task cancels itself once the player is offline or shows a different scoreboard, so
 * calling setBoard again retires the previous task. Format turns ampersand codes into section-sign
 * color codes for the displayed text.
 */
package me.telvizo.oitcffa.Listeners;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.telvizo.oitcffa.Main;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Board implements Listener {

	/**
	 * Stays null until a Board has been constructed; setBoard is static but passes this field to
	 * the scheduler as the task owner.
	 */
	public static Main plugin;
	
	public Board(Main plugin){
		this.setPlugin(plugin);
	}
	
	public Main getPlugin() {
		return Board.plugin;
	}

	public void setPlugin(Main plugin) {
		Board.plugin = plugin;
	}
	
	
	/**
	 * Adds the player to the lobby list if absent and resets their kit to Default. Then builds a
	 * new scoreboard for this player alone and starts a repeating task that refreshes it. Each
	 * call schedules its own task, which stops once the player has left or a later call has
	 * replaced the scoreboard.
	 */
	public static void setBoard(final Player p){
		
		// The contains check keeps the name from being added twice, since Join.onJoin adds it just
		// before calling this.
		if(!Main.inlobby.contains(p.getName())){
			Main.inlobby.add(p.getName());
		}
		Stats.setKit(p, "Default");
		
		ScoreboardManager mgr = Bukkit.getScoreboardManager();
		final Scoreboard board = mgr.getNewScoreboard();
		// The "dummy" criterion means scores change only when code sets them, so the line order
		// fixed below stays put.
		final Objective obj = board.registerNewObjective("test", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		// each team holds one invisible color-code entry; prefix/suffix carry the visible line text
		final Team sira0 = board.registerNewTeam("slot0");
		final Team sira1 = board.registerNewTeam("slot1");
		final Team sira2 = board.registerNewTeam("slot2");
		final Team sira3 = board.registerNewTeam("slot3");
		final Team sira4 = board.registerNewTeam("slot4");
		final Team sira5 = board.registerNewTeam("slot5");
		final Team sira6 = board.registerNewTeam("slot6");
		final Team sira7 = board.registerNewTeam("slot7");

		sira0.addPlayer(Bukkit.getOfflinePlayer(ChatColor.BOLD.toString()));
		sira1.addPlayer(Bukkit.getOfflinePlayer(ChatColor.DARK_GREEN.toString()));
		sira2.addPlayer(Bukkit.getOfflinePlayer(ChatColor.GREEN.toString()));
		sira3.addPlayer(Bukkit.getOfflinePlayer(ChatColor.DARK_RED.toString()));
		sira4.addPlayer(Bukkit.getOfflinePlayer(ChatColor.DARK_BLUE.toString()));
		sira5.addPlayer(Bukkit.getOfflinePlayer(ChatColor.BLUE.toString()));
		sira6.addPlayer(Bukkit.getOfflinePlayer(ChatColor.RED.toString()));
		sira7.addPlayer(Bukkit.getOfflinePlayer(ChatColor.YELLOW.toString()));

		// The sidebar lists higher scores first, so the BOLD entry (7) is the top line and the
		// YELLOW entry (0) is the bottom one.
		obj.getScore(ChatColor.BOLD.toString()).setScore(7);
		obj.getScore(ChatColor.DARK_GREEN.toString()).setScore(6);
		obj.getScore(ChatColor.GREEN.toString()).setScore(5);
		obj.getScore(ChatColor.DARK_RED.toString()).setScore(4);
		obj.getScore(ChatColor.DARK_BLUE.toString()).setScore(3);
		obj.getScore(ChatColor.BLUE.toString()).setScore(2);
		obj.getScore(ChatColor.RED.toString()).setScore(1);
		obj.getScore(ChatColor.YELLOW.toString()).setScore(0);

		new BukkitRunnable() {

			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				
				// Compared by reference to this call's board: a later setBoard gives the player a
				// new board, so this older task stops on its next run and only one task keeps
				// writing to each player.
				if (!p.isOnline() || p.getScoreboard() != board) {
					cancel();
					return;
				}
				int game = Main.ingame.size();
				int lobby = Main.inlobby.size();
				long level = p.getLevel();

				Date date = new Date();
				String saat = new SimpleDateFormat("HH:mm:ss").format(date);
				Date date1 = new Date();
				String tarih = new SimpleDateFormat("dd MM yy").format(date1);
				int online = Bukkit.getOnlinePlayers().size();
				
				CraftPlayer craftp = (CraftPlayer) p;
				EntityPlayer entityPlayer = craftp.getHandle();
				int ping = entityPlayer.ping;
				
				final Calendar cal = Calendar.getInstance();
				final int hours = cal.get(Calendar.HOUR_OF_DAY);
				final int minutes = cal.get(Calendar.MINUTE);
				@SuppressWarnings("unused")
				final int seconds = cal.get(Calendar.SECOND);
				
				int kills = Stats.getKills(p.getName());
				int deaths = Stats.getDeaths(p.getName());
				String kit = Stats.getKit(p);
				
				String ap = " AM EET".replace("01", "1").replace(":02", ":2").replace(":03", ":3").replace(":04", ":4").replace(":05", ":5").replace(":06", ":6").replace(":07", ":7").replace(":08", ":8").replace(":09", ":9");
				if(hours > 12){
					ap = " PM EET".replace("01", "1").replace(":02", ":2").replace(":03", ":3").replace(":04", ":4").replace(":05", ":5").replace(":06", ":6").replace(":07", ":7").replace(":08", ":8").replace(":09", ":9");
				}
				
				String time = "" + hours + ":" + minutes + ap.replace("01", "1").replace(":02", ":2").replace(":03", ":3").replace(":04", ":4").replace(":05", ":5").replace(":06", ":6").replace(":07", ":7").replace(":08", ":8").replace(":09", ":9"); 
				String by = "by ExampleDev";
				String kullanici = p.getName();
				
				ChatColor son0 = ChatColor.BOLD;
				ChatColor son1 = ChatColor.DARK_GREEN;
				ChatColor son2 = ChatColor.GREEN;
				ChatColor son3 = ChatColor.DARK_RED;
				ChatColor son4 = ChatColor.DARK_BLUE;
				ChatColor son5 = ChatColor.BLUE;
				ChatColor son6 = ChatColor.RED;
				ChatColor son7 = ChatColor.YELLOW;
				
				obj.setDisplayName(Format("&b&lOITC FFA"));

				// Each suffix is the same bare color code as its team's entry, so nothing visible
				// follows the prefix text.
				sira0.setSuffix(son0.toString());
				sira1.setSuffix(son1.toString());
				sira2.setSuffix(son2.toString());
				sira3.setSuffix(son3.toString());
				sira4.setSuffix(son4.toString());
				sira5.setSuffix(son5.toString());
				sira6.setSuffix(son6.toString());
				sira7.setSuffix(son7.toString());

				// A player in neither list keeps the prefixes from the last run, which are empty
				// on the first run. Slots 0, 3 and 6 hold only color codes and so render as blank
				// spacer lines. Lobby players see how many names are in each list, and in-game
				// players see their own kills and deaths.
				if(Main.inlobby.contains(p.getName())){
					sira0.setPrefix(Format("&5&d"));
					sira1.setPrefix(Format("State: &6Lobby"));
					sira2.setPrefix(Format("Kit: &a" + kit));
					sira3.setPrefix(Format("&c&d"));
					sira4.setPrefix(Format("&eInGame: &f" + game));
					sira5.setPrefix(Format("&eInLobby: &f" + lobby));
					sira6.setPrefix(Format("&9&l"));
					sira7.setPrefix(Format(by));
				}else if(Main.ingame.contains(p.getName())){
					sira0.setPrefix(Format("&5&d"));
					sira1.setPrefix(Format("State: &aPlaying"));
					sira2.setPrefix(Format("Kit: &a" + kit));
					sira3.setPrefix(Format("&c&d"));
					sira4.setPrefix(Format("&eKills: &f" + kills));
					sira5.setPrefix(Format("&eDeaths: &f" + deaths));
					sira6.setPrefix(Format("&9&l"));
					sira7.setPrefix(Format(by));
				}
				
			}
		}.runTaskTimer(plugin, 0L, 20L);
		
		// The "health" criterion shows each player's health under their name, with a heart as the
		// label, on this viewer's board only.
		Objective objective = board.registerNewObjective("showhealth", "health");
		objective.setDisplaySlot(DisplaySlot.BELOW_NAME);
		objective.setDisplayName(ChatColor.DARK_RED + "\u2764");
		
		// The timer's first run comes from the scheduler after setBoard returns, so the board is
		// attached by then and the identity check passes instead of cancelling at once.
		p.setScoreboard(board);
	}

	/**
	 * replaceAll takes a regex, but "&" has no special meaning there, so every ampersand is
	 * replaced, for example "&b&lOITC FFA" becomes "§b§lOITC FFA".
	 */
	public static String Format(String text){
		return text.replaceAll("&", "§");
		}
	
}
