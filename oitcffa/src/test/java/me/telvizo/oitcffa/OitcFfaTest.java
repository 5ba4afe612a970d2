/*
 * Drives the OITC-FFA plugin end to end through CraftServer: each test types console lines for
 * players' actions and checks the text the server printed and the YAML files the plugin wrote
 * under plugins/OITC-FFA. start() wipes the plugins folder and builds a new server before every
 * test, so nothing carries over between tests. run() feeds lines and drains the shared printed
 * buffer, so each assertion sees only the output of its own call. Most tests begin with
 * lobbyAndSpawn(), which needs an operator for the set commands and leaves Steve and Alex online
 * with both places saved. Timing is checked with tick lines, each of which advances the scheduler
 * by one tick.
 */
package me.telvizo.oitcffa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the plugin in the stand-in server as a user does: the server loads it from the build output
 * with a class loader of its own, console lines go in, printed lines and files come out.
 */
public class OitcFfaTest {

	/**
	 * Prefix expected before many plugin messages, as in PR + "§aPlugin enabled!"; the stats lines
	 * are expected without it.
	 */
	private static final String PR = "§8[§bOITC-FFA§8] ";

	/**
	 * Collects everything the server prints until run() reads and resets it.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private CraftServer server;

	@Before
	public void start() throws IOException {
		// The tests run in target/server; each starts with no plugin data.
		if (new File("plugins").exists()) {
			// Reverse order puts children before their folders, for example
			// plugins/OITC-FFA/config.yml before plugins/OITC-FFA, because File.delete cannot
			// remove a folder that still has entries.
			Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
		// ../classes is the build output seen from target/server. The constructor loads and
		// enables the plugin at once, so its enable message waits in printed until the first run()
		// call.
		server = new CraftServer(new PrintStream(printed, true, "UTF-8"), Collections.singletonList(new File("../classes")));
	}

	/** Types the console lines; returns all printed since the last call. */
	private String run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
		// The text is decoded as UTF-8 to match the PrintStream's charset, because the expected
		// text holds § and other non-ASCII characters.
		String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		// After the reset, the next call returns only its own output, so a test that compares
		// output across steps must keep each returned string.
		printed.reset();
		return text;
	}

	/** Steve, an operator, sets the lobby at world 10 64 10 and the spawn at arena 100 70 100; Alex joins. */
	private void lobbyAndSpawn() {
		// Order matters here. Steve must be op before the set commands, and each set command saves
		// where he stands at that moment, so each move comes just before its command. The final
		// tick 10 lets the delayed lobby kit reach Alex, which arrives on the tenth tick after a
		// join.
		run("join Steve", "op Steve", "move Steve world 10 64 10 90 0", "chat Steve /oitcffa setlobby",
				"move Steve arena 100 70 100 0 0", "chat Steve /oitcffa setspawn", "join Alex", "tick 10");
	}

	/**
	 * Reads the file from disk on each call, so it sees what the plugin last saved. An absent file
	 * gives an empty configuration, in which getInt yields 0.
	 */
	private static FileConfiguration yml(String path) {
		return YamlConfiguration.loadConfiguration(new File("plugins/OITC-FFA", path));
	}

	@Test
	public void startWritesTheConfigAndEnables() {
		// With no lines, run() returns what the server printed while enabling the plugin in
		// start().
		assertTrue(run().contains(PR + "§aPlugin enabled!"));
		// The YAML value is the boolean true, which getString turns into the text "true".
		assertEquals("true", yml("config.yml").getString("Death-Messages"));
	}

	@Test
	public void serverReloadGivesOnlinePlayersTheBoardLobbyAndLobbyKit() {
		lobbyAndSpawn();
		run("chat Alex /oitcffa join", "tick 10");
		// Right after reload, Alex is already back at the lobby with an empty inventory. The lobby
		// kit and the board follow within 10 ticks.
		String before = run("reload", "look Alex");
		assertTrue(before.contains("Alex at world 10.0 64.0 10.0"));
		assertFalse(before.contains("slot"));
		String after = run("tick 10", "look Alex");
		assertTrue(after.contains("slot 0: TRIPWIRE_HOOK x1") && after.contains("slot 1: BOOK x1") && !after.contains("armour"));
		assertTrue(after.contains("sidebar State: §6Lobby"));
	}

	@Test
	public void commandListHasAdminLinesOnlyWithPermission() {
		lobbyAndSpawn();
		// Steve is op, so hasPermission holds for every permission and he sees the admin lines;
		// Alex sees only the rest.
		String admin = run("chat Steve /oitcffa");
		String player = run("chat Alex /oitcffa");
		assertTrue(admin.contains("[Steve] §e/oitcffa help §7(Help for plugin)\n[Steve] §e/oitcffa setspawn §7(Set the spawn)\n"
				+ "[Steve] §e/oitcffa setlobby §7(Set the lobby)"));
		assertTrue(player.contains("[Alex] §e/oitcffa help §7(Help for plugin)"));
		assertFalse(player.contains("setspawn") || player.contains("setlobby"));
		// A line with no player name is dispatched for the console sender, where join is refused
		// without the prefix.
		assertEquals("§cOnly players can use this command!\n", run("oitcffa join"));
	}

	@Test
	public void setLobbyAndSetSpawnSaveThePlaceOnlyWithPermission() {
		lobbyAndSpawn();
		// The keys are World, X, Z, Yaw and so on under lobby and spawn; their values come from
		// the move lines in lobbyAndSpawn.
		FileConfiguration spawns = yml("Spawns.yml");
		assertEquals("world", spawns.getString("lobby.World"));
		assertEquals(10, spawns.getDouble("lobby.Z"), 0);
		assertEquals(90, spawns.getDouble("lobby.Yaw"), 0);
		assertEquals("arena", spawns.getString("spawn.World"));
		assertEquals(100, spawns.getDouble("spawn.X"), 0);
		// Alex first stands somewhere else, so the files staying the same proves that the refused
		// commands saved nothing.
		run("move Alex arena 1 2 3 0 0");
		assertTrue(run("chat Alex /oitcffa setlobby").contains("[Alex] " + PR + "§cYou don't have permission!"));
		assertTrue(run("chat Alex /oitcffa setspawn").contains("[Alex] " + PR + "§cYou don't have permission!"));
		assertEquals("world", yml("Spawns.yml").getString("lobby.World"));
		assertEquals(100, yml("Spawns.yml").getDouble("spawn.X"), 0);
	}

	@Test
	public void joiningPlayerGoesToTheLobbyWithBoardAndLaterTheLobbyKit() {
		lobbyAndSpawn();
		// tick 9 is one short of the lobby kit delay. Bob is already at the lobby with the board
		// and in SURVIVAL mode but has no items; the tenth tick brings the kit and ADVENTURE mode.
		String before = run("join Bob", "tick 9", "look Bob");
		assertTrue(before.contains("Bob at world 10.0 64.0 10.0 90.0 0.0, health 20.0, food 20, SURVIVAL"));
		assertTrue(before.contains("sidebar State: §6Lobby"));
		assertFalse(before.contains("slot"));
		String after = run("tick 1", "look Bob");
		assertTrue(after.contains("ADVENTURE\nslot 0: TRIPWIRE_HOOK x1 §a§lJoin OITC-FFA §7(Rightclick)\n"
				+ "slot 1: BOOK x1 §d§lKits §7(Rightclick)\nsidebar"));
	}

	@Test
	public void joinCommandSendsToTheSpawnWithTheDefaultKitOnce() {
		// Before a spawn is set, both join attempts are refused. Counting by split: text with two
		// occurrences splits into three pieces, so length - 1 is 2. quit Alex lets lobbyAndSpawn
		// join him afresh.
		String early = run("join Alex", "chat Alex /oitcffa join", "chat Alex /oitcffa join", "quit Alex");
		assertEquals(2, early.split("The spawn is not set!").length - 1);
		lobbyAndSpawn();
		String alex = run("chat Alex /oitcffa join", "tick 10", "look Alex");
		assertTrue(alex.contains("[Alex] " + PR + "§aYou joined the game!"));
		assertTrue(alex.contains("Alex at arena 100.0 70.0 100.0 0.0 0.0"));
		assertTrue(alex.contains("slot 0: WOOD_SWORD x1 §6Wooden Sword\nslot 1: BOW x1 §6Bow\nslot 2: ARROW x2 §6Arrow\n"
				+ "armour 0: LEATHER_HELMET x1\narmour 1: LEATHER_CHESTPLATE x1\narmour 2: LEATHER_LEGGINGS x1\narmour 3: LEATHER_BOOTS x1"));
		// A second join while in game is refused and gives no second welcome message.
		String again = run("chat Alex /oitcffa join");
		assertTrue(again.contains("[Alex] " + PR + "§cYou are already in game!"));
		assertFalse(again.contains("joined"));
	}

	@Test
	public void leaveCommandSendsAPlayerInGameToTheLobby() {
		// Only the spawn is set, so Steve can join, but leave cannot take him to a lobby. The next
		// join then answers that he is still in game.
		run("join Steve", "op Steve", "move Steve arena 100 70 100 0 0", "chat Steve /oitcffa setspawn", "chat Steve /oitcffa join");
		assertTrue(run("chat Steve /oitcffa leave", "chat Steve /oitcffa join").contains("§cThe lobby is not set!\n[Steve] " + PR + "§cYou are already in game!"));
		run("quit Steve");
		lobbyAndSpawn();
		// Alex never joined the game, so leave is refused.
		assertTrue(run("chat Alex /oitcffa leave").contains("[Alex] " + PR + "§cYou are not in game!"));
		String alex = run("chat Alex /oitcffa join", "tick 10", "chat Alex /oitcffa leave", "tick 10", "look Alex");
		assertTrue(alex.contains("[Alex] " + PR + "§eYou left the game."));
		assertTrue(alex.contains("Alex at world 10.0 64.0 10.0"));
		assertTrue(alex.contains("slot 1: BOOK x1"));
		assertFalse(alex.contains("armour") || alex.contains("WOOD_SWORD"));
	}

	@Test
	public void statsShowOwnAndAnOfflinePlayersKillsDeathsAndRatio() {
		lobbyAndSpawn();
		run("chat Alex /oitcffa join", "chat Steve /oitcffa join", "tick 10", "shoot Alex Steve", "tick 12");
		// Alex has 1 kill and 0 deaths, and the ratio is expected as a plain 1 with no decimals.
		// The text for another player has a space before the colon, unlike the own-stats text
		// below.
		assertTrue(run("chat Steve /oitcffa stats Alex").contains("[Steve] §7-» §eKills§8: §f1\n[Steve] §7-» §eDeaths§8: §f0\n"
				+ "[Steve] §7-» §eK/D Ratio §8: §f1\n"));
		// Steve kills Alex once, then Alex rejoins and kills Steve again. That leaves Steve with 1
		// kill and 2 deaths (0.50) and Alex with 2 kills and 1 death (2.00). Alex then quits, so
		// his stats are read while he is offline.
		run("chat Steve /oitcffa join", "tick 10", "shoot Steve Alex", "tick 12", "chat Alex /oitcffa join", "tick 10", "shoot Alex Steve", "quit Alex");
		String own = run("chat Steve /oitcffa stats");
		assertTrue(own.contains("[Steve] " + PR + "§aYour stats§8:\n[Steve] §7-» §eKills§8: §f1\n[Steve] §7-» §eDeaths§8: §f2\n"
				+ "[Steve] §7-» §eK/D Ratio§8: §f0.50\n"));
		String other = run("chat Steve /oitcffa stats Alex");
		assertTrue(other.contains("[Steve] " + PR + "§aAlex's stats§8:\n[Steve] §7-» §eKills§8: §f2\n[Steve] §7-» §eDeaths§8: §f1\n"
				+ "[Steve] §7-» §eK/D Ratio §8: §f2.00\n"));
	}

	@Test
	public void helpShowsTheAuthorAndPluginVersion() {
		String help = run("join Alex", "chat Alex /oitcffa help");
		assertTrue(help.contains("[Alex] §e§l» §eAuthor: §fExampleDev\n[Alex] §e§l» §eVersion: §f1.0\n"));
	}

	@Test
	public void boardGivesTheScoreboardLobbyAndLobbyKit() {
		lobbyAndSpawn();
		// board also puts a player who is in game back at the lobby, with the lobby kit after the
		// delay.
		String alex = run("chat Alex /oitcffa join", "tick 10", "chat Alex /oitcffa board", "tick 10", "look Alex");
		assertTrue(alex.contains("Alex at world 10.0 64.0 10.0"));
		assertTrue(alex.contains("slot 0: TRIPWIRE_HOOK x1"));
		assertTrue(alex.contains("sidebar State: §6Lobby"));
	}

	@Test
	public void shopIsNotThereYet() {
		assertTrue(run("join Alex", "chat Alex /oitcffa shop").contains("[Alex] " + PR + "§cThe shop will be added very soon."));
	}

	@Test
	public void kitOpensTheKitsMenuOnlyInTheLobby() {
		lobbyAndSpawn();
		// In the lobby, kit opens the Kits menu at once; look lists the menu's title and items.
		assertTrue(run("chat Alex /oitcffa kit", "look Alex").contains("open §c§lKits\nopen slot 0: WOOD_SWORD x1 §aDefault Kit\n"
				+ "open slot 1: STONE_SWORD x1 §bPremium Kit\n"));
		assertTrue(run("click Alex 0").contains("[Alex] " + PR + "§aYou selected §a§lDefault§a kit!"));
		// Steve joins the game first, so his kit command is refused and no menu opens.
		String inGame = run("chat Steve /oitcffa join", "chat Steve /oitcffa kit", "look Steve");
		assertTrue(inGame.contains("[Steve] " + PR + "§cYou can't show kits in game!"));
		assertFalse(inGame.contains("open"));
	}

	@Test
	public void reloadReadsTheConfigAgainOnlyWithPermission() throws IOException {
		lobbyAndSpawn();
		assertTrue(run("chat Alex /oitcffa reload").contains("[Alex] " + PR + "§cYou don't have permission!"));
		Path config = Paths.get("plugins/OITC-FFA/config.yml");
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// The edit is made to the file text on disk; the plugin only sees the change through its
		// own reload command.
		Files.write(config, text.replace("Death-Messages: true", "Death-Messages: false").getBytes(StandardCharsets.UTF_8));
		assertTrue(run("chat Steve /oitcffa reload").contains("[Steve] " + PR + "§aThe config is reloaded."));
		// With death messages off, the kill prints no "was shot by" line at all.
		assertFalse(run("chat Alex /oitcffa join", "tick 10", "shoot Alex Steve").contains("was shot by"));
	}

	@Test
	public void unknownSubcommandIsRefused() {
		assertTrue(run("join Alex", "chat Alex /oitcffa dance").contains("[Alex] §cInvalid arguments. Use /oitcffa"));
	}

	@Test
	public void quittingPlayerLeavesTheLobbyOrGameList() {
		lobbyAndSpawn();
		run("chat Alex /oitcffa join", "join Bob", "tick 20");
		// After Alex joins and Bob arrives, the board shows 1 in game (Alex) and 2 in the lobby
		// (Steve and Bob). After both quit, it shows 0 and 1.
		assertTrue(run("look Steve").contains("sidebar §eInGame: §f1§1§1\nsidebar §eInLobby: §f2"));
		assertTrue(run("quit Alex", "quit Bob", "tick 20", "look Steve").contains("sidebar §eInGame: §f0§1§1\nsidebar §eInLobby: §f1"));
		// Only the board Steve sees now keeps a refresh task.
		run("chat Steve /oitcffa board", "chat Steve /oitcffa board", "tick 20");
		// getScheduler() returns the scheduler built by the server's last reload, so this count
		// covers only tasks scheduled since the plugin was enabled.
		assertEquals(1, server.getScheduler().getPendingTasks().size());
	}

	@Test
	public void anArrowFromAPlayerKillsAtOnce() {
		lobbyAndSpawn();
		String steve = run("chat Alex /oitcffa join", "tick 10", "shoot Alex Steve", "look Steve");
		// Steve is not in game, yet one shot kills him. An arrow only deals 6 of his 20 health, so
		// his respawn at the server spawn with full health shows the hit was turned into a kill.
		assertTrue(steve.contains("Steve at world 0.5 64.0 0.5 0.0 0.0, health 20.0"));
	}

	@Test
	public void deathDropsNothingBroadcastsRewardsAndCountsOnlyInGame() {
		lobbyAndSpawn();
		String death = run("chat Alex /oitcffa join", "chat Steve /oitcffa join", "tick 10", "shoot Alex Steve", "look Alex");
		// The broadcast reaches the console first, then each online player in join order: Steve,
		// then Alex.
		assertTrue(death.contains("§cSteve §7was shot by §aAlex\n[Steve] §cSteve §7was shot by §aAlex\n[Alex] §cSteve §7was shot by §aAlex\n"));
		assertFalse(death.contains("dropped"));
		// Alex started with 2 arrows and shot one, leaving 1 in slot 2. Slot 3 holds a plain
		// arrow, given as the kill reward.
		assertTrue(death.contains("slot 2: ARROW x1 §6Arrow\nslot 3: ARROW x1\n"));
		assertEquals(1, yml("Stats.yml").getInt("Alex.Kills"));
		assertEquals(1, yml("Stats.yml").getInt("Steve.Deaths"));
		assertTrue(run("tick 20", "look Steve").contains("sidebar State: §6Lobby"));
		// Bob is in the lobby, not in game, so his death changes no stats: Alex stays at 1 kill,
		// and Bob has no entry, which reads as 0.
		run("join Bob", "tick 10", "shoot Alex Bob");
		assertEquals(1, yml("Stats.yml").getInt("Alex.Kills"));
		assertEquals(0, yml("Stats.yml").getInt("Bob.Deaths"));
	}

	@Test
	public void respawnHealsAndSendsToTheLobbyWithTheLobbyKit() {
		lobbyAndSpawn();
		run("chat Alex /oitcffa join", "chat Steve /oitcffa join", "tick 10", "shoot Alex Steve", "chat Steve /oitcffa");
		// Two ticks after the death, Steve is already moved from the server spawn to the lobby and
		// healed; the lobby kit needs the longer wait below.
		assertTrue(run("tick 2", "look Steve").contains("Steve at world 10.0 64.0 10.0 90.0 0.0, health 20.0, food 20"));
		String steve = run("tick 10", "look Steve");
		assertTrue(steve.contains("slot 0: TRIPWIRE_HOOK x1") && steve.contains("slot 1: BOOK x1"));
		assertFalse(steve.contains("armour"));
	}

	@Test
	public void kitsMenuClicksChooseAKit() {
		lobbyAndSpawn();
		// Slot 1 holds the Kits book, whose menu opens on the second tick after use. Clicking menu
		// slot 1 picks Premium, which Steve may take because he is op.
		String premium = run("use Steve 1", "tick 2", "click Steve 1", "look Steve");
		assertTrue(premium.contains("[Steve] " + PR + "§aYou selected §b§lPremium§a kit!"));
		// No "took" line means the click was cancelled, so the item stayed in the menu. No "open"
		// line means the menu had closed before look.
		assertFalse(premium.contains("open") || premium.contains("took"));
		assertEquals("Premium", yml("Kits/Steve.yml").getString("Kits"));
		assertTrue(run("use Steve 1", "tick 2", "click Steve 1").contains("[Steve] " + PR + "§cYou're already selected this kit!"));
		assertTrue(run("chat Steve /oitcffa join", "tick 10", "look Steve").contains("slot 0: STONE_SWORD x1 §7Stone Sword"));
		// Alex is not op, so Premium is refused and his kit file keeps Default.
		assertTrue(run("use Alex 1", "tick 2", "click Alex 1").contains("[Alex] " + PR + "§cYou don't have permission!"));
		assertEquals("Default", yml("Kits/Alex.yml").getString("Kits"));
		// Steve leaves the game and waits for the lobby kit, so the book is in slot 1 again.
		run("chat Steve /oitcffa leave", "tick 10");
		String chosen = run("use Steve 1", "tick 2", "click Steve 0", "chat Steve /oitcffa join", "tick 10", "look Steve");
		assertTrue(chosen.contains("[Steve] " + PR + "§aYou selected §a§lDefault§a kit!"));
		assertTrue(chosen.contains("slot 0: WOOD_SWORD x1"));
		assertEquals("Default", yml("Kits/Steve.yml").getString("Kits"));
	}

	@Test
	public void lobbyItemsOpenTheKitsMenuAndJoinTheGame() {
		lobbyAndSpawn();
		// The menu is not open after the first tick; it opens on the second.
		assertFalse(run("use Alex 1", "tick 1", "look Alex").contains("open"));
		String menu = run("tick 1", "look Alex");
		assertTrue(menu.contains("open §c§lKits\nopen slot 0: WOOD_SWORD x1 §aDefault Kit\nopen slot 1: STONE_SWORD x1 §bPremium Kit\n"));
		assertTrue(run("use Alex 0").contains("[Alex] " + PR + "§aYou joined the game!"));
	}

	@Test
	public void sidebarShowsTheLobbyOrGameLayoutRefreshedEvery20Ticks() {
		lobbyAndSpawn();
		assertTrue(run("look Alex").contains("sidebar §b§lOITC FFA\nsidebar §5§d§l§l\nsidebar State: §6Lobby§2§2\n"
				+ "sidebar Kit: §aDefault§a§a\nsidebar §c§d§4§4\nsidebar §eInGame: §f0§1§1\nsidebar §eInLobby: §f2§9§9\n"
				+ "sidebar §9§l§c§c\nsidebar by ExampleDev§e§e\nbelow name §4❤\n"));
		// Up to the ninth tick after joining, the board still shows the lobby layout. The next two
		// ticks switch it to the game layout, where the lobby counts give way to the player's own
		// kills and deaths.
		assertTrue(run("chat Alex /oitcffa join", "tick 9", "look Alex").contains("sidebar State: §6Lobby"));
		assertTrue(run("tick 2", "look Alex").contains("sidebar State: §aPlaying§2§2\nsidebar Kit: §aDefault§a§a\n"
				+ "sidebar §c§d§4§4\nsidebar §eKills: §f0§1§1\nsidebar §eDeaths: §f0§9§9\n"));
	}

	@Test
	public void breakingPlacingAndDroppingAreCancelledInTheLobbyAndGame() {
		lobbyAndSpawn();
		run("chat Alex /oitcffa join", "tick 10");
		// Steve in the lobby and Alex in the game are both refused all three actions. assertEquals
		// requires exactly these lines and nothing more.
		for (String name : new String[] {"Steve", "Alex"}) {
			assertEquals(name + " break cancelled\n" + name + " place cancelled\n" + name + " drop cancelled\n",
					run("break " + name, "place " + name, "drop " + name));
		}
		// The cancelled drop left Alex's sword in slot 0.
		assertTrue(run("look Alex").contains("slot 0: WOOD_SWORD x1"));
	}

	@Test
	public void signsBecomeButtonsThatRunTheirCommand() {
		lobbyAndSpawn();
		String button = " | §8§m---------------- | Click Here\n";
		// A first line of oitcffa, in any letter case, turns the sign into four formatted lines. A
		// sign with any other first line, such as shop, keeps its text. Sign numbers count from 1
		// in the order the signs were written.
		assertEquals("sign 1: §8[§bOITC-FFA§8] | §2§lJoin" + button + "sign 2: §8[§bOITC-FFA§8] | §c§lLeave" + button
				+ "sign 3: §8[§bOITC-FFA§8] | §5§lStats" + button + "sign 4: §8[§bOITC-FFA§8] | §e§lKits" + button
				+ "sign 5: shop | join |  | \n",
				run("sign Alex oitcffa join", "sign Alex OITCFFA leave", "sign Alex oitcffa stats", "sign Alex oitcffa kits", "sign Alex shop join"));
		// Alex holds slot 8, which the lobby kit leaves empty, so the taps that follow carry no
		// lobby item in hand.
		assertTrue(run("use Alex 8", "tap Alex 3").contains("[Alex] " + PR + "§aYour stats§8:"));
		assertTrue(run("tap Alex 4", "look Alex").contains("open §c§lKits"));
		assertTrue(run("tap Alex 1").contains("[Alex] " + PR + "§aYou joined the game!"));
		assertTrue(run("tap Alex 2").contains("[Alex] " + PR + "§eYou left the game."));
		// Tapping the unchanged shop sign prints nothing.
		assertEquals("", run("tap Alex 5"));
	}
}
