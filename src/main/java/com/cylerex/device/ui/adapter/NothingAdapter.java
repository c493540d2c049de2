/*
 * Placeholder adapter that always shows exactly one row with a "no data, tap to refresh" message
 * and reports taps on it through SetOnClickListenter. The setter returns the adapter, so it can be
 * created, given its listener and attached in one expression.
 */
package com.cylerex.device.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.databinding.ItemNothingBinding;

/**
 * 列表为空时显示的一行：暂无数据，点击刷新
 */
public class NothingAdapter extends RecyclerView.Adapter<NothingAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;

    public interface SetOnClickListenter {
        void onClick(int position);
    }

    public NothingAdapter setSetOnClickListenter(SetOnClickListenter setOnClickListenter) {
        this.setOnClickListenter = setOnClickListenter;
        return this;
    }

    @Override
    public int getItemCount() {
        // Always one, whatever the data, so the single row shows whenever this adapter is
        // attached.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvText.setText("暂无数据，点击刷新");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNothingBinding binding = ItemNothingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemNothingBinding binding;

        ViewHolder(ItemNothingBinding b) {
            super(b.getRoot());
            binding = b;
            b.llItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a single item the reported position is 0, or NO_POSITION (-1) if the
                    // row is detached at tap time.
                    setOnClickListenter.onClick(getAdapterPosition());
                }
            });
        }
    }

}
