/*
 * Integration tests that boot the Planned MIDlet once in a headless MicroEmulator and inspect its
 * running game through its fields. startHost stores the MIDlet, then all tests share that one
 * instance, waitFor polls for states the game thread reaches by itself, and test3 ends the MIDlet.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

//---------------------------------------------------------------------
// Runs in name order: the MIDlet is started once and exit ends it last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlannedTest {
    static Planned midlet;
    //-----------------------------------------------------------------
    interface Condition {
        boolean holds();
    }
    //-----------------------------------------------------------------
    static boolean waitFor(Condition c) throws InterruptedException {
        // Polls up to 1000 times with 5 ms sleeps, so a condition gets at least about five seconds
        // before false is returned, which the callers' assertTrue turns into a failure.
        for(int i=0; i<1000; i++) {
            if (c.holds())
                return true;
            Thread.sleep(5);
        }
        return false;
    }
    //-----------------------------------------------------------------
    @BeforeClass
    public static void startHost() throws Exception {
        // Set before the emulator starts so AWT does not need a real display.
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Planned"});
        assertTrue(waitFor(new Condition() {
            public boolean holds() {
                // Re-read on every poll because the MIDlet may not exist yet right after
                // Headless.main; holding only once gameThread is set lets test3 rely on it.
                midlet = (Planned)MIDletBridge.getCurrentMIDlet();
                return (midlet != null) && (midlet.gameThread != null);
            }
        }));
    }
    //-----------------------------------------------------------------
    @Test
    public void test1StickmanFallsAndLandsOnPlatform() throws Exception {
        final Stickman s = (Stickman)midlet.theGame.object[6];
        assertTrue(waitFor(new Condition() {
            public boolean holds() { return s.pose == s.fall; }
        }));
        assertTrue(waitFor(new Condition() {
            public boolean holds() { return Display.getDisplay(midlet).getCurrent() == midlet.theGame; }
        }));
        assertTrue(waitFor(new Condition() {
            // Landed state: no vertical speed, collision box bottom at y 135, the row test2
            // expects black at x 40, and the standing pose.
            public boolean holds() { return (s.vy == 0) && (s.cy2 == 135) && (s.pose == s.stay); }
        }));
    }
    //-----------------------------------------------------------------
    @Test
    public void test2PaintShowsPlatformAndStickman() {
        Game game = midlet.theGame;
        Stickman s = (Stickman)game.object[6];
        Image image = Image.createImage(game.getWidth(), game.getHeight());
        game.paint(image.getGraphics());
        
        assertEquals(0xffffff, pixel(image, 1, 1));
        assertEquals(0x000000, pixel(image, 40, 135));
        // upper points straight up from the anchor.
        assertEquals(0x000000, pixel(image, s.x, s.y-5));
    }
    //-----------------------------------------------------------------
    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // getRGB yields ARGB, so masking off alpha lets results compare with plain 0xRRGGBB
        // values.
        return rgb[0] & 0xffffff;
    }
    //-----------------------------------------------------------------
    @Test
    public void test3DestroyStopsGameLoop() throws Exception {
        // Resuming after a pause calls startApp again, and the loop started first must still stop.
        Thread first = midlet.gameThread;
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        // Waits up to one second only on the thread current after the restart; the first thread is
        // then checked without a join.
        midlet.gameThread.join(1000);
        assertFalse(midlet.gameThread.isAlive());
        assertFalse(first.isAlive());
    }
    //-----------------------------------------------------------------
}
//---------------------------------------------------------------------
