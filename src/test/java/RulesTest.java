/*
 * Unit tests on fresh objects, without the emulator: rectangle overlap, Stickman stopping at
 * obstacles, and Line angle chaining and stepping.
 */
import static org.junit.Assert.*;

import org.junit.Test;

//---------------------------------------------------------------------
public class RulesTest {
    //-----------------------------------------------------------------
    @Test
    public void collideStopsOnlyAtObstacles() {
        Stickman s = new Stickman(50, 55);
        s.computeCollisionRectangle();
        int top = s.cy1, right = s.cx2;
        
        // Rising into an obstacle puts the box top at its bottom.
        GameObject ceiling = new GameObject(0, top-10, 200, 8);
        // Moving up 5 would put the top at top-5, inside the ceiling whose bottom is at top-2.
        s.vy = -5;
        s.collide(ceiling);
        assertEquals(0, s.vy);
        assertEquals(top-2, s.cy1);
        
        // Moving sideways shrinks vx until the shifted box clears the obstacle.
        GameObject wall = new GameObject(right+2, s.cy1, 10, 10);
        s.vx = 5;
        s.collide(wall);
        // The wall begins 2 past the box's right edge, so 2 is the largest step that leaves the
        // two only touching.
        assertEquals(2, s.vx);
        
        // Another Stickman is no obstacle.
        Stickman other = new Stickman(50, 55);
        other.computeCollisionRectangle();
        s.vx = 5;
        s.vy = 5;
        s.collide(other);
        // The boxes cover the same area, yet both velocities are expected unchanged.
        assertEquals(5, s.vx);
        assertEquals(5, s.vy);
    }
    //-----------------------------------------------------------------
    @Test
    public void testCollisionIgnoresTouchingEdges() {
        GameObject platform = new GameObject(30, 135, 200, 2);
        // The platform spans y 135 to 137 and this box 130 to 136, sharing one row; the next box
        // ends at y 135 and the last at x 30, exactly where the platform starts.
        assertTrue(platform.testCollision(40, 130, 10, 6));
        assertFalse(platform.testCollision(40, 125, 10, 10));
        assertFalse(platform.testCollision(20, 130, 10, 10));
    }
    //-----------------------------------------------------------------
    @Test
    public void computeAddsRootAngles() {
        Line down = new Line(10, 10, 0, 10);
        down.compute();
        Line up = new Line(down, 3.14, 10);
        Line side = new Line(up, -1.57, 10);
        
        // Angle 0 points down. Each child is expected to start at its parent's end and add the
        // parent's angle: up is about pi and ends back at (10,10), side is about pi/2 and ends at
        // x 0.
        assertEquals(20, down.getEndY());
        assertEquals(10, up.getEndX());
        assertEquals(10, up.getEndY());
        assertEquals(0, side.getEndX());
        assertEquals(10, side.getEndY());
    }
    //-----------------------------------------------------------------
    @Test
    public void moveStepsTowardTargetAngle() {
        Line line = new Line(0, 0, 0, 10);
        line.changeAngle(0.5);
        
        line.move();
        // Each move advances 0.2 toward the target set by changeAngle; the third stops at 0.5
        // instead of going on to 0.6.
        assertEquals(0.2, line.getAngle(), 1e-9);
        line.move();
        assertEquals(0.4, line.getAngle(), 1e-9);
        line.move();
        assertEquals(0.5, line.getAngle(), 1e-9);
    }
    //-----------------------------------------------------------------
}
//---------------------------------------------------------------------
