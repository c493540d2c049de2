/*
 * Shows one period's usage report for the paired device: a seven-bar chart of counts from the
 * server, a detail panel for the selected bar, a target reminder and a summary line for sharing.
 * The period comes from the "type" argument, where 1, 2 and 3 get the day, week and month labels,
 * and every request sends it as a string. onCreateView sets the titles, fetches the background
 * summary and the chart data, and the chart's item listener then fetches details for one bar. That
 * bar's label and count are kept in fields that the detail link, fresh() and the target dialog
 * read later.
 */
package com.cylerex.device.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseFragment;
import com.cylerex.device.databinding.FragmentBluetoothDataBinding;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.ExcessRemindListBean;
import com.cylerex.device.model.SmkingUseInfoBean;
import com.cylerex.device.model.SmokingBackgroundImgBean;
import com.cylerex.device.model.SmokingUseDataBean;
import com.cylerex.device.ui.activity.MoreRemindActivity;
import com.cylerex.device.ui.activity.UseOfSubsidiaryActivity;
import com.cylerex.device.ui.dialog.SetTargetDialog;
import com.cylerex.device.until.Base64Util;
import com.cylerex.device.until.HiAmt;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.PostUtil;
import com.cylerex.device.until.ShareUtil;
import com.cylerex.device.until.StringUtils;
import com.cylerex.device.view.BarChartView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * Fragment for one report period; the hosting screen calls shareImg, initSetTargetDialog and fresh
 * from outside.
 */
public class BlueToothDataFragment extends BaseFragment {

    /**
     * Screenshot of the scroll view from the last shareImg call.
     */
    private Bitmap bitmap;

    /**
     * The seven chart labels as the server sent them, before getDate shortens them; bar taps use
     * them as the date key for the detail request.
     */
    private String[] mTextStrings = null;
    /**
     * Detail data from the last successful postSmokingUseInfo response; it stays null until one
     * arrives, and fresh and the target dialog check for that.
     */
    private SmkingUseInfoBean.DataDTO dataDTO;
    /**
     * Raw label and count of the selected bar, passed to UseOfSubsidiaryActivity and reused by
     * fresh.
     */
    private String dateTime, num;
    /**
     * Current target as text, given to SetTargetDialog as its starting value.
     */
    private String strSetTarget;
    private String useTimes;

    private SetTargetDialog setTargetDialog;
    /**
     * Report period: 1 is day, 2 is week, 3 is month, matching the labels in setTextView.
     */
    private int type;

    private FragmentBluetoothDataBinding binding;
    /**
     * The framework needs a public no-argument constructor to re-create the fragment; it relies on
     * the arguments Bundle for the type.
     */
    public BlueToothDataFragment(){};

    /**
     * Stores the type in the arguments as well as the field, so a re-created instance still gets
     * it in onCreateView.
     */
    public BlueToothDataFragment(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the type back from the arguments because the field is not kept across re-creation.
        type = getArguments().getInt("type");
        // The layout is inflated here and initData uses binding right away, so binding must exist
        // before the three init calls run.
        binding = FragmentBluetoothDataBinding.inflate(getLayoutInflater());
        initView();
        initData();
        initListener();
        return binding.getRoot();
    }
    /**
     * Starts the two network requests; the chart request leads on to the detail request once data
     * comes back.
     */
    private void initData() {
        setTextView();
        postSmokingBackgroundImg();
        postSmokingUseData();
    }

    private void initListener() {
        // Pull-to-refresh reloads the chart only; the detail panel then reloads through
        // setBarChartViewData, which selects the first bar again.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postSmokingUseData();
            }
        });
        binding.llMoreThanRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MoreRemindActivity gets the period under the key "VAR1" rather than "type".
                startActivity(new Intent(getActivity(), MoreRemindActivity.class).putExtra("VAR1",type));
            }
        });
        binding.llMyData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type goes as a string here, while MoreRemindActivity gets it as an int;
                // dateTime, useTimes and num stay null until the chart and detail responses
                // arrive.
                startActivity(new Intent(getActivity(), UseOfSubsidiaryActivity.class)
                        .putExtra("type", type + "")
                                .putExtra("dateTime",dateTime)//时间
                                .putExtra("useTimes",useTimes)//使用时长
                                .putExtra("num",num)//支数
                );
            }
        });
        // Each label below the chart moves the chart's selection to its own bar index, 0 to 6 from
        // left to right.
        binding.tvItem0.setOnClickListener(new MyItenTextListener(0));
        binding.tvItem1.setOnClickListener(new MyItenTextListener(1));
        binding.tvItem2.setOnClickListener(new MyItenTextListener(2));
        binding.tvItem3.setOnClickListener(new MyItenTextListener(3));
        binding.tvItem4.setOnClickListener(new MyItenTextListener(4));
        binding.tvItem5.setOnClickListener(new MyItenTextListener(5));
        binding.tvItem6.setOnClickListener(new MyItenTextListener(6));
    }
