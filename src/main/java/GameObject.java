/*
 * Models a rectangle in screen coordinates that draws itself as a black filled box and tells
 * whether another rectangle overlaps it. The same x, y, width and height feed both draw and
 * testCollision, so the drawn area is exactly the area others collide with. With empty move and
 * collide it is a fixed block.
 */
import javax.microedition.lcdui.Graphics;

//---------------------------------------------------------------------
public class GameObject {
    /**
     * x and y are the top-left corner; by testCollision the box covers x up to, but not including,
     * x+width, and likewise vertically.
     */
    int x, y, width, height;
    int vx, vy;
    // Objects that are no obstacle are passed through by those that collide.
    boolean obstacle = true;
    //-----------------------------------------------------------------
    public GameObject(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    //-------------------------------------------------------------------
    public int getY() {
        return y;
    }
    //-------------------------------------------------------------------
    public int getHeight() {
        return height;
    }
    //-------------------------------------------------------------------
    public boolean testCollision(int x, int y, int width, int height) {
        // Rectangles that only touch at an edge do not overlap.
        return (x < this.x + this.width) && (this.x < x + width)
            && (y < this.y + this.height) && (this.y < y + height);
    }
    //-------------------------------------------------------------------
    public void draw(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(x, y, width, height);
    }
    //-------------------------------------------------------------------
    public void move() {
        // A plain object stands still.
    }
    //-------------------------------------------------------------------
    public void collide(GameObject obj) {
        // A plain object reacts to nothing.
    }
    //-------------------------------------------------------------------
}
//---------------------------------------------------------------------
