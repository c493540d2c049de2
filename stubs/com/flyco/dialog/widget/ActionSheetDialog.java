// Stand-in for FlycoDialog's ActionSheetDialog (com.flyco.dialog, not served here): a title over a list of choices
// and a cancel row; a chosen row is reported to the OnOperItemClickL.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {
    private final String[] items;
    private String title;
    private float titleTextSize = 17f;
    private Integer itemTextColor;
    private OnOperItemClickL listener;
    private ListView listView;

    /**
     * This stub ignores animateView; FlycoDialog's dialog uses it for its show and dismiss
     * animation.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    public ActionSheetDialog title(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float size) {
        this.titleTextSize = size;
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        this.itemTextColor = color;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(mContext);
        titleView.setText(title);
        titleView.setTextSize(titleTextSize);
        root.addView(titleView);
        listView = new ListView(mContext);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                if (itemTextColor != null) {
                    v.setTextColor(itemTextColor);
                }
                return v;
            }
        });
        root.addView(listView);
        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onOperItemClick(parent, view, position, id);
            }
        });
    }
}
