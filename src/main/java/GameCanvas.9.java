import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas
{
	int screenWidth;
	int screenHeight;
	Image backgroundTile;
	Image logoImage;
	Image centerButtonImage;
	Image arrowButtonImage;
	Image cornerImage;
	Image exitBoxImage;
	Image yesNoIcons;
	Image optionLabels;
	Image menuTextImage;
	Image softKeyImage;
	Font menuFont = Font.getFont(0, 0, 8);
	String infoText;
	int counter = 0;
	int backgroundOffsetX = 0;
	int backgroundOffsetY = 0;
	boolean leftArrowPressed = false;
	boolean rightArrowPressed = false;
	byte menuIndex = 0;
	boolean inSubMenu = false;
	boolean yesSelected = true;
	int optionCursor = 0;
	byte option1Value = 0;
	byte option1Flag = 0;
	byte option2Value = 0;
	byte option2Flag = 0;
	byte option3Value = 0;
	byte option3Flag = 0;
	boolean gameStarted = false;
	int textScroll = 0;
	
	
	/**
	 * Paints the whole menu screen each frame. When inSubMenu is false it draws the main menu,
	 * otherwise the page for menuIndex. Most images here are sprite sheets: the clip rectangle
	 * stays at the on-screen slot, and the image origin is shifted so that only the wanted frame
	 * falls inside the clip.
	 */
	public void paintMenu(Graphics graphics)
	{
		if (!this.inSubMenu)
		{
		  // main menu: tiled background, logo, arrow buttons and the current entry's caption
		  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		  // Tiles 6 columns by 7 rows of 50 pixel tiles, 300 by 350 in all. The backgroundOffsetX
		  // and backgroundOffsetY values let the pattern be shifted.
		  for (int k = 0; k < 7; k++)
		    for (int col = 0; col < 6; col++)
		       graphics.drawImage(this.backgroundTile, col * 50 + this.backgroundOffsetX, k * 50 + this.backgroundOffsetY, 20);
		  // Centres the logo using integer halves, so an odd size leaves the extra pixel on the
		  // right or bottom.
		  graphics.drawImage(this.logoImage, this.screenWidth / 2 - this.logoImage.getWidth() / 2, this.screenHeight / 2 - this.logoImage.getHeight() / 2, 20);
		 
		  // A pressed arrow is drawn from the sheet row at y 259, which lines up with the clip.
		  // The unpressed arrow is drawn at 238, which pushes the image 21 pixels up so its lower
		  // row shows.
		  if (this.leftArrowPressed)
		  {
			graphics.setClip(3 + 61, 259, 25, 21);
		    graphics.drawImage(this.arrowButtonImage, 3 + 61, 259, 20);
		    // The flag is cleared after one paint, so the pressed look lasts only a single frame.
		    // Key handling has to set it again on every press.
		    this.leftArrowPressed = false;
		  }
		  else
		  {
		    graphics.setClip(3 + 61, 259, 25, 21);
		    graphics.drawImage(this.arrowButtonImage, 3 + 61, 238, 20);
		  }
		  // Same one-frame rule as the left arrow, with the same 21 pixel row offset.
		  if (this.rightArrowPressed)
		  {
		    graphics.setClip(140 + 9, 259, 25, 21);
		    graphics.drawImage(this.arrowButtonImage, 124, 259, 20);
		    this.rightArrowPressed = false;
		  }
	      else
		  {
		    graphics.setClip(140 + 9, 259, 25, 21);
		    graphics.drawImage(this.arrowButtonImage, 124, 238, 20);
		  }
		  
		  graphics.setClip(88, 262, 61, 25);
		  graphics.drawImage(this.centerButtonImage, 88, 262, 20);
		  graphics.setClip(0, 303, this.screenWidth, 17);
		  // Colours are 0xRRGGBB ints passed to setColor.
		  graphics.setColor(6908265);
		  graphics.fillRect(0, 303, this.screenWidth, 17);
		  // The clip is fixed at y 265 with a height of 14, so each caption is a 14 pixel row of
		  // menuTextImage. The row shown is 265 minus the draw y. For example, a draw y of 167
		  // shows the row that starts 98 pixels into the image.
		  if ((this.gameStarted) && (this.menuIndex == 0))
		  {
		    graphics.setClip(71 + 22, 260 + 5, 49, 14);
		    graphics.drawImage(this.menuTextImage, 71 + 22, 172 - 5, 20);
		  }
		  else if ((this.gameStarted) && (this.menuIndex == 1))
		  {
		    graphics.setClip(71 + 22, 260 + 5, 49, 14);
		    graphics.drawImage(this.menuTextImage, 71 + 22, 158 - 5, 20);
		  }
		  else if (!this.gameStarted)
		  {
		    // The draw y works out to 265 - 14 * menuIndex. Index 0 shows the row at offset 0, and
		    // index 3 shows the row at offset 42. This assumes menuIndex stays small enough for
		    // the row to exist in the image.
		    graphics.setClip(71 + 22, 260 + 5, 49, 14);
		    graphics.drawImage(this.menuTextImage, 71 + 22, 165 - 14 * this.menuIndex + 105 - 5, 20);
		  }
		  else if ((this.gameStarted) && (this.menuIndex != 1) && (this.menuIndex != 0) && (this.menuIndex != 6))
		  {
		    graphics.setClip(71 + 22, 260 + 5, 49, 14);
		    graphics.drawImage(this.menuTextImage, 71 + 22, 165 - 14 * this.menuIndex + 105 - 5, 20);
		  }
		  else if ((this.gameStarted) && (this.menuIndex == 6))
		  {
		    // The draw y of 251 shows the row at offset 14.
		    graphics.setClip(71 + 22, 260 + 5, 49, 14);
		    graphics.drawImage(this.menuTextImage, 71 + 22, 256 - 5, 20);
		  }
		}
		else
		{
		 // Sub-page 1 is the options page. Its frame and rows match the frame drawn for index 6
		 // while a game is running.
		 if (menuIndex == 1)
		  {
		    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		    graphics.setColor(0);
		    graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
		    graphics.setColor(16751616);
		    graphics.fillRect(44, 54, 152, 24);
		    // The title strip is chosen by the image y, which differs depending on whether a game
		    // has been started. With the clip at y 58, a draw y of 44 shows the row at offset 14,
		    // and -54 shows the row at offset 112.
		    if (!this.gameStarted) {
		    	graphics.setClip(94, 58, 49, 14);
		    	graphics.drawImage(this.menuTextImage, 94, 44, 20);
		    }
		    else {
		    	  graphics.setClip(94, 58, 49, 14);
		          graphics.drawImage(this.menuTextImage, 94, -54, 20);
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
		    graphics.drawImage(this.cornerImage, 41, 51, 20);
		    graphics.setClip(187, 51, 12, 12);
		    graphics.drawImage(this.cornerImage, 175, 51, 20);
		    graphics.setClip(41, 195, 12, 12);
		    graphics.drawImage(this.cornerImage, 41, 183, 20);
		    graphics.setClip(187, 195, 12, 12);
		    graphics.drawImage(this.cornerImage, 175, 183, 20);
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
		    // optionCursor selects which of the three rows, at y 96, 116 and 136, gets the
		    // highlight fill. Any value other than 0 or 1 falls through to the third row.
		    if (this.optionCursor == 0) {
		      graphics.setClip(73, 96, 91, 17);
		      graphics.setColor(16756013);
			  graphics.fillRect(73, 96, 91, 17);
			  graphics.setClip(77, 98, 37, 13);
			  // The label clips are 37 pixels wide. The highlighted row draws at x 77, which is
			  // equal to the clip left, so the first label column shows. The other rows draw at x
			  // 40, which shows the column 37 pixels in. The label's draw y of 98, 105 or 112
			  // against clip tops of 98, 118 and 138 gives offsets of 0, 13 and 26, one row of the
			  // sheet per option.
			  graphics.drawImage(this.optionLabels, 77, 98, 20);
		      // The last argument is 1 only for the row under the cursor, so the value can be
		      // drawn highlighted.
		      drawOptionValue(graphics, 122, 99, this.option1Value, this.option1Flag, (byte)1);
			  graphics.setClip(77, 118, 37, 13);
			  graphics.drawImage(this.optionLabels, 40, 105, 20);
		      drawOptionValue(graphics, 122, 119, this.option2Value, this.option2Flag, (byte)0);
		      graphics.setClip(77, 138, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 112, 20);
			  drawOptionValue(graphics, 122, 139, this.option3Value, this.option3Flag, (byte)0);
		    }
		    else if (optionCursor == 1) {
		      graphics.setClip(73, 116, 91, 17);
		      graphics.setColor(16756013);
			  graphics.fillRect(73, 116, 91, 17);
			  graphics.setClip(77, 98, 37, 13);
			  graphics.drawImage(this.optionLabels, 40, 98, 20);
			  drawOptionValue(graphics, 122, 99, this.option1Value, this.option1Flag, (byte)0);
		      graphics.setClip(77, 118, 37, 13);
		      graphics.drawImage(this.optionLabels, 77, 105, 20);
			  drawOptionValue(graphics, 122, 119, this.option2Value, this.option2Flag, (byte)1);
		      graphics.setClip(77, 138, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 112, 20);
		      drawOptionValue(graphics, 122, 139, this.option3Value, this.option3Flag, (byte)0);
		    }
		    else {
		      graphics.setClip(73, 136, 91, 17);
		      graphics.setColor(16756013);
			  graphics.fillRect(73, 136, 91, 17);
		      graphics.setClip(77, 98, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 98, 20);
		      drawOptionValue(graphics, 122, 99, this.option1Value, this.option1Flag, (byte)0);
		      graphics.setClip(77, 118, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 105, 20);
			  drawOptionValue(graphics, 122, 119, this.option2Value, this.option2Flag, (byte)0);
		      graphics.setClip(77, 138, 37, 13);
		      graphics.drawImage(this.optionLabels, 77, 112, 20);
			  drawOptionValue(graphics, 122, 139, this.option3Value, this.option3Flag, (byte)1);
		    }
		    // Soft key backgrounds are 50 by 30, placed 5 pixels in from the bottom corners. The
		    // left one is confirm and the right one is back.
		    graphics.setClip(5, this.screenHeight - 30 - 5, 50, 30);
		    graphics.drawImage(this.softKeyImage, 5, this.screenHeight - 30 - 5, 20);
		    graphics.setClip(this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 50, 30);
		    graphics.drawImage(this.softKeyImage, this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 20);
		    // The text is drawn on top of the soft key image, so it must come after drawImage.
		    drawOutlinedString(graphics, "确定", 10, this.screenHeight - 30 + 1, this.menuFont, 12283392, 16777215);
			drawOutlinedString(graphics, "返回", this.screenWidth - 41 - 7, this.screenHeight - 30 + 1, this.menuFont, 12283392, 16777215);
		  }
		  else if (this.menuIndex == 2) {
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(0);
			  graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(16751616);
	
			  graphics.fillRect(34, 54, 172, 24);
			  graphics.setClip(94, 58, 49, 14);
			  graphics.drawImage(this.menuTextImage, 94, 30, 20);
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
			  graphics.drawImage(this.cornerImage, 31, 51, 20);
			  graphics.setClip(197, 51, 12, 12);
			  graphics.drawImage(this.cornerImage, 185, 51, 20);
			  graphics.setClip(31, 255, 12, 12);
			  graphics.drawImage(this.cornerImage, 31, 243, 20);
			  graphics.setClip(197, 255, 12, 12);
			  graphics.drawImage(this.cornerImage, 185, 243, 20);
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
			  // The text is rebuilt on every paint. Only textScroll carries the scroll position
			  // between frames.
			  infoText = new String();
			  infoText = ("    玩法介绍\n    经典flash解谜游戏《密室逃脱》手机版！游戏中，玩家控制七喜，通过调查场景、获得物品、使用物品、组合物品等步骤解谜，获得离开各个密室的方法。\n" +
				"示例游戏官方论坛将推出完整剧情攻略，敬请期待：\nhttp://play.studio.example\n    按键指南\n数字键2、4、6、8：控制七喜四向移动\n数字键5：调查场景\n右功能键：打开道具栏\n数字键0：打开道具栏后，选定道具进行组合\n示例游戏\n服务电话：\n0000-0000000\n00000000000\n服务邮箱：\nservice@studio.example");
			  // The text starts at x 51 and y 93, wraps within a width of 125, and starts from
			  // textScroll. The last argument differs between the help page, which passes 6, and
			  // the contact page, which passes 7.
			  drawWrappedText(graphics, this.infoText, 51, 82 + 11, 125, this.textScroll, 6);
			  graphics.setClip(this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 50, 30);
			  graphics.drawImage(this.softKeyImage, this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 20);
			  drawOutlinedString(graphics, "返回", this.screenWidth - 41 - 7, this.screenHeight - 30 + 1, this.menuFont, 12283392, 16777215);
			}
		  else if (this.menuIndex == 3) {
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(0);
			  graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(16751616);
	
			  graphics.fillRect(65, 84, 107, 17);
			  graphics.setClip(94, 85, 49, 14);
			  graphics.drawImage(this.menuTextImage, 94, 43, 20);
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
			  graphics.drawImage(this.cornerImage, 62, 81, 20);
			  graphics.setClip(163, 81, 12, 12);
			  graphics.drawImage(this.cornerImage, 151, 81, 20);
			  graphics.setClip(62, 185, 12, 12);
			  graphics.drawImage(this.cornerImage, 62, 173, 20);
			  graphics.setClip(163, 185, 12, 12);
			  graphics.drawImage(this.cornerImage, 151, 173, 20);
			  graphics.setColor(12283392);
			  graphics.setClip(71, 108, 95, 78);
			  graphics.fillRect(71, 108, 95, 78);
			  graphics.setClip(79, 118, 77, 18);
			  graphics.drawImage(this.exitBoxImage, 79, 118, 20);
			  graphics.setClip(93, 120, 49, 14);
			  graphics.drawImage(this.menuTextImage, 93, 36, 20);
	
			  // highlight whichever of the two choices is selected
			  if (this.yesSelected) {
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
			    graphics.drawImage(this.yesNoIcons, 87, 149, 20);
			    graphics.setClip(143, 158, 12, 9);
			    graphics.drawImage(this.yesNoIcons, 131, 158, 20);
			  } else {
			    graphics.setColor(9784576);
			    graphics.setClip(83, 155, 20, 16);
			    graphics.drawRect(83, 155, 19, 15);
			    graphics.setColor(16751872);
			    graphics.setClip(139, 155, 20, 16);
			    graphics.drawRect(139, 155, 19, 15);
			    graphics.setClip(87, 158, 12, 9);
			    graphics.drawImage(this.yesNoIcons, 87, 158, 20);
			    graphics.setClip(143, 158, 12, 9);
			    graphics.drawImage(this.yesNoIcons, 131, 149, 20);
			  }
			  graphics.setClip(5, this.screenHeight - 30 - 5, 50, 30);
			  graphics.drawImage(this.softKeyImage, 5, this.screenHeight - 30 - 5, 20);
			  graphics.setClip(this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 50, 30);
			  graphics.drawImage(this.softKeyImage, this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 20);
			  drawOutlinedString(graphics, "确定", 10, this.screenHeight - 30 + 1, this.menuFont, 12283392, 16777215);
			  drawOutlinedString(graphics, "返回", this.screenWidth - 41 - 7, this.screenHeight - 30 + 1, this.menuFont, 12283392, 16777215);
			}
		  else if (this.menuIndex == 4) {
			  graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(0);
			  graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
			  graphics.setColor(16751616);
	
			  graphics.fillRect(34, 54, 172, 24);
			  graphics.setClip(94, 58, 49, 14);
			  graphics.drawImage(this.menuTextImage, 94, 2, 20);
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
			  graphics.drawImage(this.cornerImage, 31, 51, 20);
			  graphics.setClip(197, 51, 12, 12);
			  graphics.drawImage(this.cornerImage, 185, 51, 20);
			  graphics.setClip(31, 255, 12, 12);
			  graphics.drawImage(this.cornerImage, 31, 243, 20);
			  graphics.setClip(197, 255, 12, 12);
			  graphics.drawImage(this.cornerImage, 185, 243, 20);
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
			  infoText = new String();
			  infoText = ("示例游戏\n服务电话：\n0000-0000000\n00000000000\n服务邮箱：\nservice@studio.example");
			  drawWrappedText(graphics, this.infoText, 51, 82 + 11, 125, this.textScroll, 7);
			  graphics.setClip(this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 50, 30);
			  graphics.drawImage(this.softKeyImage, this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 20);
			  drawOutlinedString(graphics, "返回", this.screenWidth - 41 - 7, this.screenHeight - 30 + 1, this.menuFont, 12283392, 16777215);
			}
		  else
		  {
		  // Index 6 is shown only once a game has started. It repeats the options layout of
		  // sub-page 1 with the title row at offset 14. Any other index, or index 6 before a game
		  // has started, draws nothing on top of the previous frame.
		  if ((this.menuIndex == 6) && (this.gameStarted))
		  {
		    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		    graphics.setColor(0);
		    graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
		    graphics.setColor(16751616);
		    graphics.fillRect(44, 54, 152, 24);
		    graphics.setClip(94, 58, 49, 14);
		    graphics.drawImage(this.menuTextImage, 94, 44, 20);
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
		    graphics.drawImage(this.cornerImage, 41, 51, 20);
		    graphics.setClip(187, 51, 12, 12);
		    graphics.drawImage(this.cornerImage, 175, 51, 20);
		    graphics.setClip(41, 195, 12, 12);
		    graphics.drawImage(this.cornerImage, 41, 183, 20);
		    graphics.setClip(187, 195, 12, 12);
		    graphics.drawImage(this.cornerImage, 175, 183, 20);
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
	
		    if (this.optionCursor == 0)
		    {
		      graphics.setClip(73, 96, 91, 17);
		      graphics.setColor(16756013);
			  graphics.fillRect(73, 96, 91, 17);
		      graphics.setClip(77, 98, 37, 13);
		      graphics.drawImage(this.optionLabels, 77, 98, 20);
		      drawOptionValue(graphics, 122, 99, this.option1Value, this.option1Flag, (byte)1);
			  graphics.setClip(77, 118, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 105, 20);
		      drawOptionValue(graphics, 122, 119, this.option2Value, this.option2Flag, (byte)0);
		      graphics.setClip(77, 138, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 112, 20);
		      drawOptionValue(graphics, 122, 139, this.option3Value, this.option3Flag, (byte)0);
		    }
		    else if (this.optionCursor == 1)
		    {
		      graphics.setClip(73, 116, 91, 17);
		      graphics.setColor(16756013);
			  graphics.fillRect(73, 116, 91, 17);
		      graphics.setClip(77, 98, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 98, 20);
		      drawOptionValue(graphics, 122, 99, this.option1Value, this.option1Flag, (byte)0);
		      graphics.setClip(77, 118, 37, 13);
		      graphics.drawImage(this.optionLabels, 77, 105, 20);
		      drawOptionValue(graphics, 122, 119, this.option2Value, this.option2Flag, (byte)1);
		      graphics.setClip(77, 138, 37, 13);
		      graphics.drawImage(this.optionLabels, 40, 112, 20);
		      drawOptionValue(graphics, 122, 139, this.option3Value, this.option3Flag, (byte)0);
		    }
		    else {
		      graphics.setClip(73, 136, 91, 17);
			  graphics.setColor(16756013);
			  graphics.fillRect(73, 136, 91, 17);
			  graphics.setClip(77, 98, 37, 13);
			  graphics.drawImage(this.optionLabels, 40, 98, 20);
			  drawOptionValue(graphics, 122, 99, this.option1Value, this.option1Flag, (byte)0);
			  graphics.setClip(77, 118, 37, 13);
			  graphics.drawImage(this.optionLabels, 40, 105, 20);
			  drawOptionValue(graphics, 122, 119, this.option2Value, this.option2Flag, (byte)0);
			  graphics.setClip(77, 138, 37, 13);
			  graphics.drawImage(this.optionLabels, 77, 112, 20);
			  drawOptionValue(graphics, 122, 139, this.option3Value, this.option3Flag, (byte)1);
		    }
		    graphics.setClip(5, this.screenHeight - 30 - 5, 50, 30);
			graphics.drawImage(this.softKeyImage, 5, this.screenHeight - 30 - 5, 20);
		    graphics.setClip(this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 50, 30);
		    graphics.drawImage(this.softKeyImage, this.screenWidth - 50 - 5, this.screenHeight - 30 - 5, 20);
		    drawOutlinedString(graphics, "确定", 10, this.screenHeight - 30 + 1, this.menuFont, 12283392, 16777215);
			drawOutlinedString(graphics, "返回", this.screenWidth - 41 - 7, this.screenHeight - 30 + 1, this.menuFont, 12283392, 16777215);
		  }
		}
	   }
	}	
}
