/*
 * Checks that start() ends on the main menu, with no transition running and the cursor on entry 0.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
	@Test
	public void logosGiveWayToTheMainMenu() throws Exception {
		GameCanvas canvas = GameHarness.start();
		assertEquals(0, canvas.screenState);
		assertEquals(0, canvas.transitionPhase);
		assertEquals(0, canvas.menuCursor);
	}
}
