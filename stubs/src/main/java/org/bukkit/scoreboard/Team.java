// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;

public class Team {

	String prefix = "";
	String suffix = "";
	final Set<String> entries = new HashSet<String>();

	public void addPlayer(OfflinePlayer player) {
		entries.add(player.getName());
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
