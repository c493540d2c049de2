/*
 * Loads images into views through Glide, with a round avatar variant and a centre-cropped content
 * variant. Each shows its placeholder while loading and the same image again if loading fails.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylerex.device.R;

/**
 * Glide 加载图片
 */
public class GlideUtil {

    /**
     * 加载用户头像（圆形）
     */
    public static void setUserHeadIcon(Context context, String url, ImageView imageView) {
        // Glide ties the request to the context's lifecycle, and circleCropTransform crops the
        // image to a circle.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))
                .into(imageView);
    }

    /**
     * 加载内容图片
     */
    public static void setContextImg(Context context, String url, ImageView imageView) {
        // centerCrop scales the image to fill the view and trims the overflow.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.mo_tupian)
                        .error(R.mipmap.mo_tupian))
                .into(imageView);
    }
}
