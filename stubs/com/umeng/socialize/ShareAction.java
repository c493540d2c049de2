// Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): one share request, handed to UMShareAPI.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

/**
 * Collects the platform, media, text and listener by chaining; share() hands itself to UMShareAPI,
 * which reads them back through the getters.
 */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private BaseMediaObject mMedia;
    private String mText;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        UMShareAPI.get(mActivity).doShare(mActivity, this, mListener);
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public BaseMediaObject getMedia() {
        return mMedia;
    }

    public String getText() {
        return mText;
    }
}
