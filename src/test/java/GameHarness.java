import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet the way MicroEmulator starts it (headless, in this JVM) and drives it with
 * key events between frames.
 */
class GameHarness {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	/**
	 * Shared by every test class in the JVM. The MIDlet starts only once, so each test sees the
	 * state earlier tests left.
	 */
	static GameCanvas canvas;
	static Thread loop;

	/** Starts the MIDlet once per test JVM and waits for the main menu. */
	static synchronized GameCanvas start() throws Exception {
		if (canvas == null) {
			Thread host = new Thread() {
				public void run() {
					Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "Game" });
				}
			};
			// A daemon thread, so the emulator does not keep the test JVM alive after the tests
			// end.
			host.setDaemon(true);
			host.start();
			long end = System.currentTimeMillis() + 20000;
			// Polls until the MIDlet exists and has a current displayable, for at most 20 s.
			while (Game.getInstance() == null || Display.getDisplay(Game.getInstance()).getCurrent() == null) {
				if (System.currentTimeMillis() > end) throw new AssertionError("MIDlet did not start");
				Thread.sleep(20);
			}
			canvas = (GameCanvas) Display.getDisplay(Game.getInstance()).getCurrent();
			// Kept once here, because sleepsAfterFrame reads this thread's stack.
			loop = Game.getInstance().gameLoop;
			waitFor("main menu", new Condition() { public boolean holds() { return inMenu(); } });
		}
		return canvas;
	}

	interface Condition {
		boolean holds();
	}

	static boolean inMenu() {
		return canvas.screenState == 0 && canvas.transitionPhase == 0;
	}

	static void waitFor(String what, Condition c) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(5);
		}
	}

	/** Waits until the loop has begun n more frames and sleeps after the last one. */
	static void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			final int stamp = canvas.frameTimeStamp;
			waitFor("a frame", new Condition() { public boolean holds() { return canvas.frameTimeStamp != stamp; } });
		}
		// Key events sent after this land in the gap between two frames, never in the middle of
		// one.
		waitFor("the end of a frame", new Condition() { public boolean holds() { return sleepsAfterFrame(); } });
	}

	/**
	 * True while the loop sleeps out the rest of a frame in GameLoop.run, all of the frame's logic
	 * done; the loop also waits inside a frame (sound calls, the transition's sleepFor).
	 */
	static boolean sleepsAfterFrame() {
		// The stack runs from the top down. Only a sleepFor called straight from run is the sleep
		// between frames; a sleepFor called from anywhere else gives false.
		StackTraceElement[] stack = loop.getStackTrace();
		for (int i = 0; i + 1 < stack.length; i++)
			if (stack[i].getMethodName().equals("sleepFor"))
				return stack[i + 1].getMethodName().equals("run");
		return false;
	}

	/** Presses and releases a key between two frames, so that exactly one frame sees it. */
	static void press(int keyCode) throws InterruptedException {
		// Waiting for the sleep first puts the press and the release in the same gap between
		// frames.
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

	static int row() {
		// Tiles are 10 pixels high, offset by 22. For example, posY 118 gives (118 + 22) / 10 =
		// row 14.
		return (canvas.posY + 22) / 10;
	}

	static int column() {
		// Tiles are 15 pixels wide, offset by 7. For example, posX 75 gives (75 + 7) / 15 = column
		// 5.
		return (canvas.posX + 7) / 15;
	}

	/** Holds a direction key until the player stands at the tile, stops or leaves play. */
	static void walk(int keyCode, final int row, final int column) throws InterruptedException {
		frames(1);
		canvas.keyPressed(keyCode);
		long end = System.currentTimeMillis() + 20000;
		// still counts frames in a row with no movement. Five of them count as blocked.
		int lastX = -1, lastY = -1, still = 0;
		// The walk ends on the tile, on leaving play (message, menu or transition), after 20 s, or
		// when blocked.
		while (canvas.screenState == 1 && canvas.transitionPhase == 0 && (row != row() || column != column())
				&& System.currentTimeMillis() < end && still < 5) {
			still = canvas.posX == lastX && canvas.posY == lastY ? still + 1 : 0;
			lastX = canvas.posX;
			lastY = canvas.posY;
			frames(1);
		}
		canvas.keyReleased(keyCode);
		frames(1);
	}

	/** Walks to a tile, first along the row, then along the column, closing messages on the way. */
	static void walkTo(int row, int column) throws InterruptedException {
		// Up to ten rounds, because a message or a wall can cut a walk short.
		for (int tries = 0; tries < 10 && (row != row() || column != column()); tries++) {
			closeMessages();
			if (column != column())
				walk(column < column() ? LEFT : RIGHT, row(), column);
			closeMessages();
			if (row != row())
				walk(row < row() ? UP : DOWN, row, column());
		}
		closeMessages();
	}

	/** Steps through any open message until play resumes. */
	static void closeMessages() throws InterruptedException {
		// State 2 is an open message, and each DOWN steps it on. At most 20 presses are made.
		for (int i = 0; i < 20 && canvas.screenState == 2; i++)
			press(DOWN);
	}

	/** Uses the switch of stage 1 (row 4, column 9), which lights the room. */
	static void switchOnTheLight() throws InterruptedException {
		walkTo(4, 9);
		press(FIRE);
		closeMessages();
	}

	/** Moves the main-menu cursor to an entry and chooses it. */
	static void chooseEntry(int entry) throws InterruptedException {
		// At most seven presses to reach the entry.
		for (int i = 0; i < 7 && canvas.menuCursor != entry; i++)
			press(RIGHT);
		press(FIRE);
	}

	/** Leaves play for the main menu with the left soft key. */
	static void toMenu() throws InterruptedException {
		press(LEFT_SOFT);
		waitFor("the menu", new Condition() { public boolean holds() { return inMenu(); } });
	}

	/** Changes the room the way a door does: stage, arrival spot and facing, then the transition. */
	static void enterRoom(int stage, int x, int y, int facing) throws InterruptedException {
		canvas.savedX = x;
		canvas.savedY = y;
		canvas.savedFacing = facing;
		canvas.nextStage = stage;
		canvas.screenMode = 1;
		canvas.gameStatus = 1;
		// transitionPhase is set last. The loop runs on its own thread and may start the
		// transition as soon as this changes.
		canvas.transitionPhase = canvas.transitionStart;
		waitForStage(stage);
	}

	/** Waits until the transition into a stage has ended. */
	static void waitForStage(final int stage) throws InterruptedException {
		// Both are checked, because the stage number can change before the transition has ended.
		waitFor("stage " + stage, new Condition() { public boolean holds() { return canvas.stage == stage && canvas.transitionPhase == 0; } });
	}

	/** Starts a new game from the main menu and leaves the intro story. */
	static void newGame() throws Exception {
		start();
		chooseEntry(0);
		waitFor("the intro story", new Condition() { public boolean holds() { return canvas.screenState == 18; } });
		press(FIRE);
	}
}
