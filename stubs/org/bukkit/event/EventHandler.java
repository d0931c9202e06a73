/* Stand-in for the server API, not the real one. */
package org.bukkit.event;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler {
	EventPriority priority();

	boolean ignoreCancelled();
}
