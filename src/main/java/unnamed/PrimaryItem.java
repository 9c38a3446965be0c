package unnamed;

/**
 * The first item of a {@link ListItemGroup}.
 */
public class PrimaryItem {
}
