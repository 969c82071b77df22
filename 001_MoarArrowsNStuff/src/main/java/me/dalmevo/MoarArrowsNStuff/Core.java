/*
 * Gives players three arrow effects, each switched on per player name and paid for with one
 * inventory item per use. Two ProjectileHitEvent handlers cover exploding and lightning arrows,
 * and an EntityDamageByEntityEvent handler covers poison darts. The handlers only read the three
 * name sets. The toggle methods at the bottom are the only code here that changes those sets, and
 * MoarArrows calls them from its commands.
 */
package me.dalmevo.MoarArrowsNStuff;

import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Core implements Listener {

	/**
	 * Exploding arrow: this runs for every landing projectile, but acts only on arrows shot by a
	 * player whose name is in players.
	 */
	@EventHandler
	public void onHit(ProjectileHitEvent Event) {
		if (Event.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) Event.getEntity();

			if (arrow.getShooter() instanceof Player) {
				Player player = (Player) arrow.getShooter();
				if(players.contains(player.getName())){
				// removeItem returns the items that could not be removed
				HashMap<Integer, ItemStack> not = player.getInventory().removeItem(
						new ItemStack(Material.TNT, 1));
				// An empty leftover map means one TNT was actually taken, so the explosion happens
				// only after payment. With one TNT in the inventory, the first hit explodes and
				// the second only sends the message.
				if (not.isEmpty()) {

					Location location = Event.getEntity().getLocation();

					// Power 3 at the arrow's landing spot, and false means the explosion starts no
					// fire.
					location.getWorld().createExplosion(location, 3, false);
				} else {
					player.sendMessage(ChatColor.RED
							+ "You need more tnt to use exploding Arrows!!!");
				}
			}
			}
		}
		}
	
	//////////////////////////////////////////// LIGHTNING ARROW

	@EventHandler
	public void onHit1(ProjectileHitEvent Event) {

		// Lightning arrow: same arrow and shooter checks as onHit, but gated by players2 and paid
		// with one blaze rod.
		if (Event.getEntity() instanceof Arrow) {

			Arrow arrow = (Arrow) Event.getEntity();

			if (arrow.getShooter() instanceof Player) {

				Player player = (Player) arrow.getShooter();
				// players2 is separate from players, so a player in both sets pays a TNT and a
				// blaze rod on the same hit and gets both effects.
				if(players2.contains(player.getName())){
				HashMap<Integer, ItemStack> not = player.getInventory().removeItem(
						new ItemStack(Material.BLAZE_ROD,
								1));

				if (not.isEmpty()) {

					Location location = Event.getEntity().getLocation();

					arrow.getWorld().strikeLightning(location);
				} else {

					player.sendMessage(ChatColor.BLUE
							+ "You need more Blaze Rods to use Lightning Arrows");
				}
			}
		}

	}
    }
    //////////////////////////////End of Lightning Arrow

    ///////////////////////////////////////POISON DART
	@EventHandler
	public void onHit2(EntityDamageByEntityEvent Event) {
		// Poison dart fires on damage rather than on landing, so a miss costs nothing.
		if (Event.getDamager() instanceof Arrow) {
			Arrow arrow = (Arrow) Event.getDamager();

			if (arrow.getShooter() instanceof Player) {
				Player player = (Player) arrow.getShooter();
				if (players3.contains(player.getName())) {
					HashMap<Integer, ItemStack> not = player.getInventory().removeItem(
							new ItemStack(Material.SPIDER_EYE, 1));
					if (not.isEmpty()) {
						// The spider eye is already removed before this check, so hitting a
						// non-living entity still costs an eye. Duration 200 ticks is about ten
						// seconds at 20 ticks per second, and amplifier 0 gives poison level I.
						if(Event.getEntity() instanceof LivingEntity){
						((LivingEntity)Event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 0));
						}
					} else {
						
						player.sendMessage(ChatColor.GREEN + "You need more Spider Eyes to use poison Darts!");

					}
				}
			}
		
		}

	}
    ////////////////////////////////End POISON DART
	@EventHandler
	public void playerJoinEvent(PlayerJoinEvent Event){
		// Every joining player gets this notice, whatever their toggle state.
		Event.getPlayer().sendMessage(ChatColor.BLUE + "Moar Arrows 'N' stuff v0.5 " + 
		ChatColor.RED + "Is an experimental project, There may be some bugs!");
	}
	
	////////////////////////////////Toggle
    public HashSet<String> players = new HashSet<String>();

    /**
     * Reports whether exploding arrows are on for this name; the result equals
     * players.contains(playername).
     */
    public boolean playerEnabled(String playername){
    	if(players.contains(playername)){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Flips membership, so calling it twice with the same name restores the original state.
     */
    public void toggleState(String playername){
    	if(players.contains(playername)){
    		players.remove(playername);
    	}else{
    		players.add(playername);
    	}
    }
    ////////////////////////////////////////////////////end
    
    ////////////////////////////////Toggle
    public HashSet<String> players2 = new HashSet<String>();

    /**
     * Lightning counterpart of playerEnabled, reading players2.
     */
    public boolean playerEnabled1(String playername){
    	if(players2.contains(playername)){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Flips the name's lightning-arrow state in players2.
     */
    public void toggleState1(String playername){
    	if(players2.contains(playername)){
    		players2.remove(playername);
    	}else{
    		players2.add(playername);
    	}
    }
    ////////////////////////////////////////////////////end
   
    /////////////////////////////////////////toggle2
    public HashSet<String> players3 = new HashSet<String>();

    /**
     * Poison counterpart, reading players3.
     */
    public boolean playerEnabled2(String playername){
    	if(players3.contains(playername)){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Flips the name's poison-dart state in players3.
     */
    public void toggleState2(String playername){
    	if(players3.contains(playername)){
    		players3.remove(playername);
    	}else{
    		players3.add(playername);
    	}
    }
  //////////////////////////////////////end Toggle2
    
    
}
