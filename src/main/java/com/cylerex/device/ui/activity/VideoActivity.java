/*
 * Plays one video, whose address comes in the "URL" intent extra, in an embedded player that
 * supports fullscreen and rotation, and offers to share that address unless it is a local file.
 * onCreate calls initView, initData and initListener in that order. initData builds and starts the
 * player once, then reads optional share text from the intent. The isPlay and isPause flags decide
 * whether rotation changes reach the player: the player's prepare callback sets isPlay, and
 * onPause and onResume toggle isPause. onDestroy pauses, resets and releases both the current
 * player and the embedded player.
 */
package com.cylerex.device.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.until.ShareUtil;
import com.cylerex.device.until.StringUtils;
import com.cylerex.device.view.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class VideoActivity extends BaseActivity implements View.OnClickListener {

    private SampleCoverVideo mDetailPlayer;
    /**
     * Stays null until initSuperPlayerView runs, so a non-null value also marks the player as
     * already set up.
     */
    private OrientationUtils orientationUtils;


    private TextView mTvOther;
    private ImageView mIvOther;

    /**
     * Default share text, which initData replaces when the intent carries a non-empty "title" or
     * "brief".
     */
    private String videoTitle = "给你分享一个视频";
    private String videoBrief = "邀请您一起用宴刻 APP，愉悦生活，本该如此";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setTitleText(getResources().getString(R.string.app_name300));
        initView();
        initData();
        initListener();

    }


    private void initView() {
        mDetailPlayer = findViewById(R.id.detail_player);
        mTvOther = findViewById(R.id.tv_other);
        mTvOther.setVisibility(View.GONE);
        mIvOther = findViewById(R.id.iv_other);
        // iv_other serves as the share button and is routed through onClick below.
        mIvOther.setOnClickListener(this);
        // local files cannot be shared
        if (getIntent().getStringExtra("URL").indexOf("file://")!=-1){
            mIvOther.setVisibility(View.GONE);
        }else{
            mIvOther.setVisibility(View.VISIBLE);
            mIvOther.setImageResource(R.mipmap.heifenxiang);
        }

    }

    private void initData() {
        Log.i("TAG", "initData: "+getIntent().getStringExtra("URL"));
        initSuperPlayerView(getIntent().getStringExtra("URL"));

        // A missing or empty extra keeps the default; share() reads these fields only when
        // clicked, so setting them after playback starts is enough.
        if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("title"))){
            videoTitle = getIntent().getStringExtra("title");
        }
        if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("brief"))){
            videoBrief = getIntent().getStringExtra("brief");
        }

    }

    private void initSuperPlayerView(String videoUrl) {
        // already initialised
        if (orientationUtils != null) {
            return;
        }

        // The component name and position 0 identify this player instance to the shared video
        // manager.
        mDetailPlayer.setPlayTag(this.getComponentName().toString());
        mDetailPlayer.setPlayPosition(0);
        mDetailPlayer.setVisibility(View.VISIBLE);

        // rotation stays disabled until the video is prepared
        orientationUtils = new OrientationUtils(this, mDetailPlayer);
        orientationUtils.setEnable(false);

        mDetailPlayer.getBackButton().setVisibility(View.GONE);
        // Touch gestures are on and automatic rotation is off, so rotation comes only from
        // orientationUtils; fullscreen orientation follows the video's size and offers a lock
        // button.
        mDetailPlayer.setIsTouchWiget(true);
        mDetailPlayer.setRotateViewAuto(false);
        mDetailPlayer.setNotRoundRelativeLayout(false);
        mDetailPlayer.setLockLand(false);
        mDetailPlayer.setAutoFullWithSize(true);
        mDetailPlayer.setShowFullAnimation(false);
        mDetailPlayer.setNeedLockFull(true);
        // The cover image is loaded from the video address itself, with a placeholder image shown
        // until it is ready.
        mDetailPlayer.loadCoverImage(videoUrl, R.mipmap.mo_tupian);

        // Lazy setup defers creating playback until start; no caching, no cache path, no headers
        // and an empty title.
        mDetailPlayer.setUpLazy(videoUrl, false, null, null, "");

        // resume from the position passed by the caller
        mDetailPlayer.setSeekOnStart(getIntent().getIntExtra("CurrentPos",0));



        mDetailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationUtils.setEnable(true);
                // isPlay becomes true only here, so rotations before the video is prepared are not
                // forwarded in onConfigurationChanged.
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                if (orientationUtils != null) {
                    // Leaving fullscreen returns the screen to portrait.
                    orientationUtils.backToProtVideo();
                }
            }
        });

        mDetailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // no rotation while the screen is locked
                    orientationUtils.setEnable(!lock);
                }
            }
        });


        mDetailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotates the screen first, then opens window fullscreen; the two true arguments
                // hide the action bar and the status bar.
                orientationUtils.resolveByClick();
                mDetailPlayer.startWindowFullscreen(VideoActivity.this, true, true);
            }
        });


        // Playback starts as soon as setup ends, without waiting for user input.
        mDetailPlayer.startPlayLogic();
    }

    private void initListener() {

    }

    private void share() {
        String url = getIntent().getStringExtra("URL");
        // Shares the raw address with the current title and brief. Only success shows a toast;
        // start, error and cancel are ignored.
        ShareUtil.shareVideo(this,url, videoTitle, videoBrief,new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                alertToast(getResources().getString(R.string.app_name266));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });

    }



    @Override
    public void onBackPressed() {
        // The screen returns to portrait first. If backFromWindowFull leaves fullscreen it returns
        // true and the press is consumed; otherwise the activity closes.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // getCurrentPlayer() is used so the pause reaches whichever player is currently active;
        // isPause then stops rotation changes from reaching the player.
        mDetailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The try block keeps a failure in one release step from crashing teardown. The current
        // player is released before the embedded one, each in pause, reset, release order.
        try {
            mDetailPlayer.getCurrentPlayer().onVideoPause();
            mDetailPlayer.getCurrentPlayer().onVideoReset();
            mDetailPlayer.getCurrentPlayer().release();

            mDetailPlayer.onVideoPause();
            mDetailPlayer.onVideoReset();
            mDetailPlayer.release();
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private boolean isPause;
    private boolean isPlay;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only after onPrepared and while not paused; the two true flags hide the action
        // bar and status bar in fullscreen.
        if (isPlay && !isPause) {
            mDetailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mDetailPlayer.getCurrentPlayer().onVideoResume(false);
        isPause = false;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the share icon is handled; other views fall through to default.
            case R.id.iv_other:
                share();
                break;
            default:

        }

    }
}
