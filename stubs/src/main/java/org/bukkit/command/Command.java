// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.command;

public class Command {

	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; with none set, or when it returns false, the sender gets the usage text. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (executor == null || !executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage);
		}
	}
}
