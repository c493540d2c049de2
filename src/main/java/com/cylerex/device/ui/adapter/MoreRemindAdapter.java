/*
 * Lists reminders from ExcessRemindListBean for records that went over a target, in
 * ItemMoreRemindBinding rows. Each row shows the creation time and a sentence built from a period
 * word, the target, and how far the reached count went past it. The period comes from a single
 * type value shared by all rows. That value is set in the constructor and can be replaced through
 * setType, but the change shows only when rows are bound again. The caller owns the list.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.databinding.ItemMoreRemindBinding;
import com.cylerex.device.model.ExcessRemindListBean;
import com.cylerex.device.until.HiAmt;

import java.util.List;

public class MoreRemindAdapter extends RecyclerView.Adapter<MoreRemindAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;
    private List<ExcessRemindListBean.DataDTO.ListDTO> mDataList;
    /**
     * Period code shared by every row: 1, 2 and 3 select the day, week and month characters, and
     * any other value leaves the period word empty.
     */
    private int type;
    public MoreRemindAdapter(int type,List<ExcessRemindListBean.DataDTO.ListDTO> dataList) {
        this.type = type;
        this.mDataList = dataList;
    }

    /**
     * Only rows bound after this call use the new type, so the caller must notify the adapter to
     * redraw rows already on screen.
     */
    public void setType(int type) {
        this.type = type;
    }

    public interface SetOnClickListenter{
        void onClick(int position);
    }

    public void setSetOnClickListenter(SetOnClickListenter setOnClickListenter) {
        this.setOnClickListenter = setOnClickListenter;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows.
        return mDataList == null? 0: mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context mContext = holder.itemView.getContext();
        ExcessRemindListBean.DataDTO.ListDTO mBean = mDataList.get(position);
        holder.binding.tvTime.setText(mBean.getCreatedAt());
        String remindName = "";
        switch (type){
            case 1:
                remindName="日";
                break;
            case 2:
                remindName="周";
                break;
            case 3:
                remindName="月";
                break;
        }
        // Both counts arrive as strings and are converted by HiAmt.strToInt. Example: a reach of
        // "25" and a target of "20" give an excessNum of 5. The result is not clamped, so a reach
        // below the target produces a negative number in the text.
        int excessNum = HiAmt.strToInt(mBean.getReachNum()) - HiAmt.strToInt(mBean.getTargetNum());
        // The sentence uses the period word twice, the raw target string from the bean, and the
        // computed excessNum, so the target keeps whatever formatting the server sent.
        holder.binding.tvDesc.setText("您设置的"+remindName+"替烟目标为"+mBean.getTargetNum()+"支，当"+remindName+"使用量已超出"+excessNum+"支");

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMoreRemindBinding binding = ItemMoreRemindBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemMoreRemindBinding binding;
        ViewHolder(ItemMoreRemindBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
