// Stand-in for Bukkit's player: has an inventory and receives chat messages.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends LivingEntity implements CommandSender {
	private final Inventory inventory = new Inventory();

	public Player(String name, Location location) {
		super(name, location);
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public void sendMessage(String message) {
		getWorld().out.println("to " + getName() + ": " + message);
	}
}
