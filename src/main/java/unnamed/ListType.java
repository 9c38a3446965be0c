package unnamed;

/**
 * The options a list item is rendered with: its style, a bullet's nesting level and an ordered
 * item's number.
 */
public abstract class ListType {
    public static final Option<ListStyle> STYLE = Option.of("list-item-type");
    public static final Option<Integer> BULLET_LEVEL = Option.of("bullet-list-item-level");
    public static final Option<Integer> ORDERED_NUMBER = Option.of("ordered-list-item-number");
    public static final Option<Integer> VALUE_KEY = Option.of("value");

    /** A bullet item or a numbered item. */
    public enum ListStyle {
        BULLET,
        ORDERED
    }

    private ListType() {
    }
}
