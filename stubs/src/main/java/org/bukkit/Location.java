// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	@Override
	public String toString() {
		return x + ", " + y + ", " + z + " in " + world.getName();
	}
}
