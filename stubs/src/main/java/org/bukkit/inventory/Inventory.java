// Stand-in for Bukkit's player inventory: counts items by material.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class Inventory {
	private final Map<Material, Integer> counts = new EnumMap<>(Material.class);

	/**
	 * Every item fits here, with no slot or stack limit; Bukkit's addItem returns what did not
	 * fit.
	 */
	public void addItem(ItemStack item) {
		counts.merge(item.getType(), item.getAmount(), Integer::sum);
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int have = counts.getOrDefault(items[i].getType(), 0);
			int taken = Math.min(have, items[i].getAmount());
			counts.put(items[i].getType(), have - taken);
			if (taken < items[i].getAmount()) {
				left.put(i, new ItemStack(items[i].getType(), items[i].getAmount() - taken));
			}
		}
		return left;
	}
}
