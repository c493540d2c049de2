// Stand-in for io.github.scwang90:refresh-layout-kernel (served, but built on the old support library, so it can't load here): the refresh callback.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
