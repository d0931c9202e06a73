/* Stand-in for the server API, not the real one. */
package org.bukkit;

public class World {
	public static final World world = new World();

	public void playEffect(Location location, Effect effect, int data, int radius) {
		System.out.println("world plays " + effect + " " + data + " " + radius);
	}
}
