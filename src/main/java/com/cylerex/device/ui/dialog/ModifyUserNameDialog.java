/*
 * An edit dialog with one text field, a title and two buttons, which hands the typed text to a
 * caller's callback. onCreateView inflates the layout and fills the ViewHolder, and setUiBeforShow
 * then uses those cached views, so the holder has to exist first. The optional title and hint
 * replace the layout's text only when they are given.
 */
package com.cylerex.device.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylerex.device.R;
import com.cylerex.device.until.StringUtils;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 提示
 */
public class ModifyUserNameDialog extends BaseDialog<ModifyUserNameDialog> {
    private String name;
    private Context context;
    private SetOnClickListenerInterface setOnClickListener;
    private ViewHolder     viewHolder;
    private String hint;

    private String title;
    /**
     * This constructor leaves title and hint null, so the layout's own title and hint stay in
     * place.
     */
    public ModifyUserNameDialog(Context context, String name, SetOnClickListenerInterface setOnClickListener) {
        super(context);
        this.context = context;
        this.name = name;
        this.setOnClickListener = setOnClickListener;
    }

    public ModifyUserNameDialog(Context context, String title, String hint,String name, SetOnClickListenerInterface setOnClickListener) {
        super(context);
        this.context = context;
        this.name = name;
        this.title = title;
        this.hint = hint;
        this.setOnClickListener = setOnClickListener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate                   = View.inflate(context, R.layout.dialog_modify_user_name, null);
        // Paints a white background with corners rounded by 5 dp.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        viewHolder = new ViewHolder(inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Null and empty values both keep the title from the layout.
        if (!StringUtils.isEmpty(title)) {
            viewHolder.mTvTitle.setText(title);
        }

        if (!StringUtils.isEmpty(hint)) {
            viewHolder.mEtUserName.setHint(hint);
        }

        // The field starts out holding the current value. A null name shows as an empty field.
        viewHolder.mEtUserName.setText(name);
        viewHolder.mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed, untrimmed and possibly empty. The listener is
                // called without a null check, so every constructor caller must supply one.
                setOnClickListener.commit(viewHolder.mEtUserName.getText().toString());
                dismiss();
            }
        });
    }

    /**
     * Looks up the four views once per inflate.
     */
    class ViewHolder {
        View view;
        TextView mTvTitle;
        EditText mEtUserName;
        TextView mTvCancel;
        TextView mTvCommit;

        ViewHolder(View view) {
            this.view = view;
            mTvTitle = view.findViewById(R.id.tv_title);
            mEtUserName = view.findViewById(R.id.et_user_name);
            mTvCancel = view.findViewById(R.id.tv_cancel);
            mTvCommit = view.findViewById(R.id.tv_commit);

        }
    }

    public interface SetOnClickListenerInterface {
        /**
         * 确认
         */
        void commit(String content);
    }
}
