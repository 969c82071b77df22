// Stand-in for a Minecraft server: loads one plug-in by its plugin.yml and plays console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager();

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		play(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }), System.in, System.out);
	}

	public static void play(ClassLoader loader, InputStream in, PrintStream out) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		server.logger.setUseParentHandlers(false);
		// Log records print as the bare message, without the time and level a Bukkit server's
		// console adds.
		server.logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		@SuppressWarnings("unchecked")
		Map<String, ?> commands = (Map<String, ?>) description.get("commands");
		Plugin plugin = (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		World world = new World(out);
		Location spawn = new Location(world, 0, 64, 0);
		Map<String, LivingEntity> entities = new HashMap<>();
		CommandSender console = message -> out.println("to console: " + message);
		plugin.onEnable();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		for (String line; (line = reader.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			if (words[0].equals("join")) {
				Player player = new Player(words[1], spawn);
				entities.put(words[1], player);
				server.pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("give")) {
				((Player) entities.get(words[1])).getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
			} else if (words[0].equals("shoot") && words.length == 5) {
				Location block = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				server.pluginManager.callEvent(new ProjectileHitEvent(new Arrow(block, entities.get(words[1]))));
			} else if (words[0].equals("shoot")) {
				LivingEntity target = entities.computeIfAbsent(words[2], name -> new LivingEntity(name, spawn));
				Arrow arrow = new Arrow(target.getLocation(), entities.get(words[1]));
				server.pluginManager.callEvent(new ProjectileHitEvent(arrow));
				server.pluginManager.callEvent(new EntityDamageByEntityEvent(arrow, target));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? console : (Player) entities.get(words[0]);
				String label = words[1].substring(1);
				String name = commands.keySet().stream().filter(label::equalsIgnoreCase).findFirst().orElse(null);
				if (name == null) {
					sender.sendMessage("Unknown command. Type \"/help\" for help.");
				} else {
					// The return value of onCommand is ignored here, whereas Bukkit sends the
					// command's usage text to the sender when it is false.
					plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 2, words.length));
				}
			}
		}
		plugin.onDisable();
	}
}
