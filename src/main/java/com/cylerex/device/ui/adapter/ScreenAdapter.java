/*
 * Binds a list of province, city or district names into rows. The row at selectedPosition gets
 * R.color.oranaa text and a visible check icon; every other row gets black text with the icon
 * gone. Nothing is highlighted at first, because -1 matches no position. Taps report the row's
 * adapter position through SetOnClickListenter. The caller decides the selection, calls
 * setSelectedPosition and then notifies the adapter to redraw.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.databinding.ItemScreenBinding;

import java.util.List;

/**
 * 城市筛选列表（省 / 市 / 区），选中项高亮并打勾
 */
public class ScreenAdapter extends RecyclerView.Adapter<ScreenAdapter.ViewHolder> {
    /**
     * Must be set before rows are shown, since each row tap calls it directly.
     */
    private SetOnClickListenter setOnClickListenter;
    private List<String> mDataList;
    //选中位置，-1 为未选
    private int selectedPosition = -1;

    public ScreenAdapter(List<String> dataList) {
        this.mDataList = dataList;
    }

    public interface SetOnClickListenter {
        void onClick(int position);
    }

    public void setSetOnClickListenter(SetOnClickListenter setOnClickListenter) {
        this.setOnClickListenter = setOnClickListenter;
    }

    /**
     * Only stores the index; rows already on screen change only after the caller notifies the
     * adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context mContext = holder.itemView.getContext();
        holder.binding.tvText.setText(mDataList.get(position));
        // Both branches set the color and the icon visibility, because a recycled holder would
        // otherwise keep another row's highlight.
        if (position == selectedPosition) {
            holder.binding.tvText.setTextColor(mContext.getResources().getColor(R.color.oranaa));
            holder.binding.ivImg.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvText.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.binding.ivImg.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemScreenBinding binding = ItemScreenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemScreenBinding binding;

        ViewHolder(ItemScreenBinding b) {
            super(b.getRoot());
            binding = b;
            b.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it matches the current data.
                    setOnClickListenter.onClick(getAdapterPosition());
                }
            });
        }
    }

}
