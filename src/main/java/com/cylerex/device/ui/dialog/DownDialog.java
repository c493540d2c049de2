/*
 * Shows an app update prompt with the new version number and release notes from the server's
 * update data, and on confirm opens the download URL through a browser chooser. upDataApp is the
 * in-app path: it downloads an .apk with OkGo, records the downloaded File as JSON in shared
 * preferences under the version string, and launches the package installer through a FileProvider
 * URI. apkFile links the two paths. The confirm button reloads it from that preference entry, and
 * cleanUpAppCacheFile clears the entry when the file has gone from disk.
 */
package com.cylerex.device.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cylerex.device.R;
import com.cylerex.device.model.UpDataBean;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.cylerex.device.until.StringUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 * @describe 更新到最新版本
 */
public class DownDialog extends BaseDialog<DownDialog> {
    /**
     * Set only by the second constructor; the update flow here reads dataBean instead.
     */
    private SetOnClickListenerInterface setOnClickListener;
    private Context context;

    /**
     * Update data whose version, notes and download URL fill the dialog. setUiBeforShow
     * dereferences it, so the dialog needs the constructor that supplies it.
     */
    private UpDataBean.DataBean dataBean;

    private ViewHolder viewHolder;

    public DownDialog(Context context, UpDataBean.DataBean dataBean) {
        super(context);
        this.context = context;
        this.dataBean = dataBean;
    }

    public DownDialog(Context context, SetOnClickListenerInterface setOnClickListenerInterface) {
        super(context);
        this.context = context;
        this.setOnClickListener = setOnClickListenerInterface;
    }

