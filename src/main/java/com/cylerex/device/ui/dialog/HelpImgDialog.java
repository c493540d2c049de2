/*
 * Shows a single image in a dialog 85% of the screen wide that closes when the image is tapped.
 */
package com.cylerex.device.ui.dialog;

import android.content.Context;
import android.view.View;

import com.cylerex.device.databinding.DialogHelpImgBinding;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * @describe 查看帮助弹框
 */
public class HelpImgDialog extends BaseDialog<HelpImgDialog> {
    private Context context;
    private DialogHelpImgBinding binding;
    private int img;


    public HelpImgDialog(Context context, int img) {
        super(context);
        this.context = context;
        this.img = img;
    }

    @Override
    public View onCreateView() {//  设置对话框的宽度
        widthScale(0.85f);
        binding = DialogHelpImgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // -1 means no image resource was given, so the layout's own image stays; any other value
        // is set as a drawable resource id.
        if (-1 != img) {
            binding.ivImg.setImageResource(img);
        }
    }
}
