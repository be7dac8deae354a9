import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Image;

//此类负责游戏的主要逻辑
public class GameCanvas extends FullCanvas {

    Game game = null;
    protected int screenState = -2;
    SoundPlayer inventory = new SoundPlayer();

    //游戏中各种功能键的变量
    int key0Down = 0;
    int downHeld = 0;
    int downPressed2 = 0;
    int forwardPressed = 0;
    int keyAction = 0;
    int actionPressed = 0;
    int keyBack = 0;
    int keySelect = 0;
    MapLoader map = new MapLoader();

    int stage = 0;
    Image background;
    int posX = 0; // the distance of walking on x direction
    int posY = 0; // the  distance of walking up y direction
    String[] lines;

    //游戏内的小格子对应的变量
    boolean[] blockedTiles = new boolean[160];
    boolean[] cellFilled = new boolean[45];
    boolean canMove2 = true;
    boolean paused = false;

    //以下为游戏当中,各个变量对应的功能
    int cell = 0;
    boolean edgeLeft = false;
    boolean edgeRight = false;
    boolean actionTriggered = false;
    boolean selectPressed = false;
    int currentPage = 0;

    //时间动画的帧数
    int animFrame = 0;

    //轴的数量,即物品框里东西的变量
    int columns = 0;
    boolean dirty = false;
    boolean confirmed = false;
    boolean cancelled = false;

    int firstPick = 0;
    int lastAction = 0;

    //以下为描述游戏正文的变量,即文字介绍
    int chapterIndex = 0;
    int menuIndex = 0;
    int eventIndex = 0;
    int checkpoint = -1;

    boolean keyLeft = false;

    //格子中说明物品的句子的变量
    boolean hintVisible = false;
    boolean soundEnabled = true;

    boolean doorKeyFound = false;
    boolean hasDoor = false;
    boolean hitFlag = false;
    boolean hitNpc = false;
    boolean computerOn = false;
    boolean computerLoggedIn = false;
    boolean cameraEquipped = false;
    boolean drinkReady = false;
    static boolean hasBottle = false;
    boolean endingFlag = false;
    boolean eraserUsed = false;
    boolean artDeptKeyUsed = false;
    boolean allPartsAssembled = false;
    boolean phoneHasBattery = false;
    boolean phoneUsed = false;
    boolean statuePart1Placed = false;
    boolean attacking = false;
    boolean statuePart3Placed = false;
    boolean statuePart4Placed = false;
    boolean statuePart5Placed = false;
    boolean statuePart6Placed = false;
    boolean artDoorOpened = false;
    boolean discsUsed = false;
    boolean effectOn = false;
    boolean powerCordUsed = false;
    boolean birthdayHint = false;
    boolean gumChopsticksUsed = false;
    boolean bigJump = false;
    boolean glassesUsed = false;
    boolean coldDrinkUsed = false;
    boolean noodlesCooked = false;
    boolean noodlesEaten = false;
    boolean mainDoorOpened = false;
    boolean airborne = false;
    boolean notebookMarked = false;
    boolean phoneUsedOnNotes = false;
    boolean doorCardUsed = false;
    boolean mysteryItemUsed = false;
    boolean basementAccess = false;
    boolean phoneUsedAgain = false;
    boolean phoneUsedFinal = false;
    boolean gumChopsticksAvailable = true;
    boolean gumAvailable = true;
    boolean cardsAvailable = true;
    boolean businessCardAvailable = true;
    boolean audioReady = true;
    boolean fireDoorKeyAvailable = true;
    boolean artDeptKeyAvailable = true;
    boolean artDoorKeyAvailable = true;
    boolean mainDoorKeyAvailable = true;
    boolean active2 = true;

    private boolean combineSucceeded = false;


