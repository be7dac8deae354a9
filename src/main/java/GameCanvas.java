import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main game canvas: key input, camera, player movement and the transition screens.
 */
public class GameCanvas extends FullCanvas {
	long slt = 0;
	Display sd;
	Game sb = null;
	private static GameCanvas gc = null;
	protected int screenState = -2;
	protected int lives = 0;
	protected int gridSize = 0;
	protected int gameStatus = 0;
	static int stateLimit = 3;
	int screenMode = 1;
	
	static int keyNone = -3;
	static int keyBackCode = -2;
	static int stepBack = -1;
	static int stepNone = 0;
	static int stepForward = 1;
	
	int screenWidth;
	int screenHeight;
	// horizontal walking speed
	int stepX = 3;
	// vertical walking speed
	int stepY = 2;
	int loadCounter = 0;
	protected int introProgress = 0;
	// splash logos
	Image introImage;
	Image backImage;
	Image barImage;
	public boolean active3 = true;
	MusicPlayer inventory = new MusicPlayer();
	protected int anyKeyPressed = 0;
	byte barY = -21;
	// number keys, set on press and cleared by clearKeys()
	int key1Down = 0, key3Down = 0, key7Down = 0, key9Down = 0, key0Down = 0;
	int key2Down = 0, key4Down = 0, key6Down = 0, key8Down = 0, key5Down = 0;
	// other keys, set on press and cleared by clearKeys()
	int leftPressed = 0, rightPressed = 0, upPressed = 0, downPressed = 0, firePressed = 0;
	int leftSoftPressed = 0, rightSoftPressed = 0, selectPressed = 0, starPressed = 0, poundPressed = 0;
	// set while a key is held down, cleared on release or by resetActions()
	int keyHeld = 0, leftHeld = 0, rightHeld = 0, upHeld = 0, downHeld = 0, fireHeld = 0;
	int actionHeld = 0, menuHeld = 0, extraHeld = 0;
	GameMap map = new GameMap();
	int stage = 0;
	int moveCount = 0;
	boolean canMove = true;
	// player position and facing restored when a stage is entered
	int savedX = 0, savedY = 0, bonus = 0;
	Image gridTileImage;
	Image logoImage;
	Image copyrightImage;
	Image buttonImage2;
	Image checkImage;
	Image background;
	Image titleImage;
	Image arrowImage2;    
	Image menuWord;    
	Image menuNum;
	Image companyLogo;
	Image doorImage;
	Image cokeBox;    
	Image cursorImage3;
	Image npcSprite;
	Image coinImage;    
	Image fanSprite;    
	Image doorImage2;    
	Image pillarImage;    
	Image doorTile;
	Image cannonImage;
	Image bridgeImage;
	Image leverImage;
	Image grooveTile;    
	Image boxImage2;
	Image chair1Sprite;
	Image chair2Sprite;    
	Image cpTable1;
	Image cpTable2;
	Image cpTable3;    
	Image cpTable4;
	Image flowerSprite;
	Image blockImage;
	Image lazySofa;
	Image crystalImage;    
	Image board1;
	Image board2;
	Image bigStoneImage;    
	Image cabinetSprite;
	Image barrelImage;    
	Image keyImage;
	Image boxImage;
	Image fridgeSprite;
	Image door1Sprite;
	Image blockImage2;    
	Image posterSprite;    
	Image arrowImage;    
	Image sideArrow;    
	Image bowSprite;    
	Image avatarImage;    
	Image cursorImage;    
	Image fadeImage;    
	Image allFontImage;
	Image arrowImage3;    
	Image selectFrameImage;    
	Image cornerSprite;
	Image keyIconImage;    
	Image buttonImage;
	Image backButtonImage;
	Image daojuImage;    
	Image panelImage;    
	Image labelImage;
	Image markImage;
	Image backgroundImage;    
	Image overlayImage;    
	Image cursorImage2;    
	Image spareImage;    
	int cameraX = 0, cameraY = 0;    
	// player position in map coordinates
	int posX = 0, posY = 0;
	// player position on screen
	int playerX = 0, playerY = 0;    
	int facing = 0;    
	int animFrame2 = 0;
	int[] walkCycle = {0, 1, 2, 1};
	int tileX = 0, tileY = 0;
	Font font = Font.getFont(0, 0, 8), fontSmall = Font.getFont(0, 0, 0);
	int lineIndex = 0, tickCount = 0;
	String[] lines;
	String text;
	boolean messageShown = false;
	int counter = 0;
	int fontHeight = font.getHeight();
	/**
	 * Sizes are fixed; indices above 159, 14 and 44 would throw.
	 */
	boolean[] blockedTiles = new boolean[160];
	boolean[] collectedItems = new boolean[15];
	boolean[] cellFilled = new boolean[45];
	boolean canMove2 = true;
	boolean paused = false;
	int cell = 0;
	boolean promptVisible = false;
	boolean edgeRight = false;
	boolean actionTriggered = false;
	boolean confirmed2 = false;
	int currentPage = 0;
	int animFrame = 0;
	int columns = 0;
	boolean dirty = false;
	boolean confirmed = false;
	boolean cancelled = false;
	int firstPick = 0;
	int lastAction = 0;
	int chapterIndex = 0, menuIndex = 0, eventIndex = 0;
	int checkpoint = -1;
	boolean keyLeft = false;
	boolean hintVisible = false;
	int gridMode = 0, fadeTicks = 0, exitCode = 0;
	boolean inMenu = false;
	boolean inGame = false;
	byte keyRepeat = 0;
	boolean busy = false;
	boolean musicOn = false;
	boolean showInventory = false, bossFight = false, soundEnabled = true;
	boolean highlightLeft = true;
	int keyMask = 0;
	boolean[] choiceFlags = new boolean[3];
	byte keyItem = 0, fxLevel = 0, keyCount = 0, actionByte = 0, itemByte = 0, keyState = 0;
	boolean areaBlocked = true, active = true;
	int animIndex = 0;
	/**
	 * Sixteen entries, indexed by cycleIndex, which wraps at 15.
	 */
	int[] frameOffsets = {0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 1, 1, 1, 1};
	int cycleIndex = 0;
	boolean doorKeyFound = false, flipY = false, hasDoor = false;
	boolean hitFlag = false, hitNpc = false;
	int blinkPhase = 0;
	String enteredPassword;
	boolean allowInput = true;
	int borderWidth = 0;
	boolean computerOn = false, computerLoggedIn = false;
	int dialogStep = 0;
	boolean dialogDone = false, cameraEquipped = false, drinkReady = false, boardCleaned = false;
	static boolean hasBottle = false;
	boolean endingFlag = false, creditsStarted = false, creditsDone = false, allPartsAssembled = false;
	int eventCount = 0;
	boolean assembled = false, partFound = false, toolFound = false, caseOpened = false;
	boolean attacking = false, guardAlert = false, guardGone = false, alarmOn = false;
	boolean tabletPlaced = false, bagFound = false, tabletRead = false;
	byte effectType = 8, effectTimer = 0, effectDelay = 0;
	byte atkSlot = 0, defSlot = 0;
	boolean ringFound = false, ringGiven = false, letterRead = false, letterSent = false, callAnswered = false, effectOn = false;
	boolean partyReady = false, birthdayHint = false, cakeBought = false, bigJump = false, candleLit = false, giftWrapped = false;
	boolean bellRung = false, guestsArrived = false, musicPlayed = false, photoTaken = false, airborne = false, landed = false;
	boolean drawerOpened = false, noteFound = false, safeOpened = false, lampOn = false, curtainOpened = false, dishesWashed = false, plantWatered = false, floorSwept = false;
	long elapsedMillis = 0;
	long lastTime = 0L;
	String monthCode, dayCode;
	boolean basementAccess = false;
	/**
	 * -53 is the value the timer reset writes back on each stage entry.
	 */
	int bestTime = -53;
	// while set, actionTimer counts up once per tick
	boolean introDone = false;
	int actionTimer = 0;
	String title;
	// when set, entering a stage does not restart the timer
	boolean skipTimerReset = false;
	boolean sceneChanged = false;
	byte sceneId = 0;
	boolean firstEntered = false;

