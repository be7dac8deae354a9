import com.nokia.mid.ui.FullCanvas;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import javax.microedition.lcdui.Image;

/**
 * Holds the map position, the key-press flags read each frame and the story flags that decide
 * which message or room change fires. Most entries of blockedTiles mark a one-shot event that has
 * already fired, so it shows only once.
 */
public class GameCanvas extends FullCanvas{
    protected int screenState = -2;
    protected int lives = 0;
    protected int gameStatus = 0;
    static int TRANSITION_SPEED = 3;
    int screenMode = 1;
    MusicPlayer      inventory = new MusicPlayer();
    int downHeld = 0;
    int downPressed2=0;
    int forwardPressed = 0;
    int keyAction = 0;
    int actionPressed = 0;
    int downDown = 0;
    int downPressed = 0;
    int backPressed = 0;
    int keyActionAlt = 0;
    int stage = 0;
    int savedX = 0;
    int savedY = 0;
    int bonus = 0;
    Image background;
    int posX = 0;
    int posY = 0;
    int facing = 0;
    String[] lines;
    String text;        
    boolean messageShown = false;
    int counter = 0;    
    /**
     * Indexed by the event numbers used in updateEvents. Every index used there is below 160; a
     * new event needs an index under that size.
     */
    boolean[] blockedTiles = new boolean[160];       
    boolean[] collectedItems = new boolean[15];
    boolean[] cellFilled = new boolean[45];
    boolean soundEnabled = true;
    boolean areaBlocked = true;
    boolean active = true;
    int animIndex = 0;
    boolean doorKeyFound = false;
    boolean flipY = false;
    boolean hasDoor = false;
    boolean hitFlag = false;        
    boolean hitNpc=false;               
    String enteredPassword;
    boolean computerOn=false;
    boolean computerLoggedIn=false;
    int dialogStep=0;
    boolean dialogDone=false;
    boolean cameraEquipped=false;
    boolean drinkReady=false;
    boolean boardCleaned=false;                                   
    static boolean hasBottle = false;                            
    boolean endingFlag=false;   
    boolean eraserSearched=false;
    boolean artDoorUnlocked=false; 
    boolean allPartsAssembled=false;
    int eventCount=0; 
    boolean assembled=false; 
    boolean photoTaken=false;
    boolean herculesPart1Placed=false;
    boolean attacking=false;
    boolean herculesPart3Placed=false; 
    boolean herculesPart4Placed=false;  
    boolean herculesPart5Placed=false;
    boolean herculesPart6Placed=false;    
    boolean bagFound=false;  
    boolean corridorDoorUnlocked=false;
    byte effectType=8;
    boolean nickyNoteRead=false;
    boolean rabbitNoteRead=false;  
    boolean tankNoteRead=false;    
    boolean crushNoteRead=false;      
    boolean mirrorGiven=false;  
    boolean effectOn=false;
    boolean projectorPowered=false;    
    boolean birthdayHint=false;
    boolean keyReachable=false;    
    boolean bigJump=false;         
    boolean crackFound=false; 
    boolean refreshed=false;
    boolean noodlesReady=false;
    boolean hasEaten=false; 
    boolean autoDoorOpened=false; 
    boolean mainLockOpened=false;                    
    boolean airborne=false;
    boolean notebookRead=false;
    boolean smsSent=false;    
    boolean xueComputer=false; 
    boolean doorSoftwareUnlocked=false;
    boolean hourPassed=false;
    boolean firstCallDone=false;
    boolean cardLocationKnown=false;             
    boolean doorCardUsed=false;          
    boolean secretDoorUnlocked=false;
    long elapsedMillis=0L;
    long lastTime=0L;
    String monthCode;
    String dayCode;
    boolean basementAccess=false;          
    boolean nothingFound=false;
    boolean introPending=true;
    boolean cutscenePending=false;
    boolean herculesReplyPending=false;    
    boolean smsReplyPending=false;
    boolean inventoryHintShown=false;        
    int cachedSpeed=0;  
    byte hintMonth=0;
    byte hintDay=0;

