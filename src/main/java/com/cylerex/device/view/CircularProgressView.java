/*
 * Draws a progress ring: a light full circle with an orange arc on top that starts at 12 o'clock
 * and runs clockwise in proportion to progress out of 100. onSizeChanged fits the largest square
 * inside the padding, centers it and stores its bounds for onDraw to use.
 */
package com.cylerex.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度条（0~100）
 */
public class CircularProgressView extends View {

    private int mProgress;
    private Paint mBackPaint;
    private Paint mProgPaint;
    private RectF mRectF = new RectF();

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(strokeWidth);
        mBackPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setStrokeWidth(strokeWidth);
        mProgPaint.setColor(Color.parseColor("#FF8A00"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is drawn centered on the outline, so the bounds are inset by half the stroke
        // width to keep the whole 5 dp stroke inside the square.
        float half = mBackPaint.getStrokeWidth() / 2;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRectF.set(left + half, top + half, left + size - half, top + size - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(mRectF, mBackPaint);
        // The sweep is 3.6 degrees per point, so progress 25 draws 90 degrees; a value above 100
        // gives a sweep of more than 360 degrees.
        canvas.drawArc(mRectF, -90, 360f * mProgress / 100, false, mProgPaint);
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Only stores the value and redraws; keeping it within 0 to 100 is up to the caller.
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }
}
