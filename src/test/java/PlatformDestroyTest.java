import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PlatformDestroyTest {
	/** The host's own destroy, as its Close MIDlet menu entry calls it, not the game's exit entry. */
	@Test
	public void destroyByTheHostStopsTheLoop() throws Exception {
		GameHarness.start();
		GameHarness.frames(1);
		// The host's own path into destroyApp. The loop thread kept at start must end within 5 s.
		MIDletBridge.getMIDletAccess(Game.getInstance()).destroyApp(true);
		GameHarness.loop.join(5000);
		assertFalse(GameHarness.loop.isAlive());
	}
}
