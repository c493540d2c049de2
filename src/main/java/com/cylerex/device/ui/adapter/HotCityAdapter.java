/*
 * Shows a list of strings as tappable text rows inflated from item_hot_city. Each holder wires its
 * click handler once, in its constructor. When a row is tapped, the handler passes that row's
 * adapter position to the listener stored through setSetOnClickListenter. The caller owns the
 * string list, and a null list shows no rows.
 */
package com.cylerex.device.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;

import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;
    private List<String> mDataList;
    public HotCityAdapter(List<String> dataList) {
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
        return mDataList == null? 0: mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Despite its name, mLlItem is the TextView found by R.id.ll_item, and it shows the string
        // at this position unchanged.
        holder.mLlItem.setText(mDataList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Position-based view types mean each row gets its own holder, and through it its own
        // click handler.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mLlItem;
        View view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mLlItem = view.findViewById(R.id.ll_item);
            // The listener field is read only when a tap happens, so it can be set after the
            // holder exists. It must be set before the first tap, because it is dereferenced
            // without a check. getAdapterPosition() is read at click time, so it reflects the
            // row's current place, and it can be RecyclerView.NO_POSITION (-1) while the row is
            // being changed.
            mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnClickListenter.onClick(getAdapterPosition());
                }
            });
        }
    }

}