    //处理物品栏光标的移动、物品的组合与使用，并更新物品说明文字
    public void update() {
        if (keySelect == 1) {
            selectPressed = true;
            hintVisible = false;
        }
        //和动画有关的
        animFrame++;
        if (animFrame > 3)
            animFrame = 0;

        // Moving up or down wraps inside the current column of three, e.g. cell 3 steps up to 5
        // and cell 5 steps down to 3, so the cursor never leaves its column this way.
        if (downHeld == 1) {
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
        } else if (downPressed2 == 1) {
            hintVisible = false;
            if (canMove2) {
                if (cell % 3 != 2) {
                    cell++;
                } else {
                    cell -= 2;
                }
            }
        } else if (forwardPressed == 1) {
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
                cell += (columns / 3) * 3;
                edgeLeft = true;
                paused = false;
            }
        }
        else if (keyAction == 1) {
            hintVisible = false;
            // The first action press after the cursor was locked only unlocks it; the move happens
            // on a later press.
            if ((!canMove2) && (!paused)) {
                canMove2 = true;
            } else if (canMove2) {
                // The last column is columns / 3. Stepping past it wraps back by the same (columns
                // / 3) * 3, the inverse of the left wrap above.
                if (cell / 3 != columns / 3) {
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
                    cell -= (columns / 3) * 3;
                }
            }
        } else {
            edgeLeft = false;
            edgeRight = false;
        }

        // Nine cells per page, e.g. cell 21 is on page 2.
        currentPage = cell / 9;

        // Combining uses two picks: menuIndex 0 to 1 stores the first cell, 1 to 2 stores the
        // second. Empty cells are ignored, and no third pick is taken while a pair is waiting.
        if (key0Down == 1) {
            if (cellFilled[cell] && (menuIndex == 0 || menuIndex == 1)){

                menuIndex++;

                if (menuIndex == 1) {
                    firstPick = cell;
                    dirty = true;
                    confirmed = false;
                    cancelled = false;
                    hintVisible = false;
                }

                // Picking the same cell twice drops back to one pick, so an item is never combined
                // with itself.
                if (menuIndex == 2) {
                    lastAction = cell;
                    if (firstPick == lastAction) {//等于就是没有使用、或者选择一样的道具，就不能用
                        menuIndex = 1;
                    } else {
                        confirmed = true;
                    }
                }
            }
        }

