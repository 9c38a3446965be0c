package unnamed;

/**
 * Moves the calls of a tiled list loader between its background thread and the main thread: each
 * wrap answers a callback that posts the calls to the thread of the wrapped one.
 */
public interface ThreadCallbacks<T> {
    /** Calls made on the main thread for the background loader. */
    interface BackgroundCallback<T> {
        void refresh(int generation);

        void updateRange(int firstVisiblePosition, int lastVisiblePosition);

        void loadTile(int generation, int direction, int processedCount, int tileSize, int minPosition);

        void recycleTile(TileStore.Tile<T> tile);
    }

    /** Calls made on the background thread for the main thread. */
    interface MainThreadCallback<T> {
        void updateItemCount(int generation, int itemCount);

        void addTile(int generation, TileStore.Tile<T> tile);

        void removeTile(int generation, int position);
    }

    BackgroundCallback<T> wrapBackgroundCallback(BackgroundCallback<T> callback);

    MainThreadCallback<T> wrapMainThreadCallback(MainThreadCallback<T> callback);
}
