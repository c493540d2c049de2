/*
 * Shows a paged list of reward records, two running totals and a once-per-day claim button, all
 * filled from one list request. reFresh clears the shared list, resets offset to page 0 and calls
 * postCloudList. Each successful reply updates the totals and the button, appends its page to the
 * list, and lets initRecyclerView pick the placeholder or the data adapter. Pull-to-refresh calls
 * reFresh, load-more advances offset, and any failure steps offset back. A successful claim from
 * postGetCloud also calls reFresh, so the totals and the button state are fetched again.
 */
package com.cylerex.device.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.databinding.ActivityMoreRemindBinding;
import com.cylerex.device.databinding.TitleBinding;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.BaseBean;
import com.cylerex.device.model.CloudListBean;
import com.cylerex.device.ui.adapter.CloudsRewardAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.until.PostUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 白云奖励界面
 */
public class CloudsRewardActivity extends BaseActivity {
    /**
     * The layout's generic labels are rewritten in initView, so the text shown comes from this
     * class rather than the layout.
     */
    private ActivityMoreRemindBinding binding;
    /**
     * Owned by the activity and passed by reference into CloudsRewardAdapter, so addAll followed
     * by notifyDataSetChanged is how new rows appear. Pages are appended in arrival order and
     * cleared only by reFresh.
     */
    private List<CloudListBean.DataDTO.DataBean> list = new ArrayList<>();
    /**
     * Null whenever the placeholder adapter is attached, so the next non-empty load builds and
     * attaches a new one.
     */
    private CloudsRewardAdapter adapter;
    /**
     * Zero-based page index sent with each list request: 0 on refresh, incremented before a
     * load-more, decremented when that request fails.
     */
    private int offset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleText("白云奖励");

        initView();

        // Registers the refresh and load-more listeners and starts the first page load.
        initData();

        initListener();
    }

    private void initView() {
        // Binds the title views from the same root so the extra title action can be hidden.
        TitleBinding titleBinding = TitleBinding.bind(binding.getRoot());
        titleBinding.tvOther.setVisibility(View.GONE);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.tvContent.setText("*用户通过绑定烟具后领取每日福利及出售闲置物品获得白云，白云可用于兑换闲置物品、参与公益活动。");
        binding.tvTitle1.setText("当前剩余白云");
        binding.tvTitle2.setText("累计获得白云");
        binding.tvTitle3.setText("每日福利");
        binding.tvTitleUnit1.setVisibility(View.GONE);
        binding.tvTitleUnit2.setVisibility(View.GONE);
        binding.tvTitleUnit3.setVisibility(View.GONE);
        binding.tvListTitle.setText("白云明细");
        binding.tvSkyHelp.setVisibility(View.VISIBLE);
        // The help entry only shows a toast; it starts no request.
        binding.tvSkyHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertToast("蓝天互助暂未开放，敬请期待");
            }
        });
        binding.ivSet1.setVisibility(View.GONE);
        binding.ivSet2.setVisibility(View.GONE);
        // Default label until the first list reply sets it from the server's claimed flag.
        binding.tvSet3.setText("立即领取");
    }

    private void initData() {
        initReFresh();
    }

    private void initListener() {
        binding.tvSet3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postGetCloud();
            }
        });
    }

    private void postGetCloud() {
        // Sends the stored token; on rst 1 the whole list is reloaded from page 0 so the totals
        // and button reflect the claim.
        PostUtil.postGetCloud(this, BaseApplication.token, new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String s) {
                // Parsing and toasts run on the UI thread because the callback may arrive on
                // another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseBean bean = PostUtil.jsonToBean(s, BaseBean.class);
                        Log.i("请求提现详情", "convertResponse: " + s);
                        if (bean.getRst() == 1) {
                            reFresh();
                        } else {
                            alertToast(bean.getMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * With an empty list, a placeholder whose tap triggers autoRefresh is attached; otherwise the
     * data adapter is created and attached once, and later pages only call notifyDataSetChanged.
     * Example: page 0 returns 0 rows, so the placeholder is shown; a refresh then returns 5 rows,
     * so a new adapter is attached.
     */
    private void initRecyclerView() {
        if (list.size() == 0) {
            adapter = null;
            binding.recyclerview.setAdapter(new NothingAdapter().setSetOnClickListenter(new NothingAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int position) {
                    binding.refreshLayout.autoRefresh();
                }
            }));
        } else {
            if (adapter == null) {
                adapter = new CloudsRewardAdapter(list);
                adapter.setSetOnClickListenter(new CloudsRewardAdapter.SetOnClickListenter() {
                    @Override
                    public void onClick(int position) {
                    }
                });
                binding.recyclerview.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initReFresh() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reFresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so postCloudList sends the next page; the failure
                // paths undo it.
                offset++;

                postCloudList();
            }
        });

        reFresh();
    }

    private void reFresh() {
        // Clearing and notifying before the request removes stale rows at once, and offset 0 makes
        // the reply the first page again.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        offset = 0;

        postCloudList();
    }

    private void postCloudList() {
        PostUtil.postCloudList(this, offset + "", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                // Guarded so a failed first page stays at 0; a failed load-more from 2 to 3 goes
                // back to 2, and the same page is asked for next time.
                if (offset > 0) offset--;
                // Both are finished because either gesture may have started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String s) {
                Log.i("TAG", "能力值列表: " + s);
                CloudListBean bean = PostUtil.jsonToBean(s, CloudListBean.class);

                if (bean.getRst() == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean.getRst() == 1) {
                                binding.tvNum1.setText(bean.getData().getCloudNum());
                                binding.tvNum2.setText(bean.getData().getCloudTotalNum());
                                // isGet "1" selects one background and label, any other value the
                                // other, so the button shows whether today's claim was already
                                // made.
                                binding.tvSet3.setBackgroundResource(bean.getData().getIsGet().equals("1") ? R.drawable.kuang_hui : R.drawable.kuang_oran);
                                binding.tvSet3.setText(bean.getData().getIsGet().equals("1") ? "已领取" : "立即领取");
                                list.addAll(bean.getData().getData());
                                initRecyclerView();
                            } else {
                                alertToast(bean.getMsg());
                            }

                            binding.refreshLayout.finishRefresh();
                            // The server pages by 20: a full page of 20 keeps load-more enabled,
                            // while 13 rows, for example, mark the end so no further page is
                            // requested.
                            if (bean.getData().getData().size() == 20) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A server-side error on a load-more rolls the page index back just
                            // like a network error.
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
}
