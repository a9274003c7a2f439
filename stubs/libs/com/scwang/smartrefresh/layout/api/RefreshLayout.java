// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (not served by any registry):
// the refresh container as handed to OnRefreshListener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
