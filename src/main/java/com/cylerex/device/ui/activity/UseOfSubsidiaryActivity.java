/*
 * Shows a paged list fetched through PostUtil.postSmokingUseLog with pull-to-refresh and
 * load-more; offset is the page number sent, and each reply is appended to list, which backs the
 * adapter. On the first page a summary row built from the dateTime, num and useTimes intent extras
 * goes ahead of the fetched rows. With type "1" a page collapses into one row of day-log entries;
 * otherwise its rows are appended as they are. An empty list shows NothingAdapter, and tapping it
 * starts a refresh.
 */
package com.cylerex.device.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.databinding.ActivityRecyclerviewBinding;
import com.cylerex.device.databinding.TitleBinding;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.SmokingUseLogBean;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.ui.adapter.UseOfSubsidiaryAdapter;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.PostUtil;
import com.cylerex.device.until.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//使用明细
public class UseOfSubsidiaryActivity extends BaseActivity {
    private ActivityRecyclerviewBinding binding;
    private UseOfSubsidiaryAdapter activityAdapter;
    /**
     * Rows shown by the adapter; reFresh clears it and each non-empty page appends to it.
     */
    private List<SmokingUseLogBean.DataDTO> list = new ArrayList<>();
    /**
     * Zero-based page number. Load-more increments it before requesting, and an error or a non-1
     * rst decrements it so the next attempt asks for the same page, e.g. 2 becomes 3, then back to
     * 2 on failure.
     */
    private int offset;
    /**
     * Set only when the type extra is non-empty, otherwise null; it goes to both the adapter and
     * the request.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("使用明细");
        initView();
        initData();
        initListener();
    }


    private void initView() {
        TitleBinding bind = TitleBinding.bind(binding.getRoot());
        bind.tvOther.setVisibility(View.GONE);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));

    }

    private void initData() {
        if (getIntent() != null) {
            if (!StringUtils.isEmpty(getIntent().getStringExtra("type")))
                type = getIntent().getStringExtra("type");
        }
        initReFresh();
    }

    private void initListener() {
    }

    private void initRecyclerView() {
        if (list.size() == 0) {
            // Dropping the adapter means the next non-empty result builds a fresh
            // UseOfSubsidiaryAdapter instead of notifying one that is no longer attached.
            activityAdapter = null;
            binding.recyclerview.setAdapter(new NothingAdapter().setSetOnClickListenter(new NothingAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int parentPosition) {
                    binding.refreshLayout.autoRefresh();
                }
            }));
        } else {

            // An adapter that is already attached is refreshed with notifyDataSetChanged instead
            // of being rebuilt.
            if (activityAdapter == null) {
                activityAdapter = new UseOfSubsidiaryAdapter(type, list);
                activityAdapter.setSetOnClickListenter(new UseOfSubsidiaryAdapter.SetOnClickListenter() {
                    @Override
                    public void onClick(int position) {
                    }

                });
                binding.recyclerview.setAdapter(activityAdapter);
            } else {
                activityAdapter.notifyDataSetChanged();
            }
        }


    }


    private void initReFresh() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reFresh();
            }

        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                offset++;
                postSmokingUseLog();
            }
        });
        // Listeners are registered first, then the first page loads straight away.
        reFresh();

    }

    private void reFresh() {
        // Clearing and notifying before the request keeps the attached adapter from showing old
        // rows while page 0 loads.
        list.clear();
        if (activityAdapter != null) activityAdapter.notifyDataSetChanged();
        offset = 0;
        postSmokingUseLog();
    }
    private void postSmokingUseLog() {
        PostUtil.postSmokingUseLog(this, type, offset + "", getIntent().getStringExtra("dateTime"), new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(@NonNull Response<BannerReportBean> response) {
                // Undoes the load-more increment so the failed page is asked for again, and stops
                // both the refresh and load-more indicators.
                if (offset > 0) offset--;
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                alertToast(response.message());
            }

            @Override
            public void convertResponse(@NonNull String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Gson gson = new Gson();
                        SmokingUseLogBean bean = gson.fromJson(json, new TypeToken<SmokingUseLogBean>() {
                        }.getType());
                        if (LoginUtil.reLogin(UseOfSubsidiaryActivity.this, bean.getRst(), bean.getMsg())) {
                            return;
                        }
                        if (bean.getRst() == 1) {

                            if (bean.getData().size() != 0) {
                                // Page 0 starts with a summary row from the intent extras, e.g.
                                // num 3 and useTimes 12 give "3支烟弹，时长12分钟".
                                if (offset == 0) {
                                    SmokingUseLogBean.DataDTO dto = new SmokingUseLogBean.DataDTO();
                                    dto.setDate(getIntent().getStringExtra("dateTime"));
                                    dto.setText(getIntent().getStringExtra("num") + "支烟弹，时长" + getIntent().getStringExtra("useTimes") + "分钟");
                                    list.add(dto);
                                }
                                // Compares the raw type extra. For "1", a page of three items
                                // becomes one row holding three DayLogDTOs of timeType and
                                // createdAt, so page 0 adds two rows in total: the summary and
                                // that one.
                                if (getIntent().getStringExtra("type").equals("1")) {
                                    SmokingUseLogBean.DataDTO dto = new SmokingUseLogBean.DataDTO();
                                    List<SmokingUseLogBean.DataDTO.DayLogDTO> dayLogDTOList = new ArrayList<>();
                                    for (SmokingUseLogBean.DataDTO datum : bean.getData()) {
                                        dayLogDTOList.add(new SmokingUseLogBean.DataDTO.DayLogDTO(datum.getTimeType(), datum.getCreatedAt()));
                                    }

                                    dto.setDayLog(dayLogDTOList);
                                    list.add(dto);
                                } else {

                                    list.addAll(bean.getData());
                                }
                            }

                            // Reached only for rst 1. With no data on page 0 the list stays empty
                            // and NothingAdapter is shown.
                            initRecyclerView();
                        } else {
                            if (offset > 0) offset--;
                            alertToast(bean.getMsg());
                        }
                        binding.refreshLayout.finishRefresh();
                        // Null or empty data ends paging so no further load-more fires, even when
                        // rst was not 1; otherwise load-more stays enabled.
                        if (bean.getData() == null || bean.getData().size() == 0)
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        else
                            binding.refreshLayout.finishLoadMore();

                    }
                });
            }

        });

    }
}
