/*
 * A popup that lists strings, dims the host activity window and reports the index of the row the
 * user picks. The constructor builds everything through onCreateView, and the activity is used
 * both to inflate the binding and to change its window alpha. The window is dimmed to 0.5 when the
 * popup is constructed, not when it is shown, and dismiss sets it back to 1.0. Picking a row calls
 * commit with its position and then closes the popup.
 */
package com.cylerex.device.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylerex.device.databinding.PopupwindowRecyclerViewJianBinding;
import com.cylerex.device.ui.adapter.JianScreenAdapter;

import java.util.List;

public class JianRecyclerViewPopupWindow extends PopupWindow {

    private Context context;
    private Activity activity;
    private PopupwindowRecyclerViewJianBinding binding;
    private List<String> list;
    /**
     * Called directly from the adapter's row callback, so it has to be set before any row is
     * tapped.
     */
    private SetOnClickListenerInterface setOnClickListener;

    public void setSetOnClickListener(SetOnClickListenerInterface setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }

    public JianRecyclerViewPopupWindow(Context context, List<String> list, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.list = list;
        onCreateView();
    }

    private void onCreateView() {
        // 设置宽高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击外部可消失
        setOutsideTouchable(true);
        // 设置是否能获取焦点
        setFocusable(true);
        // A non-null background lets outside touches close the popup on older platform versions,
        // and transparent keeps it invisible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with the activity's inflater rather than the context passed in.
        binding = PopupwindowRecyclerViewJianBinding.inflate(activity.getLayoutInflater());
        //设置视图
        setContentView(binding.getRoot());
        //背景变暗
        setAttributes(0.5f);
        // 初始化
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        JianScreenAdapter adapter = new JianScreenAdapter(list);
        binding.recycler.setAdapter(adapter);
        adapter.setSetOnClickListenter(new JianScreenAdapter.SetOnClickListenter() {
            @Override
            public void onClick(int position) {
                // The position is reported before dismiss, and dismiss then restores the window
                // alpha.
                setOnClickListener.commit(position);
                // 点击后关闭弹出框
                dismiss();
            }
        });
    }

    /**
     * true removes the ivJian view from the layout with GONE; false shows it again.
     */
    public void setJianGone(boolean gone) {
        //是否隐藏按钮
        binding.ivJian.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param alpha 透明度
     */
    private void setAttributes(float alpha) {
        // Writes to the activity window's own layout params, so 0.5 dims the whole screen behind
        // the popup and 1.0 makes it fully opaque again.
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        activity.getWindow().setAttributes(attributes);
    }

    //关闭时恢复背景透明度
    @Override
    public void dismiss() {
        // PopupWindow routes outside touches, the back key and the row tap through dismiss, so
        // each of these restores the alpha.
        super.dismiss();
        setAttributes(1.0f);
    }

    public interface SetOnClickListenerInterface {
        void commit(int position);
    }

}
