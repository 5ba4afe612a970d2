// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {

	String displayName;
	DisplaySlot slot;
	final Map<String, Integer> scores = new HashMap<String, Integer>();

	Objective(String name) {
		displayName = name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}
}
