/*
 * Drives the main menu through GameHarness: cursor wrapping, the help pages, the sound choice and
 * entry 4. Each test calls start(), which launches the MIDlet only once per JVM, so menu state
 * carries over from earlier tests. chooseEntry reaches an entry by pressing RIGHT up to seven
 * times.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest {
	static GameCanvas openEntry(int entry) throws Exception {
		GameCanvas canvas = GameHarness.start();
		GameHarness.chooseEntry(entry);
		return canvas;
	}

	@Test
	public void browsingWrapsAroundTheSixEntries() throws Exception {
		GameCanvas canvas = GameHarness.start();
		// Up to seven RIGHT presses bring the cursor back to 0, whatever entry an earlier test
		// left it on.
		for (int i = 0; i < 7 && canvas.menuCursor != 0; i++)
			GameHarness.press(GameHarness.RIGHT);
		// From 0, LEFT wraps to 5 and DOWN wraps on to 0, so there are six entries; DOWN steps
		// forward like RIGHT, and UP steps back like LEFT.
		GameHarness.press(GameHarness.LEFT);
		assertEquals(5, canvas.menuCursor);
		GameHarness.press(GameHarness.DOWN);
		assertEquals(0, canvas.menuCursor);
		GameHarness.press(GameHarness.RIGHT);
		assertEquals(1, canvas.menuCursor);
		GameHarness.press(GameHarness.UP);
		assertEquals(0, canvas.menuCursor);
	}

	@Test
	public void helpPagesStayWithinFourAndBackReturns() throws Exception {
		GameCanvas canvas = openEntry(2);
		assertTrue(canvas.subPageOpen);
		// UP on the first page keeps creditsTick at 0, and four RIGHT presses stop at 3, so the
		// page index stays within 0 to 3.
		GameHarness.press(GameHarness.UP);
		assertEquals(0, canvas.creditsTick);
		for (int i = 0; i < 4; i++)
			GameHarness.press(GameHarness.RIGHT);
		assertEquals(3, canvas.creditsTick);
		GameHarness.press(GameHarness.RIGHT_SOFT);
		assertFalse(canvas.subPageOpen);
		assertEquals(0, canvas.creditsTick);
	}

	@Test
	public void soundChoiceAppliesOnlyOnConfirm() throws Exception {
		GameCanvas canvas = openEntry(3);
		boolean before = canvas.soundEnabled;
		GameHarness.press(GameHarness.LEFT);
		GameHarness.press(GameHarness.RIGHT_SOFT);
		assertEquals(before, canvas.soundEnabled);
		assertFalse(canvas.subPageOpen);
		// With the page closed, the cursor still rests on entry 3, so FIRE reopens it; RIGHT then
		// flips the choice and FIRE applies it.
		GameHarness.press(GameHarness.FIRE);
		GameHarness.press(GameHarness.RIGHT);
		GameHarness.press(GameHarness.FIRE);
		assertEquals(!before, canvas.soundEnabled);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.press(GameHarness.LEFT);
		// LEFT flips the choice back, so soundEnabled ends where it began.
		GameHarness.press(GameHarness.LEFT_SOFT);
		assertEquals(before, canvas.soundEnabled);
	}

	@Test
	public void linkEntryLeavesTheGameRunning() throws Exception {
		GameCanvas canvas = openEntry(4);
		GameHarness.frames(3);
		assertTrue(canvas.running);
		assertFalse(canvas.subPageOpen);
		assertEquals(0, canvas.screenState);
	}
}
