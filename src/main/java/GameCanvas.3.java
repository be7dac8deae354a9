import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas {

  int screenWidth, screenHeight;
  Image background, doorImage, cokeBox, cursorImage3, coinImage, doorImage2,
      grooveTile, barrelImage, boxImage, blockImage2;
  int cameraX = 0, cameraY = 0, tileX = 0, tileY = 0, counter = 0;
  MapLoader map = new MapLoader();
  int stage = 0;
  boolean areaBlocked = true;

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
                  map.tiles[i * 3 + 1] - cameraY - boxImage.getHeight(),
                  15,
                  15);
        g.drawImage(boxImage,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - boxImage.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 71:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - boxImage.getHeight(),
                  15,
                  15);
        // The image is drawn 30 pixels further left while the 15-pixel clip stays at the object,
        // so the third 15-pixel frame of boxImage shows instead of the first.
        g.drawImage(boxImage,
                    map.tiles[i * 3] - cameraX - 30,
                    map.tiles[i * 3 + 1] - cameraY - boxImage.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 80:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  15,
                  10);
        // Types 82, 80, 90, 86, 72, 73, 74, 75, 83 and 89 each choose a 15-pixel frame of
        // blockImage2 by their left shift; for example 75 shifts by 135, showing frame 9 counted
        // from 0.
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX - 15,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 90:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  15,
                  10);
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX - 30,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 83:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  15,
                  10);
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX - 90,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 89:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  15,
                  10);
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX - 105,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 79:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  30,
                  10);
        // This type keeps a 30-pixel window, so it shows two adjacent frames starting at offset
        // 150.
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX - 150,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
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
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  15,
                  10);
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX - 45,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 72:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  15,
                  10);
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX - 60,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 82:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  15,
                  10);
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 74:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  15,
                  10);
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX - 120,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 75:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  15,
                  10);
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX - 135,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 73:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                  15,
                  10);
        g.drawImage(blockImage2,
                    map.tiles[i * 3] - cameraX - 75,
                    map.tiles[i * 3 + 1] - cameraY - blockImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 98:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - doorImage2.getHeight(),
                  15,
                  19);
        g.drawImage(doorImage2,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - doorImage2.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 84:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - barrelImage.getHeight(),
                  19,
                  20);
        g.drawImage(barrelImage,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - barrelImage.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 64:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                  15,
                  15);
        g.drawImage(coinImage,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 68:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                  15,
                  15);
        // The coin frames are 15 pixels apart: types 64, 66, 65, 69, 67 and 68 shift by 0, 15, 30,
        // 45, 60 and 75, frames 0 to 5.
        g.drawImage(coinImage,
                    map.tiles[i * 3] - cameraX - 75,
                    map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;

      case 66:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                  15,
                  15);
        g.drawImage(coinImage,
                    map.tiles[i * 3] - cameraX - 15,
                    map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 69:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                  15,
                  15);
        g.drawImage(coinImage,
                    map.tiles[i * 3] - cameraX - 45,
                    map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 67:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                  15,
                  15);
        g.drawImage(coinImage,
                    map.tiles[i * 3] - cameraX - 60,
                    map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 65:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                  15,
                  15);
        g.drawImage(coinImage,
                    map.tiles[i * 3] - cameraX - 30,
                    map.tiles[i * 3 + 1] - cameraY - coinImage.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 94:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - doorImage.getHeight(),
                  11,
                  20);
        // The door strip has 11-pixel frames; type 94 shows the second frame and 93 the first.
        g.drawImage(doorImage,
                    map.tiles[i * 3] - cameraX - 11,
                    map.tiles[i * 3 + 1] - cameraY - doorImage.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        break;
      case 93:
        g.setClip(map.tiles[i * 3] - cameraX,
                  map.tiles[i * 3 + 1] - cameraY - doorImage.getHeight(),
                  11,
                  20);
        g.drawImage(doorImage,
                    map.tiles[i * 3] - cameraX,
                    map.tiles[i * 3 + 1] - cameraY - doorImage.getHeight(),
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
   * Draws the cursor marker only at certain tiles of stage 1; rangeWidth and rangeHeight are not
   * read, and stage 8 draws nothing.
   */
  void drawCursor2(Graphics g, int rangeWidth, int rangeHeight) {
    if (stage == 1) {
      if (tileY == 3 && tileX == 2) {
        // The marker sits 3 pixels right of the tile's left edge and 12 pixels above its top, in a
        // 10 by 10 window.
        g.setClip(tileX * 15 - cameraX + 3,
                  tileY * 10 - 12 - cameraY,
                  10,
                  10);
        // Shifting left by 10 shows the second 10-pixel frame of cursorImage3 through the window.
        g.drawImage(cursorImage3,
                    tileX * 15 - cameraX + 3 - 10,
                    tileY * 10 - 12 - cameraY,
                    Graphics.TOP | Graphics.LEFT);
      }
      if (tileY == 3 && tileX == 9) {
        // At this tile the frame depends on areaBlocked: blocked shows the second frame, like the
        // other marked tile, and unblocked shows the first.
        if (areaBlocked) {
          g.setClip(tileX * 15 - cameraX + 3,
                    tileY * 10 - 12 - cameraY,
                    10,
                    10);
          g.drawImage(cursorImage3,
                      tileX * 15 - cameraX + 3 - 10,
                      tileY * 10 - 12 - cameraY,
                      Graphics.TOP | Graphics.LEFT);
        }
        else {
          g.setClip(tileX * 15 - cameraX + 3,
                    tileY * 10 - 12 - cameraY,
                    10,
                    10);
          g.drawImage(cursorImage3,
                      tileX * 15 - cameraX + 3,
                      tileY * 10 - 12 - cameraY,
                      Graphics.TOP | Graphics.LEFT);

        }
      }
    }
    else if (stage == 8) {

    }
  }
}