	private static final int MAX_CHOICES = 3;
	private static final int SCREEN_TAG = 0x151;
	byte[][] saveData;
	boolean saveLoaded = false, saveEmpty = true, saving = false;
	int creditsTick = 0;
	boolean creditsShown = false;
	boolean menuOpened = false;
	boolean backgroundLoaded = false;
	int cachedSpeed = 0;
	byte speedLevel = 0, speedStep = 0;
	long randomSeed = 0;
	boolean showHints = true, showTimer = true, showMap = true, autoSave = true;
	boolean vibrationOn = true;
	boolean audioReady = true;
	boolean firstRun = true, tutorialOn = true, introPending = true, helpPending = true;
	boolean active2 = true;
	private boolean exiting = false;
	public boolean running = true;
	private int frame;
	private int tickRight;
	public boolean pausedByUser = false;

	/**
	 * All images are loaded here, so construction fails early if a resource is missing. The screen
	 * size is fixed at 240 x 320 and not read from the canvas.
	 */
	public GameCanvas(Display d, Game game) {
		screenWidth = 240;
		screenHeight = 320;
		sb = game;
		// The static gc always refers to the most recently built canvas.
		gc = this;
		sd = d;
		introImage = loadImage("/monternet_logo.png");
		backImage = loadImage("/mbox_logo.png");
		barImage = loadImage("/simlife_logo.png");
		gridTileImage = loadImage("/menuback.png");
		logoImage = loadImage("/topic.png");
		copyrightImage = loadImage("/copyright.png");
		buttonImage2 = loadImage("/wordback.png");
		checkImage = loadImage("/menubow.png");
		background = loadImage("/helparound.png");
		titleImage = loadImage("/ylstage.png");
		arrowImage2 = loadImage("/volumonoff.png");
		menuWord = loadImage("/menuword.png");
		menuNum = loadImage("/menunum.png");
		companyLogo = loadImage("/company.png");
		doorImage = loadImage("/waterbox.png");
		cokeBox = loadImage("/cokebox.png");
		cursorImage3 = loadImage("/on_off.png");
		npcSprite = loadImage("/npc.png");
		coinImage = loadImage("/computer.png");
		fanSprite = loadImage("/fan.png");
		doorImage2 = loadImage("/paperbox.png");
		pillarImage = loadImage("/wall.png");
		doorTile = loadImage("/door.png");
		cannonImage = loadImage("/rectangletable1.png");
		bridgeImage = loadImage("/rectangletable2.png");
		leverImage = loadImage("/squaretable.png");
		grooveTile = loadImage("/groove.png");
		boxImage2 = loadImage("/chair.png");
		chair1Sprite = loadImage("/chair1.png");
		chair2Sprite = loadImage("/chair2.png");
		cpTable1 = loadImage("/cptable1.png");
		cpTable2 = loadImage("/cptable2.png");
		cpTable3 = loadImage("/cptable3.png");
		cpTable4 = loadImage("/cptable4.png");
		flowerSprite = loadImage("/flower.png");
		blockImage = loadImage("/cpchair.png");
		lazySofa = loadImage("/lazysofa.png");
		crystalImage = loadImage("/sofa.png");
		board1 = loadImage("/board1.png");
		board2 = loadImage("/board2.png");
		bigStoneImage = loadImage("/tree.png");
		cabinetSprite = loadImage("/cabinet.png");
		barrelImage = loadImage("/fronttable.png");
		keyImage = loadImage("/roundtable.png");
		boxImage = loadImage("/rubbish.png");
		fridgeSprite = loadImage("/fridge.png");
		door1Sprite = loadImage("/door1.png");
		blockImage2 = loadImage("/littlething.png");
		posterSprite = loadImage("/poster.png");
		arrowImage = loadImage("/windows.png");
		sideArrow = loadImage("/thinking.png");
		bowSprite = loadImage("/bow.png");
		avatarImage = loadImage("/scr.png");
		cursorImage = loadImage("/doll.png");
		allFontImage = loadImage("/allfont.png");
		arrowImage3 = loadImage("/bow1.png");
		selectFrameImage = loadImage("/ycursor.png");
		cornerSprite = loadImage("/coner.png");
		keyIconImage = loadImage("/minisub.png");
		buttonImage = loadImage("/ok.png");
		backButtonImage = loadImage("/ok1.png");
		daojuImage = loadImage("/daojuk.png");
		panelImage = loadImage("/zhkuang.png");
		labelImage = loadImage("/zhuhe.png");
		markImage = loadImage("/shade.png");
		backgroundImage = loadImage("/backgroud.png");
		overlayImage = loadImage("/rabot.png");
		cursorImage2 = loadImage("/flash.png");
		fadeImage = loadImage("/pause.png");
	}

