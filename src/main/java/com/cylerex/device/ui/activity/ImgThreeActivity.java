/*
 * Shows the images and videos of one album as a three-column grid that fills page by page. The
 * intent supplies the title and album id. A pull-to-refresh clears the list and requests page 0,
 * and each load-more asks for the next page. Each response is appended to the shared list and the
 * grid is rebuilt or notified. Tapping an image opens a pager over only the image entries, and
 * tapping any other entry opens a video player with that entry's video URL.
 */
package com.cylerex.device.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.MaterIalDetailBean;
import com.cylerex.device.ui.adapter.ImgAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.PostUtil;
import com.cylerex.device.until.StringUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImgThreeActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRecyclerview;
    /**
     * Page index sent with each request. A load-more adds one to it, a refresh sets it back to 0,
     * and a failed request takes it back down so a retry asks for the same page.
     */
    private int offset;
    private ImgAdapter imgAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Holds every page loaded since the last refresh. The adapter is built on this same list, so
     * appending to it and then notifying is enough to show new items.
     */
    private List<MaterIalDetailBean.DataBean> list = new ArrayList<>();
    private String albumId;
    private TextView mTvOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        setTitleText(getResources().getString(R.string.app_name658));
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Pads the sides by 40 pixels; the grid decoration adds the 20-pixel gaps between cells.
        mRefreshLayout.setPadding(40, 0, 40, 0);

        mRecyclerview = findViewById(R.id.recyclerview);

        mTvOther = findViewById(R.id.tv_other);
        // The shared layout's extra header button has no use on this screen.
        mTvOther.setVisibility(View.GONE);
    }


    private void initData() {
        // Replaces the resource title set in onCreate with the one passed by the caller.
        setTitleText(getIntent().getStringExtra("title"));
        albumId = getIntent().getStringExtra("albumId");
        initReFresh();
    }

    /**
     * Kept in one field so the same instance can be removed on the empty path and added back on
     * the grid path, rather than stacking another copy each time.
     */
    private RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(3, 20, false);

    /**
     * When the list is empty, swaps in a single-column placeholder whose tap starts a refresh, and
     * drops the adapter so the next data builds a fresh grid. When the list has items and no
     * adapter exists, builds the three-column grid. Otherwise it only notifies the adapter that is
     * already showing.
     */
    private void initRecyclerView() {
        if (list.size() == 0) {
            imgAdapter = null;
            mRecyclerview.removeItemDecoration(itemDecoration);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerview.setAdapter(new NothingAdapter().setSetOnClickListenter((new NothingAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int position) {
                    mRefreshLayout.autoRefresh();
                }
            })));
        } else {
            // A null adapter means the grid is not set up yet, either on first data or after the
            // placeholder was shown.
            if (imgAdapter == null) {
                mRecyclerview.addItemDecoration(itemDecoration);
                GridLayoutManager layoutManager = new GridLayoutManager(ImgThreeActivity.this, 3);
                mRecyclerview.setLayoutManager(layoutManager);
                imgAdapter = new ImgAdapter(list);
                imgAdapter.setSetOnClickListenter(new ImgAdapter.SetOnClickListenter() {
                    @Override
                    public void onClick(int position) {
                        // An entry with an empty image string is handled as a video.
                        if (!StringUtils.isEmpty(list.get(position).getImg())) {
                            List<String> strings = new ArrayList<>();
                            // map the clicked index to its index among the image-only entries
                            int clicked = position;
                            // Counts list positions so that only non-image entries before the
                            // tapped one shift the index. For example, with [video, image, video,
                            // image] and a tap at 3, entries 0 and 2 are skipped, so position
                            // becomes 1 and points to the second item of the two-image list.
                            int index = 0;
                            for (MaterIalDetailBean.DataBean dataBean : list) {
                                if (!StringUtils.isEmpty(dataBean.getImg())) {
                                    strings.add(dataBean.getImg());
                                } else if (index < clicked) {
                                    position--;
                                }
                                index++;
                            }
                            Bundle bundle = new Bundle();
                            // Cast is needed because Bundle takes a Serializable and the declared
                            // type is List; the runtime ArrayList is serializable.
                            bundle.putSerializable("list", (Serializable) strings);
                            bundle.putInt("position", position);
                            startActivity(new Intent(ImgThreeActivity.this, ViewpagerImageActivity.class).putExtras(bundle));
                        } else {
                            startActivity(new Intent(ImgThreeActivity.this, VideoActivity.class).putExtra("URL", list.get(position).getVideo()));
                        }

                    }
                });
                mRecyclerview.setAdapter(imgAdapter);
            } else {
                // The adapter already wraps the shared list, so notifying it is enough to show
                // newly appended items.
                imgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initListener() {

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
                // Moves to the next page before the request; onError and a failed result undo this
                // step.
                offset++;
                postMaterIal();
            }
        });
        // Starts the first load as soon as the listeners are set.
        reFresh();
    }

    /**
     * Clears the items and notifies the adapter at once, so the grid never points at stale rows
     * while page 0 is loading.
     */
    private void reFresh() {
        list.clear();
        if (imgAdapter != null) imgAdapter.notifyDataSetChanged();
        offset = 0;
        postMaterIal();
    }

    private void postMaterIal() {
        PostUtil.postMaterIal(this, albumId, offset + "", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                // Keeps the page index from going below 0 when a refresh of page 0 fails.
                if (offset > 0) offset--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String json) {
                // Parsing and every view change run on the UI thread, because the views and the
                // shared list are touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MaterIalDetailBean materialBean = PostUtil.jsonToBean(json, MaterIalDetailBean.class);
                        Log.i("请求图集详情", "convertResponse: " + json);
                        // When reLogin returns true, the handler stops here and neither the list
                        // nor the refresh layout is updated.
                        if (LoginUtil.reLogin(ImgThreeActivity.this, materialBean.getRst(), materialBean.getMsg())) {
                            return;
                        }
                        if (materialBean.getRst() == 1) {
                            list.addAll(materialBean.getData());
                            initRecyclerView();
                        } else {
                            // A failed result undoes the page step taken by load-more.
                            if (offset > 0) offset--;
                            alertToast(materialBean.getMsg());
                        }

                        mRefreshLayout.finishRefresh();
                        // With an empty list, load-more simply finishes, so the user can still
                        // pull up again.
                        if (list.size() == 0) {
                            mRefreshLayout.finishLoadMore();
                        } else {
                            // A page of fewer than 20 items is taken as the last one. For example,
                            // 12 items turns off further load-more until the next refresh.
                            if (materialBean.getData() != null && materialBean.getData().size() < 20) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
            }
        });
    }
}
