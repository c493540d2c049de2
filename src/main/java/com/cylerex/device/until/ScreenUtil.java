/*
 * Caps an image's pixel width at 30% of the default display width and scales its height by the
 * same factor, reading the display metrics again on every call.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        WindowManager wm=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHight(Context context) {
        WindowManager wm=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    //获取可换算屏幕宽度
    public static double getReductionScreenWidth(Context context,int width) {
        //宽度高于屏幕宽度30%时 取屏幕宽度的30%
        if(width>(getScreenWidth(context)*0.3))
        {
            // On a 1080-pixel-wide screen the cap is 324.0, so a width of 500 returns 324.0, while
            // 200 is returned unchanged.
            return getScreenWidth(context)*0.3;
        }
        return width;
    }
    /**
     * 换算比例
     */
    public static int getReductionHeightProportion(Context context, int width, int height) {
        double getReductionScreenWidth=getReductionScreenWidth(context,width);
        double ratio=getReductionScreenWidth(context,width)/(double)width;
        // Height is scaled by the same ratio as the width. Width 500 and height 1000 on a 1080
        // screen give 324.0/500 = 0.648, which yields 648. A width of zero gives 0.0/0.0 = NaN,
        // which the int cast turns into 0.
        int getReductionHeight=(int)(getReductionScreenWidth(context,width)/(double)width*(double)height);
        Log.i("换算比例","屏幕宽度: "+getReductionScreenWidth+"  图片 宽："+width+"  高："+height+"  屏幕与宽比： "+ratio+"  得出高度为： "+getReductionHeight);
        return getReductionHeight;
    }
}
