package unnamed;

/**
 * An item with a size.
 */
public class SizedItem {

    protected float size;

    public void setSize(float size) {
        this.size = size;
    }
}
