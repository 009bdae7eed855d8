/*
 * Starts the game once as a MIDlet: it builds the canvas, shows it and runs its loop on a new
 * thread, and destroyApp asks that loop to stop.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

//---------------------------------------------------------------------------
public class Planned extends MIDlet {
    Game theGame;
    Thread gameThread;
    
    public void startApp() {
        // Resuming after a pause calls startApp again; the game started first runs on.
        if (theGame != null)
            return;
        theGame = new Game(true);
        gameThread = new Thread(theGame);
        
        Display.getDisplay(this).setCurrent(theGame);
        gameThread.start();
    }
    
    /**
     * Does nothing, so the game thread keeps running while paused.
     */
    public void pauseApp() {
    }
    
    public void resumeApp() {
    }
    
    public void destroyApp(boolean unconditional) {
        theGame.stop();
    }
}
//---------------------------------------------------------------------------
