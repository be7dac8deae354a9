import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GameCanvas extends FullCanvas {
    Game game = null;
    protected int screenState = -2;  
    protected int lives = 0;
    protected int gameStatus = 0;    
    static int DUIJIUZHUANGTAI = 3;
    static final int EFFECT_NONE = 8;
    static final int EFFECT_LAND = 9; 
    static final int EFFECT_OPEN = 16; 
    static final int EFFECT_ATTACK = 17; 
    static final int DEPHILE_ATTACK = 18; 

    int screenMode = 1;
    int screenWidth;
    int screenHeight;

    protected int introProgress = 0;    

    Image introImage;
    Image backImage;
    Image barImage;
    public boolean active3 = true;
    MusicPlayer inventory = new MusicPlayer();
    byte barY = -21;

    int downHeld = 0;
    int downPressed2 = 0;
    int forwardPressed = 0;
    int keyAction = 0;
    int actionPressed = 0;
    int keyBack = 0;
    int keySelect = 0;
    int stage = 0;
    int moveCount = 0;
    int savedX = 0;
    int savedY = 0;
    int bonus = 0; 
    Image background;
    Image avatarImage;

    int cameraX = 0;
    int cameraY = 0;
    int posX = 0;
    int posY = 0;
    int facing = 0;
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    int counter = 0;
    boolean[] blockedTiles = new boolean[160];

    int fadeTicks = 0;
    int exitCode = 0;
    boolean inMenu = false;
    boolean inGame = false; 
    byte menuIndex2 = 0;
    boolean busy = false;
    boolean soundEnabled = true; 

    boolean highlightLeft = true;
    int keyMask = 0;
    boolean[] choiceFlags = { false, false, false };
    int dialogStep = 0;
    boolean dialogDone = false;
    boolean drinkReady = false;
    boolean boardCleaned = false;
    byte effectType = 8;
    byte effectTimer = 0;
    byte effectTimerB = 0;
    byte atkSlot = 0; 
    byte defSlot = 0; 
    boolean effectOn = false; 
    boolean hintVisible = false;
    boolean canResume = false;
    boolean resuming = false;
    boolean gameStarted = false;
    boolean eventDone = false;
    int creditsTick = 0;
    int cachedSpeed = 0;
    public boolean menuDirty = true;
    private int focused;

    
    /**
     * Left (forwardPressed) steps the dialog back, clamped at 0; a confirm key steps it forward.
     * Before drinkReady the dialog runs pages 0 to 9; after, it runs on to page 13. Either way,
     * passing the last page resets dialogStep to 0 and sets screenState to 1.
     */
    public void updateDialog() {
	if (forwardPressed == 1) {
	    dialogStep--;
	    if (dialogStep < 0) dialogStep = 0;
	} else if(keyAction==1||actionPressed==1) {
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
      pGraphics.drawImage(avatarImage,(screenWidth-97)/2,(screenHeight-90)/2, 0x14);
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
	pGraphics.drawString("林：呵呵，生日快乐",35+2, 158,20);
	pGraphics.drawString("你还在公司吧～", 35+2, 157+22,20); 
      }
      else if(dialogStep==1){
	pGraphics.drawString("七喜：混蛋，快告诉", 35+2, 158,20);
	pGraphics.drawString("我钥匙藏在哪里！", 35+2, 157+22,20); 
      }
      else if(dialogStep==2){
	pGraphics.drawString("林：那可不行，你要", 35+2, 158, 20);
	pGraphics.drawString("害我成为下次被整的", 35+2, 157+22,20); 
      }
      else if(dialogStep==3){
	pGraphics.drawString("对象吗？不过倒可以", 35+2, 158,20);
	pGraphics.drawString("提供一条线索给你。",35+2, 157+22, 20); 
      } 
      else if(dialogStep==4){
	pGraphics.drawString("七喜：……快说……", 35+2, 158,20);
	pGraphics.drawString("林：急什么~有交换", 35+2, 157+22,20); 
      } 
      else if(dialogStep==5){
	pGraphics.drawString("条件的哦：我要亲眼", 35+2, 158,20);
	pGraphics.drawString("看见我在公司常享用", 35+2, 157+22,20); 
      } 
      else if(dialogStep==6){
	pGraphics.drawString("的一种饮料，你办", 35+2, 158,20);
	pGraphics.drawString("得到我就提供线索给", 35+2, 157+22,20); 
      }
      else if(dialogStep==7){
	pGraphics.drawString("你～", 35+2, 158,20);
	pGraphics.drawString("七喜：……", 35+2, 157+22,20); 
      }
      else if(dialogStep==8){
	pGraphics.drawString("林：自动回复中……", 35+2, 158,20);
	pGraphics.drawString("直到看见“我在公司", 35+2, 157+22,20); 
      }
     else if(dialogStep==9){
	pGraphics.drawString("常享用的一种饮料", 35+2, 158,20);
      }        
      else if(dialogStep==10){
	pGraphics.drawString("林：奇怪，居然被", 35+2, 158,20);
	pGraphics.drawString("你找到……好吧，", 35+2, 157+22,20); 
      }
      else if(dialogStep==11){
	pGraphics.drawString("线索提供如下：越", 35+2, 158,20);
	pGraphics.drawString("抹越白。哈哈，慢", 35+2, 157+22,20); 
      } 
      else if(dialogStep==12){
	pGraphics.drawString("慢找吧，我去睡觉", 35+2,158,20);
	pGraphics.drawString("，88~", 35+2,157+22,20); 
      } 
      else if(dialogStep==13){
	pGraphics.drawString("七喜：……", 35+2, 158,20);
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
                     (screenHeight - introImage.getHeight()) / 2, 20);

        g.setClip((screenWidth - introImage.getWidth()) / 2,
                  (screenHeight - introImage.getHeight()) / 2,
                  introImage.getWidth(), introImage.getHeight());

        if (introProgress > 25)
            g.drawImage(introImage, (screenWidth - introImage.getWidth()) / 2,
                        (screenHeight - introImage.getHeight()) / 2, 20);
    }

    void drawLogo(Graphics pG) {
        pG.setColor(16777215);
        pG.fillRect(0, 0, screenWidth, screenHeight);
    
        pG.drawImage(backImage, (screenWidth - backImage.getWidth()) / 2,
                (screenHeight - backImage.getHeight()) / 2, 20);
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
        g.drawImage(barImage, 77, barY, 20);

        // The image is drawn at 249 but clipped to rows 270..276, so only the part 21 to 27 px
        // below the image top shows.
        g.setClip(77, 270, 86, 7);
        g.drawImage(barImage, 77, 270 - 21, 20);

    }
    
    /**
     * Runs only on keyBack. It snapshots stage, position and facing into moveCount, savedX, savedY
     * and bonus, and puts the screen back to mode 1 with gameStatus 0. Resume becomes available
     * only if a game had started.
     */
    public void saveState(){
	if(keyBack==1)
	  {
	      if(gameStarted)
		  canResume=true;
	      menuIndex2=0;
	      busy=false;
	      moveCount = stage;
	      savedX = posX;
	      savedY = posY;
	      bonus = facing;
	      cachedSpeed = 0;
	      lives = DUIJIUZHUANGTAI;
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
     * The hint arcs are drawn only while hintVisible is set and tile 146 is not blocked.
     */
    void drawHint(Graphics pGraphics) {
		if (hintVisible&&!blockedTiles[146] ){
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
      * While busy is false, this drives the main menu. While busy is true, menuIndex2 names the
      * open sub-page, which handles its own keys.
      */
     public void updateMenu() {
	if(!busy) {

	    // fadeTicks and exitCode count down and wrap back to 0 on reaching -50, so each repeats
	    // every 50 calls.
	    fadeTicks--;
	    if (fadeTicks == -50)
		fadeTicks = 0;

	    exitCode--;
	    if (exitCode == -50)
		exitCode = 0;



	    // The main menu wraps around. It has entries 0..5, plus entry 6 only when canResume is
	    // set, so the wrap limit depends on canResume.
	    if(downHeld ==1||forwardPressed==1)
	    {
		inMenu = true;                
		menuIndex2--;
                if(!canResume)
                {
		   if(menuIndex2 == -1)
		       menuIndex2 = 5;
                }
                else
                {
                    if(menuIndex2==-1)
                        menuIndex2=6;
                }
	    }
	    if(downPressed2==1||keyAction==1)
	    {
		inGame = true;
		menuIndex2++;
                if(!canResume)
                {
		    if(menuIndex2 == 6)
		        menuIndex2 = 0;
                }
                else
                {
                    if(menuIndex2==7)
                        menuIndex2=0;
                }
	    }

	    if(keyBack ==1||actionPressed==1) 
	    {
	       // Entry 0 starts play. A new game starts cachedSpeed at 1, while a resume restores
	       // cachedSpeed from moveCount, which saveState stored, and sets resuming.
	       if(menuIndex2==0)
	       {
                  
                  if(!canResume )
                  {
                       lives = DUIJIUZHUANGTAI;
                       screenMode = 1;
                       cachedSpeed = 1;
                       gameStatus = 1;
                  
                  }
                  else
                  {
                       lives = DUIJIUZHUANGTAI;
                       screenMode = 1;
                       gameStatus = 1;
                       cachedSpeed=moveCount ;
                       resuming=true;
                  }
		 
	        }
	        else if(menuIndex2==1)
	        {
		       // Entries 1, 2, 3 and 6 open sub-pages by setting busy; the sub-page clears busy to
		       // return. Entries 4 and 5 act at once.
		       loadProgress();  
		       busy = true;
                }
                else if(menuIndex2==2)
                {
                    busy=true;
                    menuDirty=true;
                  
                }
                else if(menuIndex2==3)
                {
                   busy=true;
                }
                else if(menuIndex2==4)
                {
                   try{
                        ((MIDlet)this.game).platformRequest("http://wap.portal.example/"); 
                      }
                    catch(Exception e){};
                }
               else if(menuIndex2==5)
               {
                    inventory.stopAll();
                    active3 = false;
                    this.game.exitGame();
               
               }
               else if(canResume&&menuIndex2==6)
               {
                  busy=true;
                  loadProgress();
               }
	    } 
	    else if(keySelect ==1) 
	    {
		// keySelect on the main menu is a shortcut to resume, and works only when canResume is
		// set.
		if(canResume)
               {
                lives = DUIJIUZHUANGTAI;
                screenMode = 1;
                gameStatus = 1;
                cachedSpeed=moveCount ;
                resuming=true;
                menuDirty=true;
               }
            }
	   

	} else if(menuIndex2==1) {
	    if (keyBack ==1|| actionPressed==1) {
                 if(soundEnabled) inventory.playMenu();                
                 // With no saved game, choosing a slot either loads it, if choiceFlags marks it,
                 // or starts fresh through resetState. With a saved game, applySelection is used
                 // instead and the menu stays open.
                 if(!canResume)  
                 {
		    if (choiceFlags[keyMask]) {
		        loadLevel(keyMask);
				lives = DUIJIUZHUANGTAI;
		        screenMode = 1;
		        gameStatus = 1;
		    } else {
		        resetState();
		        cachedSpeed = 1;
		        lives = DUIJIUZHUANGTAI;
		        screenMode = 1;
		        gameStatus = 1;
		        eventDone = false;
		    }
		}
		else
		   {
		      applySelection(keyMask);
		      busy = false;
		    
		   }		
	    } else if (keySelect==1) {
		busy = false;
		
	    } else if (downHeld ==1||forwardPressed==1) {
		// keyMask is clamped to 0..2 so it always indexes the 3-entry choiceFlags.
		keyMask--;
		if(keyMask<0) keyMask = 0;
	    } else if (downPressed2==1||keyAction==1) {
		keyMask++;
		if(keyMask>2) keyMask = 2;
	    }
	} else if(menuIndex2==2) {
	    if (keyBack ==1) ;
	    else if (keySelect ==1||actionPressed==1) {
	        busy = false;   
		creditsTick = 0; 
                menuDirty=true; 
	    } else if (downHeld ==1||forwardPressed==1) {
		// The page index is clamped to 0..3, giving four pages.
		creditsTick--;
		if (creditsTick == -1)
		   creditsTick = 0;

	    } else if (downPressed2==1||keyAction==1) {
	 	creditsTick++;
		if (creditsTick == 4)
		    creditsTick = 3;
	    }
	}else if(menuIndex2==3) {
	    if (keyBack ==1||actionPressed==1) {
               // highlightLeft is only a pending choice. Confirming copies it into soundEnabled,
               // and cancelling restores it from soundEnabled.
               soundEnabled = highlightLeft;
               busy = false;		
	    } else if (keySelect==1) {
		busy = false;
                highlightLeft = soundEnabled;
	    } else if (downHeld ==1) {
		highlightLeft = !highlightLeft;
	    } else if (downPressed2==1) {
		highlightLeft = !highlightLeft;
	    }
        }
        else if(menuIndex2==4) {
	    if (keyBack ==1) ;
	    else if (keySelect==1||actionPressed==1) {
	        busy = false;   
		creditsTick = 0;  
	    } 
	
        }
        else if(canResume&&menuIndex2==6) {
	    if (keyBack ==1||actionPressed==1) {
                if(soundEnabled)          inventory.playMenu();                
		if (choiceFlags[keyMask]) {
		    loadLevel(keyMask);
			lives = DUIJIUZHUANGTAI;
		    screenMode = 1;
		    gameStatus = 1;
		} else {
		    resetState();
		    cachedSpeed = 1;
		    lives = DUIJIUZHUANGTAI;
		    screenMode = 1;
		    gameStatus = 1;
		    eventDone = false;
		}
	    } else if (keySelect ==1) {
		busy = false;
		
	    } else if (downHeld ==1||forwardPressed==1) {
		keyMask--;
		if(keyMask<0) keyMask = 0;
	    } else if (downPressed2==1||keyAction==1) {
		keyMask++;
		if(keyMask>2) keyMask = 2;
	    }
	}
    }
 
}
