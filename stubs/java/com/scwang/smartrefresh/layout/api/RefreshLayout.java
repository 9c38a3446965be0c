// Stand-in for the SmartRefreshLayout v1 API (package com.scwang.smartrefresh.layout): v1 is not
// served by any registry. The v1 RefreshLayout is the served v2 kernel's RefreshLayout under its
// old name, so every v2 method is available on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
