// Stand-in for Bukkit's plug-in: what the server calls on a loaded plug-in.
package org.bukkit.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface Plugin {
	void onEnable();

	void onDisable();

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
