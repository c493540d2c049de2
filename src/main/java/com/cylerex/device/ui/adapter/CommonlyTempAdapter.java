/*
 * Shows FrequentlyUseBean entries as a ranked list built from ItemCommonlyTempBinding rows. The
 * rank badge comes from the row's position, not from any field of the bean. Positions 0 to 2 each
 * show their own image in ivNum with tvNum hidden, and later positions show a 1-based number in
 * tvNum with ivNum hidden. The brand name and count fill the rest of the row, with the count
 * written into two text views. The caller owns the list and must supply it already in rank order.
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
import com.cylerex.device.databinding.ItemCommonlyTempBinding;
import com.cylerex.device.model.FrequentlyUseBean;

import java.util.List;

public class CommonlyTempAdapter extends RecyclerView.Adapter<CommonlyTempAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;
    private List<FrequentlyUseBean.DataDTO> mDataList;
    public CommonlyTempAdapter(List<FrequentlyUseBean.DataDTO> dataList) {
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
        // A null list is treated as empty, so no row is bound until data is supplied.
        return mDataList == null? 0: mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context mContext = holder.itemView.getContext();
        FrequentlyUseBean.DataDTO mBean = mDataList.get(position);
        // Each branch sets the visibility of both tvNum and ivNum, so each row ends up showing
        // exactly one badge view. Only the first three positions get an image, each a different
        // mipmap resource.
        switch (position) {
            case 0:
                holder.binding.tvNum.setVisibility(View.GONE);
                holder.binding.ivNum.setImageResource(R.mipmap.diyiming);
                holder.binding.ivNum.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.binding.tvNum.setVisibility(View.GONE);
                holder.binding.ivNum.setImageResource(R.mipmap.dierming);
                holder.binding.ivNum.setVisibility(View.VISIBLE);
                break;

            case 2:
                holder.binding.tvNum.setVisibility(View.GONE);
                holder.binding.ivNum.setImageResource(R.mipmap.disanming);
                holder.binding.ivNum.setVisibility(View.VISIBLE);
                break;

            default:
                // The rank is 1-based: position 3 shows "4". Concatenating with "" converts the
                // int to a String, so setText does not take the number as a resource id.
                holder.binding.tvNum.setText((position+1)+"");
                holder.binding.tvNum.setVisibility(View.VISIBLE);
                holder.binding.ivNum.setVisibility(View.GONE);
                break;
        }
        holder.binding.tvName.setText(mBean.getSmokingBrand());
        // tvNum2 and tvNum3 both receive the same getNum() value.
        holder.binding.tvNum2.setText(mBean.getNum());
        holder.binding.tvNum3.setText(mBean.getNum());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommonlyTempBinding binding = ItemCommonlyTempBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never shares holders between
        // positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCommonlyTempBinding binding;
        LinearLayout mLlItem;
        ViewHolder(ItemCommonlyTempBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

}
