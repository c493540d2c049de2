/*
 * Shows a paged list of records for one of two types picked from a drop-down popup. type and
 * offset are sent with every postFrequentlyUse request. Refresh clears the list and reloads page
 * 0, and load-more requests the next page. Each reply is checked for a forced re-login, appended
 * to the shared list, and shown through initRecyclerView, which swaps between a placeholder and
 * the data adapter. Picking a popup entry changes type and triggers a refresh.
 */
package com.cylerex.device.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.databinding.ActivityCommonlyTempBinding;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.FrequentlyUseBean;
import com.cylerex.device.ui.adapter.CommonlyTempAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.ui.popupwindow.JianRecyclerViewPopupWindow;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.PostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用温控界面
 */
public class CommonlyTempActivity extends BaseActivity {
    private ActivityCommonlyTempBinding binding;
    private List<FrequentlyUseBean.DataDTO> list = new ArrayList<>();
    /**
     * Null while the placeholder is attached; the first non-empty page creates it over the shared
     * list.
     */
    private CommonlyTempAdapter adapter = null;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Zero-based page index: reset on refresh, advanced on load-more, stepped back on any failure.
     */
    private int offset;
    /**
     * Type code sent with each request: "1" by default, "2" after the second popup entry is
     * picked.
     */
    private String type = "1";
    /**
     * Built once in initData and only shown by setType.
     */
    private JianRecyclerViewPopupWindow window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonlyTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleText("常用温控");

        initView();

        initData();

        initListener();
    }

    private void initView() {

    }

    private void initData() {
        // Built before any request so setType can show it at any time.
        initTypePopupWindow();

        // The list is still empty here, so this attaches the layout manager and the placeholder
        // before the first reply.
        initRecyclerView();

        postFrequentlyUse();
    }

    private void initListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying first removes stale rows, which matters when type has
                // just changed.
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                offset = 0;

                postFrequentlyUse();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                offset++;
                postFrequentlyUse();
            }
        });
    }

    private void initRecyclerView() {
        // Created only once although initRecyclerView runs after every successful page.
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(this);
            binding.recyclerview.setLayoutManager(linearLayoutManager);
        }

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
                adapter = new CommonlyTempAdapter(list);
                adapter.setSetOnClickListenter(new CommonlyTempAdapter.SetOnClickListenter() {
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

    private void postFrequentlyUse() {
        PostUtil.postFrequentlyUse(this, type, offset + "", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                if (offset > 0) offset--;
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Gson parses the reply into FrequentlyUseBean; the TypeToken carries its
                        // type.
                        FrequentlyUseBean bean = new Gson().fromJson(s, new TypeToken<FrequentlyUseBean>() {
                        }.getType());

                        // When reLogin returns true, handling stops here and the list and offset
                        // are left as they were.
                        if (LoginUtil.reLogin(CommonlyTempActivity.this, bean.getRst(), bean.getMsg()))
                            return;

                        if (bean.getRst() == 1) {
                            list.addAll(bean.getData());

                            initRecyclerView();
                        } else {
                            // A rejected page rolls offset back so the same page is asked for
                            // again.
                            if (offset > 0) offset--;
                            alertToast(bean.getMsg());
                        }

                        binding.refreshLayout.finishRefresh();
                        // Ends paging only when rows exist and this page had fewer than 20.
                        // Example: 7 rows on page 0 means no more data; an empty first reply
                        // leaves list empty, so load-more stays enabled.
                        if (list.size() != 0 && bean.getData() != null && bean.getData().size() < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
            }
        });
    }

    private void initTypePopupWindow() {
        // Local labels for the popup, separate from the record field list; their order fixes the
        // positions handled in commit.
        List<String> list = new ArrayList<>();
        list.add("我 的");
        list.add("烟 友");

        window = new JianRecyclerViewPopupWindow(this, list, this);
        window.setJianGone(true);
        window.setSetOnClickListener(new JianRecyclerViewPopupWindow.SetOnClickListenerInterface() {
            @Override
            public void commit(int position) {
                // Position 0 sets type "1" and position 1 sets "2". autoRefresh then runs the
                // refresh listener, which clears the list and reloads page 0 with the new type.
                switch (position) {
                    case 0:
                        type = "1";
                        binding.tvSelect.setText("我的");
                        binding.refreshLayout.autoRefresh();
                        break;
                    case 1:
                        type = "2";
                        binding.tvSelect.setText("烟友");
                        binding.refreshLayout.autoRefresh();
                        break;
                }
            }
        });
        // Called right after setup so no popup is showing until setType opens it.
        window.dismiss();
    }

    public void setType(View view) {
        // Opens the popup below llSelect, start-aligned, with no offset; the view argument is not
        // used.
        PopupWindowCompat.showAsDropDown(window, binding.llSelect, 0, 0, Gravity.START);
    }
}
