import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas {
	protected int gameState = -2;
	protected int overlayState = 0;
	int screenWidth;
	int screenHeight;
	Image imageAlpha;
	int action = 0;
	MapLoader map = new MapLoader();
	int stage = 0;
	int counterAlpha = 0;
	boolean enabledAlpha = true;
	int counterBravo = 0;
	int counterCharlie = 0;
	int counterDelta = 0;
	Image cornerImage;
	Image portraitImage;
	Image portraitOverlayImage;
	Image stage8Image;
	Image imageBravo;
	Image playerImage;
	Image pauseImage;
	int cameraX = 0;
	int cameraY = 0;
	int posX = 0;
	int posY = 0;
	int playerX = 0;
	int playerY = 0;
	int spriteRow = 0;
	int animFrame = 0;
	int[] animSequence = { 0, 1, 2, 1 };
	int tileX = 0;
	int tileY = 0;
	Font font = Font.getFont(0, 0, 8);
	int counterEcho = 0;
	int counterFoxtrot = 0;
	String[] textLines;
	String storyText;
	boolean eventAlpha = false;
	int counter = 0;
	int height = font.getHeight();
	boolean[] eventFlags = new boolean[160];
	boolean[] stageFlags = new boolean[15];
	boolean[] taskFlags = new boolean[45];
	boolean enabledBravo = true;
	boolean eventBravo = false;
	int counterGolf = 0;
	boolean eventCharlie = false;
	boolean eventDelta = false;
	boolean eventEcho = false;
	boolean eventFoxtrot = false;
	int counterHotel = 0;
	int counterIndia = 0;
	int counterJuliet = 0;
	boolean eventGolf = false;
	boolean eventHotel = false;
	boolean eventIndia = false;
	int counterKilo = 0;
	int counterLima = 0;
	int counterMike = 0;
	int counterNovember = 0;
	int counterOscar = 0;
	int counterPapa = -1;
	boolean eventJuliet = false;
	boolean eventKilo = false;
	int counterQuebec = 0;
	int counterRomeo = 0;
	int counterSierra = 0;
	boolean eventLima = false;
	boolean eventMike = false;
	byte displayMode = 0;
	boolean eventNovember = false;
	boolean eventOscar = false;
	boolean eventPapa = false;
	boolean eventQuebec = false;
	int counterTango = 0;
	byte modeAlpha = 0;
	boolean enabledCharlie = true;
	boolean enabledDelta = true;
	int counterUniform = 0;
	int counterVictor = 0;
	boolean eventRomeo = false;
	boolean eventSierra = false;
	boolean eventTango = false;
	boolean eventUniform = false;
	boolean eventVictor = false;
	int counterWhiskey = 0;
	boolean enabledEcho = true;
	int counterXray = 0;
	boolean eventWhiskey = false;
	boolean eventXray = false;
	int counterYankee = 0;
	boolean eventYankee = false;
	boolean eventZulu = false;
	boolean sceneAlpha = false;
	boolean sceneBravo = false;
	static boolean sceneCharlie = false;
	boolean sceneDelta = false;
	boolean sceneEcho = false;
	boolean sceneFoxtrot = false;
	boolean sceneGolf = false;
	int counterZulu = 0;
	boolean showPortraitOverlay = false;
	boolean sceneHotel = false;
	boolean sceneIndia = false;
	boolean sceneJuliet = false;
	boolean sceneKilo = false;
	boolean sceneLima = false;
	boolean sceneMike = false;
	boolean sceneNovember = false;
	boolean sceneOscar = false;
	boolean showPortrait = false;
	boolean scenePapa = false;
	byte modeBravo = 8;
	byte modeCharlie = 0;
	byte modeDelta = 0;
	byte modeEcho = 0;
	byte modeFoxtrot = 0;
	boolean sceneQuebec = false;
	boolean sceneRomeo = false;
	boolean sceneSierra = false;
	boolean sceneTango = false;
	boolean sceneUniform = false;
	boolean sceneVictor = false;
	boolean showStage8Image = false;
	boolean sceneWhiskey = false;
	boolean sceneXray = false;
	boolean sceneYankee = false;
	boolean puzzleAlpha = false;
	boolean puzzleBravo = false;
	boolean puzzleCharlie = false;
	boolean puzzleDelta = false;
	boolean puzzleEcho = false;
	boolean puzzleFoxtrot = false;
	boolean puzzleGolf = false;
	boolean puzzleHotel = false;
	boolean puzzleIndia = false;
	boolean puzzleJuliet = false;
	boolean puzzleKilo = false;
	boolean puzzleLima = false;
	boolean puzzleMike = false;
	boolean puzzleNovember = false;
	boolean puzzleOscar = false;
	boolean puzzlePapa = false;
	long timeAlpha = 0L;
	long timeBravo = 0L;
	boolean puzzleQuebec = false;
	int valueAlpha = -53;
	boolean puzzleRomeo = false;
	int valueBravo = 0;
	boolean puzzleSierra = false;
	byte modeGolf = 0;
	boolean puzzleTango = false;
	boolean puzzleUniform = false;
	boolean puzzleVictor = false;
	boolean awaitingStart = true;
	boolean storyScreenShown = false;
	int valueCharlie = 0;
	boolean puzzleWhiskey = false;
	boolean puzzleXray = false;
	boolean puzzleYankee = false;
	int valueDelta = 0;
	byte modeHotel = 0;
	byte modeIndia = 0;
	long timeCharlie = 0L;
	boolean enabledFoxtrot = true;
	boolean enabledGolf = true;
	boolean enabledHotel = true;
	boolean enabledIndia = true;
	boolean enabledJuliet = true;
	boolean enabledKilo = true;
	boolean enabledLima = true;
	boolean enabledMike = true;
	boolean enabledNovember = true;
	boolean enabledOscar = true;
	boolean enabledPapa = true;
	public boolean textNeedsLayout = true;
	private int mapPixelWidth;
	private int mapPixelHeight;
	public boolean paused = false;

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
			graphics.drawImage(cornerImage, 26, 51, 20);
			graphics.setClip(202, 51, 12, 12);
			graphics.drawImage(cornerImage, 190, 51, 20);
			graphics.setClip(26, 255, 12, 12);
			graphics.drawImage(cornerImage, 26, 243, 20);
			graphics.setClip(202, 255, 12, 12);
			graphics.drawImage(cornerImage, 190, 243, 20);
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

			// Each paint passes the same text again. Once textNeedsLayout has been cleared, the
			// wrapped lines from the first layout are drawn.
			storyText = new String();
			storyText = "      凌晨某时，疲累和兴奋过度的小乐一迈出门槛，就“咕咚”一声晕倒在大门口…预知后事，且听下回分解…";
			drawPagedText(graphics, storyText, 48, 90, 125, 0, 7);
		}
	}
	
	/**
	 * Only acts when action is 1. It switches to the map view and clears the start and story
	 * flags, so the story screens stop drawing.
	 */
	public void enterGame()
	{  	 		
	if (action == 1)
	{
		gameState = 1;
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
			graphics.drawImage(cornerImage, 26, 51, 20);
			graphics.setClip(202, 51, 12, 12);
			graphics.drawImage(cornerImage, 190, 51, 20);
			graphics.setClip(26, 255, 12, 12);
			graphics.drawImage(cornerImage, 26, 243, 20);
			graphics.setClip(202, 255, 12, 12);
			graphics.drawImage(cornerImage, 190, 243, 20);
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
		storyText = new String();
			storyText = "         某日，周末前夕，新热力小乐生日，在数十好汉啤酒围攻下，以酒神自居的小乐终于不胜酒力，醉卧在地……";
			drawPagedText(graphics, storyText, 45, 93, 130, 0, 7);


		}
	}
	/**
	 * Word-wraps the text into textLines, then draws lineNum + 1 of those lines with an outline.
	 * startIndex picks the page, so page p starts at line p * (lineNum + 1); for example, lineNum
	 * 7 gives 8 lines per page and page 1 starts at line 8. Text that wraps to more than 120
	 * lines, or a page that reaches past line 119, runs off the array.
	 */
	void drawPagedText(Graphics graphics, String string, int x, int y,int maxWidth, int startIndex, int lineNum) {
		// Wrapping runs on every call until displayMode is 2. After that the cached textLines are
		// reused, so new text will not be wrapped again until textNeedsLayout is set back to true.
		if (textNeedsLayout) {
			int idx = 0;
			// All 120 slots start as "" rather than null, so lines the text never fills still draw
			// as empty strings.
			textLines = new String[120];
			int row = 0;
			for (int i = 0; i < 120; i++) {
				textLines[i] = "";
			}
			for (idx = 0; idx < string.length(); idx++) {
				if (string.charAt(idx) == '\n') {
					row++;
				} else {
					textLines[row] = textLines[row] + string.charAt(idx);
				}

				// A line breaks only after it has already grown past maxWidth, so a wrapped line
				// can end one character wider than maxWidth. No break is made on the last
				// character, or just before a '\n', because either one would leave an empty row.
				if (font.stringWidth(textLines[row]) > maxWidth
						&& idx != string.length() - 1
						&& string.charAt(idx + 1) != '\n') {
					row++;
				}
			}
			if (displayMode == 2) {
				textNeedsLayout = false;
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
			graphics.drawString(textLines[i + startIndex * (lineNum + 1)], x, y - 1
					+ i * height, Graphics.LEFT | Graphics.TOP);
			graphics.drawString(textLines[i + startIndex * (lineNum + 1)], x - 1, y
					+ i * height, Graphics.LEFT | Graphics.TOP);
			graphics.drawString(textLines[i + startIndex * (lineNum + 1)], x, y + 1
					+ i * height, Graphics.LEFT | Graphics.TOP);
			graphics.drawString(textLines[i + startIndex * (lineNum + 1)], x + 1, y
					+ i * height, Graphics.LEFT | Graphics.TOP);
			graphics.setColor(0xFFFFFF);
			graphics.drawString(textLines[i + startIndex * (lineNum + 1)], x, y
					+ i * height, Graphics.LEFT | Graphics.TOP);

		}
	}


	/**
	 * Puts the game fields back to their declared starting values. counterPapa goes back to -1,
	 * modeBravo to 8 and valueAlpha to -53, not 0, to match the field initializers. gameState,
	 * overlayState and paused are not touched here.
	 */
	void resetState() {
		stage = 0;
		counterAlpha = 0;
		enabledAlpha = true;
		counterBravo = 0;
		counterCharlie = 0;
		counterDelta = 0;
		cameraX = 0;
		cameraY = 0;
		posX = 0;
		posY = 0;
		playerX = 0;
		playerY = 0;
		spriteRow = 0;
		animFrame = 0;
		tileX = 0;
		tileY = 0;
		counterEcho = 0;
		counterFoxtrot = 0;
		eventAlpha = false;
		counter = 0;
		for (int i = 0; i < 160; i++) {
			eventFlags[i] = false;
		}
		for (int i = 0; i < 15; i++) {
			stageFlags[i] = false;
		}
		for (int i = 0; i < 45; i++) {
			taskFlags[i] = false;
		}
		enabledBravo = true;
		eventBravo = false;
		counterGolf = 0;
		eventCharlie = false;
		eventDelta = false;
		eventEcho = false;
		eventFoxtrot = false;
		counterHotel = 0;
		counterIndia = 0;
		counterJuliet = 0;
		eventGolf = false;
		eventHotel = false;
		eventIndia = false;
		counterKilo = 0;
		counterLima = 0;
		counterMike = 0;
		counterNovember = 0;
		counterOscar = 0;
		counterPapa = -1;
		eventJuliet = false;
		eventKilo = false;
		counterQuebec = 0;
		counterRomeo = 0;
		counterSierra = 0;
		eventLima = false;
		eventMike = false;
		displayMode = 0;
		eventNovember = false;
		eventOscar = false;
		eventPapa = false;
		eventQuebec = false;
		counterTango = 0;
		enabledCharlie = true;
		enabledDelta = true;
		counterUniform = 0;
		counterVictor = 0;
		eventRomeo = false;
		eventSierra = false;
		eventTango = false;
		eventUniform = false;
		eventVictor = false;
		counterWhiskey = 0;
		enabledEcho = true;
		counterXray = 0;
		eventWhiskey = false;
		eventXray = false;
		counterYankee = 0;
		eventYankee = false;
		eventZulu = false;
		sceneAlpha = false;
		sceneBravo = false;
		// sceneCharlie is static, so this clears it for every instance of the class, not just this
		// one.
		sceneCharlie = false;
		sceneDelta = false;
		sceneEcho = false;
		sceneFoxtrot = false;
		sceneGolf = false;
		counterZulu = 0;
		showPortraitOverlay = false;
		sceneHotel = false;
		sceneIndia = false;
		sceneJuliet = false;
		sceneKilo = false;
		sceneLima = false;
		sceneMike = false;
		sceneNovember = false;
		sceneOscar = false;
		showPortrait = false;
		scenePapa = false;
		modeBravo = 8;
		modeCharlie = 0;
		modeDelta = 0;
		modeEcho = 0;
		modeFoxtrot = 0;
		sceneQuebec = false;
		sceneRomeo = false;
		sceneSierra = false;
		sceneTango = false;
		sceneUniform = false;
		sceneVictor = false;
		showStage8Image = false;
		sceneWhiskey = false;
		sceneXray = false;
		sceneYankee = false;
		puzzleAlpha = false;
		puzzleBravo = false;
		puzzleCharlie = false;
		puzzleDelta = false;
		puzzleEcho = false;
		puzzleFoxtrot = false;
		puzzleGolf = false;
		puzzleHotel = false;
		puzzleIndia = false;
		puzzleJuliet = false;
		puzzleKilo = false;
		puzzleLima = false;
		puzzleMike = false;
		puzzleNovember = false;
		puzzleOscar = false;
		puzzlePapa = false;
		timeAlpha = 0L;
		timeBravo = 0L;
		puzzleQuebec = false;
		valueAlpha = -53;
		puzzleRomeo = false;
		valueBravo = 0;
		puzzleSierra = false;
		modeGolf = 0;
		puzzleTango = false;
		puzzleUniform = false;
		puzzleVictor = false;
		awaitingStart = true;
		storyScreenShown = false;
		valueCharlie = 0;
		puzzleWhiskey = false;
		puzzleXray = false;
		puzzleYankee = false;
		valueDelta = 0;
		modeHotel = 0;
		modeIndia = 0;
		timeCharlie = 0L;
		enabledFoxtrot = true;
		enabledGolf = true;
		enabledHotel = true;
		enabledLima = true;
		enabledMike = true;
		enabledNovember = true;
		enabledOscar = true;
		enabledPapa = true;
		enabledIndia = true;
		enabledKilo = true;
		enabledJuliet = true;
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
	if (paused == true) {
		g.setClip(0, 0, screenWidth, screenHeight);
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// Centring uses integer division; for example, a 240-wide screen gives (240 - 145) / 2 =
		// 47.
		g.setClip((screenWidth - 145) / 2, (screenHeight - 65) / 2, 145, 65);
		g.drawImage(pauseImage, (screenWidth - 145) / 2, (screenHeight - 65) / 2, 0);
		return;
	}
	switch (gameState) {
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
		paintScreen2(g);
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
		// Stage 1 with enabledCharlie draws only the player on black and skips the map. The break
		// here leaves the switch, and the overlay check after it still runs.
		if (stage == 1 && enabledCharlie) {
			g.setColor(0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			if (!awaitingStart) {
				if (stage == 1 && !stageFlags[0]) {
					drawCursor(g, 2, 9);
				}
				g.setClip(playerX, playerY, 15, 25);
				// The sprite sheet has 15x25 frames. The column comes from animSequence[animFrame]
				// and the row from spriteRow. The image is shifted so the wanted frame lands in
				// the clip at playerX, playerY.
				g.drawImage(playerImage, playerX - animSequence[animFrame] * 15, playerY
						- spriteRow * 25, 20);

			}
			break;
		}
		g.setColor(0x207A79);
		g.fillRect((screenWidth - mapPixelWidth) / 2, (screenHeight - mapPixelHeight) / 2, mapPixelWidth, mapPixelHeight);
		for (int i = 0; i < map.rows; i++) {
			for (int j = 0; j < map.cols; j++) {
				if (stage == 8 && i == 3 && j == 16
						&& showStage8Image == true) {
					g.setClip(180 - cameraX, 10 - cameraY, 59, 20);
					g.drawImage(stage8Image, 180 - cameraX, 10 - cameraY, 20);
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
							.drawImage(playerImage, playerX - animSequence[animFrame] * 15,
									playerY - spriteRow * 25, 20);
					continue;
				}
				drawTile(g, i, j);
			}
		}
		drawEffects(g);
		drawOverlay(g);
		break;
	case 2:
		paintMessage(g);
		if (showPortrait == true) {
			g.setClip(63, 72, 50, 65);
			g.drawImage(portraitImage, 63, 72, 20);
		}
		if (showPortraitOverlay == true) {
			g.setClip(63, 72, 50, 65);
			g.drawImage(portraitImage, 63, 72, 20);
			g.setClip(63, 72, 50, 65);
			g.drawImage(portraitOverlayImage, 63, 72, 20);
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
	if (overlayState != 0){
		paintScreen(g);
	}
}

public void showNotify() {
}

/**
 * Losing visibility, such as an incoming call, pauses the game and clears the pending actions.
 * showNotify does not resume, so paused stays true until something else clears it.
 */
public void hideNotify() {
	startFadeOut();
}

public void startFadeOut() {
	paused = true;
	resetActions();
}
}
