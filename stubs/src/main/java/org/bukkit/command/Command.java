// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
