// Stand-in for the Minecraft 1.8 server (CraftBukkit v1_8_R3): it loads each plugin jar in
// ./plugins with a class loader of its own and reads console lines, which stand for the server
// console and the players' game clients. See README.md for the lines.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer {

	public final PrintStream out;
	public final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	public final Map<String, World> worlds = new HashMap<String, World>();
	public final Set<String> ops = new HashSet<String>();
	public final Map<String, Command> commands = new HashMap<String, Command>();
	public PluginManager pluginManager;
	private BukkitScheduler scheduler;
	private final List<File> plugins;
	private final List<Sign> signs = new ArrayList<Sign>();

	/** Starts a server that prints to out and loads these plugin jars (or class folders). */
	public CraftServer(PrintStream out, List<File> plugins) {
		this.out = out;
		this.plugins = plugins;
		Bukkit.server = this;
		worlds.put("world", new World("world"));
		reload();
	}

	public static void main(String[] args) throws IOException {
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		CraftServer server = new CraftServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"),
				jars == null ? new ArrayList<File>() : Arrays.asList(jars));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.line(line);
		}
	}

	/** As /reload: the old plugins' listeners, tasks and commands stop; the plugins load anew and enable. */
	public void reload() {
		// The old plugins are dropped without onDisable in this stub, unlike CraftBukkit's reload,
		// which disables each plugin before loading them again.
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		commands.clear();
		List<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
		for (File plugin : plugins) {
			try {
				loaded.add(JavaPlugin.load(plugin));
			} catch (Exception e) {
				out.println("Could not load " + plugin);
				e.printStackTrace(out);
			}
		}
		for (JavaPlugin plugin : loaded) {
			try {
				plugin.onEnable();
			} catch (RuntimeException e) {
				e.printStackTrace(out);
			}
		}
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * A fixed point in "world" in this stub, unlike CraftBukkit, where each world keeps its own
	 * spawn location.
	 */
	public Location spawn() {
		return new Location(worlds.get("world"), 0.5, 64, 0.5, 0, 0);
	}

	/** Runs a typed command ("oitcffa join") for the sender; false when no such command exists. */
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			out.println("Unhandled exception executing command '" + commandLine + "'");
			e.printStackTrace(out);
		}
		return true;
	}

	private CraftPlayer player(String name) {
		CraftPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** One console line; what each does is listed in README.md. */
	public void line(String line) {
		String[] a = line.trim().split(" +");
		try {
			switch (a[0]) {
			case "":
				break;
			case "join":
				players.put(a[1], new CraftPlayer(a[1], spawn()));
				pluginManager.callEvent(new PlayerJoinEvent(players.get(a[1])));
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(player(a[1])));
				players.remove(a[1]);
				break;
			case "op":
				ops.add(a[1]);
				break;
			case "chat":
				String text = line.trim().split(" +", 3)[2];
				if (text.startsWith("/")) {
					dispatch(player(a[1]), text.substring(1));
				} else {
					Bukkit.broadcastMessage("<" + a[1] + "> " + text);
				}
				break;
			case "move":
				World world = worlds.computeIfAbsent(a[2], World::new);
				player(a[1]).teleport(new Location(world, Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]),
						Float.parseFloat(a[6]), Float.parseFloat(a[7])));
				break;
			case "use":
				player(a[1]).use(Integer.parseInt(a[2]));
				break;
			case "click":
				player(a[1]).click(Integer.parseInt(a[2]));
				break;
			case "sign":
				String[] lines = player(a[1]).sign(a[2], a[3]);
				signs.add(new Sign(lines));
				out.println("sign " + signs.size() + ": " + String.join(" | ", lines));
				break;
			case "tap":
				player(a[1]).tap(signs.get(Integer.parseInt(a[2]) - 1));
				break;
			case "shoot":
				player(a[1]).shoot(player(a[2]));
				break;
			case "break":
			case "place":
			case "drop":
				player(a[1]).act(a[0]);
				break;
			case "tick":
				for (int i = Integer.parseInt(a[1]); i > 0; i--) {
					scheduler.tick();
				}
				break;
			case "look":
				player(a[1]).look();
				break;
			case "reload":
				reload();
				break;
			default:
				dispatch(Bukkit.getConsoleSender(), line);
			}
		} catch (RuntimeException e) {
			e.printStackTrace(out);
		}
	}
}
