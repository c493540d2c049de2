/*
 * Shows a titled screen whose list holds only a NothingAdapter placeholder, with the layout's side
 * label hidden. The title comes from the "title" intent extra, falling back to the app name string
 * when that extra is empty. Tapping the placeholder only plays a refresh animation; nothing is
 * loaded.
 */
package com.cylerex.device.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.until.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NothingActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerview;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mRecyclerview = findViewById(R.id.recyclerview);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mTvOther = findViewById(R.id.tv_other);

        // The shared recyclerview layout carries this label, but this screen has no use for it.
        mTvOther.setVisibility(View.GONE);

    }

    private void initData() {

        if (!StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
            setTitleText(getIntent().getStringExtra("title"));
        } else {
            setTitleText(getResources().getString(R.string.app_name));
        }
        setRecyclerView();
    }

    private void setRecyclerView() {

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager must be set before the adapter for the placeholder row to be laid
        // out.
        mRecyclerview.setAdapter(new NothingAdapter().setSetOnClickListenter(new NothingAdapter.SetOnClickListenter() {
            @Override
            public void onClick(int i) {
                mRefreshLayout.autoRefresh();
                // No listener loads data, so the refresh is closed after a 600 ms delay purely to
                // end the animation.
                mRefreshLayout.finishRefresh(600);

            }
        }));
    }

    private void initListener() {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


}
