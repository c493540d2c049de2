/*
 * Shows a video player with its own cover layout and a still frame from the video as the cover
 * image. `init` inflates that layout and points the base player's buttons, title and thumbnail
 * fields at its views. `loadCoverImage` fills the kept cover view through Glide.
 */
package com.cylerex.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylerex.device.databinding.VideoLayoutCoverBinding;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面的播放器：布局 video_layout_cover，封面取视频第一秒的画面
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private VideoLayoutCoverBinding binding;

    private ImageView mCoverImage;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The view fields are assigned after `super.init`, so they override whatever the base
        // class set for them.
        super.init(context);
        binding = VideoLayoutCoverBinding.inflate(LayoutInflater.from(context), this, true);
        mStartButton = binding.start;
        mBackButton = binding.back;
        mFullscreenButton = binding.fullscreen;
        mLockScreen = binding.lockScreen;
        mThumbImageViewLayout = binding.thumb;
        mTitleTextView = binding.title;
        mCoverImage = binding.thumbImage;
    }

    public void loadCoverImage(String url, int res) {
        // Glide's `frame` takes microseconds, so `1000000` picks the frame at one second. `res`
        // shows while loading and again if the load fails.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(res)
                                .placeholder(res))
                .into(mCoverImage);
    }

    // false: keep the rounded corners of the cover layout
    public void setNotRoundRelativeLayout(boolean notRound) {
        binding.roundRealTiveLayout.setClipToOutline(!notRound);
    }
}