    @Override
    public View onCreateView() {//  设置对话框的宽度
        widthScale(0.85f);
        // Views are looked up once into viewHolder so later progress updates reuse them.
        View view = View.inflate(context, R.layout.dialog_down, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(false);// 点击外围时不关闭对话框
        viewHolder.mTvContent.setText(dataBean.getAndroid_update_content());
        // The version label is the literal "v", four spaces and the version string.
        viewHolder.mTvVersion.setText("v    "+dataBean.getAndroid_version());
        viewHolder.mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds apkFile from the JSON that a finished in-app download stored under this
                // version string, before handing the URL to a browser.
                apkFile = new Gson().fromJson(SharedPreferencesUtil.getString(context, dataBean.getAndroid_version()), new TypeToken<File>() {
                }.getType());
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(dataBean.getAndroid_download_url());
                intent.setData(content_url);
                // Shows the chooser only when some activity can handle the VIEW intent for this
                // URL; otherwise the user gets an error toast.
                if(intent.resolveActivity(context.getPackageManager()) != null)
                {
                    intent.resolveActivity(context.getPackageManager());//判断是否有挑选浏览器
                    context.startActivity(Intent.createChooser(intent,"请选择浏览器"));
                }
                else
                {
                    Toast.makeText(context,"链接错误或无浏览器",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Handles three cases. An empty URL only shows a message, and a URL without ".apk" opens in a
     * browser instead. Any other URL is downloaded to a file named after the version, so version
     * 2.1.0 saves as "2.1.0.apk".
     */
    private void upDataApp() {
        if (StringUtils.isEmpty(dataBean.getAndroid_download_url())){
            Toast.makeText(context, context.getResources().getString(R.string.app_name405), Toast.LENGTH_SHORT).show();
            return;
        }
        // Looks for ".apk" anywhere in the URL, not only at its end.
        if (dataBean.getAndroid_download_url().indexOf(".apk") == -1) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(dataBean.getAndroid_download_url());
            intent.setData(content_url);
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            return;
        }
        OkGo.<File>get(dataBean.getAndroid_download_url())
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1", new boolean[0])//
                .execute(new FileCallback(dataBean.getAndroid_version() + ".apk") {


                    @Override
                    public void onStart(Request<File, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // Saves the downloaded File as JSON keyed by version, so a later confirm
                        // tap can restore it into apkFile.
                        SharedPreferencesUtil.putString(context, dataBean.getAndroid_version(), new Gson().toJson(response.body()));
                        Log.i("下载完成", "onSuccess: 下载完成");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK lets the start succeed from a non-activity context, and the
                        // read grant lets the installer open the FileProvider content URI.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri;
                        // The authority string has to match a FileProvider declared for the app,
                        // or getUriForFile throws.
                        uri = FileProvider.getUriForFile(getContext(), "com.feifan.cylerex.fileprovider", response.body());
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        getContext().startActivity(intent);
                        Log.i("下载完成", "onSuccess: 下载完成" + uri.getPath());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        Log.i("下载完成", "onError: 下载出错");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // fraction runs from 0 to 1, so 0.73 puts 73 on the bar and "73%" in the
                        // label.
                        int p = (int) (100 * progress.fraction);
                        viewHolder.mProgesss1.setProgress(p);
                        viewHolder.mProgesssValue1.setText(new StringBuffer().append(viewHolder.mProgesss1.getProgress()).append("%"));
                        setPos();
                        if (progress != null) {
                            if (progress.exception != null && progress.exception.getMessage() != null && !StringUtils.isEmpty(progress.exception.getMessage())) {
                                Log.e("w=====", progress.exception.getMessage() + "");
                            }
                        }
                        Log.i("下载进度", "onSuccess: " + progress.currentSize + "  --- " + progress.totalSize);
                        Log.i("下载进度", "onSuccess: " + p + "%");
                    }
                });
    }

    /**
     * Keeps the percentage label over the filled part of the bar, using mLlButton's width minus 50
     * as the track. For example, width 550 gives 500; at progress 20 with a 40-pixel label, 100 +
     * 12 stays inside and 100 ≥ 28, so the margin is 72.
     */
    public void setPos() {
        int position = viewHolder.mLlButton.getWidth() - 50;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.mProgesssValue1.getLayoutParams();
        int progress = viewHolder.mProgesss1.getProgress();
        int textViewWidth = viewHolder.mProgesssValue1.getWidth();
        // Multiplies then divides in int arithmetic, so fractions truncate before the value
        // becomes a double.
        double textLeftPos = ((progress * position) / 100);
        //如果textLeftPos加上textView的宽度过画布了
        if ((textLeftPos + 0.3 * textViewWidth) > position) {
            params.leftMargin = (int) (position - textViewWidth * 1.1);
        } else //当textPos位置距离画布左边小于textView的宽度说明，textView将完全显示不出来
            if (textLeftPos < textViewWidth * 0.7) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = (int) (textLeftPos - 0.7 * textViewWidth);
            }
        viewHolder.mProgesssValue1.setLayoutParams(params);
    }

    /**
     * File restored from preferences on confirm; it is null until then, or after
     * cleanUpAppCacheFile finds it missing.
     */
    private File apkFile;

    /**
     * 清除App缓存
     */
    private void cleanUpAppCacheFile() {
        // Clears the stored entry only when a File was recorded and no longer exists on disk. The
        // preference is first overwritten with an empty string, then its key is removed.
        if (apkFile != null) {
            if (!apkFile.exists() && !apkFile.isDirectory()) {
                apkFile = null;
                SharedPreferencesUtil.putString(context, dataBean.getAndroid_version(), "");
                SharedPreferencesUtil.clearKeyPreferences(context, dataBean.getAndroid_version());
            }
        }
    }

    public interface SetOnClickListenerInterface {
        void commit(String content);
    }

    /**
     * Caches the layout's views by id once, at inflate time.
     */
    class ViewHolder {
        View view;
        ImageView mIvFinish;
        TextView mTvVersion;
        TextView mTvContent;
        TextView mTvConfirm;
        TextView mTvCancel;
        LinearLayout mLlButton;
        TextView mProgesssValue1;
        ProgressBar mProgesss1;
        LinearLayout mFull;

        ViewHolder(View view) {
            this.view = view;
            this.mIvFinish = view.findViewById(R.id.iv_finish);
            this.mTvVersion = view.findViewById(R.id.tv_version);
            this.mTvContent = view.findViewById(R.id.tv_content);
            this.mTvConfirm = view.findViewById(R.id.tv_confirm);
            this.mTvCancel = view.findViewById(R.id.tv_cancel);
            this.mLlButton = view.findViewById(R.id.ll_button);
            this.mProgesssValue1 = view.findViewById(R.id.progesss_value1);
            this.mProgesss1 = view.findViewById(R.id.progesss1);
            this.mFull = view.findViewById(R.id.full);
        }
    }
}
