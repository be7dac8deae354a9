/*
 * Plays one new game in steps, run in name order and sharing the canvas in c; each step starts
 * where the last one left the player. It covers the intro, the first message, walls, the light
 * switch, and a door to stage 2 and back. Tiles are given as a row and a column, which GameHarness
 * derives from posY and posX.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** One new game, played in steps. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NewGameTest {
	static GameCanvas c;

	@Test
	public void step1IntroShowsOnceThenTheStartTileMessage() throws Exception {
		GameHarness.newGame();
		c = GameHarness.canvas;
		assertEquals(1, c.stage);
		assertFalse(c.awaitingStart);
		// Two frames after the intro, the start tile's message is open. Row 14 means (posY + 22) /
		// 10 = 14, so posY is 118 to 127.
		GameHarness.frames(2);
		assertEquals(2, c.screenState);
		assertEquals(14, GameHarness.row());
		assertEquals(5, GameHarness.column());
	}

	@Test
	public void step2MessageClosesAfterItsLastLineAndShowsOnce() throws Exception {
		// UP leaves the message open; one DOWN per line, which makes lastLine + 1 presses, closes
		// it.
		GameHarness.press(GameHarness.UP);
		assertEquals(2, c.screenState);
		for (int line = 0; line <= c.lastLine; line++)
			GameHarness.press(GameHarness.DOWN);
		assertEquals(1, c.screenState);
		// Stepping off the start tile and back on, then waiting three frames, checks that its
		// message does not open again.
		GameHarness.walkTo(13, 5);
		GameHarness.walkTo(14, 5);
		GameHarness.frames(3);
		assertEquals(1, c.screenState);
	}

	@Test
	public void step3WallsBlockAndFloorIsFree() throws Exception {
		int x = c.posX;
		GameHarness.hold(GameHarness.RIGHT, 3);
		assertTrue(c.posX > x);
		GameHarness.walkTo(4, GameHarness.column());
		// The first hold brings the player against the wall. Messages opened on the way are closed
		// before posY is taken, so the second hold must leave posY unchanged.
		GameHarness.hold(GameHarness.UP, 5);
		GameHarness.closeMessages();
		int y = c.posY;
		GameHarness.hold(GameHarness.UP, 5);
		assertEquals(y, c.posY);
		assertEquals(1, c.facing);
	}

	@Test
	public void step4SwitchTurnsOnTheLight() throws Exception {
		GameHarness.walkTo(4, 9);
		assertTrue(c.roomDark);
		GameHarness.press(GameHarness.FIRE);
		assertEquals(2, c.screenState);
		GameHarness.closeMessages();
		assertFalse(c.roomDark);
	}

	@Test
	public void step5DoorChangesRoomToTheArrivalSpot() throws Exception {
		// FIRE at row 6 leaves fanOn false. The item taken at row 4 fills cell 2, and using it
		// from the box at row 19 unlocks the door.
		GameHarness.walkTo(6, 3);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.closeMessages();
		assertFalse(c.fanOn);
		GameHarness.walkTo(4, 3);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.closeMessages();
		assertTrue(c.cellFilled[2]);
		GameHarness.walkTo(19, 5);
		GameHarness.press(GameHarness.RIGHT_SOFT);
		assertEquals(3, c.screenState);
		for (int i = 0; i < 3 && c.cell != 2; i++)
			GameHarness.press(GameHarness.RIGHT);
		GameHarness.press(GameHarness.FIRE);
		assertTrue(c.fireDoorUnlocked);
		GameHarness.frames(2);
		GameHarness.closeMessages();
		// Holding DOWN for two frames walks through the door; stage 2 then places the player at
		// (375, 75), facing 0.
		GameHarness.hold(GameHarness.DOWN, 2);
		GameHarness.waitForStage(2);
		assertEquals(375, c.posX);
		assertEquals(75, c.posY);
		assertEquals(0, c.facing);
		assertTrue(c.bannerShown);
		assertEquals(1, c.screenState);
	}

	@Test
	public void step6DoorwayLeadsBackToStageOne() throws Exception {
		// UP from the arrival spot leads back to stage 1 at (75, 175), facing 1.
		GameHarness.frames(2);
		GameHarness.closeMessages();
		GameHarness.press(GameHarness.UP);
		GameHarness.waitForStage(1);
		assertEquals(75, c.posX);
		assertEquals(175, c.posY);
		assertEquals(1, c.facing);
	}
}
