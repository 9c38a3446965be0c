/*
 * Mutable integer rectangle stored as origin plus size, with the right and bottom edges exclusive
 * in contains.
 */
package unnamed;

public class IntRect {
    public int left;
    public int top;
    public int width;
    public int height;

    /**
     * Grows the rect by the delta on every side. For example, left 10, width 20 and xDelta 2 give
     * left 8 and width 24. A negative delta shrinks it.
     */
    void inset(int xDelta, int yDelta) {
        this.left -= xDelta;
        this.top -= yDelta;
        this.width += xDelta * 2;
        this.height += yDelta * 2;
    }

    public boolean contains(int x, int y) {
        return x >= this.left && x < this.left + this.width
                && y >= this.top && y < this.top + this.height;
    }

    /**
     * Tests only whether this rect's top-left corner lies inside other. For example, this at (5,5)
     * and other (0,0,10,10) gives true.
     */
    boolean intersects(IntRect other) {
        return this.left >= other.left && this.left < other.left + other.width
                && this.top >= other.top && this.top < other.top + other.height;
    }

    public void set(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int centerY() {
        // Integer division truncates: top 0 with height 5 gives 2.
        return this.top + this.height / 2;
    }

    public int centerX() {
        return this.left + this.width / 2;
    }
}
