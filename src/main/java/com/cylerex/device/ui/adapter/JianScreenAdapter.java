/*
 * Shows a single-choice list of strings in ItemJianScreenBinding rows. The row whose position
 * equals index is drawn with the oranaa background and white text; every other row gets a white
 * background and black text. Tapping a row stores its position in index, reports it to the
 * listener, and redraws every row so both the old and the new selection repaint. index starts at
 * Java's default of 0, so the first row is selected before any tap.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.databinding.ItemJianScreenBinding;

import java.util.List;

public class JianScreenAdapter extends RecyclerView.Adapter<JianScreenAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;
    private List<String> mDataList;
    /**
     * The selected position. It is not reset when the list changes, so a value past the end of the
     * list highlights no row.
     */
    private int index;
    public JianScreenAdapter(List<String> dataList) {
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
        // A null list gives zero rows, and then no row is highlighted.
        return mDataList == null? 0: mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context mContext = holder.itemView.getContext();
        String str = mDataList.get(position);
        holder.binding.tvItem1.setText(str);
        // The else branch is what clears the old highlight: after a tap, notifyDataSetChanged
        // rebinds the previously selected row and it takes this path.
        if(position == index){
            holder.binding.tvItem1.setBackgroundColor(mContext.getResources().getColor(R.color.oranaa));
            holder.binding.tvItem1.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.binding.tvItem1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.binding.tvItem1.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemJianScreenBinding binding = ItemJianScreenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemJianScreenBinding binding;
        LinearLayout mLlItem;

        ViewHolder(ItemJianScreenBinding b) {
            super(b.getRoot());
            binding = b;
            b.tvItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is updated first, so the listener is given the new selection and the
                    // redraw uses it. Example: with index at 0, tapping row 2 sets index to 2 and
                    // calls onClick(2); the redraw turns row 0 white with black text and row 2
                    // oranaa with white text. The listener must be set before the first tap,
                    // because it is called without a check.
                    index = getAdapterPosition();
                    setOnClickListenter.onClick(index);
                    notifyDataSetChanged();
                }
            });
        }
    }

}
