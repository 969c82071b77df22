/*
 * Plugin entry point that creates one Core listener on enable and maps three player commands onto
 * Core's toggle methods. It answers each toggle with a coloured chat message.
 */
package me.dalmevo.MoarArrowsNStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MoarArrows extends JavaPlugin implements Listener{
	
	/**
	 * Stays null until onEnable runs, so onCommand depends on onEnable having run first.
	 */
	private Core core=null;
	

	@Override
	public void onEnable(){
		
		getServer().getLogger().info("Moar Arrows N stuff has been enabled");
		core = new Core();
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(core, this);
}
	@Override
	public void onDisable(){
		
		getServer().getLogger().info("Moar Arrows N stuff has been disabled!");
		
	}
	
	/////////////////////////////////////////////////////////commands

	
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args){
		
		// Senders that are not players, such as the console, get no toggle and no reply.
		if(sender instanceof Player){
			Player player=(Player)sender;
			// Command names match case-insensitively, so "xbtoggle" also works.
			if(cmd.getName().equalsIgnoreCase("XBtoggle")){
				core.toggleState(player.getName());
				player.sendMessage(ChatColor.RED + "Exploding Arrows have been toggled!");
			}
			if(cmd.getName().equalsIgnoreCase("lbtoggle")){
				core.toggleState1(player.getName());
				player.sendMessage(ChatColor.BLUE + "Lightning Arrows have been toggled!");
			}
			
		}
		
		// PoisonDart is checked apart from the other two commands but applies the same player-only
		// rule.
		if(cmd.getName().equalsIgnoreCase("PoisonDart")){
			if(sender instanceof Player){
				Player player=(Player)sender;
				core.toggleState2(player.getName());
				player.sendMessage(ChatColor.GREEN + "Poison Darts have been toggled!");
			}
		}
		// Returning true for every command means Bukkit never shows a usage message, even for
		// unhandled senders.
		return true;
	}
}
