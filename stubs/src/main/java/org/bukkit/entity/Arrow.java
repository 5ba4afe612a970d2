// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.entity;

public class Arrow implements Entity {

	private final Player shooter;

	public Arrow(Player shooter) {
		this.shooter = shooter;
	}

	public Player getShooter() {
		return shooter;
	}
}
