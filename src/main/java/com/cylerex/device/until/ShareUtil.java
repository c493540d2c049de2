/*
 * Builds a web link, an image or a video and shares it through the Umeng ShareAction API to WEIXIN
 * or WEIXIN_CIRCLE. Each method first builds its media object, inflates dialog_share into a new
 * Dialog and shows it. It then wires one click listener to the two share rows and the cancel text,
 * and stretches the window across the bottom edge. The caller's UMShareListener is handed to every
 * ShareAction as its callback. No state is kept between calls, and any click closes the dialog.
 */
package com.cylerex.device.until;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylerex.device.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareUtil {

    /**
     * Shares url as a web page titled title. Its thumbnail is the first comma-separated entry of
     * thumb, or the launcher icon when that entry is empty. url must be non-null because replace
     * is called on it.
     */
    public static void share(final Activity activity, String url, String thumb, String title, final UMShareListener umShareListener){
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonBackground(activity.getResources().getColor(R.color.white));
        config.setShareboardBackgroundColor(activity.getResources().getColor(R.color.f8f8f8));
        config.setCancelButtonTextColor(activity.getResources().getColor(R.color.redmaina));
        config.setIndicatorVisibility(false);
        final UMWeb web;
        String picPath = "";
        if(!StringUtils.isEmpty(thumb)){
            String[] split = thumb.split(",");
            // The length check matters because String.split drops trailing empty strings. A thumb
            // of "," gives an empty array, which leaves picPath "" and falls back to the icon;
            // ",b.jpg" yields "" too.
            if(split.length>0){
                picPath = split[0];
            }
        }
        // Removes every occurrence of the literal text "app=yes" but keeps the separators around
        // it, so "p?app=yes" becomes "p?".
        url = url.replace("app=yes","");
        web = new UMWeb(url);
        web.setTitle(title);//标题
        if(StringUtils.isEmpty(picPath)){
            web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));  //缩略图
        }else{
            web.setThumb(new UMImage(activity, picPath));  //缩略图
        }
        web.setDescription(activity.getResources().getString(R.string.app_name297));//描述

        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        // The dialog is shown before its listeners and window attributes are set; setAttributes
        // further down updates the window that is already showing.
        final Dialog dialog = new Dialog(activity,R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        // The three views share this single listener, which tells them apart by view id; activity,
        // web and the callback are captured as final locals.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.ll_wx:
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                        break;
                    case R.id.ll_pyq:
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                        break;
                    case R.id.tv_dismiss:
                        dialog.dismiss();
                        break;
                }
                // This runs for every click, so the dialog closes after a share is started as well
                // as on cancel.
                dialog.dismiss();

            }
        };

        // These ids must exist in dialog_share, otherwise findViewById returns null and the
        // setOnClickListener calls below throw.
        ViewGroup llWx = view.findViewById(R.id.ll_wx);
        ViewGroup llPyq = view.findViewById(R.id.ll_pyq);
        TextView tvDismiss = view.findViewById(R.id.tv_dismiss);
        llWx.setOnClickListener(onClickListener);
        llPyq.setOnClickListener(onClickListener);
        tvDismiss.setOnClickListener(onClickListener);

        Window dialogWindow = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width and BOTTOM gravity makes the dialog
        // span the full width along the bottom of the screen.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

    }

    /**
     * Follows the link flow but shares bitmap as a PNG image with the SCALE compress style. Its
     * thumbnail is a second UMImage built from the same bitmap, and the fixed text "hello" goes
     * with it.
     */
    public static void share(final Activity activity, Bitmap bitmap, final UMShareListener umShareListener){
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonBackground(activity.getResources().getColor(R.color.white));
        config.setShareboardBackgroundColor(activity.getResources().getColor(R.color.f8f8f8));
        config.setCancelButtonTextColor(activity.getResources().getColor(R.color.redmaina));
        config.setIndicatorVisibility(false);
        final UMImage image;
        image = new UMImage(activity,bitmap);
        image.setThumb(new UMImage(activity, bitmap));
        image.compressStyle = UMImage.CompressStyle.SCALE;//可根据需求设置压缩策略
        image.compressFormat = Bitmap.CompressFormat.PNG;//压缩质量压缩格式

        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        final Dialog dialog = new Dialog(activity,R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.ll_wx:
                        // withText adds the text "hello" alongside the image in the same share
                        // request.
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).withText("hello").setCallback(umShareListener).share();
                        break;
                    case R.id.ll_pyq:
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).withText("hello").setCallback(umShareListener).share();
                        break;
                    case R.id.tv_dismiss:
                        dialog.dismiss();
                        break;
                }
                dialog.dismiss();

            }
        };

        ViewGroup llWx = view.findViewById(R.id.ll_wx);
        ViewGroup llPyq = view.findViewById(R.id.ll_pyq);
        TextView tvDismiss = view.findViewById(R.id.tv_dismiss);
        llWx.setOnClickListener(onClickListener);
        llPyq.setOnClickListener(onClickListener);
        tvDismiss.setOnClickListener(onClickListener);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

    }

    /**
     * Follows the same flow for a video. videoUrl is both the media address and, with a fixed
     * query appended, the thumbnail address, and the share text is always "分享视频".
     */
    public static void shareVideo(final Activity activity, String videoUrl, String videoTitle,String description, final UMShareListener umShareListener){
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonBackground(activity.getResources().getColor(R.color.white));
        config.setShareboardBackgroundColor(activity.getResources().getColor(R.color.f8f8f8));
        config.setCancelButtonTextColor(activity.getResources().getColor(R.color.redmaina));
        config.setIndicatorVisibility(false);
        final UMVideo video ;
        video = new UMVideo(videoUrl);
        video.setTitle(videoTitle);
        // The thumbnail address is videoUrl with a fixed query string appended; if videoUrl
        // already contains "?", the result holds a second one.
        video.setThumb(new UMImage(activity, videoUrl+"?x-oss-process=video/snapshot,t_1000,m_fast"));
        video.setDescription(description);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        final Dialog dialog = new Dialog(activity,R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.ll_wx:
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withText("分享视频").withMedia(video).setCallback(umShareListener).share();
                        break;
                    case R.id.ll_pyq:
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("分享视频").withMedia(video).setCallback(umShareListener).share();
                        break;
                    case R.id.tv_dismiss:
                        dialog.dismiss();
                        break;
                }
                // This dismissal also follows the tv_dismiss case, which has already dismissed the
                // dialog; calling dismiss on a dialog that is no longer showing has no effect.
                dialog.dismiss();

            }
        };

        ViewGroup llWx = view.findViewById(R.id.ll_wx);
        ViewGroup llPyq = view.findViewById(R.id.ll_pyq);
        TextView tvDismiss = view.findViewById(R.id.tv_dismiss);
        llWx.setOnClickListener(onClickListener);
        llPyq.setOnClickListener(onClickListener);
        tvDismiss.setOnClickListener(onClickListener);

        Window dialogWindow = dialog.getWindow();
        // This uses the same full-width, bottom-anchored window setup as the other two methods, so
        // all three dialogs look alike.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

    }

}