        // A chosen pair is not resolved at once; eventIndex counts frames and the pair is checked
        // on the third frame after menuIndex reached 2.
        if (menuIndex == 2) {
            eventIndex++;
            if (eventIndex == 3) { //事件标记
                eventIndex = 0; //reset the numbers,ready for next time

                // Each recipe accepts its two items in either order. A matching recipe sets
                // menuIndex to 0, which is what keeps the failure branch below from also running.
                if ((firstPick == 5) && (lastAction == 9) || (firstPick == 9) && (lastAction == 5)){
                    combineSucceeded = true;
                    cancelled = true;

                    // Pen plus water bottle yields item 10 and removes item 9; cell 5 stays
                    // filled, and the cursor jumps to the new item so its text is shown.
                    chapterIndex = 10;
                    cellFilled[chapterIndex] = true;
                    cell = 10;//这个是为了跳在假冒可乐的位置，因为选择一样的要回到原来的选择位置
                    menuIndex = 0; //返回重新选择，闪动形式，不动
                    hintVisible = true;

                    checkpoint = 40; //组合成功,获得物品"假冒可乐"的显示页面介绍的位置显示
                    cellFilled[9] = false;//得到假冒可乐之后，剩余一个空瓶子（图片）就没了
                    if (soundEnabled) {
                        inventory.playCombine();
                    }
                }
                // This pair and the 29/31 pair change no inventory cells; they set a map tile and
                // switch screenState to 1 instead.
                if ((firstPick == 14) && (lastAction == 13) || (firstPick == 13) && (lastAction == 14)){
                    combineSucceeded = true;
                    birthdayHint = true;

                    blockedTiles[80] = true;
                    screenState = 1;
                    menuIndex = 0; //返回重新选择，闪动形式，不动
                    if (soundEnabled) {
                        inventory.playCombine();
                    }
                }
                if ((firstPick == 21) && (lastAction == 22) || (firstPick == 22) && (lastAction == 21)){
                    combineSucceeded = true;
                    cancelled = true;

                    // Phone plus battery reuses the phone's own cell 21: only the battery cell is
                    // cleared, and phoneHasBattery switches the phone's description and unlocks
                    // its later uses.
                    chapterIndex = 21;
                    cell = 21;//跳到组合后的手机所在的位置
                    cellFilled[22] = false;
                    menuIndex = 0; //返回重新选择，闪动形式，不动
                    hintVisible = true;

                    checkpoint = 42; //组合成功,显示"彩信手机可以使用了"的介绍
                    phoneHasBattery = true;
                    if (soundEnabled) {
                        inventory.playCombine();
                    }
                }
                if ((firstPick == 33) && (lastAction == 34) || (firstPick == 34) && (lastAction == 33)){
                    combineSucceeded = true;
                    cancelled = true;

                    // Chopsticks plus gum yields item 35 and removes both sources.
                    chapterIndex = 35;
                    cellFilled[chapterIndex] = true;
                    cell = 35;//跳到组合后得到的物品所在的位置
                    menuIndex = 0; //返回重新选择，闪动形式，不动
                    hintVisible = true;

                    checkpoint = 44; //组合成功,显示获得"粘了口香糖的筷子"的介绍
                    cellFilled[33] = false;
                    cellFilled[34] = false;
                    if (soundEnabled) {
                        inventory.playCombine();
                    }
                }
                if ((firstPick == 29) && (lastAction == 31) || (firstPick == 31) && (lastAction == 29)){
                    combineSucceeded = true;
                    notebookMarked = true;

                    blockedTiles[142] = true;
                    screenState = 1;
                    menuIndex = 0; //返回重新选择，闪动形式，不动
                    if (soundEnabled) {
                        inventory.playCombine();
                    }
                }
                // Still at 2 here means no recipe matched: the pair is dropped and the failure
                // text 45 is shown.
                if (menuIndex == 2) {
                    dirty = false;
                    confirmed = false;
                    cancelled = false;
                    menuIndex = 0;
                    hintVisible = true;
                    checkpoint = 45; //组合失败
                    if (soundEnabled) {
                        inventory.playError2();
                    }
                }
            }
        }
        //从标识1或者2开始，给一个eventindex作为事件时间标签，到3的时候归零，直接就做了一个触发事件


