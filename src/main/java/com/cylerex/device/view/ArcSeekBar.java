/*
 * Draws a 240° track starting at 150°, a progress arc over it, and a round thumb. Touches on the
 * arc map to one of seven integer steps, 0 to 6. onSizeChanged computes the center, radius and
 * bounding rect that onDraw and the touch math share, so both depend on layout having run. A press
 * on the arc sets isCanDrag and blocks the parent from intercepting. Each move then snaps the
 * touch angle to the nearest step, and setProgress clamps it, notifies OnChangeListener and
 * redraws. A GestureDetector runs alongside to report single taps.
 */
package com.cylerex.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 弧形拖动条：七档口感（进度 0~6）
 */
public class ArcSeekBar extends View {

    //最大进度：七档口感
    private int mMax = 6;
    /**
     * Kept within 0 to mMax by setProgress.
     */
    private int mProgress;
    //起始角度与扫过角度
    private float mStartAngle = 150;
    /**
     * Angles follow Canvas, where 0 points right and angles grow clockwise. The arc starts at
     * lower left (150°) and ends at lower right (390°, the same as 30°), leaving a 120° gap at the
     * bottom.
     */
    private float mSweepAngle = 240;

    private float mStrokeWidth;
    private float mThumbRadius;
    private int mNormalColor = Color.parseColor("#3A3550");
    private int mProgressColor = Color.parseColor("#FFA33A");
    private int mThumbColor = Color.WHITE;

    private Paint mPaint;
    private RectF mRectF = new RectF();
    private float mCircleCenterX;
    private float mCircleCenterY;
    private float mRadius;

    //本次触摸是否可拖动（按在弧上）
    private boolean isCanDrag;
    private GestureDetector mDetector;
    private OnChangeListener mOnChangeListener;

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokeWidth = dp2px(8);
        mThumbRadius = dp2px(10);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // onDown must return true, or the detector ignores the rest of the gesture and never
        // reports onSingleTapUp.
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnChangeListener != null) {
                    mOnChangeListener.onSingleTapUp();
                }
                return true;
            }
        });
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses 200dp when the parent leaves the size open; otherwise it takes whatever resolveSize
        // allows.
        int defaultSize = (int) dp2px(200);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        // The radius shrinks by half the larger of the stroke width and the thumb diameter, so
        // that neither is clipped at the edges. Example: a 200px square with an 8px stroke and a
        // 10px thumb radius gives 100 - 20/2 = 90.
        mRadius = size / 2 - Math.max(mStrokeWidth, mThumbRadius * 2) / 2;
        mCircleCenterX = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        mCircleCenterY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        mRectF.set(mCircleCenterX - mRadius, mCircleCenterY - mRadius, mCircleCenterX + mRadius, mCircleCenterY + mRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        //背景弧
        mPaint.setColor(mNormalColor);
        canvas.drawArc(mRectF, mStartAngle, mSweepAngle, false, mPaint);
        //进度弧
        float ratio = mMax == 0 ? 0 : (float) mProgress / mMax;
        mPaint.setColor(mProgressColor);
        canvas.drawArc(mRectF, mStartAngle, mSweepAngle * ratio, false, mPaint);
        //拖动块
        double angle = Math.toRadians(mStartAngle + mSweepAngle * ratio);
        float thumbX = (float) (mCircleCenterX + mRadius * Math.cos(angle));
        float thumbY = (float) (mCircleCenterY + mRadius * Math.sin(angle));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(thumbX, thumbY, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so taps are reported whether or not the press lands
        // on the arc.
        mDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isCanDrag = isInArc(event.getX(), event.getY());
                if (mOnChangeListener != null) {
                    mOnChangeListener.onStartTrackingTouch(isCanDrag);
                }
                if (isCanDrag) {
                    // Once the press is on the arc, this keeps a scrolling parent from taking over
                    // the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    updateProgressByTouch(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isCanDrag) {
                    updateProgressByTouch(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Interception is released on every up or cancel, whether or not a drag happened.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mOnChangeListener != null) {
                    mOnChangeListener.onStopTrackingTouch(isCanDrag);
                }
                break;
        }
        // Always consumes the event, so MOVE and UP keep arriving after DOWN.
        return true;
    }

    //触点是否落在弧线附近
    private boolean isInArc(float x, float y) {
        float distance = (float) Math.hypot(x - mCircleCenterX, y - mCircleCenterY);
        // Accepts touches within 1.5 times the larger of stroke width and thumb diameter from the
        // arc line. With an 8px stroke and a 10px thumb radius, that is 30px on either side.
        float range = Math.max(mStrokeWidth, mThumbRadius * 2) * 1.5f;
        if (Math.abs(distance - mRadius) > range) {
            return false;
        }
        // Also accepts 20° past the arc's end into the gap. Touches just before the start give a
        // sweep near 360, so they are rejected.
        return getSweepOfTouch(x, y) <= mSweepAngle + 20;
    }

    //触点相对起始角度扫过的角度（0~360）
    private float getSweepOfTouch(float x, float y) {
        // atan2 in screen coordinates, where y grows downward, returns -180 to 180 in the same
        // clockwise sense as the drawing angles.
        float angle = (float) Math.toDegrees(Math.atan2(y - mCircleCenterY, x - mCircleCenterX));
        float sweep = angle - mStartAngle;
        while (sweep < 0) {
            sweep += 360;
        }
        // Example: a touch straight above the center gives -90; minus 150 is -240, and adding 360
        // gives 120.
        return sweep % 360;
    }

    private void updateProgressByTouch(float x, float y) {
        float sweep = getSweepOfTouch(x, y);
        if (sweep > mSweepAngle) {
            //落在缺口处：靠近哪端取哪端
            sweep = sweep - mSweepAngle < (360 - mSweepAngle) / 2 ? mSweepAngle : 0;
        }
        // Each step spans 40°. Example: a sweep of 100 gives 100/240*6 = 2.5, which rounds to 3.
        int progress = Math.round(sweep / mSweepAngle * mMax);
        // Only a change of step notifies the listener, so moving within one step fires nothing.
        if (progress != mProgress) {
            setProgress(progress, true);
        }
    }

    public void setProgress(int progress) {
        // Updates made from code report fromUser as false and notify the listener even when the
        // value is unchanged.
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean fromUser) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > mMax) {
            progress = mMax;
        }
        mProgress = progress;
        if (mOnChangeListener != null) {
            mOnChangeListener.onProgressChanged(mProgress, mMax, fromUser);
        }
        invalidate();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.mOnChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        /**
         * @param isCanDrag 按下时是否落在弧上（可拖动）
         */
        void onStartTrackingTouch(boolean isCanDrag);

        void onProgressChanged(float progress, float max, boolean fromUser);

        void onStopTrackingTouch(boolean isCanDrag);

        void onSingleTapUp();
    }
}
