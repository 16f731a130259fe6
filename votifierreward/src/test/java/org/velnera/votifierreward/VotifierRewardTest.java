package org.velnera.votifierreward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.velnera.votifierreward.core.PlayerFileManager;
import org.velnera.votifierreward.core.VoteRewardFile;
import org.velnera.votifierreward.core.VoteRewardFileManager;

/** The plugin as the stand-in server enables it, once for all tests: its state is static. */
public class VotifierRewardTest {
	/**
	 * Created before enable() runs and deleted after the last test; its root stands for the
	 * server's plugins folder.
	 */
	@ClassRule
	public static TemporaryFolder plugins = new TemporaryFolder();
	private static final PrintStream systemOut = System.out;
	private static final PrintStream systemErr = System.err;
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static File data;
	private static String enableOutput;
	private static final String PREFIX = "\u00a76[Vote] \u00a7f";

	@BeforeClass
	public static void enable() throws Exception {
		// Must match the name in the plugin.yml on the test class path, because load makes
		// plugins/<name> the data folder.
		data = new File(plugins.getRoot(), "VotifierReward");
		// Written before enabling so the plugin finds them; constant holds a broadcast, a private
		// message and a command line.
		write("rewards/constant.vrf", "$&aThanks %player for voting on %web!", "@You voted from %url", "/give %player %web %url");
		write("rewards/chance.vrf", ":100", "$Lucky %player");
		write("rewards/milestone.vrf", "!2", "$Second vote of %player");
		// unknown1 and unknown2 must be left out of the loaded rewards; badnumber, whose chance is
		// not a number, is still loaded but reported with its line.
		write("rewards/unknown1.vrf", "$Unknown", "#bad");
		write("rewards/unknown2.vrf", "bad");
		write("rewards/badnumber.vrf", ":ten");
		// Redirected before load so messages printed while enabling are captured, with stack
		// traces in the same text.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setErr(System.out);
		StandInServer.load(VotifierRewardTest.class.getClassLoader(), plugins.getRoot());
		// Kept apart because every test later resets the shared buffer.
		enableOutput = out.toString("UTF-8");
	}

	@AfterClass
	public static void restore(){
		System.setOut(systemOut);
		System.setErr(systemErr);
	}

	@Test
	public void enablingMakesFilesAndLoadsValidRewards() throws Exception {
		for(String name : new String[]{ "config.yml", "example.vrf", "tutorial.txt", "rewards", "players.dat" }){
			assertTrue(name, new File(data, name).exists());
		}
		Set<String> loaded = new HashSet<String>();
		for(VoteRewardFile vrf : VoteRewardFileManager.getFiles()){
			loaded.add(vrf.getName());
		}
		assertEquals(new HashSet<String>(Arrays.asList("constant", "chance", "milestone", "badnumber")), loaded);
		assertTrue(enableOutput.contains("[VotifierReward] failed to load \"badnumber.vrf\". Please check line: 1"));
		// A clean parse prints nothing, so the bundled example.vrf must give empty output.
		out.reset();
		new VoteRewardFile(new File(data, "example.vrf"));
		assertEquals("", out.toString("UTF-8"));
	}

	@Test
	public void voteCommandShowsSites() throws Exception {
		String printed = console("vote");
		assertTrue(printed.contains(PREFIX + "\u00a7aVoting Websites!"));
		assertTrue(printed.contains("\u00a7n\u00a7bhttps://example.com/vote"));
		assertTrue(printed.contains("\u00a7n\u00a7bhttps://example.org/vote"));
	}

	@Test
	public void joinWritesNewPlayerOnce() throws Exception {
		// A second join of a known player must not append another alice:0 line.
		console("join alice", "join alice");
		assertEquals(1, Collections.frequency(players(), "alice:0"));
	}

	@Test
	public void voteRaisesCountAndRunsConstantAndChanceRewards() throws Exception {
		String printed = console("join bob", "votifier bob 127.0.0.1 Top Site");
		assertTrue(players().contains("bob:1"));
		assertTrue(printed.contains("[Broadcast] " + PREFIX + "\u00a7aThanks bob for voting on Top Site!"));
		assertTrue(printed.contains("[to bob] " + PREFIX + "You voted from 127.0.0.1"));
		assertTrue(printed.contains("[Command] give bob Top_Site 127.0.0.1"));
		assertTrue(printed.contains("[Broadcast] " + PREFIX + "Lucky bob"));
		assertFalse(printed.contains("Second vote"));
		assertFalse(printed.contains("Unknown"));
		// erin never joined, so Bukkit.getPlayer gives null and the vote must print nothing, not
		// even an error.
		assertEquals("", console("votifier erin 127.0.0.1 Site"));
	}

	@Test
	public void milestoneRunsOnlyOnThatVote() throws Exception {
		// Votes one, two and three: only the second, matching !2, may print the milestone.
		console("join carol");
		assertFalse(console("votifier carol 127.0.0.1 Site").contains("Second vote of carol"));
		assertTrue(console("votifier carol 127.0.0.1 Site").contains("Second vote of carol"));
		assertFalse(console("votifier carol 127.0.0.1 Site").contains("Second vote of carol"));
	}

	@Test
	public void resetPlayerVoteNumSetsCountToZero() throws Exception {
		console("join dave", "votifier dave 127.0.0.1 Site");
		PlayerFileManager.resetPlayerVoteNum(Bukkit.getPlayer("dave"));
		assertEquals(Integer.valueOf(0), PlayerFileManager.getPlayerVoteNum(Bukkit.getPlayer("dave")));
	}

	/**
	 * Clears the buffer first, so the result holds only what these lines printed.
	 */
	private static String console(String... lines) throws IOException {
		out.reset();
		for(String line : lines){
			StandInServer.console(line);
		}
		return out.toString("UTF-8");
	}

	private static List<String> players() throws IOException {
		return Files.readAllLines(new File(data, "players.dat").toPath());
	}

	private static void write(String name, String... lines) throws IOException {
		File file = new File(data, name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), Arrays.asList(lines));
	}
}
