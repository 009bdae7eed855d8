/*
 * Animates a falling stick figure of twelve chained Line segments and keeps a bounding rectangle
 * for collisions. move applies velocity and gravity, picks the stay or fall pose from vy, eases
 * each segment toward that pose and rebuilds the rectangle; collide uses it to land the figure
 * flush on obstacles and to cut horizontal speed. list keeps each root before its children, and
 * pose arrays use the same order.
 */
import javax.microedition.lcdui.Graphics;

//---------------------------------------------------------------------
public class Stickman extends GameObject {
    Line center, upper, lower, arm1, arm2, forearm1, forearm2, leg1, leg2, cannon1, cannon2, head;
    Line[] list;    
    /**
     * Collision rectangle corners, min (cx1, cy1) and max (cx2, cy2).
     */
    int cx1, cx2, cy1, cy2;
    
    // pose1
    double[] stay = {
        0, 3.14, // center, upper
        0, 0, // lower, head
        2.6, 0.5, // arm1, forearm1
        -2.6, -0.5, // arm2, forearm2
        0.5, -0.5, // leg1, cannon1
        -0.5, 0.5  // leg2, cannon2
    };
    
    //pose2 -- spadanie
    double[] fall = {
        0, 3.14, // center, upper
        0, 0, // lower, head
        1.3, 0.0, // arm1, forearm1
        -1.3, 0.0, // arm2, forearm2
        0.9, 0.0, // leg1, cannon1
        -0.9, 0.0  // leg2, cannon2
    };
    
    /**
     * The array last passed to setPose; move compares it by reference with stay and fall.
     */
    double[] pose;
    //-----------------------------------------------------------------
    public Stickman(int x, int y, int vx, int vy) {
        super(x, y, vx, vy);
    }
    //-----------------------------------------------------------------
    public Stickman(int x, int y) {
        super(x, y, 1, 30);
        // Create line network
        
        center = new Line(x, y, 0, 1);
        
        // center is one pixel long pointing down, so upper and lower start at (x, y+1) once
        // computed, and upper ends near y-9.
        upper = new Line(center, 3.14, 10);
        head = new Line(upper, 0, 10);
        head.setShape(Line.CIRCLE);
        arm1 = new Line(upper, 2.6, 10);
        forearm1 = new Line(arm1, 0.5, 10);
        arm2 = new Line(upper, -2.6, 10);
        forearm2 = new Line(arm2, -0.5, 10);
        
        lower = new Line(center, 0, 10);
        leg1 = new Line(lower, 0.5, 10);
        cannon1 = new Line(leg1, -0.5, 10);
        leg2 = new Line(lower, -0.5, 10);
        cannon2 = new Line(leg2, 0.5, 10);
        
        // Update the list
        list = new Line[12];
        list[0] = center;
        list[1] = upper;
        list[2] = lower;
        list[3] = head;
        
        list[4] = arm1;
        list[5] = forearm1;
        list[6] = arm2;
        list[7] = forearm2;
        
        list[8] = leg1;
        list[9] = cannon1;
        list[10] = leg2;
        list[11] = cannon2;
        
        // Stickman.collide only checks obstacle objects, so other figures pass through this one.
        obstacle = false;
        setPose(stay);
    }
    //-----------------------------------------------------------------
    public void draw(Graphics g) {
        g.setColor(0x000000);
        for(int i=0; i<12; i++)
            list[i].draw(g);
        
        g.drawRect(cx1, cy1, cx2-cx1, cy2-cy1);
    }
    //-----------------------------------------------------------------
    public void move() {
        x+=vx;
        y+=vy;
        
        // Gravity adds 1 per step up to 20; the fall pose begins when vy reaches 2 and stay
        // returns when it drops below.
        vy++;
        if (vy > 20)
            vy = 20;
        
        if ((vy >= 2) && (pose == stay))
            setPose(fall);
        
        if ((vy < 2) && (pose == fall)) 
            setPose(stay);
        
        // Move individual lines
        for(int i=0; i<12; i++)
            list[i].move();
        
        // Segment moves used the old center position; this pass moves center to (x, y) and
        // recomputes in list order.
        computeCollisionRectangle();
        
    }
    //-------------------------------------------------------------------
    public void computeCollisionRectangle() {
        center.setPosition(x, y);
        cx1 = x; cx2 = x;
        cy1 = y; cy2 = y;
        
        for(int i=0; i<12; i++) {
            list[i].compute();
            
            // Expand collision rectangle
            if (list[i].getEndX() > cx2)
                cx2 = list[i].getEndX();
            if (list[i].getEndX() < cx1)
                cx1 = list[i].getEndX();
            if (list[i].getEndY() > cy2)
                cy2 = list[i].getEndY();
            if (list[i].getEndY() < cy1)
                cy1 = list[i].getEndY();
        }
    }
    //-------------------------------------------------------------------
    public void collide(GameObject obj) {
        if ((obj != null) && (obj.obstacle)) {
            // The body sets vy to 0, so it runs at most once: moving down puts the rectangle's
            // bottom cy2 at obj.getY(), moving up puts its top cy1 at obj.getY() +
            // obj.getHeight().
            while ((vy != 0) && (obj.testCollision(cx1, cy1+vy, cx2-cx1, cy2-cy1))) {
                if (vy > 0)
                    y = obj.getY() - (cy2-y);
                if (vy < 0)
                    y = obj.getY() + obj.getHeight() + (y-cy1);
                
                vy = 0;
                computeCollisionRectangle();
            }
            
            // Cuts vx toward 0 by 1 until the shifted rectangle is clear, without moving the
            // figure; vx 3 hitting at 3 and 2 but not 1 ends at 1.
            while ((vx != 0) && (obj.testCollision(cx1+vx, cy1, cx2-cx1, cy2-cy1))) {
                if (vx > 0)
                    vx--;
                if (vx < 0)
                    vx++;
            }
            
            
        }
    }
    //-------------------------------------------------------------------
    public void setPose(double[] pose) {
        for(int i=0; i<12; i++)
            list[i].changeAngle(pose[i]);
        
        this.pose = pose;
    }
    //-------------------------------------------------------------------
}
//---------------------------------------------------------------------
