// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit.event;

public interface Listener {
}
