/*
 * Shows a notice that the user must accept before going on, laid out as one block of text with
 * embedded links to the user agreement and privacy policy pages. onCreateView inflates the binding
 * and setUiBeforShow later fills it, so the binding must exist before the text and buttons are
 * set. Each link opens TextActivity with an article id, and the two buttons decide what happens
 * next: declining ends the whole process, and accepting only closes the dialog.
 */
package com.cylerex.device.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.cylerex.device.R;
import com.cylerex.device.databinding.DialogLoginTextBinding;
import com.cylerex.device.ui.activity.TextActivity;
import com.flyco.dialog.widget.base.BaseDialog;

public class LoginTextDialog extends BaseDialog<LoginTextDialog> {

    /**
     * Kept for reading colors and for starting TextActivity from the link spans.
     */
    private Context                context;

    public LoginTextDialog(Context context) {
        super(context);
        this.context = context;
    }

    private DialogLoginTextBinding binding;

    @Override
    public View onCreateView() {
        // Asks the base dialog for a width of 0.85 times the screen width.
        widthScale(0.85f);
        binding = DialogLoginTextBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        SpannableString ss = new SpannableString("亲爱的用户，感谢您信任并使用宴刻探索版！为了保护您的权益，我们依据法律法规及监管政策要求，更新了宴刻探索版");

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

        // Inserting at index 0 of an empty builder has the same effect as appending, so this
        // opening sentence becomes the start of the text.
        spanBuilder.insert(0, ss);

        // White is the default for the plain text only, because each link span sets its own orange
        // color when it is drawn.
        binding.tvContent.setTextColor(context.getResources().getColor(R.color.white));
        SpannableString word1 = new SpannableString("《用户协议》");
        // The span covers the whole bracketed title. SPAN_EXCLUSIVE_EXCLUSIVE stops text appended
        // right after it from joining the link. updateDrawState keeps the default link styling but
        // replaces the color and turns off the underline.
        word1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The id is passed as the String "3", not as an int. TextActivity uses it to
                // choose the user agreement text, and the second agreement link below uses the
                // same id.
                context.startActivity(new Intent(context, TextActivity.class).putExtra("articleId", "3"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.orange));
                ds.setUnderlineText(false);
            }
        }, 0, word1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending copies the span into the builder at the new offsets, so the link lands where
        // the title sits in the full text.
        spanBuilder.append(word1);

        spanBuilder.append(new SpannableString("、"));


        SpannableString word2 = new SpannableString("《隐私政策》");
        word2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The id "4" picks the privacy policy text, and the later privacy link repeats it.
                context.startActivity(new Intent(context, TextActivity.class).putExtra("articleId", "4"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.orange));
                ds.setUnderlineText(false);
            }
        }, 0, word2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(word2);

        // The numbered points are separated with "\n", so each one starts a new line inside the
        // single TextView.
        spanBuilder.append(new SpannableString("等文件，特向您说明如下∶\n1、为向您提供服务基本功能，我们会遵循合法且最小必要的原则收集和使用必要的信息。\n" +
                "2、为向您提供更个性化服务，我们会根据您的授权收集和使用必要的信息。您的授权可以撤回，撤回授权后不会影响您使用搜索、浏览等基本功能。\n" +
                "3、您可以访问、更改、删除您的个人信息以及注销账户，我们将为您提供相应的渠道。 \n" +
                "4、我们将按法律法规要求，采取安全保护措施，竭诚保护您的个人信息。\n" +
                "请您务必仔细阅读并理解最新版宴刻探索版"));

        // The same two titles appear again with new span objects, because one span object can hold
        // only one range in the builder.
        SpannableString word3 = new SpannableString("《用户协议》");
        word3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                context.startActivity(new Intent(context, TextActivity.class).putExtra("articleId", "3"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.orange));
                ds.setUnderlineText(false);
            }
        }, 0, word3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(word3);

        spanBuilder.append(new SpannableString("、"));


        SpannableString word4 = new SpannableString("《隐私政策》");
        word4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                context.startActivity(new Intent(context, TextActivity.class).putExtra("articleId", "4"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.orange));
                ds.setUnderlineText(false);
            }
        }, 0, word4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(word4);

        spanBuilder.append(new SpannableString("及相关规则和文件的全部内容，并在确认充分理解并同意后使用宴刻探索版平台服务，点击同意即代表您已阅读并同意全部内容。"));

        // Until this line, all the pieces were only built up in the builder.
        binding.tvContent.setText(spanBuilder);

        // Without LinkMovementMethod the TextView would pass taps to no span, and none of the four
        // links would open anything.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the whole app process, not only the dialog.
                System.exit(0);
            }
        });
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting only closes the dialog, and nothing in this class records the choice.
                dismiss();
            }
        });

    }
}
