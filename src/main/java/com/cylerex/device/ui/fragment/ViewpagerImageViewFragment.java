/*
 * Shows one image from a URL or path in a zoomable Sketch view on a pager page, and can download
 * the same URL to a file and add it to the device gallery. onCreateView inflates the layout and
 * then runs initView, initData and initListener in that order, because the last two use the image
 * view that initView looks up. The imgurl field, set only by the one-argument constructor, is used
 * both for display and by downImg. Taps on the image are passed to the SetIMGOnClickListener
 * callback, which needs to be set before the image is tapped.
 */
package com.cylerex.device.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.drawable.SketchGifDrawable;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;
import me.panpf.sketch.util.SketchUtils;

public class ViewpagerImageViewFragment extends BaseFragment implements View.OnClickListener {
    private SketchImageView imageView;
    private SetIMGOnClickListener setIMGOnClickListener;

    public SetIMGOnClickListener getSetIMGOnClickListener() {
        return setIMGOnClickListener;
    }

    public void setSetIMGOnClickListener(SetIMGOnClickListener setIMGOnClickListener) {
        this.setIMGOnClickListener = setIMGOnClickListener;
    }

    private View view;
    /**
     * Stays null when the no-argument constructor is used, because nothing else assigns it.
     */
    private String imgurl;

    public ViewpagerImageViewFragment() {
    }

    public ViewpagerImageViewFragment(String imgurl) {
        this.imgurl = imgurl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.adapter_sketch_image_view, container, false);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initView() {
        imageView = view.findViewById(R.id.sketch_image_view);
    }

    private void initData() {
        // The banner drawable shows until a load finishes.
        imageView.setImageResource(R.mipmap.mo_banner);
        imageView.getOptions().setDecodeGifImage(true);   // 开启GIF解码
        imageView.setZoomEnabled(true);   // 开启缩放
        // Display request driven by the view's own options, which at this point have GIF decoding
        // turned on.
        imageView.displayImage(imgurl);
        Log.i("Sketch", "initData: " + imgurl);
        // Second request for the same view and URL that carries its own placeholder, error image
        // and GIF setting, with orientation correction switched off for this request only.
        Sketch.with(getActivity()).display(imgurl, imageView)
                .loadingImage(R.mipmap.mo_banner)
                .disableCorrectImageOrientation()    //关闭本地图片方向自修正功能
                .errorImage(R.mipmap.mo_banner)
                .decodeGifImage()    //开启GIF解码功能
                .commit();
        // This changes the view's stored options, so it only affects later display calls that read
        // those options, not the builder request above.
        imageView.getOptions().setCorrectImageOrientationDisabled(false);  // 开启图片方向自修正功能
        // Registered after the display calls, so it is only notified of requests that report to
        // the view after this point.
        imageView.setDisplayListener(new DisplayListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onCompleted(@NonNull Drawable drawable, @NonNull ImageFrom imageFrom, @NonNull ImageAttrs imageAttrs) {
                // 取最底层的Drawable
                Drawable baseDrawable = SketchUtils.getLastDrawable(imageView.getDrawable());
                // The displayed drawable can be a wrapper, so getLastDrawable unwraps it to the
                // innermost drawable, and only that can be tested as a GIF.
                if (baseDrawable != null && baseDrawable instanceof SketchGifDrawable) {
                    // GIF图跟随页面是否可见而播放或暂停
                    ((SketchGifDrawable) baseDrawable).followPageVisible(true, true);
                }
            }

            @Override
            public void onError(@NonNull ErrorCause errorCause) {
            }

            @Override
            public void onCanceled(@NonNull CancelCause cancelCause) {
            }
        });
    }

    private void initListener() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls straight into the registered callback; the fragment's own onClick is never
                // attached to the image.
                setIMGOnClickListener.onClick();
            }
        });
    }

    /**
     * GET download of imgurl, sent with the header and query parameter below; FileCallback writes
     * the body to a file and hands that file to onSuccess.
     */
    public void downImg() {
        OkGo.<File>get(imgurl)//
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1")//
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(final Response<File> response) {
                        // Network callbacks can arrive after the fragment has been detached, when
                        // getActivity returns null, so nothing is shown then.
                        if (getActivity() == null) {
                            return;
                        }
                        // Toasts and gallery calls are posted to the main thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                                    // insertImage copies the downloaded file into the gallery,
                                    // titled with its file name, and the scan broadcast below
                                    // makes the file itself visible to media apps.
                                    MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), response.body().getAbsolutePath(), response.body().getName(), null);
                                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(response.body())));
                                } catch (Exception e) {
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(final Response<File> response) {
                        // Logs the cause taken from the response's exception before the user is
                        // told.
                        Log.i("下载完成", "onError: 下载出错" + response.getException().getMessage());
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Printed on each progress update from OkGo.
                        System.out.println(progress);
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Tap callback with no arguments; the owner decides what a tap means.
     */
    public interface SetIMGOnClickListener {
        void onClick();
    }
}
