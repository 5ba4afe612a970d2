// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map.Entry;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<Objective>();
	private final List<Team> teams = new ArrayList<Team>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective(name);
		objectives.add(objective);
		return objective;
	}

	public Team registerNewTeam(String name) {
		Team team = new Team();
		teams.add(team);
		return team;
	}

	/**
	 * What a client shows in the slot: the objective's title, then its entries from the highest
	 * score down, each as its team's prefix + entry + suffix.
	 */
	public List<String> show(DisplaySlot slot) {
		List<String> lines = new ArrayList<String>();
		for (Objective objective : objectives) {
			if (objective.slot != slot) {
				continue;
			}
			lines.add(objective.displayName);
			List<Entry<String, Integer>> scores = new ArrayList<Entry<String, Integer>>(objective.scores.entrySet());
			scores.sort(Collections.reverseOrder(Entry.comparingByValue()));
			for (Entry<String, Integer> score : scores) {
				String line = score.getKey();
				for (Team team : teams) {
					if (team.entries.contains(line)) {
						line = team.prefix + line + team.suffix;
					}
				}
				lines.add(line);
			}
		}
		return lines;
	}
}
