// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): its log helper.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String LOG_TAG = "GSYVideoPlayer";

    public static void printfError(String information) {
        Log.e(LOG_TAG, information);
    }
}
