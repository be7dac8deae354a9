import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Items in one game: stage 1's pick-ups, the box, combining, using, the stage-5 computer, the
 * stage-16 door software.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ItemsTest {
	/**
	 * Static, because the steps run in name order against one game.
	 */
	static GameCanvas c;

	static void openBoxAt(int cell) throws InterruptedException {
		// RIGHT_SOFT opens the box, which is state 3.
		GameHarness.press(GameHarness.RIGHT_SOFT);
		assertEquals(3, c.screenState);
		moveCursorTo(cell);
	}

	static void moveCursorTo(int cell) throws InterruptedException {
		// Cells are in rows of three: first DOWN to the cell's row, then RIGHT within it. For
		// example, cell 10 is row 3, position 1.
		for (int i = 0; i < 13 && c.cell / 3 != cell / 3; i++)
			GameHarness.press(GameHarness.DOWN);
		for (int i = 0; i < 3 && c.cell != cell; i++)
			GameHarness.press(GameHarness.RIGHT);
	}

	static void closeBox() throws InterruptedException {
		GameHarness.press(GameHarness.RIGHT_SOFT);
		// One more frame before play (state 1) is expected back.
		GameHarness.frames(1);
		assertEquals(1, c.screenState);
	}

	@Test
	public void step1PickedUpItemAppearsInTheBox() throws Exception {
		GameHarness.newGame();
		c = GameHarness.canvas;
		GameHarness.switchOnTheLight();
		GameHarness.walkTo(8, 9);
		GameHarness.press(GameHarness.FIRE);
		assertEquals(2, c.screenState);
		// The item goes into the box only once its message has closed.
		assertFalse(c.cellFilled[1]);
		GameHarness.closeMessages();
		assertTrue(c.cellFilled[1]);
		openBoxAt(1);
		closeBox();
	}

	@Test
	public void step2WrongPairFailsToCombine() throws Exception {
		GameHarness.walkTo(14, 3);
		GameHarness.press(GameHarness.FIRE);
		GameHarness.closeMessages();
		assertTrue(c.cellFilled[0]);
		openBoxAt(0);
		// NUM0 marks the first item, RIGHT moves to the next cell, and NUM0 marks the second item
		// to combine.
		GameHarness.press(Canvas.KEY_NUM0);
		GameHarness.press(GameHarness.RIGHT);
		GameHarness.press(Canvas.KEY_NUM0);
		GameHarness.frames(3);
		assertEquals(45, c.itemTextIndex);
		// After a failed combination the pick count is back at 0 and both items stay.
		assertEquals(0, c.pickCount);
		assertTrue(c.cellFilled[0] && c.cellFilled[1]);
		closeBox();
	}

	@Test
	public void step3PenAndWaterBottleMakeFakeCola() throws Exception {
		// As if the pen (cell 5) and the bottle of water (cell 9) had been picked up.
		c.cellFilled[5] = c.cellFilled[9] = true;
		// highestCell is raised together with the hand-set cells, as the pick-ups would leave it.
		c.highestCell = 9;
		openBoxAt(5);
		GameHarness.press(Canvas.KEY_NUM0);
		moveCursorTo(9);
		GameHarness.press(Canvas.KEY_NUM0);
		GameHarness.frames(3);
		assertEquals(40, c.itemTextIndex);
		assertTrue(c.cellFilled[10]);
		assertFalse(c.cellFilled[9]);
		// The result goes into cell 10 and the cursor moves onto it. The water bottle is used up.
		assertEquals(10, c.cell);
		closeBox();
	}

	@Test
	public void step4ItemWithNoRuleHereIsNotUsable() throws Exception {
		openBoxAt(1);
		GameHarness.press(GameHarness.FIRE);
		assertEquals(41, c.itemTextIndex);
		assertEquals(3, c.screenState);
		closeBox();
	}

	static void typeCode(String digits) throws InterruptedException {
		for (int i = 0; i < digits.length(); i++)
			GameHarness.press(Canvas.KEY_NUM0 + digits.charAt(i) - '0');
	}

	@Test
	public void step5ComputerTakesOnly527489() throws Exception {
		// Into stage 5 in front of the computer, the way a door changes the room.
		GameHarness.enterRoom(5, 60, 65, 1);
		GameHarness.closeMessages();
		GameHarness.press(GameHarness.FIRE);
		assertEquals(5, c.screenState);
		typeCode("111111");
		GameHarness.press(GameHarness.FIRE);
		// A wrong code is still recorded, but the computer stays off.
		assertEquals("111111", c.enteredPassword);
		GameHarness.waitFor("play", new GameHarness.Condition() { public boolean holds() { return c.screenState == 1; } });
		assertFalse(c.computerOn);
		GameHarness.press(GameHarness.FIRE);
		typeCode("527489");
		GameHarness.waitFor("play", new GameHarness.Condition() { public boolean holds() { return c.screenState == 1; } });
		assertTrue(c.computerOn);
	}

	@Test
	public void step6DialogAfterLoginEndsWithDialogDone() throws Exception {
		c.cellFilled[4] = true; // the business card of stage 4
		openBoxAt(4);
		GameHarness.press(GameHarness.FIRE);
		assertTrue(c.computerLoggedIn);
		GameHarness.frames(1);
		assertEquals(6, c.screenState);
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.DOWN);
		GameHarness.press(GameHarness.UP);
		assertEquals(1, c.dialogStep);
		// Nine presses of the action key walk the dialog back to step 0.
		for (int step = 1; step <= 9; step++)
			GameHarness.press(GameHarness.FIRE);
		assertEquals(0, c.dialogStep);
		// dialogDone is taken on the next frame by the follow-up message of the computer.
		GameHarness.frames(1);
		assertEquals(2, c.screenState);
		assertEquals("\u996e\u6599\uff1f\u53ef\u4e50\uff1f", c.text);
	}

	@Test
	public void step7NotebookAndMarkerGiveTheDateFiveDaysAheadThatOpensTheDoorSoftware() throws Exception {
		GameHarness.closeMessages();
		// As if Xue's notebook (cell 29) and the black marker (cell 31) had been picked up.
		c.cellFilled[29] = c.cellFilled[31] = true;
		c.highestCell = 31;
		// Into stage 16 the way the door from stage 9 changes the room; its arrival shows a message.
		GameHarness.enterRoom(16, 150, 145, 3);
		GameHarness.waitFor("the arrival message", new GameHarness.Condition() { public boolean holds() { return c.screenState == 2; } });
		GameHarness.closeMessages();
		openBoxAt(29);
		GameHarness.press(Canvas.KEY_NUM0);
		moveCursorTo(31);
		GameHarness.press(Canvas.KEY_NUM0);
		// The message gives today's date.
		Calendar today = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the + 1: March gives 2 + 1 = 3.
		final String date = "\u4eca\u5929\u662f" + (today.get(Calendar.MONTH) + 1) + "\u6708" + today.get(Calendar.DATE) + "\u53f7";
		GameHarness.waitFor("the date message", new GameHarness.Condition() { public boolean holds() { return c.text.startsWith(date); } });
		GameHarness.closeMessages();
		// Xue's computer: the first visit shows a message, the action key then asks for the code.
		GameHarness.walkTo(9, 3);
		GameHarness.press(GameHarness.FIRE);
		assertEquals(5, c.screenState);
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DATE, 5);
		// The code is MMDD five days ahead, zero-padded. Calendar.add rolls over month and year,
		// so 30 December gives "0104".
		typeCode(String.format("%02d%02d", due.get(Calendar.MONTH) + 1, due.get(Calendar.DATE)));
		GameHarness.waitFor("play", new GameHarness.Condition() { public boolean holds() { return c.screenState == 1; } });
		assertTrue(c.doorSoftwareUnlocked);
	}
}
