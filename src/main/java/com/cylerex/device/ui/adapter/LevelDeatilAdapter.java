/*
 * Lists PowerBean records as rows from item_power_detail, each showing a description, a "+num"
 * amount and a creation time. The description comes from the record's type code: codes "1" to "12"
 * each map to a string resource read through StringUtils.getResStr, and "13" and "14" use literal
 * text. Views are looked up once per holder and filled on each bind. The row container has a click
 * handler that does nothing, and the listener stored through the setter is not called anywhere in
 * the adapter.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.model.PowerBean;
import com.cylerex.device.until.StringUtils;

import java.util.List;

public class LevelDeatilAdapter extends RecyclerView.Adapter<LevelDeatilAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;
    private List<PowerBean.DataBean> mDataList;
    public LevelDeatilAdapter(List<PowerBean.DataBean> dataList) {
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
        // A null list is treated as empty.
        return mDataList == null? 0: mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context mContext = holder.itemView.getContext();
        PowerBean.DataBean mBean = mDataList.get(position);
        // val starts as an empty string, so a code outside "1" to "14" leaves the description
        // blank instead of throwing.
        String val = "";
        String type = mBean.getType();
        // A String switch matches exact text, so "01" or " 1" match no case and fall through to
        // the blank description. If getType() returns null, the switch throws a
        // NullPointerException.
        switch (type){
            case "1":
                val = StringUtils.getResStr(mContext,R.string.app_name617);
                break;
            case "2":
                val = StringUtils.getResStr(mContext,R.string.app_name244);
                break;
            case "3":
                val = StringUtils.getResStr(mContext,R.string.app_name618);
                break;
            case "4":
                val = StringUtils.getResStr(mContext,R.string.app_name325);
                break;
            case "5":
                val = StringUtils.getResStr(mContext,R.string.app_name619);
                break;
            case "6":
                val = StringUtils.getResStr(mContext,R.string.app_name620);
                break;
            case "7":
                val = StringUtils.getResStr(mContext,R.string.app_name583);
                break;
            case "8":
                val = StringUtils.getResStr(mContext,R.string.app_name621);
                break;
            case "9":
                val = StringUtils.getResStr(mContext,R.string.app_name622);
                break;
            case "10":
                val = StringUtils.getResStr(mContext,R.string.app_name623);
                break;
            case "11":
                val = StringUtils.getResStr(mContext,R.string.app_name792);
                break;
            case "12":
                val = StringUtils.getResStr(mContext,R.string.app_name784);
                break;
            // Codes 13 and 14 use fixed literal text rather than string resources, so unlike the
            // other codes they do not change with locale resources.
            case "13":
                val = "门店消费";
                break;
            case "14":
                val = "续费会员";
                break;

        }
        holder.mTvDesc.setText(val);
        // The amount is prefixed with "+", so a num of 5 is shown as "+5"; no sign handling is
        // applied, so a negative value would show as "+-5".
        holder.mTvPower.setText("+"+mBean.getNum());
        holder.mTvTime.setText(mBean.getCreatedAt());


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_detail, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView never shares holders between rows.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlItem1;
        TextView mTvDesc;
        TextView mTvTime;
        TextView mTvPower;
        View view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mTvDesc = view.findViewById(R.id.tv_desc);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvPower = view.findViewById(R.id.tv_power);
            mLlItem1 = view.findViewById(R.id.ll_item1);
            // A tap on ll_item1 runs only this empty handler.
            mLlItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

}
