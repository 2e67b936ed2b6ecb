// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_PLING, ENTITY_ENDERMEN_TELEPORT
}
