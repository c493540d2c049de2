/*
 * RecyclerView adapter for a list of nearby users. Each bind loads the round avatar, nickname,
 * distance and level badge. It shows the store and verified icons from "1" flags, picks the
 * verified icon's colour by type, and marks VIP status by whether the effective time has passed.
 * The follow button text and two other views are reset on every bind. Row taps and button taps
 * share one listener, which reports only the adapter position.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.databinding.ItemNearSmokeFriendBinding;
import com.cylerex.device.model.NearByUsersBean;
import com.cylerex.device.until.DateUtils;
import com.cylerex.device.until.GlideUtil;
import com.cylerex.device.until.LevelUtil;

import java.util.List;

/**
 * 附近烟友列表
 */
public class NearSmokeFriendsAdapter extends RecyclerView.Adapter<NearSmokeFriendsAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;
    private List<NearByUsersBean.DataDTO> mDataList;

    public NearSmokeFriendsAdapter(List<NearByUsersBean.DataDTO> dataList) {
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
        // A null list counts as empty, so onBindViewHolder is never asked for an element of it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Taken from the item view, so the adapter needs no Context of its own.
        final Context mContext = holder.itemView.getContext();
        NearByUsersBean.DataDTO dataDTO = mDataList.get(position);
        ItemNearSmokeFriendBinding binding = holder.binding;
        GlideUtil.setUserHeadIcon(mContext, dataDTO.getAvatar(), binding.ivUserHeadImgRecommend);
        binding.tvUserName.setText(dataDTO.getNickName());
        //距离
        binding.tvM.setText(dataDTO.getDistance());
        //等级徽章
        binding.ivIconLevel.setImageResource(LevelUtil.getLevelImg(dataDTO.getUserGrade()));
        //店铺标志
        binding.ivIconStore.setVisibility(dataDTO.getIsStore().equals("1") ? View.VISIBLE : View.GONE);
        //大V用户
        binding.ivIconV.setVisibility(dataDTO.getIsBigv().equals("1") ? View.VISIBLE : View.GONE);
        //大V颜色
        binding.ivIconV.setImageResource(dataDTO.getBigvType().equals("1") ? R.mipmap.ic_v_huang : R.mipmap.ic_v_lan);
        //vip
        binding.ivIconVip.setVisibility(DateUtils.isTodayOverdue(dataDTO.getEffectiveTime()) ? View.GONE : View.VISIBLE);
        // DateUtils treats a missing or unparsable effective time as overdue, which gives a black
        // name and a hidden VIP icon; a future time gives a red name and a visible icon.
        binding.tvUserName.setTextColor(DateUtils.isTodayOverdue(dataDTO.getEffectiveTime()) ? Color.BLACK : Color.RED);
        // These fixed values are set on every bind, so a recycled holder never keeps state from
        // another row.
        binding.tvButton.setText("关注");
        binding.tvChecking.setVisibility(View.GONE);
        binding.ivDel.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNearSmokeFriendBinding binding = ItemNearSmokeFriendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemNearSmokeFriendBinding binding;

        ViewHolder(ItemNearSmokeFriendBinding b) {
            super(b.getRoot());
            binding = b;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnClickListenter.onClick(getAdapterPosition());
                }
            };
            // Both views get the same listener, so the callback cannot tell a row tap from a
            // follow-button tap.
            b.llItem1.setOnClickListener(listener);
            b.tvButton.setOnClickListener(listener);
        }
    }

}
