/*
 * Lists the user's power history as a vertically scrolled, paged list with pull-to-refresh and
 * load-more. Refresh clears the shared list and requests page 0, and each load-more requests the
 * next page. Each successful page is appended and the adapter is created once or notified. An
 * empty result shows a placeholder whose tap refreshes again. The header's extra text button opens
 * the feedback screen.
 */
package com.cylerex.device.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.PowerBean;
import com.cylerex.device.ui.adapter.LevelDeatilAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.until.PostUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LevelDeatilListActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvOther;
    private RecyclerView mRecyclerview;
    private LinearLayoutManager linearLayoutManager;
    private SmartRefreshLayout mRefreshLayout;
    private LevelDeatilAdapter activityAdapter;
    /**
     * Page index for postPowerLogList. Load-more adds one, refresh sets it to 0, and a failure
     * rolls it back without going below 0.
     */
    private int offset;
    private List<PowerBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        setTitleText(getResources().getString(R.string.app_name592));
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.white));

        mRecyclerview = findViewById(R.id.recyclerview);
        mRecyclerview.setBackgroundColor(getResources().getColor(R.color.white));

        mTvOther = findViewById(R.id.tv_other);
        mTvOther.setText(getResources().getString(R.string.app_name162));
    }


    private void initData() {
        initReFresh();
    }

    /**
     * The layout manager is set only once. An empty list shows a tap-to-refresh placeholder and
     * clears the adapter field, so the next non-empty result builds a new adapter rather than
     * notifying the placeholder.
     */
    private void initRecyclerView() {
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerview.setLayoutManager(linearLayoutManager);
        }
        if (list.size() == 0) {
            activityAdapter = null;
            mRecyclerview.setAdapter(new NothingAdapter().setSetOnClickListenter((new NothingAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int position) {
                    mRefreshLayout.autoRefresh();
                }
            })));
        } else {
            if (activityAdapter == null) {
                // The adapter wraps the shared list itself, so later appends need only
                // notifyDataSetChanged.
                activityAdapter = new LevelDeatilAdapter(list);
                mRecyclerview.setAdapter(activityAdapter);
            } else {
                activityAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_other gets this listener in initListener and opens the feedback screen.
            case R.id.tv_other:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }

    private void initListener() {
        mTvOther.setOnClickListener(this);
    }

    private void initReFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reFresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; a failure undoes the step.
                offset++;
                postPowerLogList();
            }
        });
        reFresh();
    }

    /**
     * Clears the list and notifies the adapter before requesting page 0, so old rows are not shown
     * while it loads.
     */
    private void reFresh() {
        list.clear();
        if (activityAdapter != null) activityAdapter.notifyDataSetChanged();
        offset = 0;
        postPowerLogList();
    }

    /**
     * Unlike the album grid, this list never marks a last page, so load-more stays on after a
     * short page.
     */
    private void postPowerLogList() {
        PostUtil.postPowerLogList(this, offset + "", new PostUtil.HttpCallBackInterface() {

            @Override
            public void onError(Response<BannerReportBean> response) {
                if (offset > 0) offset--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String s) {
                Log.i("TAG", "能力值列表: " + s);
                PowerBean powerBean = PostUtil.jsonToBean(s, PowerBean.class);
                // The body is parsed on the callback's thread, and only the list and view changes
                // are posted to the UI thread.
                if (powerBean.getRst() == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            // Appending and rebuilding both happen on the UI thread, so the
                            // adapter never sees the list change off that thread.
                            list.addAll(powerBean.getData());
                            initRecyclerView();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (offset > 0) offset--;
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            alertToast(powerBean.getMsg());
                        }
                    });
                }
            }
        });

    }
}
