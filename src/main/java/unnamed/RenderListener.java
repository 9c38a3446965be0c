/*
 * Callback contract that extends two listener interfaces with paired notifications for a
 * BooleanFilter or a RefreshHeader. These cover progress with a flag, a fraction and three ints,
 * insert or remove with two ints, and selection or focus.
 */
package unnamed;

public interface RenderListener extends OnRefreshLoadMoreListener, BaseListener {
   void onItemBound(BooleanFilter filter, boolean active, float fraction, int offset, int size, int extent);

   void onItemSized(RefreshHeader header, boolean active, float fraction, int offset, int size, int extent);

   void onRowInserted(RefreshHeader header, int first, int second);

   void onRowRemoved(RefreshHeader header, int first, int second);

   void onSelectionChanged(BooleanFilter filter, boolean selected);

   void onFocusChanged(RefreshHeader header, boolean focused);

   void onRangeInserted(BooleanFilter filter, int first, int second);

   void onRangeRemoved(BooleanFilter filter, int first, int second);
}
