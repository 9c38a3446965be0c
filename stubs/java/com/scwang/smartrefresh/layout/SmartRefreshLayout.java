// Stand-in for the SmartRefreshLayout v1 API (package com.scwang.smartrefresh.layout): v1 is not
// served by any registry. This v1 class is the served v2 kernel
// (io.github.scwang90:refresh-layout-kernel, com.scwang.smart.refresh.layout) under its old name;
// all the refresh work is done by the v2 kernel.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands a v1 listener on to the v2 kernel, which calls it with this layout. */
    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        com.scwang.smart.refresh.layout.listener.OnRefreshListener v2Listener = null;
        if (listener != null) {
            v2Listener = layout -> listener.onRefresh(SmartRefreshLayout.this);
        }
        super.setOnRefreshListener(v2Listener);
        return this;
    }
}
