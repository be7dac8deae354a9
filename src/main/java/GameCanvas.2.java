import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas that draws the tile map as a grid of 15-pixel-wide, 10-pixel-tall cells, offset by the
 * camera.
 */
public class GameCanvas extends FullCanvas {

	MapLoader map = new MapLoader();
	int stage = 0;

	Image background;

	Image doorImage;
	Image cokeBox;
	Image fanSprite;
	Image doorImage2;
	Image pillarImage;
	Image doorTile;
	Image cannonImage;
	Image bridgeImage;
	Image leverImage;
	Image boxImage2;
	Image chair1Sprite;
	Image chair2Sprite;
	Image cpTable1;
	Image cpTable2;
	Image cpTable3;
	Image ballImage;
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
	Image cushionImage;
	Image fridgeSprite;
	Image door1Sprite;
	Image posterSprite;
	Image arrowImage;

	// 移动的镜头
	int cameraX = 0;
	int cameraY = 0;

	int posY = 0;

	int counter = 0;

	/**
	 * Flags indexed 0..14; drawTile reads indices 1 to 9 and 11 to 14 to hide a cursor once its
	 * item is set.
	 */
	boolean[] collectedItems = new boolean[15];

	boolean areaBlocked = true;

	boolean active = true;

	/**
	 * Frame sequence for the animated fan tile: each entry picks a 13-pixel column of fanSprite,
	 * so the fan runs 0,1,2,1 with each frame held for four ticks. cycleIndex must stay within
	 * 0..15.
	 */
	int[] frameOffsets = { 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 1, 1, 1, 1 };

	int cycleIndex = 0;

