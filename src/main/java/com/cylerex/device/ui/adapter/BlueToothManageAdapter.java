/*
 * Lists the user's bound devices in a RecyclerView, one row per BindSmokingListBean.DataDTO. Each
 * row shows the name, bind time, latest use time, factory number and firmware version. Tapping a
 * row's tvQuit reports that row's position through SetOnClickListenter, which the owner must set
 * beforehand.
 */
package com.cylerex.device.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.databinding.ItemBluetoothManageBinding;
import com.cylerex.device.model.BindSmokingListBean;
import com.cylerex.device.model.BluetoothDeviceBean;

import java.util.List;

public class BlueToothManageAdapter extends RecyclerView.Adapter<BlueToothManageAdapter.ViewHolder> {
    private BluetoothDeviceBean bean;
    private final List<BindSmokingListBean.DataDTO> mDataList;
    private SetOnClickListenter setOnClickListenter;


    public BlueToothManageAdapter(BluetoothDeviceBean bean,List<BindSmokingListBean.DataDTO> mDataList) {
        this.mDataList = mDataList;
        this.bean = bean;
    }

    public void setSetOnClickListenter(SetOnClickListenter mSetOnClickListenter) {
        this.setOnClickListenter = mSetOnClickListenter;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBluetoothManageBinding binding = ItemBluetoothManageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemBluetoothManageBinding binding;

        ViewHolder(ItemBluetoothManageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.getContext();
        BindSmokingListBean.DataDTO dataDTO = mDataList.get(position);
        ItemBluetoothManageBinding binding = holder.binding;
        binding.tvName.setText(dataDTO.getDeviceName());
        // Each label is a fixed prefix joined to the raw field, so a null field prints as "null".
        binding.tvBindTime.setText("绑定时间："+dataDTO.getCreatedAt());
        binding.tvUseTime.setText("最近使用："+dataDTO.getLatestUseTime());
        binding.tvUseNo.setText("出厂识别号："+dataDTO.getCustomerNum());
        binding.tvVersion.setText("当前固件版本："+dataDTO.getDeviceVersion());
        // The listener is replaced on every bind and reports the position passed to that bind
        // rather than getAdapterPosition. Moved rows must therefore be rebound to report their new
        // index.
        binding.tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClickListenter.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never runs for it.
        return mDataList == null ? 0 : mDataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are reused only for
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
