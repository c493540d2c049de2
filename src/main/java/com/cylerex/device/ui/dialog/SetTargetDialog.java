/*
 * An edit dialog that prefills a text field, returns the typed text to a callback on confirm and
 * closes on either button. The binding is created in onCreateView and used in setUiBeforShow, so
 * it has to exist before the field and buttons are set.
 */
package com.cylerex.device.ui.dialog;

import android.content.Context;
import android.view.View;

import com.cylerex.device.databinding.DialogSetTargetBinding;
import com.cylerex.device.until.StringUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 提示
 */
public class SetTargetDialog extends BaseDialog<SetTargetDialog> {
    private String text;
    private Context context;
    private SetOnClickListenerInterface setOnClickListener;

    private DialogSetTargetBinding binding;

    public SetTargetDialog(Context context, String text, SetOnClickListenerInterface setOnClickListener) {
        super(context);
        this.context = context;
        this.text = text;
        this.setOnClickListener = setOnClickListener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        binding = DialogSetTargetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void setUiBeforShow() {
        // A null or empty value keeps whatever the layout puts in the field.
        if (!StringUtils.isEmpty(text)) {
            binding.etUserName.setText(text);
        }
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw, untrimmed text is passed, possibly empty. The listener has no null
                // check, so the constructor needs a non-null one.
                setOnClickListener.commit(binding.etUserName.getText().toString());
                dismiss();
            }
        });
    }

    public interface SetOnClickListenerInterface {
        /**
         * 确认
         */
        void commit(String content);
    }
}
