/*
 * A RelativeLayout whose outline is a rectangle the size of the view with 8 dp rounded corners;
 * clipping to that outline is turned on, so children are cut off at the corners.
 */
package com.cylerex.device.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * 圆角 RelativeLayout：子控件按圆角裁剪
 */
public class RoundRelativeLayout extends RelativeLayout {

    private float mRadius;

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current size each time the outline is queried, so the rounded
                // rectangle follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
        setClipToOutline(true);
    }
}
