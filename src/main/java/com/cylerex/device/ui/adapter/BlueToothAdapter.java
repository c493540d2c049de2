/*
 * Lists Bluetooth search results in a RecyclerView, showing each device name and a signal icon
 * chosen from its RSSI. The list is kept by reference, so the owner changes it and then notifies
 * the adapter. A tap on a row is passed back as its adapter position through SetOnClickListenter,
 * which must be set before any row is tapped.
 */
package com.cylerex.device.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.databinding.ItemBluetoothBinding;
import com.cylerex.device.until.HiAmt;
import com.inuker.bluetooth.library.search.SearchResult;

import java.util.List;

public class BlueToothAdapter extends RecyclerView.Adapter<BlueToothAdapter.ViewHolder> {
    private final List<SearchResult> mDataList;
    private SetOnClickListenter setOnClickListenter;


    public BlueToothAdapter(List<SearchResult> DataList) {
        this.mDataList = DataList;
    }

    public void setSetOnClickListenter(SetOnClickListenter mSetOnClickListenter) {
        this.setOnClickListenter = mSetOnClickListenter;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBluetoothBinding binding = ItemBluetoothBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemBluetoothBinding binding;

        ViewHolder(ItemBluetoothBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Attached once per holder; getAdapterPosition is read at tap time, so the row's
            // current position is reported.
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
        holder.itemView.getContext();
        SearchResult searchResult = mDataList.get(position);
        ItemBluetoothBinding binding = holder.binding;
        binding.tvName.setText(searchResult.getName());
        // The RSSI is formatted as a decimal string and parsed back through HiAmt.strToInt before
        // bucketing.
        int rssi = HiAmt.strToInt(String.format("%d", searchResult.rssi));
        // The buckets use strict greater-than in 10 dBm steps. For example, -65 gives
        // ic_xinghao_5, -75 gives ic_xinghao_4, exactly -90 falls to ic_xinghao_2, and -100 or
        // lower gives ic_xinghao_1.
        if (rssi > -70) {
            binding.ivIss.setImageResource(R.mipmap.ic_xinghao_5);
        } else if (rssi > -80) {
            binding.ivIss.setImageResource(R.mipmap.ic_xinghao_4);
        } else if (rssi > -90) {
            binding.ivIss.setImageResource(R.mipmap.ic_xinghao_3);
        } else if (rssi > -100) {
            binding.ivIss.setImageResource(R.mipmap.ic_xinghao_2);
        } else {
            binding.ivIss.setImageResource(R.mipmap.ic_xinghao_1);
        }

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    /**
     * 单击事件
     */
    public interface SetOnClickListenter {
        void onClick(int position);
    }
}
