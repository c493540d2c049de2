/*
 * A confirmation dialog with a title, a message and two buttons, built on flyco's BaseDialog.
 * onCreateView inflates the layout and looks up its views, then setUiBeforShow fills in the texts
 * and click handlers. Either button dismisses the dialog first and then calls cancel or commit on
 * the optional listener.
 */
package com.cylerex.device.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylerex.device.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class CancelCommitDialog extends BaseDialog<CancelCommitDialog> {
    private String title;
    private String text;
    private String button1;
    private String button2;
    private ViewHolder viewHolder;
    private Context context;
    private SetOnClickListenerInterface setOnClickListener;


    /**
     * Leaves all texts and the listener unset, so both buttons only dismiss the dialog.
     */
    public CancelCommitDialog(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Sets no message text, for dialogs that only need a title and two buttons.
     */
    public CancelCommitDialog(Context context, String title, String button1, String button2, SetOnClickListenerInterface clickListenerInterface) {
        super(context);
        this.context = context;
        this.title = title;
        this.button1 = button1;
        this.button2 = button2;
        this.setOnClickListener = clickListenerInterface;
    }
    public CancelCommitDialog(Context context, String title, String content, String button1, String button2, SetOnClickListenerInterface clickListenerInterface) {
        super(context);
        this.title = title;
        this.text = content;
        this.button1 = button1;
        this.button2 = button2;
        this.context = context;
        this.setOnClickListener = clickListenerInterface;
    }

    /**
     * Uses viewHolder, which exists only after onCreateView has run, so call this once the dialog
     * has created its view.
     */
    public void setGoneContent(boolean b) {
        viewHolder.mTvContent.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView() {
        // Asks BaseDialog for a width scale of 0.85.
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.dialog_cancel_commit, null);

        viewHolder = new ViewHolder(inflate);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        viewHolder.mTvTilte.setText(title);
        viewHolder.mTvContent.setText(text);
        // button1 labels tv_cancel and button2 labels tv_commit, matching the cancel and commit
        // callbacks.
        viewHolder.mTvCancel.setText(button1);
        viewHolder.mTvCommit.setText(button2);

        viewHolder.mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a callback that opens
                // another dialog does so with this one already closed.
                dismiss();
                if (setOnClickListener != null) {
                    setOnClickListener.cancel();
                }
            }
        });
        viewHolder.mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (setOnClickListener != null) {
                    setOnClickListener.commit();
                }
            }
        });
    }

    /**
     * Holds the four text views, looked up once from dialog_cancel_commit.
     */
    class ViewHolder {
        TextView mTvTilte, mTvContent, mTvCancel, mTvCommit;
        View view;

        ViewHolder(View v) {
            this.view = v;
            mTvTilte = view.findViewById(R.id.tv_tilte);
            mTvContent = view.findViewById(R.id.tv_content);
            mTvCancel = view.findViewById(R.id.tv_cancel);
            mTvCommit = view.findViewById(R.id.tv_commit);
        }
    }

    public interface SetOnClickListenerInterface {
        void cancel();

        void commit();
    }
}
