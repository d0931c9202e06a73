/* Stand-in for the server API, not the real one. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player {
	final String name;
	final boolean op;
	public Location location = new Location(0);
	public ItemStack itemInHand = new ItemStack(0);

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public Player getInventory() {
		return this;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	/**
	 * Ignores the permission name and returns whether the player joined as op, unlike Bukkit's
	 * check of each permission.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(name + " reads: " + message);
	}

	public World getWorld() {
		return World.world;
	}

	public Location getLocation() {
		return new Location(location.pitch);
	}

	public void addPotionEffect(PotionEffect effect) {
		System.out.println(name + " gets " + effect);
	}

	public void teleport(Location location) {
		this.location = location;
		System.out.println(name + " is teleported, pitch " + location.pitch);
	}
}
