import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet the way MicroEmulator starts it (headless, in this JVM) and drives it with
 * key events between frames.
 */
class GameHarness {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	static GameCanvas canvas;

	/** Starts the MIDlet once per test JVM and waits for the main menu. */
	static synchronized GameCanvas start() throws Exception {
		if (canvas == null) {
			Thread host = new Thread() {
				public void run() {
					Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "Game" });
				}
			};
			host.setDaemon(true);
			host.start();
			long end = System.currentTimeMillis() + 20000;
			while (Game.getInstance() == null || Display.getDisplay(Game.getInstance()).getCurrent() == null) {
				if (System.currentTimeMillis() > end) throw new AssertionError("MIDlet did not start");
				Thread.sleep(20);
			}
			canvas = (GameCanvas) Display.getDisplay(Game.getInstance()).getCurrent();
			waitFor("main menu", new Condition() { public boolean holds() { return inMenu(); } });
		}
		return canvas;
	}

	interface Condition {
		boolean holds();
	}

	static boolean inMenu() {
		return canvas.screenState == 0 && canvas.lives == 0;
	}

	static void waitFor(String what, Condition c) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(5);
		}
	}

	/** Waits until the loop has begun n more frames, then into the sleep after the last one. */
	static void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			final int stamp = canvas.frameTimeStamp;
			waitFor("a frame", new Condition() { public boolean holds() { return canvas.frameTimeStamp != stamp; } });
		}
		Thread.sleep(25);
	}

	/** Presses and releases a key between two frames, so that exactly one frame sees it. */
	static void press(int keyCode) throws InterruptedException {
		frames(1);
		canvas.keyPressed(keyCode);
		canvas.keyReleased(keyCode);
		frames(1);
	}

	/** Holds a key for n frames. */
	static void hold(int keyCode, int n) throws InterruptedException {
		frames(1);
		canvas.keyPressed(keyCode);
		frames(n);
		canvas.keyReleased(keyCode);
		frames(1);
	}
}
