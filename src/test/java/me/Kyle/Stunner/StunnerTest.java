/*
 * Runs the Stunner plugin end to end through the stub server. Each test writes a config.yml into a
 * temporary plugins folder, feeds console commands on standard input and captures what the server
 * prints. A fixed preamble joins Alice as op and Bob, puts item 280 in Alice's hand and has her
 * hit Bob for 4, so every test starts with that hit. Assertions filter the captured output line by
 * line and check the config file as it was saved after the run.
 */
package me.Kyle.Stunner;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class StunnerTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * System.out is restored in finally so a failing run still leaves the console intact. The
	 * config is read only after main has consumed all input, so the appended text shows whatever
	 * the plugin last saved.
	 */
	String start(String settings, String commands) throws Exception {
		File config = new File(plugins.newFolder("Stunner"), "config.yml");
		Files.write(config.toPath(), settings.getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream(("join Alice op\njoin Bob\nhold Alice 280\nhit Alice Bob 4\n" + commands).getBytes()));
		System.setOut(new PrintStream(out, true));
		try {
			Server.main(new String[] { plugins.getRoot().getPath() });
		} finally {
			System.setOut(console);
		}
		return out + new String(Files.readAllBytes(config.toPath()));
	}

	static String lines(String out, String part) {
		// Deletes every newline-terminated line with no match, so lines(out, "takes|cancelled")
		// keeps only the damage and cancellation reports.
		return out.replaceAll("(?m)^(?!.*(" + part + ")).*\n", "");
	}

	@Test
	public void enableWritesZeroSettingsThatAreRead() throws Exception {
		String out = start("", "hold Alice 0\nhit Alice Bob 4\n");
		assertTrue(out.contains("stunned by \u00a7bAlice\u00a79 for \u00a7b0\u00a79 seconds!"));
		assertTrue(out.endsWith("Settings: {itemid: 0, time: 0, cooldown: 0}\n"));
	}

	@Test
	public void stunKeepsSettingsAndStunsTheVictim() throws Exception {
		String out = start("Settings: {itemid: 280, time: 5, cooldown: 10}\n", "");
		assertTrue(out.contains("Alice reads: \u00a7b[Stunner]\u00a79You have stunned \u00a73Bob"));
		assertEquals(6, lines(out, "SMOKE|Bob gets .* for 105 ticks").split("\n").length);
		assertTrue(out.endsWith("pitch 90.0\nBob takes 4.0 damage\nSettings: {itemid: 280, time: 5, cooldown: 10}\n"));
	}

	@Test
	public void guardCancelsStunItemHitsUntilReleased() throws Exception {
		String out = start("Settings: {itemid: 280, time: 10, cooldown: 5}\n", "join Carol op\njoin Dave\nhit Alice Bob 4\nhit Alice Carol 4\nwait 105\n"
				+ "hit Alice Bob 4\nhold Dave 280\nhit Dave Carol 4\nhold Carol 1\nhit Carol Dave 4\nhold Carol 280\nhit Carol Dave 0\n");
		assertEquals("Bob takes 4.0 damage\nhit cancelled\nhit cancelled\nhit cancelled\n"
				+ "Carol takes 4.0 damage\nDave takes 4.0 damage\nDave takes 0.0 damage\n", lines(out, "takes|cancelled"));
		assertEquals(1, lines(out, "stunned by").split("\n").length);
	}

	@Test
	public void releaseFreesTheViewThenBothPlayers() throws Exception {
		String out = start("Settings: {itemid: 280, time: 5, cooldown: 10}\n", "turn Bob 0\nwait 105\nturn Bob 0\nhit Alice Bob 4\nwait 105\nhit Alice Bob 4\n");
		assertEquals("Bob looks at pitch 90.0\nBob looks at pitch 0.0\n", lines(out, "looks"));
		assertEquals("Bob takes 4.0 damage\nhit cancelled\nBob takes 4.0 damage\n", lines(out, "takes|cancelled"));
	}
}
