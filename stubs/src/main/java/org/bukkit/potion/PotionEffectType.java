// Stand-in for the Bukkit API (1.12 era), written from what the plug-in calls.
package org.bukkit.potion;

public enum PotionEffectType {
	NIGHT_VISION
}
