/*
 * Shows a circular progress ring with a percentage label that callers update through setProgress,
 * which posts the change to the given activity's UI thread. The dialog closes itself when progress
 * reaches exactly 100, and setContent lets a caller replace the label text directly.
 */
package com.cylerex.device.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cylerex.device.R;
import com.cylerex.device.view.CircularProgressView;
import com.flyco.dialog.widget.base.BaseDialog;

public class LoadProDialog extends BaseDialog<LoadProDialog> {
    private Context context;

    private ViewHolder viewHolder;

    private SetOnClickListenerInterface setOnClickListener;

    public LoadProDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadProDialog(Context context, SetOnClickListenerInterface setOnClickListener) {
        super(context);
        this.context = context;
        this.setOnClickListener = setOnClickListener;
    }

    @Override
    public View onCreateView() {//  设置对话框的宽度
        widthScale(0.85f);
        View view = View.inflate(context, R.layout.dialog_load_pro, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * 设置当前进度
     *
     * @param activity 活动界面
     * @param progress 进度值
     */
    public void setProgress(Activity activity, final int progress) {
        // Both try blocks log and swallow failures, so a null activity or a dialog torn down
        // mid-update does not pass an exception back to the caller.
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isShowing()) {
                            // Skips redrawing when the ring already shows this value.
                            if (progress != viewHolder.mProgress.getProgress()) {
                                viewHolder.mProgress.setProgress(progress);
                                // The label never shows more than 99%. A value of 100 displays
                                // "99%" just before the dismiss below, while 120 shows "99%" but
                                // leaves the dialog open, since it is not exactly 100.
                                viewHolder.mTvProText.setText(progress > 99 ? "99%" : (progress + "%"));
                            }
                            if (progress == 100) {//进度到100时关闭弹框
                                dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("TAG", "setProgress: " + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "setProgress: " + e.getMessage());
        }
    }

    public void setContent(String value) {
        // Replaces the label until a later setProgress call with a different value overwrites it.
        viewHolder.mTvProText.setText(value);
    }

    public interface SetOnClickListenerInterface {
        void commit(String content);
    }

    class ViewHolder {
        View view;
        CircularProgressView mProgress;
        TextView mTvProText;

        ViewHolder(View view) {
            this.view = view;
            this.mTvProText = view.findViewById(R.id.tv_pro_text);
            this.mProgress = view.findViewById(R.id.progress);
        }
    }
}
