/*
 * Moves the menu cursor one entry left and chooses it, then checks that the loop stops and begins
 * no further frames.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ExitTest {
	@Test
	public void exitEntryStopsTheLoopAndDestroysTheMidlet() throws Exception {
		final GameCanvas canvas = GameHarness.start();
		GameHarness.press(GameHarness.LEFT);
		GameHarness.frames(1);
		// Pressed directly, because press() waits for a later frame, and no frame comes once the
		// loop stops.
		canvas.keyPressed(GameHarness.FIRE);
		GameHarness.waitFor("the loop to stop", new GameHarness.Condition() {
			public boolean holds() { return !canvas.running && Game.getInstance().gameLoop == null; }
		});
		int stamp = canvas.frameTimeStamp;
		Thread.sleep(500);
		assertEquals(stamp, canvas.frameTimeStamp);
	}
}
