// Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): a shared image (resource, URL or bitmap).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;

    private int mResId;
    private Bitmap mBitmap;

    public UMImage(Context context, int resId) {
        super(null);
        mResId = resId;
    }

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        mBitmap = bitmap;
    }

    public int getResId() {
        return mResId;
    }

    public Bitmap asBitmap() {
        return mBitmap;
    }
}
