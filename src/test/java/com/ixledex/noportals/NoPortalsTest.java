/*
 * Runs the stubbed server end to end: each test feeds console lines through System.in, captures
 * System.out and compares the printed results of portal events and noportals subcommands.
 * Server.main starts the plugin named in plugin.yml, so the tests drive the real plugin through
 * the stubs.
 */
package com.ixledex.noportals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class NoPortalsTest {
	private static String run(String input, String... permissions) throws Exception {
		// Removing the saved config makes each run start from the jar's config.yml, not one left
		// behind by an earlier test.
		new File("plugins/NoPortals/config.yml").delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		// With no arguments the console holds every permission; otherwise it holds only the listed
		// ones.
		Server.main(permissions);
		return out.toString();
	}

	@Test
	public void blocksPortalsWhereConfigured() throws Exception {
		assertEquals("Portal cancelled.\nPortal created.\nPortal created.\nNoPortals disabled.\nPortal created.\nNoPortals reloaded.\nPortal cancelled.\n/noportals reload|enable|disable\n",
				run("portal world_nether\nportal world END_PLATFORM\nportal world_the_end\nnoportals disable\nportal world_nether\nnoportals reload\nportal world_nether\nnoportals enable now\n"));
	}

	@Test
	public void refusesSubcommandsWithoutPermission() throws Exception {
		// Only noportals.enable is granted, so enable succeeds while disable prints a message
		// starting with the red colour code.
		assertTrue(run("noportals enable\nnoportals disable\n", "noportals.enable").matches("NoPortals enabled.\n\u00a7cI'm sorry, .*\n"));
	}
}
