/*
 * Shows an information dialog whose text mixes a plain lead-in, a link to the privacy policy page
 * and a closing sentence, all taken from string resources. onCreateView inflates the layout, and
 * the ViewHolder constructor builds and sets the text at that point. setUiBeforShow only wires the
 * confirm button. Confirming closes the dialog first and then tells the optional listener.
 */
package com.cylerex.device.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylerex.device.R;
import com.cylerex.device.ui.activity.TextActivity;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class PersonalInfoDialog extends BaseDialog<PersonalInfoDialog> {
    /**
     * May be null, and the commit handler checks it before calling.
     */
    private SetOnClickListenerInterface setOnClickListener;

    private Context                     context;
    private ViewHolder     viewHolder;

    public PersonalInfoDialog(Context context, SetOnClickListenerInterface setOnClickListener) {
        super(context);
        this.context = context;
        this.setOnClickListener = setOnClickListener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate                   = View.inflate(context, R.layout.dialog_personal_info, null);
        // Gives the dialog a white background with 5 dp rounded corners.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        viewHolder = new ViewHolder(inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Only the confirm button is wired here, because the layout holder fills in the text.
        viewHolder.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before the callback, so whatever commit opens next does not
                // appear under this dialog.
                dismiss();
                if (setOnClickListener != null) {
                    setOnClickListener.commit();
                }
            }
        });
    }

    /**
     * Beyond caching views, the constructor builds the whole text. That happens on each
     * onCreateView, not on each show.
     */
    class ViewHolder {
        View view;
        TextView tvContent;
        TextView tvCommit;
        ViewHolder(View view) {
            this.view = view;
            tvContent = view.findViewById(R.id.tv_content);
            tvCommit = view.findViewById(R.id.tv_commit);
            tvContent.setTextColor(context.getResources().getColor(R.color.cbtext));
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            // The lead-in is wrapped in a ClickableSpan whose onClick does nothing. It is only
            // drawn black without an underline, so tapping it has no effect.
            SpannableString word1 = new SpannableString(context.getResources().getString(R.string.app_name264));
            word1.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.black));
                    ds.setUnderlineText(false);
                }
            }, 0, word1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanBuilder.append(word1);

            // This is the one working link. It opens TextActivity with id "4", the same privacy
            // policy id that LoginTextDialog uses, and it is drawn in the orana color.
            SpannableString word2 = new SpannableString(context.getResources().getString(R.string.app_name265));
            word2.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    context.startActivity(new Intent(context, TextActivity.class).putExtra("articleId", "4"));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.orana));
                    ds.setUnderlineText(false);
                }
            }, 0, word2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.append(word2);
            // The closing text has no span, so it uses the cbtext color set above.
            SpannableString word3 = new SpannableString(context.getResources().getString(R.string.app_name21));
            spanBuilder.append(word3);
            tvContent.setText(spanBuilder);
            // ClickableSpan clicks only reach the spans through LinkMovementMethod.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    public interface SetOnClickListenerInterface {
        /**
         * 确认
         */
        void commit();
    }
}
