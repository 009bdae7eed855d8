/*
 * Models one segment of a jointed figure whose angle is relative to an optional root line and
 * whose start is the root's end point. compute derives the absolute angle and end point, and move
 * eases the relative angle toward a target by 0.2 radians per call before recomputing, so a root
 * must be computed before its children.
 */
import javax.microedition.lcdui.Graphics;

//-------------------------------------------------------------------
public class Line {
    int x1, y1, x2, y2;
    /**
     * angle is relative to the root, angle2 is the absolute angle that children read, and
     * targetedAngle is where move steers angle.
     */
    double angle, angle2, targetedAngle;
    int length;
    int shape = LINE; // 0- line
                   // 1- circle
    Line root;
    
    final static int LINE = 0;
    final static int CIRCLE = 1;
    //-------------------------------------------------------------------
    public Line(int x1, int y1, double angle, int length) {
        this.x1 = x1;
        this.y1 = y1;
        this.angle = angle;
        this.length = length;
        this.root = null;
    }
    //-------------------------------------------------------------------
    public Line(Line root, double angle, int length) {
        this.angle = angle;
        this.length = length;
        this.root = root;
        // Reads the root now; a root made by the other constructor keeps end (0,0) and angle 0
        // until its own compute runs.
        compute();
    }
    //-------------------------------------------------------------------
    public void setShape(int shape) {
        this.shape = shape;
    }
    //-------------------------------------------------------------------
    public void setPosition(int x1, int y1) {
        this.x1 = x1;
        this.y1 = y1;
    }
    //-------------------------------------------------------------------
    public int getEndX() {
        return x2;
    }
    //-------------------------------------------------------------------
    public int getEndY() {
        return y2;
    }
    //-------------------------------------------------------------------
    public double getAngle() {
        return angle2;
    }
    //-------------------------------------------------------------------
    public void changeAngle(double targetedAngle) {
        this.targetedAngle = targetedAngle;
    }
    //-------------------------------------------------------------------
    public void rotate(double angle) {
        this.angle += angle;
    }
    //-------------------------------------------------------------------
    public void compute() {
        angle2 = angle;
        if (root != null) {
            x1 = root.getEndX();
            y1 = root.getEndY();
            angle2 += root.getAngle();
        }
        // Angle 0 points down the screen; with length 10 and angle2 3.14 the end lies (0, -10)
        // from the start, as floor(v + 0.5) rounds the tiny sine term to 0.
        x2 = x1 + (int)Math.floor(-length*Math.sin(angle2) + 0.5);
        y2 = y1 + (int)Math.floor(length*Math.cos(angle2) + 0.5);
    }
    //-------------------------------------------------------------------
    public void move() {
        // Snapping within 0.2 keeps the angle from overshooting: from 2.6 toward 1.3 it steps down
        // to 1.4, then snaps to 1.3.
        if (Math.abs(angle - targetedAngle) < 0.2)
            angle = targetedAngle;
        if (angle < targetedAngle)
            angle += 0.2;
        if (angle > targetedAngle)
            angle -= 0.2;
        compute();
    }
    //-------------------------------------------------------------------
    public void draw(Graphics g) {
        if (shape == LINE)
            g.drawLine(x1, y1, x2, y2);
        if (shape == CIRCLE)
            g.drawArc((x1+x2-length)/2, (y1+y2-length)/2, length, length, 0, 360);
    }
    //-------------------------------------------------------------------
}
//---------------------------------------------------------------------
