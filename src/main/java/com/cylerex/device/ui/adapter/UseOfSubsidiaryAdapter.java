/*
 * Renders a usage log as one row per date, and each row holds a nested list of that date's entries
 * through UseOfSubsidiaryAAdapter. The type string sets the period heading on the first row ("1"
 * day, "2" week, "3" month). For type "1" it also hides the date on the later rows. The first row
 * acts as a header: it shows the title and date but hides its nested list. Every other row hides
 * the title and description.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.databinding.ItemUseOfSubsidiaryBinding;
import com.cylerex.device.model.SmokingUseLogBean;
import com.cylerex.device.until.StringUtils;

import java.util.List;

public class UseOfSubsidiaryAdapter extends RecyclerView.Adapter<UseOfSubsidiaryAdapter.ViewHolder> {
    private List<SmokingUseLogBean.DataDTO> mDataList;
    private String type;
    private SetOnClickListenter setOnClickListenter;

    public void setSetOnClickListenter(SetOnClickListenter setOnClickListenter) {
        this.setOnClickListenter = setOnClickListenter;
    }

    public interface SetOnClickListenter {
        void onClick(int p);
    }

    public UseOfSubsidiaryAdapter(String type, List<SmokingUseLogBean.DataDTO> mDataList) {
        this.mDataList = mDataList;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();

        SmokingUseLogBean.DataDTO dataDTO=mDataList.get(position);

        ItemUseOfSubsidiaryBinding binding=holder.binding;
        // Visibility is changed in each branch but never reset in the other. Because
        // getItemViewType returns the position, each holder serves one position only, so the
        // header's settings never reach other rows.
        if(position==0){
            binding.tvTime.setVisibility(View.VISIBLE);

            // The headings mean "used that day", "used that week" and "used that month". Any other
            // type leaves the title as the layout sets it.
            switch (type) {
                case "1":

                    binding.tvTitle.setText("当日使用");
                    break;
                case "2":
                    binding.tvTitle.setText("当周使用");
                    break;
                case "3":
                    binding.tvTitle.setText("当月使用");
                    break;
                default:
                    break;
            }
            binding.recycler.setVisibility(View.GONE);

        }
        else{

            if (type.equals("1")){
                binding.tvTime.setVisibility(View.GONE);
            }
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvDesc.setVisibility(View.GONE);

        }
        binding.tvTime.setText(dataDTO.getDate());

        // The description is replaced only when StringUtils.isEmpty says the entry's text is not
        // empty. Otherwise it keeps the layout's text.
        if(!StringUtils.isEmpty(dataDTO.getText())){
            binding.tvDesc.setText(dataDTO.getText());
        }

        // A new layout manager and child adapter are built on every bind, so the nested list
        // always shows the current dayLog list, even on the header row where it is hidden.
        holder.binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.recycler.setAdapter(new UseOfSubsidiaryAAdapter(dataDTO.getDayLog()));


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemUseOfSubsidiaryBinding binding;

        ViewHolder(ItemUseOfSubsidiaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemUseOfSubsidiaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