/**
 * Click listener that remembers one bar index and passes it to the chart.
 */
public class MyItenTextListener implements View.OnClickListener {
    int index;

    public MyItenTextListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Only moves the chart's selection; the detail fetch and recoloring happen in the chart's
        // item listener set in setBarChartViewData.
        binding.barChartView.setIndex(index);
    }
}
    /**
     * For a type outside 1 to 3, the compare title is left as it is and the other titles get no
     * period prefix.
     */
    private void setTextView() {
        String strType = "";
        switch (type) {
            case 1:
                binding.tvUpTitle.setText("对比昨日");
                strType = "当日";
                break;
            case 2:
                binding.tvUpTitle.setText("对比上周");
                strType = "当周";
                break;
            case 3:
                binding.tvUpTitle.setText("对比上月");
                strType = "当月";
                break;
        }
        binding.tvToTitle.setText(strType+"使用");
        // A day report ranks hours; week and month reports rank days.
        binding.tvMoreTitle.setText(strType+"最多一"+( type == 1 ? "小时" : "天"));
        binding.tvMiniTitle.setText(strType+"最少一"+( type == 1 ? "小时" : "天"));
    }

    //数据使用情况
    private void postSmokingUseData() {
        // Fetches the per-bar counts for this period and shows the chart or the empty view.
        PostUtil.postSmokingUseData(getActivity(), type + "", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                binding.refreshLayout.finishRefresh();
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String json) {
                // The callback can arrive after the fragment has left its activity; with no
                // activity there is no UI thread to post to.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh spinner is stopped first, so it stops on every parsed
                        // response, including a relogin or an error message.
                        binding.refreshLayout.finishRefresh();
                        Log.i("请求使用数据" + type, "run: " + json);
                        SmokingUseDataBean bean = new Gson().fromJson(json, new TypeToken<SmokingUseDataBean>() {
                        }.getType());
                        // When reLogin returns true for this result code, the rest of the response
                        // is ignored.
                        if (LoginUtil.reLogin(getActivity(), bean.getRst(), bean.getMsg())) {
                            return;
                        }
                        // A result of 1 means success; any other value shows the server's message
                        // and leaves the views unchanged.
                        if (bean.getRst() == 1) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                binding.llNothing.setVisibility(View.GONE);
                                binding.llData.setVisibility(View.VISIBLE);
                                setBarChartViewData(bean.getData());
                            } else {
                                binding.llNothing.setVisibility(View.VISIBLE);
                                binding.llData.setVisibility(View.GONE);
                            }
                        } else {
                            alertToast(bean.getMsg());
                        }
                    }
                });
            }
        });
    }
 //系统背景信息
    private void postSmokingBackgroundImg() {
        // Fetches the join and usage summary shown in tvContent, which becomes part of the shared
        // screenshot; errors are dropped.
        PostUtil.postSmokingBackgroundImg(getActivity(), new PostUtil.HttpCallBackInterface() {
            @Override
            public void convertResponse(String json) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SmokingBackgroundImgBean bean = PostUtil.jsonToBean(json, SmokingBackgroundImgBean.class);
                        // With any other result the summary text stays as it was.
                        if (bean.getRst() == 1) {
                            binding.tvContent.setText("我已加入宴刻探索版 " + bean.getData().getJoinDay() + " 天，" +
                                    "当前绑定烟具 " + bean.getData().getSmokeNum() + " 个，" +
                                    "累计成功替烟 " + bean.getData().getSmokingUseNum() + "支，拒绝二手烟，我们在行动。");
                        }
                    }
                });
            }

            @Override
            public void onError(Response<BannerReportBean> response) {

            }
        });
    }

    /**
     * Fills the bar chart and the labels below it from up to seven entries, then selects the first
     * bar.
     */
    private void setBarChartViewData(List<SmokingUseDataBean.DataDTO> dataDTODS) {
        // Both arrays have seven empty slots, so with fewer entries the trailing bars get an empty
        // count and an empty label.
        String[] mDataStrings = {"", "", "", "", "", "", ""};
        mTextStrings = new String[]{"", "", "", "", "", "", ""};
        // Entry i fills slot i and label tvItem i; for type 1 the label comes from getDate, for
        // type 2 from getWeek, for type 3 from getMouth.
        for (int i = 0; i < dataDTODS.size(); i++) {
            switch (type) {
                case 1:
                    mTextStrings[i] = dataDTODS.get(i).getDate();
                    break;
                case 2:
                    mTextStrings[i] = dataDTODS.get(i).getWeek();
                    break;
                case 3:
                    mTextStrings[i] = dataDTODS.get(i).getMouth();
                    break;
            }
            // The count stays text; the chart receives the string array as it is.
            mDataStrings[i] = dataDTODS.get(i).getNum();
            //改变日期
            switch (i) {
                case 0:
                    binding.tvItem0.setText(getDate(mTextStrings[0]));
                    break;
                case 1:
                    binding.tvItem1.setText(getDate(mTextStrings[1]));
                    break;
                case 2:
                    binding.tvItem2.setText(getDate(mTextStrings[2]));
                    break;
                case 3:
                    binding.tvItem3.setText(getDate(mTextStrings[3]));
                    break;
                case 4:
                    binding.tvItem4.setText(getDate(mTextStrings[4]));
                    break;
                case 5:
                    binding.tvItem5.setText(getDate(mTextStrings[5]));
                    break;
                case 6:
                    binding.tvItem6.setText(getDate(mTextStrings[6]));
                    break;
            }
        }

        BarChartView barChartView = binding.barChartView;
        barChartView.setData(mDataStrings);

        // A bar selection sets the heading, loads that bar's details, records its label and count,
        // and highlights only the matching label.
        barChartView.setSetOnClickItemListener(new BarChartView.SetOnClickItemListener() {
            @Override
            public void onItem(int index) {
                binding.tvToTime.setText("(" + mTextStrings[index] + ")");
                postSmokingUseInfo(mTextStrings[index]);
                dateTime = mTextStrings[index];
                num = mDataStrings[index];
                // All seven labels are reset to the normal color first, so exactly one of them is
                // highlighted after the switch.
                binding.tvItem0.setTextColor(getResources().getColor(R.color.ABA3CF));
                binding.tvItem1.setTextColor(getResources().getColor(R.color.ABA3CF));
                binding.tvItem2.setTextColor(getResources().getColor(R.color.ABA3CF));
                binding.tvItem3.setTextColor(getResources().getColor(R.color.ABA3CF));
                binding.tvItem4.setTextColor(getResources().getColor(R.color.ABA3CF));
                binding.tvItem5.setTextColor(getResources().getColor(R.color.ABA3CF));
                binding.tvItem6.setTextColor(getResources().getColor(R.color.ABA3CF));
                switch (index) {
                    case 0:
                        binding.tvItem0.setTextColor(getResources().getColor(R.color.oranaa));
                        break;
                    case 1:
                        binding.tvItem1.setTextColor(getResources().getColor(R.color.oranaa));
                        break;
                    case 2:
                        binding.tvItem2.setTextColor(getResources().getColor(R.color.oranaa));
                        break;
                    case 3:
                        binding.tvItem3.setTextColor(getResources().getColor(R.color.oranaa));
                        break;
                    case 4:
                        binding.tvItem4.setTextColor(getResources().getColor(R.color.oranaa));
                        break;
                    case 5:
                        binding.tvItem5.setTextColor(getResources().getColor(R.color.oranaa));
                        break;
                    case 6:
                        binding.tvItem6.setTextColor(getResources().getColor(R.color.oranaa));
                        break;
                }
            }
        });
        // mTextStrings has just been given seven slots, so this block always runs and selects the
        // first bar without a tap; its label text keeps the normal color.
        if (mTextStrings != null) {
            if (mTextStrings.length > 0) {
                binding.tvToTime.setText("(" + mTextStrings[0] + ")");
                postSmokingUseInfo(mTextStrings[0]);
                dateTime = mTextStrings[0];
                num = mDataStrings[0];
            }
        }
    }

    /**
     * Shortens a raw label for the narrow space under a bar, depending on the type; empty input
     * comes back unchanged.
     */
    private String getDate(String tetx) {
        if (StringUtils.isEmpty(tetx)) {
            return tetx;
        }
        // Cases 1 and 2 have no break, so text too short for its own case goes on to the checks
        // below it and ends at the final return when none applies.
        switch (type) {
            case 1:
                // For a value shaped like yyyy-MM-dd, this gives MM/dd: characters 5 to 6, a
                // slash, then everything from index 8.
                if(tetx.length()>8){
                    return  tetx.substring(5,7)+"/"+tetx.substring(8,tetx.length());
                }
            case 2:
                if(tetx.length()>19){
                    // For two yyyy-MM-dd values joined by one character (21 characters), this
                    // gives the first MM/dd, a dash on its own line, then the second MM/dd taken
                    // from index 16.
                    return  tetx.substring(5,7)+"/"+tetx.substring(8,10)+"\n-\n"+tetx.substring(16,18)+"/"+tetx.substring(19,tetx.length());
                }
            case 3:
                if (tetx.length() >= 7) {
                    // For a value shaped like yyyy-MM, this gives MM followed by the month
                    // character.
                    return tetx.substring(5,7)+"月";
                }
                break;
        }
        return tetx;
    }

    /**
     * Fetches details for one bar, keyed by its raw label and the period, and fills the usage,
     * comparison, target, extreme and total views.
     */
    private void postSmokingUseInfo(String date) {
        PostUtil.postSmokingUseInfo(getActivity(), date, type + "", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String json) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("请求使用详情" + type, "run: " + json);
                        SmkingUseInfoBean bean = new Gson().fromJson(json, new TypeToken<SmkingUseInfoBean>() {
                        }.getType());
                        // When reLogin returns true, the panel keeps its previous contents.
                        if (LoginUtil.reLogin(getActivity(), bean.getRst(), bean.getMsg())) {
                            return;
                        }
                        if (bean.getRst() == 1) {

                            dataDTO = bean.getData();
                            // useTimes is saved here because the "my data" click sends it to
                            // UseOfSubsidiaryActivity.
                            useTimes = dataDTO.getUseTimes();
                            binding.tvUse.setText(dataDTO.getUseNum() + "支烟弹");
                            binding.tvTime.setText("时长" + dataDTO.getUseTimes() + "分钟");

                            binding.tvUpNum.setText(dataDTO.getLastUseNum() + "支烟弹");

                            // Equal text gives the neutral icon; otherwise both values go through
                            // HiAmt.strToDouble, and up means the current value is larger, so a
                            // smaller or equal parsed value shows the down icon.
                            if (dataDTO.getUseNum().equals(dataDTO.getLastUseNum())) {
                                binding.ivUp1.setImageResource(R.mipmap.blue_tooth_data_up_2);
                            } else {
                                binding.ivUp1.setImageResource(HiAmt.strToDouble(dataDTO.getUseNum()) >
                                        HiAmt.strToDouble(dataDTO.getLastUseNum()) ? R.mipmap.blue_tooth_data_up : R.mipmap.blue_tooth_data_down);
                            }

                            binding.tvUpTime.setText("(" + dataDTO.getLastDate() + ")");
                            binding.tvUpTime1.setText("时长" + dataDTO.getLastUseTimes() + "分钟");
                            if (dataDTO.getUseTimes().equals(dataDTO.getLastUseTimes())) {
                                binding.ivUp2.setImageResource(R.mipmap.blue_tooth_data_up_2);
                            } else {
                                binding.ivUp2.setImageResource(HiAmt.strToDouble(dataDTO.getUseTimes()) >
                                        HiAmt.strToDouble(dataDTO.getLastUseTimes()) ? R.mipmap.blue_tooth_data_up : R.mipmap.blue_tooth_data_down);
                            }
                            String typeStr = "";
                            switch (type) {
                                case 1:
                                    typeStr = "日";
                                    break;
                                case 2:
                                    typeStr = "周";
                                    break;
                                case 3:
                                    typeStr = "月";
                                    break;
                            }
                            // Saved before the check, so the dialog starts from the server's value
                            // even when it is empty or "0".
                            strSetTarget = dataDTO.getTarget();
                            // An empty target or "0" counts as not set: a prompt is shown and the
                            // reminder row stays visible so the user can open the reminder screen.
                            if (StringUtils.isEmpty(dataDTO.getTarget()) || dataDTO.getTarget().equals("0")) {
                                binding.tvMoreThanRemind.setText(Html.fromHtml("您还未设置" + typeStr + "替烟目标"));
                                binding.llMoreThanRemind.setVisibility(View.VISIBLE);
                            } else {
                                // If HiAmt.strToInt gives 13 for use and 10 for target, the text
                                // reports an excess of 3; when use is not larger, it says the
                                // target was not exceeded, and in both cases the reminder row is
                                // hidden.
                                if (HiAmt.strToInt(dataDTO.getUseNum()) > HiAmt.strToInt(dataDTO.getTarget())) {
                                    binding.tvMoreThanRemind.setText(Html.fromHtml("您设置的" + typeStr + "替烟目标为<font color=\"#FF8317\">" + dataDTO.getTarget() + "支</font>"
                                            + "，当" + typeStr + "使用量已超出<font color=\"#FF8317\">" + ((HiAmt.strToInt(dataDTO.getUseNum()) - HiAmt.strToInt(dataDTO.getTarget()))) + "支</font>"));
                                }else{
                                    binding.tvMoreThanRemind.setText(Html.fromHtml("您设置的" + typeStr + "替烟目标为<font color=\"#FF8317\">" + dataDTO.getTarget() + "支</font>"
                                            + "，当" + typeStr + "使用量未超出"));
                                }
                                binding.llMoreThanRemind.setVisibility(View.GONE);
                            }

                            //最多一个小时
                            if (dataDTO.getMaxInfo() != null) {
                                // An empty date gives an empty heading here, which triggers the
                                // hour fallback below.
                                binding.tvMoreTime.setText(StringUtils.isEmpty(dataDTO.getMaxInfo().getDate()) ? "" : "(" + dataDTO.getMaxInfo().getDate() + ")");
                                binding.tvMoreDesc.setText(dataDTO.getMaxInfo().getNum() + "支烟弹，时长" + dataDTO.getMaxTime() + "分钟");
                            }

                            // This reads the view's own text, so it checks the value just set, or
                            // the old text if getMaxInfo was null; an hour of "0" or empty adds no
                            // heading.
                            if (StringUtils.isEmpty(binding.tvMoreTime.getText().toString())) {
                                if (dataDTO.getMaxInfo() != null) {
                                    if (dataDTO.getMaxInfo().getHour() != null) {
                                        if (StringUtils.isEmpty(dataDTO.getMaxInfo().getHour()) || dataDTO.getMaxInfo().getHour().equals("0")) {

                                        } else {
                                            binding.tvMoreTime.setText("(" + dataDTO.getMaxInfo().getHour() + ":00)");
                                        }
                                    }
                                }
                            }

                            //最少一个小时
                            if (dataDTO.getMinInfo() != null) {
                                // Same rule as the maximum: a date heading if present, otherwise
                                // the hour fallback below.
                                binding.tvMiniTime.setText(StringUtils.isEmpty(dataDTO.getMinInfo().getDate()) ? "" : "(" + dataDTO.getMinInfo().getDate() + ")");
                                binding.tvMiniDesc.setText(dataDTO.getMinInfo().getNum() + "支烟弹，时长" + dataDTO.getMinTime() + "分钟");
                            }

                            // Hour fallback for the minimum, with the same "0" and empty checks as
                            // the maximum.
                            if (StringUtils.isEmpty(binding.tvMiniTime.getText().toString())) {
                                if (dataDTO.getMinInfo() != null) {
                                    if (dataDTO.getMinInfo().getHour() != null) {
                                        if (StringUtils.isEmpty(dataDTO.getMinInfo().getHour()) || dataDTO.getMinInfo().getHour().equals("0")) {

                                        } else {
                                            binding.tvMiniTime.setText("(" + dataDTO.getMinInfo().getHour() + ":00)");
                                        }
                                    }
                                }
                            }

                            // The totals are shown as the server sent them, with no formatting.
                            binding.tvSmokingUseNum.setText(dataDTO.getUseNum());
                            binding.tvTotalTarNum.setText(dataDTO.getTarNum());
                            binding.tvTotalLetOutNum.setText(dataDTO.getLetOutNum());
                            binding.tvTotalNicotine.setText(dataDTO.getNicotine());
                            binding.tvTotalLetOutCo.setText(dataDTO.getLetOutCo());
                        } else {
                            alertToast(bean.getMsg());
                        }
                    }
                });
            }
        });
    }

    private void initView() {

    }

    /**
     * Captures the whole scroll view, including the part off screen, into a bitmap and opens the
     * share panel; only a successful share gives feedback.
     */
    public void shareImg() {
        // The drawing cache is turned on before the capture and left on afterwards.
        binding.scrollView.setDrawingCacheEnabled(true);
        bitmap = Base64Util.shotScrollView(binding.scrollView);
        ShareUtil.share(getActivity(), bitmap, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                alertToast(getResources().getString(R.string.app_name266));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    public void initSetTargetDialog() {
        // Opens the target editor for this period, starting from the current target text.
        setTargetDialog = new SetTargetDialog(getActivity(), strSetTarget, new SetTargetDialog.SetOnClickListenerInterface() {
            @Override
            public void commit(String num) {
                // The reply updates the target on the server; the text and reminder row below
                // change at once, without waiting for it.
                postExcessRemindList(num);
                strSetTarget = num;
                binding.tvMoreThanRemind.setText(Html.fromHtml("您设置的替烟目标为<font color=\"#FF8317\">"
                        + num + "</font>"));
                // The excess text is shown only when detail data has loaded and use is larger than
                // the new target; otherwise only the target is shown.
                if (dataDTO != null) {
                    if (HiAmt.strToInt(dataDTO.getUseNum()) > HiAmt.strToInt(num)) {
                        binding.tvMoreThanRemind.setText(Html.fromHtml("您设置的替烟目标为<font color=\"#FF8317\">"
                                + num + "</font>当使用量已超出<font color=\"#FF8317\">"
                                + ((HiAmt.strToInt(dataDTO.getUseNum()) - HiAmt.strToInt(num))) + "支</font>"));
                    }
                }
                // The reminder row is hidden, as after any target set from the server response.
                binding.llMoreThanRemind.setVisibility(View.GONE);
            }
        });
        setTargetDialog.show();
    }

    //提醒选项查询接口
    private void postExcessRemindList(String num) {
        // Loads the current day, week and month targets first, because postSetSmokingUserInfo
        // sends all three at once.
        PostUtil.postExcessRemindList(getActivity(), type + "", "0", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String json) {
                Log.i("TAG", "超量提醒列表: " + json);
                if (getActivity() == null) {
                    return;
                }
                // The response is parsed on the callback's thread; only the view updates move to
                // the UI thread.
                ExcessRemindListBean bean = PostUtil.jsonToBean(json, ExcessRemindListBean.class);
                if (bean.getRst() == 1) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean.getRst() == 1) {
                                // Only this period's slot takes the new value; the other two keep
                                // the server's current targets, so setting a day target leaves
                                // week and month as they were.
                                switch (type) {
                                    case 1:
                                        postSetSmokingUserInfo(num, bean.getData().getWeekTarget(), bean.getData().getMouthTarget());
                                        break;
                                    case 2:
                                        postSetSmokingUserInfo(bean.getData().getDayTarget(), num, bean.getData().getMouthTarget());
                                        break;
                                    case 3:
                                        postSetSmokingUserInfo(bean.getData().getDayTarget(), bean.getData().getWeekTarget(), num);
                                        break;
                                }
                            } else {
                                alertToast(bean.getMsg());
                            }
                        }
                    });
                } else {

                    alertToast(bean.getMsg());
                }
            }
        });
    }

    //设置替烟目标
    private void postSetSmokingUserInfo(String day, String week, String month) {
        // Sends all three targets; success gives a confirmation toast and otherwise the server's
        // message.
        PostUtil.postSetSmokingUserInfo(getActivity(), day, week, month, new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String json) {
                Log.i("TAG", "超量提醒列表: " + json);
                if (getActivity() == null) {
                    return;
                }
                ExcessRemindListBean bean = PostUtil.jsonToBean(json, ExcessRemindListBean.class);
                // The result code is checked again inside the UI task, but it cannot change in
                // between, so only the success toast can come from there.
                if (bean.getRst() == 1) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean.getRst() == 1) {
                                alertToast("设置成功");
                            } else {
                                alertToast(bean.getMsg());
                            }
                        }
                    });
                } else {

                    alertToast(bean.getMsg());
                }
            }
        });
    }

    //刷新
    public void fresh() {
        // Before onCreateView, binding is null, so an early call does nothing.
        if (binding != null && binding.refreshLayout != null) {
            // Reloads only the detail panel for the bar already selected; it needs one finished
            // detail response and a selected label, and it leaves the chart unchanged.
            if (dataDTO != null && !StringUtils.isEmpty(dateTime)) {
                postSmokingUseInfo(dateTime);
            }
        }
    }

}
