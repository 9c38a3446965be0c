/*
 * Base adapter for XMarqueeView: subclasses create and bind item views, and setData or
 * notifyDataChanged tells the single registered listener that the data changed.
 */
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;
    private OnDataChangedListener mOnDataChangedListener;

    /**
     * The list is stored before the null check, and a null list throws a RuntimeException; setData
     * accepts null later, and getItemCount reads that as 0 items.
     */
    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas;
        if (datas == null)
            throw new RuntimeException("XMarqueeView datas is Null");
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Outside call updates the data
     */
    public void setData(List<T> datas) {
        this.mDatas = datas;
        notifyDataChanged();
    }

    /**
     * get ItemView
     */
    public abstract View onCreateView(XMarqueeView parent);

    /**
     * Bind data
     */
    public abstract void onBindView(View parent, View view, int position);

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.mOnDataChangedListener = listener;
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null)
            mOnDataChangedListener.onChanged();
    }

    public interface OnDataChangedListener {
        void onChanged();
    }
}
