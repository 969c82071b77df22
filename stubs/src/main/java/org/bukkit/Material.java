// Stand-in for Bukkit's item materials: those that the plug-ins use.
package org.bukkit;

public enum Material {
	TNT, BLAZE_ROD, SPIDER_EYE
}