	/**
	 * Makes this canvas the current displayable.
	 */
	public void show() {
		sd.setCurrent(this);
	}

	/**
	 * Clears the held-key flags.
	 */
	public void resetActions() {
		keyHeld = 0;
		leftHeld = 0;
		rightHeld = 0;
		upHeld = 0;
		downHeld = 0;
		fireHeld = 0;
		actionHeld = 0;
		menuHeld = 0;
		extraHeld = 0;
	}

	/**
	 * Clears the key-press flags.
	 */
	public void clearKeys() {
		anyKeyPressed = 0;
		key1Down = 0;
		key3Down = 0;
		key7Down = 0;
		key9Down = 0;
		key0Down = 0;
		key2Down = 0;
		key4Down = 0;
		key6Down = 0;
		key8Down = 0;
		key5Down = 0;
		leftPressed = 0;
		rightPressed = 0;
		firePressed = 0;
		downPressed = 0;
		upPressed = 0;
		leftSoftPressed = 0;
		rightSoftPressed = 0;
		selectPressed = 0;
		poundPressed = 0;
		starPressed = 0;
	}

	public void idleTick() {
	}

	/**
	 * Loads the map with the given index.
	 */
	public void selectStage(int index) {
		map.loadMap(index);
	}

	/**
	 * Garbage collection
	 */
	public void collectGarbage() {
		System.gc();
	}

