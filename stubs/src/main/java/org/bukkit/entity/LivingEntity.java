// Stand-in for Bukkit's living entity: a mob or player that can take potion effects.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	public LivingEntity(String name, Location location) {
		super(name, location);
	}

	public void addPotionEffect(PotionEffect effect) {
		getWorld().out.println(getName() + " gets " + effect);
	}
}
