/*
 * Turns a caller-owned list of reward records into RecyclerView rows built from
 * ItemMoreRemindBinding. Each row shows the record's creation time, its count with a "+" prefix,
 * and a description sentence. The sentence ends in one of two wordings, picked by the record's VIP
 * flag. The adapter reads the list on every bind and never copies it, so the caller must send a
 * notify call after changing it. A click listener can be stored through the setter, but these row
 * views attach no click handling.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.databinding.ItemMoreRemindBinding;
import com.cylerex.device.model.CloudListBean;

import java.util.List;

public class CloudsRewardAdapter extends RecyclerView.Adapter<CloudsRewardAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;
    private List<CloudListBean.DataDTO.DataBean> mDataList;
    public CloudsRewardAdapter(List<CloudListBean.DataDTO.DataBean> dataList) {
        this.mDataList = dataList;
    }
    public interface SetOnClickListenter{
        void onClick(int position);
    }

    public void setSetOnClickListenter(SetOnClickListenter setOnClickListenter) {
        this.setOnClickListenter = setOnClickListenter;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mDataList == null? 0: mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context mContext = holder.itemView.getContext();
        CloudListBean.DataDTO.DataBean mBean = mDataList.get(position);
        holder.binding.tvNum.setVisibility(View.VISIBLE);
        holder.binding.tvTime.setText(mBean.getCreatedAt());
        holder.binding.tvNum.setText("+"+mBean.getNum());
        // getIsVip() is compared with the literal "1"; any other value, such as "0", selects the
        // second wording, and a null return would throw here.
        holder.binding.tvDesc.setText("已领取"+mBean.getNum()+"朵白云奖励"+(mBean.getIsVip().equals("1")?"，已使用宴刻PLUS会员翻倍~":"，开通宴刻PLUS会员可翻倍噢~"));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMoreRemindBinding binding = ItemMoreRemindBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder made for one position at another; onCreateViewHolder ignores viewType anyway.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMoreRemindBinding binding;

        ViewHolder(ItemMoreRemindBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
