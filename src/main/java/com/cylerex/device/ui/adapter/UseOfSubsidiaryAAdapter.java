/*
 * Lists the individual log entries of one day. Each row shows a time range built from the entry's
 * creation timestamp and its time type, plus the time type as minutes per stick.
 * UseOfSubsidiaryAdapter creates one instance per date row and hands it that date's dayLog list.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.databinding.ItemUseOfSubsidiaryABinding;
import com.cylerex.device.model.SmokingUseLogBean;
import com.cylerex.device.until.DateUtils;

import java.util.List;

public class UseOfSubsidiaryAAdapter extends RecyclerView.Adapter<UseOfSubsidiaryAAdapter.ViewHolder> {
    private List<SmokingUseLogBean.DataDTO.DayLogDTO> mDataList;
    private SetOnClickListenter setOnClickListenter;

    public void setSetOnClickListenter(SetOnClickListenter setOnClickListenter) {
        this.setOnClickListenter = setOnClickListenter;
    }

    public interface SetOnClickListenter {
        void onClick(int p);
    }

    public UseOfSubsidiaryAAdapter(List<SmokingUseLogBean.DataDTO.DayLogDTO> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        SmokingUseLogBean.DataDTO.DayLogDTO dayLogDTO=mDataList.get(position);

        ItemUseOfSubsidiaryABinding binding=holder.binding;

        // Only a 19-character timestamp gets the range form. substring(11) keeps its last eight
        // characters (indices 11 to 18) as the start, followed by " - " and whatever
        // DateUtils.dateAddTime returns for the timestamp and time type. A timestamp of any other
        // length is shown unchanged.
        if(dayLogDTO.getCreatedAt().length()==19){
            binding.tvTime.setText(dayLogDTO.getCreatedAt().substring(11,dayLogDTO.getCreatedAt().length())+" - "+DateUtils.dateAddTime(dayLogDTO.getCreatedAt(),dayLogDTO.getTimeType()));

        }else{
            binding.tvTime.setText(dayLogDTO.getCreatedAt());
        }

        // The suffix reads "minutes / stick", so a time type of 5 shows as "5分钟 / 支".
        binding.tvNum.setText(dayLogDTO.getTimeType()+"分钟 / 支");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemUseOfSubsidiaryABinding binding;

        ViewHolder(ItemUseOfSubsidiaryABinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemUseOfSubsidiaryABinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
