/*
 * Drives the plug-in end to end through ConsoleServer by capturing standard output in a byte
 * buffer, feeding it console lines as if players typed them, and comparing the printed transcript
 * with exact expected lines. The start method runs before each test and sets up two players: an
 * operator standing at spawn, and a non-operator who has been moved away. Expected text is built
 * with lines() so that it matches println output. The stop method puts the real System.out back
 * afterwards.
 */
package me.torverel.buildessentialslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.ConsoleServer;

/**
 * Loads the plug-in through its plugin.yml into the stand-in server, types players' lines into it as
 * its console does, and reads what the server prints.
 */
public class BuildEssentialsLiteTest {
	private static final String NIGHT_VISION = "NIGHT_VISION for " + Integer.MAX_VALUE + " ticks at amplifier 1";

	/**
	 * Kept so that stop can restore the real stream.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ConsoleServer server = new ConsoleServer();
	private String enabled;

	@Before
	public void start() throws Exception {
		// This must come before load, or the messages that onEnable prints would escape the
		// buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
		// The snapshot is taken here because the next type call resets the buffer.
		enabled = out.toString("UTF-8");
		// Alex ends up at 10, 70, -5, which is where the refusal test expects its sound. Steve
		// stays at spawn (0, 64, 0).
		type("join Steve", "op Steve", "join Alex", "tp Alex 10 70 -5");
	}

	@After
	public void stop() {
		System.setOut(console);
	}

	/** What the server prints for the typed lines. */
	private String type(String... lines) throws Exception {
		// Resetting first means the result holds only the output of these lines.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8");
	}

	private static String lines(String... lines) {
		StringBuilder text = new StringBuilder();
		for (String line : lines) {
			// Uses the platform separator so the text equals what println writes.
			text.append(line).append(System.lineSeparator());
		}
		return text.toString();
	}

	@Test
	public void serverEnablesThePluginAndDisablesItWhenTheInputEnds() throws Exception {
		assertTrue(enabled, enabled.contains("Developed by Brickwell"));
		out.reset();
		// An empty reader makes readLine return null at once, so run goes straight to onDisable.
		server.run(new StringReader(""));
		assertTrue(out.toString("UTF-8").contains("Developed by Brickwell"));
	}

	@Test
	public void weGivesTheBuildToolsInAClearedInventory() throws Exception {
		// The stub clears the inventory and then fills empty slots in order, so the four tools
		// land in slots 0 to 3.
		assertEquals(lines("[Steve] inventory cleared", "[Steve] slot 0: WOOD_AXE x1", "[Steve] slot 1: SULPHUR x1", "[Steve] slot 2: ARROW x1", "[Steve] slot 3: FLINT x1",
				"[Steve] Kit ► You have recieved World Edit tools"), type("Steve /we"));
	}

	@Test
	public void nvTogglesNightVisionForEveryOnlinePlayer() throws Exception {
		assertEquals(lines("[Steve] effect given: " + NIGHT_VISION, "[Alex] effect given: " + NIGHT_VISION,
				"[Steve] Night Vision ► You have enabled night vision"), type("Steve /nv"));
		assertEquals(lines("[Steve] effect taken: " + NIGHT_VISION, "[Alex] effect taken: " + NIGHT_VISION,
				"[Steve] Night Vision ► You have disabled night vision"), type("Steve /nv"));
		// A third toggle turns it on again, which shows the state alternates on every call.
		assertTrue(type("Steve /nv").contains("enabled night vision"));
	}

	@Test
	public void idShowsTheItemInHand() throws Exception {
		// Slot 0 is empty before /we, so the stub returns AIR (id 0, durability 0). Afterwards it
		// holds WOOD_AXE, which has id 271.
		assertEquals(lines("[Steve] ID ► 0:0"), type("Steve /id"));
		type("Steve /we");
		assertEquals(lines("[Steve] ID ► 271:0"), type("Steve /id"));
	}

	@Test
	public void ccClearsEveryPlayersChat() throws Exception {
		String expected = "";
		// Each player gets 150 blank lines, interleaved per message, before the notice.
		for (int x = 0; x < 150; x++) {
			expected += lines("[Steve] ", "[Alex] ");
		}
		expected += lines("[Steve] Chat ► Chat was cleared by Steve", "[Alex] Chat ► Chat was cleared by Steve");
		assertEquals(expected, type("Steve /cc"));
	}

	@Test
	public void creditNeedsNoPermission() throws Exception {
		assertEquals(lines("[Alex] ", "[Alex] BuildEssentialsLite v1.1", "[Alex] ", "[Alex] Developer - Brickwell", "[Alex] Twitter - www.twitter.com/Brickwell",
				"[Alex] Email - brickwell@mail.example", "[Alex] "), type("Alex /credit"));
		// The console is not a Player, so it is refused.
		assertEquals(lines("[console] Only players can do this"), type("/credit"));
	}

	@Test
	public void clientPullsTheTargetToTheSenderAndLetsThemFly() throws Exception {
		// The lower-case name still resolves because Server looks players up in lower case. The
		// sound plays at 0, 64, 0, the shared spawn.
		assertEquals(lines("[Alex] teleported to 0.0, 64.0, 0.0 in world", "[Alex] Teleport ► You have been teleported to Steve",
				"sound ENTITY_ENDERMEN_TELEPORT at 0.0, 64.0, 0.0 in world", "[Alex] may fly", "[Alex] Fly ► Flight mode has been enabled",
				"[Steve] Teleport ► Teleporting.."), type("Steve /client alex"));
	}

	@Test
	public void clientWithoutAKnownTargetMovesNobody() throws Exception {
		assertEquals(lines("[Steve] Teleport ► Please specify a player", "sound BLOCK_NOTE_PLING at 0.0, 64.0, 0.0 in world"), type("Steve /client"));
		// The message and the sound come in opposite orders in these two cases.
		assertEquals(lines("sound BLOCK_NOTE_PLING at 0.0, 64.0, 0.0 in world", "[Steve] Teleport ► Could not find player"), type("Steve /client Nobody"));
	}

	@Test
	public void helpbNamesTheCommandsOnlyWithoutArguments() throws Exception {
		String page = type("Steve /helpb");
		for (String command : new String[] { "nv", "we", "client", "id", "cc", "credit" }) {
			assertTrue(page, page.contains("[Steve] /" + command + " - "));
		}
		// With any argument, the command prints nothing.
		assertEquals("", type("Steve /helpb 2"));
	}

	@Test
	public void guardedCommandsRefuseAPlayerWhoIsNotAnOperator() throws Exception {
		for (String command : new String[] { "we", "nv", "id", "cc", "client Steve" }) {
			// Alex is not an operator, so the stub's hasPermission returns false.
			assertEquals(command, lines("sound BLOCK_NOTE_PLING at 10.0, 70.0, -5.0 in world", "[Alex] You are not permitted to do this"), type("Alex /" + command));
		}
	}
}
