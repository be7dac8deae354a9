/*
 * Plays one game in steps, run in name order and sharing c: it leaves to the menu and continues
 * with entry 0, writes slot 1 through entry 1, and reads slots back through entry 6. savedX and
 * savedY carry the spot from the save in step 2 to its load check.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Leaving to the menu, continuing, saving to a slot and loading it, in one run. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SaveTest {
	static GameCanvas c;
	static int savedX, savedY;

	/**
	 * Play counts as resumed once no transition runs and the menu, screenState 0, has gone,
	 * whatever screen the game opens on.
	 */
	static void waitForPlay() throws InterruptedException {
		GameHarness.waitFor("play", new GameHarness.Condition() { public boolean holds() { return c.transitionPhase == 0 && c.screenState != 0; } });
	}

	@Test
	public void step1LeaveAndContinueReturnToTheSameSpot() throws Exception {
		GameHarness.newGame();
		c = GameHarness.canvas;
		GameHarness.closeMessages();
		GameHarness.walkTo(12, 7);
		// LEFT turns the player to facing 3, which continuing must keep; bannerTimer may grow but
		// must not go back.
		GameHarness.press(GameHarness.LEFT);
		int x = c.posX, y = c.posY, timer = c.bannerTimer;
		GameHarness.toMenu();
		assertTrue(c.canResume);
		assertEquals(0, c.menuCursor);
		GameHarness.chooseEntry(0);
		waitForPlay();
		assertEquals(1, c.stage);
		assertEquals(x, c.posX);
		assertEquals(y, c.posY);
		assertEquals(3, c.facing);
		assertTrue(c.bannerTimer >= timer);
	}

	@Test
	public void step2SlotWrittenAndLoadedBackRestoresTheGame() throws Exception {
		GameHarness.switchOnTheLight();
		GameHarness.walkTo(8, 9);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.closeMessages();
		assertTrue(c.cellFilled[1]);
		savedX = c.posX;
		savedY = c.posY;
		GameHarness.toMenu();
		GameHarness.chooseEntry(1);
		assertTrue(c.subPageOpen);
		// DOWN moves the slot cursor from 0 to 1, and FIRE writes that slot and closes the page.
		GameHarness.press(GameHarness.DOWN);
		assertEquals(1, c.slotCursor);
		GameHarness.press(GameHarness.FIRE);
		assertFalse(c.subPageOpen);
		assertTrue(c.slotUsed[1]);

		// Play on: another spot, another item.
		GameHarness.chooseEntry(0);
		waitForPlay();
		GameHarness.walkTo(14, 3);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.closeMessages();
		assertTrue(c.cellFilled[0]);
		GameHarness.toMenu();

		// Entry 6 opens the slot list with the cursor still on slot 1, left there by the save.
		GameHarness.chooseEntry(6);
		assertEquals(1, c.slotCursor);
		GameHarness.press(GameHarness.FIRE);
		waitForPlay();
		assertEquals(1, c.stage);
		assertEquals(savedX, c.posX);
		assertEquals(savedY, c.posY);
		assertTrue(c.cellFilled[1]);
		assertFalse(c.cellFilled[0]);
		assertFalse(c.roomDark);
	}

	@Test
	public void step3EmptySlotStartsANewGame() throws Exception {
		GameHarness.toMenu();
		GameHarness.chooseEntry(6);
		// DOWN moves to slot 2, which this run never wrote, so choosing it starts a new game with
		// the intro, the room dark and cell 1 empty.
		GameHarness.press(GameHarness.DOWN);
		assertEquals(2, c.slotCursor);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitFor("the intro story", new GameHarness.Condition() { public boolean holds() { return c.screenState == 18; } });
		assertFalse(c.cellFilled[1]);
		assertTrue(c.roomDark);
		assertEquals(1, c.stage);
	}
}
