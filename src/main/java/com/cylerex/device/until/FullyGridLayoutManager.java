/*
 * A GridLayoutManager subclass whose only constructor passes the span count, orientation and
 * reverse flag through unchanged; it adds no behaviour of its own.
 */
package com.cylerex.device.until;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 在滚动布局中完整展开的网格布局（RecyclerView 自动测量，wrap_content 时高度包住全部行）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
