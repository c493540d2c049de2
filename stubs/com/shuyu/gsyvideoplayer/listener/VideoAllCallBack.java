// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the player events the app listens to.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    // objects: title, player
    void onPrepared(String url, Object... objects);

    // objects: title, player
    void onQuitFullscreen(String url, Object... objects);
}
