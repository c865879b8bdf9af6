/*
 * Drives the plug-in through the console Server stub on a fresh temporary folder and compares its
 * exact output. Calling start again keeps the same folder, so it re-enables the plug-in on the
 * saved files, like a restart.
 */
package de.dorrivik.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TeamTest {
	/**
	 * Output of a bare /team with no members: the header and footer lines only.
	 */
	static final String EMPTY = "[CONSOLE] §6-- Team --\n[CONSOLE] §6----------\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		this.server = new Server(this.folder.getRoot(), new PrintStream(this.bytes, true, StandardCharsets.UTF_8));
	}

	private String run(String... lines) throws Exception {
		// Cleared first so that only this batch's output is returned, not the enable step or
		// earlier runs.
		this.bytes.reset();
		for (String line : lines) {
			this.server.run(line);
		}
		return this.bytes.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void enableWritesConfigAndTeamAnswers() throws Exception {
		assertTrue(new File(this.folder.getRoot(), "Team/config.yml").isFile());
		assertEquals(EMPTY, run("/team"));
	}

	@Test
	public void listShowsStatus() throws Exception {
		// Player keys are lower-case, so al joins holding Team.list and the member Al counts as
		// online; Bo never joins, so he shows as offline.
		run("/team add Al", "/team add Bo", "join al Team.list");
		assertEquals("[al] §6-- Team --\n[al] §a§eAl §7- §aonline\n[al] §a§eBo §7- §coffline\n[al] §6----------\n", run("al /team"));
		assertTrue(run("quit al", "/team").contains("Al §7- §coffline"));
	}

	@Test
	public void addKeepsMessageOnce() throws Exception {
		assertEquals("[CONSOLE] §aAl added.\n[CONSOLE] §aBo added.\n[CONSOLE] §cBo is in the team already.\n",
				run("/team add Al", "/team add Bo &bthe builder", "/team add Bo x"));
		// A restart on the saved files shows that the first message for Bo survived on disk
		// despite the refused duplicate.
		start();
		assertTrue(run("/team").contains("[CONSOLE] §bthe builder \n"));
	}

	@Test
	public void removeKeepsTheSection() throws Exception {
		run("/team add Al", "/team reload");
		assertEquals("[CONSOLE] §aAl removed.\n[CONSOLE] §cAl is not in the team.\n", run("/team remove Al", "/team remove Al"));
		assertEquals(EMPTY, run("/team"));
		// The list is still empty after a restart, so the removal reached the file.
		start();
		assertEquals(EMPTY, run("/team"));
	}

	@Test
	public void setMsg() throws Exception {
		run("/team add Al");
		assertEquals("[CONSOLE] §aMessage of Al set.\n[CONSOLE] §cBo is not in the team.\n", run("/team setMsg Al &dhead %name", "/team setMsg Bo hi"));
		assertTrue(run("/team").contains("[CONSOLE] §dhead Al \n"));
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		File config = new File(this.folder.getRoot(), "Team/config.yml");
		// This reply can only come from the edited file on disk.
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("Reloaded.", "Fresh."));
		assertEquals("[CONSOLE] §aFresh.\n", run("/team reload"));
	}

	@Test
	public void wrongArguments() throws Exception {
		assertEquals("[CONSOLE] §cToo few arguments.\n[CONSOLE] §cToo few arguments.\n[CONSOLE] §cUnknown sub-command.\n",
				run("/team add", "/team setMsg Al", "/team foo Al hi"));
	}

	@Test
	public void permissions() throws Exception {
		// Going by the expected replies, .own limits Ann to herself, Team.* covers every tested
		// action for Root, and Team.remove.Ann lets Bea remove Ann.
		run("join Ann Team.add.own Team.change.own", "join Root Team.*", "join Bea Team.remove.Ann");
		assertEquals("[Ann] §cNo permission.\n[Ann] §aAnn added.\n[Ann] §aMessage of Ann set.\n[Ann] §cNo permission.\n",
				run("Ann /team add Bo", "Ann /team add Ann", "Ann /team setMsg Ann hi", "Ann /team"));
		assertEquals("[Bea] §cNo permission.\n[Bea] §cNo permission.\n[Bea] §aAnn removed.\n",
				run("Bea /team reload", "Bea /team:team reload", "Bea /team remove Ann"));
		assertEquals("[Root] §aBo added.\n[Root] §aReloaded.\n", run("Root /team add Bo", "Root /team reload"));
	}
}
