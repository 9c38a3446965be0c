/*
 * Callback that receives the index of a clicked item.
 */
package unnamed;

public interface OnItemsClickListener {
    void onItemsClick(int idx);
}
