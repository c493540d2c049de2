/*
 * Shows a list of SmokingTimeBean entries as tappable text tags, styling each one from its bean's
 * selected flag and passing taps to a listener set by the caller, by adapter position. The adapter
 * never changes the selection itself. The listener's owner has to update the beans and trigger a
 * rebind before the highlight moves.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.databinding.ItemTagABinding;
import com.cylerex.device.model.SmokingTimeBean;

import java.util.List;

public class SmokingTimeAdapter extends RecyclerView.Adapter<SmokingTimeAdapter.ViewHolder> {
    private List<SmokingTimeBean> mDataList;
    /**
     * Receives taps from every row. It must be set before any tag is tapped, because the click
     * handler calls it without a check.
     */
    private SetOnClickListenter setOnClickListenter;
    private int onCheck = -1;
    private double money;

    public void setSetOnClickListenter(SetOnClickListenter setOnClickListenter) {
        this.setOnClickListenter = setOnClickListenter;
    }

    public interface SetOnClickListenter {
        void onClick(int p);
    }

    public SmokingTimeAdapter(List<SmokingTimeBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        holder.binding.tvText.setText(mDataList.get(position).getText());
        // Selected tags get white text on the kuang_oran background, and other tags get black text
        // on kuang_hui_b. Both branches set both properties, so a rebound view never keeps a
        // previous row's styling.
        if (mDataList.get(position).isSelected()) {
            holder.binding.tvText.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.tvText.setBackgroundResource(R.drawable.kuang_oran);
        } else {
            holder.binding.tvText.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.tvText.setBackgroundResource(R.drawable.kuang_hui_b);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemTagABinding binding;

        ViewHolder(ItemTagABinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's position at the moment of the tap, not
                    // the one it was bound with. It is RecyclerView.NO_POSITION (-1) while the
                    // item is being removed.
                    setOnClickListenter.onClick(getAdapterPosition());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTagABinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

}
