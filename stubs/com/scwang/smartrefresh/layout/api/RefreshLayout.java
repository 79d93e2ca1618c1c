// Stand-in for SmartRefreshLayout's RefreshLayout API; SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void setHeaderMaxDragRate(float rate);
}