        // 玩家所在格子：(posY + 22) / 10 为行，(posX + 7) / 15 为列
        if (((actionPressed == 1) || (keyBack == 1)) && (cellFilled[cell])) {
            actionTriggered = true;
            dirty = false;
            confirmed = false;
            cancelled = false;
            menuIndex = 0;

            // Items guarded by an ...Available flag work once; the flag is cleared after use even
            // though the cell stays filled.
            if (cell == 2 && stage == 1 && ((posY + 22) / 10) == 19 && (((posX + 7) / 15) == 5 || ((posX + 7) / 15) == 6) && fireDoorKeyAvailable) {
                doorKeyFound = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
                fireDoorKeyAvailable = false;
            } else if (cell == 3 && stage == 2 && ((posY + 22) / 10) == 9 && ((posX + 7) / 15) == 18 && cardsAvailable) {
                hasDoor = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
                cardsAvailable = false;
            } else if (cell == 7) {
                hitFlag = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 8) {
                hitNpc = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 4 && stage == 5 && ((posY + 22) / 10) == 8 && (((posX + 7) / 15) == 4) && computerOn && businessCardAvailable) {
                computerLoggedIn = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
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
                    inventory.playCorrect();
                }
            } else if (hasBottle && cell == 0 && stage == 6 && (((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 2 || ((posX + 7) / 15) == 3) || ((posY + 22) / 10) == 4 && (((posX + 7) / 15) == 3))) {
                endingFlag = true;
                screenState = 1;
                cellFilled[0] = false;
            } else if (cell == 6 && stage == 5 && ((posY + 22) / 10) == 8 && (((posX + 7) / 15) == 4)) {
                cameraEquipped = true;
                screenState = 1;
                cellFilled[6] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 10 && stage == 5 && ((posY + 22) / 10) == 8 && (((posX + 7) / 15) == 4) && cameraEquipped && computerLoggedIn) {
                drinkReady = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 11 && !eraserUsed) {
                eraserUsed = true;
                screenState = 1;
            } else if (cell == 12 && stage == 2 && ((posY + 22) / 10) == 14 && (((posX + 7) / 15) == 28 || ((posX + 7) / 15) == 29) && artDeptKeyAvailable) {
                artDeptKeyUsed = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
                artDeptKeyAvailable = false;
            } else if (cell == 15 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                statuePart1Placed = true;
                screenState = 1;
                cellFilled[15] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 16 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                attacking = true;
                screenState = 1;
                cellFilled[16] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 17 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                statuePart3Placed = true;
                screenState = 1;
                cellFilled[17] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 18 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                statuePart4Placed = true;
                screenState = 1;
                cellFilled[18] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 19 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                statuePart5Placed = true;
                screenState = 1;
                cellFilled[19] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 20 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5)) {
                statuePart6Placed = true;
                screenState = 1;
                cellFilled[20] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 21 && stage == 7 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 5) && phoneHasBattery && !phoneUsed && allPartsAssembled) {
                phoneUsed = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 21 && phoneHasBattery && phoneUsed && !phoneUsedOnNotes && !notebookMarked) {
                phoneUsedAgain = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 21 && notebookMarked && phoneHasBattery && !blockedTiles[143]) {
                phoneUsedOnNotes = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 21 && notebookMarked && phoneHasBattery && phoneUsedOnNotes && blockedTiles[143]) {
                phoneUsedFinal = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 23 && stage == 8 && ((posY + 22) / 10) == 14 && (((posX + 7) / 15) == 4 || ((posX + 7) / 15) == 5)) {
                discsUsed = true;
                screenState = 1;
                cellFilled[23] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 24 && stage == 8 && ((posY + 22) / 10) == 21 && (((posX + 7) / 15) == 4) && audioReady) {
                effectOn = true;
                screenState = 1;
                audioReady = false;
            } else if (cell == 25 && stage == 8 && (((posY + 22) / 10) == 5 || ((posY + 22) / 10) == 7) && (((posX + 7) / 15) == 13)) {
                powerCordUsed = true;
                screenState = 1;
                cellFilled[25] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 26 && stage == 7 && ((posY + 22) / 10) == 25 && (((posX + 7) / 15) == 3 || ((posX + 7) / 15) == 2) && artDoorKeyAvailable) {
                artDoorOpened = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
                artDoorKeyAvailable = false;
            } else if (cell == 28) {
                coldDrinkUsed = true;
                screenState = 1;
                cellFilled[28] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 27 && ((posY + 22) / 10) == 5 && (((posX + 7) / 15) == 5) && !noodlesCooked) {
                noodlesCooked = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 27 && !noodlesCooked) {
                hintVisible = true;
                checkpoint = 43;
                if (soundEnabled) {
                    inventory.playError();
                }
            } else if (cell == 27 && noodlesCooked) {
                noodlesEaten = true;
                screenState = 1;
                cellFilled[27] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 38 && stage == 16 && ((posY + 22) / 10) == 23 && (((posX + 7) / 15) == 4 || ((posX + 7) / 15) == 5 || ((posX + 7) / 15) == 6)) {
                basementAccess = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playError();
                }
            } else if (active2 && cell == 38 && stage == 7 && ((posY + 22) / 10) == 25 && (((posX + 7) / 15) == 7)) {
                mysteryItemUsed = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
                active2 = false;
            } else if (cell == 30 && stage == 11 && ((posY + 22) / 10) == 24 && (((posX + 7) / 15) == 10)) {
                glassesUsed = true;
                screenState = 1;
                cellFilled[30] = false;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 32 && gumAvailable) {
                screenState = 1;
                bigJump = true;
                gumAvailable = false;
            } else if (cell == 35 && stage == 11 && ((posY + 22) / 10) == 24 && (((posX + 7) / 15) == 10) && glassesUsed && gumChopsticksAvailable) {
                gumChopsticksUsed = true;
                screenState = 1;
                gumChopsticksAvailable = false;
            } else if (cell == 37 && stage == 16 && ((posY + 22) / 10) == 23 && ((((posX + 7) / 15) == 5) || ((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 7) && mainDoorKeyAvailable) {
                mainDoorOpened = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
                mainDoorKeyAvailable = false;
            } else if (cell == 36 && stage == 16 && ((posY + 22) / 10) == 23 && ((((posX + 7) / 15) == 5) || ((posX + 7) / 15) == 6 || ((posX + 7) / 15) == 7)) {
                doorCardUsed = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else if (cell == 29) {
                blockedTiles[141] = true;
                airborne = true;
                screenState = 1;
                if (soundEnabled) {
                    inventory.playCorrect();
                }
            } else //物品在此处还用不上
            {
                hintVisible = true;
                checkpoint = 41;
                if (soundEnabled) {
                    inventory.playError();
                }
            }
        }


        // checkpoint starts at -1, so no text is built until something sets it. When no hint is
        // showing, the text follows the item under the cursor.
        if (checkpoint != -1) {
            // lines is rebuilt every frame. A checkpoint with no case below, such as 39, leaves
            // both entries null.
            lines = null;
            lines = new String[2];

            // Hint numbers 40 to 45 only take effect while hintVisible is true; moving the cursor
            // or picking clears it, and the item text returns.
            if (!hintVisible) {
                checkpoint = cell;
            }

            switch (checkpoint) {
                case 0:
                    lines[0] = "空可乐瓶，抓在手";
                    lines[1] = "里有点粘粘的……";
                    keyLeft = true;
                    break;
                case 1:
                    lines[0] = "一桶饮用水，单手";
                    lines[1] = "举起也没问题！";
                    keyLeft = true;
                    break;
                case 2:
                    lines[0] = "打开消防通道大门";
                    lines[1] = "的钥匙";
                    keyLeft = true;
                    break;
                case 3:
                    lines[0] = "塑料扑克，平时都";
                    lines[1] = "用来打80分";
                    keyLeft = true;
                    break;
                case 4:
                    lines[0] = "林的名片，上有电";
                    lines[1] = "话和QQ号码";
                    keyLeft = true;
                    break;


                case 5:
                    lines[0] = "钢笔，不知谁开会";
                    lines[1] = "后忘记带走";
                    keyLeft = true;
                    break;

                case 6:
                    lines[0] = "摄像头，好像只有";
                    lines[1] = "30万象素";
                    keyLeft = true;
                    break;
                case 7:
                    lines[0] = "一本便笺，首页有";
                    lines[1] = "些淡淡笔痕";
                    keyLeft = true;
                    break;
                case 8:
                    lines[0] = "一页便笺，上面写";
                    lines[1] = "着“527”";
                    keyLeft = true;
                    break;
                case 9:
                    lines[0] = "装了清水的可乐瓶";
                    lines[1] = "";
                    keyLeft = true;
                    break;
                case 10:
                    lines[0] = "假冒可乐，就差没";
                    lines[1] = "有气泡啦";
                    keyLeft = true;
                    break;


                case 11:
                    lines[0] = "板擦，不怎么起眼";
                    lines[1] = "";
                    keyLeft = true;
                    break;
                case 12:
                    lines[0] = "前往美术部的钥匙";
                    lines[1] = "";
                    keyLeft = true;
                    break;
                case 13:
                    lines[0] = "耳机，低音沉，高";
                    lines[1] = "音飘，中音弱……";
                    keyLeft = true;
                    break;
                case 14:
                    lines[0] = "国产mp3，音质和";
                    lines[1] = "功能都很不错！";
                    keyLeft = true;
                    break;
                case 15:
                    lines[0] = "大力神分体1";
                    lines[1] = "";
                    keyLeft = true;
                    break;
                case 16:
                    lines[0] = "大力神分体2";
                    lines[1] = "";
                    keyLeft = true;
                    break;
                case 17:
                    lines[0] = "大力神分体3";
                    lines[1] = "";
                    keyLeft = true;
                    break;
                case 18:
                    lines[0] = "大力神分体4";
                    lines[1] = "";
                    keyLeft = true;
                    break;
                case 19:
                    lines[0] = "大力神分体5";
                    lines[1] = "";
                    keyLeft = true;
                    break;
                case 20:
                    lines[0] = "大力神分体6";
                    lines[1] = "";
                    keyLeft = true;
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
                    keyLeft = true;
                    break;
                case 22:
                    lines[0] = "手机电池，已经充";
                    lines[1] = "得饱饱了";
                    keyLeft = true;
                    break;
                case 23:
                    lines[0] = "正版半条命2光盘";
                    lines[1] = "一套共六张";
                    keyLeft = true;
                    break;
                case 24:
                    lines[0] = "雨季过后，就开始";
                    lines[1] = "乱扔雨伞……";
                    keyLeft = true;
                    break;
                case 25:
                    lines[0] = "很长的电源线，怎";
                    lines[1] = "么会藏在桌下？";
                    keyLeft = true;
                    break;
                case 26:
                    lines[0] = "打开美术部通道大";
                    lines[1] = "门的钥匙";
                    keyLeft = true;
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
                    keyLeft = true;
                    break;
                case 28:
                    lines[0] = "再来一杯冰镇饮料";
                    lines[1] = "，也许没那么困";
                    keyLeft = true;
                    break;
                case 29:
                    lines[0] = "雪的笔记本，不";
                    lines[1] = "该收在身上吧";
                    keyLeft = true;
                    break;
                case 30:
                    lines[0] = "策划kw的眼睛，跟";
                    lines[1] = "我用的度数一样";
                    keyLeft = true;
                    break;
                case 31:
                    lines[0] = "油性黑水笔，板书";
                    lines[1] = "专用";
                    keyLeft = true;
                    break;
                case 32:
                    lines[0] = "剩下半包的口香糖";
                    lines[1] = "，收下先……";
                    keyLeft = true;
                    break;
                case 33:
                    lines[0] = "筷子，不知道收在";
                    lines[1] = "身上干嘛……";
                    keyLeft = true;
                    break;
                case 34:
                    lines[0] = "嚼过的口香糖，瞧";
                    lines[1] = "着挺恶心……";
                    keyLeft = true;
                    break;

                case 35:
                    lines[0] = "这个……总能派上";
                    lines[1] = "用场吧……";
                    keyLeft = true;
                    break;

                case 36:
                    lines[0] = "打开自动门的门卡";
                    lines[1] = "，像烟盒？";
                    keyLeft = true;
                    break;

                case 37:
                    lines[0] = "打开大门的钥匙，";
                    lines[1] = "天啊，终于……";
                    keyLeft = true;
                    break;
            case 38:
                lines[0] = "？";
                lines[1] = "";
                keyLeft = true;
                break;
                // Cases from 40 up are result messages, not item cells: 40, 42 and 44 are combine
                // results, 41 is the not usable message, 43 is the cooking hint and 45 is the
                // combine failure.
                case 40:
                    lines[0] = "组合成功，获得物";
                    lines[1] = "品“假冒可乐”";
                    keyLeft = true;
                    break;
                case 41:
                    lines[0] = "目前还用不上";
                    lines[1] = "";
                    keyLeft = true;
                    break;
                case 42:
                    lines[0] = "组合成功，彩信手";
                    lines[1] = "机可以使用了";
                    keyLeft = true;
                    break;
                case 43:
                    lines[0] = "要煮熟了才能吃";
                    lines[1] = "";
                    keyLeft = true;
                    break;
                case 44:
                    lines[0] = "组合成功，获得粘";
                    lines[1] = "了口香糖的筷子";
                    keyLeft = true;
                    break;
                case 45:
                    lines[0] = "组合失败!";
                    lines[1] = "";
                    keyLeft = true;
                    break;
            }

        }
    }
}
