import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet whose constructor, not startApp, builds the canvas and starts the loop thread, so the
 * loop runs once per process.
 */
public class Game extends MIDlet{
	protected Display display;
	private GameCanvas canvas=null;
        GameLoop gameLoop=null;
        private static Game instance=null;
        
	public Game(){
		display=Display.getDisplay(this);
		canvas=new GameCanvas(display,this);
                // Set before GameLoop is built, so code reached from the loop can already use
                // getInstance.
                instance=this;
		gameLoop=new GameLoop(display,canvas,this);
		canvas.show();
		gameLoop.start();
	}
        
        public void startApp(){
        }
        
        public static Game getInstance(){
            return instance;
        }
        
        public void exitGame()//stop game
        {
            // Clearing running makes GameLoop.run leave its while loop after the current frame.
            canvas.running=false;
            System.out.println("exit1");
            this.destroyApp(true);
            System.out.println("exit2");
            this.notifyDestroyed();//exit game
            System.out.println("exit3");
        }
            
	public void pauseApp(){
               canvas.pauseGame();  
	}

	public void destroyApp(boolean unconditional){
            System.out.println("exit5");
            // The loop thread keeps its own canvas reference, so clearing running is what stops it
            // when the platform destroys the MIDlet without going through exitGame.
            canvas.running=false;
            gameLoop=null;
            System.out.println("exit4");
            canvas=null;
            System.out.println("exit6");
            display.setCurrent(null);
            System.out.println("exit7");
            notifyDestroyed();
            System.out.println("exit8");
        }
}