	/**
	 * Draws the transition and loading screens.
	 */
	public void paintScreen(Graphics graphics) {
		// Mode 1 draws the transition picked by lives; mode 2 draws a plain loading screen.
		if (screenMode == 1) {
			graphics.setClip(0, 0, screenWidth, screenHeight);
			graphics.setColor(0x0);
			switch (lives) {
				case 3:
					// Grid of 16 px cells whose black squares have side gridSize - col - row,
					// centred on each cell corner. As gridSize changes between frames the squares
					// grow or shrink diagonally from the top-left corner.
					for (int col = 0; col < gridSize; col++)
						for (int row = 0; row < gridSize; row++)
							graphics.fillRect((col << 4) - (((gridSize - col) - row) >> 1), (row << 4) - (((gridSize - col) - row) >> 1), ((gridSize - col) - row), ((gridSize - col) - row));
					break;
				case 2:
					if (gameStatus == 2) {
						graphics.setColor(0x0);
						graphics.fillRect(0, 0, screenWidth, screenHeight);
						graphics.setColor(0xffffff);
						graphics.setFont(Font.getFont(32, 0, 8));
						graphics.drawString("game over!", (240 - font.stringWidth("game over!")) / 2, 160, 20);
					} else {
						graphics.fillRect(0, 0, screenWidth, screenHeight);
						graphics.setFont(fontSmall);
						graphics.setColor(11927906);
						// Drawing the text at four one-pixel offsets in colour before the white
						// copy gives it an outline.
						graphics.drawString("载入中...", (240 - font.stringWidth("载入中...")) / 2, 279, 20);
						graphics.drawString("载入中...", (240 - font.stringWidth("载入中...")) / 2 - 1, 280, 20);
						graphics.drawString("载入中...", (240 - font.stringWidth("载入中...")) / 2, 281, 20);
						graphics.drawString("载入中...", (240 - font.stringWidth("载入中...")) / 2 + 1, 280, 20);
						graphics.setColor(0xffffff);
						graphics.drawString("载入中...", (240 - font.stringWidth("载入中...")) / 2, 280, 20);
					}
					break;
				case 1:
					// Mirror of case 3, anchored at the bottom-right corner of the 240 x 320
					// screen.
					for (int col = 0; col < gridSize; col++)
						for (int row = 0; row < gridSize; row++)
							graphics.fillRect(240 - (col << 4) - (((gridSize - col) - row) >> 1), 320 - (row << 4) - (((gridSize - col) - row) >> 1), (gridSize - col) - row, (gridSize - col) - row);
					break;
			}
		} else if (screenMode == 2) {
			graphics.setColor(0x0);
			graphics.fillRect(0, 0, screenWidth, screenHeight);
			graphics.setColor(0xffffff);
			graphics.drawString("载入中...", (240 - font.stringWidth("载入中...")) / 2, 280, 20);
		}
	}

