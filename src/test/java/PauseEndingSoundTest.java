/*
 * Plays one game in steps, run in name order and sharing c. With sound off, a pick-up leaves the
 * item player not started; with sound on, a pick-up starts it. pauseApp freezes play until
 * RIGHT_SOFT is pressed, and the ending returns to a reset menu. Sound is set through menu entry 3
 * before play.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Sound on and off, pause and resume, and the ending, in one game. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PauseEndingSoundTest {
	static GameCanvas c;

	/**
	 * LEFT is pressed only when soundChoice differs from the wanted value; FIRE then applies the
	 * choice.
	 */
	static void setSound(boolean on) throws InterruptedException {
		GameHarness.chooseEntry(3);
		if (c.soundChoice != on)
			GameHarness.press(GameHarness.LEFT);
		GameHarness.press(GameHarness.FIRE);
		assertEquals(on, c.soundEnabled);
	}

	/**
	 * Returns -1 when there is no item player yet, so a missing player also counts as not STARTED.
	 */
	static int itemPlayerState() {
		Player player = c.musicPlayer.itemPlayer;
		return player == null ? -1 : player.getState();
	}

	@Test
	public void step1NoPlayerStartsWithSoundOff() throws Exception {
		c = GameHarness.start();
		setSound(false);
		GameHarness.newGame();
		GameHarness.switchOnTheLight();
		GameHarness.walkTo(8, 9);
		GameHarness.press(GameHarness.FIRE);
		assertEquals(2, c.screenState);
		assertNotEquals(Player.STARTED, itemPlayerState());
		GameHarness.closeMessages();
	}

	@Test
	public void step2ItemPickupStartsTheItemPlayerWithSoundOn() throws Exception {
		GameHarness.toMenu();
		setSound(true);
		// RIGHT_SOFT on the menu goes back into the game already under way; the wait lasts until
		// play shows with no transition.
		GameHarness.press(GameHarness.RIGHT_SOFT);
		GameHarness.waitFor("play", new GameHarness.Condition() { public boolean holds() { return c.screenState == 1 && c.transitionPhase == 0; } });
		GameHarness.walkTo(14, 3);
		GameHarness.press(GameHarness.FIRE);
		assertEquals(2, c.screenState);
		assertEquals(Player.STARTED, itemPlayerState());
		GameHarness.closeMessages();
	}

	@Test
	public void step3PauseStopsTheScreenLogicAndRightSoftResumes() throws Exception {
		// Called directly, as the host would call it, not by a key; holding RIGHT and pressing
		// FIRE must then change neither posX nor screenState.
		Game.getInstance().pauseApp();
		assertTrue(c.pausedByUser);
		int x = c.posX;
		GameHarness.hold(GameHarness.RIGHT, 5);
		GameHarness.press(GameHarness.FIRE);
		assertEquals(x, c.posX);
		assertEquals(1, c.screenState);
		// Only RIGHT_SOFT clears pausedByUser, after which holding RIGHT moves the player again.
		GameHarness.press(GameHarness.RIGHT_SOFT);
		assertFalse(c.pausedByUser);
		GameHarness.hold(GameHarness.RIGHT, 5);
		assertTrue(c.posX > x);
	}

	@Test
	public void step4EpilogueKeyResetsTheGameAndReturnsToTheMenu() throws Exception {
		// The main door's lock and the automatic door (by card) opened, as the items would.
		c.mainLockOpened = true;
		// Setting these flags and entering the room by hand skips the item steps that would set
		// them.
		c.doorCardUsed = true;
		// Into stage 16 at the main door, the way a door changes the room.
		GameHarness.enterRoom(16, 90, 215, 0);
		GameHarness.waitFor("the door's message", new GameHarness.Condition() { public boolean holds() { return c.screenState == 2; } });
		GameHarness.closeMessages();
		// The card route shows its own message on the next frame.
		GameHarness.frames(2);
		GameHarness.closeMessages();
		// Flags 140 and 149 must both be set after the two messages, before DOWN can lead on.
		assertTrue(c.eventFlags[140] && c.eventFlags[149]);
		// DOWN then opens the epilogue, screenState 19, and its FIRE resets the game: resume is
		// off, awaitingStart is set and cell 1 is emptied.
		GameHarness.press(GameHarness.DOWN);
		assertEquals(19, c.screenState);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.waitFor("the menu", new GameHarness.Condition() { public boolean holds() { return GameHarness.inMenu(); } });
		assertFalse(c.canResume);
		assertTrue(c.awaitingStart);
		assertFalse(c.cellFilled[1]);
	}
}
