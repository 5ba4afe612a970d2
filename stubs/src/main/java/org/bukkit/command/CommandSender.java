// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
