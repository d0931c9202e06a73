/* Stand-in for the server API, not the real one. */
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW, BLINDNESS, CONFUSION
}
