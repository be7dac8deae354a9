/*
 * Runs the game as a fixed-rate loop on its own thread. Each pass advances the frame counters. It
 * then steps a black-border scene transition, handles the paused state, or dispatches on the
 * canvas's screenState to that screen's update method. Afterwards it clears keys, repaints
 * synchronously and sleeps so a frame lasts at least frameDelay milliseconds. All game state lives
 * on the shared GameCanvas, which this loop changes directly, and the loop ends once
 * canvas.running turns false.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

public class GameLoop extends Thread//游戏执行循环 
{
	
	private GameCanvas canvas=null; 
	private Game game=null;
	private Display display=null;
	static long lastFrameTime=0;
	private long frameEnd=0;
	/**
	 * Minimum frame length in milliseconds; a frame that finished in 25 ms sleeps the remaining
	 * 35.
	 */
	static int frameDelay=60;
	 

	public GameLoop(Display d, GameCanvas c, Game m)//构造器方法
	{
		display=d;
		canvas=c;
		game=m;
	}
	
	protected void sleepFor(long t)//线程休眠
	{
		// Any exception from sleep, an interrupt included, is swallowed, so the loop ends through
		// canvas.running rather than by interrupting the thread.
		try {Thread.currentThread().sleep(t);} catch(Exception e){}
	}

	/**
	 * Runs a black-border transition in three phases counted down in transitionPhase: 3 closes, 2 loads
	 * while covered, 1 opens.
	 */
	public void updateTransition()//过场黑边
	{
		// Level transition: gridSize grows by 4 per frame, so from 0 it goes 4, 8 … 36 and the
		// border closes in nine frames before the load phase.
		if (canvas.screenMode==1) {//过关过场
			if (canvas.transitionPhase==3) {//黑边收拢
				canvas.gridSize+=4;  
				if (canvas.gridSize>=33) {//一段时间
					canvas.transitionPhase=2;
				}
			}
			else if(canvas.transitionPhase==2) {//保持黑边
				// The stage to load was stored in nextStage before the transition began.
				canvas.stage=canvas.nextStage;
				// The load runs in a single frame while the screen is covered, the 400 ms sleep
				// holds the closed border, and screenState takes the value stored in gameStatus
				// before the transition began.
				canvas.selectStage(canvas.stage);//下一关
                canvas.loadStage(canvas.stage);//加载下一关
				sleepFor(400);//休眠一段时间
				canvas.screenState=canvas.gameStatus;
				canvas.transitionPhase=1;
			}
			else if(canvas.transitionPhase==1) {//黑边散开
				// Opens by 4 per frame; the phase ends on the frame where gridSize is found below
				// zero.
				if (canvas.gridSize<0) {//一段时间
					canvas.transitionPhase=0;
					canvas.gridSize=0;
				}  
				canvas.gridSize-=4; 
			}
		}
		else if (canvas.screenMode==2) {//过章过场
			if (canvas.transitionPhase==3) {//黑边收拢
				canvas.gridSize+=3;  
				// Chapter transition: with a step of 3 and a threshold of 3, a border starting at
				// 0 closes in one frame.
				if (canvas.gridSize>=3) {//一段时间
					canvas.transitionPhase=2;
				}
			}
			else if(canvas.transitionPhase==2) {//保持黑边
				// Screen 18 is shown while stage 1 loads, and screenState 18 sends later frames to
				// enterGame.
				canvas.selectStage(18);//出现介绍界面
                canvas.loadStage(1);//加载下一关
				sleepFor(400);//休眠一段时间
				canvas.screenState=18;
				canvas.transitionPhase=1;
			}
			else if(canvas.transitionPhase==1) {//黑边消散
				canvas.gridSize-=3; 
				if (canvas.gridSize<=0) {
					canvas.transitionPhase=0;
				}
			}
		}
        canvas.clearKeys();
	}
	
	public void run()
	{
		while (canvas.running){
                    canvas.frameTimeStamp++;//帧戳
                    if(canvas.frameTimeStamp>32762){canvas.frameTimeStamp=0;}//游戏运行过久，帧戳清零
                    lastFrameTime=System.currentTimeMillis();//当前运行时间
                    canvas.introProgress++;
                    
                    // A running transition takes the whole frame, so pause input and screen
                    // updates wait until transitionPhase returns to 0.
                    if( canvas.transitionPhase!=0)
                    {
                        updateTransition();//场景转换效果
                    }
                    else
                    {
                        // While paused only the right soft key is read; it resumes play and, from
                        // states 6, 5 or 2, returns to in-game state 1.
                        if( canvas.pausedByUser)
                        {
                            if (canvas.rightSoftPressed==1) {//回主界面
                                canvas.pausedByUser=false;
                                canvas.resetActions();
                                if( canvas.screenState==6 || canvas.screenState==5 || canvas.screenState==2)
                                {
                                    canvas.screenState=1; 
                                }
                            }
                        }
                        else{
                            switch( canvas.screenState)
                            {
                                // introProgress rises once per frame before this test, so after
                                // its reset state -2 lasts 21 frames and -1 lasts 31.
                                case -3://出现了右上角的小文字
                                    if (canvas.introProgress>40) {
                                        canvas.introProgress=0;
                                        canvas.screenState=-2;
                                        canvas.clearKeys();
                                    }
                                break;
                                case -2://出现了整段的文字
                                    if (canvas.introProgress>20) {
                                        canvas.introProgress=0;
                                        canvas.screenState=-1;
                                        canvas.clearKeys();
                                    }
                                break;
                                case -1://出现了白色条
                                    if(canvas.barY<70)
                                    {
                                        canvas.barY+=5;
                                    }
                                    // Ends the intro with a level transition using nextStage 0 and
                                    // gameStatus 0, so updateTransition loads stage 0 and then
                                    // sets screenState to 0, the main menu.
                                    if (canvas.introProgress>30) {
                                        canvas.introProgress=0;
                                        canvas.transitionPhase=canvas.transitionStart;
                                        canvas.nextStage=0;
                                        canvas.screenMode=1;
                                        canvas.gameStatus=0;
                                        canvas.clearKeys();
                                    }
                                break;
                                case 0://主菜单
                                    canvas.updateMenu();
                                break;
                                case 1://游戏中
                                    canvas.updateTimers();
                                    canvas.updatePlayer();
                                    canvas.onConfirm();
                                    canvas.updateEvents();
                                    // Called on every in-game frame, after the player and event
                                    // updates.
                                    canvas.saveState();//存档
                                break; 
                                case 2://通过暂停按钮切换到暂停状态
                                    canvas.updateMessage();
                                break;
                                case 3://过场
                                    canvas.updateItemBox();
                                break;
                                case 5://输入密码
                                    canvas.appendDigit();
                                break;
                                case 6://关卡开始介绍的对话框
                                    canvas.updateDialog();
                                break;
                                case 18:
                                    canvas.enterGame();
                                 break;
                                case 19:  
                                    canvas.restartGame();
                                break;
                            }
                        }
                    }
                    // Cleared every frame so that a key read this frame is not seen again on the
                    // next one.
                    canvas.clearKeys();
                    canvas.repaint();//请求绘制
                    // serviceRepaints blocks until painting finishes, so the drawing time counts
                    // toward the frame time measured below.
                    canvas.serviceRepaints();//处理请求并绘制
                    canvas.pauseHook();
                    frameEnd=System.currentTimeMillis();
                    // Frames longer than frameDelay get no sleep and run back to back.
                    if( frameEnd-lastFrameTime< frameDelay)//延时一段时间，避免过快
                    {
                        sleepFor(frameDelay-frameEnd+lastFrameTime);
                    }
		}
 
	}
	

}