	boolean dialogDone = false;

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
					g.setClip(j * 15 - cameraX, i * 10 + 10 - boxImage2.getHeight() - cameraY, 15, 19);
					g.drawImage(boxImage2, j * 15 - cameraX - 60, i * 10 + 10 - boxImage2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 62 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - barrelImage.getHeight() - cameraY, 45, 20);
					// The frame offset is -19 (-51+32), not a multiple of the 45-pixel clip, so
					// this frame starts 19 pixels into the image.
					g.drawImage(barrelImage, j * 15 - cameraX - 51 + 32, i * 10 + 10 - barrelImage.getHeight()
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
					g.setClip(j * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight() - cameraY, 15, 40);
					g.drawImage(pillarImage, j * 15 - displace * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 2 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - blockImage.getHeight() - cameraY, 15, 20);
					g.drawImage(blockImage, j * 15 - cameraX - 30, i * 10 + 10 - blockImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 3 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - doorImage2.getHeight() - cameraY, 15, 19);
					g.drawImage(doorImage2, j * 15 - cameraX, i * 10 + 10 - doorImage2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 3);
					break;
				case 4 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight() - cameraY, 15, 40);
					g.drawImage(pillarImage, j * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					// The offsets 0,0 are passed as given. Only the tile type selects this call,
					// not the cell position.
					drawCursor2(g, 0, 0);
					break;
				case 5 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - fanSprite.getHeight() - cameraY, 13, 20);
					g.drawImage(fanSprite, j * 15 - 39 - cameraX, i * 10 + 10 - fanSprite.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 6 :
					// The fan animates only on stage 1 while areaBlocked is false and active is
					// true. Otherwise it is held on the fixed fourth frame at offset -39.
					if (stage == 1 && !areaBlocked && active) {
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
					g.setClip(j * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight() - cameraY, 15, 40);
					g.drawImage(pillarImage, j * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);

					// The arrow overlay uses a 30-wide clip that starts one cell to the left, 10
					// pixels below the pillar top, so it overhangs the neighbouring column.
					g.setClip(j * 15 - cameraX - 15, i * 10 + 10 - pillarImage.getHeight() - cameraY + 10, 30, 20);
					g.drawImage(arrowImage, j * 15 - cameraX - 15, i * 10 + 10 - pillarImage.getHeight() - cameraY + 10, Graphics.TOP | Graphics.LEFT);
					break;
				case 8 :
					g.setColor(0xffffff);
					// A flat white cell with no image. The colour set here stays active for any
					// later fill.
					g.setClip(j * 15 - cameraX, i * 10 - cameraY, 15, 10);
					g.fillRect(j * 15 - cameraX, i * 10 - cameraY, 15, 10);

					// Cursors are tied to a specific stage and cell, and disappear once the
					// matching collectedItems flag is set. The two numbers passed look like a row
					// and column near the cell, but they are not always the cell itself.
					if (stage == 11 && i == 24 && j == 11 && !collectedItems[14]) {
						drawCursor(g, 25, 10);
					}
					break;
				case 9 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cpTable2.getHeight() - cameraY, 45, 30);
					g.drawImage(cpTable2, j * 15 - cameraX, i * 10 + 10 - cpTable2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 9);
					if (stage == 7 && i == 8 && j == 3 && !collectedItems[5]) {
						drawCursor(g, 6, 5);
					}
					if (stage == 7 && i == 8 && j == 13 && !collectedItems[6]) {
						drawCursor(g, 6, 15);
					}
					break;
				case 10 :
					// This table is anchored 20 pixels below the cell top, not 10, so it sits one
					// row lower than the other bottom-aligned sprites.
					g.setClip(j * 15 - cameraX, i * 10 + 20 - cpTable3.getHeight() - cameraY, 45, 30);
					g.drawImage(cpTable3, j * 15 - cameraX, i * 10 + 20 - cpTable3.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 10);
					if (stage == 9 && i == 9 && j == 3 && !collectedItems[7]) {
						drawCursor(g, 8, 3);
					}
					if (stage == 9 && i == 17 && j == 3 && !collectedItems[9]) {
						drawCursor(g, 17, 5);
					}
					if (stage == 16 && i == 8 && j == 3 && !collectedItems[13]) {
						drawCursor(g, 7, 4);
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
						drawCursor(g, 21, 8);
					}
					break;
				case 12 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - bridgeImage.getHeight() - cameraY, 45, 20);
					g.drawImage(bridgeImage, j * 15 - cameraX, i * 10 + 10 - bridgeImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 12);
					break;
				case 13 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - bridgeImage.getHeight() - cameraY, 45, 20);
					g.drawImage(bridgeImage, j * 15 - cameraX - 45, i * 10 + 10 - bridgeImage.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 13);
					break;
				case 14 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - ballImage.getHeight() - cameraY, 45, 30);
					g.drawImage(ballImage, j * 15 - cameraX, i * 10 + 10 - ballImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 14);
					if (stage == 14 && i == 13 && j == 3 && !collectedItems[12]) {
						drawCursor(g, 12, 4);
					}
					break;
				case 15 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cannonImage.getHeight() - cameraY, 15, 40);
					g.drawImage(cannonImage, j * 15 - cameraX, i * 10 + 10 - cannonImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 15);
					break;
				case 16 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - crystalImage.getHeight() - cameraY, 15, 20);
					g.drawImage(crystalImage, j * 15 - cameraX, i * 10 + 10 - crystalImage.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 17 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - blockImage.getHeight() - cameraY, 15, 20);
					g.drawImage(blockImage, j * 15 - cameraX - 15, i * 10 + 10 - blockImage.getHeight()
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
					g.setClip(j * 15 - cameraX, i * 10 + 10 - leverImage.getHeight() - cameraY, 15, 20);
					g.drawImage(leverImage, j * 15 - cameraX - 15, i * 10 + 10 - leverImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 20);
					if (stage == 5 && i == 9 && j == 3 && !collectedItems[3]) {
						drawCursor(g, 8, 3);
					}
					if (stage == 13 && i == 14 && j == 10 && !collectedItems[11]) {
						drawCursor(g, 13, 10);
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
					g.setClip(j * 15 - cameraX, i * 10 + 10 - doorImage.getHeight() - cameraY, 11, 20);
					g.drawImage(doorImage, j * 15 - cameraX - 22, i * 10 + 10 - doorImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 24 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cokeBox.getHeight() - cameraY, 15, 12);
					g.drawImage(cokeBox, j * 15 - cameraX, i * 10 + 10 - cokeBox.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 24);
					break;
				case 25 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - crystalImage.getHeight() - cameraY, 15, 20);
					g.drawImage(crystalImage, j * 15 - cameraX - 30, i * 10 + 10 - crystalImage.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 27 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - boxImage2.getHeight() - cameraY, 15, 19);
					g.drawImage(boxImage2, j * 15 - cameraX - 15, i * 10 + 10 - boxImage2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 28 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - boxImage2.getHeight() - cameraY, 15, 19);
					g.drawImage(boxImage2, j * 15 - cameraX, i * 10 + 10 - boxImage2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 29 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - boxImage2.getHeight() - cameraY, 15, 19);
					// The clip and the vertical position come from boxImage2's height while
					// chair1Sprite is drawn, so the chair must be the same height as the box.
					g.drawImage(chair1Sprite, j * 15 - cameraX, i * 10 + 10 - boxImage2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 30 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight() - cameraY, 15, 40);
					g.drawImage(pillarImage, j * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);

					// Stage 8 shows the first poster frame, and every other stage shows the
					// second.
					if (stage == 8) {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight() - cameraY + 10, 15, 20);
						g.drawImage(posterSprite, j * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight() - cameraY + 10, Graphics.TOP | Graphics.LEFT);
					} else {
						g.setClip(j * 15 - cameraX, i * 10 + 10 - pillarImage.getHeight() - cameraY + 10, 15, 20);
						g.drawImage(posterSprite, j * 15 - cameraX - 15, i * 10 + 10 - pillarImage.getHeight()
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
						drawCursor(g, 12, 7);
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
						drawCursor(g, 12, 7);
					}
					break;
				case 34 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - bigStoneImage.getHeight() - cameraY, 30, 40);
					g.drawImage(bigStoneImage, j * 15 - cameraX, i * 10 + 10 - bigStoneImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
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
						drawCursor(g, 6, 6);
					}
					break;
				case 37 :
					// The image top is 30 pixels above the cell bottom and the clip begins 20
					// pixels lower, so a 10-pixel strip, rows 20 to 29, is shown.
					g.setClip(j * 15 - cameraX, i * 10 + 10 - 50 + 20 - cameraY + 20, 30, 10);
					g.drawImage(board2, j * 15 - cameraX, i * 10 + 10 - 50 + 20 - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 38 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - crystalImage.getHeight() - cameraY, 15, 20);
					g.drawImage(crystalImage, j * 15 - cameraX - 15, i * 10 + 10 - crystalImage.getHeight()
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
					g.setClip(j * 15 - cameraX, i * 10 + 10 - barrelImage.getHeight() - cameraY, 45, 20);
					// The offset is -64 (-96+32), which is not a multiple of the 45-pixel clip.
					g.drawImage(barrelImage, j * 15 - cameraX - 96 + 32, i * 10 + 10 - barrelImage.getHeight()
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
					g.setClip(j * 15 - cameraX, i * 10 + 10 - blockImage.getHeight() - cameraY, 15, 20);
					g.drawImage(blockImage, j * 15 - cameraX, i * 10 + 10 - blockImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 49 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - blockImage.getHeight() - cameraY, 15, 20);
					g.drawImage(blockImage, j * 15 - cameraX - 45, i * 10 + 10 - blockImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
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
					g.setClip(j * 15 - cameraX, i * 10 + 10 - keyImage.getHeight() - cameraY, 15, 18);
					g.drawImage(keyImage, j * 15 - cameraX, i * 10 + 10 - keyImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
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
					g.setClip(j * 15 - cameraX, i * 10 + 10 - boxImage2.getHeight() - cameraY, 15, 19);
					g.drawImage(boxImage2, j * 15 - cameraX - 45, i * 10 + 10 - boxImage2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 56 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - boxImage2.getHeight() - cameraY, 15, 19);
					g.drawImage(boxImage2, j * 15 - cameraX - 30, i * 10 + 10 - boxImage2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 57 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - leverImage.getHeight() - cameraY, 15, 20);
					g.drawImage(leverImage, j * 15 - cameraX - 30, i * 10 + 10 - leverImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 58 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - cushionImage.getHeight() - cameraY, 15, 15);
					g.drawImage(cushionImage, j * 15 - cameraX - 15, i * 10 + 10 - cushionImage.getHeight()
							- cameraY, Graphics.TOP | Graphics.LEFT);
					break;
				case 59 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - leverImage.getHeight() - cameraY, 15, 20);
					g.drawImage(leverImage, j * 15 - cameraX, i * 10 + 10 - leverImage.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					drawCategory(g, (byte) 59);
					if (stage == 3 && i == 6 && j == 6 && !collectedItems[1]) {
						drawCursor(g, 5, 6);
					}

					// The hint is drawn only at this cell on stage 15, and it has no collected
					// flag to turn it off.
					if (stage == 15 && i == 7 && j == 5) {
						drawHint(g);
					}
					break;
				case 60 :
					g.setClip(j * 15 - cameraX, i * 10 + 10 - boxImage2.getHeight() - cameraY, 15, 19);
					// chair2Sprite is positioned with boxImage2's height, the same assumption as
					// case 29.
					g.drawImage(chair2Sprite, j * 15 - cameraX, i * 10 + 10 - boxImage2.getHeight() - cameraY, Graphics.TOP | Graphics.LEFT);
					break;
			}
		}
	}

}
