// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the player view. It takes the URL,
// keeps the play state and reports the callbacks (onPrepared once play starts); nothing is decoded or drawn.
// A subclass's init(Context) inflates its layout and fills the control views below.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected View mStartButton;
    protected View mBackButton;
    protected View mFullscreenButton;
    protected View mLockScreen;
    protected View mThumbImageViewLayout;
    protected TextView mTitleTextView;

    protected String mOriginUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected long mSeekOnStart = -1;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;

    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
        initControls();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initControls();
    }

    protected void init(Context context) {
    }

    private void initControls() {
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_NORMAL) {
                    startPlayLogic();
                } else if (mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                    onVideoResume(false);
                }
            }
        });
        mLockScreen.setVisibility(GONE);
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockCurScreen = !mLockCurScreen;
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            }
        });
    }

    /**
     * Only the URL and title are kept; the cache flag, cache path and header map are ignored in
     * this stub, while the library keeps them for loading the stream.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mOriginUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    // Play "starts" on the next turn of the main loop, as a prepared media player would report it
    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentState != CURRENT_STATE_PREPAREING) {
                    return;
                }
                setStateAndUi(CURRENT_STATE_PLAYING);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * The seek argument is ignored here; in the library, true seeks back to the position saved
     * when the video was paused.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoReset() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (GSYVideoManager.getCurrent() == this) {
            GSYVideoManager.setCurrent(null);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        boolean showCover = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING;
        mThumbImageViewLayout.setVisibility(showCover ? VISIBLE : GONE);
    }

    // The same view stands for the full-screen one
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.setFull(this);
        mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        return this;
    }

    // Called by GSYVideoManager.backFromWindowFull
    public void clearFullscreen() {
        mIfCurrentIsFullscreen = false;
        mLockCurScreen = false;
        mLockScreen.setVisibility(GONE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (mIfCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(activity);
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /**
     * The play tag and the play position below are only stored; the library uses them to tell
     * which list item holds the playing video.
     */
    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /**
     * Only stored and returned; the library seeks to this position once the video is prepared,
     * which nothing in this stub does.
     */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public long getSeekOnStart() {
        return mSeekOnStart;
    }

    /**
     * This setter and the four below only store flags that nothing here reads; the library uses
     * them for touch gestures, auto-rotation, landscape lock, size-based full screen and the
     * full-screen animation.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getOriginUrl() {
        return mOriginUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }
}
