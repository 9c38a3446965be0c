package unnamed;

/**
 * The tiles of a tiled list.
 */
public class TileStore {
    /** A run of loaded items. */
    public static class Tile<T> {
    }
}