	public void pauseHook() {
	}

	public void keyPressed(int keyCode) {
		anyKeyPressed = 1;
		// In screenState 5 only the digit keys are recorded; direction, soft and fire keys are
		// ignored.
		if (screenState == 5)
			switch (keyCode) {
				case Canvas.KEY_NUM0:
					key0Down = 1;
					break;
				case Canvas.KEY_NUM1:
					key1Down = 1;
					break;
				case Canvas.KEY_NUM2:
					key2Down = 1;
					break;
				case Canvas.KEY_NUM3:
					key3Down = 1;
					break;
				case Canvas.KEY_NUM4:
					key4Down = 1;
					break;
				case Canvas.KEY_NUM5:
					key5Down = 1;
					break;
				case Canvas.KEY_NUM6:
					key6Down = 1;
					break;
				case Canvas.KEY_NUM7:
					key7Down = 1;
					break;
				case Canvas.KEY_NUM8:
					key8Down = 1;
					break;
				case Canvas.KEY_NUM9:
					key9Down = 1;
			}
		else {
			// -6 / -7 are the soft keys, -5 the select key
			if (keyCode == -6)
				leftSoftPressed = 1;
			else if (keyCode == -5) {
				firePressed = 1;
				fireHeld = 1;
				selectPressed = 1;
			} else if (keyCode == -7)
				rightSoftPressed = 1;
			else if (keyCode == Canvas.KEY_STAR)
				starPressed = 1;
			else if (keyCode == Canvas.KEY_POUND)
				poundPressed = 1;
			else if (keyCode == Canvas.KEY_NUM0)
				key0Down = 1;

			switch (getGameAction(keyCode)) {
				case Canvas.UP:
					upPressed = 1;
					upHeld = 1;
					break;
				case Canvas.LEFT:
					leftHeld = 1;
					leftPressed = 1;
					break;
				case Canvas.RIGHT:
					rightHeld = 1;
					rightPressed = 1;
					break;
				case Canvas.DOWN:
					downPressed = 1;
					downHeld = 1;
					break;
				case Canvas.FIRE:
					firePressed = 1;
					fireHeld = 1;
					selectPressed = 1;
			}
		}
	}

	protected void keyReleased(int keyCode) {
		// Raw -5 clears fireHeld directly, matching the press side where select sets it without a
		// game action.
		if (keyCode == -5) {
			fireHeld = 0;
		}
		// Only the held flags are cleared on release; the pressed flags stay set until
		// clearKeys().
		switch (getGameAction(keyCode)) {
			case Canvas.UP:
				upHeld = 0;
				break;
			case Canvas.LEFT:
				leftHeld = 0;
				break;
			case Canvas.RIGHT:
				rightHeld = 0;
				break;
			case Canvas.DOWN:
				downHeld = 0;
				break;
			case Canvas.FIRE:
				fireHeld = 0;
		}
	}

