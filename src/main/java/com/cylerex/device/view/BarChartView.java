/*
 * Draws one rounded bar per value string. The bars are scaled so that the largest value fills the
 * space below a strip kept free for labels, and each value is printed above its bar. A tap picks
 * the column under the finger and goes through setIndex, which stores the selection, redraws and
 * calls the listener; calling setIndex from code also fires the listener. onDraw and onTouchEvent
 * both read the shared mData and mIndex.
 */
package com.cylerex.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 柱状图：每根柱子一个数值，点击柱子选中并回调
 */
public class BarChartView extends View {

    /**
     * Starts as an empty array so that onDraw and onTouchEvent can check the length before setData
     * is ever called.
     */
    private String[] mData = new String[0];
    //选中的柱子
    private int mIndex;
    private SetOnClickItemListener setOnClickItemListener;

    private Paint mBarPaint;
    private Paint mTextPaint;
    private RectF mRectF = new RectF();
    private int mNormalColor = Color.parseColor("#ABA3CF");
    private int mSelectColor = Color.parseColor("#FFA33A");

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarPaint.setStyle(Paint.Style.FILL);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp2px(11));
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 设置每根柱子的数值（空串按 0 处理）
     */
    public void setData(String[] data) {
        this.mData = data;
        invalidate();
    }

    /**
     * 选中第 index 根柱子
     */
    public void setIndex(int index) {
        this.mIndex = index;
        invalidate();
        if (setOnClickItemListener != null) {
            setOnClickItemListener.onItem(index);
        }
    }

    public void setSetOnClickItemListener(SetOnClickItemListener setOnClickItemListener) {
        this.setOnClickItemListener = setOnClickItemListener;
    }

    /**
     * Empty or null entries count as 0. Any other text goes to Float.parseFloat, so entries must
     * be numeric text.
     */
    private float getValue(int i) {
        if (TextUtils.isEmpty(mData[i])) {
            return 0;
        }
        return Float.parseFloat(mData[i]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the size is not fixed, the view defaults to 300 by 160 dp; resolveSize still
        // respects an exact size or a smaller limit from the parent.
        int width = resolveSize((int) dp2px(300), widthMeasureSpec);
        int height = resolveSize((int) dp2px(160), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.length == 0) {
            return;
        }
        // max starts at 0, so all-zero or negative data leaves max at 0; every bar then gets
        // height 0 instead of dividing by zero.
        float max = 0;
        for (int i = 0; i < mData.length; i++) {
            max = Math.max(max, getValue(i));
        }
        float left = getPaddingLeft();
        // The top keeps 1.5 text heights free so that the label above the tallest bar stays inside
        // the view.
        float top = getPaddingTop() + mTextPaint.getTextSize() * 1.5f;
        float bottom = getHeight() - getPaddingBottom();
        // Each value gets an equal column. The bar is a third of the column width and centered in
        // it, and its corner radius is half its width so the ends are fully round. Example: 300 px
        // of inner width and 5 values give 60 px columns and 20 px bars.
        float itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mData.length;
        float barWidth = itemWidth / 3;
        float radius = barWidth / 2;
        for (int i = 0; i < mData.length; i++) {
            float value = getValue(i);
            // Heights scale linearly: with 100 px between top and bottom, max 8 and value 2, the
            // bar is 25 px tall.
            float barHeight = max == 0 ? 0 : (bottom - top) * value / max;
            float centerX = left + itemWidth * i + itemWidth / 2;
            int color = i == mIndex ? mSelectColor : mNormalColor;
            mBarPaint.setColor(color);
            mRectF.set(centerX - barWidth / 2, bottom - barHeight, centerX + barWidth / 2, bottom);
            canvas.drawRoundRect(mRectF, radius, radius, mBarPaint);
            //柱顶数值
            mTextPaint.setColor(color);
            // The label's baseline sits half a text size above the top of the bar, in the same
            // color as the bar.
            canvas.drawText(TextUtils.isEmpty(mData[i]) ? "0" : mData[i], centerX, bottom - barHeight - mTextPaint.getTextSize() / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.length == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mData.length;
            // Uses the same column math as onDraw: a tap 130 px past the left padding with 60 px
            // columns gives index 2. Taps in the padding give an index outside 0 to length-1 and
            // are ignored.
            int index = (int) ((event.getX() - getPaddingLeft()) / itemWidth);
            if (index >= 0 && index < mData.length) {
                setIndex(index);
            }
        }
        // The view consumes every event when there is data; it has to claim ACTION_DOWN to receive
        // the later ACTION_UP.
        return true;
    }

    public interface SetOnClickItemListener {
        void onItem(int index);
    }
}
