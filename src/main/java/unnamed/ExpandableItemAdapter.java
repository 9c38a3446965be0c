/*
 * Picks item layouts for a list adapter and keeps parent/child lists consistent on removal. Items
 * whose expandable flag is set get TYPE_EXPANDABLE, are inflated from the constructor's layout and
 * are bound through the abstract convert. Null items get a private null type, and every other type
 * is looked up in a SparseIntArray filled by setLayoutId. Removing a position removes the visible
 * children of an expanded parent first, then detaches the item from its parent's child list, then
 * delegates to the base removal.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Adapter whose flagged items use the layout given to the constructor,
 * while all other item types use layouts registered per type.
 */
public abstract class ExpandableItemAdapter <T extends ItemEntity, K extends ItemViewHolder> extends BaseListAdapter<T, K> {
    public static final int NOT_FOUND = -404;
    protected static final int TYPE_EXPANDABLE = 0x444;
    private final static int ITEM_TYPE_NULL = -0xff;
    protected int layoutResId;
    private SparseIntArray layoutIds;

    public ExpandableItemAdapter(int layoutResId, List<T> data) {
        super(data);
        this.layoutResId = layoutResId;
    }

    protected void setLayoutId(int type, @LayoutRes int layoutId) {
        // The map is created only on the first registration, so getLayoutResId needs at least one
        // setLayoutId call before any lookup.
        if (null == layoutIds) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(type, layoutId);
    }

    private int getLayoutResId(int type) {
        // A type that was never registered yields NOT_FOUND (-404) rather than a layout id.
        return layoutIds.get(type, NOT_FOUND);
    }

    protected void setNullLayoutId(@LayoutRes int layoutId) {
        setLayoutId(ITEM_TYPE_NULL, layoutId);
    }

    @Override
    protected K onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EXPANDABLE) {
            return createHolder(inflateItemView(layoutResId, parent));
        }
        return createHolderForLayout(parent, getLayoutResId(viewType));
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == TYPE_EXPANDABLE;
    }

    @Override
    public void remove2(@IntRange(from = 0) int position) {
        // A null list or an out-of-range position makes removal a no-op.
        if (data == null || position < 0 || position >= data.size()) {
            return;
        }
        ItemEntity item = data.get(position);
        if (item instanceof ExpandableItem) {
            removeChildren((ExpandableItem) item, position);
        }
        removeSubItem((T)item);
        super.remove2(position);
    }

    protected void removeChildren(ExpandableItem item, int position) {
        if (item.isExpanded()) {
            List childItems = item.getChildren();
            if (childItems == null || childItems.size() == 0) {
                return;
            }
            // Each nested removal also takes the child out of this list, so the loop count is
            // fixed up front. For a parent at 4 with children at 5, 6 and 7, remove2(5) runs three
            // times as each next child shifts up into 5.
            final int orgSize = childItems.size();
            for (int i = 0; i < orgSize; i++) {
                remove2(position + 1);
            }
        }
    }

    protected void removeSubItem(T item) {
        int index = getParentPosition(item);
        if (index >= 0) {
            ((ExpandableItem) data.get(index)).getChildren().remove(item);
        }
    }

    @Override
    protected int getDefaultItemViewType(int position) {
        ItemEntity item = data.get(position);
        if (item != null) {
            // The expandable flag overrides the item's own type.
            return item.expandable ? TYPE_EXPANDABLE : item.getItemType();
        } else {
            return ITEM_TYPE_NULL;
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == TYPE_EXPANDABLE) {
            prepareViewHolder(holder);
            // Adapter positions include header rows, so the header count is subtracted to index
            // the data list.
            ItemEntity item = getItem(position - getHeaderCount());
            convert(holder, (T)item);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    protected abstract void convert(K helper, T data);
}
