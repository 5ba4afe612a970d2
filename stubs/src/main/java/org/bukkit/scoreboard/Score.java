// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.scoreboard;

public interface Score {

	void setScore(int score);
}
