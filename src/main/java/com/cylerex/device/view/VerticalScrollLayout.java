/*
 * A ViewFlipper that shows the adapter's items one at a time, switching every 3 s. Each new item
 * slides up from below over 500 ms while the old one slides out the top. setAdapter stops
 * flipping, rebuilds all child views from the adapter and restarts flipping only when there is
 * more than one item.
 */
package com.cylerex.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * 垂直轮播：逐条向上滚动显示 adapter 的每一项
 */
public class VerticalScrollLayout extends ViewFlipper {

    private static final int ANIM_DURATION = 500;
    private static final int SLEEP_TIME = 3000;

    private BaseAdapter mAdapter;

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
        setFlipInterval(SLEEP_TIME);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.mAdapter = adapter;
        setupAdapter();
    }

    private void setupAdapter() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Each view is built fresh, with no recycled view, so later changes to the adapter's
            // data show only after setAdapter is called again.
            View view = mAdapter.getView(i, null, this);
            addView(view);
        }
        if (mAdapter.getCount() > 1) {
            startFlipping();
        }
    }
}
