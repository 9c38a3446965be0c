// Stand-in for the SmartRefreshLayout v1 API (package com.scwang.smartrefresh.layout): v1 is not
// served by any registry. v1 refresh listener; the v1 SmartRefreshLayout adapts it to the v2 kernel.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
