// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no Maven
// registry serves (only the 4.x line is).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Called when a row is tapped, with the row's adapter position. */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
