// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): keeps the player that plays now and
// the one that is full screen (the real one keeps the media player; nothing is decoded here).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer sCurrent;
    private static StandardGSYVideoPlayer sFull;

    public static StandardGSYVideoPlayer getCurrent() {
        return sCurrent;
    }

    public static void setCurrent(StandardGSYVideoPlayer player) {
        sCurrent = player;
    }

    public static void setFull(StandardGSYVideoPlayer player) {
        sFull = player;
    }

    public static void onResume() {
        if (sCurrent != null) {
            sCurrent.onVideoResume(true);
        }
    }

    // Leaves full screen if a player of this activity is full screen; true if it did
    public static boolean backFromWindowFull(Context context) {
        if (sFull == null || activityOf(sFull.getContext()) != activityOf(context)) {
            return false;
        }
        StandardGSYVideoPlayer full = sFull;
        sFull = null;
        full.clearFullscreen();
        return true;
    }

    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)
                && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
