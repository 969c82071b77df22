/*
 * Drives the plug-in through Server.play with scripted lines (join, give, player or console
 * commands, shoot) and checks what it prints. The tests expect three arrow types, exploding,
 * lightning and poison dart, each switched on and off per player by its own command. Each hit
 * should use up one item per active type: TNT, a blaze rod or a spider eye. Once that item runs
 * out, the player gets a coloured refusal instead of the effect. Exploding and lightning effects
 * follow ProjectileHitEvent at the hit location, while the poison effect follows
 * EntityDamageByEntityEvent.
 */
package me.dalmevo.MoarArrowsNStuff;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class MoarArrowsTest {
	/**
	 * One copy turns all three of Steve's types on; a second copy turns them off again, which the
	 * per-player test relies on.
	 */
	private static final String TOGGLES = "Steve /XBtoggle\nSteve /lbtoggle\nSteve /PoisonDart\n";

	private static String play(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server.play(MoarArrowsTest.class.getClassLoader(), new ByteArrayInputStream(lines.getBytes(UTF_8)), new PrintStream(out, true, UTF_8));
		return out.toString(UTF_8);
	}

	/**
	 * Fails with the offending text as message unless it occurs exactly once: indexOf equals
	 * lastIndexOf only for a single match, and contains rules out both being -1.
	 */
	private static void once(String output, String... parts) {
		for (String part : parts) {
			assertTrue(part, output.contains(part) && output.indexOf(part) == output.lastIndexOf(part));
		}
	}

	@Test
	public void greetsJoiningPlayer() throws Exception {
		assertEquals("Moar Arrows N stuff has been enabled\n"
				+ "to Steve: §9Moar Arrows 'N' stuff v0.5 §cIs an experimental project, There may be some bugs!\n"
				+ "Moar Arrows N stuff has been disabled!\n", play("join Steve"));
	}

	@Test
	public void explodingArrowCostsTnt() throws Exception {
		// One TNT pays for the first hit only, so the first shot explodes at block 1 64 2 and the
		// second gets the refusal.
		assertTrue(play("join Steve\ngive Steve TNT 1\nSteve /XBtoggle\nshoot Steve 1 64 2\nshoot Steve 1 64 2").contains("toggled!\n"
				+ "explosion at 1.0 64.0 2.0, power 3.0, fire false\nto Steve: §cYou need more tnt to use exploding Arrows!!!\n"));
	}

	@Test
	public void lightningArrowCostsBlazeRod() throws Exception {
		assertTrue(play("join Steve\ngive Steve BLAZE_ROD 1\nSteve /lbtoggle\nshoot Steve 1 64 2\nshoot Steve 1 64 2").contains("toggled!\n"
				+ "lightning at 1.0 64.0 2.0\nto Steve: §9You need more Blaze Rods to use Lightning Arrows\n"));
	}

	@Test
	public void poisonDartCostsSpiderEye() throws Exception {
		assertTrue(play("join Steve\ngive Steve SPIDER_EYE 1\nSteve /PoisonDart\nshoot Steve Zombie\nshoot Steve Zombie").contains("toggled!\n"
				+ "Zombie gets POISON for 200 ticks at amplifier 0\nto Steve: §aYou need more Spider Eyes to use poison Darts!\n"));
	}

	@Test
	public void togglesFlipPerPlayerAndAllTypesShareOneArrow() throws Exception {
		// Steve turns his types on and off again, and Alex has exploding arrows on but no TNT, so
		// the first two shots give only Alex's refusal. The third TOGGLES turns Steve's types back
		// on, so his next arrow fires all three effects and uses one of each item. His last shot
		// then gets three refusals, which makes every expected text appear exactly once.
		String output = play("join Steve\njoin Alex\ngive Steve TNT 1\ngive Steve BLAZE_ROD 1\ngive Steve SPIDER_EYE 1\n" + TOGGLES + TOGGLES
				+ "Alex /XBtoggle\nshoot Steve Zombie\nshoot Alex Zombie\n" + TOGGLES + "shoot Steve Zombie\nshoot Steve Zombie");
		once(output, "explosion at", "lightning at", "Zombie gets POISON", "to Alex: §cYou need more tnt", "to Steve: §cYou need more tnt",
				"to Steve: §9You need more Blaze Rods", "to Steve: §aYou need more Spider Eyes");
	}

	@Test
	public void consoleCommandsChangeNothing() throws Exception {
		String shot = "join Steve\ngive Steve TNT 1\nshoot Steve Zombie";
		// Each play starts a new server, so equal output means console toggles printed nothing and
		// left Steve's TNT unused.
		assertEquals(play(shot), play("console /XBtoggle\nconsole /lbtoggle\nconsole /PoisonDart\n" + shot));
	}

	@Test
	public void otherShotsDoNothingAndDartsOnNonLivingCostAnEye() throws Exception {
		// The server from this play stays in Bukkit.server with the plug-in's listeners still
		// registered, so the events below reach them; the test expects Steve's toggles to apply to
		// the new Player named Steve.
		play("join Steve\n" + TOGGLES);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Location location = new Location(new World(new PrintStream(out, true, UTF_8)), 1, 64, 2);
		Player steve = new Player("Steve", location);
		steve.getInventory().addItem(new ItemStack(Material.SPIDER_EYE, 1));
		// A snowball and an arrow shot by a non-player should do nothing, not even a refusal for
		// Steve's missing TNT.
		Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(new Projectile("snowball", location, steve)));
		Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(new Arrow(location, new LivingEntity("Skeleton", location))));
		// An arrow hitting a non-living entity is expected to poison nothing yet use up Steve's
		// only spider eye, so the Zombie hit below gets the refusal.
		Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(new Arrow(location, steve), new Entity("boat", location)));
		Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(new Arrow(location, steve), new LivingEntity("Zombie", location)));
		assertEquals("to Steve: §aYou need more Spider Eyes to use poison Darts!\n", out.toString(UTF_8));
	}
}
