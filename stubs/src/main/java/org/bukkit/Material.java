// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit;

public enum Material {
	AIR(0), WOOD_AXE(271), SULPHUR(289), ARROW(262), FLINT(318);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
