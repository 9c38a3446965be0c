/*
 * Adds a PrimaryItem and then a ThresholdItem; both setters act on the item at index 1 of
 * getItems().
 */
package unnamed;

public class ListItemGroup extends ItemGroup {

    public ListItemGroup() {
        addItem(new PrimaryItem());
        addItem(new ThresholdItem());
    }

    public void setItemHeight(final float v) {
        ((SizedItem) getItems().get(1)).setSize(v);
    }

    public void setSwipeThreshold(final float v) {
        ((ThresholdItem) getItems().get(1)).setThreshold(v);
    }
}
