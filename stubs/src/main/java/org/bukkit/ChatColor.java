// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), BOLD('l'), WHITE('f'), RED('c'), GRAY('7'), YELLOW('e'), GREEN('a'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
