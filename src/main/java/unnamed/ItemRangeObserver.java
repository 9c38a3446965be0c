package unnamed;

/**
 * Receives item range callbacks; both do nothing by default.
 */
public abstract class ItemRangeObserver {

    /**
     * Subclasses override only the callbacks they need; others do nothing.
     */
    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

}
