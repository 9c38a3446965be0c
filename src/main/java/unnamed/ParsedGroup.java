package unnamed;

import java.util.List;

/**
 * A parsed group: its name, its items and whether it is hidden.
 */
public class ParsedGroup implements GroupItem {
    private final String name;
    private final List<GroupItem> items;
    private final boolean hidden;

    public ParsedGroup(String name, List<GroupItem> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public List<GroupItem> getItems() {
        return items;
    }

    public boolean isHidden() {
        return hidden;
    }
}
