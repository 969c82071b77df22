// Stand-in for a Minecraft world: prints what happens in it.
package org.bukkit;

import java.io.PrintStream;

public class World {
	public final PrintStream out;

	public World(PrintStream out) {
		this.out = out;
	}

	public void createExplosion(Location location, float power, boolean setFire) {
		out.println("explosion at " + location + ", power " + power + ", fire " + setFire);
	}

	public void strikeLightning(Location location) {
		out.println("lightning at " + location);
	}
}
