/*
 * Shows informational video rows in a RecyclerView, each with a cover frame, title and brief. The
 * cover is loaded through GlideUtil from the video URL with an image-processing query added. A tap
 * on a row reports its adapter position through SetOnClickListenter, which must be set before any
 * tap.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.databinding.ItemBluetoothVideoBinding;
import com.cylerex.device.model.InFormationBean;
import com.cylerex.device.until.GlideUtil;

import java.util.List;

public class BlueToothVideoAdapter extends RecyclerView.Adapter<BlueToothVideoAdapter.ViewHolder> {
    private final List<InFormationBean.DataDTO> mDataList;
    private SetOnClickListenter setOnClickListenter;


    public BlueToothVideoAdapter(List<InFormationBean.DataDTO> DataList) {
        this.mDataList = DataList;
    }

    public void setSetOnClickListenter(SetOnClickListenter mSetOnClickListenter) {
        this.setOnClickListenter = mSetOnClickListenter;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBluetoothVideoBinding binding = ItemBluetoothVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemBluetoothVideoBinding binding;
        LinearLayout mLlItem;
        ViewHolder(ItemBluetoothVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Attached once per holder, reading the position at tap time so moved rows report
            // their current index.
            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setOnClickListenter.onClick(getAdapterPosition());
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        InFormationBean.DataDTO dataDTO = mDataList.get(position);
        ItemBluetoothVideoBinding binding = holder.binding;
        // The query asks the object storage for a still frame at 1000 ms in fast mode instead of
        // the video, so Glide receives an image.
        GlideUtil.setContextImg(context,dataDTO.getVideo()+"?x-oss-process=video/snapshot,t_1000,m_fast",binding.ivVideoImg);
        binding.tvTitle.setText(dataDTO.getTitle());
        binding.tvDesc.setText(dataDTO.getBrief());
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }

    /**
     * 单击事件
     */
    public interface SetOnClickListenter {
        void onClick(int position);
    }
}
