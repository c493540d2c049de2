/*
 * Shows a paged single-column list of videos loaded from the server, with pull-to-refresh and
 * load-more, and opens a player screen when one is tapped. offset is the page number sent with
 * each request: refresh clears the list and resets it to 0, load-more raises it, and a failed
 * request steps it back. Each successful page is appended to the shared list. initRecyclerView
 * then shows a placeholder when the list is empty, or else the video adapter, which is built once
 * and afterwards only notified. A successful page of fewer than 20 items turns load-more off.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylerex.device.base.BaseFragment;
import com.cylerex.device.databinding.FragmentRecyclerviewBinding;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.InFormationBean;
import com.cylerex.device.ui.activity.VideoActivity;
import com.cylerex.device.ui.adapter.BlueToothVideoAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.until.PostUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BlueToothVideoFragment extends BaseFragment {
    private FragmentRecyclerviewBinding binding;

    /**
     * Items from all loaded pages. The video adapter is built over this list, so appending and
     * notifying is enough to show new items.
     */
    private List<InFormationBean.DataDTO> list = new ArrayList<>();
    private BlueToothVideoAdapter videoAdapter = null;
    private int offset;
    /**
     * Created on the first initRecyclerView and kept, because the placeholder and the video list
     * share the same linear layout.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecyclerviewBinding.inflate(getLayoutInflater());
        initView();
        initData();
        initListener();
        return binding.getRoot();
    }


    private void initData() {
        initRecyclerView();
        postInFormationList();
    }

    private void initListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first makes initRecyclerView swap in the placeholder and null
                // videoAdapter, so the refreshed first page builds a new adapter.
                list.clear();
                initRecyclerView();
                offset = 0;
                postInFormationList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; onError lowers it again on failure.
                offset++;
                postInFormationList();
            }
        });

    }

    private void postInFormationList() {
        PostUtil.postInFormationList(getActivity(), offset + "", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                // Undoing the increment makes the next load-more retry the same page. The guard
                // keeps offset from going below 0.
                if (offset > 0) {
                    offset--;
                }
                // Both finish calls are made because refresh and load-more share this callback.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                alertToast(response.getException().getMessage());
            }

            @Override
            public void convertResponse(String json) {
                Log.i("TAG", "请求视频接口: " + json);
                // Skips all UI work if the fragment is no longer attached when the response comes
                // back.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshLayout.finishRefresh();
                        InFormationBean informationBean = PostUtil.jsonToBean(json, InFormationBean.class);
                        if (informationBean.getRst() == 1) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    list.addAll(informationBean.getData());
                                    initRecyclerView();
                                }
                            });
                        }
                        // The nested runOnUiThread runs at once because this code is already on
                        // the UI thread, so list includes this page here. For example, a
                        // successful page of 7 items gives no more data, while a page of 20 keeps
                        // load-more on.
                        if (list.size() != 0 && informationBean.getRst() == 1 && informationBean.getData().size() < 20) {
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
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerview.setLayoutManager(linearLayoutManager);
        }
        if (list.size() == 0) {
            // Nulling the adapter makes the next non-empty list create a fresh
            // BlueToothVideoAdapter, not notify one that is detached.
            videoAdapter = null;
            binding.recyclerview.setAdapter(new NothingAdapter().setSetOnClickListenter(new NothingAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int i) {
                    // Tapping the placeholder starts a refresh through the onRefresh listener.
                    binding.refreshLayout.autoRefresh();
                }
            }));
        } else {
            if (videoAdapter == null) {
                videoAdapter = new BlueToothVideoAdapter(list);
                videoAdapter.setSetOnClickListenter(new BlueToothVideoAdapter.SetOnClickListenter() {
                    @Override
                    public void onClick(int i) {
                        // Passes the tapped item's video URL, title and brief to VideoActivity
                        // under the keys "URL", "title" and "brief".
                        startActivity(new Intent(getActivity(), VideoActivity.class).putExtra("URL", list.get(i).getVideo()).putExtra("title", list.get(i).getTitle()).putExtra("brief", list.get(i).getBrief()));
                    }
                });
                binding.recyclerview.setAdapter(videoAdapter);
            } else {
                videoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {

    }
}
