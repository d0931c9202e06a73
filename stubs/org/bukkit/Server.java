/* Stand-in for the game server, not the real one: runs the plugin that plugin.yml names. */
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new HashMap<>();
	final Map<Method, Listener> handlers = new HashMap<>();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	long now;

	/**
	 * Returns the server itself, unlike Bukkit, where the plugin manager and the scheduler are
	 * separate objects.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		tasks.put(task, now + ticks);
	}

	void fire(Object event) throws Exception {
		// Handlers run in HashMap order, even on events already cancelled, whereas Bukkit orders
		// them by priority and skips cancelled events for handlers marked ignoreCancelled.
		for (Method method : handlers.keySet()) {
			if (method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(handlers.get(method), event);
			}
		}
	}

	Player player(String name) {
		return Objects.requireNonNull(players.get(name), "unknown player " + name);
	}

	void run(String... words) throws Exception {
		switch (words[0]) {
		case "join":
			players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op")));
			break;
		case "hold":
			player(words[1]).itemInHand = new ItemStack(Integer.parseInt(words[2]));
			break;
		case "hit":
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player(words[1]), player(words[2]), Double.parseDouble(words[3]));
			fire(hit);
			System.out.println(hit.cancelled ? "hit cancelled" : words[2] + " takes " + hit.getDamage() + " damage");
			break;
		case "turn":
			Player player = player(words[1]);
			player.location = new Location(Float.parseFloat(words[2]));
			fire(new PlayerMoveEvent(player));
			System.out.println(words[1] + " looks at pitch " + player.location.pitch);
			break;
		case "wait":
			for (long end = now + Long.parseLong(words[1]); now < end;) {
				now++;
				for (Runnable task : new ArrayList<>(tasks.keySet())) {
					if (tasks.get(task) <= now) {
						tasks.remove(task);
						task.run();
					}
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", description.get("name"));
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			try {
				server.run(input.nextLine().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
	}
}
