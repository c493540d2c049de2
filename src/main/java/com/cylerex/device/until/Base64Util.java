/*
 * Renders a whole ScrollView into a new bitmap, including content scrolled off screen.
 */
package com.cylerex.device.until;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

/**
 * 图片工具
 */
public class Base64Util {

    /**
     * 截取滚动布局的全部内容（含未显示在屏幕上的部分）
     *
     * @param scrollView 滚动布局
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        // The height is the sum of the children's laid-out heights, so the view must already be
        // measured; a zero width or height makes createBitmap throw IllegalArgumentException.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // ARGB_8888 uses 4 bytes per pixel, so an image 1080 by 5000 pixels takes about 21.6 MB.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent areas of the view come out white.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }
}
