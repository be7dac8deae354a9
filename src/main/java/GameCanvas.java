import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Main game canvas: key input, camera, player movement and the transition screens.
 */
public class GameCanvas extends FullCanvas {
	long slt = 0;
	Display display;
	Game game = null;
	private static GameCanvas instance = null;
	protected int screenState = -2;
	protected int transitionPhase = 0;
	protected int gridSize = 0;
	protected int gameStatus = 0;
	static int transitionStart = 3;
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
	MusicPlayer musicPlayer = new MusicPlayer();
	protected int anyKeyPressed = 0;
	byte barY = -21;
	// number keys, set on press and cleared by clearKeys()
	int key1Down = 0, key3Down = 0, key7Down = 0, key9Down = 0, key0Down = 0;
	int key2Down = 0, key4Down = 0, key6Down = 0, key8Down = 0, key5Down = 0;
	// other keys, set on press and cleared by clearKeys()
	int leftPressed = 0, rightPressed = 0, upPressed = 0, downPressed = 0, actionPressed = 0;
	int leftSoftPressed = 0, rightSoftPressed = 0, selectPressed = 0, starPressed = 0, poundPressed = 0;
	// set while a key is held down, cleared on release or by resetActions()
	int keyHeld = 0, leftHeld = 0, rightHeld = 0, upHeld = 0, downHeld = 0, fireHeld = 0;
	int actionHeld = 0, menuHeld = 0, extraHeld = 0;
	MapLoader map = new MapLoader();
	int stage = 0;
	int savedStage = 0;
	boolean firstEntryPending = true;
	// player position and facing restored when a stage is entered
	int savedX = 0, savedY = 0, savedFacing = 0;
	Image gridTileImage;
	Image logoImage;
	Image optionLabels;
	Image buttonImage2;
	Image arrowButtonImage;
	Image cornerImage;
	Image titleImage;
	Image yesNoIcons;    
	Image menuTextImage;    
	Image menuNum;
	Image companyLogo;
	Image waterBox;
	Image cokeBox;    
	Image switchSprite;
	Image playerImage;
	Image computerSprite;    
	Image fanSprite;    
	Image paperBox;    
	Image wallSprite;    
	Image doorTile;
	Image rectangleTable1;
	Image rectangleTable2;
	Image squareTable;
	Image grooveTile;    
	Image chairSprite;
	Image chair1Sprite;
	Image chair2Sprite;    
	Image cpTable1;
	Image cpTable2;
	Image cpTable3;    
	Image cpTable4;
	Image flowerSprite;
	Image cpChair;
	Image lazySofa;
	Image sofaSprite;    
	Image board1;
	Image board2;
	Image treeSprite;    
	Image cabinetSprite;
	Image frontTable;    
	Image roundTable;
	Image rubbishSprite;
	Image fridgeSprite;
	Image door1Sprite;
	Image littleThings;    
	Image posterSprite;    
	Image windowSprite;    
	Image thinkingIcon;    
	Image bowSprite;    
	Image avatarImage;    
	Image dollSprite;    
	Image pauseImage;    
	Image allFontImage;
	Image arrowImage3;    
	Image selectFrameImage;    
	Image cornerSprite;
	Image itemIcons;    
	Image buttonImage;
	Image softKeyImage;
	Image daojuImage;    
	Image panelImage;    
	Image labelImage;
	Image markImage;
	Image backgroundImage;    
	Image overlayImage;    
	Image sparkleImage;    
	Image spareImage;    
	int cameraX = 0, cameraY = 0;    
	// player position in map coordinates
	int posX = 0, posY = 0;
	// player position on screen
	int playerX = 0, playerY = 0;    
	int facing = 0;    
	int walkFrame = 0;
	int[] animSequence = {0, 1, 2, 1};
	int tileX = 0, tileY = 0;
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), fontMedium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	int lineIndex = 0, blinkTick = 0;
	String[] lines;
	String text;
	boolean messageShown = false;
	int lastLine = 0;
	int fontHeight = font.getHeight();
	/**
	 * Sizes are fixed; indices above 159, 14 and 44 would throw.
	 */
	boolean[] eventFlags = new boolean[160];
	boolean[] collectedItems = new boolean[15];
	boolean[] cellFilled = new boolean[45];
	boolean canMove2 = true;
	boolean paused = false;
	int cell = 0;
	boolean edgeLeft = false;
	boolean edgeRight = false;
	boolean useLabelPressed = false;
	boolean boxClosing = false;
	int currentPage = 0;
	int boxCursorFrame = 0;
	int highestCell = 0;
	boolean firstPickShown = false;
	boolean secondPickShown = false;
	boolean combinedShown = false;
	int firstPick = 0;
	int secondPick = 0;
	int combinedCell = 0, pickCount = 0, combineTicks = 0;
	int itemTextIndex = -1;
	boolean itemTextReady = false;
	boolean hintVisible = false;
	int sparkleFrame = 0, backgroundScrollX = 0, backgroundScrollY = 0;
	boolean leftArrowPressed = false;
	boolean rightArrowPressed = false;
	byte menuCursor = 0;
	boolean subPageOpen = false;
	boolean musicOn = false;
	boolean showInventory = false, bossFight = false, soundEnabled = true;
	boolean soundChoice = true;
	int slotCursor = 0;
	boolean[] slotUsed = new boolean[3];
	byte slot0Hour = 0, slot0Minute = 0, slot1Hour = 0, slot1Minute = 0, slot2Hour = 0, slot2Minute = 0;
	boolean roomDark = true, fanOn = true;
	int bumpCount = 0;
	/**
	 * Sixteen entries, indexed by cycleIndex, which wraps at 15.
	 */
	int[] frameOffsets = {0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 1, 1, 1, 1};
	int cycleIndex = 0;
	boolean fireDoorUnlocked = false, toeStubbed = false, stage2DoorUnlocked = false;
	boolean item7MessagePending = false, item8MessagePending = false;
	int blinkPhase = 0;
	String enteredPassword;
	boolean allowInput = true;
	int closeTicks = 0;
	boolean computerOn = false, computerLoggedIn = false;
	int dialogStep = 0;
	boolean dialogDone = false, cameraEquipped = false, drinkReady = false, boardCleaned = false;
	static boolean hasBottle = false;
	boolean colaBottleUsed = false, eraserUsed = false, artDoorUnlocked = false, allPartsAssembled = false;
	int herculesPartsPlaced = 0;
	boolean assembled = false, phoneHasBattery = false, phoneUsed = false, herculesPart1Placed = false;
	boolean herculesPart2Placed = false, herculesPart3Placed = false, herculesPart4Placed = false, herculesPart5Placed = false;
	boolean herculesPart6Placed = false, bagFound = false, corridorDoorUnlocked = false;
	byte effectType = EFFECT_NONE, effectTimer = 0, effectTimerB = 0;
	byte atkSlot = 0, defSlot = 0;
	boolean nickyNoteRead = false, rabbitNoteRead = false, tankNoteRead = false, letterSent = false, mirrorGiven = false, effectOn = false;
	boolean projectorPowered = false, birthdayHint = false, cakeBought = false, bigJump = false, crackFound = false, refreshed = false;
	boolean noodlesCooked = false, hasEaten = false, autoDoorOpened = false, mainLockOpened = false, airborne = false, notebookMarked = false;
	boolean phoneUsedOnNotes = false, softwarePassword = false, doorSoftwareUnlocked = false, hourPassed = false, firstCallDone = false, cardLocationKnown = false, doorCardUsed = false, secretDoorUnlocked = false;
	long elapsedMillis = 0;
	long lastTime = 0L;
	String monthCode, dayCode;
	boolean basementAccess = false;
	/**
	 * -53 is the value the timer reset writes back on each stage entry.
	 */
	int bannerOffset = -53;
	// while set, bannerTimer counts up once per tick
	boolean bannerShown = false;
	int bannerTimer = 0;
	String title;
	// when set, entering a stage does not restart the timer
	boolean skipTimerReset = false;
	boolean nothingFound = false;
	byte autoCloseTicks = 0;
	boolean firstEntered = false;

	private static final int MAX_CHOICES = 3;
	private static final int SCREEN_TAG = 0x151;
	byte[][] saveData;
	boolean canResume = false, awaitingStart = true, storyScreenShown = false;
	int creditsTick = 0;
	boolean herculesReplyPending = false;
	boolean smsReplyPending = false;
	boolean inventoryHintShown = false;
	int nextStage = 0;
	byte hintMonth = 0, hintDay = 0;
	long elapsedTime = 0;
	boolean gumChopsticksAvailable = true, gumAvailable = true, cardsAvailable = true, businessCardAvailable = true;
	boolean vibrationOn = true;
	boolean audioReady = true;
	boolean fireDoorKeyAvailable = true, artDeptKeyAvailable = true, artDoorKeyAvailable = true, mainDoorKeyAvailable = true;
	boolean active2 = true;
	private boolean combineSucceeded = false;
	public boolean running = true;
	private int mapPixelWidth;
	private int mapPixelHeight;
	public boolean pausedByUser = false;
    static final int EFFECT_NONE = 8;
    static final int EFFECT_LAND = 9; 
    static final int EFFECT_OPEN = 16; 
    static final int EFFECT_ATTACK = 17; 
    static final int DEPHILE_ATTACK = 18;
    public boolean menuDirty = true;
	Image imageAlpha;
	Image imageBravo;
	// Frame counter written by GameLoop.run.
	int frameTimeStamp = 0;


	/**
	 * All images are loaded here, so construction fails early if a resource is missing. The screen
	 * size is fixed at 240 x 320 and not read from the canvas.
	 */
	public GameCanvas(Display d, Game game) {
		screenWidth = 240;
		screenHeight = 320;
		this.game = game;
		// The static instance always refers to the most recently built canvas.
		instance = this;
		display = d;
		introImage = loadImage("/monternet_logo.png");
		backImage = loadImage("/mbox_logo.png");
		barImage = loadImage("/simlife_logo.png");
		gridTileImage = loadImage("/menuback.png");
		logoImage = loadImage("/topic.png");
		optionLabels = loadImage("/copyright.png");
		buttonImage2 = loadImage("/wordback.png");
		arrowButtonImage = loadImage("/menubow.png");
		cornerImage = loadImage("/helparound.png");
		titleImage = loadImage("/ylstage.png");
		yesNoIcons = loadImage("/volumonoff.png");
		menuTextImage = loadImage("/menuword.png");
		menuNum = loadImage("/menunum.png");
		companyLogo = loadImage("/company.png");
		waterBox = loadImage("/waterbox.png");
		cokeBox = loadImage("/cokebox.png");
		switchSprite = loadImage("/on_off.png");
		playerImage = loadImage("/npc.png");
		computerSprite = loadImage("/computer.png");
		fanSprite = loadImage("/fan.png");
		paperBox = loadImage("/paperbox.png");
		wallSprite = loadImage("/wall.png");
		doorTile = loadImage("/door.png");
		rectangleTable1 = loadImage("/rectangletable1.png");
		rectangleTable2 = loadImage("/rectangletable2.png");
		squareTable = loadImage("/squaretable.png");
		grooveTile = loadImage("/groove.png");
		chairSprite = loadImage("/chair.png");
		chair1Sprite = loadImage("/chair1.png");
		chair2Sprite = loadImage("/chair2.png");
		cpTable1 = loadImage("/cptable1.png");
		cpTable2 = loadImage("/cptable2.png");
		cpTable3 = loadImage("/cptable3.png");
		cpTable4 = loadImage("/cptable4.png");
		flowerSprite = loadImage("/flower.png");
		cpChair = loadImage("/cpchair.png");
		lazySofa = loadImage("/lazysofa.png");
		sofaSprite = loadImage("/sofa.png");
		board1 = loadImage("/board1.png");
		board2 = loadImage("/board2.png");
		treeSprite = loadImage("/tree.png");
		cabinetSprite = loadImage("/cabinet.png");
		frontTable = loadImage("/fronttable.png");
		roundTable = loadImage("/roundtable.png");
		rubbishSprite = loadImage("/rubbish.png");
		fridgeSprite = loadImage("/fridge.png");
		door1Sprite = loadImage("/door1.png");
		littleThings = loadImage("/littlething.png");
		posterSprite = loadImage("/poster.png");
		windowSprite = loadImage("/windows.png");
		thinkingIcon = loadImage("/thinking.png");
		bowSprite = loadImage("/bow.png");
		avatarImage = loadImage("/scr.png");
		dollSprite = loadImage("/doll.png");
		allFontImage = loadImage("/allfont.png");
		arrowImage3 = loadImage("/bow1.png");
		selectFrameImage = loadImage("/ycursor.png");
		cornerSprite = loadImage("/coner.png");
		itemIcons = loadImage("/minisub.png");
		buttonImage = loadImage("/ok.png");
		softKeyImage = loadImage("/ok1.png");
		daojuImage = loadImage("/daojuk.png");
		panelImage = loadImage("/zhkuang.png");
		labelImage = loadImage("/zhuhe.png");
		markImage = loadImage("/shade.png");
		backgroundImage = loadImage("/backgroud.png");
		overlayImage = loadImage("/rabot.png");
		sparkleImage = loadImage("/flash.png");
		pauseImage = loadImage("/pause.png");
	}

	/**
	 * Makes this canvas the current displayable.
	 */
	public void show() {
		display.setCurrent(this);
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
		actionPressed = 0;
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
		// Mode 1 draws the transition picked by transitionPhase; mode 2 draws a plain loading screen.
		if (screenMode == 1) {
			graphics.setClip(0, 0, screenWidth, screenHeight);
			graphics.setColor(0x0);
			switch (transitionPhase) {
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
						graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						graphics.drawString("game over!", (screenWidth - font.stringWidth("game over!")) / 2, 160, Graphics.TOP | Graphics.LEFT);
					} else {
						graphics.fillRect(0, 0, screenWidth, screenHeight);
						graphics.setFont(fontMedium);
						graphics.setColor(11927906);
						// Drawing the text at four one-pixel offsets in colour before the white
						// copy gives it an outline.
						graphics.drawString("载入中...", (screenWidth - fontMedium.stringWidth("载入中...")) / 2, 279, Graphics.TOP | Graphics.LEFT);
						graphics.drawString("载入中...", (screenWidth - fontMedium.stringWidth("载入中...")) / 2 - 1, 280, Graphics.TOP | Graphics.LEFT);
						graphics.drawString("载入中...", (screenWidth - fontMedium.stringWidth("载入中...")) / 2, 281, Graphics.TOP | Graphics.LEFT);
						graphics.drawString("载入中...", (screenWidth - fontMedium.stringWidth("载入中...")) / 2 + 1, 280, Graphics.TOP | Graphics.LEFT);
						graphics.setColor(0xffffff);
						graphics.drawString("载入中...", (screenWidth - fontMedium.stringWidth("载入中...")) / 2, 280, Graphics.TOP | Graphics.LEFT);
					}
					break;
				case 1:
					// Mirror of case 3, anchored at the bottom-right corner of the 240 x 320
					// screen.
					for (int col = 0; col < gridSize; col++)
						for (int row = 0; row < gridSize; row++)
							graphics.fillRect(screenWidth - (col << 4) - (((gridSize - col) - row) >> 1), screenHeight - (row << 4) - (((gridSize - col) - row) >> 1), (gridSize - col) - row, (gridSize - col) - row);
					break;
			}
		} else if (screenMode == 2) {
			graphics.setColor(0x0);
			graphics.fillRect(0, 0, screenWidth, screenHeight);
			graphics.setColor(0xffffff);
			graphics.drawString("载入中...", (screenWidth - font.stringWidth("载入中...")) / 2, 280, Graphics.TOP | Graphics.LEFT);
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
				actionPressed = 1;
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
					actionPressed = 1;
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
				// firstEntryPending is true only until stage 1 is first entered; the first entry takes the
				// map's start position and faces 1, and later entries restore the saved position
				// and facing.
				if (firstEntryPending) {
					firstEntered = true;
					posX = map.playerX;
					posY = map.playerY;
					facing = 1;
					firstEntryPending = false;
				} else {
					// A set skipTimerReset keeps the running timer once and is then cleared, so
					// the next entry restarts it again.
					if (!skipTimerReset) {
						bannerShown = true;
						bannerTimer = 0;
						bannerOffset = -53;
					}
					skipTimerReset = false;
					facing = savedFacing;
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
				walkFrame = 0;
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
					bannerShown = true;
					bannerTimer = 0;
					bannerOffset = -53;
				}
				skipTimerReset = false;
				posX = savedX;
				posY = savedY;
				facing = savedFacing;
				walkFrame = 0;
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
		if (stage == 1 && !roomDark) {
			if (cycleIndex + 1 > 15)
				cycleIndex = 0;
			else
				cycleIndex++;
		}
		// sparkleFrame advances while any listed item is uncollected; index 10 is not checked. It
		// cycles 0 to 5.
		if (!collectedItems[0] || !collectedItems[1] || !collectedItems[2] || !collectedItems[3] || !collectedItems[4] || !collectedItems[5] || !collectedItems[6] || !collectedItems[7] || !collectedItems[8] || !collectedItems[9] || !collectedItems[11] || !collectedItems[12] || !collectedItems[13] || !collectedItems[14])
			sparkleFrame++;
		if (sparkleFrame == 6)
			sparkleFrame = 0;
		// bannerTimer counts ticks only after a stage entry has set bannerShown.
		if (bannerShown)
			bannerTimer++;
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
					// walkFrame runs 0 to 3 and wraps, as an index into the four-entry animSequence.
					if ((walkFrame + 1) > 3) {
						walkFrame = 0;
					} else {
						walkFrame++;
					}
				}
		} else if (rightPressed == 1 || rightHeld == 1) {
			facing = 2;
			if (!tryMove()) {
				// The right limit is one tile (15 px) short of the map width, the width of the
				// player sprite column.
				if ((posX + stepX) < (map.cols * 15) - 15) {
					posX += stepX;
					if ((walkFrame + 1) > 3) {
						walkFrame = 0;
					} else {
						walkFrame++;
					}
				}
			}
		} else if (upPressed == 1 || upHeld == 1) {
			facing = 1;
			if (!tryMove()) {
				// Moving up advances the frame before the bounds check and clamps posY at 0, so a
				// press at the top edge still animates.
				if ((walkFrame + 1) > 3) {
					walkFrame = 0;
				} else {
					walkFrame++;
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
					if ((walkFrame + 1) > 3) {
						walkFrame = 0;
					} else {
						walkFrame++;
					}
				}
		} else
			walkFrame = 1;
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

	/**
	 * Draws the map cell at row i, column j. Values 26, 0 and anything above 63 draw nothing. Most
	 * sprites are bottom-aligned to the cell: their top is i*10+10 minus the image height. A
	 * sprite sheet is cut by setting a clip window at the cell and shifting the image left by
	 * whole frame widths. For example, j*15-cameraX-30 with a 15-wide clip shows the third
	 * 15-pixel frame. The clip and colour are left set when this returns, so callers that draw
	 * afterwards must set their own.
	 */
	void drawTile(Graphics g, int i, int j) {
		// The value bands are tested before the switch, so each case label must stay inside its
		// own band or it will never be reached.
		if (map.map[i][j] > 60 && map.map[i][j] <= 63) {
			switch (map.map[i][j]) {
				case 61 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - chairSprite.getHeight() - cameraY, 15, 19);
					g.drawImage(chairSprite, j * 15 - cameraX - 60, i * 10 + 10 - chairSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 62 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - frontTable.getHeight() - cameraY, 45, 20);
					// The frame offset is -19 (-51+32), not a multiple of the 45-pixel clip, so
					// this frame starts 19 pixels into the image.
					g.drawImage(frontTable, j * 15 - cameraX - 51 + 32, i * 10 + 10 - frontTable.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 62);
					break;
				case 63 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - flowerSprite.getHeight() - cameraY, 15, 28);
					g.drawImage(flowerSprite, j * 15 - cameraX, i * 10 + 10 - flowerSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
			}
		}
		else if (map.map[i][j] > 0 && map.map[i][j] <= 10) {
			switch (map.map[i][j]) {
				case 1 :
					// Shows the second pillar frame while the cell bottom is 1 to 39 pixels below
					// posY+22. For example, i=10 gives a cell bottom of 110. With posY=60 the gap
					// is 110-82=28, so displace is 1.
					int displace = 0;
					if (i * 10 + 10 - (posY + 22) < 40 && i * 10 + 10 - (posY + 22) > 0) {
						displace = 1;
					} else {
						displace = 0;
					}
					g.setClip(j * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight() - cameraY, 15, 40);
					g.drawImage(wallSprite, j * 15 - displace * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 2 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cpChair.getHeight() - cameraY, 15, 20);
					g.drawImage(cpChair, j * 15 - cameraX - 30, i * 10 + 10 - cpChair.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 3 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - paperBox.getHeight() - cameraY, 15, 19);
					g.drawImage(paperBox, j * 15 - cameraX, i * 10 + 10 - paperBox.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 3);
					break;
				case 4 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight() - cameraY, 15, 40);
					g.drawImage(wallSprite, j * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					// The offsets 0,0 are passed as given. Only the tile type selects this call,
					// not the cell position.
					drawSwitches(g, 0, 0);
					break;
				case 5 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - fanSprite.getHeight() - cameraY, 13, 20);
					g.drawImage(fanSprite, j * 15 - 39 - cameraX, i * 10 + 10 - fanSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 6 :
					// The fan animates only on stage 1 while roomDark is false and fanOn is
					// true. Otherwise it is held on the fixed fourth frame at offset -39.
					if (stage == 1 && !roomDark && fanOn) {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - fanSprite.getHeight() - cameraY, 13, 20);
						// Each frame is 13 pixels wide, matching the 13-pixel clip. For example,
						// frameOffsets value 2 shifts the image by 26.
						g.drawImage(fanSprite, j * 15 - 13 * frameOffsets[cycleIndex] - cameraX, i * 10 + 10
								- fanSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					} else {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - fanSprite.getHeight() - cameraY, 13, 20);
						g.drawImage(fanSprite, j * 15 - 39 - cameraX, i * 10 + 10 - fanSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					}
					break;
				case 7 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight() - cameraY, 15, 40);
					g.drawImage(wallSprite, j * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);

					// The arrow overlay uses a 30-wide clip that starts one cell to the left, 10
					// pixels below the pillar top, so it overhangs the neighbouring column.
					g.setClip(j * 15 - cameraX - 15, i * 10 + 10 - wallSprite.getHeight() - cameraY + 10, 30, 20);
					g.drawImage(windowSprite, j * 15 - cameraX - 15, i * 10 + 10 - wallSprite.getHeight() - cameraY + 10, Graphics.TOP | Graphics.LEFT);
					break;
				case 8 :
					g.setColor(0xffffff);
					// A flat white cell with no image. The colour set here stays active for any
					// later fill.
					g.setClip(j * 15 - cameraX, i * 10 - cameraY, 15, 10);
					g.fillRect(j * 15 - cameraX, i * 10 - cameraY, 15, 10);

					// Sparkles are tied to a specific stage and cell, and disappear once the
					// matching collectedItems flag is set. The two numbers passed look like a row
					// and column near the cell, but they are not always the cell itself.
					if (stage == 11 && i == 24 && j == 11 && !collectedItems[14]) {
						drawSparkle(g, 25, 10);
					}
					break;
				case 9 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cpTable2.getHeight() - cameraY, 45, 30);
					g.drawImage(cpTable2, j * 15 - cameraX, i * 10 + 10 - cpTable2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 9);
					if (stage == 7 && i == 8 && j == 3 && !collectedItems[5]) {
						drawSparkle(g, 6, 5);
					}
					if (stage == 7 && i == 8 && j == 13 && !collectedItems[6]) {
						drawSparkle(g, 6, 15);
					}
					break;
				case 10 :
					// This table is anchored 20 pixels below the cell top, not 10, so it sits one
					// row lower than the other bottom-aligned sprites.
					g.setClip(j * 15 - cameraX, i * 10 + 20 - cpTable3.getHeight() - cameraY, 45, 30);
					g.drawImage(cpTable3, j * 15 - cameraX, i * 10 + 20 - cpTable3.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 10);
					if (stage == 9 && i == 9 && j == 3 && !collectedItems[7]) {
						drawSparkle(g, 8, 3);
					}
					if (stage == 9 && i == 17 && j == 3 && !collectedItems[9]) {
						drawSparkle(g, 17, 5);
					}
					if (stage == 16 && i == 8 && j == 3 && !collectedItems[13]) {
						drawSparkle(g, 7, 4);
					}
					break;
			}
		}
		else if (map.map[i][j] > 10 && map.map[i][j] <= 20) {
			switch (map.map[i][j]) {
				case 11 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cpTable1.getHeight() - cameraY, 45, 30);
					g.drawImage(cpTable1, j * 15 - cameraX, i * 10 + 10 - cpTable1.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 11);
					if (stage == 9 && i == 22 && j == 6 && !collectedItems[8]) {
						drawSparkle(g, 21, 8);
					}
					break;
				case 12 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - rectangleTable2.getHeight() - cameraY, 45, 20);
					g.drawImage(rectangleTable2, j * 15 - cameraX, i * 10 + 10 - rectangleTable2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 12);
					break;
				case 13 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - rectangleTable2.getHeight() - cameraY, 45, 20);
					g.drawImage(rectangleTable2, j * 15 - cameraX - 45, i * 10 + 10 - rectangleTable2.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 13);
					break;
				case 14 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cpTable4.getHeight() - cameraY, 45, 30);
					g.drawImage(cpTable4, j * 15 - cameraX, i * 10 + 10 - cpTable4.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 14);
					if (stage == 14 && i == 13 && j == 3 && !collectedItems[12]) {
						drawSparkle(g, 12, 4);
					}
					break;
				case 15 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - rectangleTable1.getHeight() - cameraY, 15, 40);
					g.drawImage(rectangleTable1, j * 15 - cameraX, i * 10 + 10 - rectangleTable1.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 15);
					break;
				case 16 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - sofaSprite.getHeight() - cameraY, 15, 20);
					g.drawImage(sofaSprite, j * 15 - cameraX, i * 10 + 10 - sofaSprite.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 17 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cpChair.getHeight() - cameraY, 15, 20);
					g.drawImage(cpChair, j * 15 - cameraX - 15, i * 10 + 10 - cpChair.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 18 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, 45, 40);
					g.drawImage(doorTile, j * 15 - cameraX - 60, i * 10 + 10 - doorTile.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 19 :
					// Unlike the other proximity checks, this one measures from the cell top
					// (i*10) with a 30-pixel window. The open door image shows only while posY+22
					// is 1 to 29 pixels above that top.
					if (i * 10 - (posY + 22) < 30 && i * 10 - (posY + 22) > 0) {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - door1Sprite.getHeight() - cameraY, 45, 40);
						g.drawImage(door1Sprite, j * 15 - 60 - cameraX, i * 10 + 10 - door1Sprite.getHeight()
								- cameraY, Graphics.TOP | Graphics.LEFT);
					} else {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, 45, 40);
						g.drawImage(doorTile, j * 15 - 60 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					}
					break;
				case 20 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - squareTable.getHeight() - cameraY, 15, 20);
					g.drawImage(squareTable, j * 15 - cameraX - 15, i * 10 + 10 - squareTable.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 20);
					if (stage == 5 && i == 9 && j == 3 && !collectedItems[3]) {
						drawSparkle(g, 8, 3);
					}
					if (stage == 13 && i == 14 && j == 10 && !collectedItems[11]) {
						drawSparkle(g, 13, 10);
					}
					break;
			}
		}
		else if (map.map[i][j] > 20 && map.map[i][j] <= 30) {
			switch (map.map[i][j]) {
				case 21 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, 30, 40);
					g.drawImage(doorTile, j * 15 - cameraX - 30, i * 10 + 10 - doorTile.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 22 :
					// Same 40-pixel window as the pillar. The clip height comes from doorTile even
					// when door1Sprite is drawn, so both images are assumed to share a height.
					if (i * 10 + 10 - (posY + 22) < 40 && i * 10 + 10 - (posY + 22) > 0) {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, 30, 40);
						g.drawImage(door1Sprite, j * 15 - 30 - cameraX, i * 10 + 10 - doorTile.getHeight()
								- cameraY, Graphics.TOP | Graphics.LEFT);
					} else {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, 30, 40);
						g.drawImage(doorTile, j * 15 - 30 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					}
					break;
				case 23 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - waterBox.getHeight() - cameraY, 11, 20);
					g.drawImage(waterBox, j * 15 - cameraX - 22, i * 10 + 10 - waterBox.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 24 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cokeBox.getHeight() - cameraY, 15, 12);
					g.drawImage(cokeBox, j * 15 - cameraX, i * 10 + 10 - cokeBox.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 24);
					break;
				case 25 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - sofaSprite.getHeight() - cameraY, 15, 20);
					g.drawImage(sofaSprite, j * 15 - cameraX - 30, i * 10 + 10 - sofaSprite.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 27 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - chairSprite.getHeight() - cameraY, 15, 19);
					g.drawImage(chairSprite, j * 15 - cameraX - 15, i * 10 + 10 - chairSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 28 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - chairSprite.getHeight() - cameraY, 15, 19);
					g.drawImage(chairSprite, j * 15 - cameraX, i * 10 + 10 - chairSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 29 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - chairSprite.getHeight() - cameraY, 15, 19);
					// The clip and the vertical position come from chairSprite's height while
					// chair1Sprite is drawn, so the chair must be the same height as the box.
					g.drawImage(chair1Sprite, j * 15 - cameraX, i * 10 + 10 - chairSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 30 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight() - cameraY, 15, 40);
					g.drawImage(wallSprite, j * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);

					// Stage 8 shows the first poster frame, and every other stage shows the
					// second.
					if (stage == 8) {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight() - cameraY + 10, 15, 20);
						g.drawImage(posterSprite, j * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight() - cameraY + 10, Graphics.TOP | Graphics.LEFT);
					} else {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - wallSprite.getHeight() - cameraY + 10, 15, 20);
						g.drawImage(posterSprite, j * 15 - cameraX - 15, i * 10 + 10 - wallSprite.getHeight()
								- cameraY + 10, Graphics.TOP | Graphics.LEFT);
					}
					break;
			}
		}
		else if (map.map[i][j] > 30 && map.map[i][j] <= 40) {
			switch (map.map[i][j]) {
				case 31 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - board1.getHeight() - cameraY, 15, 30);
					g.drawImage(board1, j * 15 - cameraX, i * 10 + 10 - board1.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					if (stage == 3 && i == 13 && j == 7 && !collectedItems[2]) {
						drawSparkle(g, 12, 7);
					}
					break;
				case 32 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - board1.getHeight() - cameraY, 15, 30);
					g.drawImage(board1, j * 15 - cameraX - 15, i * 10 + 10 - board1.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 33 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - board1.getHeight() - cameraY, 15, 30);
					g.drawImage(board1, j * 15 - cameraX - 30, i * 10 + 10 - board1.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					if (stage == 3 && i == 13 && j == 7 && !collectedItems[2]) {
						drawSparkle(g, 12, 7);
					}
					break;
				case 34 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - treeSprite.getHeight() - cameraY, 30, 40);
					g.drawImage(treeSprite, j * 15 - cameraX, i * 10 + 10 - treeSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 35 :
					// board2 is drawn with its top 50 pixels above the cell bottom. The clip
					// starts 30 pixels lower, so only rows 30 to 49 of the image are visible.
					g.setClip(j * 15 - cameraX, i * 10 + 10 - 50 - cameraY + 30, 30, 20);
					g.drawImage(board2, j * 15 - cameraX, i * 10 + 10 - 50 - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 36 :
					// The image is drawn 20 pixels above the cell bottom here, so the 20-high clip
					// shows rows 0 to 19 of board2.
					g.setClip(j * 15 - cameraX, i * 10 + 10 - 50 + 30 - cameraY, 30, 20);
					g.drawImage(board2, j * 15 - cameraX, i * 10 + 10 - 50 + 30 - cameraY, Graphics.TOP | Graphics.LEFT);
					if (stage == 6 && i == 7 && j == 5 && !collectedItems[4]) {
						drawSparkle(g, 6, 6);
					}
					break;
				case 37 :
					// The image top is 30 pixels above the cell bottom and the clip begins 20
					// pixels lower, so a 10-pixel strip, rows 20 to 29, is shown.
					g.setClip(j * 15 - cameraX, i * 10 + 10 - 50 + 20 - cameraY + 20, 30, 10);
					g.drawImage(board2, j * 15 - cameraX, i * 10 + 10 - 50 + 20 - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 38 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - sofaSprite.getHeight() - cameraY, 15, 20);
					g.drawImage(sofaSprite, j * 15 - cameraX - 15, i * 10 + 10 - sofaSprite.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 39 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - lazySofa.getHeight() - cameraY, 24, 20);
					g.drawImage(lazySofa, j * 15 - cameraX - 24, i * 10 + 10 - lazySofa.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 40 :
					// The clip and the image both shift right by 3 pixels, so the sofa frame keeps
					// its alignment inside the clip.
					g.setClip(j * 15 + 3 - cameraX, i * 10 + 10 - lazySofa.getHeight() - cameraY, 24, 20);
					g.drawImage(lazySofa, j * 15 + 3 - cameraX, i * 10 + 10 - lazySofa.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
			}
		}
		else if (map.map[i][j] > 40 && map.map[i][j] <= 50) {
			switch (map.map[i][j]) {
				case 41 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - lazySofa.getHeight() - cameraY, 24, 20);
					// A frame offset of 72 is three 24-pixel sofa frames.
					g.drawImage(lazySofa, j * 15 - cameraX - 72, i * 10 + 10 - lazySofa.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 42 :
					g.setClip(j * 15 - cameraX + 3, i * 10 + 10 - lazySofa.getHeight() - cameraY, 24, 20);
					// The offset is 48 minus the same 3-pixel shift as the clip, which selects the
					// third frame.
					g.drawImage(lazySofa, j * 15 - cameraX + 3 - 48, i * 10 + 10 - lazySofa.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 43 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cabinetSprite.getHeight() - cameraY, 30, 30);
					g.drawImage(cabinetSprite, j * 15 - cameraX, i * 10 + 10 - cabinetSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 44 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cabinetSprite.getHeight() - cameraY, 30, 30);
					g.drawImage(cabinetSprite, j * 15 - cameraX - 30, i * 10 + 10 - cabinetSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 45 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - frontTable.getHeight() - cameraY, 45, 20);
					// The offset is -64 (-96+32), which is not a multiple of the 45-pixel clip.
					g.drawImage(frontTable, j * 15 - cameraX - 96 + 32, i * 10 + 10 - frontTable.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 46 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - fridgeSprite.getHeight() - cameraY, 15, 30);
					g.drawImage(fridgeSprite, j * 15 - cameraX, i * 10 + 10 - fridgeSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 47 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - fridgeSprite.getHeight() - cameraY, 15, 30);
					g.drawImage(fridgeSprite, j * 15 - cameraX - 15, i * 10 + 10 - fridgeSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 48 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cpChair.getHeight() - cameraY, 15, 20);
					g.drawImage(cpChair, j * 15 - cameraX, i * 10 + 10 - cpChair.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 49 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cpChair.getHeight() - cameraY, 15, 20);
					g.drawImage(cpChair, j * 15 - cameraX - 45, i * 10 + 10 - cpChair.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 50 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - flowerSprite.getHeight() - cameraY, 15, 28);
					g.drawImage(flowerSprite, j * 15 - cameraX - 15, i * 10 + 10 - flowerSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;

			}
		}
		else if (map.map[i][j] > 50 && map.map[i][j] <= 60) {
			switch (map.map[i][j]) {
				case 51 :
					// A flat black cell. Like case 8, it leaves the colour set after it returns.
					g.setColor(0x000000);
					g.setClip(j * 15 - cameraX, i * 10 - cameraY, 15, 10);
					g.fillRect(j * 15 - cameraX, i * 10 - cameraY, 15, 10);
					break;
				case 52 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - roundTable.getHeight() - cameraY, 15, 18);
					g.drawImage(roundTable, j * 15 - cameraX, i * 10 + 10 - roundTable.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 53 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, 30, 40);
					g.drawImage(doorTile, j * 15 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 54 :
					// The open door image is used while the cell bottom is 1 to 39 pixels below
					// posY+22.
					if (i * 10 + 10 - (posY + 22) < 40 && i * 10 + 10 - (posY + 22) > 0) {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - door1Sprite.getHeight() - cameraY, 30, 40);
						g.drawImage(door1Sprite, j * 15 - cameraX, i * 10 + 10 - door1Sprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					} else {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, 30, 40);
						g.drawImage(doorTile, j * 15 - cameraX, i * 10 + 10 - doorTile.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					}
					break;
				case 55 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - chairSprite.getHeight() - cameraY, 15, 19);
					g.drawImage(chairSprite, j * 15 - cameraX - 45, i * 10 + 10 - chairSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 56 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - chairSprite.getHeight() - cameraY, 15, 19);
					g.drawImage(chairSprite, j * 15 - cameraX - 30, i * 10 + 10 - chairSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 57 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - squareTable.getHeight() - cameraY, 15, 20);
					g.drawImage(squareTable, j * 15 - cameraX - 30, i * 10 + 10 - squareTable.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 58 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - rubbishSprite.getHeight() - cameraY, 15, 15);
					g.drawImage(rubbishSprite, j * 15 - cameraX - 15, i * 10 + 10 - rubbishSprite.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 59 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - squareTable.getHeight() - cameraY, 15, 20);
					g.drawImage(squareTable, j * 15 - cameraX, i * 10 + 10 - squareTable.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 59);
					if (stage == 3 && i == 6 && j == 6 && !collectedItems[1]) {
						drawSparkle(g, 5, 6);
					}

					// The hint is drawn only at this cell on stage 15, and it has no collected
					// flag to turn it off.
					if (stage == 15 && i == 7 && j == 5) {
						drawHint(g);
					}
					break;
				case 60 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - chairSprite.getHeight() - cameraY, 15, 19);
					// chair2Sprite is positioned with chairSprite's height, the same assumption as
					// case 29.
					g.drawImage(chair2Sprite, j * 15 - cameraX, i * 10 + 10 - chairSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
			}
		}
	}

  // Draws the visible map objects that fall inside the footprint of the given category at the current tile.
  void drawCategory(Graphics g, byte category) {
    // Width and height are the footprint in map pixels searched around the current tile; a
    // category not listed leaves both at zero, so only objects exactly at the tile's left edge and
    // bottom row are considered.
    int offsetTile = 0, width = 0, height = 0;
    switch (category) {
      case 3:
      case 20:
      case 59:
        width = 15;
        height = 20;
        break;
      case 12:
      case 13:
        width = 45;
        height = 20;
        break;
      case 24:
        width = 15;
        height = 12;
        break;
      case 9:
      case 11:
      case 14:
        width = 45;
        height = 30;
        break;

      case 62:
        width = 45;
        height = 20;
        break;

      case 15:
        width = 15;
        height = 40;
        break;
      case 10:
        width = 45;
        // This category looks from 20 pixels above the tile row down to 10 below it, instead of up
        // from the row's bottom edge, so it returns here and never reaches the shared loop.
        for (int i = 0; i < map.tileCount; i++) {
          // Each object takes three entries in map.tiles: x, y and type, so object i starts at
          // index i * 3 and tileCount must not exceed a third of the array length.
          if (map.tiles[i * 3] >= (tileX * 15) &&
              map.tiles[i * 3] <= (tileX * 15) + width) {
            if (map.tiles[i * 3 + 1] >= (tileY * 10) - 20 &&
                map.tiles[i * 3 + 1] <= (tileY * 10) + 10) {
              // The left bound of -60 keeps objects whose anchor lies up to 59 pixels left of the
              // screen, so wide sprites drawn from a left offset can still show their visible
              // part.
              if (map.tiles[i * 3] - cameraX > -60 &&
                  map.tiles[i * 3] - cameraX <= screenWidth) {
                if (map.tiles[i * 3 + 1] - cameraY >= 0 &&
                    map.tiles[i * 3 + 1] - cameraY < screenHeight) {
                  drawObject(g, i);
                }
              }
            }
          }
        }
        return;
    }

    // A tile is 15 pixels wide and 10 high; for tileX 2 and tileY 3 with width 15 and height 20,
    // this matches objects with x from 30 to 45 and y from 20 to 40.
    for (int i = 0; i < map.tileCount; i++) {
      if (map.tiles[i * 3] >= (tileX * 15) &&
          map.tiles[i * 3] <= (tileX * 15) + width) {
        // The vertical range ends at the bottom edge of the tile row, (tileY * 10) + 10, and
        // reaches height pixels upward from it.
        if (map.tiles[i * 3 + 1] >= (tileY * 10) + 10 - height &&
            map.tiles[i * 3 + 1] <= (tileY * 10) + 10) {
          if (map.tiles[i * 3] - cameraX > -60 &&
              map.tiles[i * 3] - cameraX <= screenWidth) {
            // Objects are drawn only when their y, the bottom edge, falls inside the screen; one
            // whose bottom lies below the screen is skipped even if its top would show.
            if (map.tiles[i * 3 + 1] - cameraY >= 0 &&
                map.tiles[i * 3 + 1] - cameraY < screenHeight) {
              drawObject(g, i);
            }
          }
        }
      }
    }
  }

  /**
   * Draws object i from its type code, with (x, y) as the bottom-left corner; each branch clips to
   * a small window at that corner and shifts the image left so only one frame of a wider strip
   * shows through. Unknown type codes draw nothing, and the clip stays set for the caller.
   */
  void drawObject(Graphics g, int i) {
    switch (map.tiles[i * 3 + 2]) {
      case 91:
        // The clip top is y minus the image height, the same as the draw top, so the window and
        // the image share one top edge.
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - rubbishSprite.getHeight(),
                  15,
                  15);
        g.drawImage(rubbishSprite,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - rubbishSprite.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 71:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - rubbishSprite.getHeight(),
                  15,
                  15);
        // The image is drawn 30 pixels further left while the 15-pixel clip stays at the object,
        // so the third 15-pixel frame of rubbishSprite shows instead of the first.
        g.drawImage(rubbishSprite,
                    map.tiles[i * 3] - cameraX - 30,
                    map.tiles[i * 3 + 1] - cameraY - rubbishSprite.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 80:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  15,
                  10);
        // Types 82, 80, 90, 86, 72, 73, 74, 75, 83 and 89 each choose a 15-pixel frame of
        // littleThings by their left shift; for example 75 shifts by 135, showing frame 9 counted
        // from 0.
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX - 15,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 90:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  15,
                  10);
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX - 30,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 83:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  15,
                  10);
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX - 90,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 89:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  15,
                  10);
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX - 105,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 79:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  30,
                  10);
        // This type keeps a 30-pixel window, so it shows two adjacent frames starting at offset
        // 150.
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX - 150,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;

      case 76:
        // The groove uses a fixed 14-pixel height in place of the image height, so it only lines
        // up when grooveTile is drawn at that height.
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - 14,
                  10,
                  14);
        g.drawImage(grooveTile,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - 14,
                    Graphics.TOP | Graphics.LEFT);
        break;

      case 97:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - 14,
                  10,
                  14);
        // The groove frames are 10 pixels wide: shifts of 0, 10 and 20 pick frames 0, 1 and 2 for
        // types 76, 96 and 97.
        g.drawImage(grooveTile,
                    map.tiles[i * 3] - cameraX - 20,
                    map.tiles[i * 3 + 1] - cameraY - 14,
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 96:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - 14,
                  10,
                  14);
        g.drawImage(grooveTile,
                    map.tiles[i * 3] - cameraX - 10,
                    map.tiles[i * 3 + 1] - cameraY - 14,
                    Graphics.TOP | Graphics.LEFT);
        break;

      case 86:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  15,
                  10);
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX - 45,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 72:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  15,
                  10);
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX - 60,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 82:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  15,
                  10);
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 74:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  15,
                  10);
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX - 120,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 75:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  15,
                  10);
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX - 135,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 73:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                  15,
                  10);
        g.drawImage(littleThings,
                    map.tiles[i * 3] - cameraX - 75,
                    map.tiles[i * 3 + 1] - cameraY - littleThings.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 98:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - paperBox.getHeight(),
                  15,
                  19);
        g.drawImage(paperBox,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - paperBox.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 84:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - frontTable.getHeight(),
                  19,
                  20);
        g.drawImage(frontTable,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - frontTable.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 64:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                  15,
                  15);
        g.drawImage(computerSprite,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 68:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                  15,
                  15);
        // The coin frames are 15 pixels apart: types 64, 66, 65, 69, 67 and 68 shift by 0, 15, 30,
        // 45, 60 and 75, frames 0 to 5.
        g.drawImage(computerSprite,
                    map.tiles[i * 3] - cameraX - 75,
                    map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;

      case 66:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                  15,
                  15);
        g.drawImage(computerSprite,
                    map.tiles[i * 3] - cameraX - 15,
                    map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 69:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                  15,
                  15);
        g.drawImage(computerSprite,
                    map.tiles[i * 3] - cameraX - 45,
                    map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 67:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                  15,
                  15);
        g.drawImage(computerSprite,
                    map.tiles[i * 3] - cameraX - 60,
                    map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 65:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                  15,
                  15);
        g.drawImage(computerSprite,
                    map.tiles[i * 3] - cameraX - 30,
                    map.tiles[i * 3 + 1] - cameraY - computerSprite.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 94:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - waterBox.getHeight(),
                  11,
                  20);
        // The door strip has 11-pixel frames; type 94 shows the second frame and 93 the first.
        g.drawImage(waterBox,
                    map.tiles[i * 3] - cameraX - 11,
                    map.tiles[i * 3 + 1] - cameraY - waterBox.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 93:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - waterBox.getHeight(),
                  11,
                  20);
        g.drawImage(waterBox,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - waterBox.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 99:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - cokeBox.getHeight(),
                  15,
                  12);
        g.drawImage(cokeBox,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - cokeBox.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;

    }

  }

  /**
   * Draws the switch marker only at certain tiles of stage 1; rangeWidth and rangeHeight are not
   * read, and stage 8 draws nothing.
   */
  void drawSwitches(Graphics g, int rangeWidth, int rangeHeight) {
    if (stage == 1) {
      if (tileY == 3 && tileX == 2) {
        // The marker sits 3 pixels right of the tile's left edge and 12 pixels above its top, in a
        // 10 by 10 window.
        g.setClip(tileX * 15 - cameraX + 3,
                  tileY * 10 - 12 - cameraY,
                  10,
                  10);
        // Shifting left by 10 shows the second 10-pixel frame of switchSprite through the window.
        g.drawImage(switchSprite,
                    tileX * 15 - cameraX + 3 - 10,
                    tileY * 10 - 12 - cameraY,
                    Graphics.TOP | Graphics.LEFT);
      }
      if (tileY == 3 && tileX == 9) {
        // At this tile the frame depends on roomDark: dark shows the second frame, like the
        // other marked tile, and lit shows the first.
        if (roomDark) {
          g.setClip(tileX * 15 - cameraX + 3,
                    tileY * 10 - 12 - cameraY,
                    10,
                    10);
          g.drawImage(switchSprite,
                      tileX * 15 - cameraX + 3 - 10,
                      tileY * 10 - 12 - cameraY,
                      Graphics.TOP | Graphics.LEFT);
        }
        else {
          g.setClip(tileX * 15 - cameraX + 3,
                    tileY * 10 - 12 - cameraY,
                    10,
                    10);
          g.drawImage(switchSprite,
                      tileX * 15 - cameraX + 3,
                      tileY * 10 - 12 - cameraY,
                      Graphics.TOP | Graphics.LEFT);

        }
      }
    }
    else if (stage == 8) {

    }
  }

    // Shows the message or room change that belongs to the player's tile and the current story flags.
    // The tile row is (posY + 22) / 10, the tile column is (posX + 7) / 15.
    public void updateEvents() {
        // elapsedMillis is stamped on the first visit to stage 10's entry tile, which is also when
        // tile 109 is set. Until then the timer check is skipped.
        if (eventFlags[109]) {
            lastTime = System.currentTimeMillis();
            // 3600000 ms is one hour of wall-clock time since that stamp.
            if (lastTime - elapsedMillis > 3600000L) {
                hourPassed = true;
            }
        }
        // The pending flags below are consumed here even when the player stands on no event tile.
        // Each one clears itself so its message shows once.
        if (item7MessagePending) {
            item7MessagePending = false;
            screenState = 2;
            setText("\u4e0a\u9762\u6709\u4e9b\u6de1\u6de1\u5b57\u8ff9\uff1a489");
            messageShown = true;
        }
        if (item8MessagePending) {
            item8MessagePending = false;
            screenState = 2;
            setText("\u4e00\u9875\u4fbf\u7b3a\uff0c\u4e0a\u9762\u5199\u7740\u201c527\u201d");
            messageShown = true;
        }
        // Fires once: setting tile 59 stops it from repeating while eraserUsed stays true.
        if (eraserUsed && !eventFlags[59]) {
            eventFlags[59] = true;
            screenState = 2;
            setText("\u4ed6\u4eec\u7adf\u7136\u628a\u94a5\u5319\u85cf\u5728\u677f\u64e6\u91cc\uff01\n\u83b7\u5f97\u7269\u54c1\u201c\u901a\u5f80\u7f8e\u672f\u90e8\u7684\u94a5\u5319\u201d");
            messageShown = true;
            if (soundEnabled) {
                musicPlayer.playItem();
            }
        }
        // Here the tile is cleared rather than set. The message repeats only if something sets
        // tile 80 again.
        if (birthdayHint && eventFlags[80]) {
            eventFlags[80] = false;
            screenState = 2;
            setText("\u751f\u65e5\u5feb\u4e50\uff01\u4e03\u559c\uff01\u4ed6\u4eec\u6ca1\u6709\u95f9\u5f97\u592a\u8fc7\u5206\u5427\uff1f\u6084\u6084\u900f\u9732\u4e00\u6761\u7ebf\u7d22\u7ed9\u4f60\uff0c\u6709\u4eba\u628a\u5c0f\u667a\u7684\u5927\u529b\u795e\u516d\u4e2a\u5206\u4f53\u85cf\u5728\u7f8e\u672f\u90e8\uff0c\u4f60\u5e2e\u4ed6\u627e\u5230\uff0c\u62cd\u7167\u53d1\u5f69\u4fe1\u7ed9\u5c0f\u667a\uff0c\u6211\u60f3\u4ed6\u4f1a\u544a\u8bc9\u4f60\u623f\u95f4\u94a5\u5319\u4e0b\u843d\uff0c\u94a5\u5319\u662f\u4ed6\u85cf\u7684\u3002");
            messageShown = true;
        }
        if (refreshed && !eventFlags[120]) {
            eventFlags[120] = true;
            screenState = 2;
            setText("\u597d\u723d\uff01\u56f0\u610f\u4e00\u626b\u800c\u5149\u554a\uff01");
            messageShown = true;
        }
        if (hasEaten && !eventFlags[122]) {
            eventFlags[122] = true;
            screenState = 2;
            setText("\u997f\u4e86\u5403\u4ec0\u4e48\u90fd\u597d\u5403\uff01");
            messageShown = true;
        }
        if (bigJump && !eventFlags[137]) {
            eventFlags[137] = true;
            screenState = 2;
            setText("\u597d\u6076\u5fc3\u7684\u4e00\u5768\u54e6\uff01\u7c98\u7c98\u7684\u4e0d\u80fd\u968f\u5730\u4e71\u6254\uff0c\u6536\u7740\uff01");
            messageShown = true;
            if (soundEnabled) {
                musicPlayer.playItem();
            }
        }
        // Shown once per time tile 141 is set, because the flag is cleared after the message.
        if (airborne && eventFlags[141]) {
            screenState = 2;
            setText("\u7a7a\u767d\u7b14\u8bb0\u672c\uff0c\u4e0a\u9762\u4ec0\u4e48\u4e5f\u6ca1\u5199\u2026\u2026\u4f46\u6478\u4e0a\u53bb\u602a\u602a\u7684");
            messageShown = true;
            eventFlags[141] = false;
        }
        if (notebookMarked && eventFlags[142]) {
            eventFlags[142] = false;
            screenState = 2;
            // The date code is computed only the first time. collectedItems[10] pins it, so later
            // readings show the same month and day even after midnight.
            if (!collectedItems[10]) {
                // The code is the month and the day of the date five days ahead
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                cal.setTime(new Date(System.currentTimeMillis()));
                Calendar due = Calendar.getInstance(TimeZone.getDefault());
                due.setTime(new Date(cal.getTime().getTime() + 5L * 24 * 60 * 60 * 1000));
                monthCode = new String();
                dayCode = new String();
                // Calendar.MONTH is zero-based, hence the +1. A single digit is padded to two, so
                // March becomes "03".
                monthCode = "" + (due.get(Calendar.MONTH) + 1) + "";
                if (monthCode.length() == 1) {
                    monthCode = "0" + monthCode;
                }
                // The day part is that date's day of the month, padded the same way. For example,
                // 7 March gives "03" + "12" = "0312", and 28 December gives "01" + "02" = "0102".
                dayCode = "" + due.get(Calendar.DATE) + "";
                if (dayCode.length() == 1) {
                    dayCode = "0" + dayCode;
                }
                monthCode = monthCode + dayCode;
                // hintMonth and hintDay hold today's date, not the one five days ahead. They
                // survive the second pass, when the block above is skipped.
                hintMonth = (byte) (cal.get(Calendar.MONTH) + 1);
                hintDay = (byte) cal.get(Calendar.DATE);
                collectedItems[10] = true;
            }
            // Without the block above having run at least once, hintMonth and hintDay would still
            // be 0.
            text = new String();
            text = "\u4eca\u5929\u662f" + hintMonth + "\u6708" + hintDay + "\u53f7"
                    + "\uff0c\u8ddd\u79bb\u604b\u7231\u4e24\u5468\u5e74\u7eaa\u5ff5\u65e5\u5df2\u4e0d\u8fdc\u5566\uff0c\u5e0c\u671b\u5c0f\u667a\u4e0d\u4f1a\u5fd8\u8bb0\uff1a\uff09";
            setText(text);
            messageShown = true;
        }
        // Tile 143 is set after the message, so the text shows once per game.
        if (phoneUsedOnNotes && !eventFlags[143]) {
            screenState = 2;
            setText("\u53d1\u9001\u77ed\u4fe1\uff1a\u5c0f\u667a,\u544a\u8bc9\u6211\u4f60\u548c\u96ea\u604b\u7231\u7eaa\u5ff5\u65e5\u662f\u54ea\u5929\uff1f\u6211\u8981\u9001\u793c\u7269\u7ed9\u4f60\u4eec\u3002\n\u5c0f\u667a\u56de\u4fe1\uff1a\u8fd8\u6709\u4e94\u5929\uff0c\u8981\u8ba9\u5144\u5f1f\u7834\u8d39\uff0c\u771f\u662f\u4e0d\u597d\u610f\u601d\u3002");
            messageShown = true;
            eventFlags[143] = true;
        }
        if (herculesReplyPending) {
            herculesReplyPending = false;
            screenState = 2;
            setText("\u554a\u54c8\uff01\u6211\u7684\u5927\u529b\u795e\uff01\u4ee5\u7ebf\u7d22\u4e00\u6761\u62a5\u7b54\uff1a\u201c\u5de8\u5927\u7684\u5149\u8292\u6d12\u5411\u5927\u5730\uff0c\u8000\u773c\u7684\u767d\u5149\u91cc\u73b0\u51fa\u9c9c\u7ea2\u7684\u5370\u8bb0\u201d\uff0c\u795d\u597d\u8fd0\uff01");
            messageShown = true;
        }
        if (smsReplyPending) {
            smsReplyPending = false;
            screenState = 2;
            setText("\u8fd8\u6709\u4e94\u5929\uff0c\u8981\u8ba9\u5144\u5f1f\u7834\u8d39\uff0c\u771f\u662f\u4e0d\u597d\u610f\u601d\u3002");
            messageShown = true;
        }
        // Each stage is a room. Inside a room the checks run top to bottom and the first match
        // ends with break, so earlier checks take priority for the same tile.
        switch (stage) {
            case 1:
                // While awaitingStart is true this runs on every call. Something outside this
                // method must clear it before the tile messages below can fire.
                if (awaitingStart) {
                    screenState = 18;
                    storyScreenShown = true;
                }
                // The tile row is (posY + 22) / 10 and the column is (posX + 7) / 15. For example,
                // posY = 118 and posX = 68 give row 14, column 5.
                if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 5 && !eventFlags[1] && !awaitingStart) {
                    eventFlags[1] = true;
                    screenState = 2;
                    setText("\u5934\u75db\u2026\u2026\u6211\u5728\u54ea\u91cc\uff1f\u8fd9\u9ed1\u6f06\u6f06\u7684\u4e00\u7247\uff0c\u4ec0\u4e48\u4e5f\u770b\u4e0d\u89c1\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // toeStubbed works as the once-only guard for this message in place of an eventFlags
                // entry.
                if (bumpCount == 1 && !toeStubbed && roomDark) {
                    toeStubbed = true;
                    screenState = 2;
                    setText("\u54ce\u54df\uff01\u8e22\u5230\u4ec0\u4e48\u4e86\uff1f\u597d\u75db\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 9 && !eventFlags[2]) {
                    eventFlags[2] = true;
                    screenState = 2;
                    setText("\u8fd9\u91cc\u597d\u50cf\u6709\u4e2a\u7535\u95f8\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // Guards written in negated form: the body runs when the event does not apply, and
                // the code after the if block is the event. Here, falling through means row 4 or
                // 5, column 9, action pressed and tile 3 not yet set, so the switch is toggled.
                if ((posY + 22) / 10 != 4 && (posY + 22) / 10 != 5 || (posX + 7) / 15 != 9 || actionPressed != 1 || eventFlags[3]) {
                    // Falling through this guard means the player faces direction 0 at the switch
                    // with the area open. That shows the one-time message for tile 4.
                    if ((posY + 22) / 10 != 4 && (posY + 22) / 10 != 5 || (posX + 7) / 15 != 9 || eventFlags[4] || roomDark
                            || facing != 0) {
                        if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 9 && !eventFlags[6] && !roomDark) {
                            eventFlags[6] = true;
                            screenState = 2;
                            setText("\u54ea\u91cc\u5439\u6765\u7684\u9634\u98ce\uff0c\u6709\u70b9\u6bdb\u6bdb\u7684\u611f\u89c9\u2026\u2026");
                            messageShown = true;
                            break;
                        }
                        if (((posY + 22) / 10 == 6 && (posX + 7) / 15 == 3
                                || (posY + 22) / 10 == 7 && (posX + 7) / 15 == 3) && !eventFlags[7] && !roomDark) {
                            eventFlags[7] = true;
                            screenState = 2;
                            setText("\u539f\u6765\u98ce\u662f\u4ece\u7535\u98ce\u6247\u5439\u51fa\u6765\u7684\u2026\u2026");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 4 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && !eventFlags[8] && !roomDark) {
                            eventFlags[8] = true;
                            screenState = 2;
                            setText("\u5916\u9762\u662f\u5b89\u5168\u901a\u9053\u2026\u2026\u4f46\u90a3\u7fa4\u4eba\u4e00\u5b9a\u4e0d\u4f1a\u8ba9\u6211\u8fd9\u4e48\u7b80\u5355\u79bb\u5f00\u7684\u2026\u2026\u679c\u7136\u95e8\u88ab\u9501\u6b7b\u4e86!");
                            messageShown = true;
                            break;
                        }
                        if (((posY + 22) / 10 == 16 && (posX + 7) / 15 == 2 || ((posY + 22) / 10 == 13
                                || (posY + 22) / 10 == 14 || (posY + 22) / 10 == 15) && (posX + 7) / 15 == 3)
                                && !eventFlags[9] && !roomDark) {
                            eventFlags[9] = true;
                            screenState = 2;
                            setText("\u8fd9\u91cc\u6709\u51e0\u7bb1\u7a7a\u53ef\u4e50\u74f6");
                            messageShown = true;
                            break;
                        }
                        // Only with the action key pressed. The message-only check above uses tile
                        // 9 for the same spots, so looking and picking up are tracked separately.
                        if (((posY + 22) / 10 == 16 && (posX + 7) / 15 == 2 || ((posY + 22) / 10 == 13
                                || (posY + 22) / 10 == 14 || (posY + 22) / 10 == 15 || (posY + 22) / 10 == 16)
                                && (posX + 7) / 15 == 3) && !eventFlags[14] && !roomDark && actionPressed == 1) {
                            eventFlags[14] = true;
                            screenState = 2;
                            text = new String();
                            text = "";
                            // The inventory hint is added to the first item message only. After
                            // that, text stays empty.
                            if (!inventoryHintShown) {
                                text = "\n\u53ef\u4ee5\u6309\u53f3\u529f\u80fd\u952e\u5207\u6362\u5230\u9053\u5177\u680f\u67e5\u770b\u7269\u54c1\u3002";
                                inventoryHintShown = true;
                            }
                            setText("\u83b7\u5f97\u7269\u54c1\u201c\u7a7a\u53ef\u4e50\u74f6\u201d" + text);
                            messageShown = true;
                            if (soundEnabled) {
                                musicPlayer.playItem();
                            }
                            break;
                        }
                        if (((posY + 22) / 10 == 8 && (posX + 7) / 15 == 8
                                || (posY + 22) / 10 == 7 && (posX + 7) / 15 == 9
                                || (posY + 22) / 10 == 8 && (posX + 7) / 15 == 9) && !eventFlags[15] && !roomDark && actionPressed == 1) {
                            eventFlags[15] = true;
                            screenState = 2;
                            text = new String();
                            text = "";
                            if (!inventoryHintShown) {
                                text = "\n\u53ef\u4ee5\u6309\u53f3\u529f\u80fd\u952e\u5207\u6362\u5230\u9053\u5177\u680f\u67e5\u770b\u7269\u54c1\u3002";
                                inventoryHintShown = true;
                            }
                            setText("\u83b7\u5f97\u7269\u54c1\u201c\u996e\u7528\u6c34\u201d" + text);
                            messageShown = true;
                            if (soundEnabled) {
                                musicPlayer.playItem();
                            }
                            break;
                        }
                        // Falling through means action on rows 18 or 19 at column 8 with the area
                        // open. This message repeats with no once-only flag.
                        if ((posY + 22) / 10 != 18 && (posY + 22) / 10 != 19 || (posX + 7) / 15 != 8 || roomDark || actionPressed != 1) {
                            // Falling through means action at rows 6 or 7, column 3, before tile
                            // 10 is set.
                            if ((posY + 22) / 10 != 6 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 3 || eventFlags[10]
                                    || roomDark || actionPressed != 1) {
                                if (((posY + 22) / 10 == 19 && (posX + 7) / 15 == 5
                                        || (posY + 22) / 10 == 19 && (posX + 7) / 15 == 6) && !eventFlags[11] && !roomDark) {
                                    eventFlags[11] = true;
                                    screenState = 2;
                                    setText("\u8fd9\u95e8\u9501\u7684\u597d\u7d27\u2026\u2026\u73a9\u5bc6\u5ba4\u9003\u8131\uff1f");
                                    messageShown = true;
                                    break;
                                }
                                // Repeats on every action press until fireDoorUnlocked is set. Tile 11
                                // only guards the first walk-on message above.
                                if (((posY + 22) / 10 == 19 && (posX + 7) / 15 == 5
                                        || (posY + 22) / 10 == 19 && (posX + 7) / 15 == 6) && actionPressed == 1 && !roomDark && !fireDoorUnlocked) {
                                    screenState = 2;
                                    setText("\u95e8\u9501\u5f97\u597d\u7d27\uff01");
                                    messageShown = true;
                                    break;
                                }
                                // The key is only available while fanOn is false.
                                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 3 && !eventFlags[12] && !roomDark && actionPressed == 1 && !fanOn) {
                                    eventFlags[12] = true;
                                    screenState = 2;
                                    text = new String();
                                    text = "";
                                    if (!inventoryHintShown) {
                                        text = "\n\u53ef\u4ee5\u6309\u53f3\u529f\u80fd\u952e\u5207\u6362\u5230\u9053\u5177\u680f\u67e5\u770b\u7269\u54c1\u3002";
                                        inventoryHintShown = true;
                                    }
                                    setText("\u54a6\uff1f\u53f6\u7247\u4e0a\u8d34\u4e86\u4e00\u4e2a\u9ed1\u4e1c\u897f\u2026\u2026\u554a\uff01\u662f\u94a5\u5319\uff0c\u54c8\u54c8\uff01\u539f\u6765\u5408\u4f19\u8d77\u6765\u6574\u6211\uff01\u8fd9\u79cd\u5c0f\u610f\u601d\u4e5f\u60f3\u96be\u5012\u6211\uff1f\n\u83b7\u5f97\u7269\u54c1\u201c\u6d88\u9632\u901a\u9053\u5927\u95e8\u94a5\u5319\u201d" + text);
                                    messageShown = true;
                                    if (soundEnabled) {
                                        musicPlayer.playItem();
                                    }
                                    break;
                                }
                                // The door-open message must come before the room change below.
                                // Otherwise the first key press would skip it.
                                if (((posY + 22) / 10 == 19 && (posX + 7) / 15 == 5
                                        || (posY + 22) / 10 == 19 && (posX + 7) / 15 == 6) && fireDoorUnlocked && !eventFlags[13]) {
                                    eventFlags[13] = true;
                                    screenState = 2;
                                    setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01");
                                    messageShown = true;
                                    break;
                                }
                                // A room change is these six assignments made together: transitionPhase
                                // takes transitionStart, while screenMode and gameStatus are set
                                // to 1. nextStage, savedX, savedY and savedFacing vary with the
                                // destination. Keep all six when adding a new exit.
                                if (((posY + 22) / 10 == 19 && (posX + 7) / 15 == 5
                                        || (posY + 22) / 10 == 19 && (posX + 7) / 15 == 6) && fireDoorUnlocked
                                        && (downPressed == 1 || downHeld == 1)) {
                                    transitionPhase = transitionStart;
                                    nextStage = 2;
                                    screenMode = 1;
                                    gameStatus = 1;
                                    savedX = 375;
                                    savedY = 75;
                                    savedFacing = 0;
                                    break;
                                }
                                // The common fallback: an action press on a tile with no event
                                // shows a generic message and sets nothingFound.
                                if (actionPressed == 1) {
                                    screenState = 2;
                                    setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                                    messageShown = true;
                                    nothingFound = true;
                                }
                                break;
                            }
                            eventFlags[10] = true;
                            screenState = 2;
                            setText("\u6562\u5413\u6211\uff01\u5173\u6389\uff01");
                            messageShown = true;
                            break;
                        }
                        screenState = 2;
                        setText("\u7a7a\u7684\u996e\u7528\u6c34\u74f6\u5b50");
                        messageShown = true;
                        break;
                    }
                    eventFlags[4] = true;
                    screenState = 2;
                    setText("\u554a\uff01\u8fd9\u4e2a\u5730\u65b9\u2026\u2026\u4e0d\u5c31\u662f\u516c\u53f8\u91cc\u7684\u6d88\u9632\u901a\u9053\uff1f\u597d\u50cf\u8bb0\u8d77\u6765\u4e86\u2026\u2026\u90a3\u7fa4\u5bb6\u4f19\u4e00\u4e2a\u52b2\u5730\u656c\u9152\uff0c\u628a\u6211\u704c\u9189\u2026\u2026\u540e\u6765\u628a\u6211\u4e22\u5728\u8fd9\u91cc\u4e86\uff1f\u4ed6\u4eec\u4e0d\u77e5\u9053\u5728\u6d88\u9632\u901a\u9053\u91cc\u5806\u79ef\u8fd9\u4e9b\u4e1c\u897f\u5f88\u5371\u9669\u5417\uff1f");
                    messageShown = true;
                    break;
                }
                // The switch toggles the light on each use
                eventFlags[5] = !eventFlags[5];
                eventFlags[3] = true;
                screenState = 2;
                // Turning it on also resets facing to 0, which the tile 4 message check above
                // requires.
                if (eventFlags[5]) {
                    setText("\u62c9\u4e0b\u770b\u770b");
                    facing = 0;
                } else {
                    setText("\u597d\u523a\u773c!\u5173\u4e86!");
                }
                messageShown = true;
                break;
            case 2:
                // Forward or back on this doorway leaves the room. It is checked before the
                // one-time message on the same tiles, so a press there skips the message.
                if (((posY + 22) / 10 == 9 && (posX + 7) / 15 == 25
                        || (posY + 22) / 10 == 9 && (posX + 7) / 15 == 26) && (upPressed == 1 || upHeld == 1)) {
                    nextStage = 1;
                    savedX = 75;
                    savedY = 175;
                    transitionPhase = transitionStart;
                    screenMode = 1;
                    gameStatus = 1;
                    savedFacing = 1;
                    break;
                }
                if (((posY + 22) / 10 == 9 && (posX + 7) / 15 == 25
                        || (posY + 22) / 10 == 9 && (posX + 7) / 15 == 26) && !eventFlags[22]) {
                    eventFlags[22] = true;
                    screenState = 2;
                    setText("\u547c\u2026\u2026\u7ec8\u4e8e\u8d70\u51fa\u6d88\u9632\u901a\u9053\uff0c\u4e0d\u8fc7\uff0c\u611f\u89c9\u8fd9\u6761\u8d70\u5eca\u66f4\u9634\u68ee\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 32 && actionPressed == 1) {
                    screenState = 2;
                    setText("\u673a\u623f\u91cd\u5730\uff0c\u95f2\u4eba\u514d\u8fdb\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 18 && !eventFlags[24]) {
                    eventFlags[24] = true;
                    screenState = 2;
                    setText("\u6bcf\u6b21\u7ecf\u8fc7\u97f3\u4e50\u90e8\uff0c\u90fd\u8ba9\u6211\u60f3\u8d77\u6b4c\u5267\u9662\u9b45\u5f71\u2026\u2026\u8fd9\u6247\u95e8\u7684\u9501\u4e0d\u5927\u7262\u56fa\uff0c\u5f88\u5bb9\u6613\u8fdb\u5165\uff0c\u563f\u563f\uff01");
                    messageShown = true;
                    break;
                }
                // Repeats while stage2DoorUnlocked is false, after the one-time message for tile 24 has been
                // seen.
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 18 && actionPressed == 1 && !stage2DoorUnlocked) {
                    screenState = 2;
                    setText("\u8fd9\u6247\u95e8\u7684\u9501\u4e0d\u5927\u7262\u56fa\uff0c\u5f88\u5bb9\u6613\u8fdb\u5165\uff0c\u563f\u563f\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 18 && stage2DoorUnlocked && !eventFlags[35]) {
                    eventFlags[35] = true;
                    screenState = 2;
                    setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01\u8fd9\u6251\u514b\u724c\u771f\u4e0d\u9519\uff0c\u5c45\u7136\u53ef\u4ee5\u6253\u5f00\u95e8!");
                    messageShown = true;
                    break;
                }
                // Entry through this door needs stage2DoorUnlocked. The message for tile 35 fires first, on
                // the frame before the press is seen.
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 18 && stage2DoorUnlocked && (upPressed == 1 || upHeld == 1)) {
                    nextStage = 5;
                    savedX = 75;
                    savedY = 175;
                    transitionPhase = transitionStart;
                    screenMode = 1;
                    gameStatus = 1;
                    savedFacing = 1;
                    break;
                }
                // Falling through means rows 10 to 13 at column 12 before tile 25 is set.
                if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                        && (posY + 22) / 10 != 13 || (posX + 7) / 15 != 12 || eventFlags[25]) {
                    if ((posY + 22) / 10 == 9 && ((posX + 7) / 15 == 10 || (posX + 7) / 15 == 11)
                            && (upPressed == 1 || upHeld == 1)) {
                        nextStage = 3;
                        savedX = 75;
                        savedY = 175;
                        transitionPhase = transitionStart;
                        screenMode = 1;
                        gameStatus = 1;
                        savedFacing = 1;
                        break;
                    }
                    if (((posY + 22) / 10 == 9 && (posX + 7) / 15 == 5 || (posY + 22) / 10 == 10 && ((posX + 7) / 15
                            == 2 || (posX + 7) / 15 == 3 || (posX + 7) / 15 == 4 || (posX + 7) / 15 == 5)) && !eventFlags[26]) {
                        eventFlags[26] = true;
                        screenState = 2;
                        setText("\u8fdb\u9605\u89c8\u5ba4\u770b\u65b0\u6765\u7684\u6e38\u620f\u6742\u5fd7\u4e5f\u8fd8\u4e0d\u9519\u3002");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 9 && ((posX + 7) / 15 == 3 || (posX + 7) / 15 == 4)
                            && (upPressed == 1 || upHeld == 1)) {
                        nextStage = 4;
                        savedX = 75;
                        savedY = 175;
                        transitionPhase = transitionStart;
                        screenMode = 1;
                        gameStatus = 1;
                        savedFacing = 1;
                        break;
                    }
                    // Falling through means rows 10 or 11 at column 1 before tile 27 is set.
                    if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 || (posX + 7) / 15 != 1 || eventFlags[27]) {
                        // Falling through means rows 10 to 13 at column 0 while a down flag is
                        // set. That is the exit with savedFacing 3.
                        if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                                && (posY + 22) / 10 != 13 || (posX + 7) / 15 != 0 || leftPressed != 1 && leftHeld != 1) {
                            if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 4 && !eventFlags[28]) {
                                eventFlags[28] = true;
                                screenState = 2;
                                setText("\u8fde\u5e73\u65f6\u4e0d\u5173\u7684\u95e8\u4e5f\u9501\u5f97\u7d27\u7d27\uff0c\u90a3\u7fa4\u5bb6\u4f19\u771f\u662f\u4e0b\u529f\u592b\u554a\uff01");
                                messageShown = true;
                                break;
                            }
                            if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 4 && actionPressed == 1) {
                                screenState = 2;
                                setText("\u8fd9\u4e2a\u623f\u95f4\u662f\u7814\u53d1\u6d4b\u8bd5\u90e8\uff0c\u4e0d\u8fc7\u95e8\u88ab\u9501\u6b7b\u4e86\uff01");
                                messageShown = true;
                                break;
                            }
                            if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 15 && actionPressed == 1) {
                                screenState = 2;
                                setText("\u8fd9\u4e2a\u623f\u95f4\u662f\u5f00\u53d1\u90e8\uff0c\u4e0d\u8fc7\u95e8\u88ab\u9501\u6b7b\u4e86\uff01");
                                messageShown = true;
                                break;
                            }
                            if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 16 && !eventFlags[29]) {
                                eventFlags[29] = true;
                                screenState = 2;
                                setText("\u5feb\u88ab\u903c\u75af\u4e86\u2026\u2026");
                                messageShown = true;
                                break;
                            }
                            if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 28 || (posX + 7) / 15 == 29) && !eventFlags[30]) {
                                eventFlags[30] = true;
                                screenState = 2;
                                setText("\u6211\u6709\u5947\u5999\u7684\u9884\u611f\uff0c\u8fd9\u56de\u662f\u8981\u6253\u5f00\u8fd9\u6247\u95e8\uff08\u4e5f\u53ef\u80fd\u662f\u6211\u9152\u9189+\u7edd\u671b\u4ea7\u751f\u7684\u80e1\u601d\u4e71\u60f3\u5427\u2026\u2026\uff09");
                                messageShown = true;
                                break;
                            }
                            if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 28 || (posX + 7) / 15 == 29) && actionPressed == 1) {
                                screenState = 2;
                                setText("\u7f8e\u672f\u90e8");
                                messageShown = true;
                                break;
                            }
                            if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 28 || (posX + 7) / 15 == 29) && !eventFlags[60]
                                    && artDoorUnlocked) {
                                eventFlags[60] = true;
                                screenState = 2;
                                setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01");
                                messageShown = true;
                                break;
                            }
                            // Has the same condition as the block above, which already sets tile
                            // 60. This block can only run if the one above does not.
                            if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 28 || (posX + 7) / 15 == 29) && !eventFlags[60]
                                    && artDoorUnlocked) {
                                eventFlags[60] = true;
                                screenState = 2;
                                setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01");
                                messageShown = true;
                                break;
                            }
                            // Needs artDoorUnlocked. Without it the two action checks above answer
                            // instead.
                            if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 28 || (posX + 7) / 15 == 29)
                                    && (downPressed == 1 || downHeld == 1) && artDoorUnlocked) {
                                nextStage = 7;
                                savedX = 120;
                                savedY = 25;
                                transitionPhase = transitionStart;
                                screenMode = 1;
                                gameStatus = 1;
                                savedFacing = 0;
                                break;
                            }
                            // Falling through means rows 10 to 12 at column 35 before tile 31 is
                            // set.
                            if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                                    || (posX + 7) / 15 != 35 || eventFlags[31]) {
                                // Falling through means rows 10 to 14 at column 22 before tile 32
                                // is set.
                                if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                                        && (posY + 22) / 10 != 13 && (posY + 22) / 10 != 14 || (posX + 7) / 15 != 22
                                        || eventFlags[32]) {
                                    if (actionPressed == 1) {
                                        screenState = 2;
                                        setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                                        messageShown = true;
                                        nothingFound = true;
                                    }
                                    break;
                                }
                                eventFlags[32] = true;
                                screenState = 2;
                                setText("\u4e3a\u4ec0\u4e48\u4f1a\u89c9\u5f97\u6d77\u62a5\u4e0a\u7684\u4eba\u5728\u76ef\u7740\u6211\u770b\uff1f");
                                messageShown = true;
                                break;
                            }
                            eventFlags[31] = true;
                            screenState = 2;
                            setText("\u8fd9\u4e2a\u697c\u68af\u901a\u5f80\u4e8c\u697c\uff0c\u90fd\u662f\u9ad8\u5c42\u9886\u5bfc\u7684\u529e\u516c\u5ba4\uff0c\u8fd8\u662f\u4e0d\u4e0a\u53bb\u4e86\u3002");
                            messageShown = true;
                            break;
                        }
                        nextStage = 6;
                        savedX = 150;
                        savedY = 135;
                        transitionPhase = transitionStart;
                        screenMode = 1;
                        gameStatus = 1;
                        savedFacing = 3;
                        break;
                    }
                    eventFlags[27] = true;
                    screenState = 2;
                    setText("\u56f0\u6b7b\u4e86\uff0c\u771f\u60f3\u76f4\u63a5\u7761\u5728\u4f1a\u8bae\u5ba4\u7684\u957f\u684c\u4e0a\u3002");
                    messageShown = true;
                    break;
                }
                eventFlags[25] = true;
                screenState = 2;
                setText("\u8981\u4e0d\u8fdb\u5a31\u4e50\u5ba4\u901a\u5bb5\u73a9PS2\uff1f");
                messageShown = true;
                break;
            case 3:
                if (((posY + 22) / 10 == 18 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                        || (posY + 22) / 10 == 19 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 7)) && !eventFlags[40]) {
                    eventFlags[40] = true;
                    screenState = 2;
                    setText("\u8fde\u6700\u559c\u6b22\u6765\u7684\u5a31\u4e50\u5ba4\uff0c\u4e5f\u89c9\u5f97\u6709\u70b9\u8be1\u5f02\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // Falling through means rows 15 or 17 at column 2 before tile 41 is set.
                if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 17 || (posX + 7) / 15 != 2 || eventFlags[41]) {
                    if ((posY + 22) / 10 != 12 && (posY + 22) / 10 != 13
                            || (posX + 7) / 15 != 6 && (posX + 7) / 15 != 9 || eventFlags[42]) {
                        if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 1 || (posX + 7) / 15 == 2
                                || (posX + 7) / 15 == 3 || (posX + 7) / 15 == 4) && actionPressed == 1) {
                            screenState = 2;
                            setText("\u67b6\u5b50\u4e0a\u6709\u4e00\u4e9b\u5f00\u53d1\u667a\u529b\u7684\u73a9\u5177\uff0c\u6211\u60f3\u6211\u662f\u7528\u4e0d\u5230\u7684\uff0c\u5475\u5475\u2026\u2026");
                            messageShown = true;
                            break;
                        }
                        // Falling through means an action press at rows 12 or 13, columns 6 or 9,
                        // before tile 43 is set. That gives an item.
                        if ((posY + 22) / 10 != 12 && (posY + 22) / 10 != 13
                                || (posX + 7) / 15 != 6 && (posX + 7) / 15 != 9 || eventFlags[43] || actionPressed != 1) {
                            if ((posY + 22) / 10 == 7
                                    && ((posX + 7) / 15 == 3 || (posX + 7) / 15 == 4 || (posX + 7) / 15 == 5)
                                    && actionPressed == 1) {
                                screenState = 2;
                                setText("\u521a\u4e70\u7684\u300a\u771f\u00b7\u4e09\u56fd\u65e0\u53cc4\u300b\u8fd8\u6ca1\u901a\u7248\uff0c\u53ef\u662f\u73b0\u5728\u6ca1\u5fc3\u60c5\u73a9\uff01");
                                messageShown = true;
                                break;
                            }
                            // Falling through means an action press at rows 5 or 7, column 6,
                            // before tile 44 is set.
                            if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 6 || eventFlags[44]
                                    || actionPressed != 1) {
                                if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                                        && (downPressed == 1 || downHeld == 1)) {
                                    transitionPhase = transitionStart;
                                    nextStage = 2;
                                    screenMode = 1;
                                    gameStatus = 1;
                                    savedX = 165;
                                    savedY = 75;
                                    savedFacing = 0;
                                    break;
                                }
                                if (actionPressed == 1) {
                                    screenState = 2;
                                    setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                                    messageShown = true;
                                    nothingFound = true;
                                }
                                break;
                            }
                            eventFlags[44] = true;
                            screenState = 2;
                            setText("\u83b7\u5f97\u7269\u54c1\u201c\u6444\u50cf\u5934\u201d");
                            if (soundEnabled) {
                                musicPlayer.playItem();
                            }
                            messageShown = true;
                            break;
                        }
                        eventFlags[43] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u5851\u6599\u6251\u514b\u201d");
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        messageShown = true;
                        break;
                    }
                    eventFlags[42] = true;
                    screenState = 2;
                    setText("\u8bba80\u5206\u7684\u5b9e\u529b\uff0c\u516c\u53f8\u91cc\u80fd\u8d62\u6211\u7684\u4eba\u4e5f\u5c31\u90a3\u4e48\u4e00\u3001\u4e24\u4e2a");
                    messageShown = true;
                    break;
                }
                eventFlags[41] = true;
                screenState = 2;
                setText("\u5e73\u65f6\u6765\u8fd9\u91cc\u559d\u559d\u8336\uff0c\u804a\u804a\u5929\uff0c\u5f88\u80fd\u653e\u677e\u5fc3\u60c5");
                messageShown = true;
                break;
            case 4:
                if (((posY + 22) / 10 == 18 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                        || (posY + 22) / 10 == 19 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 7)) && !eventFlags[45]) {
                    eventFlags[45] = true;
                    screenState = 2;
                    setText("\u516c\u53f8\u826f\u597d\u7684\u5b66\u4e60\u6c1b\u56f4\uff0c\u4e0d\u8f93\u5728\u5927\u5b66\u91cc\u7684");
                    messageShown = true;
                    break;
                }
                // Falling through means rows 5 or 7 at column 8 before tile 46 is set.
                if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 8 || eventFlags[46]) {
                    if ((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 1 || (posX + 7) / 15 == 2
                            || (posX + 7) / 15 == 3 || (posX + 7) / 15 == 4) && actionPressed == 1) {
                        screenState = 2;
                        setText("\u6280\u672f\u4e66\u520a\u4e13\u67dc\uff0c\u6709java\u3001c++\u3001php\u7b49\u7b49");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 9 && ((posX + 7) / 15 == 1 || (posX + 7) / 15 == 2
                            || (posX + 7) / 15 == 3 || (posX + 7) / 15 == 4) && actionPressed == 1) {
                        screenState = 2;
                        setText("\u6e38\u620f\u6742\u5fd7\u4e13\u67dc\uff0c\u7535\u89c6\u6e38\u620f\u3001pc\u6e38\u620f\u7b49\u7b49");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 1 || (posX + 7) / 15 == 2) && actionPressed == 1) {
                        screenState = 2;
                        setText("\u6587\u5b66\u4e66\u520a\u4e13\u67dc\uff0c\u53e4\u4eca\u4e2d\u5916\u2026\u2026");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 3 || (posX + 7) / 15 == 4) && actionPressed == 1 && !eventFlags[47]) {
                        eventFlags[47] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u6797\u7684\u540d\u7247\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                            && (downPressed == 1 || downHeld == 1)) {
                        transitionPhase = transitionStart;
                        nextStage = 2;
                        screenMode = 1;
                        gameStatus = 1;
                        savedX = 45;
                        savedY = 75;
                        savedFacing = 0;
                        break;
                    }
                    if (actionPressed == 1) {
                        screenState = 2;
                        setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                        messageShown = true;
                        nothingFound = true;
                    }
                    break;
                }
                eventFlags[46] = true;
                screenState = 2;
                setText("\u5750\u5728\u61d2\u4eba\u6c99\u53d1\u4e0a\u770b\u6e38\u620f\u6742\u5fd7\uff0c\u662f\u5f88\u60ec\u610f\u7684\u4e8b\u554a\uff01");
                messageShown = true;
                break;
            case 5:
                if (((posY + 22) / 10 == 18 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                        || (posY + 22) / 10 == 19 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 7)) && !eventFlags[48]) {
                    eventFlags[48] = true;
                    screenState = 2;
                    setText("\u563f\u563f\uff0c\u4ee5\u540e\u79f0\u6211\u4e3a\u5f00\u9501\u5320\u4e03\u559c\u5427^^");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 8 && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 6) && actionPressed == 1) {
                    screenState = 2;
                    setText("\u4ee5\u524d\u5c31\u5f88\u60f3\u73a9\u8fd9\u4e2amidi\u952e\u76d8\uff0c\u4e0d\u5982\u8d81\u7740\u6ca1\u4eba\u2026\u2026\n\u8fd8\u662f\u7b97\u4e86\u5427\uff0c\u6ca1\u5929\u8d4b\u5c31\u662f\u6ca1\u5929\u8d4b\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if (((posY + 22) / 10 == 9 && (posX + 7) / 15 == 2 || (posY + 22) / 10 == 10 && (posX + 7) / 15 == 3
                        || (posY + 22) / 10 == 9 && (posX + 7) / 15 == 4) && actionPressed == 1 && !eventFlags[49]) {
                    eventFlags[49] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u4e00\u672c\u4fbf\u7b3a\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                if (((posY + 22) / 10 == 8 && (posX + 7) / 15 == 9 || (posY + 22) / 10 == 7 && (posX + 7) / 15 == 10
                        || (posY + 22) / 10 == 6 && (posX + 7) / 15 == 9) && actionPressed == 1 && !eventFlags[50]) {
                    eventFlags[50] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u534a\u9875\u4fbf\u7b3a\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                // Opens password entry with an empty buffer. softwarePassword false marks this as the
                // stage 5 computer, not the one in stage 16.
                if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && actionPressed == 1 && !computerOn) {
                    screenState = 5;
                    enteredPassword = new String();
                    enteredPassword = "";
                    softwarePassword = false;
                    break;
                }
                if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && actionPressed == 1 && computerOn && !computerLoggedIn) {
                    screenState = 2;
                    setText("\u5df2\u8fdb\u5165\u7535\u8111\u7cfb\u7edf");
                    messageShown = true;
                    break;
                }
                // The computer checks are ordered by progress: off, on but not logged in, logged
                // in without drink, then the camera step. Each stage of progress shows its own
                // text.
                if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && actionPressed == 1 && computerOn && computerLoggedIn && !drinkReady) {
                    screenState = 2;
                    setText("\u76f4\u5230\u89c1\u5230\u6211\u5728\u516c\u53f8\u5e38\u4eab\u7528\u7684\u4e00\u79cd\u996e\u6599\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && actionPressed == 1 && computerOn && cameraEquipped
                        && computerLoggedIn && drinkReady && !cellFilled[12]) {
                    screenState = 2;
                    setText("\u8d8a\u62b9\u8d8a\u767d\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // Fires once after login without an action press and switches to screen state 6.
                if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && computerLoggedIn && !eventFlags[23]) {
                    eventFlags[23] = true;
                    screenState = 6;
                    break;
                }
                // dialogDone is consumed on the next call. This shows a follow-up after the screen
                // state 6 sequence.
                if (dialogDone) {
                    dialogDone = false;
                    screenState = 2;
                    setText("\u996e\u6599\uff1f\u53ef\u4e50\uff1f");
                    messageShown = true;
                    break;
                }
                // Re-enters screen state 6 once with dialogStep 10, so the sequence starts part
                // way through.
                if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && drinkReady && !eventFlags[58]) {
                    eventFlags[58] = true;
                    dialogStep = 10;
                    screenState = 6;
                    break;
                }
                if (cameraEquipped && !eventFlags[56]) {
                    eventFlags[56] = true;
                    screenState = 2;
                    setText("\u88c5\u4e0a\u6444\u50cf\u5934");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && (downPressed == 1 || downHeld == 1)) {
                    transitionPhase = transitionStart;
                    nextStage = 2;
                    screenMode = 1;
                    gameStatus = 1;
                    savedX = 270;
                    savedY = 75;
                    savedFacing = 0;
                    break;
                }
                if (actionPressed == 1) {
                    screenState = 2;
                    setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                    messageShown = true;
                    nothingFound = true;
                }
                break;
            case 6:
                if ((posY + 22) / 10 == 15 && (posX + 7) / 15 == 10 && !eventFlags[51]) {
                    eventFlags[51] = true;
                    screenState = 2;
                    setText("\u4f1a\u8bae\u5ba4\u603b\u7ed9\u6211\u5f88\u4e25\u8083\u7684\u611f\u89c9\uff0c\u4e0d\u8fc7\u4eca\u665a\uff0c\u8fd9\u591a\u591a\u5c11\u5c11\u964d\u4f4e\u4e86\u6050\u6016\u611f\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 6 && !eventFlags[52]) {
                    eventFlags[52] = true;
                    screenState = 2;
                    setText("\u6ca1\u6709\u52c7\u6c14\u5f80\u7a97\u5916\u770b\uff0c\u6015\u5728\u73bb\u7483\u4e0a\u770b\u89c1\u4e00\u5f20\u82cd\u767d\u7684\u8138\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // hasBottle is static and therefore shared by every GameCanvas instance.
                if (((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3)
                        || (posY + 22) / 10 == 4 && (posX + 7) / 15 == 3) && actionPressed == 1 && !hasBottle) {
                    screenState = 2;
                    setText("\u7a7a\u996e\u6c34\u673a\uff0c\u4e0b\u5348\u521a\u559d\u5b8c\u3002");
                    messageShown = true;
                    break;
                }
                if (((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3)
                        || (posY + 22) / 10 == 4 && (posX + 7) / 15 == 3) && actionPressed == 1 && hasBottle) {
                    screenState = 2;
                    setText("\u73b0\u5728\u53e3\u8fd8\u4e0d\u6e34");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 7 && actionPressed == 1 && !eventFlags[53]) {
                    eventFlags[53] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u94a2\u7b14\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 8 && actionPressed == 1 && !boardCleaned) {
                    screenState = 2;
                    setText("\u8bb0\u5f55\u4f1a\u8bae\u60c5\u51b5\u7684\u767d\u677f\uff0c\u69fd\u91cc\u7cfb\u7740\u4e00\u4e2a\u677f\u64e6\u3002");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 8 && actionPressed == 1 && boardCleaned && !eventFlags[57]) {
                    eventFlags[57] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u677f\u64e6\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                if (((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3)
                        || (posY + 22) / 10 == 4 && (posX + 7) / 15 == 3) && hasBottle && !eventFlags[54]) {
                    eventFlags[54] = true;
                    screenState = 2;
                    setText("\u7ec8\u4e8e\u4e0d\u7528\u4e00\u76f4\u80cc\u8fd9\u6876\u6c34\u4e86\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if (colaBottleUsed && !eventFlags[55]) {
                    eventFlags[55] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u88c5\u4e86\u6e05\u6c34\u7684\u53ef\u4e50\u74f6\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                // Falling through means rows 15 to 18 at column 11 with a down flag set. This is
                // the exit to the room with savedFacing 2.
                if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                        && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 11 || rightPressed != 1 && rightHeld != 1) {
                    if (actionPressed == 1) {
                        screenState = 2;
                        setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                        messageShown = true;
                        nothingFound = true;
                    }
                    break;
                }
                transitionPhase = transitionStart;
                nextStage = 2;
                screenMode = 1;
                gameStatus = 1;
                savedX = 15;
                savedY = 95;
                savedFacing = 2;
                break;
            case 7:
                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 8 && !eventFlags[62]) {
                    eventFlags[62] = true;
                    screenState = 2;
                    setText("\u867d\u7136\u73af\u5883\u88c5\u70b9\u5f97\u5f88\u96c5\u81f4\uff0c\u4f46\u7f8e\u672f\u90e8\u8fd8\u662f\u8ba9\u6211\u60f3\u8d77\u201c\u753b\u76ae\u201d\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // Falling through means rows 15 to 18 at column 1 before tile 63 is set.
                if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                        && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 1 || eventFlags[63]) {
                    if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 7 && actionPressed == 1) {
                        screenState = 2;
                        setText("\u597d\u6709\u795e\u79d8\u611f\u7684\u623f\u95f4\u554a!");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 25 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3) && !eventFlags[64]) {
                        eventFlags[64] = true;
                        screenState = 2;
                        setText("\u53c8\u6709\u9884\u611f\uff0c\u8fd9\u56de\u8981\u60f3\u529e\u6cd5\u6253\u4e2a\u8fd9\u6247\u95e8\u2026\u2026");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 25 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3) && actionPressed == 1) {
                        screenState = 2;
                        setText("\u901a\u5411\u8d70\u5eca\u4e8c");
                        messageShown = true;
                        break;
                    }
                    if (((posY + 22) / 10 == 16 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3)
                            || (posY + 22) / 10 == 17 && (posX + 7) / 15 == 3) && actionPressed == 1) {
                        screenState = 2;
                        setText("\u677f\u4e0a\u5199\u6ee1\u4e86\u7f8e\u672f\u90e8\u9879\u76ee\u5b89\u6392\u3002");
                        messageShown = true;
                        break;
                    }
                    if (((posY + 22) / 10 == 8 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 6)
                            || (posY + 22) / 10 == 6 && (posX + 7) / 15 == 5) && !eventFlags[65] && actionPressed == 1) {
                        eventFlags[65] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u8033\u673a\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3) && !eventFlags[66] && actionPressed == 1) {
                        eventFlags[66] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f533\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 14 || (posX + 7) / 15 == 15) && !eventFlags[67]
                            && actionPressed == 1) {
                        eventFlags[67] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f535\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    // Falling through means an action press at rows 6 or 8, column 15, before tile
                    // 68 is set. This gives the item for part 2.
                    if ((posY + 22) / 10 != 8 && (posY + 22) / 10 != 6 || (posX + 7) / 15 != 15 || eventFlags[68] || actionPressed != 1) {
                        // Falling through means an action press at rows 13 or 15, column 16,
                        // before tile 69 is set.
                        if ((posY + 22) / 10 != 13 && (posY + 22) / 10 != 15 || (posX + 7) / 15 != 16 || eventFlags[69]
                                || actionPressed != 1) {
                            if (((posY + 22) / 10 == 25 && (posX + 7) / 15 == 15
                                    || (posY + 22) / 10 == 24 && (posX + 7) / 15 == 16) && !eventFlags[70] && actionPressed == 1) {
                                eventFlags[70] = true;
                                screenState = 2;
                                setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f536\u201d");
                                messageShown = true;
                                if (soundEnabled) {
                                    musicPlayer.playItem();
                                }
                                break;
                            }
                            if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 1 && !eventFlags[71] && actionPressed == 1) {
                                eventFlags[71] = true;
                                screenState = 2;
                                setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f531\u201d");
                                messageShown = true;
                                if (soundEnabled) {
                                    musicPlayer.playItem();
                                }
                                break;
                            }
                            if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 11 || (posX + 7) / 15 == 12) && !eventFlags[72]
                                    && actionPressed == 1) {
                                eventFlags[72] = true;
                                screenState = 2;
                                setText("\u83b7\u5f97\u7269\u54c1\u201c\u624b\u673a\u7535\u6c60\u201d");
                                messageShown = true;
                                if (soundEnabled) {
                                    musicPlayer.playItem();
                                }
                                break;
                            }
                            // Falling through means rows 15 to 18 at column 0 with a down flag
                            // set. That is the exit with savedFacing 3.
                            if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                                    && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 0 || leftPressed != 1 && leftHeld != 1) {
                                // The collection box message shows only before any part flag is
                                // set. Tile 87 stops it from repeating.
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && !herculesPart1Placed
                                        && !herculesPart2Placed && !herculesPart3Placed && !herculesPart4Placed && !herculesPart5Placed
                                        && !herculesPart6Placed && actionPressed == 1 && !eventFlags[87]) {
                                    eventFlags[87] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u6536\u85cf\u76d2");
                                    messageShown = true;
                                    bagFound = true;
                                    break;
                                }
                                // Each part message has its own tile flag, from 81 to 86, so it
                                // counts once. After six distinct parts, herculesPartsPlaced is 6 and
                                // allPartsAssembled becomes true. Only one part is counted per
                                // call, because each block ends with break.
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart1Placed
                                        && !eventFlags[81]) {
                                    eventFlags[81] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f531\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    herculesPartsPlaced++;
                                    if (herculesPartsPlaced == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart2Placed
                                        && !eventFlags[82]) {
                                    eventFlags[82] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f532\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    herculesPartsPlaced++;
                                    if (herculesPartsPlaced == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart3Placed
                                        && !eventFlags[83]) {
                                    eventFlags[83] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f533\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    herculesPartsPlaced++;
                                    if (herculesPartsPlaced == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart4Placed
                                        && !eventFlags[84]) {
                                    eventFlags[84] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f534\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    herculesPartsPlaced++;
                                    if (herculesPartsPlaced == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart5Placed
                                        && !eventFlags[85]) {
                                    eventFlags[85] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f535\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    herculesPartsPlaced++;
                                    if (herculesPartsPlaced == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart6Placed
                                        && !eventFlags[86]) {
                                    eventFlags[86] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f536\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    herculesPartsPlaced++;
                                    if (herculesPartsPlaced == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                // lines must already hold an array of at least one element. It is
                                // used as scratch space for the count message.
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5)
                                        && (herculesPart1Placed || herculesPart2Placed || herculesPart3Placed || herculesPart4Placed
                                        || herculesPart5Placed || herculesPart6Placed) && actionPressed == 1 && !allPartsAssembled) {
                                    screenState = 2;
                                    lines[0] = new String();
                                    lines[0] = "\u5df2\u88c5\u4e0a" + herculesPartsPlaced + "\u4e2a\u5927\u529b\u795e\u5206\u4f53";
                                    setText(lines[0]);
                                    messageShown = true;
                                    break;
                                }
                                // Tile 88 stops "assembled" from being reported twice. The photo
                                // message below needs phoneUsed, which is set elsewhere.
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5)
                                        && actionPressed == 1 && allPartsAssembled && !eventFlags[88]) {
                                    screenState = 2;
                                    setText("\u603b\u7b97\u62fc\u597d\u4e86");
                                    messageShown = true;
                                    assembled = true;
                                    eventFlags[88] = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && phoneUsed
                                        && !eventFlags[89]) {
                                    eventFlags[89] = true;
                                    screenState = 2;
                                    setText("\u62cd\u7167\uff1a\u5580\u5693\uff01\n\u4f7f\u7528\u5f69\u4fe1\uff1a\u5f69\u4fe1\u53d1\u9001\u4e2d\n\u6536\u5230\u77ed\u4fe1\uff1a\u554a\u54c8\uff01\u6211\u7684\u5927\u529b\u795e\uff01\u4ee5\u7ebf\u7d22\u4e00\u6761\u62a5\u7b54\uff1a\u201c\u5de8\u5927\u7684\u5149\u8292\u6d12\u5411\u5927\u5730\uff0c\u8000\u773c\u7684\u767d\u5149\u91cc\u73b0\u51fa\u9c9c\u7ea2\u7684\u5370\u8bb0\u201d\uff0c\u795d\u597d\u8fd0\uff01");
                                    messageShown = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3) && corridorDoorUnlocked
                                        && !eventFlags[108]) {
                                    eventFlags[108] = true;
                                    screenState = 2;
                                    setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01");
                                    messageShown = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3) && corridorDoorUnlocked
                                        && (downPressed == 1 || downHeld == 1)) {
                                    nextStage = 10;
                                    savedX = 360;
                                    savedY = 35;
                                    transitionPhase = transitionStart;
                                    screenMode = 1;
                                    gameStatus = 1;
                                    savedFacing = 0;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 7 && secretDoorUnlocked && !eventFlags[150]) {
                                    eventFlags[150] = true;
                                    screenState = 2;
                                    setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01\u6709\u70b9\u9634\u68ee\uff01");
                                    messageShown = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 7 && secretDoorUnlocked && (downPressed == 1 || downHeld == 1)) {
                                    nextStage = 17;
                                    savedX = 105;
                                    savedY = 185;
                                    transitionPhase = transitionStart;
                                    screenMode = 1;
                                    gameStatus = 1;
                                    savedFacing = 1;
                                    break;
                                }
                                if ((posY + 22) / 10 == 3 && ((posX + 7) / 15 == 8 || (posX + 7) / 15 == 9)
                                        && (upPressed == 1 || upHeld == 1)) {
                                    transitionPhase = transitionStart;
                                    nextStage = 2;
                                    screenMode = 1;
                                    gameStatus = 1;
                                    savedX = 420;
                                    savedY = 125;
                                    savedFacing = 2;
                                    break;
                                }
                                if (actionPressed == 1) {
                                    screenState = 2;
                                    setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                                    messageShown = true;
                                    nothingFound = true;
                                }
                                break;
                            }
                            nextStage = 8;
                            savedX = 240;
                            savedY = 145;
                            transitionPhase = transitionStart;
                            screenMode = 1;
                            gameStatus = 1;
                            savedFacing = 3;
                            break;
                        }
                        eventFlags[69] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f534\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    eventFlags[68] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f532\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                eventFlags[63] = true;
                screenState = 2;
                setText("\u8fd9\u8fb9\u901a\u5f80\u5f00\u53d1\u90e8");
                messageShown = true;
                break;
            case 8:
                // Falling through means rows 15 to 18 at column 17 with a down flag set. Otherwise
                // the second guard checks column 0 for the other exit.
                if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                        && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 17 || rightPressed != 1 && rightHeld != 1) {
                    if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                            && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 0 || leftPressed != 1 && leftHeld != 1) {
                        if ((posY + 22) / 10 == 16 && (posX + 7) / 15 == 16 && !eventFlags[90]) {
                            eventFlags[90] = true;
                            screenState = 2;
                            setText("\u81ea\u5df1\u7684\u90e8\u95e8\uff0c\u770b\u7740\u5c31\u662f\u8212\u670d\uff01");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 28 && (posX + 7) / 15 == 9 && actionPressed == 1) {
                            screenState = 2;
                            setText("\u95e8\u88ab\u9501\u6b7b\u4e86\u3002");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 22 && (posX + 7) / 15 == 8 && !eventFlags[91]) {
                            eventFlags[91] = true;
                            screenState = 2;
                            setText("\u6211\u7684\u5730\u76d8\uff0c\u5b8c\u5168\u4f53\u73b0\u4e86\u201c\u4e71\u4e2d\u6709\u5e8f\u201d\u7684\u601d\u60f3\uff5e");
                            messageShown = true;
                            break;
                        }
                        // Falling through means rows 5 or 7 at column 13 before tile 92 is set.
                        // This is the first sight of the projector.
                        if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 13 || eventFlags[92]) {
                            // Falling through means an action press at the projector while it has
                            // no power.
                            if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 13 || actionPressed != 1
                                    || projectorPowered) {
                                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 9 && actionPressed == 1) {
                                    screenState = 2;
                                    setText("\u901a\u5411\u8d70\u5eca\u4e00,\u4f46\u662f\u9501\u6b7b\u4e86");
                                    messageShown = true;
                                    break;
                                }
                                // effectType is set by the object message that fires, including on
                                // repeat action presses here. Its last value stays until another
                                // branch sets it.
                                if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 2 && !eventFlags[93]) {
                                    eventFlags[93] = true;
                                    screenState = 2;
                                    setText("    \u5c0f\u76c6\u683d");
                                    messageShown = true;
                                    effectType = 0;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 2 && actionPressed == 1) {
                                    screenState = 2;
                                    setText("    \u5c0f\u76c6\u683d");
                                    messageShown = true;
                                    effectType = 0;
                                    break;
                                }
                                if ((posY + 22) / 10 == 11 && (posX + 7) / 15 == 12 && !eventFlags[94]) {
                                    eventFlags[94] = true;
                                    screenState = 2;
                                    setText("    \u5f39\u7c27\u73a9\u5076");
                                    messageShown = true;
                                    effectType = 1;
                                    break;
                                }
                                if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 4 && !eventFlags[95]) {
                                    eventFlags[95] = true;
                                    screenState = 2;
                                    setText("    \u5c0f\u76f4\u5347\u673a");
                                    messageShown = true;
                                    effectType = 2;
                                    break;
                                }
                                if ((posY + 22) / 10 == 18 && (posX + 7) / 15 == 8 && !eventFlags[96]) {
                                    eventFlags[96] = true;
                                    screenState = 2;
                                    setText("    \u5c0f\u5154");
                                    messageShown = true;
                                    effectType = 3;
                                    break;
                                }
                                if ((posY + 22) / 10 == 21 && (posX + 7) / 15 == 12 && !eventFlags[97]) {
                                    eventFlags[97] = true;
                                    screenState = 2;
                                    setText("    \u59ae\u53ef");
                                    messageShown = true;
                                    effectType = 4;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 11 && !eventFlags[98]) {
                                    eventFlags[98] = true;
                                    screenState = 2;
                                    setText("    \u5409\u514b");
                                    messageShown = true;
                                    effectType = 5;
                                    break;
                                }
                                if ((posY + 22) / 10 == 7 && (posX + 7) / 15 == 11 && !eventFlags[99]) {
                                    eventFlags[99] = true;
                                    screenState = 2;
                                    setText("    \u5e03\u7ed2\u73a9\u5177");
                                    messageShown = true;
                                    effectType = 6;
                                    break;
                                }
                                if ((posY + 22) / 10 == 21 && (posX + 7) / 15 == 4 && !eventFlags[100]) {
                                    eventFlags[100] = true;
                                    screenState = 2;
                                    setText("    \u5766\u514b");
                                    messageShown = true;
                                    effectType = 7;
                                    break;
                                }
                                // The note chain runs in order. Each step needs the flag set by
                                // the one before: mirrorGiven, nickyNoteRead, rabbitNoteRead, then
                                // tankNoteRead.
                                if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 5)
                                        && actionPressed == 1 && !mirrorGiven) {
                                    screenState = 2;
                                    setText("\u8bf6\uff1f\u6709\u5f20\u5b57\u6761\uff1a\u201c\u6211\u8981\u955c\u5b50\uff01\u201d");
                                    messageShown = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 5)
                                        && !eventFlags[101] && mirrorGiven) {
                                    eventFlags[101] = true;
                                    screenState = 2;
                                    setText("\u5e73\u65f6\u4e5f\u5e38\u62ff\u5149\u76d8\u5f53\u955c\u5b50\u7528\uff0c\u8fd9\u96be\u4e0d\u5012\u6211\u2026\u2026");
                                    messageShown = true;
                                    effectType = 9;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 11 && actionPressed == 1 && mirrorGiven) {
                                    screenState = 2;
                                    setText("\u53c8\u6709\u5b57\u6761\uff1f\u201c\u4e0d\u8981\u955c\u5b50\uff0c\u6211\u8981\u59ae\u53ef\uff01\u201d");
                                    messageShown = true;
                                    effectType = 16;
                                    nickyNoteRead = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 21 && (posX + 7) / 15 == 12 && actionPressed == 1 && mirrorGiven && nickyNoteRead) {
                                    screenState = 2;
                                    setText("\u8fd8\u6709\u5b57\u6761\u2026\u2026\u201c\u4e0d\u8981\u5409\u514b\uff0c\u6211\u8981\u5154\u5b50\uff01\u201d");
                                    messageShown = true;
                                    effectType = 17;
                                    rabbitNoteRead = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 18 && (posX + 7) / 15 == 8 && actionPressed == 1 && mirrorGiven && rabbitNoteRead) {
                                    screenState = 2;
                                    setText("\u5b57\u6761\uff0c\u53c8\u89c1\u5b57\u6761\uff01\u201c\u5154\u5b50\u8981\u5f00\u5766\u514b\u201d");
                                    messageShown = true;
                                    effectType = 18;
                                    tankNoteRead = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 21 && (posX + 7) / 15 == 4 && actionPressed == 1 && mirrorGiven && tankNoteRead) {
                                    screenState = 2;
                                    setText("\u8981\u53d1\u75af\u4e86\uff01\u55ef\uff1f\u201c\u628a\u4e00\u5207\u78be\u5728\u8eab\u4e0b\uff01\u201d");
                                    messageShown = true;
                                    letterSent = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 21 && (posX + 7) / 15 == 4 && effectOn && !eventFlags[102]) {
                                    eventFlags[102] = true;
                                    screenState = 2;
                                    setText("\u55ef\uff1f\u597d\u50cf\u52fe\u5230\u4ec0\u4e48\uff1f\n\u83b7\u5f97\u7269\u54c1\u201c\u7535\u6e90\u7ebf\u201d");
                                    messageShown = true;
                                    if (soundEnabled) {
                                        musicPlayer.playItem();
                                    }
                                    break;
                                }
                                // Once powered, the projector gives a one-time message for tile
                                // 104, then a repeat message on action. The nearby tiles 105 and
                                // 106 follow.
                                if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 13
                                        || eventFlags[104] || !projectorPowered) {
                                    if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 13
                                            || !projectorPowered || actionPressed != 1) {
                                        if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 4 || (posX + 7) / 15 != 12
                                                || eventFlags[105] || !projectorPowered) {
                                            if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 14 && !eventFlags[106] && projectorPowered
                                                    && actionPressed == 1) {
                                                eventFlags[106] = true;
                                                screenState = 2;
                                                setText("\u6d77\u62a5\u53cd\u5c04\u51fa\u6765\u7684\u5149\u7ebf\u592a\u523a\u773c\u4e86\uff01\u7ea2\u8272\u7684\u5370\u8bb0\uff1f\u96be\u9053\uff01\uff1f\u2026\u2026\n\u83b7\u5f97\u7269\u54c1\u201c\u901a\u5f80\u8d70\u5eca2\u7684\u94a5\u5319\u201d  \u54c8\u54c8\uff01\u53c8\u627e\u5230\u4e00\u679a\u94a5\u5319\u4e86\uff01\u7adf\u7136\u628a\u94a5\u5319\u85cf\u5728\u6d77\u62a5\u540e\u9762\uff01");
                                                messageShown = true;
                                                if (soundEnabled) {
                                                    musicPlayer.playItem();
                                                }
                                                break;
                                            }
                                            if (actionPressed == 1) {
                                                screenState = 2;
                                                setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                                                messageShown = true;
                                                nothingFound = true;
                                            }
                                            break;
                                        }
                                        eventFlags[105] = true;
                                        screenState = 2;
                                        setText("\u5440\uff01\u597d\u523a\u773c\uff01\uff01");
                                        messageShown = true;
                                        break;
                                    }
                                    screenState = 2;
                                    setText("\u6295\u5f71\u673a\u5df2\u542f\u52a8");
                                    messageShown = true;
                                    break;
                                }
                                eventFlags[104] = true;
                                screenState = 2;
                                setText("\u5440\uff01\u597d\u5f3a\u7684\u5149\u7ebf\uff01\uff01");
                                messageShown = true;
                                break;
                            }
                            screenState = 2;
                            setText("\u6ca1\u6709\u7535\u6e90\u7ebf\uff0c\u65e0\u6cd5\u542f\u52a8\uff01");
                            messageShown = true;
                            break;
                        }
                        eventFlags[92] = true;
                        screenState = 2;
                        setText("\u6295\u5f71\u4eea\u2026\u2026");
                        messageShown = true;
                        break;
                    }
                    nextStage = 9;
                    savedX = 150;
                    savedY = 145;
                    transitionPhase = transitionStart;
                    screenMode = 1;
                    gameStatus = 1;
                    savedFacing = 3;
                    break;
                }
                transitionPhase = transitionStart;
                nextStage = 7;
                screenMode = 1;
                gameStatus = 1;
                savedX = 15;
                savedY = 135;
                savedFacing = 2;
                break;
            case 9:
                // Falling through means rows 15 to 18 at column 11 with a down flag set. This
                // leaves with savedFacing 2.
                if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                        && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 11 || rightPressed != 1 && rightHeld != 1) {
                    if ((posY + 22) / 10 == 16 && (posX + 7) / 15 == 10 && !eventFlags[75]) {
                        eventFlags[75] = true;
                        screenState = 2;
                        setText("\u54df\uff0c\u8fd9\u4e24\u4e2a\u90e8\u95e8\u5783\u573e\u7b52\u6446\u5f97\u5f88\u6574\u9f50\u561b\uff01");
                        messageShown = true;
                        break;
                    }
                    if (((posY + 22) / 10 == 9 && (posX + 7) / 15 == 2
                            || (posY + 22) / 10 == 10 && (posX + 7) / 15 == 3
                            || (posY + 22) / 10 == 10 && (posX + 7) / 15 == 2) && !eventFlags[76] && actionPressed == 1) {
                        eventFlags[76] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201cMP3\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    if (((posY + 22) / 10 == 21 && (posX + 7) / 15 == 8
                            || (posY + 22) / 10 == 21 && (posX + 7) / 15 == 9) && !eventFlags[77] && actionPressed == 1) {
                        eventFlags[77] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u624b\u673a\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 19 && (posX + 7) / 15 == 5 && !eventFlags[78] && actionPressed == 1) {
                        eventFlags[78] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u6e38\u620f\u5149\u76d8\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    // Falling through means an action press at rows 4 or 5, columns 9 or 10,
                    // before tile 79 is set.
                    if ((posY + 22) / 10 != 4 && (posY + 22) / 10 != 5
                            || (posX + 7) / 15 != 9 && (posX + 7) / 15 != 10 || eventFlags[79] || actionPressed != 1) {
                        if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 6 && actionPressed == 1) {
                            screenState = 2;
                            setText("\u901a\u5411\u8d70\u5eca\u4e00,\u4f46\u88ab\u9501\u6b7b\u4e86");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 28 && (posX + 7) / 15 == 6 && actionPressed == 1) {
                            screenState = 2;
                            setText("\u901a\u5411\u8d70\u5eca\u4e8c,\u4f46\u88ab\u9501\u6b7b\u4e86");
                            messageShown = true;
                            break;
                        }
                        if (actionPressed == 1) {
                            screenState = 2;
                            setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                            messageShown = true;
                            nothingFound = true;
                        }
                        break;
                    }
                    eventFlags[79] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u96e8\u4f1e\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                transitionPhase = transitionStart;
                nextStage = 8;
                screenMode = 1;
                gameStatus = 1;
                savedX = 15;
                savedY = 135;
                savedFacing = 2;
                break;
            case 10:
                // Stamps the start time for the one-hour check at the top of this method. Tile 109
                // both marks the message and enables that check.
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 24 && !eventFlags[109]) {
                    elapsedMillis = System.currentTimeMillis();
                    eventFlags[109] = true;
                    screenState = 2;
                    setText("\u5401\u2026\u2026\u79bb\u5927\u95e8\u4e0d\u8fdc\u4e86\u2026\u2026\u4e0d\u884c\u4e86\uff0c\u4e0d\u5403\u559d\u70b9\u4e1c\u897f\u4ec0\u4e48\u4e5f\u4e0d\u60f3\u505a\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 7 && ((posX + 7) / 15 == 23 || (posX + 7) / 15 == 24
                        || (posX + 7) / 15 == 25 || (posX + 7) / 15 == 26) && !eventFlags[111]) {
                    eventFlags[111] = true;
                    screenState = 2;
                    setText("\u7a7a\u7a7a\u8361\u8361\u7684\u8d70\u5eca\uff0c\u9634\u98ce\u5439\u554a\u5439\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // Falling through means rows 9 to 11 at column 1 before tile 112 is set.
                if ((posY + 22) / 10 != 9 && (posY + 22) / 10 != 10 && (posY + 22) / 10 != 11
                        || (posX + 7) / 15 != 1 || eventFlags[112]) {
                    if ((posY + 22) / 10 == 7 && (posX + 7) / 15 == 15 && actionPressed == 1) {
                        screenState = 2;
                        setText("\u8fd9\u91cc\u901a\u5f80\u5f00\u53d1\u90e8\uff0c\u522b\u56de\u53bb\u4e86\u2026\u2026\u51b5\u4e14\u4e5f\u6253\u4e0d\u5f00\u2026\u2026");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 7 && (posX + 7) / 15 == 4 && actionPressed == 1) {
                        screenState = 2;
                        setText("\u8fd9\u91cc\u901a\u5f80\u6d4b\u8bd5\u90e8\u548c\u7814\u53d1\u90e8\uff0c\u522b\u56de\u53bb\u4e86\u2026\u2026\u51b5\u4e14\u4e5f\u6253\u4e0d\u5f00\u2026\u2026");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 4 && ((posX + 7) / 15 == 24 || (posX + 7) / 15 == 25)
                            && (upPressed == 1 || upHeld == 1)) {
                        transitionPhase = transitionStart;
                        nextStage = 7;
                        screenMode = 1;
                        gameStatus = 1;
                        savedX = 30;
                        savedY = 235;
                        savedFacing = 1;
                        break;
                    }
                    // Before hasEaten is set, these four doors refuse with a message instead of a
                    // room change. Only downPressed is checked here, not downHeld.
                    if (((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 24 || (posX + 7) / 15 == 25)
                            || (posY + 22) / 10 == 13 && ((posX + 7) / 15 == 17 || (posX + 7) / 15 == 18)
                            || (posY + 22) / 10 == 13 && ((posX + 7) / 15 == 10 || (posX + 7) / 15 == 11)
                            || (posY + 22) / 10 == 13 && ((posX + 7) / 15 == 3 || (posX + 7) / 15 == 4)) && !hasEaten
                            && downPressed == 1) {
                        screenState = 2;
                        setText("\u4e0d\u5403\u70b9\u4e1c\u897f\u4ec0\u4e48\u4e5f\u4e0d\u60f3\u505a\u2026\u2026");
                        messageShown = true;
                        break;
                    }
                    // Falling through means a down press while hungry at rows 9 to 11, column 0.
                    // That shows the hunger message instead of leaving.
                    if ((posY + 22) / 10 != 9 && (posY + 22) / 10 != 10 && (posY + 22) / 10 != 11
                            || (posX + 7) / 15 != 0 || hasEaten || leftPressed != 1) {
                        // The four doors lead to four destinations, with nextStage 12 to 15, and
                        // share spawn point 75, 175.
                        if ((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 24 || (posX + 7) / 15 == 25) && hasEaten
                                && (downPressed == 1 || downHeld == 1)) {
                            transitionPhase = transitionStart;
                            nextStage = 12;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 75;
                            savedY = 175;
                            savedFacing = 1;
                            break;
                        }
                        if ((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 17 || (posX + 7) / 15 == 18) && hasEaten
                                && (downPressed == 1 || downHeld == 1)) {
                            transitionPhase = transitionStart;
                            nextStage = 13;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 75;
                            savedY = 175;
                            savedFacing = 1;
                            break;
                        }
                        if ((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 10 || (posX + 7) / 15 == 11) && hasEaten
                                && (downPressed == 1 || downHeld == 1)) {
                            transitionPhase = transitionStart;
                            nextStage = 14;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 75;
                            savedY = 175;
                            savedFacing = 1;
                            break;
                        }
                        if ((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 3 || (posX + 7) / 15 == 4) && hasEaten
                                && (downPressed == 1 || downHeld == 1)) {
                            transitionPhase = transitionStart;
                            nextStage = 15;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 75;
                            savedY = 175;
                            savedFacing = 1;
                            break;
                        }
                        // Falling through means the same tile after eating, which leaves with
                        // savedFacing 3.
                        if ((posY + 22) / 10 != 9 && (posY + 22) / 10 != 10 && (posY + 22) / 10 != 11
                                || (posX + 7) / 15 != 0 || !hasEaten || leftPressed != 1 && leftHeld != 1) {
                            if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                                    || (posX + 7) / 15 != 28 || rightPressed != 1 && rightHeld != 1) {
                                if (actionPressed == 1) {
                                    screenState = 2;
                                    setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                                    messageShown = true;
                                    nothingFound = true;
                                }
                                break;
                            }
                            transitionPhase = transitionStart;
                            nextStage = 11;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 15;
                            savedY = 85;
                            savedFacing = 2;
                            break;
                        }
                        transitionPhase = transitionStart;
                        nextStage = 16;
                        screenMode = 1;
                        gameStatus = 1;
                        savedX = 150;
                        savedY = 145;
                        savedFacing = 3;
                        break;
                    }
                    screenState = 2;
                    setText("\u4e0d\u5403\u70b9\u4e1c\u897f\u4ec0\u4e48\u4e5f\u4e0d\u60f3\u505a\u2026\u2026");
                    messageShown = true;
                    break;
                }
                eventFlags[112] = true;
                screenState = 2;
                setText("\u80dc\u5229\u7684\u66d9\u5149\u554a\uff0c\u7167\u4eae\u6211\u5427\u2026\u2026");
                messageShown = true;
                break;
            case 11:
                if ((posY + 22) / 10 == 10 && (posX + 7) / 15 == 1 && !eventFlags[113]) {
                    eventFlags[113] = true;
                    screenState = 2;
                    setText("\u9910\u5385\u91cc\u5f77\u4f5b\u8fd8\u5f25\u6f2b\u7740\u5916\u5356\u7684\u4f59\u9999\u2026\u2026\u66f4\u997f\u4e86\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 7 && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 8 || (posX + 7) / 15 == 9)
                        && !eventFlags[114]) {
                    eventFlags[114] = true;
                    screenState = 2;
                    setText("\u6211\u6709\u4e0d\u597d\u7684\u9884\u611f\uff0c\u4ed6\u4eec\u4e0d\u4f1a\u7559\u4e0b\u4efb\u4f55\u5403\u7684\u4e1c\u897f\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 8 && !eventFlags[115] && actionPressed == 1) {
                    eventFlags[115] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u4e0d\u542b\u82cf\u4e39\u7ea2\u7684\u6ce1\u9762\u201d\n\u7adf\u7136\u6709\u6ce1\u9762\uff01\uff01\u4e00\u5b9a\u662f\u5e7b\u89c9\uff01");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 5 && actionPressed == 1) {
                    screenState = 2;
                    setText("\u8fde\u70ed\u6c34\u4e5f\u6709\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 4 && actionPressed == 1 && !eventFlags[117]) {
                    eventFlags[117] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u201c\u51b0\u9547\u53ef\u4e50\u201d\n\u4e00\u5207\uff0c\u90fd\u592a\u987a\u5229\u4e86\u2026\u2026\u4e0d\u4f1a\u88ab\u4e0b\u8ff7\u836f\u5427\uff1f");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 7) && actionPressed == 1 && !refreshed) {
                    screenState = 2;
                    setText("\u8336\u548c\u5496\u5561\u4e5f\u559d\u5b8c\u4e86\uff0c\u771f\u56f0\u554a\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // Falling through means an action press at rows 7 or 8, columns 9 or 10, before
                // tile 119 is set. This gives the chopsticks item.
                if ((posY + 22) / 10 != 7 && (posY + 22) / 10 != 8 || (posX + 7) / 15 != 9 && (posX + 7) / 15 != 10
                        || actionPressed != 1 || eventFlags[119]) {
                    if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 5 && !eventFlags[121] && noodlesCooked) {
                        eventFlags[121] = true;
                        screenState = 2;
                        setText("\u9762\u6ce1\u597d\u4e86\uff0c\u771f\u9999");
                        messageShown = true;
                        break;
                    }
                    // The reach sequence at this spot runs in order: no crack yet, crack found
                    // once, key taken once cakeBought is set, then a repeat message while
                    // cellFilled[37] is false.
                    if ((posY + 22) / 10 == 24 && (posX + 7) / 15 == 10 && actionPressed == 1 && !crackFound) {
                        screenState = 2;
                        setText("\u5947\u602a\uff0c\u6ca1\u4ec0\u4e48\u4e1c\u897f\u5440\uff1f\uff01");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 24 && (posX + 7) / 15 == 10 && crackFound && !eventFlags[136]) {
                        eventFlags[136] = true;
                        screenState = 2;
                        setText("\u54a6\uff1f\u8fd9\u91cc\u6709\u6761\u5939\u7f1d\uff01\u554a\uff01\u6211\u770b\u89c1\u50cf\u94a5\u5319\u7684\u4e1c\u897f\u4e86\uff01");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 24 && (posX + 7) / 15 == 10 && cakeBought && !eventFlags[139]) {
                        eventFlags[139] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u6253\u5f00\u5927\u95e8\u94a5\u5319\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 24 && (posX + 7) / 15 == 10 && crackFound && actionPressed == 1 && !cellFilled[37]) {
                        screenState = 2;
                        setText("\u5939\u7f1d\u5f88\u5c0f,\u591f\u4e0d\u5230\uff01");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                            || (posX + 7) / 15 != 0 || leftPressed != 1 && leftHeld != 1) {
                        if (actionPressed == 1) {
                            screenState = 2;
                            setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                            messageShown = true;
                            nothingFound = true;
                        }
                        break;
                    }
                    transitionPhase = transitionStart;
                    nextStage = 10;
                    screenMode = 1;
                    gameStatus = 1;
                    savedX = 405;
                    savedY = 85;
                    savedFacing = 3;
                    break;
                }
                eventFlags[119] = true;
                screenState = 2;
                setText("\u83b7\u5f97\u7269\u54c1\u201c\u4e00\u53cc\u6728\u7b77\u5b50\u201d\n\u7528\u7b77\u5b50\u6765\u5403\u4ec0\u4e48\u5462\uff1f");
                messageShown = true;
                if (soundEnabled) {
                    musicPlayer.playItem();
                }
                break;
            case 12:
                if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && (downPressed == 1 || downHeld == 1)) {
                    transitionPhase = transitionStart;
                    nextStage = 10;
                    screenMode = 1;
                    gameStatus = 1;
                    savedX = 360;
                    savedY = 105;
                    savedFacing = 1;
                    break;
                }
                if (actionPressed == 1) {
                    screenState = 2;
                    setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                    messageShown = true;
                    nothingFound = true;
                }
                break;
            case 13:
                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 5 && !eventFlags[123]) {
                    eventFlags[123] = true;
                    screenState = 2;
                    setText("\u4ece\u8fd9\u91cc\u5f80\u7a97\u5916\u770b\uff0c\u5b64\u5bc2\u7684\u8def\u706f\u4e0b\uff0c\u5076\u5c14\u7ecf\u8fc7\u4e09\u4e24\u8f66\u8f86\uff0c\u62d6\u7740\u75b2\u60eb\u7684\u8eab\u5b50\uff0c\u98de\u901f\u9a76\u8fc7\u94a2\u7b4b\u8def\u9762\u2014\u2014\u901a\u4fd7\u70b9\u8bf4\uff1a\u8fd9\u4e48\u665a\u4e86\uff0c\u5c31\u7b97\u627e\u5230\u94a5\u5319\u51fa\u95e8\uff0c\u4e5f\u53ea\u80fd\u6253\u7684\u4e86\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 7 && ((posX + 7) / 15 == 9 || (posX + 7) / 15 == 10) && actionPressed == 1) {
                    screenState = 2;
                    setText("\u7b56\u5212\u90e8\u7684\u4eba\u5f97\u770b\u633a\u591a\u4e66\u7684\u561b\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 10 && ((posX + 7) / 15 == 9 || (posX + 7) / 15 == 10) && actionPressed == 1) {
                    screenState = 2;
                    setText("\u5929\u6587\uff0c\u5730\u7406\uff0c\u5386\u53f2\uff0c\u4e2d\u5916\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if (((posY + 22) / 10 == 8 && (posX + 7) / 15 == 2 || (posY + 22) / 10 == 7 && (posX + 7) / 15 == 1)
                        && actionPressed == 1) {
                    screenState = 2;
                    setText("\u300a\u4e03\u559c\u751f\u65e5\u7b56\u5212\u6587\u6863\u300b\u2026\u2026\u554a\uff01\u6574\u6211\u8fd8\u9700\u8981\u5199\u7b56\u5212\u6848\u554a\uff0c\u771f\u662f\u670d\u4e86\uff01");
                    messageShown = true;
                    break;
                }
                if (((posY + 22) / 10 == 14 && (posX + 7) / 15 == 9
                        || ((posY + 22) / 10 == 13 || (posY + 22) / 10 == 15) && (posX + 7) / 15 == 10) && actionPressed == 1
                        && !eventFlags[124]) {
                    eventFlags[124] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u773c\u955c\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && (downPressed == 1 || downHeld == 1)) {
                    transitionPhase = transitionStart;
                    nextStage = 10;
                    screenMode = 1;
                    gameStatus = 1;
                    savedX = 255;
                    savedY = 105;
                    savedFacing = 1;
                    break;
                }
                if (actionPressed == 1) {
                    screenState = 2;
                    setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                    messageShown = true;
                    nothingFound = true;
                }
                break;
            case 14:
                if ((posY + 22) / 10 == 7 && (posX + 7) / 15 == 10 && !eventFlags[125]) {
                    eventFlags[125] = true;
                    screenState = 2;
                    setText("\u7ea2\u8272\u7684\u7535\u8bdd\u2026\u2026\u5728\u706f\u5149\u4e0b\u663e\u5f97\u5f88\u8be1\u5f02\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 9 && !eventFlags[126]) {
                    eventFlags[126] = true;
                    screenState = 2;
                    setText("\u5e02\u573a\u90e8\u7684MM\u5c31\u662f\u52e4\u52b3\uff0c\u82b1\u8349\u4e5f\u6bd4\u5176\u4ed6\u90e8\u95e8\u5f00\u5f97\u8302\u76db\u3002");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 != 11 && (posY + 22) / 10 != 12 && (posY + 22) / 10 != 13
                        || (posX + 7) / 15 != 2 || actionPressed != 1) {
                    if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 9 && actionPressed == 1) {
                        screenState = 2;
                        setText("\u4e66\u67b6\u4e00\u5c18\u4e0d\u67d3\uff0c\u67b6\u4e0a\u6587\u6863\u6574\u9f50\u6392\u5217\uff0c\u55ef\u2026\u2026");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 12 && (posX + 7) / 15 == 3 && actionPressed == 1 && !eventFlags[127]) {
                        eventFlags[127] = true;
                        screenState = 2;
                        setText("\u6709\u4e00\u5305\u53e3\u9999\u7cd6\u2026\u2026\u5de6\u770b\u6ca1\u4eba\u2026\u2026\u53f3\u770b\u6ca1\u4eba\u2026\u2026\u63e3\u6000\u91cc\u2026\u2026\n\u83b7\u5f97\u7269\u54c1\u201c\u4e0d\u77e5\u8c01\u7684\u53e3\u9999\u7cd6\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                            && (downPressed == 1 || downHeld == 1)) {
                        transitionPhase = transitionStart;
                        nextStage = 10;
                        screenMode = 1;
                        gameStatus = 1;
                        savedX = 150;
                        savedY = 105;
                        savedFacing = 1;
                        break;
                    }
                    if (actionPressed == 1) {
                        screenState = 2;
                        setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                        messageShown = true;
                        nothingFound = true;
                    }
                    break;
                }
                screenState = 2;
                setText("\u5e02\u573a\u90e8\u7684\u8d44\u6599\uff0c\u8fd8\u662f\u4e0d\u78b0\u7684\u597d\u3002");
                messageShown = true;
                break;
            case 15:
                if (((posY + 22) / 10 == 18 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                        || (posY + 22) / 10 == 19 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 7)) && !eventFlags[128]) {
                    eventFlags[128] = true;
                    screenState = 2;
                    setText("\u8bf4\u5b9e\u8bdd\uff0c\u5348\u591c\u51f6\u94c3\u53d1\u751f\u5728\u5ba2\u670d\u90e8\u7684\u6982\u7387\u5b9e\u5728\u5f88\u5927\uff0c\u8fd9\u4e48\u591a\u7535\u8bdd\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 11 && (posX + 7) / 15 == 6 && !eventFlags[129]) {
                    eventFlags[129] = true;
                    screenState = 2;
                    setText("\u62e8\u4e2a\u7535\u8bdd\u7ed9110\u5427\uff0c\u8ba9\u8b66\u5bdf\u53d4\u53d4\u6765\u6551\u6211\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 1 || (posX + 7) / 15 == 2) && !eventFlags[130] && actionPressed == 1) {
                    eventFlags[130] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u9ed1\u8272\u7c97\u7b14\u201d\n\u65e0\u5948\u554a\uff01\u603b\u8981\u6536\u4e00\u4e9b\u7834\u70c2\u5728\u8eab\u4e0a\uff0c\u4e0d\u77e5\u6709\u4f55\u7528\u9014\u2026\u2026");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 8 || (posX + 7) / 15 == 9 || (posX + 7) / 15 == 10)
                        && actionPressed == 1) {
                    screenState = 2;
                    setText("\u67b6\u5b50\u91cc\u6709\u8bb8\u591a\u8bb0\u5f55\u7528\u6237\u7591\u95ee\u7684\u5f52\u6863\u7eb8\u7247\u3002");
                    messageShown = true;
                    break;
                }
                // The first phone call needs an hour to have passed since stage 10 was entered.
                // Falling through plays it once and sets firstCallDone.
                if ((posY + 22) / 10 != 6 && (posY + 22) / 10 != 8 || (posX + 7) / 15 != 5 || actionPressed != 1 || !hourPassed
                        || eventFlags[146]) {
                    // The second call needs firstCallDone. Falling through plays it once and makes
                    // the card location known.
                    if ((posY + 22) / 10 != 6 && (posY + 22) / 10 != 8 || (posX + 7) / 15 != 5 || actionPressed != 1 || !firstCallDone
                            || eventFlags[147]) {
                        if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && cardLocationKnown && actionPressed == 1 && !eventFlags[148]) {
                            eventFlags[148] = true;
                            screenState = 2;
                            setText("\u83b7\u5f97\u7269\u54c1\u201c\u81ea\u52a8\u95e8\u95e8\u5361\u201d");
                            messageShown = true;
                            if (soundEnabled) {
                                musicPlayer.playItem();
                            }
                            break;
                        }
                        if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                                && (downPressed == 1 || downHeld == 1)) {
                            transitionPhase = transitionStart;
                            nextStage = 10;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 45;
                            savedY = 105;
                            savedFacing = 1;
                            break;
                        }
                        if (actionPressed == 1) {
                            screenState = 2;
                            setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                            messageShown = true;
                            nothingFound = true;
                        }
                        break;
                    }
                    eventFlags[147] = true;
                    screenState = 2;
                    setText("\u5361\u5361\uff1a\u5582\uff1f\u4e03\u559c\uff1a\u95e8\u5361\uff01\u95e8\u5361\u5728\u54ea\uff1f\u5361\u5361\uff1a\u58f0\u97f3\u592a\u5927\u5566\uff01\u4e0d\u77e5\u9053\u4f60\u9ad8\u5174\u4ec0\u4e48\u2026\u2026\u5728\u6211\u5f69\u663e\u4e0b\u9762\u554a\u2026\u2026\u4e03\u559c\uff1a\u5580\u5693\uff01\uff08\u6302\u65ad\u7535\u8bdd\uff09");
                    messageShown = true;
                    cardLocationKnown = true;
                    break;
                }
                eventFlags[146] = true;
                screenState = 2;
                setText("\u5361\u5361\uff1a\u5582\uff01\u4e03\u559c\uff1a\u5582\uff1f\u8d1e\u5b50\uff1f\u5361\u5361\uff1a\u2026\u2026\u8d1e\u4e2a\u5934\u5566\uff0c\u6211\u662f\u5361\u5361\uff0c\u6211\u95e8\u5361\u5fd8\u5e26\u4e86\uff0c\u5e2e\u6211\u5e26\u56de\u5bb6\uff0c\u8c22\u5566\uff01\u4e03\u559c\uff1a\u55ef\uff1f\u5361\u5361\uff1a\u561f\u2026\u2026\u561f\u2026\u2026\u561f\u2026\u2026\u4e03\u559c\uff1a\u5c31\u8fd9\u4e48\u6302\u4e86\u2026\u2026\u5c31\u4f1a\u9ebb\u70e6\u4eba\u2026\u2026\u95e8\u5361\uff1f\u95e8\u5361\uff01\u554a\u54c8\uff01\u6551\u661f\u554a\uff01\u53ef\u4ee5\u56de\u5bb6\u54af\uff01");
                messageShown = true;
                firstCallDone = true;
                break;
            case 16:
                // Falling through means rows 16 to 18 at column 11 with a down flag set. This
                // leaves with savedFacing 2.
                if ((posY + 22) / 10 != 16 && (posY + 22) / 10 != 17 && (posY + 22) / 10 != 18
                        || (posX + 7) / 15 != 11 || rightPressed != 1 && rightHeld != 1) {
                    if ((posY + 22) / 10 == 16 && (posX + 7) / 15 == 10 && !eventFlags[131]) {
                        eventFlags[131] = true;
                        screenState = 2;
                        setText("\u80fd\u770b\u89c1\u5927\u95e8\u4e86\uff01");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 7 && actionPressed == 1) {
                        screenState = 2;
                        setText("\u7535\u8111\u4e0a\u8d34\u7740\u8bb8\u591a\u7535\u8bdd\u53f7\u7801\uff0c\u5916\u5356\u3001\u996e\u6599\u7b49\u7b49");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 3 && !eventFlags[145]) {
                        eventFlags[145] = true;
                        screenState = 2;
                        setText("\u96ea\u7684\u7535\u8111\u600e\u4e48\u6ca1\u6709\u5173\uff1f\u521a\u597d\uff01\u6211\u89c1\u5979\u7528\u8fc7\u63a7\u5236\u5f00\u5173\u95e8\u7684\u8f6f\u4ef6\uff0c\u6211\u4e5f\u8bd5\u8bd5\uff01");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 3 && actionPressed == 1 && !doorSoftwareUnlocked) {
                        // Before the notebook is read, the expected code is replaced by a fixed
                        // value. The date code is then usable only after the notebook step has
                        // filled monthCode.
                        if (!notebookMarked) {
                            monthCode = new String();
                            monthCode = "12345";
                        }
                        screenState = 5;
                        enteredPassword = new String();
                        enteredPassword = "";
                        // softwarePassword true marks this password entry as the stage 16 computer.
                        softwarePassword = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 7 && (posX + 7) / 15 == 4 && actionPressed == 1 && !eventFlags[132]) {
                        eventFlags[132] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u96ea\u7684\u7b14\u8bb0\u672c\u201d\n\u5077\u770b\u522b\u4eba\u7684\u7b14\u8bb0\u672c\u53ef\u4e0d\u662f\u597d\u4e60\u60ef\u2026\u2026\u4e0d\u8fc7\u73b0\u5728\u7ba1\u4e0d\u4e86\u90a3\u4e48\u591a\u5566\uff01");
                        messageShown = true;
                        if (soundEnabled) {
                            musicPlayer.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 5
                            && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3 || (posX + 7) / 15 == 4) && actionPressed == 1) {
                        screenState = 2;
                        setText("\u884c\u653f\u6587\u6863");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 5
                            && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6 || (posX + 7) / 15 == 7) && actionPressed == 1) {
                        screenState = 2;
                        setText("\u4eba\u4e8b\u6587\u6863");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 9 || (posX + 7) / 15 == 10) && actionPressed == 1) {
                        screenState = 2;
                        setText("\u73bb\u7483\u6a71\u7a97\u9501\u8d77\u6765\u4e86\uff0c\u6253\u4e0d\u5f00\u3002");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 21
                            && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 3 || (posX + 7) / 15 == 4) && actionPressed == 1) {
                        screenState = 2;
                        setText("\u524d\u53f0\uff0c\u8fd8\u8bb0\u5f97\u521a\u6765\u9762\u8bd5\u65f6\u7684\u60c5\u5f62\u2026\u2026");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 18 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 7) && actionPressed == 1) {
                        screenState = 2;
                        setText("\u53bb\u5e74\u5723\u8bde\u8282\u7559\u4e0b\u6765\u7684\u5723\u8bde\u6811\uff0c\u4f9d\u7136\u9752\u9752\u90c1\u90c1\u3002");
                        messageShown = true;
                        break;
                    }
                    // Falling through means an action press at rows 16 to 18, columns 1 to 3,
                    // before tile 133 is set.
                    if ((posY + 22) / 10 != 18 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                            || (posX + 7) / 15 != 1 && (posX + 7) / 15 != 2 && (posX + 7) / 15 != 3 || actionPressed != 1
                            || eventFlags[133]) {
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && basementAccess
                                && !eventFlags[134]) {
                            eventFlags[134] = true;
                            screenState = 2;
                            setText("\u600e\u4e48\u6253\u4e0d\u5f00\uff1f\uff1f\u4e0d\u662f\u5f00\u5927\u95e8\u7684\u94a5\u5319\uff1f");
                            messageShown = true;
                            break;
                        }
                        // The exit door needs mainLockOpened plus one of the door card, the
                        // software or autoDoorOpened. Tile 140 gives one message, and the
                        // following downPressed press starts cutscene state 19.
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && mainLockOpened
                                && !eventFlags[140] && !autoDoorOpened && !doorSoftwareUnlocked && !doorCardUsed) {
                            eventFlags[140] = true;
                            screenState = 2;
                            setText("\u6069\uff1f\uff1f\u600e\u4e48\u63a8\u4e0d\u5f00\uff1f\uff1f\u55f7\u4e70\u560e\uff01\u81ea\u52a8\u95e8\u9501\u8fd8\u6ca1\u5f00\uff01\u6253\u5f00\u8fd9\u6247\u81ea\u52a8\u95e8\u6709\u4e24\u79cd\u65b9\u6cd5\uff0c\u8981\u4e48\u6709\u5f20\u95e8\u5361\uff0c\u8981\u4e48\u64cd\u4f5c\u63a7\u5236\u81ea\u52a8\u95e8\u7684\u8f6f\u4ef6\u2026\u2026\u6211\u8bb0\u5f97\u8fd9\u4e2a\u8f6f\u4ef6\u88c5\u5728\u96ea\u7535\u8111\u4e0a\u3002");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && mainLockOpened
                                && !eventFlags[140] && (autoDoorOpened || doorSoftwareUnlocked || doorCardUsed)) {
                            eventFlags[140] = true;
                            screenState = 2;
                            setText("\u54c8\u54c8\uff01\uff01\u5929\u554a\uff01\u5929\u554a\uff01\u6211\u7ec8\u4e8e\u53ef\u4ee5\u51fa\u53bb\u4e86\uff01\uff01\uff01");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && mainLockOpened
                                && eventFlags[140] && (autoDoorOpened || doorSoftwareUnlocked || doorCardUsed) && downPressed == 1) {
                            screenState = 19;
                            storyScreenShown = true;
                            break;
                        }
                        // The software and card routes keep their own once-only tiles, 144 and
                        // 149. Each route shows its message before a downPressed press can start
                        // cutscene state 19.
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && mainLockOpened
                                && !eventFlags[144] && doorSoftwareUnlocked) {
                            eventFlags[144] = true;
                            screenState = 2;
                            setText("\u54c8\u54c8\uff01\uff01\u5929\u554a\uff01\u5929\u554a\uff01\u6211\u7ec8\u4e8e\u53ef\u4ee5\u51fa\u53bb\u4e86\uff01\uff01\uff01");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && mainLockOpened
                                && eventFlags[144] && doorSoftwareUnlocked && downPressed == 1) {
                            screenState = 19;
                            storyScreenShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && !mainLockOpened
                                && !eventFlags[144] && doorSoftwareUnlocked) {
                            eventFlags[144] = true;
                            screenState = 2;
                            setText("\u6069\uff1f\uff1f\u600e\u4e48\u63a8\u4e0d\u5f00\uff1f\uff1fOh\uff01\u5929\u554a\uff01\u539f\u6765\u5e95\u4e0b\u8fd8\u6709\u4e00\u628a\u9501\u6ca1\u5f00\uff01");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && doorCardUsed
                                && !eventFlags[149] && !mainLockOpened) {
                            eventFlags[149] = true;
                            screenState = 2;
                            setText("\u6069\uff1f\uff1f\u600e\u4e48\u63a8\u4e0d\u5f00\uff1f\uff1fOh\uff01\u5929\u554a\uff01\u539f\u6765\u5e95\u4e0b\u8fd8\u6709\u4e00\u628a\u9501\u6ca1\u5f00\uff01");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && doorCardUsed
                                && !eventFlags[149] && mainLockOpened) {
                            eventFlags[149] = true;
                            screenState = 2;
                            setText("\u54c8\u54c8\uff01\uff01\u5929\u554a\uff01\u5929\u554a\uff01\u6211\u7ec8\u4e8e\u53ef\u4ee5\u51fa\u53bb\u4e86\uff01\uff01\uff01");
                            messageShown = true;
                            break;
                        }
                        // This generic action reply comes before the card-route cutscene check
                        // below. An action press on the door therefore shows this message in place
                        // of that check.
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && actionPressed == 1) {
                            screenState = 2;
                            setText("\u9a6c\u4e0a\u5c31\u80fd\u56de\u5bb6\u4e86\uff0c\u52a0\u6cb9\u554a\uff01");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && doorCardUsed
                                && eventFlags[149] && mainLockOpened && downPressed == 1) {
                            screenState = 19;
                            storyScreenShown = true;
                            break;
                        }
                        if (actionPressed == 1) {
                            screenState = 2;
                            setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                            messageShown = true;
                            nothingFound = true;
                        }
                        break;
                    }
                    eventFlags[133] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u4e0d\u77e5\u901a\u5f80\u54ea\u91cc\u7684\u94a5\u5319\u201d\u3002");
                    messageShown = true;
                    if (soundEnabled) {
                        musicPlayer.playItem();
                    }
                    break;
                }
                transitionPhase = transitionStart;
                nextStage = 10;
                screenMode = 1;
                gameStatus = 1;
                savedX = 15;
                savedY = 75;
                savedFacing = 2;
                break;
            case 17:
                if ((posY + 22) / 10 == 21 && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 8) && (downPressed == 1 || downHeld == 1)) {
                    transitionPhase = transitionStart;
                    nextStage = 7;
                    screenMode = 1;
                    gameStatus = 1;
                    savedX = 105;
                    savedY = 235;
                    savedFacing = 2;
                    break;
                }
                // In this room each character talks once in full, marked by tiles 151 to 156.
                // Later action presses replay only the closing lines.
                if (((posY + 22) / 10 == 19 && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 8 || (posX + 7) / 15 == 6
                        || (posX + 7) / 15 == 9)
                        || (posY + 22) / 10 == 20 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 9)) && !eventFlags[0]) {
                    eventFlags[0] = true;
                    screenState = 2;
                    setText("\u54c7\u585e\uff01\u597d\u5927\u7684\u4e00\u95f4\u623f\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 15 && (posX + 7) / 15 == 12 && !eventFlags[151]) {
                    eventFlags[151] = true;
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u574f\u4f01\u9e45\u5409\u514b\uff1f\n\u5409\u514b\uff1a\u55ef\uff0c\u60f3\u4e0d\u5230\u4f60\u8ba4\u8bc6\u6211\u2026\u2026\n\u4e03\u559c\uff1a\u5f53\u7136\uff01\u5f53\u7136\uff01\u6211\u73a9\u4e86\u8bb8\u591a\u4ee5\u4f60\u4e3a\u4e3b\u89d2\u7684\u6e38\u620f\uff01\uff01\n\u5409\u514b\uff1a\u5176\u5b9e\u2026\u2026\n\u4e03\u559c\uff1a\u80fd\u7ed9\u6211\u7b7e\u4e2a\u540d\u5417\uff1f\n\u5409\u514b\uff1a\u5176\u5b9e\u2026\u2026\n\u4e03\u559c\uff1a\u8981\u4e0d\u5148\u5408\u5f20\u5f71\uff01\n\u5409\u514b\uff1a\u5509\u2026\u2026\n\u4e03\u559c\uff1a\u600e\u4e48\u4e86\uff1f\n\u5409\u514b\uff1a\u50cf\u4f60\u8fd9\u79cd\u666e\u901a\u4eba\uff0c\u4e0d\u4f1a\u660e\u767d\u6211\u4eec\u660e\u661f\u7684\u82e6\u5904\u7684\u2026\u2026\u4e3a\u4e86\u8eb2\u907f\u72d7\u4ed4\u961f\uff0c\u6211\u628a\u81ea\u5df1\u5e7d\u95ed\u5728\u8fd9\u95f4\u623f\u5b50\u91cc\uff0c\u6ca1\u60f3\u5230\u8fd8\u662f\u88ab\u4eba\u53d1\u73b0\u2026\u2026\n\u4e03\u559c\uff1a\u5408\u4e2a\u5f71\u7b7e\u4e2a\u540d\u561b\uff01\n\u5409\u514b\uff1a\u80fd\u8ba9\u6211\u9759\u9759\u5f85\u4f1a\u5417\u2026\u2026 ");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 15 && (posX + 7) / 15 == 12 && actionPressed == 1 && eventFlags[151]) {
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u5408\u4e2a\u5f71\u7b7e\u4e2a\u540d\u561b\uff01\n\u5409\u514b\uff1a\u80fd\u8ba9\u6211\u9759\u9759\u5f85\u4f1a\u5417\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 3 && !eventFlags[152]) {
                    eventFlags[152] = true;
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u60f3\u4e0d\u5230\u738b\u724c\u5c0f\u5175\u6c99\u6770\u4e5f\u5728\uff01\n\u6c99\u6770\uff1a\u2026\u2026\n\u4e03\u559c\uff1a\u4f60\u4e3a\u4ec0\u4e48\u4e0d\u8bf4\u8bdd\uff1f\n\u6c99\u6770\uff1a\u8eab\u4e3a\u4e00\u540d\u51b7\u9177\u7684\u7279\u5de5\uff0c\u662f\u4e0d\u80fd\u7ecf\u5e38\u8bf4\u8bdd\u7684\uff01\n\u4e03\u559c\uff1a\u6700\u8fd1\u6709\u4ec0\u4e48\u4efb\u52a1\u5417\uff1f\n\u6c99\u6770\uff1a\u8fc7\u4e24\u5929\uff0c\u8981\u53bb\u57c3\u53ca\u4e00\u8d9f\u2026\u2026\n\u4e03\u559c\uff1a\u8981\u53bb\u5e72\u561b\uff1f\n\u6c99\u6770\uff1a\u4f60\u4ee5\u4e3a\u6211\u4f1a\u968f\u4fbf\u5411\u4eba\u8bf4\u51fa\u6211\u7684\u4efb\u52a1\uff1f\n\u4e03\u559c\uff1a\u90a3\u4f60\u73b0\u5728\u5e72\u561b\uff1f\n\u6c99\u6770\uff1a\u7ec3\u57c3\u53ca\u8bed\u2026\u2026\n\u4e03\u559c\uff1a\u8bf4\u4e24\u53e5\u542c\u542c\u3002\n\u6c99\u6770\uff1a@#%$#^&$#\n\u4e03\u559c\uff1a\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 3 && actionPressed == 1 && eventFlags[152]) {
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u8bf4\u4e24\u53e5\u542c\u542c\u3002\n\u6c99\u6770\uff1a@#%$#^&$#\n\u4e03\u559c\uff1a\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 12 && !eventFlags[153]) {
                    eventFlags[153] = true;
                    screenState = 2;
                    setText("\u5e03\u9a6c\uff1a\u4e03\u559c\uff01\u6211\u4eec\u8fd9\u662f\u5728\u54ea\u91cc\uff1f\uff1f\n\u4e03\u559c\uff1a\u4f60\u600e\u4e48\u95ee\u6211\uff1f\n\u5e03\u9a6c\uff1a\u521a\u624d\u4e0d\u662f\u966a\u4f60\u559d\u9152\u5417\uff1f\u6211\u9192\u6765\u5c31\u8eba\u8fd9\u91cc\u4e86\u2026\u2026\n\u4e03\u559c\uff1a\u539f\u6765\u4f60\u6bd4\u6211\u66f4\u60e8\u2026\u2026\n\u5e03\u9a6c\uff1a\u8fd9\u91cc\u662f\uff1f\n\u4e03\u559c\uff1a\u4f60\u5bb6\u5ba2\u5385\u554a\uff01\u6211\u4eec\u628a\u4f60\u62ac\u56de\u5bb6\u4e86\uff01\u7ee7\u7eed\u7761\u5427\uff01\n\u5e03\u9a6c\uff1a\u54e6\uff0c\u8fd9\u6837\u554a\uff01\u592a\u8c22\u8c22\u4e86\uff01\u90a3\u6211\u7761\u5566\uff0c\u4f60\u81ea\u4fbf\u5427\uff01\n\u4e03\u559c\uff1a\u660e\u5929\u6211\u6765\u63a5\u4f60\u597d\u4e86\u2026\u2026\n\u5e03\u9a6c\uff1a\u547c\u2026\u2026\u547c\u2026\u2026\u547c\u2026\u2026\n\u4e03\u559c\uff1a\u563f\u563f\uff0c\u5f88\u5bb9\u6613\u5165\u7761\u561b\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 12 && actionPressed == 1 && eventFlags[153]) {
                    screenState = 2;
                    setText("\u5e03\u9a6c\uff1a\u547c\u2026\u2026\u547c\u2026\u2026\u547c\u2026\u2026\n\u4e03\u559c\uff1a\u563f\u563f\uff0c\u5f88\u5bb9\u6613\u5165\u7761\u561b\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 9 && !eventFlags[154]) {
                    eventFlags[154] = true;
                    screenState = 2;
                    setText("\u795e\u79d8\u4eba\uff1a\u60f3\u4e0d\u5230\u4f60\u80fd\u6765\u8fd9\u91cc\u2026\u2026\n\u4e03\u559c\uff1a\u4f60\u662f\uff1f\n\u795e\u79d8\u4eba\uff1a\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\uff01\uff01\n\u4e03\u559c\uff1a\u2026\u2026\n\u795e\u79d8\u4eba\uff1a\u9a6c\u4e0a\u8981\u653b\u5360\u666e\u5c14\u661f\u4e86\uff0c\u771f\u4ee4\u4eba\u5174\u594b\uff01\n\u4e03\u559c\uff1a\u666e\u5c14\u661f\uff1f\n\u795e\u79d8\u4eba\uff1a\u90a3\u7fa4\u4f01\u9e45\u7b80\u76f4\u4e0d\u582a\u4e00\u51fb\uff01\n\u4e03\u559c\uff1a\u574f\u4f01\u9e45\uff1f\n\u795e\u79d8\u4eba\uff1a\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\uff01\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 9 && actionPressed == 1 && eventFlags[154]) {
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u574f\u4f01\u9e45\uff1f\n\u795e\u79d8\u4eba\uff1a\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\uff01\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 3 && !eventFlags[155]) {
                    eventFlags[155] = true;
                    screenState = 2;
                    setText("\u561f\u561f\uff1a\u4f60\u597d\uff01\u6211\u662f\u201c\u574f\u4f01\u9e45\u201d\u7cfb\u5217\u91cc\u7684\u561f\u561f\uff01\n\u4e03\u559c\uff1a\u4f60\u597d\u2026\u2026\n\u561f\u561f\uff1a\u867d\u7136\u201c\u574f\u4f01\u9e45\u201d\u7cfb\u5217\u91cc\u4e00\u76f4\u6ca1\u600e\u4e48\u51fa\u73b0\u6211\u7684\u8eab\u5f71\uff0c\u4f46\u5077\u5077\u544a\u8bc9\u4f60\uff0c\u8fd9\u5bb6\u516c\u53f8\u9a6c\u4e0a\u8981\u63a8\u51fa\u4e00\u6b3e\u5f88\u4ee4\u4eba\u632f\u594b\u7684\u6e38\u620f\uff01\u6211\u53ef\u662f\u91cc\u9762\u7f3a\u4e0d\u4e86\u7684\u89d2\u8272\u54e6\uff01\n\u4e03\u559c\uff1a\u54e6\u2026\u2026\n\u561f\u561f\uff1a\u4f60\u597d\u50cf\u4e0d\u600e\u4e48\u559c\u6b22\u542c\u6211\u8bf4\u8bdd\u561b\uff01\u90a3\u6211\u8bb2\u4e00\u4e2a\u6545\u4e8b\u7ed9\u4f60\u542c\u5427\uff0c\u4ece\u524d\u554a\u2026\u2026\u6709\u4e00\u5ea7\u5c71\u2026\u2026\u5c71\u4e0a\u554a\u2026\u2026\u6709\u4e00\u5ea7\u5e99\u2026\u2026\u5e99\u91cc\u554a\u2026\u2026\u4f4f\u7740\u548c\u5c1a\u2026\u2026\u548c\u5c1a\u554a\u2026\u2026\u7231\u8bb2\u6545\u4e8b\u2026\u2026\u4ed6\u8bf4\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 3 && actionPressed == 1 && eventFlags[155]) {
                    screenState = 2;
                    setText("\u4ece\u524d\u554a\u2026\u2026\u6709\u4e00\u5ea7\u5c71\u2026\u2026\u5c71\u4e0a\u554a\u2026\u2026\u6709\u4e00\u5ea7\u5e99\u2026\u2026\u5e99\u91cc\u554a\u2026\u2026\u4f4f\u7740\u548c\u5c1a\u2026\u2026\u548c\u5c1a\u554a\u2026\u2026\u7231\u8bb2\u6545\u4e8b\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 17 && (posX + 7) / 15 == 8 && !eventFlags[156]) {
                    eventFlags[156] = true;
                    screenState = 2;
                    setText("\u9b54\u6cd5\u5e08\uff1a\u6211\u662f\u795e\u5947\u7684\u9b54\u6cd5\u5e08\uff01\n\u4e03\u559c\uff1a\u55ef\uff01\uff1f\u6211\u600e\u4e48\u770b\u4e0d\u89c1\u4f60\uff1f\n\u9b54\u6cd5\u5e08\uff1a\u8fd9\u5c4b\u5b50\u91cc\u6240\u6709\u7684\u4eba\uff0c\u90fd\u88ab\u6211\u65bd\u4e86\u9b54\u6cd5\uff0c\u6240\u4ee5\u4f60\u770b\u4e0d\u89c1\uff0c\u54c8\u54c8\uff01\n\u4e03\u559c\uff1a\u7ed9\u6211\u4e2a\u4f60\u8fd9\u4e48\u505a\u7684\u7406\u7531\u5148\u3002\n\u9b54\u6cd5\u5e08\uff1a\u56e0\u4e3a\u2026\u2026\u4ece\u6211\u4f53\u5185\u6d8c\u51fa\u6765\u7684\u9b54\u529b\uff0c\u5982\u679c\u4e0d\u505a\u70b9\u4ec0\u4e48\uff0c\u5b9e\u5728\u8ba9\u6211\u5f88\u96be\u53d7\u2026\u2026\n\u4e03\u559c\uff1a\u90a3\u4e48\uff0c\u4f60\u80fd\u7528\u9b54\u529b\u5e2e\u6211\u505a\u70b9\u4e8b\u60c5\u5417\uff1f\n\u9b54\u6cd5\u5e08\uff1a\u90a3\u5f53\u7136\uff0c\u4f46\u662f\uff0c\u6211\u662f\u4e2a\u6709\u539f\u5219\u7684\n\u9b54\u6cd5\u5e08\uff0c\u6211\u6709\u201c\u4e09\u4e0d\u5e2e\u201d\u539f\u5219\uff01\n\u4e03\u559c\uff1a\u8bf4\u8bf4\u770b\u2026\u2026\n\u9b54\u6cd5\u5e08\uff1a\u7b2c\u4e00\u3001\u6211\u4e0d\u4f1a\u76f4\u63a5\u628a\u4f60\u9001\u51fa\u8fd9\u680b\u5927\u53a6\uff1b\u7b2c\u4e8c\u3001\u6211\u4e0d\u4f1a\u63d0\u4f9b\u4efb\u4f55\u80fd\u5e2e\u52a9\u4f60\u8d70\u51fa\u8fd9\u680b\u5927\u53a6\u7684\u65b9\u6cd5\uff1b\u7b2c\u4e09\u3001\u6211\u4e0d\u4f1a\u76f4\u63a5\u628a\u8fd9\u680b\u5927\u53a6\u53d8\u6210\u4f60\u5bb6\uff0c\u6216\u8005\u50cf\u4f60\u5bb6\u90a3\u4e48\u8212\u670d\u7684\u5730\u65b9\u3002\n\u4e03\u559c\uff1a\u9760\uff01\u90a3\u4f60\u6709\u4ec0\u4e48\u7528\uff1f\n\u9b54\u6cd5\u5e08\uff1a\u55ef\u2026\u2026\u6211\u53ea\u80fd\u6307\u5f15\u4f60\u53bb\u4e00\u4e2a\u5730\u65b9\u2026\u2026\u4e00\u4e2a\u5145\u6ee1\u9b54\u529b\u548c\u60ca\u559c\u7684\u5730\u65b9\uff01\n\u4e03\u559c\uff1a\u90a3\u4e2a\u5730\u65b9\u662f\uff1f\n\u9b54\u6cd5\u5e08\uff1ahttp://play.example");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 17 && (posX + 7) / 15 == 8 && actionPressed == 1 && eventFlags[156]) {
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u90a3\u4e2a\u5730\u65b9\u662f\uff1f\n\u9b54\u6cd5\u5e08\uff1ahttp://play.example");
                    messageShown = true;
                    break;
                }
                if (actionPressed == 1) {
                    screenState = 2;
                    setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                    messageShown = true;
                    nothingFound = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Draws the message box only while a message is open.
     */
    public void paintMessage(Graphics g) {
        if (messageShown) {
            drawTextBox(g, lines);
        }
    }

    // Steps through the shown message; when it ends, applies the stage's unlocks
    public void updateMessage() {
        blinkTick++;
        // blinkTick cycles 0 to 5 and drives the bobbing prompt in drawTextBox.
        if (blinkTick > 5) {
            blinkTick = 0;
        }
        if (nothingFound) {
            autoCloseTicks++;
            // With nothingFound set the box closes on the fourth tick and key presses are ignored
            // until then.
            if (autoCloseTicks == 4 ) {
                autoCloseTicks = 0;
                lineIndex = 0;
                messageShown = false;
                screenState = 1;
                nothingFound = false;
            }
        }
        // Either action key advances; the forward key steps back one line, never below the first.
        if ((downPressed == 1 || actionPressed == 1) && !nothingFound) {
            lineIndex++;
            // Past the last line (lastLine is the highest filled index), the message closes and the
            // stage's unlocks below are applied once per closing.
            if (lineIndex > lastLine) {
                lineIndex = 0;

                // Applies in every stage: eventFlags[138] marks that cell 34 was already
                // granted, so this runs only once.
                if (eventFlags[137] && !cellFilled[34] && !eventFlags[138]) {
                    eventFlags[138] = true;
                    cellFilled[34] = true;
                    // highestCell only grows: it keeps the largest cell index filled so far, so
                    // filling a lower cell never shrinks it.
                    highestCell = highestCell > 34 ? highestCell : 34;
                }

                if (stage == 1) {
                    if (eventFlags[3]) {
                        if (eventFlags[5]) {
                            roomDark = false;
                        } else {
                            roomDark = true;
                        }
                        // eventFlags[3] is consumed here, so the roomDark update happens once
                        // per setting of that flag.
                        eventFlags[3] = false;

                    }
                    if (eventFlags[10]) {
                        fanOn = false;
                    }
                    if (eventFlags[12]) {
                        highestCell = highestCell > 2 ? highestCell : 2;
                        cellFilled[2] = true;
                        // Cells that set itemTextIndex to the current cell make the box show that
                        // item's text.
                        itemTextIndex = cell;
                    }
                    if (eventFlags[14] && !colaBottleUsed) {
                        highestCell = highestCell > 0 ? highestCell : 0;
                        cellFilled[0] = true;
                        itemTextIndex = cell;
                    }
                    if (eventFlags[15] && !hasBottle) {
                        highestCell = highestCell > 1 ? highestCell : 1;
                        cellFilled[1] = true;
                        itemTextIndex = cell;
                    }

                } else if (stage == 2) {
                    if (eventFlags[59] && !cellFilled[12]) {
                        highestCell = highestCell > 12 ? highestCell : 12;
                        cellFilled[12] = true;
                    }

                } else if (stage == 3) {
                    if (eventFlags[43]) {
                        collectedItems[2] = true;
                        highestCell = highestCell > 3 ? highestCell : 3;
                        cellFilled[3] = true;
                    }
                    // eventFlags[110] acts as a once-only guard for this grant, like 107, 103,
                    // 116, 118 and 135 below.
                    if (eventFlags[44] && !eventFlags[110]) {
                        collectedItems[1] = true;
                        eventFlags[110] = true;
                        highestCell = highestCell > 6 ? highestCell : 6;
                        cellFilled[6] = true;
                    }
                    if (eventFlags[59] && !cellFilled[12]) {
                        highestCell = highestCell > 12 ? highestCell : 12;
                        cellFilled[12] = true;
                    }

                } else if (stage == 4) {
                    if (eventFlags[47]) {
                        highestCell = highestCell > 4 ? highestCell : 4;
                        cellFilled[4] = true;
                    }
                    if (eventFlags[59] && !cellFilled[12]) {
                        highestCell = highestCell > 12 ? highestCell : 12;
                        cellFilled[12] = true;
                    }

                } else if (stage == 5) {
                    if (eventFlags[49]) {
                        collectedItems[3] = true;
                        highestCell = highestCell > 7 ? highestCell : 7;
                        cellFilled[7] = true;
                    }
                    if (eventFlags[50]) {
                        highestCell = highestCell > 8 ? highestCell : 8;
                        cellFilled[8] = true;
                    }
                    if (eventFlags[59] && !cellFilled[12]) {
                        highestCell = highestCell > 12 ? highestCell : 12;
                        cellFilled[12] = true;
                    }

                } else if (stage == 6) {

                    if (eventFlags[53] && !cellFilled[5]) {
                        collectedItems[4] = true;
                        highestCell = highestCell > 5 ? highestCell : 5;
                        cellFilled[5] = true;
                    }
                    if (eventFlags[55] && !cellFilled[10]) {
                        highestCell = highestCell > 9 ? highestCell : 9;
                        cellFilled[9] = true;
                    }
                    if (eventFlags[57] && !cellFilled[11]) {
                        highestCell = highestCell > 11 ? highestCell : 11;
                        cellFilled[11] = true;
                    }
                    if (eventFlags[59] && !cellFilled[12]) {
                        highestCell = highestCell > 12 ? highestCell : 12;
                        cellFilled[12] = true;
                    }

                } else if (stage == 7) {
                	// Whatever eventFlags[88] held, closing a stage 7 message leaves it false
                	// and assembled false.
                	eventFlags[88] = true;
                	if (true!=false){
                		assembled = false;
                		eventFlags[88] = false;
                	}
                	if (eventFlags[87]){
                		bagFound = false;
                		eventFlags[87] = false;
                	}
                    if (eventFlags[65] && !cellFilled[13]) {
                        collectedItems[5] = true;
                        highestCell = highestCell > 13 ? highestCell : 13;
                        cellFilled[13] = true;
                    }
                    if (eventFlags[66] && !cellFilled[17] && !herculesPart3Placed) {
                        highestCell = highestCell > 17 ? highestCell : 17;
                        cellFilled[17] = true;
                    }
                    if (eventFlags[67] && !cellFilled[19] && !herculesPart5Placed) {
                        highestCell = highestCell > 19 ? highestCell : 19;
                        cellFilled[19] = true;
                    }
                    if (eventFlags[68] && !cellFilled[16] && !herculesPart2Placed) {
                        collectedItems[6] = true;
                        highestCell = highestCell > 16 ? highestCell : 16;
                        cellFilled[16] = true;
                    }
                    if (eventFlags[69] && !cellFilled[18] && !herculesPart4Placed) {
                        highestCell = highestCell > 18 ? highestCell : 18;
                        cellFilled[18] = true;
                    }
                    if (eventFlags[70] && !cellFilled[20] && !herculesPart6Placed) {
                        highestCell = highestCell > 20 ? highestCell : 20;
                        cellFilled[20] = true;
                    }
                    if (eventFlags[71] && !cellFilled[15] && !herculesPart1Placed) {
                        highestCell = highestCell > 15 ? highestCell : 15;
                        cellFilled[15] = true;
                    }
                    if (eventFlags[72] && !cellFilled[22] && !eventFlags[107]) {
                        eventFlags[107] = true;
                        highestCell = highestCell > 22 ? highestCell : 22;
                        cellFilled[22] = true;
                    }

                } else if (stage == 8) {
                    // Values 0 to 7 select a 15-pixel frame of dollSprite in drawTextBox; 8 means
                    // no picture, so closing a stage 8 message hides it.
                    if ((effectType >= 0 && effectType <= 7)) {
                        effectType = EFFECT_NONE;
                    }
                    if (eventFlags[102] && !cellFilled[25] && !eventFlags[103]) {
                        eventFlags[103] = true;
                        highestCell = highestCell > 25 ? highestCell : 25;
                        cellFilled[25] = true;
                    }
                    if (eventFlags[106] && !cellFilled[26]) {
                        highestCell = highestCell > 26 ? highestCell : 26;
                        cellFilled[26] = true;
                    }
                } else if (stage == 9) {
                    if (eventFlags[76] && !cellFilled[14]) {
                        collectedItems[7] = true;
                        highestCell = highestCell > 14 ? highestCell : 14;
                        cellFilled[14] = true;
                    }
                    if (eventFlags[77] && !cellFilled[21]) {
                        collectedItems[8] = true;
                        highestCell = highestCell > 21 ? highestCell : 21;
                        cellFilled[21] = true;
                    }
                    if (eventFlags[78] && !cellFilled[23]) {
                        collectedItems[9] = true;
                        highestCell = highestCell > 23 ? highestCell : 23;
                        cellFilled[23] = true;
                    }
                    if (eventFlags[79] && !cellFilled[24]) {
                        highestCell = highestCell > 24 ? highestCell : 24;
                        cellFilled[24] = true;
                    }

                } else if (stage == 11) {
                    if (eventFlags[115] && !cellFilled[27] && !eventFlags[116]) {
                        eventFlags[116] = true;
                        highestCell = highestCell > 27 ? highestCell : 27;
                        cellFilled[27] = true;
                    }
                    if (eventFlags[117] && !cellFilled[28] && !eventFlags[118]) {
                        eventFlags[118] = true;
                        highestCell = highestCell > 28 ? highestCell : 28;
                        cellFilled[28] = true;
                    }
                    // Cell 33 is not granted once cell 35 is filled.
                    if (eventFlags[119] && !cellFilled[33] && !cellFilled[35]) {
                        highestCell = highestCell > 33 ? highestCell : 33;
                        cellFilled[33] = true;
                    }
                    if (eventFlags[139] && !cellFilled[37]) {
                        collectedItems[14] = true;
                        highestCell = highestCell > 37 ? highestCell : 37;
                        cellFilled[37] = true;
                    }
                } else if (stage == 13) {
                    if (eventFlags[124] && !cellFilled[30] && !eventFlags[135]) {
                        eventFlags[135] = true;
                        collectedItems[11] = true;
                        highestCell = highestCell > 30 ? highestCell : 30;
                        cellFilled[30] = true;
                    }

                } else if (stage == 14) {
                    if (eventFlags[127] && !cellFilled[32]) {
                        collectedItems[12] = true;
                        highestCell = highestCell > 32 ? highestCell : 32;
                        cellFilled[32] = true;
                    }

                } else if (stage == 15) {
                    if (eventFlags[130] && !cellFilled[31]) {
                        highestCell = highestCell > 31 ? highestCell : 31;
                        cellFilled[31] = true;
                    }
                    if (eventFlags[148] && !cellFilled[36]) {
                        highestCell = highestCell > 36 ? highestCell : 36;
                        cellFilled[36] = true;
                    }
                } else if (stage == 16) {
                    if (eventFlags[132] && !cellFilled[29]) {
                        collectedItems[13] = true;
                        highestCell = highestCell > 29 ? highestCell : 29;
                        cellFilled[29] = true;
                    }
                    if (eventFlags[133] && !cellFilled[38]) {
                        highestCell = highestCell > 38 ? highestCell : 38;
                        cellFilled[38] = true;
                    }
                }

                messageShown = false;
                screenState = 1;
            }
        } else if (upPressed == 1 && !nothingFound) {
            lineIndex--;
            if (lineIndex < 0) {
                lineIndex = 0;
            }
        }
    }

    // Splits the text into lines at '\n' and wraps lines wider than 120 pixels
    void setText(String t) {
        text = new String();
        // Room for 52 lines; longer text with more breaks would index past the array, since
        // lastLine is not bounded here.
        lines = new String[52];
        lastLine = 0;
        text = t;
        // Every slot starts as an empty string so appending characters and drawing any index up to
        // lastLine never meets null.
        for (int i = 0; i < 52; i++) {
            lines[i] = "";
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lastLine++;
            } else {
                lines[lastLine] = lines[lastLine] + text.charAt(i);
            }
            // Once the current line is wider than 120 pixels, following characters start a new
            // line, unless the next character is already a newline, which would otherwise add an
            // empty line.
            if (font.stringWidth(lines[lastLine]) > 120) {
                if (i != text.length() - 1) {
                    if (text.charAt(i + 1) != '\n') {
                        lastLine++;
                    }
                }
            }
        }
    }

    void drawTextBox(Graphics g, String[] ss) {
        // The box sits one font height plus 8 pixels above the player; near the top edge it is
        // pinned at y = 4 so it stays on screen.
        int y = playerY - 8 - fontHeight;
        if (playerY - 8 - fontHeight <= 0) {
            y = 4;
        }
        // When the camera sits at its right limit (map width in 15-pixel tiles minus the 176-pixel
        // view), the arrow is drawn on the player's left side instead of the right.
        if (cameraX == map.cols * 15 - 176) {
            g.setClip(playerX - 16, playerY - 4, 16, 8);
            g.drawImage(thinkingIcon, playerX - 16 - 16, playerY - 4, Graphics.TOP | Graphics.LEFT);
        } else {
            g.setClip(playerX + 15, playerY - 4, 16, 8);
            g.drawImage(thinkingIcon, playerX + 15, playerY - 4, Graphics.TOP | Graphics.LEFT);
        }
        g.setFont(font);
        g.setColor(0x8E9CEC);
        // Outer box 147 pixels wide, then a lighter inner box inset by 2 pixels on each side forms
        // the border.
        g.setClip(27, y - 4, 147, fontHeight + 8);
        g.fillRect(27, y - 4, 147, fontHeight + 8);
        g.setColor(0xB2C0F9);
        g.setClip(29, y - 2, 143, fontHeight + 4);
        g.fillRect(29, y - 2, 143, fontHeight + 4);
        if (!nothingFound) {
            // The prompt sprite bobs: for blinkTick 0 to 2 it is drawn 2 pixels higher, for 3 to 5
            // at rest, giving a six-tick cycle.
            if (blinkTick != 0 && blinkTick != 1 && blinkTick != 2) {
                g.setClip(164, y + fontHeight + 4 - 8, 7, 5);
                g.drawImage(bowSprite, 164, y + fontHeight + 4 - 5 - 8, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setClip(164, y + fontHeight + 4 - 8 - 2, 7, 5);
                g.drawImage(bowSprite, 164, y + fontHeight + 4 - 5 - 8 - 2, Graphics.TOP | Graphics.LEFT);
            }
        }
        // Text is clipped to the inner box so long lines do not spill over the border.
        g.setClip(29, y - 2, 143, fontHeight + 4);
        g.setColor(0x000000);
        g.drawString(ss[lineIndex], 31, y, Graphics.TOP | Graphics.LEFT);
        if ((effectType >= 0 && effectType <= 7)) {
            g.setClip(29, y - 2, 15, 15);
            // Shifting the image left by 15 pixels per effectType shows one frame through the
            // 15x15 clip, e.g. effectType 3 draws the image at x = 29 - 45.
            g.drawImage(dollSprite, 29 - 15 * effectType, y - 2, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Only acts when the select key is down; it moves to screen state 3 and saves the current cell
     * as the item whose text the box shows.
     */
    public void onConfirm() {
        if (rightSoftPressed == 1) {
        	screenState = 3;
        	itemTextIndex = cell;
        	// A pending reset clears the firstPickShown, secondPickShown and combinedShown flags once, then is itself
        	// cleared.
        	if (combineSucceeded) {
        		firstPickShown = false;
        		secondPickShown = false;
        		combinedShown = false;
        		combineSucceeded = false;
        	}
        }
    }


    //处理物品栏光标的移动、物品的组合与使用，并更新物品说明文字
    public void updateItemBox() {
        if (rightSoftPressed == 1) {
            boxClosing = true;
            hintVisible = false;
        }
        //和动画有关的
        boxCursorFrame++;
        if (boxCursorFrame > 3)
            boxCursorFrame = 0;

        // Moving up or down wraps inside the current column of three, e.g. cell 3 steps up to 5
        // and cell 5 steps down to 3, so the cursor never leaves its column this way.
        if (leftPressed == 1) {
            hintVisible = false;
            // While canMove2 is false the cursor holds still on up and down; only the action key
            // below sets it back to true.
            if (canMove2) {
                if (cell % 3 != 0) {
                    cell--;
                } else {
                    cell += 2;
                }
            }
        } else if (rightPressed == 1) {
            hintVisible = false;
            if (canMove2) {
                if (cell % 3 != 2) {
                    cell++;
                } else {
                    cell -= 2;
                }
            }
        } else if (upPressed == 1) {
            hintVisible = false;
            if (cell / 3 != 0) {
                // edgeLeft is raised when leaving the first column of a page (cell % 9 in 0..2),
                // so the drawing code can turn to the previous page.
                if (cell % 9 == 0 || cell % 9 == 1 || cell % 9 == 2) { // add translation to flip over pages
                    edgeLeft = true;
                } else {
                    edgeLeft = false;
                }
                cell -= 3;
            } else {
                // Wrapping to the last column also sets edgeLeft and clears paused, so the next
                // action press after this moves the cursor rather than only restoring canMove2.
                cell += (highestCell / 3) * 3;
                edgeLeft = true;
                paused = false;
            }
        }
        else if (downPressed == 1) {
            hintVisible = false;
            // The first action press after the cursor was locked only unlocks it; the move happens
            // on a later press.
            if ((!canMove2) && (!paused)) {
                canMove2 = true;
            } else if (canMove2) {
                // The last column is highestCell / 3. Stepping past it wraps back by the same (highestCell
                // / 3) * 3, the inverse of the left wrap above.
                if (cell / 3 != highestCell / 3) {
                    // edgeRight marks leaving the last column of a page (cell % 9 in 6..8), so the
                    // page can turn forward.
                    if (cell % 9 == 6 || cell % 9 == 7 || cell % 9 == 8) { // add translation to flip over pages
                        edgeRight = true;
                    } else {
                        edgeRight = false;
                    }
                    cell += 3;
                } else {
                    if (cell % 9 == 6 || cell % 9 == 7 || cell % 9 == 8) { // add translation to flip over pages
                        edgeRight = true;
                    } else {
                        edgeRight = false;
                    }
                    cell -= (highestCell / 3) * 3;
                }
            }
        } else {
            edgeLeft = false;
            edgeRight = false;
        }

        // Nine cells per page, e.g. cell 21 is on page 2.
        currentPage = cell / 9;

        // Combining uses two picks: pickCount 0 to 1 stores the first cell, 1 to 2 stores the
        // second. Empty cells are ignored, and no third pick is taken while a pair is waiting.
        if (key0Down == 1) {
            if (cellFilled[cell] && (pickCount == 0 || pickCount == 1)){

                pickCount++;

                if (pickCount == 1) {
                    firstPick = cell;
                    firstPickShown = true;
                    secondPickShown = false;
                    combinedShown = false;
                    hintVisible = false;
                }

                // Picking the same cell twice drops back to one pick, so an item is never combined
                // with itself.
                if (pickCount == 2) {
                    secondPick = cell;
                    if (firstPick == secondPick) {//等于就是没有使用、或者选择一样的道具，就不能用
                        pickCount = 1;
                    } else {
                        secondPickShown = true;
                    }
                }
            }
        }

        // A chosen pair is not resolved at once; combineTicks counts frames and the pair is checked
        // on the third frame after pickCount reached 2.
        if (pickCount == 2) {
            combineTicks++;
            if (combineTicks == 3) { //事件标记
                combineTicks = 0; //reset the numbers,ready for next time

                // Each recipe accepts its two items in either order. A matching recipe sets
                // pickCount to 0, which is what keeps the failure branch below from also running.
                if ((firstPick == 5) && (secondPick == 9) || (firstPick == 9) && (secondPick == 5)){
                    combineSucceeded = true;
                    combinedShown = true;

                    // Pen plus water bottle yields item 10 and removes item 9; cell 5 stays
                    // filled, and the cursor jumps to the new item so its text is shown.
                    combinedCell = 10;
                    cellFilled[combinedCell] = true;
                    cell = 10;//这个是为了跳在假冒可乐的位置，因为选择一样的要回到原来的选择位置
                    pickCount = 0; //返回重新选择，闪动形式，不动
                    hintVisible = true;

                    itemTextIndex = 40; //组合成功,获得物品"假冒可乐"的显示页面介绍的位置显示
                    cellFilled[9] = false;//得到假冒可乐之后，剩余一个空瓶子（图片）就没了
                    if (soundEnabled) {
                        musicPlayer.playCombine();
                    }
                }
                // This pair and the 29/31 pair change no inventory cells; they set a map tile and
                // switch screenState to 1 instead.
                if ((firstPick == 14) && (secondPick == 13) || (firstPick == 13) && (secondPick == 14)){
                    combineSucceeded = true;
                    birthdayHint = true;

                    eventFlags[80] = true;
                    screenState = 1;
                    pickCount = 0; //返回重新选择，闪动形式，不动
                    if (soundEnabled) {
                        musicPlayer.playCombine();
                    }
                }
                if ((firstPick == 21) && (secondPick == 22) || (firstPick == 22) && (secondPick == 21)){
                    combineSucceeded = true;
                    combinedShown = true;

                    // Phone plus battery reuses the phone's own cell 21: only the battery cell is
                    // cleared, and phoneHasBattery switches the phone's description and unlocks
                    // its later uses.
                    combinedCell = 21;
                    cell = 21;//跳到组合后的手机所在的位置
                    cellFilled[22] = false;
                    pickCount = 0; //返回重新选择，闪动形式，不动
                    hintVisible = true;

                    itemTextIndex = 42; //组合成功,显示"彩信手机可以使用了"的介绍
                    phoneHasBattery = true;
                    if (soundEnabled) {
                        musicPlayer.playCombine();
                    }
                }
                if ((firstPick == 33) && (secondPick == 34) || (firstPick == 34) && (secondPick == 33)){
                    combineSucceeded = true;
                    combinedShown = true;

                    // Chopsticks plus gum yields item 35 and removes both sources.
                    combinedCell = 35;
                    cellFilled[combinedCell] = true;
                    cell = 35;//跳到组合后得到的物品所在的位置
                    pickCount = 0; //返回重新选择，闪动形式，不动
                    hintVisible = true;

                    itemTextIndex = 44; //组合成功,显示获得"粘了口香糖的筷子"的介绍
                    cellFilled[33] = false;
                    cellFilled[34] = false;
                    if (soundEnabled) {
                        musicPlayer.playCombine();
                    }
                }
                if ((firstPick == 29) && (secondPick == 31) || (firstPick == 31) && (secondPick == 29)){
                    combineSucceeded = true;
                    notebookMarked = true;

                    eventFlags[142] = true;
                    screenState = 1;
                    pickCount = 0; //返回重新选择，闪动形式，不动
                    if (soundEnabled) {
                        musicPlayer.playCombine();
                    }
                }
                // Still at 2 here means no recipe matched: the pair is dropped and the failure
                // text 45 is shown.
                if (pickCount == 2) {
                    firstPickShown = false;
                    secondPickShown = false;
                    combinedShown = false;
                    pickCount = 0;
                    hintVisible = true;
                    itemTextIndex = 45; //组合失败
                    if (soundEnabled) {
                        musicPlayer.playError2();
                    }
                }
            }
        }
        //从标识1或者2开始，给一个eventindex作为事件时间标签，到3的时候归零，直接就做了一个触发事件


        // 玩家所在格子：(posY + 22) / 10 为行，(posX + 7) / 15 为列
        if (((actionPressed == 1) || (leftSoftPressed == 1)) && (cellFilled[cell])) {
            useLabelPressed = true;
            firstPickShown = false;
            secondPickShown = false;
            combinedShown = false;
            pickCount = 0;

            // Items guarded by an ...Available flag work once; the flag is cleared after use even
            // though the cell stays filled.
            if (cell == 2 && stage == 1 && ((posY + 22) / 10) == 19 && (((posX + 7) / 15) == 5 || ((posX + 7) / 15) == 6) && fireDoorKeyAvailable) {
                fireDoorUnlocked = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
                fireDoorKeyAvailable = false;
            } else if (cell == 3 && stage == 2 && ((posY + 22) / 10) == 9 && ((posX + 7) / 15) == 18 && cardsAvailable) {
                stage2DoorUnlocked = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
                cardsAvailable = false;
            } else if (cell == 7) {
                item7MessagePending = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 8) {
                item8MessagePending = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 4 && stage == 5 && ((posY + 22) / 10) == 8 && (((posX + 7) / 15) == 4) && computerOn && businessCardAvailable) {
                computerLoggedIn = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
                businessCardAvailable = false;
            } else if (cell == 1 && stage == 6 && (((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 2 || ((posX + 7) / 15) == 3) || ((posY + 22) / 10) == 4 && (((posX + 7) / 15) == 3))) {
                // hasBottle is static, so its value is shared by every GameCanvas and outlives one
                // instance.
                hasBottle = true;
                screenState = 1;
                cellFilled[1] = false;
                // After the bottle is used, stage 6's map is loaded again so the room can reflect
                // the change.
                map.loadMap(6);
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (hasBottle && cell == 0 && stage == 6 && (((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 2 || ((posX + 7) / 15) == 3) || ((posY + 22) / 10) == 4 && (((posX + 7) / 15) == 3))) {
                colaBottleUsed = true;
                screenState = 1;
                cellFilled[0] = false;
            } else if (cell == 6 && stage == 5 && ((posY + 22) / 10) == 8 && (((posX + 7) / 15) == 4)) {
                cameraEquipped = true;
                screenState = 1;
                cellFilled[6] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 10 && stage == 5 && ((posY + 22) / 10) == 8 && (((posX + 7) / 15) == 4) && cameraEquipped && computerLoggedIn) {
                drinkReady = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 11 && !eraserUsed) {
                eraserUsed = true;
                screenState = 1;
            } else if (cell == 12 && stage == 2 && ((posY + 22) / 10) == 14 && (((posX + 7) / 15) == 28 || ((posX + 7) / 15) == 29) && artDeptKeyAvailable) {
                artDoorUnlocked = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
                artDeptKeyAvailable = false;
            } else if (cell == 15 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                herculesPart1Placed = true;
                screenState = 1;
                cellFilled[15] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 16 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                herculesPart2Placed = true;
                screenState = 1;
                cellFilled[16] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 17 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                herculesPart3Placed = true;
                screenState = 1;
                cellFilled[17] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 18 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                herculesPart4Placed = true;
                screenState = 1;
                cellFilled[18] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 19 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                herculesPart5Placed = true;
                screenState = 1;
                cellFilled[19] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 20 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                herculesPart6Placed = true;
                screenState = 1;
                cellFilled[20] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 21 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5) && phoneHasBattery && !phoneUsed && allPartsAssembled) {
                phoneUsed = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 21 && phoneHasBattery && phoneUsed && !phoneUsedOnNotes && !notebookMarked) {
                herculesReplyPending = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 21 && notebookMarked && phoneHasBattery && !eventFlags[143]) {
                phoneUsedOnNotes = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 21 && notebookMarked && phoneHasBattery && phoneUsedOnNotes && eventFlags[143]) {
                smsReplyPending = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 23 && stage == 8 && ((posY + 22) / 10) == 14 && (((posX + 7) / 15) == 4 || ((posX + 7) / 15) == 5)) {
                mirrorGiven = true;
                screenState = 1;
                cellFilled[23] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 24 && stage == 8 && ((posY + 22) / 10) == 21 && (((posX + 7) / 15) == 4) && audioReady) {
                effectOn = true;
                screenState = 1;
                audioReady = false;
            } else if (cell == 25 && stage == 8 && (((posY + 22) / 10) == 5 || ((posY + 22) / 10) == 7) && (((posX + 7) / 15) == 13)) {
                projectorPowered = true;
                screenState = 1;
                cellFilled[25] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 26 && stage == 7 && ((posY + 22) / 10) == 25 && (((posX + 7) / 15) == 3 || ((posX + 7) / 15) == 2) && artDoorKeyAvailable) {
                corridorDoorUnlocked = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
                artDoorKeyAvailable = false;
            } else if (cell == 28) {
                refreshed = true;
                screenState = 1;
                cellFilled[28] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 27 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 5) && !noodlesCooked) {
                noodlesCooked = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 27 && !noodlesCooked) {
                hintVisible = true;
                itemTextIndex = 43;
                if (soundEnabled) {
                    musicPlayer.playError();
                }
            } else if (cell == 27 && noodlesCooked) {
                hasEaten = true;
                screenState = 1;
                cellFilled[27] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 38 && stage == 16 && ((posY + 22) / 10) == 23 && (((posX + 7) / 15) == 4 || ((posX + 7) / 15) == 5 || ((posX + 7) / 15) == 6)) {
                basementAccess = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playError();
                }
            } else if (active2 && cell == 38 && stage == 7 && ((posY + 22) / 10) == 25 && (((posX + 7) / 15) == 7)) {
                secretDoorUnlocked = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
                active2 = false;
            } else if (cell == 30 && stage == 11 && ((posY + 22) / 10) == 24 && (((posX + 7) / 15) == 10)) {
                crackFound = true;
                screenState = 1;
                cellFilled[30] = false;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 32 && gumAvailable) {
                screenState = 1;
                bigJump = true;
                gumAvailable = false;
            } else if (cell == 35 && stage == 11 && ((posY + 22) / 10) == 24 && (((posX + 7) / 15) == 10) && crackFound && gumChopsticksAvailable) {
                cakeBought = true;
                screenState = 1;
                gumChopsticksAvailable = false;
            } else if (cell == 37 && stage == 16 && ((posY + 22) / 10) == 23 && ((((posX + 7) / 15) == 5) || ((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 7) && mainDoorKeyAvailable) {
                mainLockOpened = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
                mainDoorKeyAvailable = false;
            } else if (cell == 36 && stage == 16 && ((posY + 22) / 10) == 23 && ((((posX + 7) / 15) == 5) || ((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 7)) {
                doorCardUsed = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else if (cell == 29) {
                eventFlags[141] = true;
                airborne = true;
                screenState = 1;
                if (soundEnabled) {
                    musicPlayer.playCorrect();
                }
            } else //物品在此处还用不上
            {
                hintVisible = true;
                itemTextIndex = 41;
                if (soundEnabled) {
                    musicPlayer.playError();
                }
            }
        }


        // itemTextIndex starts at -1, so no text is built until something sets it. When no hint is
        // showing, the text follows the item under the cursor.
        if (itemTextIndex != -1) {
            // lines is rebuilt every frame. An itemTextIndex with no case below, such as 39, leaves
            // both entries null.
            lines = null;
            lines = new String[2];

            // Hint numbers 40 to 45 only take effect while hintVisible is true; moving the cursor
            // or picking clears it, and the item text returns.
            if (!hintVisible) {
                itemTextIndex = cell;
            }

            switch (itemTextIndex) {
                case 0:
                    lines[0] = "空可乐瓶，抓在手";
                    lines[1] = "里有点粘粘的……";
                    itemTextReady = true;
                    break;
                case 1:
                    lines[0] = "一桶饮用水，单手";
                    lines[1] = "举起也没问题！";
                    itemTextReady = true;
                    break;
                case 2:
                    lines[0] = "打开消防通道大门";
                    lines[1] = "的钥匙";
                    itemTextReady = true;
                    break;
                case 3:
                    lines[0] = "塑料扑克，平时都";
                    lines[1] = "用来打80分";
                    itemTextReady = true;
                    break;
                case 4:
                    lines[0] = "林的名片，上有电";
                    lines[1] = "话和QQ号码";
                    itemTextReady = true;
                    break;


                case 5:
                    lines[0] = "钢笔，不知谁开会";
                    lines[1] = "后忘记带走";
                    itemTextReady = true;
                    break;

                case 6:
                    lines[0] = "摄像头，好像只有";
                    lines[1] = "30万象素";
                    itemTextReady = true;
                    break;
                case 7:
                    lines[0] = "一本便笺，首页有";
                    lines[1] = "些淡淡笔痕";
                    itemTextReady = true;
                    break;
                case 8:
                    lines[0] = "一页便笺，上面写";
                    lines[1] = "着“527”";
                    itemTextReady = true;
                    break;
                case 9:
                    lines[0] = "装了清水的可乐瓶";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                case 10:
                    lines[0] = "假冒可乐，就差没";
                    lines[1] = "有气泡啦";
                    itemTextReady = true;
                    break;


                case 11:
                    lines[0] = "板擦，不怎么起眼";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                case 12:
                    lines[0] = "前往美术部的钥匙";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                case 13:
                    lines[0] = "耳机，低音沉，高";
                    lines[1] = "音飘，中音弱……";
                    itemTextReady = true;
                    break;
                case 14:
                    lines[0] = "国产mp3，音质和";
                    lines[1] = "功能都很不错！";
                    itemTextReady = true;
                    break;
                case 15:
                    lines[0] = "大力神分体1";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                case 16:
                    lines[0] = "大力神分体2";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                case 17:
                    lines[0] = "大力神分体3";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                case 18:
                    lines[0] = "大力神分体4";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                case 19:
                    lines[0] = "大力神分体5";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                case 20:
                    lines[0] = "大力神分体6";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                // The phone text depends on phoneHasBattery, which the 21/22 combine sets.
                case 21:


                    if (!phoneHasBattery) {
                        lines[0] = "很不错的手机，但";
                        lines[1] = "是没有电池";

                    } else {
                        lines[0] = "已装上电池的彩信";
                        lines[1] = "手机";
                    }
                    itemTextReady = true;
                    break;
                case 22:
                    lines[0] = "手机电池，已经充";
                    lines[1] = "得饱饱了";
                    itemTextReady = true;
                    break;
                case 23:
                    lines[0] = "正版半条命2光盘";
                    lines[1] = "一套共六张";
                    itemTextReady = true;
                    break;
                case 24:
                    lines[0] = "雨季过后，就开始";
                    lines[1] = "乱扔雨伞……";
                    itemTextReady = true;
                    break;
                case 25:
                    lines[0] = "很长的电源线，怎";
                    lines[1] = "么会藏在桌下？";
                    itemTextReady = true;
                    break;
                case 26:
                    lines[0] = "打开美术部通道大";
                    lines[1] = "门的钥匙";
                    itemTextReady = true;
                    break;
                // The noodle text depends on noodlesCooked, which the cooking rule above sets.
                case 27:
                    if (!noodlesCooked) {
                        lines[0] = "生泡面，看包装就很";
                        lines[1] = "有胃口";
                    } else {
                        lines[0] = "烫熟了的泡面，香";
                        lines[1] = "气扑鼻";
                    }
                    itemTextReady = true;
                    break;
                case 28:
                    lines[0] = "再来一杯冰镇饮料";
                    lines[1] = "，也许没那么困";
                    itemTextReady = true;
                    break;
                case 29:
                    lines[0] = "雪的笔记本，不";
                    lines[1] = "该收在身上吧";
                    itemTextReady = true;
                    break;
                case 30:
                    lines[0] = "策划kw的眼睛，跟";
                    lines[1] = "我用的度数一样";
                    itemTextReady = true;
                    break;
                case 31:
                    lines[0] = "油性黑水笔，板书";
                    lines[1] = "专用";
                    itemTextReady = true;
                    break;
                case 32:
                    lines[0] = "剩下半包的口香糖";
                    lines[1] = "，收下先……";
                    itemTextReady = true;
                    break;
                case 33:
                    lines[0] = "筷子，不知道收在";
                    lines[1] = "身上干嘛……";
                    itemTextReady = true;
                    break;
                case 34:
                    lines[0] = "嚼过的口香糖，瞧";
                    lines[1] = "着挺恶心……";
                    itemTextReady = true;
                    break;

                case 35:
                    lines[0] = "这个……总能派上";
                    lines[1] = "用场吧……";
                    itemTextReady = true;
                    break;

                case 36:
                    lines[0] = "打开自动门的门卡";
                    lines[1] = "，像烟盒？";
                    itemTextReady = true;
                    break;

                case 37:
                    lines[0] = "打开大门的钥匙，";
                    lines[1] = "天啊，终于……";
                    itemTextReady = true;
                    break;
            case 38:
                lines[0] = "？";
                lines[1] = "";
                itemTextReady = true;
                break;
                // Cases from 40 up are result messages, not item cells: 40, 42 and 44 are combine
                // results, 41 is the not usable message, 43 is the cooking hint and 45 is the
                // combine failure.
                case 40:
                    lines[0] = "组合成功，获得物";
                    lines[1] = "品“假冒可乐”";
                    itemTextReady = true;
                    break;
                case 41:
                    lines[0] = "目前还用不上";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                case 42:
                    lines[0] = "组合成功，彩信手";
                    lines[1] = "机可以使用了";
                    itemTextReady = true;
                    break;
                case 43:
                    lines[0] = "要煮熟了才能吃";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
                case 44:
                    lines[0] = "组合成功，获得粘";
                    lines[1] = "了口香糖的筷子";
                    itemTextReady = true;
                    break;
                case 45:
                    lines[0] = "组合失败!";
                    lines[1] = "";
                    itemTextReady = true;
                    break;
            }

        }
    }
   public void paintItemGrid(Graphics g){
     // All boxes are placed relative to a centred 114x152 area and lifted by px.
     int px=10;
     int col=(screenWidth-114)/2+8;
     int row=(screenHeight-152)/2+14+14;
     g.setClip(0,0,screenWidth,screenHeight);
     g.setColor(0);g.fillRect(0,0,screenWidth,screenHeight);
     //道具栏上框
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+18-px-15-30,172,126);
     g.setColor(0xd9d9d9);g.fillRect((screenWidth-114)/2-30,(screenHeight-152)/2+18-px-15-30,172,126);
     // cornerSprite is a strip of 8x8 tiles. The clip keeps one tile, and an x shift of -8 or -16
     // picks the second or third tile for edges and corners.
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+18-px-16-30,8,8);g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+18-px-16-30,Graphics.TOP|Graphics.LEFT);
     // There are 20 tiles of 8 px, so 160 px of edge between the two corner tiles.
     for(int i=1;i<=20;i++){
      g.setClip((screenWidth-114)/2+8*i-30,(screenHeight-152)/2+18-px-16-30,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+8*i-8-30,(screenHeight-152)/2+18-px-16-30,Graphics.TOP|Graphics.LEFT);
     }
     g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+18-px-16-30,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+18-px-16-30,Graphics.TOP|Graphics.LEFT);
     for(int i=-2;i<12;i++){
      g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+18+8+8*i-px-30,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+18+8+8*i-8-px-30,Graphics.TOP|Graphics.LEFT);
     }
     for(int i=-2;i<12;i++){
      g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+18+8+8*i-px-30,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+18+8+8*i-8-px-30,Graphics.TOP|Graphics.LEFT);
     }
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+106-px-15,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+106-16-px-15,Graphics.TOP|Graphics.LEFT);
     g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+106-px-15,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+106-16-px-15,Graphics.TOP|Graphics.LEFT);
     for(int i=1;i<=20;i++){
      g.setClip((screenWidth-114)/2+8*i-30,(screenHeight-152)/2+106-px-15,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+8*i-8-30,(screenHeight-152)/2+106-16-px-15,Graphics.TOP|Graphics.LEFT);
     }
     //说明文字框
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+116-px-15,171,52);
     g.setColor(0xd9d9d9);g.fillRect((screenWidth-114)/2-30,(screenHeight-152)/2+116-px-15,171,52);
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+114-px-15,8,8);g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+114-px-15,Graphics.TOP|Graphics.LEFT);
     for(int i=1;i<=20;i++){
      g.setClip((screenWidth-114)/2+8*i-30,(screenHeight-152)/2+114-px-15,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+8*i-8-30,(screenHeight-152)/2+114-px-15,Graphics.TOP|Graphics.LEFT);
     }
     g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+114-px-15,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+114-px-15,Graphics.TOP|Graphics.LEFT);
     for(int i=0;i<6;i++){
      g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+114+8+8*i-px-15,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+114+8+8*i-8-px-15,Graphics.TOP|Graphics.LEFT);
     }
     for(int i=0;i<6;i++){
      g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+114+8+8*i-px-15,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+114+8+8*i-8-px-15,Graphics.TOP|Graphics.LEFT);
     }
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+146-px+2,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+146-16-px+2,Graphics.TOP|Graphics.LEFT);
     g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+146-px+2,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+146-16-px+2,Graphics.TOP|Graphics.LEFT);
     for(int i=1;i<=20;i++){
      g.setClip((screenWidth-114)/2+8*i-30,(screenHeight-152)/2+146-px+2,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+8*i-8-30,(screenHeight-152)/2+146-16-px+2,Graphics.TOP|Graphics.LEFT);
     }
     //标题栏
     g.setClip(36,51,166,20);
     g.setColor(0xff9c00);g.fillRect(36,51,166,20);
     drawOutlinedText(g,"\u9053\u5177\u680f",88,49,font,0xbb6e00,0xffffff);
     // While paused, only the frames and soft keys are drawn.
     if(!paused){
        g.setClip((screenWidth-114)/2+8+18,(screenHeight-152)/2+21+6-px-20,17,17);
        g.drawImage(daojuImage,(screenWidth-114)/2+8+18,(screenHeight-152)/2+21+6-px-20,Graphics.TOP|Graphics.LEFT);
        g.setClip((screenWidth-114)/2+8+18,(screenHeight-152)/2+21+6-px+59-20,17,17);
        g.drawImage(daojuImage,(screenWidth-114)/2+8+18,(screenHeight-152)/2+21+6-px+59-20,Graphics.TOP|Graphics.LEFT);
        for(int i=0;i<9;i++){
              g.setClip((screenWidth-114)/2+8+1+17*(i/3),(screenHeight-152)/2+21+5+13-px+17*(i%3)-20,17,17);
              g.drawImage(daojuImage,(screenWidth-114)/2+8+1+17*(i/3),(screenHeight-152)/2+21+5+13-px+17*(i%3)-20,Graphics.TOP|Graphics.LEFT);
        }
        g.setClip((screenWidth-114)/2+62,(screenHeight-152)/2+32+6-px-20,46,51);
        g.drawImage(panelImage,(screenWidth-114)/2+62,(screenHeight-152)/2+32+6-px-20,Graphics.TOP|Graphics.LEFT);
        g.setClip((screenWidth-114)/2+67,(screenHeight-152)/2+93-px-20,37,11);
        g.drawImage(labelImage,(screenWidth-114)/2+67,(screenHeight-152)/2+93-px-20,Graphics.TOP|Graphics.LEFT);

        // edgeLeft and edgeRight switch each arrow to the other 11 px frame of arrowImage3.
        if(edgeLeft==false){g.setClip((screenWidth-114)/2+28+1,(screenHeight-152)/2+23+6-px-20,11,8);g.drawImage(arrowImage3,(screenWidth-114)/2+28+1,(screenHeight-152)/2+23+6-px-20,Graphics.TOP|Graphics.LEFT);}
        else{g.setClip((screenWidth-114)/2+28+1,(screenHeight-152)/2+23+6-px-20,11,8);g.drawImage(arrowImage3,(screenWidth-114)/2+28+1-11,(screenHeight-152)/2+23+6-px-20,Graphics.TOP|Graphics.LEFT);}
        if(edgeRight==false){g.setClip((screenWidth-114)/2+28+1,(screenHeight-152)/2+99-6-px-20,11,8);g.drawImage(arrowImage3,(screenWidth-114)/2+28+1,(screenHeight-152)/2+91-6-px-20,Graphics.TOP|Graphics.LEFT);}
        else{g.setClip((screenWidth-114)/2+28+1,(screenHeight-152)/2+99-6-px-20,11,8);g.drawImage(arrowImage3,(screenWidth-114)/2+17+1,(screenHeight-152)/2+91-6-px-20,Graphics.TOP|Graphics.LEFT);}

        //当前页的道具
        for(int currentCellIndex = 0;currentCellIndex < (highestCell / 9 + 1) * 9;currentCellIndex ++){if(currentCellIndex/9==currentPage&&cellFilled[currentCellIndex]==true){
           // itemIcons is a sheet of 15x15 icons, three per row. The clip selects the cell, and
           // shifting the image by index%3*15 and index/3*15 picks the icon. For example, index 4
           // shifts by -15,-15.
           g.setClip(col+currentCellIndex%9%3*17+2,row+currentCellIndex%9/3*17+2-20,15,15);g.drawImage(itemIcons,col+currentCellIndex%9%3*17+2-currentCellIndex%3*15,row+currentCellIndex%9/3*17+2-currentCellIndex/3*15-20,Graphics.TOP|Graphics.LEFT);
           g.drawImage(markImage,col+currentCellIndex%9%3*17+2,row+currentCellIndex%9/3*17+2-20,Graphics.TOP|Graphics.LEFT);
        }}

        //选中格高亮
        if((cell/9)==currentPage&&cellFilled[cell]==true&&canMove2==true){
          g.setClip(col+cell%9%3*17+2,row+cell%9/3*17+2-20,15,15);
          g.setColor(0xdee3ff);g.fillRect(col+cell%9%3*17+2,row+cell%9/3*17+2-20,17,17);
          g.drawImage(itemIcons,col+cell%9%3*17+2-cell%3*15,row+cell%9/3*17+2-cell/3*15-20,Graphics.TOP|Graphics.LEFT);
        }
        //选择框闪烁
        if((boxCursorFrame==0||boxCursorFrame==1)&&canMove2 && itemTextIndex!=-1){
            g.setClip(col+cell%9%3*17-1,row+cell%9/3*17-1-20,21,21);g.drawImage(selectFrameImage,col+cell%9%3*17-1,row+cell%9/3*17-1-20,Graphics.TOP|Graphics.LEFT);
        }
        if((boxCursorFrame==3||boxCursorFrame==2)&&canMove2 && itemTextIndex!=-1){
            g.setClip(col+cell%9%3*17-1,row+cell%9/3*17-1-20,21,21);g.drawImage(selectFrameImage,col+cell%9%3*17-21-1,row+cell%9/3*17-1-20,Graphics.TOP|Graphics.LEFT);
        }
        // These show the icons of firstPick, secondPick and combinedCell in the panel slots, using
        // the same 15x15 sheet indexing as the grid.
        if(firstPickShown==true){
            g.setClip((screenWidth-114)/2+64,(screenHeight-152)/2+32+8-px-20,15,15);g.drawImage(itemIcons,(screenWidth-114)/2+64-firstPick%3*15,(screenHeight-152)/2+32+8-px-firstPick/3*15-20,Graphics.TOP|Graphics.LEFT);
        }
        if(secondPickShown==true){
            g.setClip((screenWidth-114)/2+64,(screenHeight-152)/2+32+8+31-px-20,15,15);g.drawImage(itemIcons,(screenWidth-114)/2+64-secondPick%3*15,(screenHeight-152)/2+32+31+8-px-secondPick/3*15-20,Graphics.TOP|Graphics.LEFT);
        }if(combinedShown==true){
            g.setClip((screenWidth-114)/2+62+29,(screenHeight-152)/2+32+6+18-px-20,15,15);g.drawImage(itemIcons,(screenWidth-114)/2+62+29-combinedCell%3*15,(screenHeight-152)/2+32+6+18-px-combinedCell/3*15-20,Graphics.TOP|Graphics.LEFT);
        }
        //道具说明
        if(itemTextIndex!=-1 && itemTextReady && (cellFilled[cell]||hintVisible)){
              g.setColor(0);
              g.setClip((screenWidth-114)/2+6-28,(screenHeight-152)/2+114-px+7-15,160,45);
              g.setFont(font);
              g.drawString(lines[0],(screenWidth-114)/2+8-28,(screenHeight-152)/2+114-px+7-15,Graphics.TOP|Graphics.LEFT);
              g.drawString(lines[1],(screenWidth-114)/2+8-30,(screenHeight-152)/2+114-px+7+font.getHeight()-15,Graphics.TOP|Graphics.LEFT);
        }
}
        //底部软键
        g.setClip(5,screenHeight-23-5,39,23);
        g.drawImage(buttonImage,5,screenHeight-23-5,Graphics.TOP|Graphics.LEFT);
        g.setClip(screenWidth-39-5,screenHeight-23-5,39,23);
        g.drawImage(buttonImage,screenWidth-39-5,screenHeight-23-5,Graphics.TOP|Graphics.LEFT);
        // allFontImage holds 14 px high labels. The offset -140 shows the normal label and -126
        // the pressed one.
        if(useLabelPressed==false){
          g.setClip(10,screenHeight-23,25,14);
          g.drawImage(allFontImage,10,screenHeight-23-140,Graphics.TOP|Graphics.LEFT);
        } else{
          g.setClip(10,screenHeight-23,25,14);
          g.drawImage(allFontImage,10,screenHeight-23-126,Graphics.TOP|Graphics.LEFT);
          // The pressed look is reset after a single paint, so it shows for one frame only.
          useLabelPressed=false;
        }
        if(boxClosing==false){
          g.setClip(screenWidth-39,screenHeight-23,24,14);
          g.drawImage(allFontImage,screenWidth-39-25,screenHeight-23-140,Graphics.TOP|Graphics.LEFT);
        } else{screenState=1;itemTextReady=false;
          g.setClip(screenWidth-39,screenHeight-23,24,14);
          g.drawImage(allFontImage,screenWidth-39-25,screenHeight-23-126,Graphics.TOP|Graphics.LEFT);
          boxClosing=false;
        }
  }
    //画光标
  void drawSparkle(Graphics g,int cursorY,int cursorX){
      if(sparkleFrame!=3 && sparkleFrame!=4 && sparkleFrame!=5){
        g.setClip(cursorX*15+4-cameraX,cursorY*10-3-cameraY,7,9);
        g.drawImage(sparkleImage,cursorX*15+4-7-cameraX,cursorY*10-3-cameraY,Graphics.TOP|Graphics.LEFT);
      }else{
        g.setClip(cursorX*15+4-cameraX,cursorY*10-3-cameraY,7,9);
        g.drawImage(sparkleImage,cursorX*15+4-cameraX,cursorY*10-3-cameraY,Graphics.TOP|Graphics.LEFT);
      }
   }
  /**
   * Each call advances blinkPhase through 0, 1, 2 and appends at most one digit. When several keys
   * are down, the first in this order wins.
   */
  public void appendDigit(){
    blinkPhase++;if(blinkPhase==3)blinkPhase=0;
    if(allowInput){
    if(key1Down==1){
       enteredPassword+="1";
      }else if(key0Down==1){
       enteredPassword+="0";
      }else if(key3Down==1){
       enteredPassword+="3";
      }else if(key7Down==1){
       enteredPassword+="7";
      }else if(key9Down==1){
       enteredPassword+="9";
      }else if(key2Down==1){
       enteredPassword+="2";
      }else if(key8Down==1){
       enteredPassword+="8";
      }else if(key4Down==1){
       enteredPassword+="4";
      }else if(key6Down==1){
       enteredPassword+="6";
      }else if(key5Down==1){
       enteredPassword+="5";
      }
   } else{closeTicks++;}
  }
      /**
       * The dialog either collects digits or shows the result of comparing them. It returns to
       * screenState 1 after the result has shown for 12 ticks of appendDigit.
       */
      void paintPasswordDialog(Graphics g){
        g.setFont(font);g.setColor(0x8e9cec);		//绘制对话框
        g.setClip(27,16,150+4,49+4); g.fillRect(27,16,150+4,49+4);
        g.setColor(0xb2c0f9);g.fillRect(29,18,146+4,45+4);
        if(allowInput){
        g.setClip(31,18,148,42);
        g.setColor(0); if(softwarePassword==false){g.drawString("请输入电脑密码：",31,22,Graphics.TOP|Graphics.LEFT);
        }else{g.drawString("请输入软件密码：",31,22,Graphics.TOP|Graphics.LEFT);}
        g.fillRect(32,44,100+2,16+4);
        g.setColor(0xffffff);g.setClip(33,45,116,20);g.fillRect(33,45,100,18);//白色框框

          g.setColor(0);g.drawString(enteredPassword,35,45,Graphics.TOP|Graphics.LEFT);
        // The cursor blinks on phase 2 only. It sits after the text at 7 px per character, e.g. 3
        // digits put it at x=56.
        if(blinkPhase==2)g.fillRect(35+enteredPassword.length()*7,45,2,16);
        // Input locks at 6 digits for the computer password and 4 for the software password. The
        // comparison runs on the next paint.
        if(softwarePassword==false){
        if(enteredPassword.length()==6)allowInput=false;
        }else{if(enteredPassword.length()==4)allowInput=false;}
        }else{
          if(softwarePassword==false){
          if(enteredPassword.compareTo("527489")==0){
            g.setColor(0); g.setClip(31,20, 111+4+3, 36+4);
            g.drawString("密码正确",31,20,Graphics.TOP|Graphics.LEFT);
            g.drawString("进入系统！",31,40,Graphics.TOP|Graphics.LEFT);
            // computerOn and doorSoftwareUnlocked are only ever set here, never cleared.
            computerOn=true;
          }else{
            g.setColor(0); g.setClip(31,20, 115+3, 40);
            g.drawString("密码错误！",31,20,Graphics.TOP|Graphics.LEFT);
            g.drawString("请重新输入！",31,40,Graphics.TOP|Graphics.LEFT);
          }
          }else{
          // monthCode must be set before a software password is checked, since compareTo needs a
          // non-null argument.
          if(enteredPassword.compareTo(monthCode)==0){
            g.setColor(0); g.setClip(31,20, 150, 36+4+5);
            g.drawString("密码正确",31,20,Graphics.TOP|Graphics.LEFT);
            g.drawString("电子门锁已打开",31,40,Graphics.TOP|Graphics.LEFT);
            doorSoftwareUnlocked=true;
          }else{
            g.setColor(0); g.setClip(31,20, 115+3, 40);
            g.drawString("密码错误！",31,20,Graphics.TOP|Graphics.LEFT);
            g.drawString("请重新输入！",31,40,Graphics.TOP|Graphics.LEFT);
          }
          } if(closeTicks==0+6*2)
          {screenState=1;allowInput=true;closeTicks=0;}
        }
      }

    
    /**
     * Left (upPressed) steps the dialog back, clamped at 0; a confirm key steps it forward.
     * Before drinkReady the dialog runs pages 0 to 9; after, it runs on to page 13. Either way,
     * passing the last page resets dialogStep to 0 and sets screenState to 1.
     */
    public void updateDialog() {
	if (upPressed == 1) {
	    dialogStep--;
	    if (dialogStep < 0) dialogStep = 0;
	} else if(downPressed==1||actionPressed==1) {
	    dialogStep++;
	    if (!drinkReady) {
		// Only the first run sets dialogDone. The second run, after drinkReady, sets boardCleaned
		// instead.
		if(dialogStep > 9) {
		    dialogDone = true;
		    dialogStep = 0;
		    screenState=1;
                    
		}
	    } else {
		if(dialogStep > 13) {
                        dialogStep=0;
                        screenState=1;
                        boardCleaned=true;
                }
            }
        }
    }
    
    /**
     * Draws the avatar centred in a 97x90 box, then a two-tone text panel at y=155. The final clip
     * keeps the text inside the inner 185x48 area. Each dialogStep value selects up to two lines,
     * at y=158 and y=179.
     */
    void drawDialog(Graphics pGraphics) {
      pGraphics.setClip((screenWidth-97)/2,(screenHeight-90)/2,97,90);
      pGraphics.drawImage(avatarImage,(screenWidth-97)/2,(screenHeight-90)/2, Graphics.TOP | Graphics.LEFT);
      pGraphics.setClip(0, 155, screenWidth, 48);   
      pGraphics.setColor(9346284);
      pGraphics.fillRect(33,155,189,52);
      pGraphics.setColor(11714809);
      pGraphics.fillRect(35,157,185,48);
      pGraphics.setClip(35,157,185,48);

      pGraphics.setColor(0x000000);
      pGraphics.setFont(font);
      // These pages must stay in step with the limits in updateDialog: 9 before drinkReady, 13
      // after.
      if(dialogStep==0){
	pGraphics.drawString("林：呵呵，生日快乐",35+2, 158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("你还在公司吧～", 35+2, 157+22,Graphics.TOP | Graphics.LEFT); 
      }
      else if(dialogStep==1){
	pGraphics.drawString("七喜：混蛋，快告诉", 35+2, 158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("我钥匙藏在哪里！", 35+2, 157+22,Graphics.TOP | Graphics.LEFT); 
      }
      else if(dialogStep==2){
	pGraphics.drawString("林：那可不行，你要", 35+2, 158, Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("害我成为下次被整的", 35+2, 157+22,Graphics.TOP | Graphics.LEFT); 
      }
      else if(dialogStep==3){
	pGraphics.drawString("对象吗？不过倒可以", 35+2, 158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("提供一条线索给你。",35+2, 157+22, Graphics.TOP | Graphics.LEFT); 
      } 
      else if(dialogStep==4){
	pGraphics.drawString("七喜：……快说……", 35+2, 158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("林：急什么~有交换", 35+2, 157+22,Graphics.TOP | Graphics.LEFT); 
      } 
      else if(dialogStep==5){
	pGraphics.drawString("条件的哦：我要亲眼", 35+2, 158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("看见我在公司常享用", 35+2, 157+22,Graphics.TOP | Graphics.LEFT); 
      } 
      else if(dialogStep==6){
	pGraphics.drawString("的一种饮料，你办", 35+2, 158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("得到我就提供线索给", 35+2, 157+22,Graphics.TOP | Graphics.LEFT); 
      }
      else if(dialogStep==7){
	pGraphics.drawString("你～", 35+2, 158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("七喜：……", 35+2, 157+22,Graphics.TOP | Graphics.LEFT); 
      }
      else if(dialogStep==8){
	pGraphics.drawString("林：自动回复中……", 35+2, 158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("直到看见“我在公司", 35+2, 157+22,Graphics.TOP | Graphics.LEFT); 
      }
     else if(dialogStep==9){
	pGraphics.drawString("常享用的一种饮料", 35+2, 158,Graphics.TOP | Graphics.LEFT);
      }        
      else if(dialogStep==10){
	pGraphics.drawString("林：奇怪，居然被", 35+2, 158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("你找到……好吧，", 35+2, 157+22,Graphics.TOP | Graphics.LEFT); 
      }
      else if(dialogStep==11){
	pGraphics.drawString("线索提供如下：越", 35+2, 158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("抹越白。哈哈，慢", 35+2, 157+22,Graphics.TOP | Graphics.LEFT); 
      } 
      else if(dialogStep==12){
	pGraphics.drawString("慢找吧，我去睡觉", 35+2,158,Graphics.TOP | Graphics.LEFT);
	pGraphics.drawString("，88~", 35+2,157+22,Graphics.TOP | Graphics.LEFT); 
      } 
      else if(dialogStep==13){
	pGraphics.drawString("七喜：……", 35+2, 158,Graphics.TOP | Graphics.LEFT);
      }
    }
     
    /**
     * Returns null if the resource cannot be loaded, so callers get null rather than an exception.
     */
    Image loadImage(String pFileName) {
        try {
            return Image.createImage(pFileName);
        } catch (Exception e) {
            System.out.println(" " + pFileName + " doesn't exsit!");
        }

        return null;
    }
    
    /**
     * Reveals a 40 px high strip 55 px below the image top, widening by 4 px per introProgress
     * step. For example, introProgress 10 gives a 40 px wide strip. Above 25 the whole image is
     * drawn inside its own bounds.
     */
    void drawIntro(Graphics g)
    {
        g.setColor(16777215);
        g.fillRect(0, 0,screenWidth, screenHeight);
        g.setClip((screenWidth - introImage.getWidth()) / 2,
                  (screenHeight - introImage.getHeight()) / 2 + 55,
                  introProgress << 2, 40);
        g.drawImage(introImage, (screenWidth - introImage.getWidth()) / 2,
                     (screenHeight - introImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);

        g.setClip((screenWidth - introImage.getWidth()) / 2,
                  (screenHeight - introImage.getHeight()) / 2,
                  introImage.getWidth(), introImage.getHeight());

        if (introProgress > 25)
            g.drawImage(introImage, (screenWidth - introImage.getWidth()) / 2,
                        (screenHeight - introImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
    }

    void drawLogo(Graphics pG) {
        pG.setColor(16777215);
        pG.fillRect(0, 0, screenWidth, screenHeight);
    
        pG.drawImage(backImage, (screenWidth - backImage.getWidth()) / 2,
                (screenHeight - backImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Clears to the background colour, then draws the top bar at barY. barY starts at -21, fully
     * above the screen, so raising it slides the bar into view.
     */
    void drawBars(Graphics g)
    {
        g.setClip(0, 0,screenWidth, screenHeight); 
        g.setColor(14079447);
        g.fillRect(0, 0,screenWidth, screenHeight);

        g.setClip(77, barY, 86, 21);
        g.drawImage(barImage, 77, barY, Graphics.TOP | Graphics.LEFT);

        // The image is drawn at 249 but clipped to rows 270..276, so only the part 21 to 27 px
        // below the image top shows.
        g.setClip(77, 270, 86, 7);
        g.drawImage(barImage, 77, 270 - 21, Graphics.TOP | Graphics.LEFT);

    }
    
    /**
     * Runs only on leftSoftPressed. It snapshots stage, position and facing into savedStage, savedX, savedY
     * and savedFacing, and puts the screen back to mode 1 with gameStatus 0. Resume becomes available
     * only if a game had started.
     */
    public void saveState(){
	if(leftSoftPressed==1)
	  {
	      if(firstEntered)
		  canResume=true;
	      menuCursor=0;
	      subPageOpen=false;
	      savedStage = stage;
	      savedX = posX;
	      savedY = posY;
	      savedFacing = facing;
	      nextStage = 0;
	      transitionPhase = transitionStart;
	      screenMode = 1;
	      gameStatus = 0;
	  }
	
    }
    
    /**
     * Each effect is three parallel lines 1 px apart, giving a 3 px stroke. Line ends are in world
     * coordinates, shifted by the camera. Each effect has its own byte frame counter and clears
     * itself after a fixed number of frames: LAND 120, OPEN 20, ATTACK 120, DEPHILE_ATTACK 70. All
     * of these stay below the byte limit of 127.
     */
    void drawEffects(Graphics pGraphics) {
		if (effectType == EFFECT_LAND) {
			effectTimer++;

			pGraphics.setClip(0, 0, screenWidth, screenHeight);
			pGraphics.setStrokeStyle(1); 
			pGraphics.setColor(0xdc08fc);

			pGraphics.drawLine(60 - cameraX, 140 - cameraY, 165 - cameraX,
					250 - cameraY);
			pGraphics.drawLine(60 - cameraX + 1, 140 - cameraY, 165 - cameraX
					+ 1, 250 - cameraY);
			pGraphics.drawLine(60 - cameraX - 1, 140 - cameraY, 165 - cameraX
					- 1, 250 - cameraY);
			if (effectTimer == 120) {
				effectType = EFFECT_NONE;
				effectTimer = 0;
			}
		}
		// The ifs are not exclusive. An effect ended in an earlier block leaves effectType at
		// EFFECT_NONE, so no later block runs in that frame.
		if (effectType == EFFECT_OPEN) {
			effectTimerB++;

                        pGraphics.setClip(0, 0, screenWidth, screenHeight);
			pGraphics.setStrokeStyle(1);
			pGraphics.setColor(0xdc08fc);

			pGraphics.drawLine(165 - cameraX, 250 - cameraY,
					180 - cameraX, 210 - cameraY);
			pGraphics.drawLine(165 - cameraX + 1, 250 - cameraY, 180
					- cameraX + 1, 210 - cameraY);
			pGraphics.drawLine(165 - cameraX - 1, 250 - cameraY, 180
					- cameraX - 1, 210 - cameraY);
			if (effectTimerB == 20) {
				effectType = EFFECT_NONE;
				effectTimerB = 0;
			}
		}
                if (effectType == EFFECT_ATTACK) {
			atkSlot++;
		    pGraphics.setClip(0, 0, screenWidth, screenHeight);
			pGraphics.setStrokeStyle(1);
			pGraphics.setColor(0xdc08fc);
			pGraphics.drawLine(120 - cameraX, 170 - cameraY, 180 - cameraX,
					              210 - cameraY);
			pGraphics.drawLine(120 - cameraX + 1, 170 - cameraY, 180 - cameraX+ 1,
 					210 - cameraY);
			pGraphics.drawLine(120 - cameraX - 1, 170 - cameraY, 180 - cameraX- 1,
					210 - cameraY);
			
			if (atkSlot == 120) {
				effectType = EFFECT_NONE;
				atkSlot = 0;
			}
		}
                if (effectType == DEPHILE_ATTACK) {
			defSlot++;
		    pGraphics.setClip(0, 0, screenWidth, screenHeight);
			pGraphics.setStrokeStyle(1);
			pGraphics.setColor(0xfa1a0a);
			pGraphics.drawLine(120 - cameraX, 170 - cameraY, 60 - cameraX,
					              210 - cameraY);
			pGraphics.drawLine(120 - cameraX - 1, 170 - cameraY, 60 - cameraX- 1,
 					210 - cameraY);
			pGraphics.drawLine(120 - cameraX + 1, 170 - cameraY, 60 - cameraX+ 1,
					210 - cameraY);
			if (defSlot == 70) {
				effectType = EFFECT_NONE;
				defSlot = 0;
			}
		}
	}
    
    /**
     * The hint arcs are drawn only while hourPassed is set and eventFlags[146] is not set.
     */
    void drawHint(Graphics pGraphics) {
		if (hourPassed&&!eventFlags[146] ){
		pGraphics.setClip(0, 0, screenWidth, screenHeight);
		pGraphics.setColor(0xfdf136);
		pGraphics.setStrokeStyle(0);
		pGraphics.drawArc(78 -cameraX, 50 - cameraY+2, 10,
						15, 45, 90);
		pGraphics.drawArc(78 -cameraX, 50 - cameraY+6, 10,
				          15, 65, 50);
		}
	}

     /**
      * While subPageOpen is false, this drives the main menu. While subPageOpen is true, menuCursor names the
      * open sub-page, which handles its own keys.
      */
     public void updateMenu() {
	if(!subPageOpen) {

	    // backgroundScrollX and backgroundScrollY count down and wrap back to 0 on reaching -50, so each repeats
	    // every 50 calls.
	    backgroundScrollX--;
	    if (backgroundScrollX == -50)
		backgroundScrollX = 0;

	    backgroundScrollY--;
	    if (backgroundScrollY == -50)
		backgroundScrollY = 0;



	    // The main menu wraps around. It has entries 0..5, plus entry 6 only when canResume is
	    // set, so the wrap limit depends on canResume.
	    if(leftPressed ==1||upPressed==1)
	    {
		leftArrowPressed = true;                
		menuCursor--;
                if(!canResume)
                {
		   if(menuCursor == -1)
		       menuCursor = 5;
                }
                else
                {
                    if(menuCursor==-1)
                        menuCursor=6;
                }
	    }
	    if(rightPressed==1||downPressed==1)
	    {
		rightArrowPressed = true;
		menuCursor++;
                if(!canResume)
                {
		    if(menuCursor == 6)
		        menuCursor = 0;
                }
                else
                {
                    if(menuCursor==7)
                        menuCursor=0;
                }
	    }

	    if(leftSoftPressed ==1||actionPressed==1) 
	    {
	       // Entry 0 starts play. A new game starts nextStage at 1, while a resume restores
	       // nextStage from savedStage, which saveState stored, and sets skipTimerReset.
	       if(menuCursor==0)
	       {
                  
                  if(!canResume )
                  {
                       transitionPhase = transitionStart;
                       screenMode = 1;
                       nextStage = 1;
                       gameStatus = 1;
                  
                  }
                  else
                  {
                       transitionPhase = transitionStart;
                       screenMode = 1;
                       gameStatus = 1;
                       nextStage=savedStage ;
                       skipTimerReset=true;
                  }
		 
	        }
	        else if(menuCursor==1)
	        {
		       // Entries 1, 2, 3 and 6 open sub-pages by setting subPageOpen; the sub-page clears subPageOpen to
		       // return. Entries 4 and 5 act at once.
		       loadProgress();  
		       subPageOpen = true;
                }
                else if(menuCursor==2)
                {
                    subPageOpen=true;
                    menuDirty=true;
                  
                }
                else if(menuCursor==3)
                {
                   subPageOpen=true;
                }
                else if(menuCursor==4)
                {
                   try{
                        this.game.platformRequest("http://wap.portal.example/"); 
                      }
                    catch(Exception e){};
                }
               else if(menuCursor==5)
               {
                    musicPlayer.stopAll();
                    active3 = false;
                    this.game.exitGame();
               
               }
               else if(canResume&&menuCursor==6)
               {
                  subPageOpen=true;
                  loadProgress();
               }
	    } 
	    else if(rightSoftPressed ==1) 
	    {
		// rightSoftPressed on the main menu is a shortcut to resume, and works only when canResume is
		// set.
		if(canResume)
               {
                transitionPhase = transitionStart;
                screenMode = 1;
                gameStatus = 1;
                nextStage=savedStage ;
                skipTimerReset=true;
                menuDirty=true;
               }
            }
	   

	} else if(menuCursor==1) {
	    if (leftSoftPressed ==1|| actionPressed==1) {
                 if(soundEnabled) musicPlayer.playMenu();                
                 // With no saved game, choosing a slot either loads it, if slotUsed marks it,
                 // or starts fresh through resetState. With a saved game, writeSaveSlot is used
                 // instead and the menu stays open.
                 if(!canResume)  
                 {
		    if (slotUsed[slotCursor]) {
		        loadSaveSlot(slotCursor);
				transitionPhase = transitionStart;
		        screenMode = 1;
		        gameStatus = 1;
		    } else {
		        resetState();
		        nextStage = 1;
		        transitionPhase = transitionStart;
		        screenMode = 1;
		        gameStatus = 1;
		        storyScreenShown = false;
		    }
		}
		else
		   {
		      writeSaveSlot(slotCursor);
		      subPageOpen = false;
		    
		   }		
	    } else if (rightSoftPressed==1) {
		subPageOpen = false;
		
	    } else if (leftPressed ==1||upPressed==1) {
		// slotCursor is clamped to 0..2 so it always indexes the 3-entry slotUsed.
		slotCursor--;
		if(slotCursor<0) slotCursor = 0;
	    } else if (rightPressed==1||downPressed==1) {
		slotCursor++;
		if(slotCursor>2) slotCursor = 2;
	    }
	} else if(menuCursor==2) {
	    if (leftSoftPressed ==1) ;
	    else if (rightSoftPressed ==1||actionPressed==1) {
	        subPageOpen = false;   
		creditsTick = 0; 
                menuDirty=true; 
	    } else if (leftPressed ==1||upPressed==1) {
		// The page index is clamped to 0..3, giving four pages.
		creditsTick--;
		if (creditsTick == -1)
		   creditsTick = 0;

	    } else if (rightPressed==1||downPressed==1) {
	 	creditsTick++;
		if (creditsTick == 4)
		    creditsTick = 3;
	    }
	}else if(menuCursor==3) {
	    if (leftSoftPressed ==1||actionPressed==1) {
               // soundChoice is only a pending choice. Confirming copies it into soundEnabled,
               // and cancelling restores it from soundEnabled.
               soundEnabled = soundChoice;
               subPageOpen = false;		
	    } else if (rightSoftPressed==1) {
		subPageOpen = false;
                soundChoice = soundEnabled;
	    } else if (leftPressed ==1) {
		soundChoice = !soundChoice;
	    } else if (rightPressed==1) {
		soundChoice = !soundChoice;
	    }
        }
        else if(menuCursor==4) {
	    if (leftSoftPressed ==1) ;
	    else if (rightSoftPressed==1||actionPressed==1) {
	        subPageOpen = false;   
		creditsTick = 0;  
	    } 
	
        }
        else if(canResume&&menuCursor==6) {
	    if (leftSoftPressed ==1||actionPressed==1) {
                if(soundEnabled)          musicPlayer.playMenu();                
		if (slotUsed[slotCursor]) {
		    loadSaveSlot(slotCursor);
			transitionPhase = transitionStart;
		    screenMode = 1;
		    gameStatus = 1;
		} else {
		    resetState();
		    nextStage = 1;
		    transitionPhase = transitionStart;
		    screenMode = 1;
		    gameStatus = 1;
		    storyScreenShown = false;
		}
	    } else if (rightSoftPressed ==1) {
		subPageOpen = false;
		
	    } else if (leftPressed ==1||upPressed==1) {
		slotCursor--;
		if(slotCursor<0) slotCursor = 0;
	    } else if (rightPressed==1||downPressed==1) {
		slotCursor++;
		if(slotCursor>2) slotCursor = 2;
	    }
	}
    }
	
	
	/**
	 * Paints the whole menu screen each frame. When subPageOpen is false it draws the main menu,
	 * otherwise the page for menuCursor. Most images here are sprite sheets: the clip rectangle
	 * stays at the on-screen slot, and the image origin is shifted so that only the wanted frame
	 * falls inside the clip.
	 */
	public void paintMenu(Graphics graphics)
	{
		if (!this.subPageOpen)
		{
		  // main menu: tiled background, logo, arrow buttons and the current entry's caption
		  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		  // Tiles 6 columns by 7 rows of 50 pixel tiles, 300 by 350 in all. The backgroundScrollX
		  // and backgroundScrollY values let the pattern be shifted.
		  for (int k = 0; k < 7; k++)
		    for (int col = 0; col < 6; col++)
		       graphics.drawImage(this.gridTileImage, col * 50 + this.backgroundScrollX, k * 50 + this.backgroundScrollY, Graphics.TOP | Graphics.LEFT);
		  // Centres the logo using integer halves, so an odd size leaves the extra pixel on the
		  // right or bottom.
		  graphics.drawImage(this.logoImage, this.screenWidth / 2 - this.logoImage.getWidth() / 2, this.screenHeight / 2 - this.logoImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
		 
		  // A pressed arrow is drawn from the sheet row at y 259, which lines up with the clip.
		  // The unpressed arrow is drawn at 238, which pushes the image 21 pixels up so its lower
		  // row shows.
		  if (this.leftArrowPressed)
		  {
			graphics.setClip(3 + 61, 259, 25, 21);
		    graphics.drawImage(this.arrowButtonImage, 3 + 61, 259, Graphics.TOP | Graphics.LEFT);
		    // The flag is cleared after one paint, so the pressed look lasts only a single frame.
		    // Key handling has to set it again on every press.
		    this.leftArrowPressed = false;
		  }
		  else
		  {
		    graphics.setClip(3 + 61, 259, 25, 21);
		    graphics.drawImage(this.arrowButtonImage, 3 + 61, 238, Graphics.TOP | Graphics.LEFT);
		  }
		  // Same one-frame rule as the left arrow, with the same 21 pixel row offset.
		  if (this.rightArrowPressed)
		  {
		    graphics.setClip(140 + 9, 259, 25, 21);
		    graphics.drawImage(this.arrowButtonImage, 124, 259, Graphics.TOP | Graphics.LEFT);
		    this.rightArrowPressed = false;
		  }
	      else
		  {
		    graphics.setClip(140 + 9, 259, 25, 21);
		    graphics.drawImage(this.arrowButtonImage, 124, 238, Graphics.TOP | Graphics.LEFT);
		  }
		  
		  graphics.setClip(88, 262, 61, 25);
		  graphics.drawImage(this.buttonImage2, 88, 262, Graphics.TOP | Graphics.LEFT);
		  graphics.setClip(0, 303, this.screenWidth, 17);
		  // Colours are 0xRRGGBB ints passed to setColor.
		  graphics.setColor(6908265);
		  graphics.fillRect(0, 303, this.screenWidth, 17);
		  // The clip is fixed at y 265 with a height of 14, so each caption is a 14 pixel row of
		  // menuTextImage. The row shown is 265 minus the draw y. For example, a draw y of 167
		  // shows the row that starts 98 pixels into the image.
		  if ((this.canResume) && (this.menuCursor == 0))
		  {
		    graphics.setClip(71 + 22, 260 + 5, 49, 14);
		    graphics.drawImage(this.menuTextImage, 71 + 22, 172 - 5, Graphics.TOP | Graphics.LEFT);
		  }
		  else if ((this.canResume) && (this.menuCursor == 1))
		  {
		    graphics.setClip(71 + 22, 260 + 5, 49, 14);
		    graphics.drawImage(this.menuTextImage, 71 + 22, 158 - 5, Graphics.TOP | Graphics.LEFT);
		  }
		  else if (!this.canResume)
		  {
		    // The draw y works out to 265 - 14 * menuCursor. Index 0 shows the row at offset 0, and
		    // index 3 shows the row at offset 42. This assumes menuCursor stays small enough for
		    // the row to exist in the image.
		    graphics.setClip(71 + 22, 260 + 5, 49, 14);
		    graphics.drawImage(this.menuTextImage, 71 + 22, 165 - 14 * this.menuCursor + 105 - 5, Graphics.TOP | Graphics.LEFT);
		  }
		  else if ((this.canResume) && (this.menuCursor != 1) && (this.menuCursor != 0) && (this.menuCursor != 6))
		  {
		    graphics.setClip(71 + 22, 260 + 5, 49, 14);
		    graphics.drawImage(this.menuTextImage, 71 + 22, 165 - 14 * this.menuCursor + 105 - 5, Graphics.TOP | Graphics.LEFT);
		  }
		  else if ((this.canResume) && (this.menuCursor == 6))
		  {
		    // The draw y of 251 shows the row at offset 14.
		    graphics.setClip(71 + 22, 260 + 5, 49, 14);
		    graphics.drawImage(this.menuTextImage, 71 + 22, 256 - 5, Graphics.TOP | Graphics.LEFT);
		  }
		}
		else
		{
		 // Sub-page 1 is the options page. Its frame and rows match the frame drawn for index 6
		 // while a game is running.
		 if (menuCursor == 1)
		  {
		    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		    graphics.setColor(0);
		    graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
		    graphics.setColor(16751616);
		    graphics.fillRect(44, 54, 152, 24);
		    // The title strip is chosen by the image y, which differs depending on whether a game
		    // has been started. With the clip at y 58, a draw y of 44 shows the row at offset 14,
		    // and -54 shows the row at offset 112.
		    if (!this.canResume) {
		    	graphics.setClip(94, 58, 49, 14);
		    	graphics.drawImage(this.menuTextImage, 94, 44, Graphics.TOP | Graphics.LEFT);
		    }
		    else {
		    	  graphics.setClip(94, 58, 49, 14);
		          graphics.drawImage(this.menuTextImage, 94, -54, Graphics.TOP | Graphics.LEFT);
		           }
		    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		    // Alternating horizontal lines make a striped panel. The colour is picked by the
		    // parity of the absolute y, so moving the panel by an odd number of rows swaps the
		    // stripe order.
		    for (int k = 0; k <= 128; k++) {
		      if ((78 + k) % 2 == 0) {
		        graphics.setColor(15460331);
	            graphics.drawLine(42, 78 + k, 195, 78 + k);
		      }
		      else {
		        graphics.setColor(14013909);
			    graphics.drawLine(42, 78 + k, 195, 78 + k);
		        }
		     }
		    // The clip is reset before the border lines, because the stripe loop may have left it
		    // set and setClip replaces any earlier clip.
		    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		    graphics.setColor(12105912);
		    graphics.drawLine(42, 51, 189, 51);
		    graphics.setColor(4013373);
		    graphics.drawLine(43, 52, 188, 52);
		    graphics.setColor(15460331);
		    graphics.drawLine(44, 53, 187, 53);
		    graphics.setColor(11645361);
		    graphics.drawLine(44, 204, 196, 204);
		    graphics.setColor(4013373);
		    graphics.drawLine(43, 205, 197, 205);
		    graphics.setColor(12105912);
		    graphics.drawLine(42, 206, 198, 206);
		    graphics.setColor(12105912);
		    graphics.drawLine(41, 52, 41, 206);
		    graphics.setColor(4013373);
		    graphics.drawLine(42, 53, 42, 205);
		    graphics.setColor(12960453);
		    graphics.drawLine(43, 54, 43, 204);
		    graphics.setColor(12960453);
		    graphics.drawLine(198, 54, 198, 204);
		    graphics.setColor(4013373);
		    graphics.drawLine(197, 53, 197, 205);
		    graphics.setColor(12105912);
		    graphics.drawLine(196, 52, 196, 206);
		    // The same corner image is drawn in four 12 by 12 clips. Shifting the origin by 12 in
		    // x and/or y selects the quarter of the image for each corner, so cornerImage must be
		    // at least 24 by 24.
		    graphics.setClip(41, 51, 12, 12);
		    graphics.drawImage(this.cornerImage, 41, 51, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(187, 51, 12, 12);
		    graphics.drawImage(this.cornerImage, 175, 51, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(41, 195, 12, 12);
		    graphics.drawImage(this.cornerImage, 41, 183, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(187, 195, 12, 12);
		    graphics.drawImage(this.cornerImage, 175, 183, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(61, 94, 115, 61);
		    graphics.setColor(12283392);
		    graphics.fillRect(61, 94, 115, 61);
		    graphics.setClip(63, 96, 111, 17);
		    graphics.setColor(10111745);
		    graphics.fillRect(63, 96, 111, 17);
		    graphics.setClip(63, 116, 111, 17);
		    graphics.setColor(10111745);
		    graphics.fillRect(63, 116, 111, 17);
		    graphics.setClip(63, 136, 111, 17);
		    graphics.setColor(10111745);
		    graphics.fillRect(63, 136, 111, 17);
		    // slotCursor selects which of the three rows, at y 96, 116 and 136, gets the
		    // highlight fill. Any value other than 0 or 1 falls through to the third row.
		    if (this.slotCursor == 0) {
		      graphics.setClip(73, 96, 91, 17);
		      graphics.setColor(16756013);
			  graphics.fillRect(73, 96, 91, 17);
			  graphics.setClip(77, 98, 37, 13);
			  // The label clips are 37 pixels wide. The highlighted row draws at x 77, which is
			  // equal to the clip left, so the first label column shows. The other rows draw at x
			  // 40, which shows the column 37 pixels in. The label's draw y of 98, 105 or 112
			  // against clip tops of 98, 118 and 138 gives offsets of 0, 13 and 26, one row of the
			  // sheet per option.
			  graphics.drawImage(this.optionLabels, 77, 98, Graphics.TOP | Graphics.LEFT);
		      // The last argument is 1 only for the row under the cursor, so the value can be
		      // drawn highlighted.
		      drawClockDigits(graphics, 122, 99, this.slot0Hour, this.slot0Minute, (byte)1);
			  graphics.setClip(77, 118, 37, 13);
			  graphics.drawImage(this.optionLabels, 40, 105, Graphics.TOP | Graphics.LEFT);
		      drawClockDigits(graphics, 122, 119, this.slot1Hour, this.slot1Minute, (byte)0);
		      graphics.setClip(77, 138, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 112, Graphics.TOP | Graphics.LEFT);
			  drawClockDigits(graphics, 122, 139, this.slot2Hour, this.slot2Minute, (byte)0);
		    }
		    else if (slotCursor == 1) {
		      graphics.setClip(73, 116, 91, 17);
		      graphics.setColor(16756013);
			  graphics.fillRect(73, 116, 91, 17);
			  graphics.setClip(77, 98, 37, 13);
			  graphics.drawImage(this.optionLabels, 40, 98, Graphics.TOP | Graphics.LEFT);
			  drawClockDigits(graphics, 122, 99, this.slot0Hour, this.slot0Minute, (byte)0);
		      graphics.setClip(77, 118, 37, 13);
		      graphics.drawImage(this.optionLabels, 77, 105, Graphics.TOP | Graphics.LEFT);
			  drawClockDigits(graphics, 122, 119, this.slot1Hour, this.slot1Minute, (byte)1);
		      graphics.setClip(77, 138, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 112, Graphics.TOP | Graphics.LEFT);
		      drawClockDigits(graphics, 122, 139, this.slot2Hour, this.slot2Minute, (byte)0);
		    }
		    else {
		      graphics.setClip(73, 136, 91, 17);
		      graphics.setColor(16756013);
			  graphics.fillRect(73, 136, 91, 17);
		      graphics.setClip(77, 98, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 98, Graphics.TOP | Graphics.LEFT);
		      drawClockDigits(graphics, 122, 99, this.slot0Hour, this.slot0Minute, (byte)0);
		      graphics.setClip(77, 118, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 105, Graphics.TOP | Graphics.LEFT);
			  drawClockDigits(graphics, 122, 119, this.slot1Hour, this.slot1Minute, (byte)0);
		      graphics.setClip(77, 138, 37, 13);
		      graphics.drawImage(this.optionLabels, 77, 112, Graphics.TOP | Graphics.LEFT);
			  drawClockDigits(graphics, 122, 139, this.slot2Hour, this.slot2Minute, (byte)1);
		    }
		    // Soft key backgrounds are 50 by 30, placed 5 pixels in from the bottom corners. The
		    // left one is confirm and the right one is back.
		    graphics.setClip(5, this.screenHeight - 30 - 5, 50, 30);
		    graphics.drawImage(this.softKeyImage, 5, this.screenHeight - 30 - 5, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 50, 30);
		    graphics.drawImage(this.softKeyImage, this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, Graphics.TOP | Graphics.LEFT);
		    // The text is drawn on top of the soft key image, so it must come after drawImage.
		    drawOutlinedText(graphics, "确定", 10, this.screenHeight - 30 + 1, this.font, 12283392, 16777215);
			drawOutlinedText(graphics, "返回", this.screenWidth - 41 - 7, this.screenHeight - 30 + 1, this.font, 12283392, 16777215);
		  }
		  else if (this.menuCursor == 2) {
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(0);
			  graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(16751616);
	
			  graphics.fillRect(34, 54, 172, 24);
			  graphics.setClip(94, 58, 49, 14);
			  graphics.drawImage(this.menuTextImage, 94, 30, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
	
			  for (int k = 0; k <= 188; k++) {
			    if ((78 + k) % 2 == 0) {
			      graphics.setColor(15460331);
			      graphics.drawLine(32, 78 + k, 205, 78 + k);
			    }
			    else
			    {
			      graphics.setColor(14013909);
			      graphics.drawLine(32, 78 + k, 205, 78 + k);
			    }
			  }
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(12105912);
			  graphics.drawLine(32, 51, 199, 51);
			  graphics.setColor(4013373);
			  graphics.drawLine(33, 52, 198, 52);
			  graphics.setColor(15460331);
			  graphics.drawLine(34, 53, 197, 53);
			  graphics.setColor(11645361);
			  graphics.drawLine(34, 264, 206, 264);
			  graphics.setColor(4013373);
			  graphics.drawLine(33, 265, 207, 265);
			  graphics.setColor(12105912);
			  graphics.drawLine(32, 266, 208, 266);
			  graphics.setColor(12105912);
			  graphics.drawLine(31, 52, 31, 266);
			  graphics.setColor(4013373);
			  graphics.drawLine(32, 53, 32, 265);
			  graphics.setColor(12960453);
			  graphics.drawLine(33, 54, 33, 264);
			  graphics.setColor(12960453);
			  graphics.drawLine(208, 54, 208, 264);
			  graphics.setColor(4013373);
			  graphics.drawLine(207, 53, 207, 265);
			  graphics.setColor(12105912);
			  graphics.drawLine(206, 52, 206, 266);
			  graphics.setClip(31, 51, 12, 12);
			  graphics.drawImage(this.cornerImage, 31, 51, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(197, 51, 12, 12);
			  graphics.drawImage(this.cornerImage, 185, 51, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(31, 255, 12, 12);
			  graphics.drawImage(this.cornerImage, 31, 243, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(197, 255, 12, 12);
			  graphics.drawImage(this.cornerImage, 185, 243, Graphics.TOP | Graphics.LEFT);
			  // The stacked filled rectangles, each offset by one pixel, build a bevelled text
			  // well that the scrolled text sits in.
			  graphics.setClip(46, 85, 145, 3);
			  graphics.setColor(12698048);
			  graphics.fillRect(46, 85, 145, 3);
			  graphics.setClip(45, 87, 145, 161);
			  graphics.setColor(13882323);
			  graphics.fillRect(45, 87, 145, 161);
			  graphics.setClip(46, 88, 145, 163);
			  graphics.setColor(8882055);
	
			  graphics.fillRect(46, 88, 145, 163);
			  graphics.setClip(47, 89, 145, 161);
			  graphics.setColor(10921638);
			  graphics.fillRect(47, 89, 145, 161);
			  // The text is rebuilt on every paint. Only creditsTick carries the scroll position
			  // between frames.
			  text = new String();
			  text = ("    玩法介绍\n    经典flash解谜游戏《密室逃脱》手机版！游戏中，玩家控制七喜，通过调查场景、获得物品、使用物品、组合物品等步骤解谜，获得离开各个密室的方法。\n" +
				"示例游戏官方论坛将推出完整剧情攻略，敬请期待：\nhttp://play.studio.example\n    按键指南\n数字键2、4、6、8：控制七喜四向移动\n数字键5：调查场景\n右功能键：打开道具栏\n数字键0：打开道具栏后，选定道具进行组合\n示例游戏\n服务电话：\n0000-0000000\n00000000000\n服务邮箱：\nservice@studio.example");
			  // The text starts at x 51 and y 93, wraps within a width of 125, and starts from
			  // creditsTick. The last argument differs between the help page, which passes 6, and
			  // the contact page, which passes 7.
			  drawPagedText(graphics, this.text, 51, 82 + 11, 125, this.creditsTick, 6);
			  graphics.setClip(this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 50, 30);
			  graphics.drawImage(this.softKeyImage, this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, Graphics.TOP | Graphics.LEFT);
			  drawOutlinedText(graphics, "返回", this.screenWidth - 41 - 7, this.screenHeight - 30 + 1, this.font, 12283392, 16777215);
			}
		  else if (this.menuCursor == 3) {
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(0);
			  graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(16751616);
	
			  graphics.fillRect(65, 84, 107, 17);
			  graphics.setClip(94, 85, 49, 14);
			  graphics.drawImage(this.menuTextImage, 94, 43, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
	
			  // The stripes cover y 101 to 194. The parity test uses 49 + k, but the line is drawn
			  // at 101 + k. Because 52 is even, the parity is the same as that of the drawn y.
			  for (int k = 0; k <= 93; k++)
			    if ((49 + k) % 2 == 0)
			    {
			      graphics.setColor(15460331);
			      graphics.drawLine(63, 49 + k + 52, 172, 49 + k + 52);
			    }
			    else
			    {
			      graphics.setColor(14013909);
			      graphics.drawLine(63, 49 + k + 52, 172, 49 + k + 52);
			    }
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(12105912);
			  graphics.drawLine(63, 81, 174, 81);
			  graphics.setColor(4013373);
			  graphics.drawLine(64, 82, 173, 82);
			  graphics.setColor(15460331);
			  graphics.drawLine(65, 83, 172, 83);
			  graphics.setColor(11645361);
			  graphics.drawLine(65, 194, 172, 194);
			  graphics.setColor(4013373);
			  graphics.drawLine(64, 195, 173, 195);
			  graphics.setColor(12105912);
			  graphics.drawLine(63, 196, 174, 196);
			  graphics.setColor(12105912);
			  graphics.drawLine(62, 82, 62, 196);
			  graphics.setColor(4013373);
			  graphics.drawLine(63, 83, 63, 195);
			  graphics.setColor(12960453);
			  graphics.drawLine(64, 84, 64, 194);
			  graphics.setColor(12960453);
			  graphics.drawLine(174, 84, 174, 194);
			  graphics.setColor(4013373);
			  graphics.drawLine(173, 83, 173, 195);
			  graphics.setColor(12105912);
			  graphics.drawLine(172, 82, 172, 196);
			  graphics.setClip(62, 81, 12, 12);
			  graphics.drawImage(this.cornerImage, 62, 81, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(163, 81, 12, 12);
			  graphics.drawImage(this.cornerImage, 151, 81, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(62, 185, 12, 12);
			  graphics.drawImage(this.cornerImage, 62, 173, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(163, 185, 12, 12);
			  graphics.drawImage(this.cornerImage, 151, 173, Graphics.TOP | Graphics.LEFT);
			  graphics.setColor(12283392);
			  graphics.setClip(71, 108, 95, 78);
			  graphics.fillRect(71, 108, 95, 78);
			  graphics.setClip(79, 118, 77, 18);
			  graphics.drawImage(this.titleImage, 79, 118, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(93, 120, 49, 14);
			  graphics.drawImage(this.menuTextImage, 93, 36, Graphics.TOP | Graphics.LEFT);
	
			  // highlight whichever of the two choices is selected
			  if (this.soundChoice) {
			    graphics.setColor(16751872);
			    graphics.setClip(83, 155, 20, 16);
			    graphics.drawRect(83, 155, 19, 15);
			    graphics.setColor(9784576);
			    graphics.setClip(139, 155, 20, 16);
			    graphics.drawRect(139, 155, 19, 15);
			    graphics.setClip(87, 158, 12, 9);
			    // The icon clips are 12 by 9. A draw y of 149 against a clip top of 158 shows the
			    // row at offset 9, the selected look. For the second icon, a draw x of 131 against
			    // a clip at 143 shows the column at offset 12.
			    graphics.drawImage(this.yesNoIcons, 87, 149, Graphics.TOP | Graphics.LEFT);
			    graphics.setClip(143, 158, 12, 9);
			    graphics.drawImage(this.yesNoIcons, 131, 158, Graphics.TOP | Graphics.LEFT);
			  } else {
			    graphics.setColor(9784576);
			    graphics.setClip(83, 155, 20, 16);
			    graphics.drawRect(83, 155, 19, 15);
			    graphics.setColor(16751872);
			    graphics.setClip(139, 155, 20, 16);
			    graphics.drawRect(139, 155, 19, 15);
			    graphics.setClip(87, 158, 12, 9);
			    graphics.drawImage(this.yesNoIcons, 87, 158, Graphics.TOP | Graphics.LEFT);
			    graphics.setClip(143, 158, 12, 9);
			    graphics.drawImage(this.yesNoIcons, 131, 149, Graphics.TOP | Graphics.LEFT);
			  }
			  graphics.setClip(5, this.screenHeight - 30 - 5, 50, 30);
			  graphics.drawImage(this.softKeyImage, 5, this.screenHeight - 30 - 5, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 50, 30);
			  graphics.drawImage(this.softKeyImage, this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, Graphics.TOP | Graphics.LEFT);
			  drawOutlinedText(graphics, "确定", 10, this.screenHeight - 30 + 1, this.font, 12283392, 16777215);
			  drawOutlinedText(graphics, "返回", this.screenWidth - 41 - 7, this.screenHeight - 30 + 1, this.font, 12283392, 16777215);
			}
		  else if (this.menuCursor == 4) {
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(0);
			  graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(16751616);
	
			  graphics.fillRect(34, 54, 172, 24);
			  graphics.setClip(94, 58, 49, 14);
			  graphics.drawImage(this.menuTextImage, 94, 2, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
	
			  for (int k = 0; k <= 188; k++) {
			    if ((78 + k) % 2 == 0) {
			      graphics.setColor(15460331);
			      graphics.drawLine(32, 78 + k, 205, 78 + k);
			    }
			    else
			    {
			      graphics.setColor(14013909);
			      graphics.drawLine(32, 78 + k, 205, 78 + k);
			    }
			  }
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(12105912);
			  graphics.drawLine(32, 51, 199, 51);
			  graphics.setColor(4013373);
			  graphics.drawLine(33, 52, 198, 52);
			  graphics.setColor(15460331);
			  graphics.drawLine(34, 53, 197, 53);
			  graphics.setColor(11645361);
			  graphics.drawLine(34, 264, 206, 264);
			  graphics.setColor(4013373);
			  graphics.drawLine(33, 265, 207, 265);
			  graphics.setColor(12105912);
			  graphics.drawLine(32, 266, 208, 266);
			  graphics.setColor(12105912);
			  graphics.drawLine(31, 52, 31, 266);
			  graphics.setColor(4013373);
			  graphics.drawLine(32, 53, 32, 265);
			  graphics.setColor(12960453);
			  graphics.drawLine(33, 54, 33, 264);
			  graphics.setColor(12960453);
			  graphics.drawLine(208, 54, 208, 264);
			  graphics.setColor(4013373);
			  graphics.drawLine(207, 53, 207, 265);
			  graphics.setColor(12105912);
			  graphics.drawLine(206, 52, 206, 266);
			  graphics.setClip(31, 51, 12, 12);
			  graphics.drawImage(this.cornerImage, 31, 51, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(197, 51, 12, 12);
			  graphics.drawImage(this.cornerImage, 185, 51, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(31, 255, 12, 12);
			  graphics.drawImage(this.cornerImage, 31, 243, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(197, 255, 12, 12);
			  graphics.drawImage(this.cornerImage, 185, 243, Graphics.TOP | Graphics.LEFT);
			  graphics.setClip(46, 85, 145, 3);
			  graphics.setColor(12698048);
			  graphics.fillRect(46, 85, 145, 3);
			  graphics.setClip(45, 87, 145, 161);
			  graphics.setColor(13882323);
			  graphics.fillRect(45, 87, 145, 161);
			  graphics.setClip(46, 88, 145, 163);
			  graphics.setColor(8882055);
	
			  graphics.fillRect(46, 88, 145, 163);
			  graphics.setClip(47, 89, 145, 161);
			  graphics.setColor(10921638);
			  graphics.fillRect(47, 89, 145, 161);
			  text = new String();
			  text = ("示例游戏\n服务电话：\n0000-0000000\n00000000000\n服务邮箱：\nservice@studio.example");
			  drawPagedText(graphics, this.text, 51, 82 + 11, 125, this.creditsTick, 7);
			  graphics.setClip(this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 50, 30);
			  graphics.drawImage(this.softKeyImage, this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, Graphics.TOP | Graphics.LEFT);
			  drawOutlinedText(graphics, "返回", this.screenWidth - 41 - 7, this.screenHeight - 30 + 1, this.font, 12283392, 16777215);
			}
		  else
		  {
		  // Index 6 is shown only once a game has started. It repeats the options layout of
		  // sub-page 1 with the title row at offset 14. Any other index, or index 6 before a game
		  // has started, draws nothing on top of the previous frame.
		  if ((this.menuCursor == 6) && (this.canResume))
		  {
		    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		    graphics.setColor(0);
		    graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
		    graphics.setColor(16751616);
		    graphics.fillRect(44, 54, 152, 24);
		    graphics.setClip(94, 58, 49, 14);
		    graphics.drawImage(this.menuTextImage, 94, 44, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
	
		    for (int k = 0; k <= 128; k++) {
		      if ((78 + k) % 2 == 0) {
		        graphics.setColor(15460331);
		        graphics.drawLine(42, 78 + k, 195, 78 + k);
		      }
		      else
		      {
		        graphics.setColor(14013909);
		        graphics.drawLine(42, 78 + k, 195, 78 + k);
		      }
		    }
		    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		    graphics.setColor(12105912);
		    graphics.drawLine(42, 51, 189, 51);
		    graphics.setColor(4013373);
		    graphics.drawLine(43, 52, 188, 52);
		    graphics.setColor(15460331);
		    graphics.drawLine(44, 53, 187, 53);
		    graphics.setColor(11645361);
		    graphics.drawLine(44, 204, 196, 204);
		    graphics.setColor(4013373);
		    graphics.drawLine(43, 205, 197, 205);
		    graphics.setColor(12105912);
		    graphics.drawLine(42, 206, 198, 206);
		    graphics.setColor(12105912);
		    graphics.drawLine(41, 52, 41, 206);
		    graphics.setColor(4013373);
		    graphics.drawLine(42, 53, 42, 205);
		    graphics.setColor(12960453);
		    graphics.drawLine(43, 54, 43, 204);
		    graphics.setColor(12960453);
		    graphics.drawLine(198, 54, 198, 204);
		    graphics.setColor(4013373);
		    graphics.drawLine(197, 53, 197, 205);
		    graphics.setColor(12105912);
		    graphics.drawLine(196, 52, 196, 206);
		    graphics.setClip(41, 51, 12, 12);
		    graphics.drawImage(this.cornerImage, 41, 51, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(187, 51, 12, 12);
		    graphics.drawImage(this.cornerImage, 175, 51, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(41, 195, 12, 12);
		    graphics.drawImage(this.cornerImage, 41, 183, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(187, 195, 12, 12);
		    graphics.drawImage(this.cornerImage, 175, 183, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(61, 94, 115, 61);
		    graphics.setColor(12283392);
		    graphics.fillRect(61, 94, 115, 61);
		    graphics.setClip(63, 96, 111, 17);
		    graphics.setColor(10111745);
		    graphics.fillRect(63, 96, 111, 17);
		    graphics.setClip(63, 116, 111, 17);
		    graphics.setColor(10111745);
		    graphics.fillRect(63, 116, 111, 17);
		    graphics.setClip(63, 136, 111, 17);
		    graphics.setColor(10111745);
		    graphics.fillRect(63, 136, 111, 17);
	
		    if (this.slotCursor == 0)
		    {
		      graphics.setClip(73, 96, 91, 17);
		      graphics.setColor(16756013);
			  graphics.fillRect(73, 96, 91, 17);
		      graphics.setClip(77, 98, 37, 13);
		      graphics.drawImage(this.optionLabels, 77, 98, Graphics.TOP | Graphics.LEFT);
		      drawClockDigits(graphics, 122, 99, this.slot0Hour, this.slot0Minute, (byte)1);
			  graphics.setClip(77, 118, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 105, Graphics.TOP | Graphics.LEFT);
		      drawClockDigits(graphics, 122, 119, this.slot1Hour, this.slot1Minute, (byte)0);
		      graphics.setClip(77, 138, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 112, Graphics.TOP | Graphics.LEFT);
		      drawClockDigits(graphics, 122, 139, this.slot2Hour, this.slot2Minute, (byte)0);
		    }
		    else if (this.slotCursor == 1)
		    {
		      graphics.setClip(73, 116, 91, 17);
		      graphics.setColor(16756013);
			  graphics.fillRect(73, 116, 91, 17);
		      graphics.setClip(77, 98, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 98, Graphics.TOP | Graphics.LEFT);
		      drawClockDigits(graphics, 122, 99, this.slot0Hour, this.slot0Minute, (byte)0);
		      graphics.setClip(77, 118, 37, 13);
		      graphics.drawImage(this.optionLabels, 77, 105, Graphics.TOP | Graphics.LEFT);
		      drawClockDigits(graphics, 122, 119, this.slot1Hour, this.slot1Minute, (byte)1);
		      graphics.setClip(77, 138, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 112, Graphics.TOP | Graphics.LEFT);
		      drawClockDigits(graphics, 122, 139, this.slot2Hour, this.slot2Minute, (byte)0);
		    }
		    else {
		      graphics.setClip(73, 136, 91, 17);
			  graphics.setColor(16756013);
			  graphics.fillRect(73, 136, 91, 17);
			  graphics.setClip(77, 98, 37, 13);
			  graphics.drawImage(this.optionLabels, 40, 98, Graphics.TOP | Graphics.LEFT);
			  drawClockDigits(graphics, 122, 99, this.slot0Hour, this.slot0Minute, (byte)0);
			  graphics.setClip(77, 118, 37, 13);
			  graphics.drawImage(this.optionLabels, 40, 105, Graphics.TOP | Graphics.LEFT);
			  drawClockDigits(graphics, 122, 119, this.slot1Hour, this.slot1Minute, (byte)0);
			  graphics.setClip(77, 138, 37, 13);
			  graphics.drawImage(this.optionLabels, 77, 112, Graphics.TOP | Graphics.LEFT);
			  drawClockDigits(graphics, 122, 139, this.slot2Hour, this.slot2Minute, (byte)1);
		    }
		    graphics.setClip(5, this.screenHeight - 30 - 5, 50, 30);
			graphics.drawImage(this.softKeyImage, 5, this.screenHeight - 30 - 5, Graphics.TOP | Graphics.LEFT);
		    graphics.setClip(this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 50, 30);
		    graphics.drawImage(this.softKeyImage, this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, Graphics.TOP | Graphics.LEFT);
		    drawOutlinedText(graphics, "确定", 10, this.screenHeight - 30 + 1, this.font, 12283392, 16777215);
			drawOutlinedText(graphics, "返回", this.screenWidth - 41 - 7, this.screenHeight - 30 + 1, this.font, 12283392, 16777215);
		  }
		}
	   }
	}

	// Draws the sliding banner with the current room's name
	void drawBanner(Graphics g) {
		// Rebuilt every call, so title always matches the current stage even if stage changed
		// since the last frame.
		title = new String();

		if (stage == 1) {
			title = "通  道";
		} else if (stage == 2) {
			title = "走廊一";
		} else if (stage == 3) {
			title = "娱乐室";
		} else if (stage == 4) {
			title = "阅览室";
		} else if (stage == 5) {
			title = "音乐室";
		} else if (stage == 6) {
			title = "会议室";
		} else if (stage == 7) {
			title = "美术部";
		} else if (stage == 8) {
			title = "开发部";
		} else if (stage == 9) {
			title = "研测部";
		} else if (stage == 10) {
			title = "走廊二";
		} else if (stage == 11) {
			title = "茶水间";
		} else if (stage == 12) {
			title = "移植部";
		} else if (stage == 13) {
			title = "策划部";
		} else if (stage == 14) {
			title = "市场部";
		} else if (stage == 15) {
			title = "客服部";
		} else if (stage == 16) {
			title = "行政部";
		} else if (stage == 17) {
			title = "隐  藏";
		}

		// The banner is drawn only while bannerShown is set; once it has slid fully out, the flag is
		// cleared and later calls draw nothing.
		if (bannerShown) {

			g.setClip(11, 0, 64, 28);

			// While bannerTimer < 7 the banner slides in: from -53 in steps of 5 it passes -3 and stops
			// at 2, since the check is only "< 0".
			if (bannerTimer < 7) {
				if (bannerOffset < 0) {
					bannerOffset = bannerOffset + 5;
				}
			} else {
				// From 2, eleven steps of 5 bring it back to exactly -53, which ends the intro and
				// resets bannerTimer for the next room.
				if (bannerOffset > -53) {
					bannerOffset -= 5;
				} else {
					bannerTimer = 0;
					bannerShown = false;
				}
			}

			// Grey fill behind the title; every x below is shifted by bannerOffset, so the whole
			// banner moves as one piece.
			g.setClip(0 + bannerOffset + 12, 1, 56, 30);
			g.setColor(0xD9D8D9);
			g.fillRect(0 + bannerOffset + 12, 1, 56, 30);

			// The frame is pieced from buttonImage: each clip exposes one region of the image
			// (corners, edges) at the banner's position, so the image offsets and clip sizes must
			// change together.
			g.setClip(0 + bannerOffset + 11, 0, 15, 6);
			g.drawImage(buttonImage, 0 + bannerOffset + 11, 0, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 26, 0, 28, 6);
			g.drawImage(buttonImage, 0 + bannerOffset + 19, 0, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 44 + 10, 0, 20, 6);
			g.drawImage(buttonImage, 0 + bannerOffset + 44 - 19 + 10, 0, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 11, 6, 15, 7);
			g.drawImage(buttonImage, 0 + bannerOffset + 11, 0, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 11, 13, 15, 7);
			g.drawImage(buttonImage, 0 + bannerOffset + 11, 7, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 11, 20, 15, 8);
			g.drawImage(buttonImage, 0 + bannerOffset + 11, 14, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 44 + 10, 6, 20, 7);
			g.drawImage(buttonImage, 0 + bannerOffset + 44 - 19 + 10, 0, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 44 + 10, 13, 20, 7);
			g.drawImage(buttonImage, 0 + bannerOffset + 44 - 19 + 10, 7, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 44 + 10, 20, 20, 8);
			g.drawImage(buttonImage, 0 + bannerOffset + 44 - 19 + 10, 14, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 11, 28, 15, 6);
			g.drawImage(buttonImage, 0 + bannerOffset + 11, 11, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 26, 28, 28, 6);
			g.drawImage(buttonImage, 0 + bannerOffset + 19, 11, Graphics.TOP | Graphics.LEFT);

			g.setClip(0 + bannerOffset + 44 + 10, 28, 20, 6);
			g.drawImage(buttonImage, 0 + bannerOffset + 44 - 19 + 10, 11, Graphics.TOP | Graphics.LEFT);

			// The clip is reset to the full screen before text is drawn, or the title would be cut
			// by the last frame piece's clip.
			g.setClip(0, 0, screenWidth, screenHeight);

			g.setFont(font);
			int sx = 13;
			int sy = 14;
			g.drawString(title, sx + 1 + bannerOffset, sy + 1 - 6 - 2, Graphics.TOP | Graphics.LEFT);
			// Four black copies offset by one pixel in each direction give the white title an
			// outline; the white copy must be drawn last so it sits on top.
			g.setColor(0x000000);
			g.drawString(title, sx + 0 + bannerOffset, sy + 1 - 6 - 2, Graphics.TOP | Graphics.LEFT);
			g.drawString(title, sx + 1 + bannerOffset, sy + 2 - 6 - 2, Graphics.TOP | Graphics.LEFT);
			g.drawString(title, sx + 2 + bannerOffset, sy + 1 - 6 - 2, Graphics.TOP | Graphics.LEFT);
			g.drawString(title, sx + 1 + bannerOffset, sy + 0 - 6 - 2, Graphics.TOP | Graphics.LEFT);
			g.setColor(0xFFFFFF);
			g.drawString(title, sx + 1 + bannerOffset, sy + 1 - 6 - 2, Graphics.TOP | Graphics.LEFT);
		}
	}

	// Draws "HH:MM" from the digit strip; row selects the strip's row
	public void drawClockDigits(Graphics g, int tx, int ty, byte hour, byte minute, byte row) {
		byte hourTens = (byte) (hour / 10);
		byte hourOnes = (byte) (hour % 10);
		byte minuteTens = (byte) (minute / 10);
		byte minuteOnes = (byte) (minute % 10);
		// Each digit is drawn by clipping an 8x11 cell and shifting the strip left so the wanted
		// glyph lands in it.
		g.setClip(tx, ty, 8, 11);
		g.drawImage(menuNum, tx - 8 * hourTens, ty - row * 11, Graphics.TOP | Graphics.LEFT);
		g.setClip(tx + 8, ty, 8, 11);
		g.drawImage(menuNum, tx + 8 - 8 * hourOnes, ty - row * 11, Graphics.TOP | Graphics.LEFT);
		g.setClip(tx + 16, ty, 8, 11);
		g.drawImage(menuNum, tx + 16 - 8 * 10, ty - row * 11, Graphics.TOP | Graphics.LEFT);
		g.setClip(tx + 24, ty, 8, 11);
		g.drawImage(menuNum, tx + 24 - 8 * minuteTens, ty - row * 11, Graphics.TOP | Graphics.LEFT);
		g.setClip(tx + 32, ty, 8, 11);
		g.drawImage(menuNum, tx + 32 - 8 * minuteOnes, ty - row * 11, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Writes the whole game state into the given slot's row of saveData and persists it. The row must hold at
	 * least 337 bytes. Progress is loaded first so the other rows are current before this one is
	 * overwritten and all are saved together.
	 */
	public void writeSaveSlot(int slot) {
		loadProgress();
		Calendar timeShow = Calendar.getInstance(TimeZone.getDefault()); // 时间显示

		timeShow.setTime(new Date(System.currentTimeMillis()));

		// slotCursor picks which of the three slot timestamps is refreshed; slotUsed marks that slot
		// as used, and a slotCursor outside 0..2 throws on that index.
		if (slotCursor == 0) {
			slot0Hour = (byte) timeShow.get(Calendar.HOUR_OF_DAY);
			slot0Minute = (byte) timeShow.get(Calendar.MINUTE);
		} else if (slotCursor == 1) {
			slot1Hour = (byte) timeShow.get(Calendar.HOUR_OF_DAY);
			slot1Minute = (byte) timeShow.get(Calendar.MINUTE);
		} else if (slotCursor == 2) {
			slot2Hour = (byte) timeShow.get(Calendar.HOUR_OF_DAY);
			slot2Minute = (byte) timeShow.get(Calendar.MINUTE);
		}

		slotUsed[slotCursor] = true;

		// Map flags 1..157 go to bytes 0..156; eventFlags[0] is kept separately at byte 322, and
		// entries 158 and 159 are not saved.
		for (int i = 0, j = 1; i < 157; i++, j++) {
			if (eventFlags[j]) {
				saveData[slot][i] = 1;
			} else {
				saveData[slot][i] = 0;
			}
		}

		// cellFilled entries 0..38 fill bytes 157..195.
		for (int i = 157, j = 0; i < 196; i++, j++) {
			if (cellFilled[j]) {
				saveData[slot][i] = 1;
			} else {
				saveData[slot][i] = 0;
			}
		}

		// NPC flags 1..14 fill bytes 196..209; collectedItems[0] is stored at byte 321.
		for (int i = 196, j = 1; i < 210; i++, j++) {
			if (collectedItems[j]) {
				saveData[slot][i] = 1;
			} else {
				saveData[slot][i] = 0;
			}
		}

		// All three slot timestamps are written into every row, so whichever row is read back
		// carries the hour and minute of each slot.
		saveData[slot][210] = slot0Hour;
		saveData[slot][211] = slot0Minute;
		saveData[slot][212] = slot1Hour;
		saveData[slot][213] = slot1Minute;
		saveData[slot][214] = slot2Hour;
		saveData[slot][215] = slot2Minute;

		saveData[slot][216] = effectType;
		saveData[slot][217] = effectTimer;
		saveData[slot][218] = effectTimerB;
		saveData[slot][219] = atkSlot;
		saveData[slot][220] = defSlot;
		if (firstEntryPending) {
			saveData[slot][221] = 1;
		} else {
			saveData[slot][221] = 0;
		}
		if (canMove2) {
			saveData[slot][222] = 1;
		} else {
			saveData[slot][222] = 0;
		}
		if (paused) {
			saveData[slot][223] = 1;
		} else {
			saveData[slot][223] = 0;
		}
		if (roomDark) {
			saveData[slot][224] = 1;
		} else {
			saveData[slot][224] = 0;
		}
		if (fanOn) {
			saveData[slot][225] = 1;
		} else {
			saveData[slot][225] = 0;
		}
		if (fireDoorUnlocked) {
			saveData[slot][226] = 1;
		} else {
			saveData[slot][226] = 0;
		}
		if (toeStubbed) {
			saveData[slot][227] = 1;
		} else {
			saveData[slot][227] = 0;
		}
		if (stage2DoorUnlocked) {
			saveData[slot][228] = 1;
		} else {
			saveData[slot][228] = 0;
		}
		if (item7MessagePending) {
			saveData[slot][229] = 1;
		} else {
			saveData[slot][229] = 0;
		}
		if (item8MessagePending) {
			saveData[slot][230] = 1;
		} else {
			saveData[slot][230] = 0;
		}
		if (computerOn) {
			saveData[slot][231] = 1;
		} else {
			saveData[slot][231] = 0;
		}
		if (computerLoggedIn) {
			saveData[slot][232] = 1;
		} else {
			saveData[slot][232] = 0;
		}
		if (dialogDone) {
			saveData[slot][233] = 1;
		} else {
			saveData[slot][233] = 0;
		}
		if (cameraEquipped) {
			saveData[slot][234] = 1;
		} else {
			saveData[slot][234] = 0;
		}
		if (drinkReady) {
			saveData[slot][235] = 1;
		} else {
			saveData[slot][235] = 0;
		}
		if (boardCleaned) {
			saveData[slot][236] = 1;
		} else {
			saveData[slot][236] = 0;
		}
		if (hasBottle) {
			saveData[slot][237] = 1;
		} else {
			saveData[slot][237] = 0;
		}
		if (colaBottleUsed) {
			saveData[slot][238] = 1;
		} else {
			saveData[slot][238] = 0;
		}
		if (eraserUsed) {
			saveData[slot][239] = 1;
		} else {
			saveData[slot][239] = 0;
		}
		if (artDoorUnlocked) {
			saveData[slot][240] = 1;
		} else {
			saveData[slot][240] = 0;
		}
		if (allPartsAssembled) {
			saveData[slot][241] = 1;
		} else {
			saveData[slot][241] = 0;
		}
		if (assembled) {
			saveData[slot][242] = 1;
		} else {
			saveData[slot][242] = 0;
		}
		if (phoneHasBattery) {
			saveData[slot][243] = 1;
		} else {
			saveData[slot][243] = 0;
		}
		if (phoneUsed) {
			saveData[slot][244] = 1;
		} else {
			saveData[slot][244] = 0;
		}
		if (herculesPart1Placed) {
			saveData[slot][245] = 1;
		} else {
			saveData[slot][245] = 0;
		}
		if (herculesPart2Placed) {
			saveData[slot][246] = 1;
		} else {
			saveData[slot][246] = 0;
		}
		if (herculesPart3Placed) {
			saveData[slot][247] = 1;
		} else {
			saveData[slot][247] = 0;
		}
		if (herculesPart4Placed) {
			saveData[slot][248] = 1;
		} else {
			saveData[slot][248] = 0;
		}
		if (herculesPart5Placed) {
			saveData[slot][249] = 1;
		} else {
			saveData[slot][249] = 0;
		}
		if (herculesPart6Placed) {
			saveData[slot][250] = 1;
		} else {
			saveData[slot][250] = 0;
		}
		if (bagFound) {
			saveData[slot][251] = 1;
		} else {
			saveData[slot][251] = 0;
		}
		if (corridorDoorUnlocked) {
			saveData[slot][252] = 1;
		} else {
			saveData[slot][252] = 0;
		}
		if (nickyNoteRead) {
			saveData[slot][253] = 1;
		} else {
			saveData[slot][253] = 0;
		}
		if (rabbitNoteRead) {
			saveData[slot][254] = 1;
		} else {
			saveData[slot][254] = 0;
		}
		if (tankNoteRead) {
			saveData[slot][255] = 1;
		} else {
			saveData[slot][255] = 0;
		}
		if (letterSent) {
			saveData[slot][256] = 1;
		} else {
			saveData[slot][256] = 0;
		}
		if (mirrorGiven) {
			saveData[slot][257] = 1;
		} else {
			saveData[slot][257] = 0;
		}
		if (effectOn) {
			saveData[slot][258] = 1;
		} else {
			saveData[slot][258] = 0;
		}
		if (projectorPowered) {
			saveData[slot][259] = 1;
		} else {
			saveData[slot][259] = 0;
		}
		if (birthdayHint) {
			saveData[slot][260] = 1;
		} else {
			saveData[slot][260] = 0;
		}
		if (cakeBought) {
			saveData[slot][261] = 1;
		} else {
			saveData[slot][261] = 0;
		}
		if (bigJump) {
			saveData[slot][262] = 1;
		} else {
			saveData[slot][262] = 0;
		}
		if (crackFound) {
			saveData[slot][263] = 1;
		} else {
			saveData[slot][263] = 0;
		}
		if (refreshed) {
			saveData[slot][264] = 1;
		} else {
			saveData[slot][264] = 0;
		}
		if (noodlesCooked) {
			saveData[slot][265] = 1;
		} else {
			saveData[slot][265] = 0;
		}
		if (hasEaten) {
			saveData[slot][266] = 1;
		} else {
			saveData[slot][266] = 0;
		}
		if (autoDoorOpened) {
			saveData[slot][267] = 1;
		} else {
			saveData[slot][267] = 0;
		}
		if (mainLockOpened) {
			saveData[slot][268] = 1;
		} else {
			saveData[slot][268] = 0;
		}
		if (airborne) {
			saveData[slot][269] = 1;
		} else {
			saveData[slot][269] = 0;
		}
		if (notebookMarked) {
			saveData[slot][270] = 1;
		} else {
			saveData[slot][270] = 0;
		}
		if (phoneUsedOnNotes) {
			saveData[slot][271] = 1;
		} else {
			saveData[slot][271] = 0;
		}
		if (softwarePassword) {
			saveData[slot][272] = 1;
		} else {
			saveData[slot][272] = 0;
		}
		if (doorSoftwareUnlocked) {
			saveData[slot][273] = 1;
		} else {
			saveData[slot][273] = 0;
		}
		if (hourPassed) {
			saveData[slot][274] = 1;
		} else {
			saveData[slot][274] = 0;
		}
		if (firstCallDone) {
			saveData[slot][275] = 1;
		} else {
			saveData[slot][275] = 0;
		}
		if (cardLocationKnown) {
			saveData[slot][276] = 1;
		} else {
			saveData[slot][276] = 0;
		}
		if (doorCardUsed) {
			saveData[slot][277] = 1;
		} else {
			saveData[slot][277] = 0;
		}
		if (secretDoorUnlocked) {
			saveData[slot][278] = 1;
		} else {
			saveData[slot][278] = 0;
		}
		if (basementAccess) {
			saveData[slot][279] = 1;
		} else {
			saveData[slot][279] = 0;
		}
		if (bannerShown) {
			saveData[slot][280] = 1;
		} else {
			saveData[slot][280] = 0;
		}
		// These ints are narrowed to one byte, so each must stay within -128..127 to survive a
		// reload; bannerOffset (-53..2) fits.
		saveData[slot][281] = (byte) stage;
		saveData[slot][282] = (byte) savedStage;
		saveData[slot][283] = (byte) savedFacing;
		saveData[slot][284] = (byte) walkFrame;
		saveData[slot][285] = (byte) cell;
		saveData[slot][286] = (byte) currentPage;
		saveData[slot][287] = (byte) boxCursorFrame;
		saveData[slot][288] = (byte) highestCell;
		saveData[slot][289] = (byte) itemTextIndex;
		saveData[slot][290] = (byte) bannerOffset;
		saveData[slot][291] = (byte) bumpCount;
		saveData[slot][292] = (byte) herculesPartsPlaced;

		// savedX and savedY are kept as 16-bit big-endian pairs; e.g. savedX = 300 is stored as 1, 44. Values
		// outside 16 bits lose their high bits.
		saveData[slot][293] = (byte) (savedX >> 8);
		saveData[slot][294] = (byte) (savedX);
		saveData[slot][295] = (byte) (savedY >> 8);
		saveData[slot][296] = (byte) (savedY);

		// elapsedTime is recomputed here from lastTime - elapsedMillis, so it reflects the moment of saving.
		elapsedTime = lastTime - elapsedMillis;

		// elapsedTime and lastTime are each stored as 8 bytes, most significant first; a reader must
		// rebuild them in the same order.
		saveData[slot][297] = (byte) (elapsedTime >> 56);
		saveData[slot][298] = (byte) (elapsedTime >> 48);
		saveData[slot][299] = (byte) (elapsedTime >> 40);
		saveData[slot][300] = (byte) (elapsedTime >> 32);
		saveData[slot][301] = (byte) (elapsedTime >> 24);
		saveData[slot][302] = (byte) (elapsedTime >> 16);
		saveData[slot][303] = (byte) (elapsedTime >> 8);
		saveData[slot][304] = (byte) (elapsedTime >> 0);

		saveData[slot][305] = (byte) (lastTime >> 56);
		saveData[slot][306] = (byte) (lastTime >> 48);
		saveData[slot][307] = (byte) (lastTime >> 40);
		saveData[slot][308] = (byte) (lastTime >> 32);
		saveData[slot][309] = (byte) (lastTime >> 24);
		saveData[slot][310] = (byte) (lastTime >> 16);
		saveData[slot][311] = (byte) (lastTime >> 8);
		saveData[slot][312] = (byte) (lastTime >> 0);

		// When notebookMarked is set, monthCode must have at least four characters; each is stored as its
		// offset from '0', so "0312" becomes 0, 3, 1, 2. Otherwise the bytes are zeroed.
		if (notebookMarked) {
			saveData[slot][313] = (byte) (monthCode.getBytes()[0] - '0');
			saveData[slot][314] = (byte) (monthCode.getBytes()[1] - '0');
			saveData[slot][315] = (byte) (monthCode.getBytes()[2] - '0');
			saveData[slot][316] = (byte) (monthCode.getBytes()[3] - '0');
			saveData[slot][327] = hintMonth;
			saveData[slot][328] = hintDay;
		} else {
			saveData[slot][313] = 0;
			saveData[slot][314] = 0;
			saveData[slot][315] = 0;
			saveData[slot][316] = 0;
			saveData[slot][327] = 0;
			saveData[slot][328] = 0;
		}
		if (slotUsed[0]) {
			saveData[slot][317] = 1;
		} else {
			saveData[slot][317] = 0;
		}
		if (slotUsed[1]) {
			saveData[slot][318] = 1;
		} else {
			saveData[slot][318] = 0;
		}
		if (slotUsed[2]) {
			saveData[slot][319] = 1;
		} else {
			saveData[slot][319] = 0;
		}
		if (awaitingStart) {
			saveData[slot][320] = 1;
		} else {
			saveData[slot][320] = 0;
		}
		if (collectedItems[0]) {
			saveData[slot][321] = 1;
		} else {
			saveData[slot][321] = 0;
		}
		if (eventFlags[0]) {
			saveData[slot][322] = 1;
		} else {
			saveData[slot][322] = 0;
		}
		if (herculesReplyPending) {
			saveData[slot][323] = 1;
		} else {
			saveData[slot][323] = 0;
		}
		if (smsReplyPending) {
			saveData[slot][324] = 1;
		} else {
			saveData[slot][324] = 0;
		}
		if (inventoryHintShown) {
			saveData[slot][325] = 1;
		} else {
			saveData[slot][325] = 0;
		}
		if (gumChopsticksAvailable) {
			saveData[slot][326] = 1;
		} else {
			saveData[slot][326] = 0;
		}
		if (gumAvailable) {
			saveData[slot][327] = 1;
		} else {
			saveData[slot][327] = 0;
		}
		if (cardsAvailable) {
			saveData[slot][328] = 1;
		} else {
			saveData[slot][328] = 0;
		}
		if (fireDoorKeyAvailable) {
			saveData[slot][329] = 1;
		} else {
			saveData[slot][329] = 0;
		}
		if (artDeptKeyAvailable) {
			saveData[slot][330] = 1;
		} else {
			saveData[slot][330] = 0;
		}
		if (artDoorKeyAvailable) {
			saveData[slot][331] = 1;
		} else {
			saveData[slot][331] = 0;
		}
		if (mainDoorKeyAvailable) {
			saveData[slot][332] = 1;
		} else {
			saveData[slot][332] = 0;
		}
		if (active2) {
			saveData[slot][333] = 1;
		} else {
			saveData[slot][333] = 0;
		}
		if (businessCardAvailable) {
			saveData[slot][334] = 1;
		} else {
			saveData[slot][334] = 0;
		}
		if (audioReady) {
			saveData[slot][335] = 1;
		} else {
			saveData[slot][335] = 0;
		}
		if (vibrationOn) {
			saveData[slot][336] = 1;
		} else {
			saveData[slot][336] = 0;
		}
		// Persists the updated rows; it runs only after every byte of the slot's row has been written.
		saveProgress();
	}


	/**
	 * Packs all three save slots into one RMS record of 3 * 337 = 1011 bytes, slot 0 first. Each
	 * slot is written as maxRecordSize / maxNumberOfRecords = 337 bytes. saveData must already
	 * hold three rows of at least 337 bytes, so loadProgress has to run before this.
	 */
	public void saveProgress() {
		RecordStore recordStore=null;

		final String recordStoreName="rssave";
		final int maxRecordSize=337*3;
		final int maxNumberOfRecords=3;
		try {
			ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
			DataOutputStream outputStream=new DataOutputStream(byteArrayOutputStream);

			try {
				for (int i = 0; i < (maxNumberOfRecords); i++) {
					for(int j=0;j<(maxRecordSize/maxNumberOfRecords);j++){
						outputStream.writeByte(saveData[i][j]);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			final byte record[]=byteArrayOutputStream.toByteArray();

			// The store is created if it is absent. Only one record is kept: an existing first
			// record is replaced, and a new one is added only when the store is empty.
			recordStore = RecordStore.openRecordStore(recordStoreName, true);
			RecordEnumeration en=recordStore.enumerateRecords(null, null, true);
			en.reset();
			// overwrite the first record if there is one, otherwise create it
			if (en.hasNextElement()) {
				int id=en.nextRecordId();
				recordStore.setRecord(id, record, 0, record.length);
			} else {
				recordStore.addRecord(record, 0, record.length);
			}
			en.destroy();
			recordStore.closeRecordStore();
		} catch(RecordStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds saveData as three zero-filled 337-byte slots, then fills them from the "rssave"
	 * store. With no store or no record, every slot stays all zeros.
	 */
	void loadProgress() {
		saveData=new byte[3][337];
		for (int i = 0; i < 3; i++) {
			for(int j=0;j<20;j++){
				saveData[i][j]=0;
			}
		}
		RecordStore recordStore=null;

		final String recordStoreName="rssave";
		final int maxRecordSize=337*3;
		final int maxNumberOfRecords=3;
		try {


			recordStore=RecordStore.openRecordStore(recordStoreName, true);
			RecordEnumeration en=recordStore.enumerateRecords(null, null, true);
			en.reset();

			// Every record is read into the same array, so when there are several records the last
			// one enumerated decides the contents.
			while(en.hasNextElement()) {
			int id=en.nextRecordId();

			final byte recordStoreData[] = recordStore.getRecord(id);

			ByteArrayInputStream inputStream = new ByteArrayInputStream(recordStoreData);
			DataInputStream dataInputStream=new DataInputStream(inputStream);
			// A record shorter than 1011 bytes ends the read at EOFException. Bytes past that
			// point keep whatever the previous record or the zero fill left there.
			try {
				for (int i = 0; i < (maxNumberOfRecords); i++) {
					for(int j=0;j<(maxRecordSize/maxNumberOfRecords);j++){
						saveData[i][j]=dataInputStream.readByte();
					}
				}


			} catch (EOFException e) {
				e.printStackTrace();
			}


			}
			en.destroy();
			/* a recordStore should always be closed, once operation is finished.*/
			recordStore.closeRecordStore();
		} catch (javax.microedition.rms.RecordStoreException rse) {
			// RMS operation failed
			rse.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		}


		// These six bytes are shared by all slots. Each is read from one fixed slot: 210-211 from
		// slot 0, 212-213 from slot 1, 214-215 from slot 2. loadSaveSlot reads them the same way,
		// whichever slot it loads.
		slot0Hour=saveData[0][210];
		slot0Minute=saveData[0][211];
		slot1Hour=saveData[1][212];
		slot1Minute=saveData[1][213];
		slot2Hour=saveData[2][214];
		slot2Minute=saveData[2][215];

			// Choice flags 317-319 are also read one per slot here. loadSaveSlot later overwrites
			// them from the slot it loads.
			if(saveData[0][317]==1){
				slotUsed[0]=true;
			}else{
				slotUsed[0]=false;
			}
			if(saveData[1][318]==1){
				slotUsed[1]=true;
			}else{
				slotUsed[1]=false;
			}
			if(saveData[2][319]==1){
				slotUsed[2]=true;
			}else{
				slotUsed[2]=false;
			}

	}

	//////////////////////
	//loadSaveSlot

	///////////////////////
	public void loadSaveSlot(int slot) {
		int j=1;
		for (int i = 0; i <157; i++) {
			if(saveData[slot][i]==1){
				eventFlags[j]=true;
			}else{
				eventFlags[j]=false;
			}
			j++;
		}
		j=0;
		for (int i = 157; i <196; i++) {
			if(saveData[slot][i]==1){
				cellFilled[j]=true;
			}else{
				cellFilled[j]=false;
			}
			j++;
		}
		j=1;
		for (int i = 196; i <210; i++) {
			if(saveData[slot][i]==1){
				collectedItems[j]=true;
			}else{
				collectedItems[j]=false;
			}
			j++;
		}

		slot0Hour=saveData[0][210];
		slot0Minute=saveData[0][211];
		slot1Hour=saveData[1][212];
		slot1Minute=saveData[1][213];
		slot2Hour=saveData[2][214];
		slot2Minute=saveData[2][215];
		effectType = saveData[slot][216];
		effectTimer = saveData[slot][217];
		effectTimerB = saveData[slot][218];
		atkSlot = saveData[slot][219];
		defSlot = saveData[slot][220];
		if(saveData[slot][221]==1){
			firstEntryPending=true;
		}else{
			firstEntryPending=false;
		}
		if(saveData[slot][222]==1){
			canMove2=true;
		}else{
			canMove2=false;
		}
		if(saveData[slot][223]==1){
			paused=true;
		}else{
			paused=false;
		}
		if(saveData[slot][224]==1){
			roomDark=true;
		}else{
			roomDark=false;
		}
		if(saveData[slot][225]==1){
			fanOn=true;
		}else{
			fanOn=false;
		}
		if(saveData[slot][226]==1){
			fireDoorUnlocked=true;
		}else{
			fireDoorUnlocked=false;
		}
		if(saveData[slot][227]==1){
			toeStubbed=true;
		}else{
			toeStubbed=false;
		}
		if(saveData[slot][228]==1){
			stage2DoorUnlocked=true;
		}else{
			stage2DoorUnlocked=false;
		}
		if(saveData[slot][229]==1){
			item7MessagePending=true;
		}else{
			item7MessagePending=false;
		}
		if(saveData[slot][230]==1){
			item8MessagePending=true;
		}else{
			item8MessagePending=false;
		}
		if(saveData[slot][231]==1){
			computerOn=true;
		}else{
			computerOn=false;
		}
		if(saveData[slot][232]==1){
			computerLoggedIn=true;
		}else{
			computerLoggedIn=false;
		}
		if(saveData[slot][233]==1){
			dialogDone=true;
		}else{
			dialogDone=false;
		}
		if(saveData[slot][234]==1){
			cameraEquipped=true;
		}else{
			cameraEquipped=false;
		}
		if(saveData[slot][235]==1){
			drinkReady=true;
		}else{
			drinkReady=false;
		}
		if(saveData[slot][236]==1){
			boardCleaned=true;
		}else{
			boardCleaned=false;
		}
		if(saveData[slot][237]==1){
			hasBottle=true;
		}else{
			hasBottle=false;
		}
		if(saveData[slot][238]==1){
			colaBottleUsed=true;
		}else{
			colaBottleUsed=false;
		}
		if(saveData[slot][239]==1){
			eraserUsed=true;
		}else{
			eraserUsed=false;
		}
		if(saveData[slot][240]==1){
			artDoorUnlocked=true;
		}else{
			artDoorUnlocked=false;
		}
		if(saveData[slot][241]==1){
			allPartsAssembled=true;
		}else{
			allPartsAssembled=false;
		}
		if(saveData[slot][242]==1){
			assembled=true;
		}else{
			assembled=false;
		}
		if(saveData[slot][243]==1){
			phoneHasBattery=true;
		}else{
			phoneHasBattery=false;
		}
		if(saveData[slot][244]==1){
			phoneUsed=true;
		}else{
			phoneUsed=false;
		}
		if(saveData[slot][245]==1){
			herculesPart1Placed=true;
		}else{
			herculesPart1Placed=false;
		}
		if(saveData[slot][246]==1){
			herculesPart2Placed=true;
		}else{
			herculesPart2Placed=false;
		}
		if(saveData[slot][247]==1){
			herculesPart3Placed=true;
		}else{
			herculesPart3Placed=false;
		}
		if(saveData[slot][248]==1){
			herculesPart4Placed=true;
		}else{
			herculesPart4Placed=false;
		}
		if(saveData[slot][249]==1){
			herculesPart5Placed=true;
		}else{
			herculesPart5Placed=false;
		}
		if(saveData[slot][250]==1){
			herculesPart6Placed=true;
		}else{
			herculesPart6Placed=false;
		}
		if(saveData[slot][251]==1){
			bagFound=true;
		}else{
			bagFound=false;
		}
		if(saveData[slot][252]==1){
			corridorDoorUnlocked=true;
		}else{
			corridorDoorUnlocked=false;
		}
		if(saveData[slot][253]==1){
			nickyNoteRead=true;
		}else{
			nickyNoteRead=false;
		}
		if(saveData[slot][254]==1){
			rabbitNoteRead=true;
		}else{
			rabbitNoteRead=false;
		}
		if(saveData[slot][255]==1){
			tankNoteRead=true;
		}else{
			tankNoteRead=false;
		}
		if(saveData[slot][256]==1){
			letterSent=true;
		}else{
			letterSent=false;
		}
		if(saveData[slot][257]==1){
			mirrorGiven=true;
		}else{
			mirrorGiven=false;
		}
		if(saveData[slot][258]==1){
			effectOn=true;
		}else{
			effectOn=false;
		}
		if(saveData[slot][259]==1){
			projectorPowered=true;
		}else{
			projectorPowered=false;
		}
		if(saveData[slot][260]==1){
			birthdayHint=true;
		}else{
			birthdayHint=false;
		}
		if(saveData[slot][261]==1){
			cakeBought=true;
		}else{
			cakeBought=false;
		}
		if(saveData[slot][262]==1){
			bigJump=true;
		}else{
			bigJump=false;
		}
		if(saveData[slot][263]==1){
			crackFound=true;
		}else{
			crackFound=false;
		}
		if(saveData[slot][264]==1){
			refreshed=true;
		}else{
			refreshed=false;
		}
		if(saveData[slot][265]==1){
			noodlesCooked=true;
		}else{
			noodlesCooked=false;
		}
		if(saveData[slot][266]==1){
			hasEaten=true;
		}else{
			hasEaten=false;
		}
		if(saveData[slot][267]==1){
			autoDoorOpened=true;
		}else{
			autoDoorOpened=false;
		}
		if(saveData[slot][268]==1){
			mainLockOpened=true;
		}else{
			mainLockOpened=false;
		}
		if(saveData[slot][269]==1){
			airborne=true;
		}else{
			airborne=false;
		}
		if(saveData[slot][270]==1){
			notebookMarked=true;
		}else{
			notebookMarked=false;
		}
		if(saveData[slot][271]==1){
			phoneUsedOnNotes=true;
		}else{
			phoneUsedOnNotes=false;
		}
		if(saveData[slot][272]==1){
			softwarePassword=true;
		}else{
			softwarePassword=false;
		}
		if(saveData[slot][273]==1){
			doorSoftwareUnlocked=true;
		}else{
			doorSoftwareUnlocked=false;
		}
		if(saveData[slot][274]==1){
			hourPassed=true;
		}else{
			hourPassed=false;
		}
		if(saveData[slot][275]==1){
			firstCallDone=true;
		}else{
			firstCallDone=false;
		}
		if(saveData[slot][276]==1){
			cardLocationKnown=true;
		}else{
			cardLocationKnown=false;
		}
		if(saveData[slot][277]==1){
			doorCardUsed=true;
		}else{
			doorCardUsed=false;
		}
		if(saveData[slot][278]==1){
			secretDoorUnlocked=true;
		}else{
			secretDoorUnlocked=false;
		}
		if(saveData[slot][279]==1){
			basementAccess=true;
		}else{
			basementAccess=false;
		}
		if(saveData[slot][280]==1){
			bannerShown=true;
		}else{
			bannerShown=false;
		}

		// These counters are single signed bytes, so stored values 128-255 come back as -128..-1.
		stage=saveData[slot][281];
		savedStage=saveData[slot][282];
		savedFacing=saveData[slot][283];
		walkFrame=saveData[slot][284];
		cell=saveData[slot][285];
		currentPage=saveData[slot][286];
		boxCursorFrame=saveData[slot][287];
		highestCell=saveData[slot][288];
		itemTextIndex=saveData[slot][289];
		bannerOffset=saveData[slot][290];
		bumpCount=saveData[slot][291];
		herculesPartsPlaced=saveData[slot][292];
		// Each position takes two bytes, high byte first, e.g. 293-294 for savedX.
		savedX=toUnsignedShort(saveData[slot][293],saveData[slot][294]);
		savedY=toUnsignedShort(saveData[slot][295],saveData[slot][296]);

		// Bytes 297-304 form a big-endian long. elapsedMillis is the current time minus that
		// value, and lastTime restarts the clock from now.
		elapsedTime=readLong(saveData[slot], 297);
		elapsedMillis        = System.currentTimeMillis() - elapsedTime;
		lastTime= System.currentTimeMillis();
		monthCode = new String();
		// Joins the decimal text of four signed bytes. For example, 1, 2, 0, 3 give "1203", and a
		// byte of -1 adds "-1", so the result has no fixed length.
		monthCode= ""+saveData[slot][313]+saveData[slot][314]+saveData[slot][315]+saveData[slot][316]+"";

		// Bytes 327 and 328 are kept both as raw bytes here and as the flags gumAvailable and
		// cardsAvailable below.
		hintMonth=saveData[slot][327];
		hintDay=saveData[slot][328];

		if(saveData[slot][317]==1){
			slotUsed[0]=true;
		}else{
			slotUsed[0]=false;
		}
		if(saveData[slot][318]==1){
			slotUsed[1]=true;
		}else{
			slotUsed[1]=false;
		}
		if(saveData[slot][319]==1){
			slotUsed[2]=true;
		}else{
			slotUsed[2]=false;
		}

		if(saveData[slot][320]==1){
			awaitingStart=true;
		}else{
			awaitingStart=false;
		}

		// Index 0 of collectedItems and eventFlags comes from 321 and 322, because the range
		// loops above start at index 1.
		if(saveData[slot][321]==1){
			collectedItems[0]=true;
		}else{
			collectedItems[0]=false;
		}
		if(saveData[slot][322]==1){
			eventFlags[0]=true;
		}else{
			eventFlags[0]=false;
		}
		if(saveData[slot][323]==1){
			herculesReplyPending=true;
		}else{
			herculesReplyPending=false;
		}
		if(saveData[slot][324]==1){
			smsReplyPending=true;
		}else{
			smsReplyPending=false;
		}
		if(saveData[slot][325]==1){
			inventoryHintShown=true;
		}else{
			inventoryHintShown=false;
		}
		if(saveData[slot][326]==1){
			gumChopsticksAvailable=true;
		}else{
			gumChopsticksAvailable=false;
		}
		if(saveData[slot][327]==1){
			gumAvailable=true;
		}else{
			gumAvailable=false;
		}
		if(saveData[slot][328]==1){
			cardsAvailable=true;
		}else{
			cardsAvailable=false;
		}
		if(saveData[slot][329]==1){
			fireDoorKeyAvailable=true;
		}else{
			fireDoorKeyAvailable=false;
		}
		if(saveData[slot][330]==1){
			artDeptKeyAvailable=true;
		}else{
			artDeptKeyAvailable=false;
		}
		if(saveData[slot][331]==1){
			artDoorKeyAvailable=true;
		}else{
			artDoorKeyAvailable=false;
		}
		if(saveData[slot][332]==1){
			mainDoorKeyAvailable=true;
		}else{
			mainDoorKeyAvailable=false;
		}
		if(saveData[slot][333]==1){
			active2=true;
		}else{
			active2=false;
		}
		if(saveData[slot][334]==1){
			businessCardAvailable=true;
		}else{
			businessCardAvailable=false;
		}
		if(saveData[slot][335]==1){
			audioReady=true;
		}else{
			audioReady=false;
		}
		if(saveData[slot][336]==1){
			vibrationOn=true;
		}else{
			vibrationOn=false;
		}
		// Marks the state as resumed and moves the live position to the saved one. It also clears
		// any pending menu input, so a keypress made before the load is not applied.
		firstEntered=true;
		skipTimerReset=true;
		posX = savedX;
		posY = savedY;


		firstPickShown=false;

		secondPickShown=false;
		combinedShown=false;
		pickCount=0;

		nextStage=savedStage;


	}

	/**
	 * Joins a high byte and a low byte. The low byte is made unsigned by adding 256 when it is
	 * negative. Example: b = 1, bb = -12 (0xF4) gives 256 - 12 + 256 = 500. The high byte stays
	 * signed, so b = -1 gives a negative result.
	 */
	int toUnsignedShort(byte b, byte bb) {
		int signedShort = 0;
		int unsignedShort = 0;
		byte b1 = b;
		byte b2 = bb;


		if (bb<0) {
			unsignedShort = (b1<<8)+b2+256;
		}
		else {
			unsignedShort = (b1<<8)+(b2<<0);
		}
		return unsignedShort;
	}


	/**
	 * Reads 8 bytes starting at offset, most significant byte first. Bytes 2-8 are lifted to
	 * 0..255 before shifting. The first byte stays signed, so its sign becomes the sign of the
	 * result. Example: 0,0,0,0,0,0,1,0 gives 256. The array needs at least offset + 8 bytes.
	 */
	long readLong(byte[] b, int offset)
	{
		long i1=0;
		long i2=0;
		long i3=0;
		long i4=0;
		long i5=0;
		long i6=0;
		long i7=0;
		long i8=0;

		i1=b[offset];
		i2=b[offset+1]; if(i2<0) i2=256+i2;
		i3=b[offset+2]; if(i3<0) i3=256+i3;
		i4=b[offset+3]; if(i4<0) i4=256+i4;

		i5=b[offset+4]; if(i5<0) i5=256+i5;
		i6=b[offset+5]; if(i6<0) i6=256+i6;
		i7=b[offset+6]; if(i7<0) i7=256+i7;
		i8=b[offset+7]; if(i8<0) i8=256+i8;

		i1=i1<<56;
		i2=i2<<48;
		i3=i3<<40;
		i4=i4<<32;

		i5=i5<<24;
		i6=i6<<16;
		i7=i7<<8;
		i8=i8<<0;

		return (i1+i2+i3+i4+i5+i6+i7+i8);
	}

	/**
	 * Does nothing unless actionPressed is 1. transitionPhase starts at transitionStart, which is 3 unless
	 * it is changed elsewhere.
	 */
	public void restartGame() {
		if (actionPressed==1) {
			resetState();
			nextStage=0;
			transitionPhase=transitionStart;
			screenMode=1;
			gameStatus=0;
			storyScreenShown=false;

		}
	}

	/**
	 * Only draws while storyScreenShown is true; otherwise the canvas is left as it was. The frame
	 * coordinates are fixed pixels and do not scale with screenWidth or screenHeight.
	 */
	public void drawIntroScreen(Graphics graphics) { // 尾声画面
		if (storyScreenShown) {
			graphics.setClip(0, 0, screenWidth, screenHeight);
			graphics.setColor(0x000000);// 背景色
			graphics.fillRect(0, 0, screenWidth, screenHeight);
			graphics.setColor(0xFF9C00); // 边框
			graphics.fillRect(29, 54, 182, 24);
			int textX = 84;int textY = 55;
			graphics.setColor(0xBB6E00); //字体颜色
			graphics.setFont(font);
			// Four copies offset around textX + 1, textY + 1 give the outline, and the white copy
			// at the centre is drawn last.
			graphics.drawString("尾    声", textX + 0, textY + 1, Graphics.LEFT
					| Graphics.TOP);
			graphics.drawString("尾    声", textX + 1, textY + 2, Graphics.LEFT
					| Graphics.TOP);
			graphics.drawString("尾    声", textX + 2, textY + 1, Graphics.LEFT
					| Graphics.TOP);
			graphics.drawString("尾    声", textX + 1, textY + 0, Graphics.LEFT
					| Graphics.TOP);
			graphics.setColor(0xFFFFFF); 
			graphics.drawString("尾    声", textX + 1, textY + 1, Graphics.LEFT
					| Graphics.TOP);
			int uu;
			graphics.setClip(0, 0, screenWidth, screenHeight);
			// Alternates two grey shades by the parity of the screen row, for rows 78 through 266.
			for (uu = 0; uu <= 188; uu++)//条纹背景
			{
				if ((78 + uu) % 2 == 0) {
					graphics.setColor(0xEBE7EB);
					graphics.drawLine(27, 78 + uu, 210, 78 + uu);
				} else {
					graphics.setColor(0xD5D5D5);
					graphics.drawLine(27, 78 + uu, 210, 78 + uu);
				}
			}
			graphics.setClip(0, 0, screenWidth, screenHeight);
			graphics.setColor(0xB8B8B8); // 边框
			graphics.drawLine(27, 51, 204, 51);
			graphics.setColor(0x3D3D3D); // 边框
			graphics.drawLine(28, 52, 203, 52);
			graphics.setColor(0xEBE7EB); // 边框
			graphics.drawLine(29, 53, 202, 53);
			graphics.setColor(0xB1B1B1); // 边框
			graphics.drawLine(29, 264, 211, 264);
			graphics.setColor(0x3D3D3D); // 边框
			graphics.drawLine(28, 265, 212, 265);
			graphics.setColor(0xB8B8B8); // 边框
			graphics.drawLine(27, 266, 213, 266);
			graphics.setColor(0xB8B8B8); // 边框
			graphics.drawLine(26, 52, 26, 266);
			graphics.setColor(0x3D3D3D); // 边框
			graphics.drawLine(27, 53, 27, 265);
			graphics.setColor(0xC5C2C5); // 边框
			graphics.drawLine(28, 54, 28, 264);
			graphics.setColor(0xC5C2C5); // 边框
			graphics.drawLine(213, 54, 213, 264);
			graphics.setColor(0x3D3D3D); // 边框
			graphics.drawLine(212, 53, 212, 265);
			graphics.setColor(0xB8B8B8);// 边框
			graphics.drawLine(211, 52, 211, 266);
			// Each corner gets its own 12x12 clip, so only the part of cornerImage inside that
			// corner box is drawn.
			graphics.setClip(26, 51, 12, 12);
			graphics.drawImage(cornerImage, 26, 51, Graphics.TOP | Graphics.LEFT);
			graphics.setClip(202, 51, 12, 12);
			graphics.drawImage(cornerImage, 190, 51, Graphics.TOP | Graphics.LEFT);
			graphics.setClip(26, 255, 12, 12);
			graphics.drawImage(cornerImage, 26, 243, Graphics.TOP | Graphics.LEFT);
			graphics.setClip(202, 255, 12, 12);
			graphics.drawImage(cornerImage, 190, 243, Graphics.TOP | Graphics.LEFT);
			graphics.setClip(41, 85, 155, 3);
			graphics.setColor(0xC1C1C0); 
			graphics.fillRect(41, 85, 155, 3);
			graphics.setClip(40, 87, 155, 161);
			graphics.setColor(0xD3D3D3); //边框
			graphics.fillRect(40, 87, 155, 161);
			graphics.setClip(41, 88, 155, 163);
			graphics.setColor(0x878787); //边框阴影
			graphics.fillRect(41, 88, 155, 163);
			graphics.setClip(42, 89, 155, 161);
			graphics.setColor(0xA6A6A6);// 内框
			graphics.fillRect(42, 89, 155, 161);

			// Each paint passes the same text again. Once menuDirty has been cleared, the
			// wrapped lines from the first layout are drawn.
			text = new String();
			text = "      凌晨某时，疲累和兴奋过度的小乐一迈出门槛，就“咕咚”一声晕倒在大门口…预知后事，且听下回分解…";
			drawPagedText(graphics, text, 48, 90, 125, 0, 7);
		}
	}
	
	/**
	 * Only acts when actionPressed is 1. It switches to the map view and clears the start and story
	 * flags, so the story screens stop drawing.
	 */
	public void enterGame()
	{  	 		
	if (actionPressed == 1)
	{
		screenState = 1;
		awaitingStart = false;
		storyScreenShown = false;
	}
	}	
	/**
	 * Uses the same frame as drawIntroScreen, with the heading drawn by drawOutlinedText. It draws
	 * nothing unless storyScreenShown is true.
	 */
	public void drawSummaryScreen(Graphics graphics) { // 游戏开局背景
		if (storyScreenShown) {
			graphics.setClip(0, 0, screenWidth, screenHeight);
			graphics.setColor(0x000000);// 背景色
			graphics.fillRect(0, 0, screenWidth, screenHeight);
			graphics.setColor(0xFF9C00); // 边框
			graphics.fillRect(29, 54, 182, 24);
			drawOutlinedText(graphics, "前情提要", 80, 56, font, 0xBB6E00, 0xFFFFFF);
			int uu;
			graphics.setClip(0, 0, screenWidth, screenHeight);
			for (uu = 0; uu <= 188; uu++)//条纹背景
			{
				if ((78 + uu) % 2 == 0) {
					graphics.setColor(0xEBE7EB);
					graphics.drawLine(27, 78 + uu, 210, 78 + uu);
				} else {
					graphics.setColor(0xD5D5D5);
					graphics.drawLine(27, 78 + uu, 210, 78 + uu);
				}
			}
			graphics.setClip(0, 0, screenWidth, screenHeight);
			graphics.setColor(0xB8B8B8); // 边框
			graphics.drawLine(27, 51, 204, 51);
			graphics.setColor(0x3D3D3D); // 边框
			graphics.drawLine(28, 52, 203, 52);
			graphics.setColor(0xEBE7EB); // 边框
			graphics.drawLine(29, 53, 202, 53);
			graphics.setColor(0xB1B1B1); // 边框
			graphics.drawLine(29, 264, 211, 264);
			graphics.setColor(0x3D3D3D); // 边框
			graphics.drawLine(28, 265, 212, 265);
			graphics.setColor(0xB8B8B8); // 边框
			graphics.drawLine(27, 266, 213, 266);
			graphics.setColor(0xB8B8B8); // 边框
			graphics.drawLine(26, 52, 26, 266);
			graphics.setColor(0x3D3D3D); // 边框
			graphics.drawLine(27, 53, 27, 265);
			graphics.setColor(0xC5C2C5); // 边框
			graphics.drawLine(28, 54, 28, 264);
			graphics.setColor(0xC5C2C5); // 边框
			graphics.drawLine(213, 54, 213, 264);
			graphics.setColor(0x3D3D3D); // 边框
			graphics.drawLine(212, 53, 212, 265);
			graphics.setColor(0xB8B8B8);// 边框
			graphics.drawLine(211, 52, 211, 266);
			graphics.setClip(26, 51, 12, 12);
			graphics.drawImage(cornerImage, 26, 51, Graphics.TOP | Graphics.LEFT);
			graphics.setClip(202, 51, 12, 12);
			graphics.drawImage(cornerImage, 190, 51, Graphics.TOP | Graphics.LEFT);
			graphics.setClip(26, 255, 12, 12);
			graphics.drawImage(cornerImage, 26, 243, Graphics.TOP | Graphics.LEFT);
			graphics.setClip(202, 255, 12, 12);
			graphics.drawImage(cornerImage, 190, 243, Graphics.TOP | Graphics.LEFT);
 			graphics.setClip(41, 85, 155, 3);
			graphics.setColor(0xC1C1C0); 
			graphics.fillRect(41, 85, 155, 3);
			graphics.setClip(40, 87, 155, 161);
			graphics.setColor(0xD3D3D3); //边框
			graphics.fillRect(40, 87, 155, 161);
			graphics.setClip(41, 88, 155, 163);
			graphics.setColor(0x878787); //边框阴影
			graphics.fillRect(41, 88, 155, 163);
			graphics.setClip(42, 89, 155, 161);
			graphics.setColor(0xA6A6A6);// 内框
			graphics.fillRect(42, 89, 155, 161);
		text = new String();
			text = "         某日，周末前夕，新热力小乐生日，在数十好汉啤酒围攻下，以酒神自居的小乐终于不胜酒力，醉卧在地……";
			drawPagedText(graphics, text, 45, 93, 130, 0, 7);


		}
	}
	/**
	 * Word-wraps the text into lines, then draws lineNum + 1 of those lines with an outline.
	 * startIndex picks the page, so page p starts at line p * (lineNum + 1); for example, lineNum
	 * 7 gives 8 lines per page and page 1 starts at line 8. Text that wraps to more than 120
	 * lines, or a page that reaches past line 119, runs off the array.
	 */
	void drawPagedText(Graphics graphics, String string, int x, int y,int maxWidth, int startIndex, int lineNum) {
		// Wrapping runs on every call until menuCursor is 2. After that the cached lines are
		// reused, so new text will not be wrapped again until menuDirty is set back to true.
		if (menuDirty) {
			int idx = 0;
			// All 120 slots start as "" rather than null, so lines the text never fills still draw
			// as empty strings.
			lines = new String[120];
			int row = 0;
			for (int i = 0; i < 120; i++) {
				lines[i] = "";
			}
			for (idx = 0; idx < string.length(); idx++) {
				if (string.charAt(idx) == '\n') {
					row++;
				} else {
					lines[row] = lines[row] + string.charAt(idx);
				}

				// A line breaks only after it has already grown past maxWidth, so a wrapped line
				// can end one character wider than maxWidth. No break is made on the last
				// character, or just before a '\n', because either one would leave an empty row.
				if (font.stringWidth(lines[row]) > maxWidth
						&& idx != string.length() - 1
						&& string.charAt(idx + 1) != '\n') {
					row++;
				}
			}
			if (menuCursor == 2) {
				menuDirty = false;
			}
		}
		graphics.setFont(font);
		graphics.setClip(0, 0, screenWidth, screenHeight);
		// The bound is <=, so one call draws lineNum + 1 lines, not lineNum.
		for (int i = 0; i <= lineNum; i++) {
			graphics.setColor(0xBB6E00); 
			// The first four draws are offset one pixel up, left, down and right in the outline
			// colour, and the white copy drawn last on top gives the outlined look. The white draw
			// has to come last.
			graphics.drawString(lines[i + startIndex * (lineNum + 1)], x, y - 1
					+ i * fontHeight, Graphics.LEFT | Graphics.TOP);
			graphics.drawString(lines[i + startIndex * (lineNum + 1)], x - 1, y
					+ i * fontHeight, Graphics.LEFT | Graphics.TOP);
			graphics.drawString(lines[i + startIndex * (lineNum + 1)], x, y + 1
					+ i * fontHeight, Graphics.LEFT | Graphics.TOP);
			graphics.drawString(lines[i + startIndex * (lineNum + 1)], x + 1, y
					+ i * fontHeight, Graphics.LEFT | Graphics.TOP);
			graphics.setColor(0xFFFFFF);
			graphics.drawString(lines[i + startIndex * (lineNum + 1)], x, y
					+ i * fontHeight, Graphics.LEFT | Graphics.TOP);

		}
	}


	/**
	 * Puts the game fields back to their declared starting values. itemTextIndex goes back to -1,
	 * effectType to 8 and bannerOffset to -53, not 0, to match the field initializers. screenState,
	 * transitionPhase and pausedByUser are not touched here.
	 */
	void resetState() {
		stage = 0;
		savedStage = 0;
		firstEntryPending = true;
		savedX = 0;
		savedY = 0;
		savedFacing = 0;
		cameraX = 0;
		cameraY = 0;
		posX = 0;
		posY = 0;
		playerX = 0;
		playerY = 0;
		facing = 0;
		walkFrame = 0;
		tileX = 0;
		tileY = 0;
		lineIndex = 0;
		blinkTick = 0;
		messageShown = false;
		lastLine = 0;
		for (int i = 0; i < 160; i++) {
			eventFlags[i] = false;
		}
		for (int i = 0; i < 15; i++) {
			collectedItems[i] = false;
		}
		for (int i = 0; i < 45; i++) {
			cellFilled[i] = false;
		}
		canMove2 = true;
		paused = false;
		cell = 0;
		edgeLeft = false;
		edgeRight = false;
		useLabelPressed = false;
		boxClosing = false;
		currentPage = 0;
		boxCursorFrame = 0;
		highestCell = 0;
		firstPickShown = false;
		secondPickShown = false;
		combinedShown = false;
		firstPick = 0;
		secondPick = 0;
		combinedCell = 0;
		pickCount = 0;
		combineTicks = 0;
		itemTextIndex = -1;
		itemTextReady = false;
		hintVisible = false;
		sparkleFrame = 0;
		backgroundScrollX = 0;
		backgroundScrollY = 0;
		leftArrowPressed = false;
		rightArrowPressed = false;
		menuCursor = 0;
		subPageOpen = false;
		musicOn = false;
		showInventory = false;
		bossFight = false;
		slotCursor = 0;
		roomDark = true;
		fanOn = true;
		bumpCount = 0;
		cycleIndex = 0;
		fireDoorUnlocked = false;
		toeStubbed = false;
		stage2DoorUnlocked = false;
		item7MessagePending = false;
		item8MessagePending = false;
		blinkPhase = 0;
		allowInput = true;
		closeTicks = 0;
		computerOn = false;
		computerLoggedIn = false;
		dialogStep = 0;
		dialogDone = false;
		cameraEquipped = false;
		drinkReady = false;
		boardCleaned = false;
		// hasBottle is static, so this clears it for every instance of the class, not just this
		// one.
		hasBottle = false;
		colaBottleUsed = false;
		eraserUsed = false;
		artDoorUnlocked = false;
		allPartsAssembled = false;
		herculesPartsPlaced = 0;
		assembled = false;
		phoneHasBattery = false;
		phoneUsed = false;
		herculesPart1Placed = false;
		herculesPart2Placed = false;
		herculesPart3Placed = false;
		herculesPart4Placed = false;
		herculesPart5Placed = false;
		herculesPart6Placed = false;
		bagFound = false;
		corridorDoorUnlocked = false;
		effectType = EFFECT_NONE;
		effectTimer = 0;
		effectTimerB = 0;
		atkSlot = 0;
		defSlot = 0;
		nickyNoteRead = false;
		rabbitNoteRead = false;
		tankNoteRead = false;
		letterSent = false;
		mirrorGiven = false;
		effectOn = false;
		projectorPowered = false;
		birthdayHint = false;
		cakeBought = false;
		bigJump = false;
		crackFound = false;
		refreshed = false;
		noodlesCooked = false;
		hasEaten = false;
		autoDoorOpened = false;
		mainLockOpened = false;
		airborne = false;
		notebookMarked = false;
		phoneUsedOnNotes = false;
		softwarePassword = false;
		doorSoftwareUnlocked = false;
		hourPassed = false;
		firstCallDone = false;
		cardLocationKnown = false;
		doorCardUsed = false;
		secretDoorUnlocked = false;
		elapsedMillis = 0L;
		lastTime = 0L;
		basementAccess = false;
		bannerOffset = -53;
		bannerShown = false;
		bannerTimer = 0;
		nothingFound = false;
		autoCloseTicks = 0;
		canResume = false;
		skipTimerReset = false;
		firstEntered = false;
		awaitingStart = true;
		storyScreenShown = false;
		creditsTick = 0;
		herculesReplyPending = false;
		smsReplyPending = false;
		inventoryHintShown = false;
		nextStage = 0;
		hintMonth = 0;
		hintDay = 0;
		elapsedTime = 0L;
		gumChopsticksAvailable = true;
		gumAvailable = true;
		cardsAvailable = true;
		fireDoorKeyAvailable = true;
		artDeptKeyAvailable = true;
		artDoorKeyAvailable = true;
		mainDoorKeyAvailable = true;
		active2 = true;
		businessCardAvailable = true;
		audioReady = true;
		vibrationOn = true;
}

/**
 * Draws text with a one-pixel outline: rgb1 at the four side offsets, then rgb2 at x, y on top.
 * The clip is reset to the full screen first, so a clip left over from earlier drawing cannot cut
 * the text.
 */
void drawOutlinedText(Graphics g, String text, int x, int y,
		Font font, int rgb1, int rgb2) {
	g.setClip(0, 0, screenWidth, screenHeight);
	g.setColor(rgb1);
	g.setFont(font);

	g.drawString(text, x, y - 1, Graphics.LEFT | Graphics.TOP);
	g.drawString(text, x + 1, y, Graphics.LEFT | Graphics.TOP);
	g.drawString(text, x, y + 1, Graphics.LEFT | Graphics.TOP);
	g.drawString(text, x - 1, y, Graphics.LEFT | Graphics.TOP);

	g.setColor(rgb2);
	g.drawString(text, x, y, Graphics.LEFT | Graphics.TOP);
}

/**
 * While paused, only the centred 145x65 pause image is drawn on black, and the return skips all
 * other state and the overlay.
 */
public void paint(Graphics g) {
	if (pausedByUser == true) {
		g.setClip(0, 0, screenWidth, screenHeight);
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// Centring uses integer division; for example, a 240-wide screen gives (240 - 145) / 2 =
		// 47.
		g.setClip((screenWidth - 145) / 2, (screenHeight - 65) / 2, 145, 65);
		g.drawImage(pauseImage, (screenWidth - 145) / 2, (screenHeight - 65) / 2, 0);
		return;
	}
	switch (screenState) {
	case -3:
		drawIntro(g);
		break;
	case 18:// 前情提要
		drawSummaryScreen(g);
		break;
	case 19:// 尾声
		drawIntroScreen(g);
		break;
	case -1:
		drawBars(g);
		break;
	case -2:
		drawLogo(g);
		break;
	case 0:
		paintMenu(g);
		break;
	case 1:
		// Each tile is 15 px wide and 10 px high. The map backdrop is capped to the screen size so
		// the filled area never goes past the canvas.
		mapPixelHeight = map.rows * 10;
		mapPixelWidth = map.cols * 15;
		if (mapPixelHeight > screenHeight) {
			mapPixelHeight = screenHeight;
		}
		if (mapPixelWidth > screenWidth) {
			mapPixelWidth = screenWidth;
		}
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// Stage 1 with roomDark draws only the player on black and skips the map. The break
		// here leaves the switch, and the overlay check after it still runs.
		if (stage == 1 && roomDark) {
			g.setColor(0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			if (!awaitingStart) {
				if (stage == 1 && !collectedItems[0]) {
					drawSparkle(g, 2, 9);
				}
				g.setClip(playerX, playerY, 15, 25);
				// The sprite sheet has 15x25 frames. The column comes from animSequence[walkFrame]
				// and the row from facing. The image is shifted so the wanted frame lands in
				// the clip at playerX, playerY.
				g.drawImage(playerImage, playerX - animSequence[walkFrame] * 15, playerY
						- facing * 25, Graphics.TOP | Graphics.LEFT);

			}
			break;
		}
		g.setColor(0x207A79);
		g.fillRect((screenWidth - mapPixelWidth) / 2, (screenHeight - mapPixelHeight) / 2, mapPixelWidth, mapPixelHeight);
		for (int i = 0; i < map.rows; i++) {
			for (int j = 0; j < map.cols; j++) {
				if (stage == 8 && i == 3 && j == 16
						&& projectorPowered == true) {
					g.setClip(180 - cameraX, 10 - cameraY, 59, 20);
					g.drawImage(companyLogo, 180 - cameraX, 10 - cameraY, Graphics.TOP | Graphics.LEFT);
				}
				tileY = i;
				tileX = j;
				// Culls tiles outside the view. The margins let tiles up to 45 px to the left, 15
				// px above and 40 px below the screen still be drawn, so tall or wide tile art can
				// reach into view.
				if (j * 15 - cameraX < -45 || j * 15 - cameraX > screenWidth
						|| i * 10 - cameraY < -15
						|| i * 10 - cameraY > screenHeight + 40) {
					continue;
				}
				// The player is drawn in place of the tile under its anchor: the tile row from
				// posY + 22, the column from posX + 7. This keeps the sprite layered with the
				// tiles drawn after it. That tile's own drawTile is skipped.
				if ((i == (posY + 22) / 10) && (j == (posX + 7) / 15)) {
					g.setClip(playerX, playerY, 15, 25);
					g
							.drawImage(playerImage, playerX - animSequence[walkFrame] * 15,
									playerY - facing * 25, Graphics.TOP | Graphics.LEFT);
					continue;
				}
				drawTile(g, i, j);
			}
		}
		drawEffects(g);
		drawBanner(g);
		break;
	case 2:
		paintMessage(g);
		if (bagFound == true) {
			g.setClip(63, 72, 50, 65);
			g.drawImage(backgroundImage, 63, 72, Graphics.TOP | Graphics.LEFT);
		}
		if (assembled == true) {
			g.setClip(63, 72, 50, 65);
			g.drawImage(backgroundImage, 63, 72, Graphics.TOP | Graphics.LEFT);
			g.setClip(63, 72, 50, 65);
			g.drawImage(overlayImage, 63, 72, Graphics.TOP | Graphics.LEFT);
		}
		break;
	case 5:
		paintPasswordDialog(g);
		break;
	case 6:
		drawDialog(g);
		break;
	case 3:
		paintItemGrid(g);
		break;
	}
	// The overlay is painted after every game state except pause, so it sits on top.
	if (transitionPhase != 0){
		paintScreen(g);
	}
}

public void showNotify() {
}

/**
 * Losing visibility, such as an incoming call, pauses the game and clears the pending actions.
 * showNotify does not resume, so pausedByUser stays true until something else clears it.
 */
public void hideNotify() {
	pauseGame();
}

public void pauseGame() {
	pausedByUser = true;
	resetActions();
}

    // checks whether the player may step in the held direction; when blocked by a
    // tile corner, nudges the player sideways towards the free lane
    public boolean tryMove() {
        if (leftPressed == 1 || leftHeld == 1) {
            // towards the left column
            if (posX % 15 != 0) {
                return false;
            } else if (map.map[(posY + 15) / 10][posX / 15 - 1] == 0 && (posY + 15) % 10 == 0) {
                return false;
            } else if (map.map[(posY + 15) / 10][posX / 15 - 1] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 - 1] == 0) {
                return false;
            } else {
                // The player straddles two rows; slide towards whichever of them is open on the
                // target side.
                if ((posY + 15) % 10 != 0) {
                    // (posY + 25) % 10 equals (posY + 15) % 10, the offset into the row. At 5 or
                    // less the player is nearer the upper row. For example, posY = 7 gives offset
                    // 2, so it moves up.
                    if (map.map[(posY + 15) / 10][posX / 15 - 1] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 - 1] != 0
                            && (((posY + 25) % 10) <= 10 / 2)) {
                        facing = 1; // up
                        // walkFrame cycles 0, 1, 2, 3, 0 on every nudge step.
                        if (walkFrame + 1 > 3) {
                            walkFrame = 0;
                        } else {
                            walkFrame++;
                        }
                        posY -= stepY;
                        // Clamp so a nudge never moves above the top edge.
                        if (posY <= 0) {
                            posY = 0;
                        }
                    }
                    else if (map.map[(posY + 15) / 10][posX / 15 - 1] != 0 && map.map[(posY + 15) / 10 + 1][posX / 15 - 1] == 0
                            && (((posY + 25) % 10) >= 10 / 2)) {
                        facing = 0; // down
                        // Keep the player within the map's bottom edge: rows * 10 - 25 px.
                        if ((posY + stepY) < (map.rows * 10) - 25) {
                            posY += stepY;
                            if (walkFrame + 1 > 3) {
                                walkFrame = 0;
                            } else {
                                walkFrame++;
                            }
                        }
                    }
                }
                // bumpCount counts up to 2 and then stays there.
                if (bumpCount != 2) {
                    bumpCount++;
                }
            }
            return true;

        }
        if (rightPressed == 1 || rightHeld == 1) {
            // towards the right column
            if (posX % 15 != 0) {
                return false;
            } else if (map.map[(posY + 15) / 10][posX / 15 + 1] == 0 && (posY + 15) % 10 == 0) {
                return false;
            } else if (map.map[(posY + 15) / 10][posX / 15 + 1] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] == 0) {
                return false;
            } else {
                if ((posY + 15) % 10 != 0) {
                    if (map.map[(posY + 15) / 10][posX / 15 + 1] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] != 0
                            && (((posY + 25) % 10) <= 10 / 2)) {
                        facing = 1; // up
                        if (walkFrame + 1 > 3) {
                            walkFrame = 0;
                        } else {
                            walkFrame++;
                        }
                        posY -= stepY;
                        if (posY <= 0) {
                            posY = 0;
                        }
                    } else if (map.map[(posY + 15) / 10][posX / 15 + 1] != 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] == 0
                            && (((posY + 25) % 10) >= 10 / 2)) {
                        facing = 0; // down
                        if ((posY + stepY) < (map.rows * 10) - 25) {
                            posY += stepY;
                            if (walkFrame + 1 > 3) {
                                walkFrame = 0;
                            } else {
                                walkFrame++;
                            }
                        }
                    }
                }
                if (bumpCount != 2) {
                    bumpCount++;
                }
            }
            return true;
        }
        if (upPressed == 1 || upHeld == 1) {
            // Vertical steps need exact row alignment, which is the mirror of the column check
            // above.
            if ((posY + 15) % 10 != 0) {
                return false;
            } else if (map.map[(posY + 15) / 10 - 1][posX / 15] == 0 && posX % 15 == 0) {
                return false;
            } else if (map.map[(posY + 15) / 10 - 1][posX / 15] == 0 && map.map[(posY + 15) / 10 - 1][posX / 15 + 1] == 0) {
                return false;
            } else {
                // Straddling two columns, slide towards the open one. Because (posX + 15) % 15
                // equals posX % 15, at 7 or more the slide goes right and at 7 or less it goes
                // left.
                if (posX % 15 != 0) {
                    if (map.map[(posY + 15) / 10 - 1][posX / 15] != 0 && map.map[(posY + 15) / 10 - 1][posX / 15 + 1] == 0
                            && ((posX + 15) % 15 >= 15 / 2)) {
                        facing = 2; // right
                        // The right limit is cols * 15 - 15, so the player's 15 px width stays on
                        // the map.
                        if ((posX + stepX) < map.cols * 15 - 15) {
                            posX += stepX;
                            if (walkFrame + 1 > 3) {
                                walkFrame = 0;
                            } else {
                                walkFrame++;
                            }
                        }

                    } else if (map.map[(posY + 15) / 10 - 1][posX / 15] == 0 && map.map[(posY + 15) / 10 - 1][posX / 15 + 1] != 0
                            && ((posX + 15) % 15 <= 15 / 2)) {
                        facing = 3; // left
                        // This is a strict test, so a left nudge never reaches posX 0 or below.
                        if (posX - stepX > 0) {
                            posX -= stepX;
                            if (walkFrame + 1 > 3) {
                                walkFrame = 0;
                            } else {
                                walkFrame++;
                            }
                        }
                    }

                }

                if (bumpCount != 2) {
                    bumpCount++;
                }
            }
            return true;
        }
        // With no direction flag set, this checks the row below the player (row + 1) using the
        // same alignment and nudge rules.
        if ((posY + 15) % 10 != 0) {
            return false;
        } else if (map.map[(posY + 15) / 10 + 1][posX / 15] == 0 && posX % 15 == 0) {
            return false;
        } else if (map.map[(posY + 15) / 10 + 1][posX / 15] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] == 0) {
            return false;
        } else {
            if (posX % 15 != 0) {
                if (map.map[(posY + 15) / 10 + 1][posX / 15] != 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] == 0
                        && ((posX + 15) % 15 >= 15 / 2)) {
                    facing = 2; // right
                    if ((posX + stepX) < map.cols * 15 - 15) {
                        posX += stepX;
                        if (walkFrame + 1 > 3) {
                            walkFrame = 0;
                        } else {
                            walkFrame++;
                        }
                    }
                } else if (map.map[(posY + 15) / 10 + 1][posX / 15] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] != 0
                        && ((posX + 15) % 15 <= 15 / 2)) {
                    facing = 3; // left
                    if (posX - stepX > 0) {
                        posX -= stepX;
                        if (walkFrame + 1 > 3) {
                            walkFrame = 0;
                        } else {
                            walkFrame++;
                        }
                    }

                }

            }

            if (bumpCount != 2) {
                bumpCount++;
            }
        }
        return true;

    }
}
