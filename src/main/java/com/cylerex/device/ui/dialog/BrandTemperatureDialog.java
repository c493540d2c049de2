/*
 * Presents a bottom dialog of brand tags fetched from the server and reports the chosen brand to
 * the caller. initDialog builds and shows the dialog, starts the brand request and places the
 * window full-width at the bottom. The response is handled on the UI thread, where it installs a
 * single-choice tag adapter. The selectedPosition field covers both orders of events: it is
 * applied when the tags arrive, or at once if they are already shown. The matching value of the
 * last chosen brand is kept for getId.
 */
package com.cylerex.device.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylerex.device.R;
import com.cylerex.device.databinding.DialogBrandTemperatureBinding;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.SmokingBrandBean;
import com.cylerex.device.until.PostUtil;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Iterator;
import java.util.Set;

public class BrandTemperatureDialog {

    private Dialog dialog;

    private DialogBrandTemperatureBinding binding;
    /**
     * Tag index to preselect. It defaults to the first brand.
     */
    private int selectedPosition = 0;
    /**
     * Matching value of the last selected brand. It stays empty until a tag is selected.
     */
    private String id = "";

    /**
     * Uses binding, so it must be called after initDialog.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (binding.idFlowlayout.getAdapter() != null) {//品牌未返回时，返回后再选中
            binding.idFlowlayout.getAdapter().setSelectedList(selectedPosition);
        }
    }

    public String getId() {
        return id;
    }

    public void initDialog(Activity context, PayInterface payInterface) {
        binding = DialogBrandTemperatureBinding.inflate(context.getLayoutInflater());
        dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.show();

        postSmokingBrand(context, payInterface);
        Window window = dialog.getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);


    }

    private void postSmokingBrand(Activity context, PayInterface payInterface) {
        PostUtil.postSmokingBrand(context, new PostUtil.HttpCallBackInterface() {
            @Override
            public void convertResponse(String json) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SmokingBrandBean smokingBrandBean = PostUtil.jsonToBean(json, SmokingBrandBean.class);

                        Log.i("主题标签", "convertResponse: " + json);
                        // If rst is anything other than 1, the tag layout gets no adapter and no
                        // select listener.
                        if (smokingBrandBean.getRst() == 1) {
                            binding.idFlowlayout.setAdapter(new TagAdapter<SmokingBrandBean.DataDTO>(smokingBrandBean.getData()) {
                                @Override
                                public View getView(FlowLayout parent, int position, SmokingBrandBean.DataDTO dataDTO) {
                                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_found_bar_style, binding.idFlowlayout, false);
                                    // Names longer than ten characters are cut to their first ten
                                    // plus "...", so a 14-character name shows as 10 characters
                                    // and an ellipsis.
                                    tv.setText(dataDTO.getBrandName().length() > 10 ? dataDTO.getBrandName().substring(0, 10) + "..." : dataDTO.getBrandName());
                                    return tv;
                                }

                            });
                            binding.idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                @Override
                                public void onSelected(Set<Integer> selectPosSet) {
                                    Iterator<Integer> iterator = selectPosSet.iterator();
                                    // Each index in the set updates id and notifies the caller. An
                                    // empty set changes nothing, so id keeps the previous brand.
                                    while (iterator.hasNext()) {
                                        Integer next = iterator.next();
                                        id = smokingBrandBean.getData().get(next).getMatchingValue();
                                        payInterface.commit(smokingBrandBean.getData().get(next));
                                    }

                                }
                            });
                            // Applies the preselection stored by setSelectedPosition before the
                            // response arrived.
                            binding.idFlowlayout.getAdapter().setSelectedList(selectedPosition);
                            binding.idFlowlayout.getAdapter().notifyDataChanged();


                            // Limits the layout to one selected tag, matching the single id this
                            // dialog keeps.
                            binding.idFlowlayout.setMaxSelectCount(1);
                        }

                    }
                });

            }

            @Override
            public void onError(Response<BannerReportBean> response) {

            }
        });

    }


    public void show() {
        // Any exception from showing is caught and ignored. Calling this before initDialog does
        // nothing.
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
        }

    }

    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public interface PayInterface {
        void commit(SmokingBrandBean.DataDTO dataDTO);
    }


}
