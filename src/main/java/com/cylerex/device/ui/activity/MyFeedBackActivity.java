/*
 * Shows the user's feedback entries as a paged list, 20 per request, with pull-to-refresh and
 * load-more. reFresh empties the shared list and resets OFFSET to 0. Load-more raises OFFSET
 * before the request, and a failed load-more lowers it again. Each response body is parsed on the
 * main thread and appended to the list, and initRecyclerView then shows either a placeholder
 * adapter (empty list) or the feedback adapter. Tapping an entry with status "0" only shows a
 * toast; any other status opens MyFeedBackResultsActivity with that entry's suggestId.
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
import com.cylerex.device.model.MySuggestListBean;
import com.cylerex.device.ui.adapter.MyFeedBankAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.MD5Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MyFeedBackActivity extends BaseActivity implements View.OnClickListener {


    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerview;
    private TextView mTvOther;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Counts requests, not items, and is sent as the offset parameter: after two load-mores it is
     * 2 while size stays 20.
     */
    private int OFFSET;
    /**
     * Pages are appended here across load-mores and cleared only by reFresh.
     */
    private List<MySuggestListBean.DataBean> list=new ArrayList<>();
    /**
     * Created lazily the first time the list is non-empty, then reused while it stays attached.
     */
    private MyFeedBankAdapter myFeedBankAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        setTitleText(getResources().getString(R.string.app_name220));
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerview = findViewById(R.id.recyclerview);
        mTvOther = findViewById(R.id.tv_other);
        mTvOther.setVisibility(View.GONE);
    }


    private void initData() {
        initReFresh();
    }

    private void initRecyclerView() {
        // The layout manager is created and attached only once, however many times results arrive.
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerview.setLayoutManager(linearLayoutManager);
        }
        // With nothing loaded, the placeholder adapter is attached; tapping it calls autoRefresh,
        // which fires onRefresh and so reFresh.
        if (list.size()==0){
            NothingAdapter nothingAdapter = new NothingAdapter();
            nothingAdapter.setSetOnClickListenter(new NothingAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int pos) {
                    mRefreshLayout.autoRefresh();
                }
            });
            mRecyclerview.setAdapter(nothingAdapter);
        }else if (myFeedBankAdapter != null && mRecyclerview.getAdapter() == myFeedBankAdapter) {
            // The adapter is already showing, so after list.addAll only a redraw is needed.
            myFeedBankAdapter.notifyDataSetChanged();
        }else {
            // Reached on the first non-empty result, and also when a refresh had swapped in the
            // placeholder and data returns, since the old adapter is then no longer attached.
            myFeedBankAdapter = new MyFeedBankAdapter(MyFeedBackActivity.this, list);
            myFeedBankAdapter.setSetOnClickListenter(new MyFeedBankAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int pos) {
                    if (list.get(pos).getStatus().equals("0")) {
                        alertToast(getResources().getString(R.string.app_name327));
                    } else {
                        // The id is turned into a string because the detail screen reads it with
                        // getStringExtra.
                        startActivity(new Intent(MyFeedBackActivity.this, MyFeedBackResultsActivity.class).putExtra("suggestId", "" + list.get(pos).getSuggestId()));
                    }
                }
            });
            mRecyclerview.setAdapter(myFeedBankAdapter);
        }
    }

    private void initReFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               reFresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so the page counter is sent; the error paths roll it
                // back.
                OFFSET++;
                postMySuggestList();
            }
        });
        // Runs the first load directly, without the pull animation.
        reFresh();
    }

    private void reFresh() {
        // The list is emptied before the request, so refreshed data replaces the old entries
        // instead of being appended to them.
        list.clear();
        OFFSET = 0;
        postMySuggestList();
    }

    private void postMySuggestList() {
        // TreeMap keeps the keys sorted before the map is handed to MD5Utils.getParams, whose
        // result becomes the query parameters.
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        stringStringTreeMap.put("offset", OFFSET+"");
        stringStringTreeMap.put("size", "20");
        stringStringTreeMap.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<MySuggestListBean>get("https://www.vendor.example:18306/V1/api/suggest/mySuggestList").params(MD5Utils.getParams(stringStringTreeMap)).execute(new AbsCallback<MySuggestListBean>() {
            @Override
            public void onError(Response<MySuggestListBean> response) {
                super.onError(response);
                Log.i("请求失败", "onError: " + response.message());
                alertToast(response.message());
                // isLoading is true only during a load-more, so a failed page is retried with the
                // same OFFSET; a failed refresh leaves OFFSET at 0.
                if (mRefreshLayout.isLoading()) {
                    OFFSET--;
                }
                // Both finish calls are made so whichever indicator is running stops.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response<MySuggestListBean> response) {
                // Only logs; all list and UI work happens in convertResponse.
                Log.i("请求成功", "onSuccess: " + response.message());
            }

            @Override
            public MySuggestListBean convertResponse(okhttp3.Response response) throws Throwable {
                // The body is read on OkGo's worker thread; parsing and view updates are then
                // posted to the main thread.
                String string = response.body().string();
                Log.i("请求我的反馈记录", "convertResponse: " + string);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MySuggestListBean mySuggestListBean = new Gson().fromJson(string, new TypeToken<MySuggestListBean>() {
                        }.getType());
                        // rst is examined only when reLogin returns false.
                        if (!LoginUtil.reLogin(MyFeedBackActivity.this, mySuggestListBean.getRst(), mySuggestListBean.getMsg())){
                            if (mySuggestListBean.getRst() == 1) {
                                list.addAll(mySuggestListBean.getData());
                                initRecyclerView();
                                mRefreshLayout.finishRefresh();
                                // fewer than one page of items means there is nothing more to load
                                if (list.size()==0 || mySuggestListBean.getData().size() >= 20) {
                                    // A refresh that returns no items also lands here, so the
                                    // footer is not put into the no-more-data state over the
                                    // placeholder.
                                    mRefreshLayout.finishLoadMore();
                                }else {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }else {
                                alertToast(mySuggestListBean.getMsg());
                                if (mRefreshLayout.isLoading()) {
                                    OFFSET--;
                                }
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }

                        }
                    }
                });
                // The parsed object lives only inside the posted Runnable, so nothing is returned
                // to the callback.
                return null;
            }
        });
    }


    private void initListener(){

    }
    @Override
    public void onClick(View v) {

        // The switch has no cases, so clicks routed to this listener do nothing.
        switch (v.getId()) {


        }
    }
}
