// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): a callback with empty bodies to override.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
