/*
 * A pager title that scales linearly between 0.75 and 1 as the indicator reports how far it is
 * entering or leaving, in addition to what the base class does.
 */
package com.cylerex.device.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标题随翻页缩放：选中的放大，离开的缩小
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example: enterPercent 0.5 gives 0.75 + 0.25 * 0.5 = 0.875. onLeave runs the same line
        // the other way, from 1 at 0 down to 0.75 at 1.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }
}
