/*
 * Runs the plugin against the stub server: each test writes a script of join, wait and command
 * lines to standard input, runs Server.main, and compares the whole printed transcript with the
 * expected one.
 */
package ro.Teldenor.NumePlugin;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class PrincipalaTest {
	/**
	 * Replaces System.in and System.out and never restores them; Server.main wraps this stream
	 * again with autoflush, so everything the run prints ends up in out.
	 */
	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(out));
		Server.main(null);
		return out.toString("UTF-8");
	}

	@Test
	public void paydayPaysAtTheSixtiethTickAndRefusesTheConsole() throws Exception {
		String payouts = "";
		for (String amount : "1 10 100 1000 10000 100000 10000 1000 100 10 1".split(" "))
			payouts += "console runs: eco give * " + amount + "\n";
		// Nothing is printed at wait 59; by tick 60 the manudel queued by Ann's join prints first,
		// then the payouts the payday queued.
		assertEquals("broadcast: §a§lPayDay Starting...\nconsole: §cOops!This command cannot be run by console!\nconsole runs: manudel Ann\n" + payouts,
				run("join Ann op", "Ann /payday", "wait 59", "console /payday", "wait 1"));
	}

	@Test
	public void freerank() throws Exception {
		assertEquals("Ann: §6I will give you the rank!\nconsole runs: manuaddsub Ann free\nconsole runs: manuaddv Ann suffix &7[+]\n",
				run("join Ann op", "Ann /freerank"));
	}

	@Test
	public void adsUsageUnknownNameAndBan() throws Exception {
		String reason = " Bob Advertising appeal @ http://appeals.example/\n";
		assertEquals("Ann: §c/ads <username>\nAnn: §cPlayer not found!\nconsole runs: c\nconsole runs: ban" + reason + "console runs: banip" + reason,
				run("join Ann op", "join Bob", "Ann /ads", "Ann /ads Cid", "Ann /ads Bob"));
	}

	@Test
	public void onlyTheFirstJoinIsRemoved() throws Exception {
		// The second join finds Bob already in the online map, so he counts as having played
		// before and nothing more is queued.
		assertEquals("console runs: manudel Bob\n", run("join Bob", "wait 60", "join Bob", "wait 60"));
	}

	@Test
	public void aPlayerWithoutPermissionGetsNothing() throws Exception {
		assertEquals("console runs: manudel Bob\n", run("join Bob", "Bob /payday", "Bob /freerank", "Bob /ads Bob", "wait 60"));
	}
}