	/**
	 * Places the player and the camera when a stage is entered.
	 */
	public void loadStage(int stageIndex) {
		switch (stageIndex) {
			case 1:
				// canMove is true only until stage 1 is first entered; the first entry takes the
				// map's start position and faces 1, and later entries restore the saved position
				// and facing.
				if (canMove) {
					firstEntered = true;
					posX = map.playerX;
					posY = map.playerY;
					facing = 1;
					canMove = false;
				} else {
					// A set skipTimerReset keeps the running timer once and is then cleared, so
					// the next entry restarts it again.
					if (!skipTimerReset) {
						introDone = true;
						actionTimer = 0;
						bestTime = -53;
					}
					skipTimerReset = false;
					facing = bonus;
					posX = savedX;
					posY = savedY;
				}
				// Camera X: a map narrower than the screen (cols * 15 px) is centred with a
				// negative offset; otherwise the camera follows posX, offset by half the screen
				// minus 7, and is clamped to 0 at the left edge and to cols * 15 - screenWidth at
				// the right. Example: 10 columns give 150 px, so cameraX = -(240 - 150) / 2 = -45.
				if (map.cols * 15 < screenWidth)
					cameraX = -(screenWidth - map.cols * 15) / 2;
				else if (posX > screenWidth / 2 - 7 && posX < map.cols * 15 - (screenWidth / 2 + 7))
					cameraX = posX - (screenWidth / 2 - 7);
				else if (posX <= screenWidth / 2 - 7)
					cameraX = 0;
				else
					cameraX = map.cols * 15 - screenWidth;
				// Camera Y uses the same rule with 10 px rows and an 8 px offset. Example: 40 rows
				// give 400 px; posY 200 lies between 152 and 232, so cameraY = 200 - 152 = 48.
				if (map.rows * 10 < screenHeight)
					cameraY = -(screenHeight - map.rows * 10) / 2;
				else if (posY > screenHeight / 2 - 8 && posY < map.rows * 10 - (screenHeight / 2 + 8))
					cameraY = posY - (screenHeight / 2 - 8);
				else if (posY <= screenHeight / 2 - 8)
					cameraY = 0;
				else
					cameraY = map.rows * 10 - screenHeight;
				// Screen position is map position minus the camera, so it must be computed after
				// both camera axes are settled.
				playerX = posX - cameraX;
				playerY = posY - cameraY;
				animFrame2 = 0;
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
				// Stages 2 to 17 always restore the saved position and facing; only stage 1 has a
				// first-entry start position.
				if (!skipTimerReset) {
					introDone = true;
					actionTimer = 0;
					bestTime = -53;
				}
				skipTimerReset = false;
				posX = savedX;
				posY = savedY;
				facing = bonus;
				animFrame2 = 0;
				// Same camera rule as stage 1; it has to follow the position restore above because
				// it reads posX and posY.
				if (map.cols * 15 < screenWidth)
					cameraX = -(screenWidth - map.cols * 15) / 2;
				else if (posX > screenWidth / 2 - 7 && posX < map.cols * 15 - (screenWidth / 2 + 7))
					cameraX = posX - (screenWidth / 2 - 7);
				else if (posX <= screenWidth / 2 - 7)
					cameraX = 0;
				else
					cameraX = map.cols * 15 - screenWidth;
				if (map.rows * 10 < screenHeight)
					cameraY = -(screenHeight - map.rows * 10) / 2;
				else if (posY > screenHeight / 2 - 8 && posY < map.rows * 10 - (screenHeight / 2 + 8))
					cameraY = posY - (screenHeight / 2 - 8);
				else if (posY <= screenHeight / 2 - 8)
					cameraY = 0;
				else
					cameraY = map.rows * 10 - screenHeight;
				playerX = posX - cameraX;
				playerY = posY - cameraY;
				break;
		}
	}

