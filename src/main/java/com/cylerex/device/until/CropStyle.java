/*
 * Builds two themes for the image picker as new PictureParameterStyle objects: one with a dark
 * title bar and one that is white. Each is filled field by field, with colours parsed from hex
 * strings or resolved from resources through the given context, and icons taken from drawables.
 * Every call returns a fresh object, so a caller may change fields without affecting later calls.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.cylerex.device.R;
import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * PictureSelector 相册主题
 */
public class CropStyle {

    /**
     * 默认主题（深色标题栏）
     */
    public static PictureParameterStyle getPictureStyle(Context context) {
        // Fields not assigned below keep the library's defaults; this style, for example, leaves
        // the navigation bar colour unset.
        PictureParameterStyle style = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        style.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        style.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        style.isOpenCheckNumStyle = false;
        // 相册状态栏背景色
        style.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        style.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        style.pictureContainerBackgroundColor = ContextCompat.getColor(context, R.color.black);
        // 相册列表标题栏右侧上拉箭头
        style.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        style.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中圆点
        style.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        style.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        style.pictureTitleTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        style.pictureCancelTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 相册列表勾选图片样式
        style.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        style.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        style.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        style.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        style.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 相册列表已完成色值(已完成 可点击色值)
        style.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 不可点击色值)
        style.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 预览界面底部背景色
        style.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey_3e);
        // 外部预览界面删除按钮样式
        style.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        style.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        style.pictureOriginalFontColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 外部预览界面是否显示删除按钮
        style.pictureExternalPreviewGonePreviewDelete = true;
        // Only this style sets the container background and hides the delete button in external
        // preview; the white style leaves both at their defaults.
        return style;
    }

    /**
     * 白色主题
     */
    public static PictureParameterStyle getWhiteStyle(Context context) {
        // Same structure as the dark style but suited to a white title bar: orange arrows, black
        // title and cancel text, grey disabled text and a black delete icon.
        PictureParameterStyle style = new PictureParameterStyle();
        // True here, unlike the dark style, so the status bar text switches to suit the white bar
        // colour set just below.
        style.isChangeStatusBarFontColor = true;
        style.isOpenCompletedNumStyle = false;
        style.isOpenCheckNumStyle = false;
        // The status bar and title bar use the same white as the navigation bar set at the end, so
        // the three blend.
        style.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        style.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        style.pictureTitleUpResId = R.drawable.picture_icon_orange_arrow_up;
        style.pictureTitleDownResId = R.drawable.picture_icon_orange_arrow_down;
        style.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        style.pictureLeftBackIcon = R.drawable.picture_icon_back_arrow;
        style.pictureTitleTextColor = ContextCompat.getColor(context, R.color.black);
        style.pictureCancelTextColor = ContextCompat.getColor(context, R.color.black);
        style.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        style.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_fa);
        style.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        style.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        // The disabled preview and complete texts share one grey, while the enabled ones use the
        // same orange as the dark style.
        style.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        style.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        style.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        style.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_white);
        style.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        style.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        style.pictureOriginalFontColor = ContextCompat.getColor(context, R.color.picture_color_53575e);
        // Only this style sets the navigation bar colour.
        style.pictureNavBarColor = Color.parseColor("#FFFFFF");
        return style;
    }
}
