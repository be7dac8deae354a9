import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas {

    private static GameCanvas instance = null;
    protected int screenState = -2;

    int forwardPressed = 0;
    int keyAction = 0;
    int actionPressed = 0;
    int keySelect = 0;

    MapLoader map = new MapLoader();
    int stage = 0;

    Image background;
    Image cokeBox;
    Image sideArrow;
    Image bowSprite;
    Image cursorImage;

    int cameraX = 0;
    int posX = 0;


    int playerX = 0;
    int playerY = 0;


    Font font = Font.getFont(0, 0, Font.SIZE_SMALL);

    int lineIndex = 0;

    int blinkTick = 0;

    String[] lines;
    String text;

    boolean messageShown = false;
    int counter = 0;

    int fontHeight = font.getHeight();

    boolean[] blockedTiles = new boolean[160];
    boolean[] collectedItems = new boolean[15];
    boolean[] cellFilled = new boolean[45];

    int cell = 0;

    int columns = 0;

    boolean dirty = false;

    boolean confirmed = false;
    boolean cancelled = false;

    int checkpoint = -1;

    boolean areaBlocked = true;

    boolean active = true;

    static boolean bossDefeated = false;

    boolean endingFlag = false;


    boolean assembled = false;
    boolean skipEntry15 = false;
    boolean attacking = false;
    boolean skipEntry17 = false;
    boolean skipEntry18 = false;
    boolean skipEntry19 = false;
    boolean skipEntry20 = false;
    boolean bagFound = false;

    byte effectType = 8;

    // When set, the message box closes by itself after a few ticks
    boolean autoClose = false;
    byte autoCloseTicks = 0;

    private boolean resetPending = false;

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
        if (autoClose) {
            autoCloseTicks++;
            // With autoClose set the box closes on the fourth tick and key presses are ignored
            // until then.
            if (autoCloseTicks == 4 ) {
                autoCloseTicks = 0;
                lineIndex = 0;
                messageShown = false;
                screenState = 1;
                autoClose = false;
            }
        }
        // Either action key advances; the forward key steps back one line, never below the first.
        if ((keyAction == 1 || actionPressed == 1) && !autoClose) {
            lineIndex++;
            // Past the last line (counter is the highest filled index), the message closes and the
            // stage's unlocks below are applied once per closing.
            if (lineIndex > counter) {
                lineIndex = 0;

                // Applies in every stage: blockedTiles[138] marks that cell 34 was already
                // granted, so this runs only once.
                if (blockedTiles[137] && !cellFilled[34] && !blockedTiles[138]) {
                    blockedTiles[138] = true;
                    cellFilled[34] = true;
                    // columns only grows: it keeps the largest cell index filled so far, so
                    // filling a lower cell never shrinks it.
                    columns = columns > 34 ? columns : 34;
                }

                if (stage == 1) {
                    if (blockedTiles[3]) {
                        if (blockedTiles[5]) {
                            areaBlocked = false;
                        } else {
                            areaBlocked = true;
                        }
                        // blockedTiles[3] is consumed here, so the areaBlocked update happens once
                        // per setting of that flag.
                        blockedTiles[3] = false;

                    }
                    if (blockedTiles[10]) {
                        active = false;
                    }
                    if (blockedTiles[12]) {
                        columns = columns > 2 ? columns : 2;
                        cellFilled[2] = true;
                        // Cells that set checkpoint record the current cell as the place to return
                        // to.
                        checkpoint = cell;
                    }
                    if (blockedTiles[14] && !endingFlag) {
                        columns = columns > 0 ? columns : 0;
                        cellFilled[0] = true;
                        checkpoint = cell;
                    }
                    if (blockedTiles[15] && !bossDefeated) {
                        columns = columns > 1 ? columns : 1;
                        cellFilled[1] = true;
                        checkpoint = cell;
                    }

                } else if (stage == 2) {
                    if (blockedTiles[59] && !cellFilled[12]) {
                        columns = columns > 12 ? columns : 12;
                        cellFilled[12] = true;
                    }

                } else if (stage == 3) {
                    if (blockedTiles[43]) {
                        collectedItems[2] = true;
                        columns = columns > 3 ? columns : 3;
                        cellFilled[3] = true;
                    }
                    // blockedTiles[110] acts as a once-only guard for this grant, like 107, 103,
                    // 116, 118 and 135 below.
                    if (blockedTiles[44] && !blockedTiles[110]) {
                        collectedItems[1] = true;
                        blockedTiles[110] = true;
                        columns = columns > 6 ? columns : 6;
                        cellFilled[6] = true;
                    }
                    if (blockedTiles[59] && !cellFilled[12]) {
                        columns = columns > 12 ? columns : 12;
                        cellFilled[12] = true;
                    }

                } else if (stage == 4) {
                    if (blockedTiles[47]) {
                        columns = columns > 4 ? columns : 4;
                        cellFilled[4] = true;
                    }
                    if (blockedTiles[59] && !cellFilled[12]) {
                        columns = columns > 12 ? columns : 12;
                        cellFilled[12] = true;
                    }

                } else if (stage == 5) {
                    if (blockedTiles[49]) {
                        collectedItems[3] = true;
                        columns = columns > 7 ? columns : 7;
                        cellFilled[7] = true;
                    }
                    if (blockedTiles[50]) {
                        columns = columns > 8 ? columns : 8;
                        cellFilled[8] = true;
                    }
                    if (blockedTiles[59] && !cellFilled[12]) {
                        columns = columns > 12 ? columns : 12;
                        cellFilled[12] = true;
                    }

                } else if (stage == 6) {

                    if (blockedTiles[53] && !cellFilled[5]) {
                        collectedItems[4] = true;
                        columns = columns > 5 ? columns : 5;
                        cellFilled[5] = true;
                    }
                    if (blockedTiles[55] && !cellFilled[10]) {
                        columns = columns > 9 ? columns : 9;
                        cellFilled[9] = true;
                    }
                    if (blockedTiles[57] && !cellFilled[11]) {
                        columns = columns > 11 ? columns : 11;
                        cellFilled[11] = true;
                    }
                    if (blockedTiles[59] && !cellFilled[12]) {
                        columns = columns > 12 ? columns : 12;
                        cellFilled[12] = true;
                    }

                } else if (stage == 7) {
                	// Whatever blockedTiles[88] held, closing a stage 7 message leaves it false
                	// and assembled false.
                	blockedTiles[88] = true;
                	if (true!=false){
                		assembled = false;
                		blockedTiles[88] = false;
                	}
                	if (blockedTiles[87]){
                		bagFound = false;
                		blockedTiles[87] = false;
                	}
                    if (blockedTiles[65] && !cellFilled[13]) {
                        collectedItems[5] = true;
                        columns = columns > 13 ? columns : 13;
                        cellFilled[13] = true;
                    }
                    if (blockedTiles[66] && !cellFilled[17] && !skipEntry17) {
                        columns = columns > 17 ? columns : 17;
                        cellFilled[17] = true;
                    }
                    if (blockedTiles[67] && !cellFilled[19] && !skipEntry19) {
                        columns = columns > 19 ? columns : 19;
                        cellFilled[19] = true;
                    }
                    if (blockedTiles[68] && !cellFilled[16] && !attacking) {
                        collectedItems[6] = true;
                        columns = columns > 16 ? columns : 16;
                        cellFilled[16] = true;
                    }
                    if (blockedTiles[69] && !cellFilled[18] && !skipEntry18) {
                        columns = columns > 18 ? columns : 18;
                        cellFilled[18] = true;
                    }
                    if (blockedTiles[70] && !cellFilled[20] && !skipEntry20) {
                        columns = columns > 20 ? columns : 20;
                        cellFilled[20] = true;
                    }
                    if (blockedTiles[71] && !cellFilled[15] && !skipEntry15) {
                        columns = columns > 15 ? columns : 15;
                        cellFilled[15] = true;
                    }
                    if (blockedTiles[72] && !cellFilled[22] && !blockedTiles[107]) {
                        blockedTiles[107] = true;
                        columns = columns > 22 ? columns : 22;
                        cellFilled[22] = true;
                    }

                } else if (stage == 8) {
                    // Values 0 to 7 select a 15-pixel frame of cursorImage in drawTextBox; 8 means
                    // no cursor, so closing a stage 8 message hides it.
                    if ((effectType >= 0 && effectType <= 7)) {
                        effectType = 8;
                    }
                    if (blockedTiles[102] && !cellFilled[25] && !blockedTiles[103]) {
                        blockedTiles[103] = true;
                        columns = columns > 25 ? columns : 25;
                        cellFilled[25] = true;
                    }
                    if (blockedTiles[106] && !cellFilled[26]) {
                        columns = columns > 26 ? columns : 26;
                        cellFilled[26] = true;
                    }
                } else if (stage == 9) {
                    if (blockedTiles[76] && !cellFilled[14]) {
                        collectedItems[7] = true;
                        columns = columns > 14 ? columns : 14;
                        cellFilled[14] = true;
                    }
                    if (blockedTiles[77] && !cellFilled[21]) {
                        collectedItems[8] = true;
                        columns = columns > 21 ? columns : 21;
                        cellFilled[21] = true;
                    }
                    if (blockedTiles[78] && !cellFilled[23]) {
                        collectedItems[9] = true;
                        columns = columns > 23 ? columns : 23;
                        cellFilled[23] = true;
                    }
                    if (blockedTiles[79] && !cellFilled[24]) {
                        columns = columns > 24 ? columns : 24;
                        cellFilled[24] = true;
                    }

                } else if (stage == 11) {
                    if (blockedTiles[115] && !cellFilled[27] && !blockedTiles[116]) {
                        blockedTiles[116] = true;
                        columns = columns > 27 ? columns : 27;
                        cellFilled[27] = true;
                    }
                    if (blockedTiles[117] && !cellFilled[28] && !blockedTiles[118]) {
                        blockedTiles[118] = true;
                        columns = columns > 28 ? columns : 28;
                        cellFilled[28] = true;
                    }
                    // Cell 33 is not granted once cell 35 is filled.
                    if (blockedTiles[119] && !cellFilled[33] && !cellFilled[35]) {
                        columns = columns > 33 ? columns : 33;
                        cellFilled[33] = true;
                    }
                    if (blockedTiles[139] && !cellFilled[37]) {
                        collectedItems[14] = true;
                        columns = columns > 37 ? columns : 37;
                        cellFilled[37] = true;
                    }
                } else if (stage == 13) {
                    if (blockedTiles[124] && !cellFilled[30] && !blockedTiles[135]) {
                        blockedTiles[135] = true;
                        collectedItems[11] = true;
                        columns = columns > 30 ? columns : 30;
                        cellFilled[30] = true;
                    }

                } else if (stage == 14) {
                    if (blockedTiles[127] && !cellFilled[32]) {
                        collectedItems[12] = true;
                        columns = columns > 32 ? columns : 32;
                        cellFilled[32] = true;
                    }

                } else if (stage == 15) {
                    if (blockedTiles[130] && !cellFilled[31]) {
                        columns = columns > 31 ? columns : 31;
                        cellFilled[31] = true;
                    }
                    if (blockedTiles[148] && !cellFilled[36]) {
                        columns = columns > 36 ? columns : 36;
                        cellFilled[36] = true;
                    }
                } else if (stage == 16) {
                    if (blockedTiles[132] && !cellFilled[29]) {
                        collectedItems[13] = true;
                        columns = columns > 29 ? columns : 29;
                        cellFilled[29] = true;
                    }
                    if (blockedTiles[133] && !cellFilled[38]) {
                        columns = columns > 38 ? columns : 38;
                        cellFilled[38] = true;
                    }
                }

                messageShown = false;
                screenState = 1;
            }
        } else if (forwardPressed == 1 && !autoClose) {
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
        // counter is not bounded here.
        lines = new String[52];
        counter = 0;
        text = t;
        // Every slot starts as an empty string so appending characters and drawing any index up to
        // counter never meets null.
        for (int i = 0; i < 52; i++) {
            lines[i] = "";
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                counter++;
            } else {
                lines[counter] = lines[counter] + text.charAt(i);
            }
            // Once the current line is wider than 120 pixels, following characters start a new
            // line, unless the next character is already a newline, which would otherwise add an
            // empty line.
            if (font.stringWidth(lines[counter]) > 120) {
                if (i != text.length() - 1) {
                    if (text.charAt(i + 1) != '\n') {
                        counter++;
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
        if (cameraX == map.tileColumns * 15 - 176) {
            g.setClip(playerX - 16, playerY - 4, 16, 8);
            g.drawImage(sideArrow, playerX - 16 - 16, playerY - 4, 20);
        } else {
            g.setClip(playerX + 15, playerY - 4, 16, 8);
            g.drawImage(sideArrow, playerX + 15, playerY - 4, 20);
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
        if (!autoClose) {
            // The prompt sprite bobs: for blinkTick 0 to 2 it is drawn 2 pixels higher, for 3 to 5
            // at rest, giving a six-tick cycle.
            if (blinkTick != 0 && blinkTick != 1 && blinkTick != 2) {
                g.setClip(164, y + fontHeight + 4 - 8, 7, 5);
                g.drawImage(bowSprite, 164, y + fontHeight + 4 - 5 - 8, 20);
            } else {
                g.setClip(164, y + fontHeight + 4 - 8 - 2, 7, 5);
                g.drawImage(bowSprite, 164, y + fontHeight + 4 - 5 - 8 - 2, 20);
            }
        }
        // Text is clipped to the inner box so long lines do not spill over the border.
        g.setClip(29, y - 2, 143, fontHeight + 4);
        g.setColor(0x000000);
        g.drawString(ss[lineIndex], 31, y, 20);
        if ((effectType >= 0 && effectType <= 7)) {
            g.setClip(29, y - 2, 15, 15);
            // Shifting the image left by 15 pixels per effectType shows one frame through the
            // 15x15 clip, e.g. effectType 3 draws the image at x = 29 - 45.
            g.drawImage(cursorImage, 29 - 15 * effectType, y - 2, 20);
        }
    }

    /**
     * Only acts when the select key is down; it moves to screen state 3 and saves the current cell
     * as the checkpoint.
     */
    public void onConfirm() {
        if (keySelect == 1) {
        	screenState = 3;
        	checkpoint = cell;
        	// A pending reset clears the dirty, confirmed and cancelled flags once, then is itself
        	// cleared.
        	if (resetPending) {
        		dirty = false;
        		confirmed = false;
        		cancelled = false;
        		resetPending = false;
        	}
        }
    }

}
