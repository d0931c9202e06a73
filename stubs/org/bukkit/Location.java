/* Stand-in for the server API, not the real one. */
package org.bukkit;

public class Location {
	public float pitch;

	public Location(float pitch) {
		this.pitch = pitch;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}
}
