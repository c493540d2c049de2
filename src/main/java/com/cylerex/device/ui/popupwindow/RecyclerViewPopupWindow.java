/*
 * A popup list of strings that remembers the last row picked and reports each pick to a listener.
 * selectedPosition starts at the int default 0 and is handed to the adapter when the view is
 * built. Each tap stores the index, passes it to the adapter, notifies the listener and closes the
 * popup. Unlike the other popup, it does not dim the window behind it.
 */
package com.cylerex.device.ui.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.ui.adapter.RecyclerViewPopuWindownAdapter;

import java.util.List;

public class RecyclerViewPopupWindow extends PopupWindow {
    /**
     * Index of the last picked row; tapping row 2 stores 2 here and in the adapter, so the adapter
     * still holds 2 if the popup is shown again.
     */
    private int selectedPosition;
    private SetOnclickListener setOnclickListener;
    private RecyclerViewPopuWindownAdapter adapter;

    public RecyclerViewPopupWindow(Context context, List<String> list) {
        super(context);
        // 设置宽高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置点击外部可消失
        this.setOutsideTouchable(true);
        // 设置是否能获取焦点
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A null root means no parent layout params apply, so the popup's size comes from the
        // WRAP_CONTENT values above.
        View createView = LayoutInflater.from(context).inflate(R.layout.popupwindow_recycler_view, null, false);
        //设置视图
        this.setContentView(createView);
        // 初始化
        initView(context, createView, list);
    }

    private void initView(Context context, View createView, List<String> list) {
        RecyclerView recycler = createView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerViewPopuWindownAdapter(selectedPosition, list);
        adapter.setSetOnClickListenter(new RecyclerViewPopuWindownAdapter.SetOnClickListenter() {
            @Override
            public void onClick(int position) {
                selectedPosition = position;
                //将选中位置传给适配器
                adapter.setSelectedPosition(selectedPosition);
                // The listener is called with no null check, so it must be set before the popup is
                // used; the popup is closed only after it returns.
                setOnclickListener.onClick(position);
                RecyclerViewPopupWindow.this.dismiss();
            }
        });
        recycler.setAdapter(adapter);
    }

    public void setSetOnclickListener(SetOnclickListener setOnclickListener) {
        this.setOnclickListener = setOnclickListener;
        this.dismiss();
    }


    /**
     * Receives the index of the tapped row in the list passed to the constructor.
     */
    public interface SetOnclickListener {
        void onClick(int position);
    }

}
