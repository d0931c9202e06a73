/* Stand-in for the server API, not the real one. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageByEntityEvent {
	final Player damager;
	final Player entity;
	/**
	 * Damage is fixed here, while Bukkit's event also has setDamage.
	 */
	final double damage;
	public boolean cancelled;

	public EntityDamageByEntityEvent(Player damager, Player entity, double damage) {
		this.damager = damager;
		this.entity = entity;
		this.damage = damage;
	}

	public Player getDamager() {
		return damager;
	}

	public Player getEntity() {
		return entity;
	}

	public double getDamage() {
		return damage;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
