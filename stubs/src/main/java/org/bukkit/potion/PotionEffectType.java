// Stand-in for Bukkit's potion effect types: those that the plug-ins use.
package org.bukkit.potion;

public enum PotionEffectType {
	POISON
}
