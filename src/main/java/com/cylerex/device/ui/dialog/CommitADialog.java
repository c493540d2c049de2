/*
 * A single-button notice dialog on flyco's BaseDialog that shows a title, content and a commit
 * label. onCreateView creates the view binding, and setUiBeforShow fills it and wires the button.
 * The button calls the optional listener and then dismisses the dialog.
 */
package com.cylerex.device.ui.dialog;

import android.content.Context;
import android.view.View;

import com.cylerex.device.databinding.DialogCommitBinding;
import com.flyco.dialog.widget.base.BaseDialog;

public class CommitADialog extends BaseDialog<CommitADialog> {
    private DialogCommitBinding binding;
    private String title = "";
    private String content = "";
    private String commit = "";

    /**
     * Stores the label and, once the view has been inflated, updates it directly. Before that,
     * setUiBeforShow picks up the stored value.
     */
    public void setCommit(String commit) {
        this.commit = commit;
        if (binding != null && binding.tvCommit != null) {
            binding.tvCommit.setText(commit);
        }

    }

    private Context context;
    private SetOnClickListenerInterface setOnClickListener;

    /**
     * Without a listener, tapping the button only dismisses the dialog.
     */
    public CommitADialog(Context context, String title, String content, String commit) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.commit = commit;
    }

    public CommitADialog(Context context, String title, String content, String commit, SetOnClickListenerInterface setOnClickListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.commit = commit;
        this.setOnClickListener = setOnClickListener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        binding = DialogCommitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvCommit.setText(commit);

        // The whole llCommit area is the click target, not just the label.
        binding.llCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike CancelCommitDialog, the callback runs before the dialog is dismissed.
                if (setOnClickListener != null) {
                    setOnClickListener.onClick();
                }
                dismiss();
            }
        });
    }

    public interface SetOnClickListenerInterface {
        void onClick();

    }
}
