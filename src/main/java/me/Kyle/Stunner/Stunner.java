/*
 * Lets a player holding a configured item stun another player on a melee hit, applying slowness,
 * blindness and nausea and forcing the victim's view straight down. Player-versus-player damage
 * passes through checks on three name lists. A successful stun adds names to those lists and
 * schedules two delayed tasks that later remove them. A move listener keeps stunned players
 * looking down, and settings are read from the plugin config, written with zero values on first
 * enable.
 */
package me.Kyle.Stunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Stunner extends JavaPlugin implements Listener {
	File configfile;
	FileConfiguration config;
	
	public void onEnable() {
	    getServer().getPluginManager().registerEvents(this, this);
	    configfile = new File(getDataFolder(), "config.yml");
	    config = YamlConfiguration.loadConfiguration(configfile);
	    // When no Settings section exists, all three keys are created as 0 and saved, so an
	    // unedited config gives 0-second stuns and no cooldown.
	    if(getConfig().get("Settings") == null) {
	    	getConfig().set("Settings.itemid", 0);
	    	getConfig().set("Settings.time", 0);
	    	getConfig().set("Settings.cooldown", 0);
	    	this.saveConfig();
	    }
	}
	
	public void onDisable() {
		
	}
	
	/**
	 * Names of victims currently stunned; the move listener reads this list, and the shorter
	 * delayed task clears it after time * 21 ticks.
	 */
	List<String> Stunned = new ArrayList<String>();
	/**
	 * Names of victims who cannot be stunned again until the cooldown task runs.
	 */
	List<String> Cooldown = new ArrayList<String>();
	/**
	 * Names of damagers who cannot stun again until that same cooldown task runs.
	 */
	List<String> Stunners = new ArrayList<String>();
	
	/**
	 * ignoreCancelled skips hits already cancelled by other listeners, and HIGHEST makes this
	 * handler run late.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void OnDamage(EntityDamageByEntityEvent event) {
	      if (event.getDamager() instanceof Player && event.getEntity() instanceof Player) {
	        final Player damager = (Player)event.getDamager();
	        final Player victim = (Player)event.getEntity();
	        ItemStack itemInHand = damager.getInventory().getItemInHand();
	        int time = getConfig().getInt("Settings.time");
	        int cooldown = getConfig().getInt("Settings.cooldown");
	        // Hits made with any other item type return here and are left unchanged.
	        if (itemInHand.getTypeId() == getConfig().getInt("Settings.itemid")) {
	          if (!this.Cooldown.contains(victim.getName())) {
	            if (this.Stunned.contains(victim.getName()) == false) {
	              if(this.Stunners.contains(damager.getName()) == false) {
	                // Zero-damage hits and damagers without the permission get no stun, and the
	                // event is not cancelled.
	                if ((damager.hasPermission("stunner.stun")) && (event.getDamage() != 0)) {
	                  victim.sendMessage(ChatColor.AQUA + "[Stunner]" + ChatColor.BLUE + "You have been stunned by " + ChatColor.AQUA + damager.getName() + ChatColor.BLUE + " for " + ChatColor.AQUA + time + ChatColor.BLUE + " seconds!");
	                  damager.sendMessage(ChatColor.AQUA + "[Stunner]" + ChatColor.BLUE + "You have stunned " + ChatColor.DARK_AQUA + victim.getName());
	                  victim.getWorld().playEffect(victim.getLocation(), Effect.SMOKE, 2, 8);
	                  victim.getWorld().playEffect(victim.getLocation(), Effect.SMOKE, 4, 16);
	                  victim.getWorld().playEffect(victim.getLocation(), Effect.SMOKE, 8, 32);
	                  victim.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, time * 21, 3));
	                  victim.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, time * 21, 1));
	                  victim.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, time * 21, 1));
	                  // Force the stunned player to look straight down
	                  Location loc = victim.getLocation();
	                  loc.setPitch(90.0F);
	                  victim.teleport(loc);
	                  // Effect length is time * 21 ticks; for example, time 5 gives 105 ticks.
	                  this.Cooldown.add(victim.getName());
	                  this.Stunned.add(victim.getName());
	                  this.Stunners.add(damager.getName());
	                  // After cooldown * 21 ticks (cooldown 10 gives 210), this task frees both
	                  // the victim and the damager on the server thread.
	                  getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
	                  {
	                    public void run() {
	                      Stunner.this.Cooldown.remove(victim.getName());
	                      Stunner.this.Stunners.remove(damager.getName());
	                    }
	                  }, cooldown * 21L);
	                  // If time is longer than cooldown, the victim stays in Stunned after the
	                  // cooldown ends and is still protected by the check above.
	                  getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
	                  {
	                    public void run() {
	                      Stunner.this.Stunned.remove(victim.getName());
	                    }
	                  }, time * 21L);
	                }
	              } else {
	            	// While the damager waits out a cooldown, hits made with the stun item are
	            	// cancelled entirely and deal no damage.
	            	event.setCancelled(true);  
	              }
	            } else {
	              // A victim who is already stunned takes no damage from the stun item.
	              event.setCancelled(true);
	            }
	          } else {
	            // A victim still on cooldown takes no damage from the stun item.
	            event.setCancelled(true);
	          }
	        }
	      }
	    }

	    /**
	     * ignoreCancelled is false, so this runs even for moves that other plugins cancelled.
	     */
	    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = false)
	    public void freezePlayers(PlayerMoveEvent event) 
	    {
	        // Each move resets a stunned player's pitch to 90 and leaves yaw and position as they
	        // are.
	        if (Stunned.contains(event.getPlayer().getName()))
	        {
	        	Player player = event.getPlayer();
	        	Location loc = player.getLocation();
	        	loc.setPitch(90.0F);
	        	player.teleport(loc);
	        }
	    }
}
