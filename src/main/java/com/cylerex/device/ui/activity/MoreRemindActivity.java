/*
 * Shows a paged list of excess reminders for one of three tabs, along with three target values
 * that the user can edit. onCreate runs initView, then initData, then initListener. initData reads
 * the starting tab from the intent, underlines that tab, registers the refresh callbacks and
 * starts the first load. Each load calls PostUtil.postExcessRemindList with the current type and
 * offset. The callback fills the shared list, chooses the adapter and refreshes the three target
 * rows. Editing a target through SetTargetDialog updates its row, then posts all three target
 * texts, and a successful post triggers autoRefresh to reload.
 */
package com.cylerex.device.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.databinding.ActivityMoreRemindBinding;
import com.cylerex.device.databinding.TitleBinding;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.BaseBean;
import com.cylerex.device.model.ExcessRemindListBean;
import com.cylerex.device.ui.adapter.MoreRemindAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.ui.dialog.SetTargetDialog;
import com.cylerex.device.until.PostUtil;
import com.cylerex.device.until.StringUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 超量提醒
 */
public class MoreRemindActivity extends BaseActivity {
    private ActivityMoreRemindBinding binding;

    /**
     * Shared with MoreRemindAdapter and mutated in place, so the adapter only sees changes after
     * notifyDataSetChanged or when it is created.
     */
    private List<ExcessRemindListBean.DataDTO.ListDTO> list = new ArrayList<>();
    /**
     * Null while the placeholder adapter is shown, so the next non-empty result builds and
     * attaches a new MoreRemindAdapter.
     */
    private MoreRemindAdapter activityAdapter;
    /**
     * Page index sent to the server, not an item count: 0 is the first page, load-more increments
     * it and every failure path rolls it back.
     */
    private int offset;
    /**
     * Tab index 1–3, sent to the server as a string and mirrored by the underline views.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("超量提醒");
        initView();
        initData();
        initListener();
    }

    private void initView() {
        TitleBinding.bind(binding.getRoot()).tvOther.setVisibility(View.GONE);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.vLine1.setVisibility(View.VISIBLE);
    }

    private void initData() {
        initRecyclerView();
        // Falls back to 1 when the extra is absent; an out-of-range value leaves no underline
        // visible but is still sent with the request.
        if (getIntent()!=null)
            type = getIntent().getIntExtra("VAR1",1);
        setLine(type);
        initReFresh();
    }


    private void initListener() {
        // Each row's icon and its text open the same dialog; setTargetData keeps only one of them
        // visible at a time.
        binding.ivSet1.setOnClickListener(new SetRemindListener(1));
        binding.ivSet2.setOnClickListener(new SetRemindListener(2));
        binding.ivSet3.setOnClickListener(new SetRemindListener(3));
        binding.tvSet1.setOnClickListener(new SetRemindListener(1));
        binding.tvSet2.setOnClickListener(new SetRemindListener(2));
        binding.tvSet3.setOnClickListener(new SetRemindListener(3));
        // Tapping a tab header switches type and reloads from page 0.
        binding.llItem1.setOnClickListener(new SetRecyclerViewData(1));
        binding.llItem2.setOnClickListener(new SetRecyclerViewData(2));
        binding.llItem3.setOnClickListener(new SetRecyclerViewData(3));

    }

    private void initRecyclerView() {
        // An empty list shows NothingAdapter, and tapping it calls autoRefresh, which runs
        // onRefresh and then reFresh.
        if (list.size() == 0) {
            activityAdapter = null;
            NothingAdapter nothingAdapter = new NothingAdapter();
            nothingAdapter.setSetOnClickListenter(new NothingAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int position) {
                    binding.refreshLayout.autoRefresh();
                }
            });
            binding.recyclerview.setAdapter(nothingAdapter);
        } else {
            if (activityAdapter == null) {
                activityAdapter = new MoreRemindAdapter(type,list);
                activityAdapter.setSetOnClickListenter(new MoreRemindAdapter.SetOnClickListenter() {
                    @Override
                    public void onClick(int position) {

                    }
                });
                binding.recyclerview.setAdapter(activityAdapter);
            } else {
                // Reuses the attached adapter; setType passes on a tab change, since type can
                // change without the adapter being rebuilt.
                activityAdapter.setType(type);
                activityAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initReFresh() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reFresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the callback sees the page it asked for;
                // failures decrement it so a retry asks for the same page.
                offset++;
                postExcessRemindList();
            }
        });
        // The first load is requested directly, without the pull-to-refresh animation.
        reFresh();
    }

    private void reFresh() {
        // Clears old rows, including those from another tab, before the request; the placeholder
        // is only chosen later, when initRecyclerView runs in the response.
        list.clear();
        if (activityAdapter != null) activityAdapter.notifyDataSetChanged();
        offset = 0;
        postExcessRemindList();
    }

    private void postExcessRemindList() {
        PostUtil.postExcessRemindList(this, "" + type, "" + offset, new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                // Both finish calls are made because either a refresh or a load-more may have
                // started this request; the guard stops offset from going below 0.
                if (offset > 0) offset--;
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                alertToast("请求错误");
            }

            @Override
            public void convertResponse(String data) {
                Log.i("TAG", "超量提醒列表: " + data);
                // Parsed on the callback's thread; every view change below is posted through
                // runOnUiThread.
                ExcessRemindListBean bean = PostUtil.jsonToBean(data, ExcessRemindListBean.class);

                if (bean.getRst() == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean.getRst() == 1) {
                                // Page 0 replaces the list's content and later pages append to it.
                                if (offset == 0) list.clear();
                                list.addAll(bean.getData().getList());
                                initRecyclerView();

                                // The targets are rewritten from every successful response,
                                // including load-more pages.
                                setTargetData(bean.getData().getDayTarget(),
                                        binding.tvNum1, binding.ivSet1, binding.tvSet1);

                                setTargetData(bean.getData().getWeekTarget(),
                                        binding.tvNum2, binding.ivSet2, binding.tvSet2);

                                setTargetData(bean.getData().getMouthTarget(),
                                        binding.tvNum3, binding.ivSet3, binding.tvSet3);

                            } else {
                                alertToast(bean.getMsg());
                            }

                            binding.refreshLayout.finishRefresh();
                            // A full page of 20 items means more may exist; a shorter page, for
                            // example 13, calls finishLoadMoreWithNoMoreData and stops further
                            // loads.
                            if (bean.getData().getList().size() == 20)
                                binding.refreshLayout.finishLoadMore();
                            else
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Server-side failure (rst not 1) rolls back the page just like a
                            // network error.
                            if (offset > 0) offset--;
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            alertToast(bean.getMsg());
                        }
                    });
                }
            }
        });
    }


    private void setTargetData(String time, TextView tvNum
            , ImageView ivSet, TextView tvSet) {
        // The text is set even when the row hides it, because postSetSmokingUserInfo reads these
        // TextViews back, so "0" or an empty value is what gets posted.
        tvNum.setText(time);
        // An empty value or "0" means no target: hide the number and edit icon, and show the "set"
        // prompt instead.
        if (StringUtils.isEmpty(time) || time.equals("0")) {
            tvNum.setVisibility(View.GONE);
            ivSet.setVisibility(View.GONE);
            tvSet.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            ivSet.setVisibility(View.VISIBLE);
            tvSet.setVisibility(View.GONE);
        }
    }

    /**
     * Sends all three targets together, read from the row TextViews, so the edited row and the two
     * untouched rows are posted with their displayed values.
     */
    private void postSetSmokingUserInfo() {
        PostUtil.postSetSmokingUserInfo(this,
                binding.tvNum1.getText().toString(),
                binding.tvNum2.getText().toString(),
                binding.tvNum3.getText().toString(),
                new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // Network failure shows the response's own message, unlike the list request's
                // fixed text.
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String data) {
                Log.i("TAG", "超量提醒列表: " + data);
                BaseBean bean = PostUtil.jsonToBean(data, BaseBean.class);

                if (bean.getRst() == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean.getRst() == 1) {
                                // A successful save reloads through onRefresh, bringing the list
                                // and targets back from the server.
                                binding.refreshLayout.autoRefresh();
                            }
                            alertToast("设置成功");
                        }
                    });
                }else
                    alertToast(bean.getMsg());
            }
        });
    }
    /**
     * Tab switch listener bound to one fixed tab index.
     */
    private class SetRecyclerViewData implements View.OnClickListener {
        int targetType = 1;

        /**
         * targetType is expected to be 1–3, matching the tab views.
         */
        public SetRecyclerViewData(int targetType) {
            this.targetType = targetType;
        }

        @Override
        public void onClick(View view) {
            setTypeUI(targetType);
        }
    }
    private void setTypeUI(int targetType) {
        // type is assigned before reFresh, so the request carries the new tab.
        setLine(targetType);
        type = targetType;
        reFresh();
    }
    /**
     * Hides all three underlines first, so exactly one shows for 1–3 and none for any other index.
     */
    private void setLine(int index) {
        binding.vLine1.setVisibility(View.INVISIBLE);
        binding.vLine2.setVisibility(View.INVISIBLE);
        binding.vLine3.setVisibility(View.INVISIBLE);
        switch (index) {
            case 1:
                binding.vLine1.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.vLine2.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.vLine3.setVisibility(View.VISIBLE);
                break;
        }
    }
    private void showSetTargetDialog(int timeNum) {
        // Stays empty for a timeNum outside 1–3, so the dialog opens with no prefill.
        String targetStr = "";
        switch (timeNum) {
            case 1:
                targetStr = binding.tvNum1.getText().toString();
                break;
            case 2:
                targetStr = binding.tvNum2.getText().toString();
                break;
            case 3:
                targetStr = binding.tvNum3.getText().toString();
                break;
        }
        new SetTargetDialog(this, targetStr, new SetTargetDialog.SetOnClickListenerInterface() {
            @Override
            public void commit(String content) {
                // Routes the committed text into the row that opened the dialog; timeNum is
                // captured by the anonymous listener.
                switch (timeNum) {
                    case 1:
                        setRemindUI(content,binding.tvNum1,binding.ivSet1,binding.tvSet1);
                        break;
                    case 2:
                        setRemindUI(content,binding.tvNum2,binding.ivSet2,binding.tvSet2);
                        break;
                    case 3:
                        setRemindUI(content,binding.tvNum3,binding.ivSet3,binding.tvSet3);
                        break;
                }
            }
        }).show();
    }
    private void setRemindUI(String content,TextView tv,ImageView iv,TextView tvSet){
        // An empty entry clears the row and its text, so an empty string is posted; unlike
        // setTargetData, "0" here is shown as a number.
        if (StringUtils.isEmpty(content)){
            tv.setText("");
            tv.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            tvSet.setVisibility(View.VISIBLE);
        }else {
            tv.setText(content);
            tv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            tvSet.setVisibility(View.GONE);
        }

        // Posts on every commit, including clearing a target, with no check that the value
        // changed.
        postSetSmokingUserInfo();
    }

    /**
     * Opens the target dialog for row 1–3.
     */
    private class SetRemindListener implements View.OnClickListener {

        int timeNum;

        public SetRemindListener(int timeNum) {
            this.timeNum = timeNum;
        }

        @Override
        public void onClick(View view) {
            showSetTargetDialog(timeNum);
        }
    }


}
