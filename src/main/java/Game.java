/*
 * Runs a fixed table of up to 100 objects on its own thread and paints them on a canvas. Each loop
 * pass moves every object, then lets each one collide with every other slot, then requests a
 * repaint and sleeps 50 ms; stop clears the flag the loop tests, so the loop ends after its
 * current pass.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

//---------------------------------------------------------------------------
public class Game extends GameCanvas implements Runnable {
    GameObject[] object = new GameObject[100];
    boolean work;
    //-----------------------------------------------------------------------
    public Game(boolean suppressKeyEvents) {
        super(suppressKeyEvents);
        
        object[5] = new GameObject(30, 135, 200, 2);        
        object[6] = new Stickman(50, 55);
    }
    //-----------------------------------------------------------------------
    public void paint(Graphics g) {
        int screenWidth = getWidth();
        int screenHeight = getHeight();
        
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenWidth, screenHeight);
        
        // Drawn in index order after the white fill clears the last frame, so higher slots appear
        // on top.
        for(int i=0; i<100; i++)
            if (object[i] != null)
                object[i].draw(g);
    }
    //-----------------------------------------------------------------------
    public void stop() {
        work = false;
    }
    //-----------------------------------------------------------------------
    public void run() {
        work = true;
        
        try {
            // All moves finish before any collision, so collide sees every new position; each pair
            // is visited in both orders, and object[j] may be null.
            while (work) {
                
                // Phase 1: move all objects
                for(int i=0; i<100; i++)
                    if (object[i] != null)
                        object[i].move();
                
                // Phase 2: compute all collisions
                for(int i=0; i<100; i++)
                    for(int j=0; j<100; j++)
                        if ((object[i] != object[j]) && (object[i] != null))
                            object[i].collide(object[j]);
                
                repaint();
                Thread.sleep(50);
            }
        } catch(Exception e) {}
    }
    //-----------------------------------------------------------------------
}
//---------------------------------------------------------------------------
