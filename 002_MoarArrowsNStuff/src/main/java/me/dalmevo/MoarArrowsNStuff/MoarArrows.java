/*
 * Bukkit plugin that makes arrows shot by opted-in players explode or call lightning where they
 * land. Commands flip a player's name in one of two name sets, and two separate hit handlers check
 * those sets on every projectile hit. A player in both sets gets both effects from one arrow. The
 * sets live only in memory, so every toggle resets when the plugin reloads.
 */
package me.dalmevo.MoarArrowsNStuff;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MoarArrows extends JavaPlugin implements Listener{

    public void onEnable() {
      // Registers this object as its own listener; without it the toggles still change the sets
      // but no hit handler ever runs.
      Bukkit.getPluginManager().registerEvents(this, this);
        getServer().getLogger().info("Moar Arrows has been enabled");
      }
      public void onDisable() {
        getServer().getLogger().info("Moar Arrows has been disabled!");
      }
      @EventHandler
      public void onHit(ProjectileHitEvent Event) {
        // The shooter is checked to be a Player before the cast, so arrows from mobs or dispensers
        // are skipped rather than causing an error.
        if ((Event.getEntity() instanceof Arrow) && (Event.getEntity().getShooter() instanceof Player) && (this.players.contains(((Player)Event.getEntity().getShooter()).getName()))) {
          Location l = Event.getEntity().getLocation();
          // The false argument means the blast of power 3 sets no fire.
          l.getWorld().createExplosion(l, 3.0F, false);
        }
      }
    @EventHandler
      public void onHit1(ProjectileHitEvent Event) {
        if ((Event.getEntity() instanceof Arrow) && (Event.getEntity().getShooter() instanceof Player) && (this.players2.contains(((Player)Event.getEntity().getShooter()).getName()))) {
          Location l = Event.getEntity().getLocation();
          l.getWorld().strikeLightning(l);
        }
      }
      @EventHandler
    public void playerJoinEvent(PlayerJoinEvent Event)
    {
      Event.getPlayer().sendMessage(ChatColor.BLUE + "Moar Arrows 'N' stuff 0.3 " + ChatColor.RED + "Is an experimental project, There may be some bugs!");
    }
    /**
     * Each command name gets its own check, so exactly one branch runs. Non-player senders get no
     * reply, and returning true keeps Bukkit from printing the usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      if (sender instanceof Player) {
        Player player = (Player)sender;
        if (cmd.getName().equalsIgnoreCase("XBtoggle")) {
          toggleState(player.getName());
          player.sendMessage(ChatColor.RED+"Exploding Arrows have been toggled!");
        }
        if (cmd.getName().equalsIgnoreCase("lbtoggle")) {
            toggleState1(player.getName());
            player.sendMessage(ChatColor.BLUE+"Lightning Arrows have been toggled!");
          }
    }
      return true;
    }
     // Names of players with exploding arrows enabled
     public HashSet<String> players = new HashSet<>();
    public boolean playerEnabled(String playername)
    {
      if (players.contains(playername)) {
        return true;
      }
      return false;
    }
    /**
     * The toggle flips membership, so running the command twice restores the starting state.
     */
    public void toggleState(String playername)
    {
      if (players.contains(playername)) {
        players.remove(playername);
      }
      else {
        players.add(playername);
      }
    }
      // Names of players with lightning arrows enabled
      public HashSet<String> players2 = new HashSet<>();
      public boolean playerEnabled1(String playername)
      {
        if (players2.contains(playername)) {
          return true;
        }
        return false;
      }
      public void toggleState1(String playername)
      {
        if (players2.contains(playername)) {
          players2.remove(playername);
        } else {
          players2.add(playername);
        }
      }
}
