/*
 * Draws water inside a circle. mWaterHeight sets the water line as a fraction of the height, and
 * two sine waves are filled below it: a pale one a quarter period ahead of the solid one.
 * startWave runs an endless, linear 1.5 s animator that moves mWaveShift from 0 to 1, shifting
 * both waves by one full period per cycle. Detaching the view from the window cancels the
 * animator.
 */
package com.cylerex.device.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 充电水波：水位为电量（0~1），充电时波浪流动
 */
public class MyLoader extends View {

    //水位高度比例 0~1
    private float mWaterHeight;
    //波浪水平偏移比例 0~1
    private float mWaveShift;
    private ValueAnimator mWaveAnimator;

    private Paint mWavePaint;
    private Paint mBackWavePaint;
    private Path mClipPath = new Path();
    private Path mWavePath = new Path();

    public MyLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWavePaint.setStyle(Paint.Style.FILL);
        mWavePaint.setColor(Color.parseColor("#CC3DF359"));
        mBackWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackWavePaint.setStyle(Paint.Style.FILL);
        mBackWavePaint.setColor(Color.parseColor("#663DF359"));
    }

    /**
     * 设置水位高度
     *
     * @param waterHeight 0~1
     */
    public void setWaterHeight(float waterHeight) {
        this.mWaterHeight = waterHeight;
        invalidate();
    }

    /**
     * 波浪开始流动
     */
    public void startWave() {
        // The animator is built once and reused. The isStarted check stops repeated calls from
        // restarting it mid-cycle, and a call after a detach has cancelled it starts it again.
        if (mWaveAnimator == null) {
            mWaveAnimator = ValueAnimator.ofFloat(0f, 1f);
            mWaveAnimator.setDuration(1500);
            mWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mWaveAnimator.setInterpolator(new LinearInterpolator());
            mWaveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mWaveShift = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        if (!mWaveAnimator.isStarted()) {
            mWaveAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mWaveAnimator != null) {
            mWaveAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Skips drawing before layout, which also keeps drawWave from dividing by a width of zero.
        if (width == 0 || height == 0) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        mClipPath.reset();
        // Clipping to the inscribed circle turns the rectangular wave fill into a round tank.
        mClipPath.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        // The amplitude is 4% of the height, and waterY is measured from the top. Example:
        // mWaterHeight 0.75 on a 200 px view puts the line at y 50, and the wave swings between 42
        // and 58.
        float amplitude = height * 0.04f;
        float waterY = height * (1 - mWaterHeight);
        // The back wave is drawn first so that the front wave paints over it.
        drawWave(canvas, mBackWavePaint, waterY, amplitude, mWaveShift + 0.25f);
        drawWave(canvas, mWavePaint, waterY, amplitude, mWaveShift);
        canvas.restore();
    }

    private void drawWave(Canvas canvas, Paint paint, float waterY, float amplitude, float shift) {
        int width = getWidth();
        int height = getHeight();
        mWavePath.reset();
        // The path starts at the bottom-left corner, follows the sine curve across in 4 px steps
        // and closes along the bottom, which fills everything under the wave.
        mWavePath.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            // One period spans the full width. Adding shift slides the curve sideways; a shift of
            // 0 and a shift of 1 give the same curve, so the animation loops without a jump.
            double angle = 2 * Math.PI * ((float) x / width + shift);
            mWavePath.lineTo(x, (float) (waterY + amplitude * Math.sin(angle)));
        }
        mWavePath.lineTo(width, height);
        mWavePath.close();
        canvas.drawPath(mWavePath, paint);
    }
}
