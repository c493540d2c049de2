/*
 * RecyclerView adapter for the user's feedback records. Each bind sets a pending or handled icon
 * from the status, then the content and time, and for handled items the reply text. It then splits
 * the comma-separated image field into a nested three-column ImageGridAdapter. A tap on the row
 * and a tap on any image in the nested grid both report the outer row's adapter position through
 * one SetOnClickListenter. That listener must be set before rows are tapped.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.databinding.ItemMyFeedBackBinding;
import com.cylerex.device.model.MySuggestListBean;
import com.cylerex.device.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈记录
 */
public class MyFeedBankAdapter extends RecyclerView.Adapter<MyFeedBankAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;
    private List<MySuggestListBean.DataBean> mDataList;
    private Context mContext;

    public MyFeedBankAdapter(Context context, List<MySuggestListBean.DataBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public interface SetOnClickListenter {
        void onClick(int position);
    }

    public void setSetOnClickListenter(SetOnClickListenter setOnClickListenter) {
        this.setOnClickListenter = setOnClickListenter;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so binding never runs against it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MySuggestListBean.DataBean dataBean = mDataList.get(position);
        //处理状态：0 待处理
        boolean untreated = dataBean.getStatus().equals("0");
        holder.binding.ivImg.setImageResource(untreated ? R.mipmap.daichuli : R.mipmap.yichuli);
        holder.binding.tvContent.setText(dataBean.getContent());
        holder.binding.tvTime.setText(dataBean.getCreatedAt());
        if (untreated) {
            holder.binding.tvReply.setVisibility(View.GONE);
        } else {
            holder.binding.tvReply.setVisibility(View.VISIBLE);
            holder.binding.tvReply.setText("系统回复：" + dataBean.getReplay());
        }
        //反馈图片，多张以逗号分隔
        List<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(dataBean.getImg())) {
            // For example "a.jpg,b.jpg" gives two entries; String.split drops trailing empty
            // pieces, so "a.jpg," still gives one.
            String[] split = dataBean.getImg().split(",");
            for (String s : split) {
                list.add(s);
            }
        }
        if (list.size() > 0) {
            holder.binding.recyclerview.setVisibility(View.VISIBLE);
            // A new layout manager and grid adapter are built on every bind, because the holder
            // may be recycled from a row with different images.
            holder.binding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(mContext, list);
            imageGridAdapter.setSetOnClickListenter(new ImageGridAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int pos) {
                    // The image index pos is ignored; getAdapterPosition is read at tap time, so
                    // it stays correct after rows are inserted or removed.
                    setOnClickListenter.onClick(holder.getAdapterPosition());
                }
            });
            holder.binding.recyclerview.setAdapter(imageGridAdapter);
        } else {
            // Hidden when there are no images, so a recycled holder does not keep the previous
            // row's grid.
            holder.binding.recyclerview.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMyFeedBackBinding binding = ItemMyFeedBackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyFeedBackBinding binding;

        ViewHolder(ItemMyFeedBackBinding b) {
            super(b.getRoot());
            binding = b;
            b.llItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is being
                    // removed at the moment of the tap.
                    setOnClickListenter.onClick(getAdapterPosition());
                }
            });
        }
    }

}
