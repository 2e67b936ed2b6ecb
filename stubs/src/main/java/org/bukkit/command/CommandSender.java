// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);
}
