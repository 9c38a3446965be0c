package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered group of items, such as the one {@link ListItemGroup} builds.
 */
public class ItemGroup {

    private final List<Object> items = new ArrayList<>();

    protected void addItem(Object item) {
        items.add(item);
    }

    /** The items in the order they were added. */
    public List<Object> getItems() {
        return items;
    }
}
