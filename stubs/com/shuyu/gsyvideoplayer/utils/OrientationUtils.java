// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): turns the activity for full-screen play.
// There is no sensor listener here; only the clicks and the way back turn the screen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final StandardGSYVideoPlayer mVideoPlayer;
    private boolean mEnable = true;
    // 0: portrait, 1: landscape
    private int mIsLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void resolveByClick() {
        if (mIsLand == 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = 1;
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
    }

    // Back to portrait; returns how long the turn takes (ms)
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        mEnable = false;
    }
}
