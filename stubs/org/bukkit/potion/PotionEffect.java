/* Stand-in for the server API, not the real one. */
package org.bukkit.potion;

public class PotionEffect {
	final PotionEffectType type;
	final int duration;
	final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public String toString() {
		return type + " for " + duration + " ticks, amplifier " + amplifier;
	}
}
