import com.nokia.mid.ui.FullCanvas;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas {
	int screenWidth;
	int screenHeight;
	int stage = 0;
	int frame = 0;
	boolean mainmap = true;
	int x = 0;
	int y = 0;
	int frame2 = 0;

	Image background;

	Image menuNum;

	/**
	 * Image of button.
	 */
	Image buttonImage;

	int stateValue = 0;
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	int tickCount = 0;
	boolean[] showMap = new boolean[160];
	boolean[] showNpc = new boolean[15];
	boolean[] yichi = new boolean[45];
	boolean boolFlag2 = true;
	boolean pause = false;
	int stateIndex = 0;
	int stateStep = 0;
	int stateMode = 0;
	int statePhase = 0;
	int checkFlag = -1;
	int saveKey = 0; // 存档
	boolean[] hejijia = { false, false, false };
	byte firstSaveHour = 0;
	byte firstSaveMinute = 0;
	byte secondSaveHour = 0;
	byte secondSaveMinute = 0;
	byte thirdSaveHour = 0;
	byte thirdSaveMinute = 0;
	boolean keyFlag = true;
	boolean keyFlag2 = true;
	int stateCount = 0;
	boolean boolFlagC6 = false;
	boolean boolFlagC5 = false;
	boolean boolFlagBA = false;
	boolean boolFlagBR = false;
	boolean boolFlagAO = false;
	boolean boolFlagAu = false;
	boolean boolFlagAa = false;
	boolean boolFlagA = false;
	boolean boolFlagAb = false;
	boolean boolFlag3 = false;
	boolean boolFlagAa2 = false;
	static boolean boolFlagAa3 = false;
	boolean boolFlagAP = false;
	boolean boolFlagAc = false;
	boolean boolFlagAI = false;
	boolean boolFlagAw = false;
	int eventCount = 0;
	boolean boolFlagAQ = false;
	boolean boolFlagAy = false;
	boolean boolFlagAh = false;
	boolean boolFlagDM = false;
	boolean boolFlagDH = false;
	boolean boolFlagDS = false;
	boolean boolFlagAt = false;
	boolean boolFlagCt = false;
	boolean boolFlagDQ = false;
	boolean boolFlagCR = false;
	boolean boolFlagCQ = false;
	byte volume = 8;
	byte bingchuang = 0;
	byte liedtai = 0;
	byte chuangliedtai = 0;
	byte wudbingchuang = 0;
	boolean boolFlagCv = false;
	boolean boolFlagDC = false;
	boolean boolFlagDZ = false;
	boolean boolFlagB4 = false;
	boolean boolFlagW = false;
	boolean boolFlagA4 = false;
	boolean boolFlagA5 = false;
	boolean boolFlagDD = false;
	boolean boolFlagBP = false;
	boolean boolFlagA3 = false;
	boolean boolFlagBd = false;
	boolean boolFlagCV = false;
	boolean boolFlagCc = false;
	boolean boolFlag4 = false;
	boolean boolFlagCS = false;
	boolean boolFlagDC2 = false;
	boolean boolFlagD = false;
	boolean boolFlagC9 = false;
	boolean boolFlagAz = false;
	boolean boolFlagAe = false;
	boolean boolFlagAi = false;
	boolean boolFlg58 = false;
	boolean boolFlagAX = false;
	boolean boolFlagBh = false;
	boolean boolFlagA8 = false;
	boolean boolFlg5F = false;
	long time = 0;
	long time2 = 0;
	String day;
	boolean isVisit = false;
	int bannerOffset = -53;
	boolean isInIntro = false;
	int time3 = 0;
	String title;

	byte[][] saveData;

	boolean boolFlag5 = true;
	boolean boolFlagBY = false;
	boolean boolFlagAo = false;
	boolean boolFlagAG = false;
	byte daySuffix = 0;
	byte dayMarker = 0;
	long elapsedTime = 0;
	boolean boolFlagAU = true;
	boolean boolFlagL = true;
	boolean boolFlagDa = true;
	boolean boolFlagDT = true;
	boolean boolFlagBo = true;
	boolean boolFlagAq = true;
	boolean boolFlagB3 = true;
	boolean boolFlagCN = true;
	boolean boolFlagD2 = true;
	boolean boolFlagDO = true;
	boolean boolFlagW2 = true;

	private int pendingLoad;

	// Draws the sliding banner with the current room's name
	void drawTime(Graphics g) {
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

		// The banner is drawn only while isInIntro is set; once it has slid fully out, the flag is
		// cleared and later calls draw nothing.
		if (isInIntro) {

			g.setClip(11, 0, 64, 28);

			// While time3 < 7 the banner slides in: from -53 in steps of 5 it passes -3 and stops
			// at 2, since the check is only "< 0".
			if (time3 < 7) {
				if (bannerOffset < 0) {
					bannerOffset = bannerOffset + 5;
				}
			} else {
				// From 2, eleven steps of 5 bring it back to exactly -53, which ends the intro and
				// resets time3 for the next room.
				if (bannerOffset > -53) {
					bannerOffset -= 5;
				} else {
					time3 = 0;
					isInIntro = false;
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

	// Draws "HH:MM" from the digit strip; tFlag selects the strip's row
	public void drawClockDigits(Graphics g, int tx, int ty, byte tw, byte th, byte tFlag) {
		int ttx = 0;
		int tty = 0;
		int ttFlag = 0;
		int tFlag2 = 0;
		byte h = (byte) (tw / 10);
		byte l = (byte) (tw % 10);
		byte fen = (byte) (th / 10);
		byte miao = (byte) (th % 10);
		// Each digit is drawn by clipping an 8x11 cell and shifting the strip left so the wanted
		// glyph lands in it.
		g.setClip(tx, ty, 8, 11);
		g.drawImage(menuNum, tx - 8 * h, ty - tFlag * 11, Graphics.TOP | Graphics.LEFT);
		g.setClip(tx + 8, ty, 8, 11);
		g.drawImage(menuNum, tx + 8 - 8 * l, ty - tFlag * 11, Graphics.TOP | Graphics.LEFT);
		g.setClip(tx + 16, ty, 8, 11);
		g.drawImage(menuNum, tx + 16 - 8 * 10, ty - tFlag * 11, Graphics.TOP | Graphics.LEFT);
		g.setClip(tx + 24, ty, 8, 11);
		g.drawImage(menuNum, tx + 24 - 8 * fen, ty - tFlag * 11, Graphics.TOP | Graphics.LEFT);
		g.setClip(tx + 32, ty, 8, 11);
		g.drawImage(menuNum, tx + 32 - 8 * miao, ty - tFlag * 11, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Writes the whole game state into row tr of saveData and persists it. The row must hold at
	 * least 337 bytes. Progress is loaded first so the other rows are current before this one is
	 * overwritten and all are saved together.
	 */
	public void writeSaveSlot(int tr) {
		loadProgress();
		Calendar timeShow = Calendar.getInstance(TimeZone.getDefault()); // 时间显示

		timeShow.setTime(new Date(System.currentTimeMillis()));

		// saveKey picks which of the three slot timestamps is refreshed; hejijia marks that slot
		// as used, and a saveKey outside 0..2 throws on that index.
		if (saveKey == 0) {
			firstSaveHour = (byte) timeShow.get(Calendar.HOUR_OF_DAY);
			firstSaveMinute = (byte) timeShow.get(Calendar.MINUTE);
		} else if (saveKey == 1) {
			secondSaveHour = (byte) timeShow.get(Calendar.HOUR_OF_DAY);
			secondSaveMinute = (byte) timeShow.get(Calendar.MINUTE);
		} else if (saveKey == 2) {
			thirdSaveHour = (byte) timeShow.get(Calendar.HOUR_OF_DAY);
			thirdSaveMinute = (byte) timeShow.get(Calendar.MINUTE);
		}

		hejijia[saveKey] = true;

		// Map flags 1..157 go to bytes 0..156; showMap[0] is kept separately at byte 322, and
		// entries 158 and 159 are not saved.
		for (int i = 0, j = 1; i < 157; i++, j++) {
			if (showMap[j]) {
				saveData[tr][i] = 1;
			} else {
				saveData[tr][i] = 0;
			}
		}

		// yichi entries 0..38 fill bytes 157..195.
		for (int i = 157, j = 0; i < 196; i++, j++) {
			if (yichi[j]) {
				saveData[tr][i] = 1;
			} else {
				saveData[tr][i] = 0;
			}
		}

		// NPC flags 1..14 fill bytes 196..209; showNpc[0] is stored at byte 321.
		for (int i = 196, j = 1; i < 210; i++, j++) {
			if (showNpc[j]) {
				saveData[tr][i] = 1;
			} else {
				saveData[tr][i] = 0;
			}
		}

		// All three slot timestamps are written into every row, so whichever row is read back
		// carries the hour and minute of each slot.
		saveData[tr][210] = firstSaveHour;
		saveData[tr][211] = firstSaveMinute;
		saveData[tr][212] = secondSaveHour;
		saveData[tr][213] = secondSaveMinute;
		saveData[tr][214] = thirdSaveHour;
		saveData[tr][215] = thirdSaveMinute;

		saveData[tr][216] = volume;
		saveData[tr][217] = bingchuang;
		saveData[tr][218] = liedtai;
		saveData[tr][219] = chuangliedtai;
		saveData[tr][220] = wudbingchuang;
		if (mainmap) {
			saveData[tr][221] = 1;
		} else {
			saveData[tr][221] = 0;
		}
		if (boolFlag2) {
			saveData[tr][222] = 1;
		} else {
			saveData[tr][222] = 0;
		}
		if (pause) {
			saveData[tr][223] = 1;
		} else {
			saveData[tr][223] = 0;
		}
		if (keyFlag) {
			saveData[tr][224] = 1;
		} else {
			saveData[tr][224] = 0;
		}
		if (keyFlag2) {
			saveData[tr][225] = 1;
		} else {
			saveData[tr][225] = 0;
		}
		if (boolFlagC6) {
			saveData[tr][226] = 1;
		} else {
			saveData[tr][226] = 0;
		}
		if (boolFlagC5) {
			saveData[tr][227] = 1;
		} else {
			saveData[tr][227] = 0;
		}
		if (boolFlagBA) {
			saveData[tr][228] = 1;
		} else {
			saveData[tr][228] = 0;
		}
		if (boolFlagBR) {
			saveData[tr][229] = 1;
		} else {
			saveData[tr][229] = 0;
		}
		if (boolFlagAO) {
			saveData[tr][230] = 1;
		} else {
			saveData[tr][230] = 0;
		}
		if (boolFlagAu) {
			saveData[tr][231] = 1;
		} else {
			saveData[tr][231] = 0;
		}
		if (boolFlagAa) {
			saveData[tr][232] = 1;
		} else {
			saveData[tr][232] = 0;
		}
		if (boolFlagA) {
			saveData[tr][233] = 1;
		} else {
			saveData[tr][233] = 0;
		}
		if (boolFlagAb) {
			saveData[tr][234] = 1;
		} else {
			saveData[tr][234] = 0;
		}
		if (boolFlag3) {
			saveData[tr][235] = 1;
		} else {
			saveData[tr][235] = 0;
		}
		if (boolFlagAa2) {
			saveData[tr][236] = 1;
		} else {
			saveData[tr][236] = 0;
		}
		if (boolFlagAa3) {
			saveData[tr][237] = 1;
		} else {
			saveData[tr][237] = 0;
		}
		if (boolFlagAP) {
			saveData[tr][238] = 1;
		} else {
			saveData[tr][238] = 0;
		}
		if (boolFlagAc) {
			saveData[tr][239] = 1;
		} else {
			saveData[tr][239] = 0;
		}
		if (boolFlagAI) {
			saveData[tr][240] = 1;
		} else {
			saveData[tr][240] = 0;
		}
		if (boolFlagAw) {
			saveData[tr][241] = 1;
		} else {
			saveData[tr][241] = 0;
		}
		if (boolFlagAQ) {
			saveData[tr][242] = 1;
		} else {
			saveData[tr][242] = 0;
		}
		if (boolFlagAy) {
			saveData[tr][243] = 1;
		} else {
			saveData[tr][243] = 0;
		}
		if (boolFlagAh) {
			saveData[tr][244] = 1;
		} else {
			saveData[tr][244] = 0;
		}
		if (boolFlagDM) {
			saveData[tr][245] = 1;
		} else {
			saveData[tr][245] = 0;
		}
		if (boolFlagDH) {
			saveData[tr][246] = 1;
		} else {
			saveData[tr][246] = 0;
		}
		if (boolFlagDS) {
			saveData[tr][247] = 1;
		} else {
			saveData[tr][247] = 0;
		}
		if (boolFlagAt) {
			saveData[tr][248] = 1;
		} else {
			saveData[tr][248] = 0;
		}
		if (boolFlagCt) {
			saveData[tr][249] = 1;
		} else {
			saveData[tr][249] = 0;
		}
		if (boolFlagDQ) {
			saveData[tr][250] = 1;
		} else {
			saveData[tr][250] = 0;
		}
		if (boolFlagCR) {
			saveData[tr][251] = 1;
		} else {
			saveData[tr][251] = 0;
		}
		if (boolFlagCQ) {
			saveData[tr][252] = 1;
		} else {
			saveData[tr][252] = 0;
		}
		if (boolFlagCv) {
			saveData[tr][253] = 1;
		} else {
			saveData[tr][253] = 0;
		}
		if (boolFlagDC) {
			saveData[tr][254] = 1;
		} else {
			saveData[tr][254] = 0;
		}
		if (boolFlagDZ) {
			saveData[tr][255] = 1;
		} else {
			saveData[tr][255] = 0;
		}
		if (boolFlagB4) {
			saveData[tr][256] = 1;
		} else {
			saveData[tr][256] = 0;
		}
		if (boolFlagW) {
			saveData[tr][257] = 1;
		} else {
			saveData[tr][257] = 0;
		}
		if (boolFlagA4) {
			saveData[tr][258] = 1;
		} else {
			saveData[tr][258] = 0;
		}
		if (boolFlagA5) {
			saveData[tr][259] = 1;
		} else {
			saveData[tr][259] = 0;
		}
		if (boolFlagDD) {
			saveData[tr][260] = 1;
		} else {
			saveData[tr][260] = 0;
		}
		if (boolFlagBP) {
			saveData[tr][261] = 1;
		} else {
			saveData[tr][261] = 0;
		}
		if (boolFlagA3) {
			saveData[tr][262] = 1;
		} else {
			saveData[tr][262] = 0;
		}
		if (boolFlagBd) {
			saveData[tr][263] = 1;
		} else {
			saveData[tr][263] = 0;
		}
		if (boolFlagCV) {
			saveData[tr][264] = 1;
		} else {
			saveData[tr][264] = 0;
		}
		if (boolFlagCc) {
			saveData[tr][265] = 1;
		} else {
			saveData[tr][265] = 0;
		}
		if (boolFlag4) {
			saveData[tr][266] = 1;
		} else {
			saveData[tr][266] = 0;
		}
		if (boolFlagCS) {
			saveData[tr][267] = 1;
		} else {
			saveData[tr][267] = 0;
		}
		if (boolFlagDC2) {
			saveData[tr][268] = 1;
		} else {
			saveData[tr][268] = 0;
		}
		if (boolFlagD) {
			saveData[tr][269] = 1;
		} else {
			saveData[tr][269] = 0;
		}
		if (boolFlagC9) {
			saveData[tr][270] = 1;
		} else {
			saveData[tr][270] = 0;
		}
		if (boolFlagAz) {
			saveData[tr][271] = 1;
		} else {
			saveData[tr][271] = 0;
		}
		if (boolFlagAe) {
			saveData[tr][272] = 1;
		} else {
			saveData[tr][272] = 0;
		}
		if (boolFlagAi) {
			saveData[tr][273] = 1;
		} else {
			saveData[tr][273] = 0;
		}
		if (boolFlg58) {
			saveData[tr][274] = 1;
		} else {
			saveData[tr][274] = 0;
		}
		if (boolFlagAX) {
			saveData[tr][275] = 1;
		} else {
			saveData[tr][275] = 0;
		}
		if (boolFlagBh) {
			saveData[tr][276] = 1;
		} else {
			saveData[tr][276] = 0;
		}
		if (boolFlagA8) {
			saveData[tr][277] = 1;
		} else {
			saveData[tr][277] = 0;
		}
		if (boolFlg5F) {
			saveData[tr][278] = 1;
		} else {
			saveData[tr][278] = 0;
		}
		if (isVisit) {
			saveData[tr][279] = 1;
		} else {
			saveData[tr][279] = 0;
		}
		if (isInIntro) {
			saveData[tr][280] = 1;
		} else {
			saveData[tr][280] = 0;
		}
		// These ints are narrowed to one byte, so each must stay within -128..127 to survive a
		// reload; bannerOffset (-53..2) fits.
		saveData[tr][281] = (byte) stage;
		saveData[tr][282] = (byte) frame;
		saveData[tr][283] = (byte) frame2;
		saveData[tr][284] = (byte) stateValue;
		saveData[tr][285] = (byte) stateIndex;
		saveData[tr][286] = (byte) stateStep;
		saveData[tr][287] = (byte) stateMode;
		saveData[tr][288] = (byte) statePhase;
		saveData[tr][289] = (byte) checkFlag;
		saveData[tr][290] = (byte) bannerOffset;
		saveData[tr][291] = (byte) stateCount;
		saveData[tr][292] = (byte) eventCount;

		// x and y are kept as 16-bit big-endian pairs; e.g. x = 300 is stored as 1, 44. Values
		// outside 16 bits lose their high bits.
		saveData[tr][293] = (byte) (x >> 8);
		saveData[tr][294] = (byte) (x);
		saveData[tr][295] = (byte) (y >> 8);
		saveData[tr][296] = (byte) (y);

		// elapsedTime is recomputed here from time2 - time, so it reflects the moment of saving.
		elapsedTime = time2 - time;

		// elapsedTime and time2 are each stored as 8 bytes, most significant first; a reader must
		// rebuild them in the same order.
		saveData[tr][297] = (byte) (elapsedTime >> 56);
		saveData[tr][298] = (byte) (elapsedTime >> 48);
		saveData[tr][299] = (byte) (elapsedTime >> 40);
		saveData[tr][300] = (byte) (elapsedTime >> 32);
		saveData[tr][301] = (byte) (elapsedTime >> 24);
		saveData[tr][302] = (byte) (elapsedTime >> 16);
		saveData[tr][303] = (byte) (elapsedTime >> 8);
		saveData[tr][304] = (byte) (elapsedTime >> 0);

		saveData[tr][305] = (byte) (time2 >> 56);
		saveData[tr][306] = (byte) (time2 >> 48);
		saveData[tr][307] = (byte) (time2 >> 40);
		saveData[tr][308] = (byte) (time2 >> 32);
		saveData[tr][309] = (byte) (time2 >> 24);
		saveData[tr][310] = (byte) (time2 >> 16);
		saveData[tr][311] = (byte) (time2 >> 8);
		saveData[tr][312] = (byte) (time2 >> 0);

		// When boolFlagC9 is set, day must have at least four characters; each is stored as its
		// offset from '0', so "0312" becomes 0, 3, 1, 2. Otherwise the bytes are zeroed.
		if (boolFlagC9) {
			saveData[tr][313] = (byte) (day.getBytes()[0] - '0');
			saveData[tr][314] = (byte) (day.getBytes()[1] - '0');
			saveData[tr][315] = (byte) (day.getBytes()[2] - '0');
			saveData[tr][316] = (byte) (day.getBytes()[3] - '0');
			saveData[tr][327] = daySuffix;
			saveData[tr][328] = dayMarker;
		} else {
			saveData[tr][313] = 0;
			saveData[tr][314] = 0;
			saveData[tr][315] = 0;
			saveData[tr][316] = 0;
			saveData[tr][327] = 0;
			saveData[tr][328] = 0;
		}
		if (hejijia[0]) {
			saveData[tr][317] = 1;
		} else {
			saveData[tr][317] = 0;
		}
		if (hejijia[1]) {
			saveData[tr][318] = 1;
		} else {
			saveData[tr][318] = 0;
		}
		if (hejijia[2]) {
			saveData[tr][319] = 1;
		} else {
			saveData[tr][319] = 0;
		}
		if (boolFlag5) {
			saveData[tr][320] = 1;
		} else {
			saveData[tr][320] = 0;
		}
		if (showNpc[0]) {
			saveData[tr][321] = 1;
		} else {
			saveData[tr][321] = 0;
		}
		if (showMap[0]) {
			saveData[tr][322] = 1;
		} else {
			saveData[tr][322] = 0;
		}
		if (boolFlagBY) {
			saveData[tr][323] = 1;
		} else {
			saveData[tr][323] = 0;
		}
		if (boolFlagAo) {
			saveData[tr][324] = 1;
		} else {
			saveData[tr][324] = 0;
		}
		if (boolFlagAG) {
			saveData[tr][325] = 1;
		} else {
			saveData[tr][325] = 0;
		}
		if (boolFlagAU) {
			saveData[tr][326] = 1;
		} else {
			saveData[tr][326] = 0;
		}
		if (boolFlagL) {
			saveData[tr][327] = 1;
		} else {
			saveData[tr][327] = 0;
		}
		if (boolFlagDa) {
			saveData[tr][328] = 1;
		} else {
			saveData[tr][328] = 0;
		}
		if (boolFlagB3) {
			saveData[tr][329] = 1;
		} else {
			saveData[tr][329] = 0;
		}
		if (boolFlagCN) {
			saveData[tr][330] = 1;
		} else {
			saveData[tr][330] = 0;
		}
		if (boolFlagD2) {
			saveData[tr][331] = 1;
		} else {
			saveData[tr][331] = 0;
		}
		if (boolFlagDO) {
			saveData[tr][332] = 1;
		} else {
			saveData[tr][332] = 0;
		}
		if (boolFlagW2) {
			saveData[tr][333] = 1;
		} else {
			saveData[tr][333] = 0;
		}
		if (boolFlagDT) {
			saveData[tr][334] = 1;
		} else {
			saveData[tr][334] = 0;
		}
		if (boolFlagAq) {
			saveData[tr][335] = 1;
		} else {
			saveData[tr][335] = 0;
		}
		if (boolFlagBo) {
			saveData[tr][336] = 1;
		} else {
			saveData[tr][336] = 0;
		}
		// Persists the updated rows; it runs only after every byte of row tr has been written.
		saveProgress();
	}

}
