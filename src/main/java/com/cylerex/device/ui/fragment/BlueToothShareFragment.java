/*
 * Builds a shareable card showing the user's avatar, a QR code of an invitation link carrying the
 * user's id and avatar, and a background image and summary text from the server. getViewBitmap
 * captures the card view (binding.fragment) as a bitmap, and both the save button and the share
 * button use it. The refresh button re-requests the background and text. The most recent capture
 * is kept in the bitmap field.
 */
package com.cylerex.device.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.base.BaseFragment;
import com.cylerex.device.databinding.FragmentBluetoothShareBinding;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.SmokingBackgroundImgBean;
import com.cylerex.device.until.GlideEngine;
import com.cylerex.device.until.GlideUtil;
import com.cylerex.device.until.PostUtil;
import com.cylerex.device.until.ShareUtil;
import com.king.zxing.util.CodeUtils;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BlueToothShareFragment extends BaseFragment {

    private FragmentBluetoothShareBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBluetoothShareBinding.inflate(getLayoutInflater());
        initView();
        initData();
        initListener();
        return binding.getRoot();
    }


    private void initData() {
        GlideUtil.setUserHeadIcon(getActivity(), BaseApplication.UserInfoBean.getAvatar(), binding.ivUserHeadImg);
        // The avatar URL is percent-encoded with Uri.encode so characters such as / ? & in it
        // cannot break the query. The user id is appended as it is.
        String url = "http://www.brand.example/h5/redpacket/index.html" + "?app=" + "yes" + "&userId=" + BaseApplication.UserInfoBean.getUserId() + "&avatar=" + Uri.encode(BaseApplication.UserInfoBean.getAvatar());
        // The QR code is generated at size 500 with the launcher icon passed as its logo bitmap.
        binding.ivZxing.setImageBitmap(CodeUtils.createQRCode(url, 500, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)));
        postSmokingBackgroundImg();
        binding.fragment.setDrawingCacheEnabled(true);
    }

    private void initListener() {
        binding.ivReslf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postSmokingBackgroundImg();
            }
        });
        binding.ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the card as it currently looks, background and text included, then
                // hands it to the save helper.
                bitmap = getViewBitmap(binding.fragment);
                GlideEngine.saveBitmap(getActivity(), bitmap);
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bitmap = getViewBitmap(binding.fragment);
                // Logs the capture's allocated byte size before the bitmap is passed to the share
                // helper.
                Log.i("onResourceReady", "压缩前: " + bitmap.getAllocationByteCount());
                ShareUtil.share(getActivity(), bitmap, new UMShareListener() {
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
        });
    }

    private Bitmap bitmap;

    /**
     * Temporarily lets the view cache its drawing on a background of 0, builds the cache, copies
     * it, and then puts back the caching flag and background color it found.
     */
    private Bitmap getViewBitmap(View addViewContent) {

        // Clearing focus and the pressed state keeps highlight states out of the captured image.
        addViewContent.clearFocus();
        addViewContent.setPressed(false);

        boolean willNotCache = addViewContent.willNotCacheDrawing();
        addViewContent.setWillNotCacheDrawing(false);

        int color = addViewContent.getDrawingCacheBackgroundColor();
        addViewContent.setDrawingCacheBackgroundColor(0);

        // A cache drawn with a non-zero background color is destroyed first, so the rebuild uses
        // the 0 background set above.
        if (color != 0) {
            addViewContent.destroyDrawingCache();
        }
        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        // getDrawingCache gives null when no cache can be built, for example while the view has no
        // size yet.
        if (cacheBitmap == null) {
            return null;
        }

        // A copy is taken because the cache bitmap is released by destroyDrawingCache on the next
        // line.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        addViewContent.destroyDrawingCache();
        addViewContent.setWillNotCacheDrawing(willNotCache);
        addViewContent.setDrawingCacheBackgroundColor(color);
        return bitmap;

    }

    private void postSmokingBackgroundImg() {
        PostUtil.postSmokingBackgroundImg(getActivity(), new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {

            }

            @Override
            public void convertResponse(String json) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SmokingBackgroundImgBean smokingBackgroundImgBean = PostUtil.jsonToBean(json, SmokingBackgroundImgBean.class);
                        if (smokingBackgroundImgBean.getRst() == 1) {
                            // Only an rst of 1 updates the card. The text template is filled with
                            // joinDay, smokeNum and smokingUseNum from the response data.
                            GlideUtil.setContextImg(getActivity(), smokingBackgroundImgBean.getData().getBackgroundImg(), binding.ivBg);
                            binding.tvText.setText("我已加入蓝锃" + smokingBackgroundImgBean.getData().getJoinDay() + "天，当前绑定烟具" + smokingBackgroundImgBean.getData().getSmokeNum() + "个，累计成功替烟" + smokingBackgroundImgBean.getData().getSmokingUseNum()+"支，拒绝二手烟，我们在行动。");
                        }
                    }
                });
            }
        });
    }


    private void initView() {

    }
}
