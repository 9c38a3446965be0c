package unnamed;

/**
 * The {@link State} as chain and alignment helpers name it, with the keys they use for the
 * parent and for no target.
 */
public class LayoutState extends State {
    public static final Object PARENT = "parent";
    public static final Integer UNSET = -1;

    /** The kinds of chain and alignment helper. */
    public enum ChainStyle {
        VERTICAL_CHAIN,
        ALIGN_VERTICALLY
    }

    /** How a chain spreads its elements. */
    public enum Chain {
        SPREAD,
        SPREAD_INSIDE,
        PACKED
    }
}
