// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on server ticks. */
public class BukkitScheduler {

	/** Each task's next tick and its period (0: once). */
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private long tick;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		schedule(task, delay, 0);
	}

	void schedule(Runnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay, period});
	}

	public Set<Runnable> getPendingTasks() {
		return tasks.keySet();
	}

	public void tick() {
		tick++;
		for (Entry<Runnable, long[]> task : new ArrayList<Entry<Runnable, long[]>>(tasks.entrySet())) {
			long[] when = task.getValue();
			if (when[0] > tick) {
				continue;
			}
			if (when[1] > 0) {
				when[0] += when[1];
			} else {
				tasks.remove(task.getKey());
			}
			try {
				task.getKey().run();
			} catch (RuntimeException e) {
				e.printStackTrace(Bukkit.getServer().out);
			}
		}
	}
}
