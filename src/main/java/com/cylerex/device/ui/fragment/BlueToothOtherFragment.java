/*
 * Shows a paged two-column grid of albums loaded from the server, with pull-to-refresh and
 * load-more, and opens a detail screen when one is tapped. offset is the page number sent with
 * each request: refresh clears the list and resets it to 0, load-more raises it, and a failed
 * request steps it back. Each successful page is appended to the shared list. initRecyclerView
 * then picks a placeholder adapter when the list is empty, or else the grid adapter, which is
 * built once and afterwards only notified. A successful page of fewer than 20 items turns
 * load-more off.
 */
package com.cylerex.device.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylerex.device.base.BaseFragment;
import com.cylerex.device.databinding.FragmentRecyclerviewBinding;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.BrandDeatilOtherBean;
import com.cylerex.device.ui.activity.ImgThreeActivity;
import com.cylerex.device.ui.adapter.BrandDetailOtherAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.until.PostUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BlueToothOtherFragment extends BaseFragment {
    private FragmentRecyclerviewBinding binding;
    /**
     * Items from all loaded pages. The grid adapter is built over this list, so appending and then
     * notifying refreshes the view.
     */
    private List<BrandDeatilOtherBean.DataBean> list = new ArrayList<>();
    /**
     * Null while the placeholder is showing, which tells initRecyclerView to rebuild the grid once
     * the list has items.
     */
    private BrandDetailOtherAdapter albumAdapter = null;
    private int offset;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must be inflated before initData and initListener touch its views.
        binding = FragmentRecyclerviewBinding.inflate(getLayoutInflater());
        initView();
        initData();
        initListener();
        return binding.getRoot();
    }


    private void initData() {
        initRecyclerView();
        postSomkingAlb();
    }

    private void initListener() {
        // setPadding takes pixels, so this gives 50 left and right and 20 top and bottom, whatever
        // the screen density.
        binding.refreshLayout.setPadding(50, 20, 50, 20);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first makes initRecyclerView show the placeholder and null
                // albumAdapter, so the first page of the refresh builds a fresh grid.
                list.clear();
                initRecyclerView();
                offset = 0;
                postSomkingAlb();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is raised before the request; onError lowers it again if the
                // request fails.
                offset++;
                postSomkingAlb();
            }
        });

    }

    private void postSomkingAlb() {
        PostUtil.postSomkingAlb(getActivity(), offset + "", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                // Rolling back makes the next load-more ask for the same page again. The guard
                // keeps offset at 0 or above.
                if (offset > 0) {
                    offset--;
                }
                // Both finish calls are made because this one callback serves refresh and
                // load-more and does not know which of them started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                alertToast(response.getException().getMessage());
            }

            @Override
            public void convertResponse(String json) {
                Log.i("TAG", "请求视频接口: " + json);
                // The fragment may have been detached by the time the response arrives; in that
                // case nothing is touched.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshLayout.finishRefresh();
                        BrandDeatilOtherBean brandDeatilOtherBean = PostUtil.jsonToBean(json, BrandDeatilOtherBean.class);
                        if (brandDeatilOtherBean.getRst() == 1) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    list.addAll(brandDeatilOtherBean.getData());
                                    initRecyclerView();
                                }
                            });
                        }
                        // The outer runnable is already on the UI thread, so the nested
                        // runOnUiThread runs at once and list already holds this page. For
                        // example, a successful page of 13 items ends load-more, while 20 items
                        // keeps it on. A failed rst or an empty list only finishes the current
                        // load.
                        if (list.size() != 0 && brandDeatilOtherBean.getRst() == 1 && brandDeatilOtherBean.getData().size() < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        if (list.size() == 0) {
            // Tapping the placeholder calls autoRefresh, which goes through the onRefresh listener
            // above.
            albumAdapter = null;
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerview.setAdapter(new NothingAdapter().setSetOnClickListenter(new NothingAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int i) {
                    binding.refreshLayout.autoRefresh();
                }
            }));
        } else {
            if (albumAdapter == null) {
                // The two-column grid is set only when the grid adapter is created; the
                // placeholder uses a linear layout.
                binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                albumAdapter = new BrandDetailOtherAdapter(getActivity(), list);
                albumAdapter.setSetOnClickListenter(new BrandDetailOtherAdapter.SetOnClickListenter() {
                    @Override
                    public void onClick(int i) {
                        // The tapped position indexes the shared list, so its album id and title
                        // are what the detail screen receives.
                        startActivity(new Intent(getActivity(), ImgThreeActivity.class).putExtra("albumId", list.get(i).getAlbumId()).putExtra("title", list.get(i).getTitle()));

                    }
                });
                binding.recyclerview.setAdapter(albumAdapter);
            } else {
                albumAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {

    }
}
