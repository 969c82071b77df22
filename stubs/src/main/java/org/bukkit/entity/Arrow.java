// Stand-in for Bukkit's arrow.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Projectile {
	public Arrow(Location location, LivingEntity shooter) {
		super("arrow", location, shooter);
	}
}
