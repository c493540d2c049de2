/*
 * Lists a brand's other albums in a RecyclerView. A row shows its image, title and update time
 * plus a fixed string only when its album id is non-empty; rows without one stay in the layout as
 * invisible blanks. Taps on ll_item report getAdapterPosition through SetOnClickListenter, which
 * must be set before a tap.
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

import com.android.library.YLCircleImageView;
import com.cylerex.device.R;
import com.cylerex.device.model.BrandDeatilOtherBean;
import com.cylerex.device.until.GlideUtil;
import com.cylerex.device.until.StringUtils;

import java.util.List;

public class BrandDetailOtherAdapter  extends RecyclerView.Adapter<BrandDetailOtherAdapter.ViewHolder> {

    private List<BrandDeatilOtherBean.DataBean> mDataList;
    /**
     * The constructor's context is used for Glide loads and for resources while binding.
     */
    private Context mContext;
    private SetOnClickListenter setOnClickListenter;

    public BrandDetailOtherAdapter(Context mContext, List<BrandDeatilOtherBean.DataBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    public void setSetOnClickListenter(SetOnClickListenter mSetOnClickListenter) {
        this.setOnClickListenter = mSetOnClickListenter;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        YLCircleImageView mIvImg1;
        TextView mTvName1;
        TextView mTvTime1;
        LinearLayout mLlItem1;
        LinearLayout mLlItem;
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.view=view;
            //图片
            mIvImg1 = view.findViewById(R.id.iv_img_1);
            //名字
            mTvName1 = view.findViewById(R.id.tv_name_1);
            //更新时间
            mTvTime1 = view.findViewById(R.id.tv_time_1);
            mLlItem1 = view.findViewById(R.id.ll_item_1);
            mLlItem=view.findViewById(R.id.ll_item);//item
            // Attached once per holder; the position is read at tap time, not at bind time.
            mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnClickListenter.onClick(getAdapterPosition());
                }
            });
        }
    }


    /**
     * 单击事件
     */
    public interface SetOnClickListenter {
        void onClick(int position);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_deatil_other, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BrandDeatilOtherBean.DataBean dataBean = mDataList.get(position);
        // Both branches set visibility because holders are reused. A row hidden for an empty album
        // id must be made visible again when it is later bound to an item that has one.
        if (!StringUtils.isEmpty(dataBean.getAlbumId())){
            GlideUtil.setContextImg(mContext, dataBean.getImg(),holder.mIvImg1);
            // Two spaces separate the update time from the app_name668 string.
            holder.mTvTime1.setText(dataBean.getUpdatedAt() + "  " +mContext.getResources().getString(R.string.app_name668));
            holder.mTvName1.setText(dataBean.getTitle());
            holder.mLlItem.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the row's space, so the grid positions of later items do not shift.
            holder.mLlItem.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are not shared
        // between positions.
        return position;
    }
}
