/*
 * Runs an older plug-in build through Server.play and checks its output. That build has no
 * poison-dart command, and its exploding and lightning arrows need no items. Each toggle command
 * flips that type on or off for the player.
 */
package me.dalmevo.MoarArrowsNStuff;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class MoarArrowsTest {
	private static String play(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server.play(MoarArrowsTest.class.getClassLoader(), new ByteArrayInputStream(lines.getBytes(UTF_8)), new PrintStream(out, true, UTF_8));
		return out.toString(UTF_8);
	}

	@Test
	public void greetsJoiningPlayerAndKnowsNoPoisonDart() throws Exception {
		assertEquals("Moar Arrows has been enabled\n"
				+ "to Steve: §9Moar Arrows 'N' stuff 0.3 §cIs an experimental project, There may be some bugs!\n"
				+ "to Steve: Unknown command. Type \"/help\" for help.\n"
				+ "Moar Arrows has been disabled!\n", play("join Steve\nSteve /PoisonDart"));
	}

	@Test
	public void explodingArrowNeedsNoItem() throws Exception {
		// With no TNT given, the explosion is expected to happen anyway.
		assertTrue(play("join Steve\nSteve /XBtoggle\nshoot Steve 1 64 2").contains("toggled!\nexplosion at 1.0 64.0 2.0, power 3.0, fire false\n"));
	}

	@Test
	public void lightningArrowNeedsNoItem() throws Exception {
		assertTrue(play("join Steve\nSteve /lbtoggle\nshoot Steve 1 64 2").contains("toggled!\nlightning at 1.0 64.0 2.0\n"));
	}

	@Test
	public void secondToggleTurnsArrowsOff() throws Exception {
		String output = play("join Steve\nSteve /XBtoggle\nSteve /lbtoggle\nSteve /XBtoggle\nSteve /lbtoggle\nshoot Steve 1 64 2");
		// Both types go on and then off, so the shot prints nothing and the output ends with the
		// second lightning toggle message and the disable log.
		assertTrue(output.endsWith("Lightning Arrows have been toggled!\nMoar Arrows has been disabled!\n"));
	}
}