	/**
	 * Advances the per-tick counters.
	 */
	public void updateTimers() {
		// cycleIndex wraps 0 to 15, matching the 16 entries of frameOffsets.
		if (stage == 1 && !areaBlocked) {
			if (cycleIndex + 1 > 15)
				cycleIndex = 0;
			else
				cycleIndex++;
		}
		// gridMode advances while any listed item is uncollected; index 10 is not checked. It
		// cycles 0 to 5.
		if (!collectedItems[0] || !collectedItems[1] || !collectedItems[2] || !collectedItems[3] || !collectedItems[4] || !collectedItems[5] || !collectedItems[6] || !collectedItems[7] || !collectedItems[8] || !collectedItems[9] || !collectedItems[11] || !collectedItems[12] || !collectedItems[13] || !collectedItems[14])
			gridMode++;
		if (gridMode == 6)
			gridMode = 0;
		// actionTimer counts ticks only after a stage entry has set introDone.
		if (introDone)
			actionTimer++;
	}

	/**
	 * Moves the player from the direction keys and recenters the camera.
	 */
	public void updatePlayer() {
		// Only one direction is handled per tick, in the order left, right, up, down, so diagonal
		// movement never happens.
		if (leftPressed == 1 || leftHeld == 1) {
			facing = 3;
			// A true result from tryMove blocks the step; the position and animation frame then
			// stay unchanged.
			if (!tryMove())
				if ((posX - stepX) > 0) {
					posX -= stepX;
					// animFrame2 runs 0 to 3 and wraps, as an index into the four-entry walkCycle.
					if ((animFrame2 + 1) > 3) {
						animFrame2 = 0;
					} else {
						animFrame2++;
					}
				}
		} else if (rightPressed == 1 || rightHeld == 1) {
			facing = 2;
			if (!tryMove()) {
				// The right limit is one tile (15 px) short of the map width, the width of the
				// player sprite column.
				if ((posX + stepX) < (map.cols * 15) - 15) {
					posX += stepX;
					if ((animFrame2 + 1) > 3) {
						animFrame2 = 0;
					} else {
						animFrame2++;
					}
				}
			}
		} else if (upPressed == 1 || upHeld == 1) {
			facing = 1;
			if (!tryMove()) {
				// Moving up advances the frame before the bounds check and clamps posY at 0, so a
				// press at the top edge still animates.
				if ((animFrame2 + 1) > 3) {
					animFrame2 = 0;
				} else {
					animFrame2++;
				}
				posY -= stepY;
				if (posY <= 0)
					posY = 0;
			}
		} else if (downPressed == 1 || downHeld == 1) {
			facing = 0;
			if (!tryMove())
				if (posY + stepY < (map.rows * 10) - 25) {
					posY += stepY;
					if ((animFrame2 + 1) > 3) {
						animFrame2 = 0;
					} else {
						animFrame2++;
					}
				}
		} else
			animFrame2 = 1;
		// The camera is recomputed every call, even with no key down, so it always matches the
		// current posX and posY.
		if (map.cols * 15 < screenWidth)
			cameraX = -(screenWidth - map.cols * 15) / 2;
		else if (posX > screenWidth / 2 - 7 && posX < map.cols * 15 - (screenWidth / 2 + 7))
			cameraX = posX - (screenWidth / 2 - 7);
		else if (posX <= screenWidth / 2 - 7)
			cameraX = 0;
		else
			cameraX = map.cols * 15 - screenWidth;
		if (map.rows * 10 < screenHeight)
			cameraY = -(screenHeight - map.rows * 10) / 2;
		else if (posY > screenHeight / 2 - 8 && posY < map.rows * 10 - (screenHeight / 2 + 8))
			cameraY = posY - (screenHeight / 2 - 8);
		else if (posY <= screenHeight / 2 - 8)
			cameraY = 0;
		else
			cameraY = map.rows * 10 - screenHeight;
		playerX = posX - cameraX;
		playerY = posY - cameraY;
	}
}