    // Shows the message or room change that belongs to the player's tile and the current story flags.
    // The tile row is (posY + 22) / 10, the tile column is (posX + 7) / 15.
    public void updateEvents() {
        // elapsedMillis is stamped on the first visit to stage 10's entry tile, which is also when
        // tile 109 is set. Until then the timer check is skipped.
        if (blockedTiles[109]) {
            lastTime = System.currentTimeMillis();
            // 3600000 ms is one hour of wall-clock time since that stamp.
            if (lastTime - elapsedMillis > 3600000L) {
                hourPassed = true;
            }
        }
        // The pending flags below are consumed here even when the player stands on no event tile.
        // Each one clears itself so its message shows once.
        if (hitFlag) {
            hitFlag = false;
            screenState = 2;
            setText("\u4e0a\u9762\u6709\u4e9b\u6de1\u6de1\u5b57\u8ff9\uff1a489");
            messageShown = true;
        }
        if (hitNpc) {
            hitNpc = false;
            screenState = 2;
            setText("\u4e00\u9875\u4fbf\u7b3a\uff0c\u4e0a\u9762\u5199\u7740\u201c527\u201d");
            messageShown = true;
        }
        // Fires once: setting tile 59 stops it from repeating while eraserSearched stays true.
        if (eraserSearched && !blockedTiles[59]) {
            blockedTiles[59] = true;
            screenState = 2;
            setText("\u4ed6\u4eec\u7adf\u7136\u628a\u94a5\u5319\u85cf\u5728\u677f\u64e6\u91cc\uff01\n\u83b7\u5f97\u7269\u54c1\u201c\u901a\u5f80\u7f8e\u672f\u90e8\u7684\u94a5\u5319\u201d");
            messageShown = true;
            if (soundEnabled) {
                inventory.playItem();
            }
        }
        // Here the tile is cleared rather than set. The message repeats only if something sets
        // tile 80 again.
        if (birthdayHint && blockedTiles[80]) {
            blockedTiles[80] = false;
            screenState = 2;
            setText("\u751f\u65e5\u5feb\u4e50\uff01\u4e03\u559c\uff01\u4ed6\u4eec\u6ca1\u6709\u95f9\u5f97\u592a\u8fc7\u5206\u5427\uff1f\u6084\u6084\u900f\u9732\u4e00\u6761\u7ebf\u7d22\u7ed9\u4f60\uff0c\u6709\u4eba\u628a\u5c0f\u667a\u7684\u5927\u529b\u795e\u516d\u4e2a\u5206\u4f53\u85cf\u5728\u7f8e\u672f\u90e8\uff0c\u4f60\u5e2e\u4ed6\u627e\u5230\uff0c\u62cd\u7167\u53d1\u5f69\u4fe1\u7ed9\u5c0f\u667a\uff0c\u6211\u60f3\u4ed6\u4f1a\u544a\u8bc9\u4f60\u623f\u95f4\u94a5\u5319\u4e0b\u843d\uff0c\u94a5\u5319\u662f\u4ed6\u85cf\u7684\u3002");
            messageShown = true;
        }
        if (refreshed && !blockedTiles[120]) {
            blockedTiles[120] = true;
            screenState = 2;
            setText("\u597d\u723d\uff01\u56f0\u610f\u4e00\u626b\u800c\u5149\u554a\uff01");
            messageShown = true;
        }
        if (hasEaten && !blockedTiles[122]) {
            blockedTiles[122] = true;
            screenState = 2;
            setText("\u997f\u4e86\u5403\u4ec0\u4e48\u90fd\u597d\u5403\uff01");
            messageShown = true;
        }
        if (bigJump && !blockedTiles[137]) {
            blockedTiles[137] = true;
            screenState = 2;
            setText("\u597d\u6076\u5fc3\u7684\u4e00\u5768\u54e6\uff01\u7c98\u7c98\u7684\u4e0d\u80fd\u968f\u5730\u4e71\u6254\uff0c\u6536\u7740\uff01");
            messageShown = true;
            if (soundEnabled) {
                inventory.playItem();
            }
        }
        // Shown once per time tile 141 is set, because the flag is cleared after the message.
        if (airborne && blockedTiles[141]) {
            screenState = 2;
            setText("\u7a7a\u767d\u7b14\u8bb0\u672c\uff0c\u4e0a\u9762\u4ec0\u4e48\u4e5f\u6ca1\u5199\u2026\u2026\u4f46\u6478\u4e0a\u53bb\u602a\u602a\u7684");
            messageShown = true;
            blockedTiles[141] = false;
        }
        if (notebookRead && blockedTiles[142]) {
            blockedTiles[142] = false;
            screenState = 2;
            // The date code is computed only the first time. collectedItems[10] pins it, so later
            // readings show the same month and day even after midnight.
            if (!collectedItems[10]) {
                // The code is today's month followed by the day five days ahead
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                cal.setTime(new Date(System.currentTimeMillis()));
                monthCode = new String();
                dayCode = new String();
                // Calendar.MONTH is zero-based, hence the +1. A single digit is padded to two, so
                // March becomes "03".
                monthCode = "" + (cal.get(Calendar.MONTH) + 1) + "";
                if (monthCode.length() == 1) {
                    monthCode = "0" + monthCode;
                }
                // The day part is today's day of the month plus five, padded the same way. For
                // example, 7 March gives "03" + "12" = "0312".
                dayCode = "" + (cal.get(Calendar.DATE) + 5) + "";
                if (dayCode.length() == 1) {
                    dayCode = "0" + dayCode;
                }
                monthCode = monthCode + dayCode;
                // hintMonth and hintDay hold today's date without the +5. They survive the second
                // pass, when the block above is skipped.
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
        if (smsSent && !blockedTiles[143]) {
            screenState = 2;
            setText("\u53d1\u9001\u77ed\u4fe1\uff1a\u5c0f\u667a,\u544a\u8bc9\u6211\u4f60\u548c\u96ea\u604b\u7231\u7eaa\u5ff5\u65e5\u662f\u54ea\u5929\uff1f\u6211\u8981\u9001\u793c\u7269\u7ed9\u4f60\u4eec\u3002\n\u5c0f\u667a\u56de\u4fe1\uff1a\u8fd8\u6709\u4e94\u5929\uff0c\u8981\u8ba9\u5144\u5f1f\u7834\u8d39\uff0c\u771f\u662f\u4e0d\u597d\u610f\u601d\u3002");
            messageShown = true;
            blockedTiles[143] = true;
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
                // While introPending is true this runs on every call. Something outside this
                // method must clear it before the tile messages below can fire.
                if (introPending) {
                    screenState = 18;
                    cutscenePending = true;
                }
                // The tile row is (posY + 22) / 10 and the column is (posX + 7) / 15. For example,
                // posY = 118 and posX = 68 give row 14, column 5.
                if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 5 && !blockedTiles[1] && !introPending) {
                    blockedTiles[1] = true;
                    screenState = 2;
                    setText("\u5934\u75db\u2026\u2026\u6211\u5728\u54ea\u91cc\uff1f\u8fd9\u9ed1\u6f06\u6f06\u7684\u4e00\u7247\uff0c\u4ec0\u4e48\u4e5f\u770b\u4e0d\u89c1\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // flipY works as the once-only guard for this message in place of a blockedTiles
                // entry.
                if (animIndex == 1 && !flipY && areaBlocked) {
                    flipY = true;
                    screenState = 2;
                    setText("\u54ce\u54df\uff01\u8e22\u5230\u4ec0\u4e48\u4e86\uff1f\u597d\u75db\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 9 && !blockedTiles[2]) {
                    blockedTiles[2] = true;
                    screenState = 2;
                    setText("\u8fd9\u91cc\u597d\u50cf\u6709\u4e2a\u7535\u95f8\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // Guards written in negated form: the body runs when the event does not apply, and
                // the code after the if block is the event. Here, falling through means row 4 or
                // 5, column 9, action pressed and tile 3 not yet set, so the switch is toggled.
                if ((posY + 22) / 10 != 4 && (posY + 22) / 10 != 5 || (posX + 7) / 15 != 9 || actionPressed != 1 || blockedTiles[3]) {
                    // Falling through this guard means the player faces direction 0 at the switch
                    // with the area open. That shows the one-time message for tile 4.
                    if ((posY + 22) / 10 != 4 && (posY + 22) / 10 != 5 || (posX + 7) / 15 != 9 || blockedTiles[4] || areaBlocked
                            || facing != 0) {
                        if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 9 && !blockedTiles[6] && !areaBlocked) {
                            blockedTiles[6] = true;
                            screenState = 2;
                            setText("\u54ea\u91cc\u5439\u6765\u7684\u9634\u98ce\uff0c\u6709\u70b9\u6bdb\u6bdb\u7684\u611f\u89c9\u2026\u2026");
                            messageShown = true;
                            break;
                        }
                        if (((posY + 22) / 10 == 6 && (posX + 7) / 15 == 3
                                || (posY + 22) / 10 == 7 && (posX + 7) / 15 == 3) && !blockedTiles[7] && !areaBlocked) {
                            blockedTiles[7] = true;
                            screenState = 2;
                            setText("\u539f\u6765\u98ce\u662f\u4ece\u7535\u98ce\u6247\u5439\u51fa\u6765\u7684\u2026\u2026");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 4 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && !blockedTiles[8] && !areaBlocked) {
                            blockedTiles[8] = true;
                            screenState = 2;
                            setText("\u5916\u9762\u662f\u5b89\u5168\u901a\u9053\u2026\u2026\u4f46\u90a3\u7fa4\u4eba\u4e00\u5b9a\u4e0d\u4f1a\u8ba9\u6211\u8fd9\u4e48\u7b80\u5355\u79bb\u5f00\u7684\u2026\u2026\u679c\u7136\u95e8\u88ab\u9501\u6b7b\u4e86!");
                            messageShown = true;
                            break;
                        }
                        if (((posY + 22) / 10 == 16 && (posX + 7) / 15 == 2 || ((posY + 22) / 10 == 13
                                || (posY + 22) / 10 == 14 || (posY + 22) / 10 == 15) && (posX + 7) / 15 == 3)
                                && !blockedTiles[9] && !areaBlocked) {
                            blockedTiles[9] = true;
                            screenState = 2;
                            setText("\u8fd9\u91cc\u6709\u51e0\u7bb1\u7a7a\u53ef\u4e50\u74f6");
                            messageShown = true;
                            break;
                        }
                        // Only with the action key pressed. The message-only check above uses tile
                        // 9 for the same spots, so looking and picking up are tracked separately.
                        if (((posY + 22) / 10 == 16 && (posX + 7) / 15 == 2 || ((posY + 22) / 10 == 13
                                || (posY + 22) / 10 == 14 || (posY + 22) / 10 == 15 || (posY + 22) / 10 == 16)
                                && (posX + 7) / 15 == 3) && !blockedTiles[14] && !areaBlocked && actionPressed == 1) {
                            blockedTiles[14] = true;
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
                                inventory.playItem();
                            }
                            break;
                        }
                        if (((posY + 22) / 10 == 8 && (posX + 7) / 15 == 8
                                || (posY + 22) / 10 == 7 && (posX + 7) / 15 == 9
                                || (posY + 22) / 10 == 8 && (posX + 7) / 15 == 9) && !blockedTiles[15] && !areaBlocked && actionPressed == 1) {
                            blockedTiles[15] = true;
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
                                inventory.playItem();
                            }
                            break;
                        }
                        // Falling through means action on rows 18 or 19 at column 8 with the area
                        // open. This message repeats with no once-only flag.
                        if ((posY + 22) / 10 != 18 && (posY + 22) / 10 != 19 || (posX + 7) / 15 != 8 || areaBlocked || actionPressed != 1) {
                            // Falling through means action at rows 6 or 7, column 3, before tile
                            // 10 is set.
                            if ((posY + 22) / 10 != 6 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 3 || blockedTiles[10]
                                    || areaBlocked || actionPressed != 1) {
                                if (((posY + 22) / 10 == 19 && (posX + 7) / 15 == 5
                                        || (posY + 22) / 10 == 19 && (posX + 7) / 15 == 6) && !blockedTiles[11] && !areaBlocked) {
                                    blockedTiles[11] = true;
                                    screenState = 2;
                                    setText("\u8fd9\u95e8\u9501\u7684\u597d\u7d27\u2026\u2026\u73a9\u5bc6\u5ba4\u9003\u8131\uff1f");
                                    messageShown = true;
                                    break;
                                }
                                // Repeats on every action press until doorKeyFound is set. Tile 11
                                // only guards the first walk-on message above.
                                if (((posY + 22) / 10 == 19 && (posX + 7) / 15 == 5
                                        || (posY + 22) / 10 == 19 && (posX + 7) / 15 == 6) && actionPressed == 1 && !areaBlocked && !doorKeyFound) {
                                    screenState = 2;
                                    setText("\u95e8\u9501\u5f97\u597d\u7d27\uff01");
                                    messageShown = true;
                                    break;
                                }
                                // The key is only available while active is false.
                                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 3 && !blockedTiles[12] && !areaBlocked && actionPressed == 1 && !active) {
                                    blockedTiles[12] = true;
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
                                        inventory.playItem();
                                    }
                                    break;
                                }
                                // The door-open message must come before the room change below.
                                // Otherwise the first key press would skip it.
                                if (((posY + 22) / 10 == 19 && (posX + 7) / 15 == 5
                                        || (posY + 22) / 10 == 19 && (posX + 7) / 15 == 6) && doorKeyFound && !blockedTiles[13]) {
                                    blockedTiles[13] = true;
                                    screenState = 2;
                                    setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01");
                                    messageShown = true;
                                    break;
                                }
                                // A room change is these six assignments made together: lives
                                // takes TRANSITION_SPEED, while screenMode and gameStatus are set
                                // to 1. cachedSpeed, savedX, savedY and bonus vary with the
                                // destination. Keep all six when adding a new exit.
                                if (((posY + 22) / 10 == 19 && (posX + 7) / 15 == 5
                                        || (posY + 22) / 10 == 19 && (posX + 7) / 15 == 6) && doorKeyFound
                                        && (keyAction == 1 || keyActionAlt == 1)) {
                                    lives = TRANSITION_SPEED;
                                    cachedSpeed = 2;
                                    screenMode = 1;
                                    gameStatus = 1;
                                    savedX = 375;
                                    savedY = 75;
                                    bonus = 0;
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
                            blockedTiles[10] = true;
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
                    blockedTiles[4] = true;
                    screenState = 2;
                    setText("\u554a\uff01\u8fd9\u4e2a\u5730\u65b9\u2026\u2026\u4e0d\u5c31\u662f\u516c\u53f8\u91cc\u7684\u6d88\u9632\u901a\u9053\uff1f\u597d\u50cf\u8bb0\u8d77\u6765\u4e86\u2026\u2026\u90a3\u7fa4\u5bb6\u4f19\u4e00\u4e2a\u52b2\u5730\u656c\u9152\uff0c\u628a\u6211\u704c\u9189\u2026\u2026\u540e\u6765\u628a\u6211\u4e22\u5728\u8fd9\u91cc\u4e86\uff1f\u4ed6\u4eec\u4e0d\u77e5\u9053\u5728\u6d88\u9632\u901a\u9053\u91cc\u5806\u79ef\u8fd9\u4e9b\u4e1c\u897f\u5f88\u5371\u9669\u5417\uff1f");
                    messageShown = true;
                    break;
                }
                // The switch toggles the light on each use
                blockedTiles[5] = !blockedTiles[5];
                blockedTiles[3] = true;
                screenState = 2;
                // Turning it on also resets facing to 0, which the tile 4 message check above
                // requires.
                if (blockedTiles[5]) {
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
                        || (posY + 22) / 10 == 9 && (posX + 7) / 15 == 26) && (forwardPressed == 1 || backPressed == 1)) {
                    cachedSpeed = 1;
                    savedX = 75;
                    savedY = 175;
                    lives = TRANSITION_SPEED;
                    screenMode = 1;
                    gameStatus = 1;
                    bonus = 1;
                    break;
                }
                if (((posY + 22) / 10 == 9 && (posX + 7) / 15 == 25
                        || (posY + 22) / 10 == 9 && (posX + 7) / 15 == 26) && !blockedTiles[22]) {
                    blockedTiles[22] = true;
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
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 18 && !blockedTiles[24]) {
                    blockedTiles[24] = true;
                    screenState = 2;
                    setText("\u6bcf\u6b21\u7ecf\u8fc7\u97f3\u4e50\u90e8\uff0c\u90fd\u8ba9\u6211\u60f3\u8d77\u6b4c\u5267\u9662\u9b45\u5f71\u2026\u2026\u8fd9\u6247\u95e8\u7684\u9501\u4e0d\u5927\u7262\u56fa\uff0c\u5f88\u5bb9\u6613\u8fdb\u5165\uff0c\u563f\u563f\uff01");
                    messageShown = true;
                    break;
                }
                // Repeats while hasDoor is false, after the one-time message for tile 24 has been
                // seen.
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 18 && actionPressed == 1 && !hasDoor) {
                    screenState = 2;
                    setText("\u8fd9\u6247\u95e8\u7684\u9501\u4e0d\u5927\u7262\u56fa\uff0c\u5f88\u5bb9\u6613\u8fdb\u5165\uff0c\u563f\u563f\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 18 && hasDoor && !blockedTiles[35]) {
                    blockedTiles[35] = true;
                    screenState = 2;
                    setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01\u8fd9\u6251\u514b\u724c\u771f\u4e0d\u9519\uff0c\u5c45\u7136\u53ef\u4ee5\u6253\u5f00\u95e8!");
                    messageShown = true;
                    break;
                }
                // Entry through this door needs hasDoor. The message for tile 35 fires first, on
                // the frame before the press is seen.
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 18 && hasDoor && (forwardPressed == 1 || backPressed == 1)) {
                    cachedSpeed = 5;
                    savedX = 75;
                    savedY = 175;
                    lives = TRANSITION_SPEED;
                    screenMode = 1;
                    gameStatus = 1;
                    bonus = 1;
                    break;
                }
                // Falling through means rows 10 to 13 at column 12 before tile 25 is set.
                if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                        && (posY + 22) / 10 != 13 || (posX + 7) / 15 != 12 || blockedTiles[25]) {
                    if ((posY + 22) / 10 == 9 && ((posX + 7) / 15 == 10 || (posX + 7) / 15 == 11)
                            && (forwardPressed == 1 || backPressed == 1)) {
                        cachedSpeed = 3;
                        savedX = 75;
                        savedY = 175;
                        lives = TRANSITION_SPEED;
                        screenMode = 1;
                        gameStatus = 1;
                        bonus = 1;
                        break;
                    }
                    if (((posY + 22) / 10 == 9 && (posX + 7) / 15 == 5 || (posY + 22) / 10 == 10 && ((posX + 7) / 15
                            == 2 || (posX + 7) / 15 == 3 || (posX + 7) / 15 == 4 || (posX + 7) / 15 == 5)) && !blockedTiles[26]) {
                        blockedTiles[26] = true;
                        screenState = 2;
                        setText("\u8fdb\u9605\u89c8\u5ba4\u770b\u65b0\u6765\u7684\u6e38\u620f\u6742\u5fd7\u4e5f\u8fd8\u4e0d\u9519\u3002");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 9 && ((posX + 7) / 15 == 3 || (posX + 7) / 15 == 4)
                            && (forwardPressed == 1 || backPressed == 1)) {
                        cachedSpeed = 4;
                        savedX = 75;
                        savedY = 175;
                        lives = TRANSITION_SPEED;
                        screenMode = 1;
                        gameStatus = 1;
                        bonus = 1;
                        break;
                    }
                    // Falling through means rows 10 or 11 at column 1 before tile 27 is set.
                    if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 || (posX + 7) / 15 != 1 || blockedTiles[27]) {
                        // Falling through means rows 10 to 13 at column 0 while a down flag is
                        // set. That is the exit with bonus 3.
                        if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                                && (posY + 22) / 10 != 13 || (posX + 7) / 15 != 0 || downHeld != 1 && downDown != 1) {
                            if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 4 && !blockedTiles[28]) {
                                blockedTiles[28] = true;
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
                            if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 16 && !blockedTiles[29]) {
                                blockedTiles[29] = true;
                                screenState = 2;
                                setText("\u5feb\u88ab\u903c\u75af\u4e86\u2026\u2026");
                                messageShown = true;
                                break;
                            }
                            if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 28 || (posX + 7) / 15 == 29) && !blockedTiles[30]) {
                                blockedTiles[30] = true;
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
                            if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 28 || (posX + 7) / 15 == 29) && !blockedTiles[60]
                                    && artDoorUnlocked) {
                                blockedTiles[60] = true;
                                screenState = 2;
                                setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01");
                                messageShown = true;
                                break;
                            }
                            // Has the same condition as the block above, which already sets tile
                            // 60. This block can only run if the one above does not.
                            if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 28 || (posX + 7) / 15 == 29) && !blockedTiles[60]
                                    && artDoorUnlocked) {
                                blockedTiles[60] = true;
                                screenState = 2;
                                setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01");
                                messageShown = true;
                                break;
                            }
                            // Needs artDoorUnlocked. Without it the two action checks above answer
                            // instead.
                            if ((posY + 22) / 10 == 14 && ((posX + 7) / 15 == 28 || (posX + 7) / 15 == 29)
                                    && (keyAction == 1 || keyActionAlt == 1) && artDoorUnlocked) {
                                cachedSpeed = 7;
                                savedX = 120;
                                savedY = 25;
                                lives = TRANSITION_SPEED;
                                screenMode = 1;
                                gameStatus = 1;
                                bonus = 0;
                                break;
                            }
                            // Falling through means rows 10 to 12 at column 35 before tile 31 is
                            // set.
                            if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                                    || (posX + 7) / 15 != 35 || blockedTiles[31]) {
                                // Falling through means rows 10 to 14 at column 22 before tile 32
                                // is set.
                                if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                                        && (posY + 22) / 10 != 13 && (posY + 22) / 10 != 14 || (posX + 7) / 15 != 22
                                        || blockedTiles[32]) {
                                    if (actionPressed == 1) {
                                        screenState = 2;
                                        setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                                        messageShown = true;
                                        nothingFound = true;
                                    }
                                    break;
                                }
                                blockedTiles[32] = true;
                                screenState = 2;
                                setText("\u4e3a\u4ec0\u4e48\u4f1a\u89c9\u5f97\u6d77\u62a5\u4e0a\u7684\u4eba\u5728\u76ef\u7740\u6211\u770b\uff1f");
                                messageShown = true;
                                break;
                            }
                            blockedTiles[31] = true;
                            screenState = 2;
                            setText("\u8fd9\u4e2a\u697c\u68af\u901a\u5f80\u4e8c\u697c\uff0c\u90fd\u662f\u9ad8\u5c42\u9886\u5bfc\u7684\u529e\u516c\u5ba4\uff0c\u8fd8\u662f\u4e0d\u4e0a\u53bb\u4e86\u3002");
                            messageShown = true;
                            break;
                        }
                        cachedSpeed = 6;
                        savedX = 150;
                        savedY = 135;
                        lives = TRANSITION_SPEED;
                        screenMode = 1;
                        gameStatus = 1;
                        bonus = 3;
                        break;
                    }
                    blockedTiles[27] = true;
                    screenState = 2;
                    setText("\u56f0\u6b7b\u4e86\uff0c\u771f\u60f3\u76f4\u63a5\u7761\u5728\u4f1a\u8bae\u5ba4\u7684\u957f\u684c\u4e0a\u3002");
                    messageShown = true;
                    break;
                }
                blockedTiles[25] = true;
                screenState = 2;
                setText("\u8981\u4e0d\u8fdb\u5a31\u4e50\u5ba4\u901a\u5bb5\u73a9PS2\uff1f");
                messageShown = true;
                break;
            case 3:
                if (((posY + 22) / 10 == 18 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                        || (posY + 22) / 10 == 19 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 7)) && !blockedTiles[40]) {
                    blockedTiles[40] = true;
                    screenState = 2;
                    setText("\u8fde\u6700\u559c\u6b22\u6765\u7684\u5a31\u4e50\u5ba4\uff0c\u4e5f\u89c9\u5f97\u6709\u70b9\u8be1\u5f02\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // Falling through means rows 15 or 17 at column 2 before tile 41 is set.
                if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 17 || (posX + 7) / 15 != 2 || blockedTiles[41]) {
                    if ((posY + 22) / 10 != 12 && (posY + 22) / 10 != 13
                            || (posX + 7) / 15 != 6 && (posX + 7) / 15 != 9 || blockedTiles[42]) {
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
                                || (posX + 7) / 15 != 6 && (posX + 7) / 15 != 9 || blockedTiles[43] || actionPressed != 1) {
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
                            if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 6 || blockedTiles[44]
                                    || actionPressed != 1) {
                                if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                                        && (keyAction == 1 || keyActionAlt == 1)) {
                                    lives = TRANSITION_SPEED;
                                    cachedSpeed = 2;
                                    screenMode = 1;
                                    gameStatus = 1;
                                    savedX = 165;
                                    savedY = 75;
                                    bonus = 0;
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
                            blockedTiles[44] = true;
                            screenState = 2;
                            setText("\u83b7\u5f97\u7269\u54c1\u201c\u6444\u50cf\u5934\u201d");
                            if (soundEnabled) {
                                inventory.playItem();
                            }
                            messageShown = true;
                            break;
                        }
                        blockedTiles[43] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u5851\u6599\u6251\u514b\u201d");
                        if (soundEnabled) {
                            inventory.playItem();
                        }
                        messageShown = true;
                        break;
                    }
                    blockedTiles[42] = true;
                    screenState = 2;
                    setText("\u8bba80\u5206\u7684\u5b9e\u529b\uff0c\u516c\u53f8\u91cc\u80fd\u8d62\u6211\u7684\u4eba\u4e5f\u5c31\u90a3\u4e48\u4e00\u3001\u4e24\u4e2a");
                    messageShown = true;
                    break;
                }
                blockedTiles[41] = true;
                screenState = 2;
                setText("\u5e73\u65f6\u6765\u8fd9\u91cc\u559d\u559d\u8336\uff0c\u804a\u804a\u5929\uff0c\u5f88\u80fd\u653e\u677e\u5fc3\u60c5");
                messageShown = true;
                break;
            case 4:
                if (((posY + 22) / 10 == 18 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                        || (posY + 22) / 10 == 19 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 7)) && !blockedTiles[45]) {
                    blockedTiles[45] = true;
                    screenState = 2;
                    setText("\u516c\u53f8\u826f\u597d\u7684\u5b66\u4e60\u6c1b\u56f4\uff0c\u4e0d\u8f93\u5728\u5927\u5b66\u91cc\u7684");
                    messageShown = true;
                    break;
                }
                // Falling through means rows 5 or 7 at column 8 before tile 46 is set.
                if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 8 || blockedTiles[46]) {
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
                    if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 3 || (posX + 7) / 15 == 4) && actionPressed == 1 && !blockedTiles[47]) {
                        blockedTiles[47] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u6797\u7684\u540d\u7247\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                            && (keyAction == 1 || keyActionAlt == 1)) {
                        lives = TRANSITION_SPEED;
                        cachedSpeed = 2;
                        screenMode = 1;
                        gameStatus = 1;
                        savedX = 45;
                        savedY = 75;
                        bonus = 0;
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
                blockedTiles[46] = true;
                screenState = 2;
                setText("\u5750\u5728\u61d2\u4eba\u6c99\u53d1\u4e0a\u770b\u6e38\u620f\u6742\u5fd7\uff0c\u662f\u5f88\u60ec\u610f\u7684\u4e8b\u554a\uff01");
                messageShown = true;
                break;
            case 5:
                if (((posY + 22) / 10 == 18 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                        || (posY + 22) / 10 == 19 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 7)) && !blockedTiles[48]) {
                    blockedTiles[48] = true;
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
                        || (posY + 22) / 10 == 9 && (posX + 7) / 15 == 4) && actionPressed == 1 && !blockedTiles[49]) {
                    blockedTiles[49] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u4e00\u672c\u4fbf\u7b3a\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
                    }
                    break;
                }
                if (((posY + 22) / 10 == 8 && (posX + 7) / 15 == 9 || (posY + 22) / 10 == 7 && (posX + 7) / 15 == 10
                        || (posY + 22) / 10 == 6 && (posX + 7) / 15 == 9) && actionPressed == 1 && !blockedTiles[50]) {
                    blockedTiles[50] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u534a\u9875\u4fbf\u7b3a\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
                    }
                    break;
                }
                // Opens password entry with an empty buffer. xueComputer false marks this as the
                // stage 5 computer, not the one in stage 16.
                if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && actionPressed == 1 && !computerOn) {
                    screenState = 5;
                    enteredPassword = new String();
                    enteredPassword = "";
                    xueComputer = false;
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
                if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && computerLoggedIn && !blockedTiles[23]) {
                    blockedTiles[23] = true;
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
                if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && drinkReady && !blockedTiles[58]) {
                    blockedTiles[58] = true;
                    dialogStep = 10;
                    screenState = 6;
                    break;
                }
                if (cameraEquipped && !blockedTiles[56]) {
                    blockedTiles[56] = true;
                    screenState = 2;
                    setText("\u88c5\u4e0a\u6444\u50cf\u5934");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && (keyAction == 1 || keyActionAlt == 1)) {
                    lives = TRANSITION_SPEED;
                    cachedSpeed = 2;
                    screenMode = 1;
                    gameStatus = 1;
                    savedX = 270;
                    savedY = 75;
                    bonus = 0;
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
                if ((posY + 22) / 10 == 15 && (posX + 7) / 15 == 10 && !blockedTiles[51]) {
                    blockedTiles[51] = true;
                    screenState = 2;
                    setText("\u4f1a\u8bae\u5ba4\u603b\u7ed9\u6211\u5f88\u4e25\u8083\u7684\u611f\u89c9\uff0c\u4e0d\u8fc7\u4eca\u665a\uff0c\u8fd9\u591a\u591a\u5c11\u5c11\u964d\u4f4e\u4e86\u6050\u6016\u611f\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 6 && !blockedTiles[52]) {
                    blockedTiles[52] = true;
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
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 7 && actionPressed == 1 && !blockedTiles[53]) {
                    blockedTiles[53] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u94a2\u7b14\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
                    }
                    break;
                }
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 8 && actionPressed == 1 && !boardCleaned) {
                    screenState = 2;
                    setText("\u8bb0\u5f55\u4f1a\u8bae\u60c5\u51b5\u7684\u767d\u677f\uff0c\u69fd\u91cc\u7cfb\u7740\u4e00\u4e2a\u677f\u64e6\u3002");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 8 && actionPressed == 1 && boardCleaned && !blockedTiles[57]) {
                    blockedTiles[57] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u677f\u64e6\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
                    }
                    break;
                }
                if (((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3)
                        || (posY + 22) / 10 == 4 && (posX + 7) / 15 == 3) && hasBottle && !blockedTiles[54]) {
                    blockedTiles[54] = true;
                    screenState = 2;
                    setText("\u7ec8\u4e8e\u4e0d\u7528\u4e00\u76f4\u80cc\u8fd9\u6876\u6c34\u4e86\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if (endingFlag && !blockedTiles[55]) {
                    blockedTiles[55] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u88c5\u4e86\u6e05\u6c34\u7684\u53ef\u4e50\u74f6\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
                    }
                    break;
                }
                // Falling through means rows 15 to 18 at column 11 with a down flag set. This is
                // the exit to the room with bonus 2.
                if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                        && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 11 || downPressed2 != 1 && downPressed != 1) {
                    if (actionPressed == 1) {
                        screenState = 2;
                        setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                        messageShown = true;
                        nothingFound = true;
                    }
                    break;
                }
                lives = TRANSITION_SPEED;
                cachedSpeed = 2;
                screenMode = 1;
                gameStatus = 1;
                savedX = 15;
                savedY = 95;
                bonus = 2;
                break;
            case 7:
                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 8 && !blockedTiles[62]) {
                    blockedTiles[62] = true;
                    screenState = 2;
                    setText("\u867d\u7136\u73af\u5883\u88c5\u70b9\u5f97\u5f88\u96c5\u81f4\uff0c\u4f46\u7f8e\u672f\u90e8\u8fd8\u662f\u8ba9\u6211\u60f3\u8d77\u201c\u753b\u76ae\u201d\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // Falling through means rows 15 to 18 at column 1 before tile 63 is set.
                if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                        && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 1 || blockedTiles[63]) {
                    if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 7 && actionPressed == 1) {
                        screenState = 2;
                        setText("\u597d\u6709\u795e\u79d8\u611f\u7684\u623f\u95f4\u554a!");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 25 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3) && !blockedTiles[64]) {
                        blockedTiles[64] = true;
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
                            || (posY + 22) / 10 == 6 && (posX + 7) / 15 == 5) && !blockedTiles[65] && actionPressed == 1) {
                        blockedTiles[65] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u8033\u673a\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3) && !blockedTiles[66] && actionPressed == 1) {
                        blockedTiles[66] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f533\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 14 || (posX + 7) / 15 == 15) && !blockedTiles[67]
                            && actionPressed == 1) {
                        blockedTiles[67] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f535\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
                        }
                        break;
                    }
                    // Falling through means an action press at rows 6 or 8, column 15, before tile
                    // 68 is set. This gives the item for part 2.
                    if ((posY + 22) / 10 != 8 && (posY + 22) / 10 != 6 || (posX + 7) / 15 != 15 || blockedTiles[68] || actionPressed != 1) {
                        // Falling through means an action press at rows 13 or 15, column 16,
                        // before tile 69 is set.
                        if ((posY + 22) / 10 != 13 && (posY + 22) / 10 != 15 || (posX + 7) / 15 != 16 || blockedTiles[69]
                                || actionPressed != 1) {
                            if (((posY + 22) / 10 == 25 && (posX + 7) / 15 == 15
                                    || (posY + 22) / 10 == 24 && (posX + 7) / 15 == 16) && !blockedTiles[70] && actionPressed == 1) {
                                blockedTiles[70] = true;
                                screenState = 2;
                                setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f536\u201d");
                                messageShown = true;
                                if (soundEnabled) {
                                    inventory.playItem();
                                }
                                break;
                            }
                            if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 1 && !blockedTiles[71] && actionPressed == 1) {
                                blockedTiles[71] = true;
                                screenState = 2;
                                setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f531\u201d");
                                messageShown = true;
                                if (soundEnabled) {
                                    inventory.playItem();
                                }
                                break;
                            }
                            if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 11 || (posX + 7) / 15 == 12) && !blockedTiles[72]
                                    && actionPressed == 1) {
                                blockedTiles[72] = true;
                                screenState = 2;
                                setText("\u83b7\u5f97\u7269\u54c1\u201c\u624b\u673a\u7535\u6c60\u201d");
                                messageShown = true;
                                if (soundEnabled) {
                                    inventory.playItem();
                                }
                                break;
                            }
                            // Falling through means rows 15 to 18 at column 0 with a down flag
                            // set. That is the exit with bonus 3.
                            if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                                    && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 0 || downHeld != 1 && downDown != 1) {
                                // The collection box message shows only before any part flag is
                                // set. Tile 87 stops it from repeating.
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && !herculesPart1Placed
                                        && !attacking && !herculesPart3Placed && !herculesPart4Placed && !herculesPart5Placed
                                        && !herculesPart6Placed && actionPressed == 1 && !blockedTiles[87]) {
                                    blockedTiles[87] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u6536\u85cf\u76d2");
                                    messageShown = true;
                                    bagFound = true;
                                    break;
                                }
                                // Each part message has its own tile flag, from 81 to 86, so it
                                // counts once. After six distinct parts, eventCount is 6 and
                                // allPartsAssembled becomes true. Only one part is counted per
                                // call, because each block ends with break.
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart1Placed
                                        && !blockedTiles[81]) {
                                    blockedTiles[81] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f531\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    eventCount++;
                                    if (eventCount == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && attacking
                                        && !blockedTiles[82]) {
                                    blockedTiles[82] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f532\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    eventCount++;
                                    if (eventCount == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart3Placed
                                        && !blockedTiles[83]) {
                                    blockedTiles[83] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f533\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    eventCount++;
                                    if (eventCount == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart4Placed
                                        && !blockedTiles[84]) {
                                    blockedTiles[84] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f534\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    eventCount++;
                                    if (eventCount == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart5Placed
                                        && !blockedTiles[85]) {
                                    blockedTiles[85] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f535\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    eventCount++;
                                    if (eventCount == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && herculesPart6Placed
                                        && !blockedTiles[86]) {
                                    blockedTiles[86] = true;
                                    screenState = 2;
                                    setText("\u5927\u529b\u795e\u5206\u4f536\u5df2\u88c5\u4e0a");
                                    messageShown = true;
                                    eventCount++;
                                    if (eventCount == 6) {
                                        allPartsAssembled = true;
                                    }
                                    break;
                                }
                                // lines must already hold an array of at least one element. It is
                                // used as scratch space for the count message.
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5)
                                        && (herculesPart1Placed || attacking || herculesPart3Placed || herculesPart4Placed
                                        || herculesPart5Placed || herculesPart6Placed) && actionPressed == 1 && !allPartsAssembled) {
                                    screenState = 2;
                                    lines[0] = new String();
                                    lines[0] = "\u5df2\u88c5\u4e0a" + eventCount + "\u4e2a\u5927\u529b\u795e\u5206\u4f53";
                                    setText(lines[0]);
                                    messageShown = true;
                                    break;
                                }
                                // Tile 88 stops "assembled" from being reported twice. The photo
                                // message below needs photoTaken, which is set elsewhere.
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5)
                                        && actionPressed == 1 && allPartsAssembled && !blockedTiles[88]) {
                                    screenState = 2;
                                    setText("\u603b\u7b97\u62fc\u597d\u4e86");
                                    messageShown = true;
                                    assembled = true;
                                    blockedTiles[88] = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 5) && photoTaken
                                        && !blockedTiles[89]) {
                                    blockedTiles[89] = true;
                                    screenState = 2;
                                    setText("\u62cd\u7167\uff1a\u5580\u5693\uff01\n\u4f7f\u7528\u5f69\u4fe1\uff1a\u5f69\u4fe1\u53d1\u9001\u4e2d\n\u6536\u5230\u77ed\u4fe1\uff1a\u554a\u54c8\uff01\u6211\u7684\u5927\u529b\u795e\uff01\u4ee5\u7ebf\u7d22\u4e00\u6761\u62a5\u7b54\uff1a\u201c\u5de8\u5927\u7684\u5149\u8292\u6d12\u5411\u5927\u5730\uff0c\u8000\u773c\u7684\u767d\u5149\u91cc\u73b0\u51fa\u9c9c\u7ea2\u7684\u5370\u8bb0\u201d\uff0c\u795d\u597d\u8fd0\uff01");
                                    messageShown = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3) && corridorDoorUnlocked
                                        && !blockedTiles[108]) {
                                    blockedTiles[108] = true;
                                    screenState = 2;
                                    setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01");
                                    messageShown = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && ((posX + 7) / 15 == 2 || (posX + 7) / 15 == 3) && corridorDoorUnlocked
                                        && (keyAction == 1 || keyActionAlt == 1)) {
                                    cachedSpeed = 10;
                                    savedX = 360;
                                    savedY = 35;
                                    lives = TRANSITION_SPEED;
                                    screenMode = 1;
                                    gameStatus = 1;
                                    bonus = 0;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 7 && secretDoorUnlocked && !blockedTiles[150]) {
                                    blockedTiles[150] = true;
                                    screenState = 2;
                                    setText("\u5580\u5693\uff01\u95e8\u5f00\u4e86\uff01\u6709\u70b9\u9634\u68ee\uff01");
                                    messageShown = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 7 && secretDoorUnlocked && (keyAction == 1 || keyActionAlt == 1)) {
                                    cachedSpeed = 17;
                                    savedX = 105;
                                    savedY = 185;
                                    lives = TRANSITION_SPEED;
                                    screenMode = 1;
                                    gameStatus = 1;
                                    bonus = 1;
                                    break;
                                }
                                if ((posY + 22) / 10 == 3 && ((posX + 7) / 15 == 8 || (posX + 7) / 15 == 9)
                                        && (forwardPressed == 1 || backPressed == 1)) {
                                    lives = TRANSITION_SPEED;
                                    cachedSpeed = 2;
                                    screenMode = 1;
                                    gameStatus = 1;
                                    savedX = 420;
                                    savedY = 125;
                                    bonus = 2;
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
                            cachedSpeed = 8;
                            savedX = 240;
                            savedY = 145;
                            lives = TRANSITION_SPEED;
                            screenMode = 1;
                            gameStatus = 1;
                            bonus = 3;
                            break;
                        }
                        blockedTiles[69] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f534\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
                        }
                        break;
                    }
                    blockedTiles[68] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u5927\u529b\u795e\u5206\u4f532\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
                    }
                    break;
                }
                blockedTiles[63] = true;
                screenState = 2;
                setText("\u8fd9\u8fb9\u901a\u5f80\u5f00\u53d1\u90e8");
                messageShown = true;
                break;
            case 8:
                // Falling through means rows 15 to 18 at column 17 with a down flag set. Otherwise
                // the second guard checks column 0 for the other exit.
                if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                        && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 17 || downPressed2 != 1 && downPressed != 1) {
                    if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                            && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 0 || downHeld != 1 && downDown != 1) {
                        if ((posY + 22) / 10 == 16 && (posX + 7) / 15 == 16 && !blockedTiles[90]) {
                            blockedTiles[90] = true;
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
                        if ((posY + 22) / 10 == 22 && (posX + 7) / 15 == 8 && !blockedTiles[91]) {
                            blockedTiles[91] = true;
                            screenState = 2;
                            setText("\u6211\u7684\u5730\u76d8\uff0c\u5b8c\u5168\u4f53\u73b0\u4e86\u201c\u4e71\u4e2d\u6709\u5e8f\u201d\u7684\u601d\u60f3\uff5e");
                            messageShown = true;
                            break;
                        }
                        // Falling through means rows 5 or 7 at column 13 before tile 92 is set.
                        // This is the first sight of the projector.
                        if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 13 || blockedTiles[92]) {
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
                                if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 2 && !blockedTiles[93]) {
                                    blockedTiles[93] = true;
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
                                if ((posY + 22) / 10 == 11 && (posX + 7) / 15 == 12 && !blockedTiles[94]) {
                                    blockedTiles[94] = true;
                                    screenState = 2;
                                    setText("    \u5f39\u7c27\u73a9\u5076");
                                    messageShown = true;
                                    effectType = 1;
                                    break;
                                }
                                if ((posY + 22) / 10 == 14 && (posX + 7) / 15 == 4 && !blockedTiles[95]) {
                                    blockedTiles[95] = true;
                                    screenState = 2;
                                    setText("    \u5c0f\u76f4\u5347\u673a");
                                    messageShown = true;
                                    effectType = 2;
                                    break;
                                }
                                if ((posY + 22) / 10 == 18 && (posX + 7) / 15 == 8 && !blockedTiles[96]) {
                                    blockedTiles[96] = true;
                                    screenState = 2;
                                    setText("    \u5c0f\u5154");
                                    messageShown = true;
                                    effectType = 3;
                                    break;
                                }
                                if ((posY + 22) / 10 == 21 && (posX + 7) / 15 == 12 && !blockedTiles[97]) {
                                    blockedTiles[97] = true;
                                    screenState = 2;
                                    setText("    \u59ae\u53ef");
                                    messageShown = true;
                                    effectType = 4;
                                    break;
                                }
                                if ((posY + 22) / 10 == 25 && (posX + 7) / 15 == 11 && !blockedTiles[98]) {
                                    blockedTiles[98] = true;
                                    screenState = 2;
                                    setText("    \u5409\u514b");
                                    messageShown = true;
                                    effectType = 5;
                                    break;
                                }
                                if ((posY + 22) / 10 == 7 && (posX + 7) / 15 == 11 && !blockedTiles[99]) {
                                    blockedTiles[99] = true;
                                    screenState = 2;
                                    setText("    \u5e03\u7ed2\u73a9\u5177");
                                    messageShown = true;
                                    effectType = 6;
                                    break;
                                }
                                if ((posY + 22) / 10 == 21 && (posX + 7) / 15 == 4 && !blockedTiles[100]) {
                                    blockedTiles[100] = true;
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
                                        && !blockedTiles[101] && mirrorGiven) {
                                    blockedTiles[101] = true;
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
                                    crushNoteRead = true;
                                    break;
                                }
                                if ((posY + 22) / 10 == 21 && (posX + 7) / 15 == 4 && effectOn && !blockedTiles[102]) {
                                    blockedTiles[102] = true;
                                    screenState = 2;
                                    setText("\u55ef\uff1f\u597d\u50cf\u52fe\u5230\u4ec0\u4e48\uff1f\n\u83b7\u5f97\u7269\u54c1\u201c\u7535\u6e90\u7ebf\u201d");
                                    messageShown = true;
                                    if (soundEnabled) {
                                        inventory.playItem();
                                    }
                                    break;
                                }
                                // Once powered, the projector gives a one-time message for tile
                                // 104, then a repeat message on action. The nearby tiles 105 and
                                // 106 follow.
                                if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 13
                                        || blockedTiles[104] || !projectorPowered) {
                                    if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 7 || (posX + 7) / 15 != 13
                                            || !projectorPowered || actionPressed != 1) {
                                        if ((posY + 22) / 10 != 5 && (posY + 22) / 10 != 4 || (posX + 7) / 15 != 12
                                                || blockedTiles[105] || !projectorPowered) {
                                            if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 14 && !blockedTiles[106] && projectorPowered
                                                    && actionPressed == 1) {
                                                blockedTiles[106] = true;
                                                screenState = 2;
                                                setText("\u6d77\u62a5\u53cd\u5c04\u51fa\u6765\u7684\u5149\u7ebf\u592a\u523a\u773c\u4e86\uff01\u7ea2\u8272\u7684\u5370\u8bb0\uff1f\u96be\u9053\uff01\uff1f\u2026\u2026\n\u83b7\u5f97\u7269\u54c1\u201c\u901a\u5f80\u8d70\u5eca2\u7684\u94a5\u5319\u201d  \u54c8\u54c8\uff01\u53c8\u627e\u5230\u4e00\u679a\u94a5\u5319\u4e86\uff01\u7adf\u7136\u628a\u94a5\u5319\u85cf\u5728\u6d77\u62a5\u540e\u9762\uff01");
                                                messageShown = true;
                                                if (soundEnabled) {
                                                    inventory.playItem();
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
                                        blockedTiles[105] = true;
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
                                blockedTiles[104] = true;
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
                        blockedTiles[92] = true;
                        screenState = 2;
                        setText("\u6295\u5f71\u4eea\u2026\u2026");
                        messageShown = true;
                        break;
                    }
                    cachedSpeed = 9;
                    savedX = 150;
                    savedY = 145;
                    lives = TRANSITION_SPEED;
                    screenMode = 1;
                    gameStatus = 1;
                    bonus = 3;
                    break;
                }
                lives = TRANSITION_SPEED;
                cachedSpeed = 7;
                screenMode = 1;
                gameStatus = 1;
                savedX = 15;
                savedY = 135;
                bonus = 2;
                break;
            case 9:
                // Falling through means rows 15 to 18 at column 11 with a down flag set. This
                // leaves with bonus 2.
                if ((posY + 22) / 10 != 15 && (posY + 22) / 10 != 16 && (posY + 22) / 10 != 17
                        && (posY + 22) / 10 != 18 || (posX + 7) / 15 != 11 || downPressed2 != 1 && downPressed != 1) {
                    if ((posY + 22) / 10 == 16 && (posX + 7) / 15 == 10 && !blockedTiles[75]) {
                        blockedTiles[75] = true;
                        screenState = 2;
                        setText("\u54df\uff0c\u8fd9\u4e24\u4e2a\u90e8\u95e8\u5783\u573e\u7b52\u6446\u5f97\u5f88\u6574\u9f50\u561b\uff01");
                        messageShown = true;
                        break;
                    }
                    if (((posY + 22) / 10 == 9 && (posX + 7) / 15 == 2
                            || (posY + 22) / 10 == 10 && (posX + 7) / 15 == 3
                            || (posY + 22) / 10 == 10 && (posX + 7) / 15 == 2) && !blockedTiles[76] && actionPressed == 1) {
                        blockedTiles[76] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201cMP3\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
                        }
                        break;
                    }
                    if (((posY + 22) / 10 == 21 && (posX + 7) / 15 == 8
                            || (posY + 22) / 10 == 21 && (posX + 7) / 15 == 9) && !blockedTiles[77] && actionPressed == 1) {
                        blockedTiles[77] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u624b\u673a\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 19 && (posX + 7) / 15 == 5 && !blockedTiles[78] && actionPressed == 1) {
                        blockedTiles[78] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u6e38\u620f\u5149\u76d8\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
                        }
                        break;
                    }
                    // Falling through means an action press at rows 4 or 5, columns 9 or 10,
                    // before tile 79 is set.
                    if ((posY + 22) / 10 != 4 && (posY + 22) / 10 != 5
                            || (posX + 7) / 15 != 9 && (posX + 7) / 15 != 10 || blockedTiles[79] || actionPressed != 1) {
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
                    blockedTiles[79] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u96e8\u4f1e\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
                    }
                    break;
                }
                lives = TRANSITION_SPEED;
                cachedSpeed = 8;
                screenMode = 1;
                gameStatus = 1;
                savedX = 15;
                savedY = 135;
                bonus = 2;
                break;
            case 10:
                // Stamps the start time for the one-hour check at the top of this method. Tile 109
                // both marks the message and enables that check.
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 24 && !blockedTiles[109]) {
                    elapsedMillis = System.currentTimeMillis();
                    blockedTiles[109] = true;
                    screenState = 2;
                    setText("\u5401\u2026\u2026\u79bb\u5927\u95e8\u4e0d\u8fdc\u4e86\u2026\u2026\u4e0d\u884c\u4e86\uff0c\u4e0d\u5403\u559d\u70b9\u4e1c\u897f\u4ec0\u4e48\u4e5f\u4e0d\u60f3\u505a\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 7 && ((posX + 7) / 15 == 23 || (posX + 7) / 15 == 24
                        || (posX + 7) / 15 == 25 || (posX + 7) / 15 == 26) && !blockedTiles[111]) {
                    blockedTiles[111] = true;
                    screenState = 2;
                    setText("\u7a7a\u7a7a\u8361\u8361\u7684\u8d70\u5eca\uff0c\u9634\u98ce\u5439\u554a\u5439\u2026\u2026");
                    messageShown = true;
                    break;
                }
                // Falling through means rows 9 to 11 at column 1 before tile 112 is set.
                if ((posY + 22) / 10 != 9 && (posY + 22) / 10 != 10 && (posY + 22) / 10 != 11
                        || (posX + 7) / 15 != 1 || blockedTiles[112]) {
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
                            && (forwardPressed == 1 || backPressed == 1)) {
                        lives = TRANSITION_SPEED;
                        cachedSpeed = 7;
                        screenMode = 1;
                        gameStatus = 1;
                        savedX = 30;
                        savedY = 235;
                        bonus = 1;
                        break;
                    }
                    // Before hasEaten is set, these four doors refuse with a message instead of a
                    // room change. Only keyAction is checked here, not keyActionAlt.
                    if (((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 24 || (posX + 7) / 15 == 25)
                            || (posY + 22) / 10 == 13 && ((posX + 7) / 15 == 17 || (posX + 7) / 15 == 18)
                            || (posY + 22) / 10 == 13 && ((posX + 7) / 15 == 10 || (posX + 7) / 15 == 11)
                            || (posY + 22) / 10 == 13 && ((posX + 7) / 15 == 3 || (posX + 7) / 15 == 4)) && !hasEaten
                            && keyAction == 1) {
                        screenState = 2;
                        setText("\u4e0d\u5403\u70b9\u4e1c\u897f\u4ec0\u4e48\u4e5f\u4e0d\u60f3\u505a\u2026\u2026");
                        messageShown = true;
                        break;
                    }
                    // Falling through means a down press while hungry at rows 9 to 11, column 0.
                    // That shows the hunger message instead of leaving.
                    if ((posY + 22) / 10 != 9 && (posY + 22) / 10 != 10 && (posY + 22) / 10 != 11
                            || (posX + 7) / 15 != 0 || hasEaten || downHeld != 1) {
                        // The four doors lead to four destinations, with cachedSpeed 12 to 15, and
                        // share spawn point 75, 175.
                        if ((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 24 || (posX + 7) / 15 == 25) && hasEaten
                                && (keyAction == 1 || keyActionAlt == 1)) {
                            lives = TRANSITION_SPEED;
                            cachedSpeed = 12;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 75;
                            savedY = 175;
                            bonus = 1;
                            break;
                        }
                        if ((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 17 || (posX + 7) / 15 == 18) && hasEaten
                                && (keyAction == 1 || keyActionAlt == 1)) {
                            lives = TRANSITION_SPEED;
                            cachedSpeed = 13;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 75;
                            savedY = 175;
                            bonus = 1;
                            break;
                        }
                        if ((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 10 || (posX + 7) / 15 == 11) && hasEaten
                                && (keyAction == 1 || keyActionAlt == 1)) {
                            lives = TRANSITION_SPEED;
                            cachedSpeed = 14;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 75;
                            savedY = 175;
                            bonus = 1;
                            break;
                        }
                        if ((posY + 22) / 10 == 13 && ((posX + 7) / 15 == 3 || (posX + 7) / 15 == 4) && hasEaten
                                && (keyAction == 1 || keyActionAlt == 1)) {
                            lives = TRANSITION_SPEED;
                            cachedSpeed = 15;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 75;
                            savedY = 175;
                            bonus = 1;
                            break;
                        }
                        // Falling through means the same tile after eating, which leaves with
                        // bonus 3.
                        if ((posY + 22) / 10 != 9 && (posY + 22) / 10 != 10 && (posY + 22) / 10 != 11
                                || (posX + 7) / 15 != 0 || !hasEaten || downHeld != 1 && downDown != 1) {
                            if ((posY + 22) / 10 != 10 && (posY + 22) / 10 != 11 && (posY + 22) / 10 != 12
                                    || (posX + 7) / 15 != 28 || downPressed2 != 1 && downPressed != 1) {
                                if (actionPressed == 1) {
                                    screenState = 2;
                                    setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                                    messageShown = true;
                                    nothingFound = true;
                                }
                                break;
                            }
                            lives = TRANSITION_SPEED;
                            cachedSpeed = 11;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 15;
                            savedY = 85;
                            bonus = 2;
                            break;
                        }
                        lives = TRANSITION_SPEED;
                        cachedSpeed = 16;
                        screenMode = 1;
                        gameStatus = 1;
                        savedX = 150;
                        savedY = 145;
                        bonus = 3;
                        break;
                    }
                    screenState = 2;
                    setText("\u4e0d\u5403\u70b9\u4e1c\u897f\u4ec0\u4e48\u4e5f\u4e0d\u60f3\u505a\u2026\u2026");
                    messageShown = true;
                    break;
                }
                blockedTiles[112] = true;
                screenState = 2;
                setText("\u80dc\u5229\u7684\u66d9\u5149\u554a\uff0c\u7167\u4eae\u6211\u5427\u2026\u2026");
                messageShown = true;
                break;
            case 11:
                if ((posY + 22) / 10 == 10 && (posX + 7) / 15 == 1 && !blockedTiles[113]) {
                    blockedTiles[113] = true;
                    screenState = 2;
                    setText("\u9910\u5385\u91cc\u5f77\u4f5b\u8fd8\u5f25\u6f2b\u7740\u5916\u5356\u7684\u4f59\u9999\u2026\u2026\u66f4\u997f\u4e86\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 7 && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 8 || (posX + 7) / 15 == 9)
                        && !blockedTiles[114]) {
                    blockedTiles[114] = true;
                    screenState = 2;
                    setText("\u6211\u6709\u4e0d\u597d\u7684\u9884\u611f\uff0c\u4ed6\u4eec\u4e0d\u4f1a\u7559\u4e0b\u4efb\u4f55\u5403\u7684\u4e1c\u897f\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 8 && !blockedTiles[115] && actionPressed == 1) {
                    blockedTiles[115] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u4e0d\u542b\u82cf\u4e39\u7ea2\u7684\u6ce1\u9762\u201d\n\u7adf\u7136\u6709\u6ce1\u9762\uff01\uff01\u4e00\u5b9a\u662f\u5e7b\u89c9\uff01");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
                    }
                    break;
                }
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 5 && actionPressed == 1) {
                    screenState = 2;
                    setText("\u8fde\u70ed\u6c34\u4e5f\u6709\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 4 && actionPressed == 1 && !blockedTiles[117]) {
                    blockedTiles[117] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u201c\u51b0\u9547\u53ef\u4e50\u201d\n\u4e00\u5207\uff0c\u90fd\u592a\u987a\u5229\u4e86\u2026\u2026\u4e0d\u4f1a\u88ab\u4e0b\u8ff7\u836f\u5427\uff1f");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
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
                        || actionPressed != 1 || blockedTiles[119]) {
                    if ((posY + 22) / 10 == 5 && (posX + 7) / 15 == 5 && !blockedTiles[121] && noodlesReady) {
                        blockedTiles[121] = true;
                        screenState = 2;
                        setText("\u9762\u6ce1\u597d\u4e86\uff0c\u771f\u9999");
                        messageShown = true;
                        break;
                    }
                    // The reach sequence at this spot runs in order: no crack yet, crack found
                    // once, key taken once keyReachable is set, then a repeat message while
                    // cellFilled[37] is false.
                    if ((posY + 22) / 10 == 24 && (posX + 7) / 15 == 10 && actionPressed == 1 && !crackFound) {
                        screenState = 2;
                        setText("\u5947\u602a\uff0c\u6ca1\u4ec0\u4e48\u4e1c\u897f\u5440\uff1f\uff01");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 24 && (posX + 7) / 15 == 10 && crackFound && !blockedTiles[136]) {
                        blockedTiles[136] = true;
                        screenState = 2;
                        setText("\u54a6\uff1f\u8fd9\u91cc\u6709\u6761\u5939\u7f1d\uff01\u554a\uff01\u6211\u770b\u89c1\u50cf\u94a5\u5319\u7684\u4e1c\u897f\u4e86\uff01");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 24 && (posX + 7) / 15 == 10 && keyReachable && !blockedTiles[139]) {
                        blockedTiles[139] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u6253\u5f00\u5927\u95e8\u94a5\u5319\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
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
                            || (posX + 7) / 15 != 0 || downHeld != 1 && downDown != 1) {
                        if (actionPressed == 1) {
                            screenState = 2;
                            setText("\u6ca1\u6709\u4ec0\u4e48\u7279\u522b\u7684");
                            messageShown = true;
                            nothingFound = true;
                        }
                        break;
                    }
                    lives = TRANSITION_SPEED;
                    cachedSpeed = 10;
                    screenMode = 1;
                    gameStatus = 1;
                    savedX = 405;
                    savedY = 85;
                    bonus = 3;
                    break;
                }
                blockedTiles[119] = true;
                screenState = 2;
                setText("\u83b7\u5f97\u7269\u54c1\u201c\u4e00\u53cc\u6728\u7b77\u5b50\u201d\n\u7528\u7b77\u5b50\u6765\u5403\u4ec0\u4e48\u5462\uff1f");
                messageShown = true;
                if (soundEnabled) {
                    inventory.playItem();
                }
                break;
            case 12:
                if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && (keyAction == 1 || keyActionAlt == 1)) {
                    lives = TRANSITION_SPEED;
                    cachedSpeed = 10;
                    screenMode = 1;
                    gameStatus = 1;
                    savedX = 360;
                    savedY = 105;
                    bonus = 1;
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
                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 5 && !blockedTiles[123]) {
                    blockedTiles[123] = true;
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
                        && !blockedTiles[124]) {
                    blockedTiles[124] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u773c\u955c\u201d");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
                    }
                    break;
                }
                if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && (keyAction == 1 || keyActionAlt == 1)) {
                    lives = TRANSITION_SPEED;
                    cachedSpeed = 10;
                    screenMode = 1;
                    gameStatus = 1;
                    savedX = 255;
                    savedY = 105;
                    bonus = 1;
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
                if ((posY + 22) / 10 == 7 && (posX + 7) / 15 == 10 && !blockedTiles[125]) {
                    blockedTiles[125] = true;
                    screenState = 2;
                    setText("\u7ea2\u8272\u7684\u7535\u8bdd\u2026\u2026\u5728\u706f\u5149\u4e0b\u663e\u5f97\u5f88\u8be1\u5f02\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 4 && (posX + 7) / 15 == 9 && !blockedTiles[126]) {
                    blockedTiles[126] = true;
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
                    if ((posY + 22) / 10 == 12 && (posX + 7) / 15 == 3 && actionPressed == 1 && !blockedTiles[127]) {
                        blockedTiles[127] = true;
                        screenState = 2;
                        setText("\u6709\u4e00\u5305\u53e3\u9999\u7cd6\u2026\u2026\u5de6\u770b\u6ca1\u4eba\u2026\u2026\u53f3\u770b\u6ca1\u4eba\u2026\u2026\u63e3\u6000\u91cc\u2026\u2026\n\u83b7\u5f97\u7269\u54c1\u201c\u4e0d\u77e5\u8c01\u7684\u53e3\u9999\u7cd6\u201d");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
                        }
                        break;
                    }
                    if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                            && (keyAction == 1 || keyActionAlt == 1)) {
                        lives = TRANSITION_SPEED;
                        cachedSpeed = 10;
                        screenMode = 1;
                        gameStatus = 1;
                        savedX = 150;
                        savedY = 105;
                        bonus = 1;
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
                        || (posY + 22) / 10 == 19 && ((posX + 7) / 15 == 4 || (posX + 7) / 15 == 7)) && !blockedTiles[128]) {
                    blockedTiles[128] = true;
                    screenState = 2;
                    setText("\u8bf4\u5b9e\u8bdd\uff0c\u5348\u591c\u51f6\u94c3\u53d1\u751f\u5728\u5ba2\u670d\u90e8\u7684\u6982\u7387\u5b9e\u5728\u5f88\u5927\uff0c\u8fd9\u4e48\u591a\u7535\u8bdd\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 11 && (posX + 7) / 15 == 6 && !blockedTiles[129]) {
                    blockedTiles[129] = true;
                    screenState = 2;
                    setText("\u62e8\u4e2a\u7535\u8bdd\u7ed9110\u5427\uff0c\u8ba9\u8b66\u5bdf\u53d4\u53d4\u6765\u6551\u6211\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 5 && ((posX + 7) / 15 == 1 || (posX + 7) / 15 == 2) && !blockedTiles[130] && actionPressed == 1) {
                    blockedTiles[130] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u9ed1\u8272\u7c97\u7b14\u201d\n\u65e0\u5948\u554a\uff01\u603b\u8981\u6536\u4e00\u4e9b\u7834\u70c2\u5728\u8eab\u4e0a\uff0c\u4e0d\u77e5\u6709\u4f55\u7528\u9014\u2026\u2026");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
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
                        || blockedTiles[146]) {
                    // The second call needs firstCallDone. Falling through plays it once and makes
                    // the card location known.
                    if ((posY + 22) / 10 != 6 && (posY + 22) / 10 != 8 || (posX + 7) / 15 != 5 || actionPressed != 1 || !firstCallDone
                            || blockedTiles[147]) {
                        if ((posY + 22) / 10 == 8 && (posX + 7) / 15 == 4 && cardLocationKnown && actionPressed == 1 && !blockedTiles[148]) {
                            blockedTiles[148] = true;
                            screenState = 2;
                            setText("\u83b7\u5f97\u7269\u54c1\u201c\u81ea\u52a8\u95e8\u95e8\u5361\u201d");
                            messageShown = true;
                            if (soundEnabled) {
                                inventory.playItem();
                            }
                            break;
                        }
                        if ((posY + 22) / 10 == 20 && ((posX + 7) / 15 == 5 || (posX + 7) / 15 == 6)
                                && (keyAction == 1 || keyActionAlt == 1)) {
                            lives = TRANSITION_SPEED;
                            cachedSpeed = 10;
                            screenMode = 1;
                            gameStatus = 1;
                            savedX = 45;
                            savedY = 105;
                            bonus = 1;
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
                    blockedTiles[147] = true;
                    screenState = 2;
                    setText("\u5361\u5361\uff1a\u5582\uff1f\u4e03\u559c\uff1a\u95e8\u5361\uff01\u95e8\u5361\u5728\u54ea\uff1f\u5361\u5361\uff1a\u58f0\u97f3\u592a\u5927\u5566\uff01\u4e0d\u77e5\u9053\u4f60\u9ad8\u5174\u4ec0\u4e48\u2026\u2026\u5728\u6211\u5f69\u663e\u4e0b\u9762\u554a\u2026\u2026\u4e03\u559c\uff1a\u5580\u5693\uff01\uff08\u6302\u65ad\u7535\u8bdd\uff09");
                    messageShown = true;
                    cardLocationKnown = true;
                    break;
                }
                blockedTiles[146] = true;
                screenState = 2;
                setText("\u5361\u5361\uff1a\u5582\uff01\u4e03\u559c\uff1a\u5582\uff1f\u8d1e\u5b50\uff1f\u5361\u5361\uff1a\u2026\u2026\u8d1e\u4e2a\u5934\u5566\uff0c\u6211\u662f\u5361\u5361\uff0c\u6211\u95e8\u5361\u5fd8\u5e26\u4e86\uff0c\u5e2e\u6211\u5e26\u56de\u5bb6\uff0c\u8c22\u5566\uff01\u4e03\u559c\uff1a\u55ef\uff1f\u5361\u5361\uff1a\u561f\u2026\u2026\u561f\u2026\u2026\u561f\u2026\u2026\u4e03\u559c\uff1a\u5c31\u8fd9\u4e48\u6302\u4e86\u2026\u2026\u5c31\u4f1a\u9ebb\u70e6\u4eba\u2026\u2026\u95e8\u5361\uff1f\u95e8\u5361\uff01\u554a\u54c8\uff01\u6551\u661f\u554a\uff01\u53ef\u4ee5\u56de\u5bb6\u54af\uff01");
                messageShown = true;
                firstCallDone = true;
                break;
            case 16:
                // Falling through means rows 16 to 18 at column 11 with a down flag set. This
                // leaves with bonus 2.
                if ((posY + 22) / 10 != 16 && (posY + 22) / 10 != 17 && (posY + 22) / 10 != 18
                        || (posX + 7) / 15 != 11 || downPressed2 != 1 && downPressed != 1) {
                    if ((posY + 22) / 10 == 16 && (posX + 7) / 15 == 10 && !blockedTiles[131]) {
                        blockedTiles[131] = true;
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
                    if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 3 && !blockedTiles[145]) {
                        blockedTiles[145] = true;
                        screenState = 2;
                        setText("\u96ea\u7684\u7535\u8111\u600e\u4e48\u6ca1\u6709\u5173\uff1f\u521a\u597d\uff01\u6211\u89c1\u5979\u7528\u8fc7\u63a7\u5236\u5f00\u5173\u95e8\u7684\u8f6f\u4ef6\uff0c\u6211\u4e5f\u8bd5\u8bd5\uff01");
                        messageShown = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 3 && actionPressed == 1 && !doorSoftwareUnlocked) {
                        // Before the notebook is read, the expected code is replaced by a fixed
                        // value. The date code is then usable only after the notebook step has
                        // filled monthCode.
                        if (!notebookRead) {
                            monthCode = new String();
                            monthCode = "12345";
                        }
                        screenState = 5;
                        enteredPassword = new String();
                        enteredPassword = "";
                        // xueComputer true marks this password entry as the stage 16 computer.
                        xueComputer = true;
                        break;
                    }
                    if ((posY + 22) / 10 == 7 && (posX + 7) / 15 == 4 && actionPressed == 1 && !blockedTiles[132]) {
                        blockedTiles[132] = true;
                        screenState = 2;
                        setText("\u83b7\u5f97\u7269\u54c1\u201c\u96ea\u7684\u7b14\u8bb0\u672c\u201d\n\u5077\u770b\u522b\u4eba\u7684\u7b14\u8bb0\u672c\u53ef\u4e0d\u662f\u597d\u4e60\u60ef\u2026\u2026\u4e0d\u8fc7\u73b0\u5728\u7ba1\u4e0d\u4e86\u90a3\u4e48\u591a\u5566\uff01");
                        messageShown = true;
                        if (soundEnabled) {
                            inventory.playItem();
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
                            || blockedTiles[133]) {
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && basementAccess
                                && !blockedTiles[134]) {
                            blockedTiles[134] = true;
                            screenState = 2;
                            setText("\u600e\u4e48\u6253\u4e0d\u5f00\uff1f\uff1f\u4e0d\u662f\u5f00\u5927\u95e8\u7684\u94a5\u5319\uff1f");
                            messageShown = true;
                            break;
                        }
                        // The exit door needs mainLockOpened plus one of the door card, the
                        // software or autoDoorOpened. Tile 140 gives one message, and the
                        // following keyAction press starts cutscene state 19.
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && mainLockOpened
                                && !blockedTiles[140] && !autoDoorOpened && !doorSoftwareUnlocked && !doorCardUsed) {
                            blockedTiles[140] = true;
                            screenState = 2;
                            setText("\u6069\uff1f\uff1f\u600e\u4e48\u63a8\u4e0d\u5f00\uff1f\uff1f\u55f7\u4e70\u560e\uff01\u81ea\u52a8\u95e8\u9501\u8fd8\u6ca1\u5f00\uff01\u6253\u5f00\u8fd9\u6247\u81ea\u52a8\u95e8\u6709\u4e24\u79cd\u65b9\u6cd5\uff0c\u8981\u4e48\u6709\u5f20\u95e8\u5361\uff0c\u8981\u4e48\u64cd\u4f5c\u63a7\u5236\u81ea\u52a8\u95e8\u7684\u8f6f\u4ef6\u2026\u2026\u6211\u8bb0\u5f97\u8fd9\u4e2a\u8f6f\u4ef6\u88c5\u5728\u96ea\u7535\u8111\u4e0a\u3002");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && mainLockOpened
                                && !blockedTiles[140] && (autoDoorOpened || doorSoftwareUnlocked || doorCardUsed)) {
                            blockedTiles[140] = true;
                            screenState = 2;
                            setText("\u54c8\u54c8\uff01\uff01\u5929\u554a\uff01\u5929\u554a\uff01\u6211\u7ec8\u4e8e\u53ef\u4ee5\u51fa\u53bb\u4e86\uff01\uff01\uff01");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && mainLockOpened
                                && blockedTiles[140] && (autoDoorOpened || doorSoftwareUnlocked || doorCardUsed) && keyAction == 1) {
                            screenState = 19;
                            cutscenePending = true;
                            break;
                        }
                        // The software and card routes keep their own once-only tiles, 144 and
                        // 149. Each route shows its message before a keyAction press can start
                        // cutscene state 19.
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && mainLockOpened
                                && !blockedTiles[144] && doorSoftwareUnlocked) {
                            blockedTiles[144] = true;
                            screenState = 2;
                            setText("\u54c8\u54c8\uff01\uff01\u5929\u554a\uff01\u5929\u554a\uff01\u6211\u7ec8\u4e8e\u53ef\u4ee5\u51fa\u53bb\u4e86\uff01\uff01\uff01");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && mainLockOpened
                                && blockedTiles[144] && doorSoftwareUnlocked && keyAction == 1) {
                            screenState = 19;
                            cutscenePending = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && !mainLockOpened
                                && !blockedTiles[144] && doorSoftwareUnlocked) {
                            blockedTiles[144] = true;
                            screenState = 2;
                            setText("\u6069\uff1f\uff1f\u600e\u4e48\u63a8\u4e0d\u5f00\uff1f\uff1fOh\uff01\u5929\u554a\uff01\u539f\u6765\u5e95\u4e0b\u8fd8\u6709\u4e00\u628a\u9501\u6ca1\u5f00\uff01");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && doorCardUsed
                                && !blockedTiles[149] && !mainLockOpened) {
                            blockedTiles[149] = true;
                            screenState = 2;
                            setText("\u6069\uff1f\uff1f\u600e\u4e48\u63a8\u4e0d\u5f00\uff1f\uff1fOh\uff01\u5929\u554a\uff01\u539f\u6765\u5e95\u4e0b\u8fd8\u6709\u4e00\u628a\u9501\u6ca1\u5f00\uff01");
                            messageShown = true;
                            break;
                        }
                        if ((posY + 22) / 10 == 23
                                && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 5 || (posX + 7) / 15 == 6) && doorCardUsed
                                && !blockedTiles[149] && mainLockOpened) {
                            blockedTiles[149] = true;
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
                                && blockedTiles[149] && mainLockOpened && keyAction == 1) {
                            screenState = 19;
                            cutscenePending = true;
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
                    blockedTiles[133] = true;
                    screenState = 2;
                    setText("\u83b7\u5f97\u7269\u54c1\u201c\u4e0d\u77e5\u901a\u5f80\u54ea\u91cc\u7684\u94a5\u5319\u201d\u3002");
                    messageShown = true;
                    if (soundEnabled) {
                        inventory.playItem();
                    }
                    break;
                }
                lives = TRANSITION_SPEED;
                cachedSpeed = 10;
                screenMode = 1;
                gameStatus = 1;
                savedX = 15;
                savedY = 75;
                bonus = 2;
                break;
            case 17:
                if ((posY + 22) / 10 == 21 && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 8) && (keyAction == 1 || keyActionAlt == 1)) {
                    lives = TRANSITION_SPEED;
                    cachedSpeed = 7;
                    screenMode = 1;
                    gameStatus = 1;
                    savedX = 105;
                    savedY = 235;
                    bonus = 2;
                    break;
                }
                // In this room each character talks once in full, marked by tiles 151 to 156.
                // Later action presses replay only the closing lines.
                if (((posY + 22) / 10 == 19 && ((posX + 7) / 15 == 7 || (posX + 7) / 15 == 8 || (posX + 7) / 15 == 6
                        || (posX + 7) / 15 == 9)
                        || (posY + 22) / 10 == 20 && ((posX + 7) / 15 == 6 || (posX + 7) / 15 == 9)) && !blockedTiles[0]) {
                    blockedTiles[0] = true;
                    screenState = 2;
                    setText("\u54c7\u585e\uff01\u597d\u5927\u7684\u4e00\u95f4\u623f\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 15 && (posX + 7) / 15 == 12 && !blockedTiles[151]) {
                    blockedTiles[151] = true;
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u574f\u4f01\u9e45\u5409\u514b\uff1f\n\u5409\u514b\uff1a\u55ef\uff0c\u60f3\u4e0d\u5230\u4f60\u8ba4\u8bc6\u6211\u2026\u2026\n\u4e03\u559c\uff1a\u5f53\u7136\uff01\u5f53\u7136\uff01\u6211\u73a9\u4e86\u8bb8\u591a\u4ee5\u4f60\u4e3a\u4e3b\u89d2\u7684\u6e38\u620f\uff01\uff01\n\u5409\u514b\uff1a\u5176\u5b9e\u2026\u2026\n\u4e03\u559c\uff1a\u80fd\u7ed9\u6211\u7b7e\u4e2a\u540d\u5417\uff1f\n\u5409\u514b\uff1a\u5176\u5b9e\u2026\u2026\n\u4e03\u559c\uff1a\u8981\u4e0d\u5148\u5408\u5f20\u5f71\uff01\n\u5409\u514b\uff1a\u5509\u2026\u2026\n\u4e03\u559c\uff1a\u600e\u4e48\u4e86\uff1f\n\u5409\u514b\uff1a\u50cf\u4f60\u8fd9\u79cd\u666e\u901a\u4eba\uff0c\u4e0d\u4f1a\u660e\u767d\u6211\u4eec\u660e\u661f\u7684\u82e6\u5904\u7684\u2026\u2026\u4e3a\u4e86\u8eb2\u907f\u72d7\u4ed4\u961f\uff0c\u6211\u628a\u81ea\u5df1\u5e7d\u95ed\u5728\u8fd9\u95f4\u623f\u5b50\u91cc\uff0c\u6ca1\u60f3\u5230\u8fd8\u662f\u88ab\u4eba\u53d1\u73b0\u2026\u2026\n\u4e03\u559c\uff1a\u5408\u4e2a\u5f71\u7b7e\u4e2a\u540d\u561b\uff01\n\u5409\u514b\uff1a\u80fd\u8ba9\u6211\u9759\u9759\u5f85\u4f1a\u5417\u2026\u2026 ");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 15 && (posX + 7) / 15 == 12 && actionPressed == 1 && blockedTiles[151]) {
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u5408\u4e2a\u5f71\u7b7e\u4e2a\u540d\u561b\uff01\n\u5409\u514b\uff1a\u80fd\u8ba9\u6211\u9759\u9759\u5f85\u4f1a\u5417\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 3 && !blockedTiles[152]) {
                    blockedTiles[152] = true;
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u60f3\u4e0d\u5230\u738b\u724c\u5c0f\u5175\u6c99\u6770\u4e5f\u5728\uff01\n\u6c99\u6770\uff1a\u2026\u2026\n\u4e03\u559c\uff1a\u4f60\u4e3a\u4ec0\u4e48\u4e0d\u8bf4\u8bdd\uff1f\n\u6c99\u6770\uff1a\u8eab\u4e3a\u4e00\u540d\u51b7\u9177\u7684\u7279\u5de5\uff0c\u662f\u4e0d\u80fd\u7ecf\u5e38\u8bf4\u8bdd\u7684\uff01\n\u4e03\u559c\uff1a\u6700\u8fd1\u6709\u4ec0\u4e48\u4efb\u52a1\u5417\uff1f\n\u6c99\u6770\uff1a\u8fc7\u4e24\u5929\uff0c\u8981\u53bb\u57c3\u53ca\u4e00\u8d9f\u2026\u2026\n\u4e03\u559c\uff1a\u8981\u53bb\u5e72\u561b\uff1f\n\u6c99\u6770\uff1a\u4f60\u4ee5\u4e3a\u6211\u4f1a\u968f\u4fbf\u5411\u4eba\u8bf4\u51fa\u6211\u7684\u4efb\u52a1\uff1f\n\u4e03\u559c\uff1a\u90a3\u4f60\u73b0\u5728\u5e72\u561b\uff1f\n\u6c99\u6770\uff1a\u7ec3\u57c3\u53ca\u8bed\u2026\u2026\n\u4e03\u559c\uff1a\u8bf4\u4e24\u53e5\u542c\u542c\u3002\n\u6c99\u6770\uff1a@#%$#^&$#\n\u4e03\u559c\uff1a\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 3 && actionPressed == 1 && blockedTiles[152]) {
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u8bf4\u4e24\u53e5\u542c\u542c\u3002\n\u6c99\u6770\uff1a@#%$#^&$#\n\u4e03\u559c\uff1a\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 12 && !blockedTiles[153]) {
                    blockedTiles[153] = true;
                    screenState = 2;
                    setText("\u5e03\u9a6c\uff1a\u4e03\u559c\uff01\u6211\u4eec\u8fd9\u662f\u5728\u54ea\u91cc\uff1f\uff1f\n\u4e03\u559c\uff1a\u4f60\u600e\u4e48\u95ee\u6211\uff1f\n\u5e03\u9a6c\uff1a\u521a\u624d\u4e0d\u662f\u966a\u4f60\u559d\u9152\u5417\uff1f\u6211\u9192\u6765\u5c31\u8eba\u8fd9\u91cc\u4e86\u2026\u2026\n\u4e03\u559c\uff1a\u539f\u6765\u4f60\u6bd4\u6211\u66f4\u60e8\u2026\u2026\n\u5e03\u9a6c\uff1a\u8fd9\u91cc\u662f\uff1f\n\u4e03\u559c\uff1a\u4f60\u5bb6\u5ba2\u5385\u554a\uff01\u6211\u4eec\u628a\u4f60\u62ac\u56de\u5bb6\u4e86\uff01\u7ee7\u7eed\u7761\u5427\uff01\n\u5e03\u9a6c\uff1a\u54e6\uff0c\u8fd9\u6837\u554a\uff01\u592a\u8c22\u8c22\u4e86\uff01\u90a3\u6211\u7761\u5566\uff0c\u4f60\u81ea\u4fbf\u5427\uff01\n\u4e03\u559c\uff1a\u660e\u5929\u6211\u6765\u63a5\u4f60\u597d\u4e86\u2026\u2026\n\u5e03\u9a6c\uff1a\u547c\u2026\u2026\u547c\u2026\u2026\u547c\u2026\u2026\n\u4e03\u559c\uff1a\u563f\u563f\uff0c\u5f88\u5bb9\u6613\u5165\u7761\u561b\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 12 && actionPressed == 1 && blockedTiles[153]) {
                    screenState = 2;
                    setText("\u5e03\u9a6c\uff1a\u547c\u2026\u2026\u547c\u2026\u2026\u547c\u2026\u2026\n\u4e03\u559c\uff1a\u563f\u563f\uff0c\u5f88\u5bb9\u6613\u5165\u7761\u561b\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 9 && !blockedTiles[154]) {
                    blockedTiles[154] = true;
                    screenState = 2;
                    setText("\u795e\u79d8\u4eba\uff1a\u60f3\u4e0d\u5230\u4f60\u80fd\u6765\u8fd9\u91cc\u2026\u2026\n\u4e03\u559c\uff1a\u4f60\u662f\uff1f\n\u795e\u79d8\u4eba\uff1a\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\uff01\uff01\n\u4e03\u559c\uff1a\u2026\u2026\n\u795e\u79d8\u4eba\uff1a\u9a6c\u4e0a\u8981\u653b\u5360\u666e\u5c14\u661f\u4e86\uff0c\u771f\u4ee4\u4eba\u5174\u594b\uff01\n\u4e03\u559c\uff1a\u666e\u5c14\u661f\uff1f\n\u795e\u79d8\u4eba\uff1a\u90a3\u7fa4\u4f01\u9e45\u7b80\u76f4\u4e0d\u582a\u4e00\u51fb\uff01\n\u4e03\u559c\uff1a\u574f\u4f01\u9e45\uff1f\n\u795e\u79d8\u4eba\uff1a\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\uff01\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 6 && (posX + 7) / 15 == 9 && actionPressed == 1 && blockedTiles[154]) {
                    screenState = 2;
                    setText("\u4e03\u559c\uff1a\u574f\u4f01\u9e45\uff1f\n\u795e\u79d8\u4eba\uff1a\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\uff01\uff01");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 3 && !blockedTiles[155]) {
                    blockedTiles[155] = true;
                    screenState = 2;
                    setText("\u561f\u561f\uff1a\u4f60\u597d\uff01\u6211\u662f\u201c\u574f\u4f01\u9e45\u201d\u7cfb\u5217\u91cc\u7684\u561f\u561f\uff01\n\u4e03\u559c\uff1a\u4f60\u597d\u2026\u2026\n\u561f\u561f\uff1a\u867d\u7136\u201c\u574f\u4f01\u9e45\u201d\u7cfb\u5217\u91cc\u4e00\u76f4\u6ca1\u600e\u4e48\u51fa\u73b0\u6211\u7684\u8eab\u5f71\uff0c\u4f46\u5077\u5077\u544a\u8bc9\u4f60\uff0c\u8fd9\u5bb6\u516c\u53f8\u9a6c\u4e0a\u8981\u63a8\u51fa\u4e00\u6b3e\u5f88\u4ee4\u4eba\u632f\u594b\u7684\u6e38\u620f\uff01\u6211\u53ef\u662f\u91cc\u9762\u7f3a\u4e0d\u4e86\u7684\u89d2\u8272\u54e6\uff01\n\u4e03\u559c\uff1a\u54e6\u2026\u2026\n\u561f\u561f\uff1a\u4f60\u597d\u50cf\u4e0d\u600e\u4e48\u559c\u6b22\u542c\u6211\u8bf4\u8bdd\u561b\uff01\u90a3\u6211\u8bb2\u4e00\u4e2a\u6545\u4e8b\u7ed9\u4f60\u542c\u5427\uff0c\u4ece\u524d\u554a\u2026\u2026\u6709\u4e00\u5ea7\u5c71\u2026\u2026\u5c71\u4e0a\u554a\u2026\u2026\u6709\u4e00\u5ea7\u5e99\u2026\u2026\u5e99\u91cc\u554a\u2026\u2026\u4f4f\u7740\u548c\u5c1a\u2026\u2026\u548c\u5c1a\u554a\u2026\u2026\u7231\u8bb2\u6545\u4e8b\u2026\u2026\u4ed6\u8bf4\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 9 && (posX + 7) / 15 == 3 && actionPressed == 1 && blockedTiles[155]) {
                    screenState = 2;
                    setText("\u4ece\u524d\u554a\u2026\u2026\u6709\u4e00\u5ea7\u5c71\u2026\u2026\u5c71\u4e0a\u554a\u2026\u2026\u6709\u4e00\u5ea7\u5e99\u2026\u2026\u5e99\u91cc\u554a\u2026\u2026\u4f4f\u7740\u548c\u5c1a\u2026\u2026\u548c\u5c1a\u554a\u2026\u2026\u7231\u8bb2\u6545\u4e8b\u2026\u2026");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 17 && (posX + 7) / 15 == 8 && !blockedTiles[156]) {
                    blockedTiles[156] = true;
                    screenState = 2;
                    setText("\u9b54\u6cd5\u5e08\uff1a\u6211\u662f\u795e\u5947\u7684\u9b54\u6cd5\u5e08\uff01\n\u4e03\u559c\uff1a\u55ef\uff01\uff1f\u6211\u600e\u4e48\u770b\u4e0d\u89c1\u4f60\uff1f\n\u9b54\u6cd5\u5e08\uff1a\u8fd9\u5c4b\u5b50\u91cc\u6240\u6709\u7684\u4eba\uff0c\u90fd\u88ab\u6211\u65bd\u4e86\u9b54\u6cd5\uff0c\u6240\u4ee5\u4f60\u770b\u4e0d\u89c1\uff0c\u54c8\u54c8\uff01\n\u4e03\u559c\uff1a\u7ed9\u6211\u4e2a\u4f60\u8fd9\u4e48\u505a\u7684\u7406\u7531\u5148\u3002\n\u9b54\u6cd5\u5e08\uff1a\u56e0\u4e3a\u2026\u2026\u4ece\u6211\u4f53\u5185\u6d8c\u51fa\u6765\u7684\u9b54\u529b\uff0c\u5982\u679c\u4e0d\u505a\u70b9\u4ec0\u4e48\uff0c\u5b9e\u5728\u8ba9\u6211\u5f88\u96be\u53d7\u2026\u2026\n\u4e03\u559c\uff1a\u90a3\u4e48\uff0c\u4f60\u80fd\u7528\u9b54\u529b\u5e2e\u6211\u505a\u70b9\u4e8b\u60c5\u5417\uff1f\n\u9b54\u6cd5\u5e08\uff1a\u90a3\u5f53\u7136\uff0c\u4f46\u662f\uff0c\u6211\u662f\u4e2a\u6709\u539f\u5219\u7684\n\u9b54\u6cd5\u5e08\uff0c\u6211\u6709\u201c\u4e09\u4e0d\u5e2e\u201d\u539f\u5219\uff01\n\u4e03\u559c\uff1a\u8bf4\u8bf4\u770b\u2026\u2026\n\u9b54\u6cd5\u5e08\uff1a\u7b2c\u4e00\u3001\u6211\u4e0d\u4f1a\u76f4\u63a5\u628a\u4f60\u9001\u51fa\u8fd9\u680b\u5927\u53a6\uff1b\u7b2c\u4e8c\u3001\u6211\u4e0d\u4f1a\u63d0\u4f9b\u4efb\u4f55\u80fd\u5e2e\u52a9\u4f60\u8d70\u51fa\u8fd9\u680b\u5927\u53a6\u7684\u65b9\u6cd5\uff1b\u7b2c\u4e09\u3001\u6211\u4e0d\u4f1a\u76f4\u63a5\u628a\u8fd9\u680b\u5927\u53a6\u53d8\u6210\u4f60\u5bb6\uff0c\u6216\u8005\u50cf\u4f60\u5bb6\u90a3\u4e48\u8212\u670d\u7684\u5730\u65b9\u3002\n\u4e03\u559c\uff1a\u9760\uff01\u90a3\u4f60\u6709\u4ec0\u4e48\u7528\uff1f\n\u9b54\u6cd5\u5e08\uff1a\u55ef\u2026\u2026\u6211\u53ea\u80fd\u6307\u5f15\u4f60\u53bb\u4e00\u4e2a\u5730\u65b9\u2026\u2026\u4e00\u4e2a\u5145\u6ee1\u9b54\u529b\u548c\u60ca\u559c\u7684\u5730\u65b9\uff01\n\u4e03\u559c\uff1a\u90a3\u4e2a\u5730\u65b9\u662f\uff1f\n\u9b54\u6cd5\u5e08\uff1ahttp://play.example");
                    messageShown = true;
                    break;
                }
                if ((posY + 22) / 10 == 17 && (posX + 7) / 15 == 8 && actionPressed == 1 && blockedTiles[156]) {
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
}
