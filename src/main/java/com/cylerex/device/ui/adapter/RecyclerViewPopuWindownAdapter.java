/*
 * Binds a list of strings into the rows of a popup list. The row at selectedPosition gets
 * R.color.oranaa text and every other row gets black. A tap on a row's llItem reports that row's
 * adapter position through SetOnClickListenter. The adapter never moves the highlight by itself,
 * so the caller must call setSelectedPosition and then notify the adapter to redraw.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.databinding.ItemPopuwindowEnumBinding;

import java.util.List;

/**
 * 下拉弹窗的选项列表，当前选中项高亮
 */
public class RecyclerViewPopuWindownAdapter extends RecyclerView.Adapter<RecyclerViewPopuWindownAdapter.ViewHolder> {
    /**
     * Must be set before any row can be tapped, because the row click handler calls it directly.
     */
    private SetOnClickListenter setOnClickListenter;
    private List<String> mDataList;
    //选中位置
    private int selectedPosition;

    public RecyclerViewPopuWindownAdapter(int selectedPosition, List<String> dataList) {
        this.selectedPosition = selectedPosition;
        this.mDataList = dataList;
    }

    public interface SetOnClickListenter {
        void onClick(int position);
    }

    public void setSetOnClickListenter(SetOnClickListenter setOnClickListenter) {
        this.setOnClickListenter = setOnClickListenter;
    }

    /**
     * Only stores the index. Rows that are already bound keep their old color until the caller
     * notifies the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context mContext = holder.itemView.getContext();
        holder.binding.tvItem1.setText(mDataList.get(position));
        holder.binding.tvItem1.setTextColor(mContext.getResources().getColor(position == selectedPosition ? R.color.oranaa : R.color.black));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPopuwindowEnumBinding binding = ItemPopuwindowEnumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPopuwindowEnumBinding binding;

        ViewHolder(ItemPopuwindowEnumBinding b) {
            super(b.getRoot());
            binding = b;
            b.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time rather than captured at bind time, so
                    // it still matches the data after inserts or removals.
                    setOnClickListenter.onClick(getAdapterPosition());
                }
            });
        }
    }

}
