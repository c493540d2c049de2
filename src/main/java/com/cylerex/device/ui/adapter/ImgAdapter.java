/*
 * Shows MaterIalDetailBean media items as thumbnails in item_img rows. An item with a non-empty
 * image string has that image loaded, and its play icon is hidden. Any other item is treated as a
 * video: a thumbnail address is derived from its video string, loaded the same way, and the play
 * icon is shown. Tapping the row container passes the adapter position to the listener stored
 * through the setter.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.cylerex.device.R;
import com.cylerex.device.model.MaterIalDetailBean;
import com.cylerex.device.until.GlideUtil;
import com.cylerex.device.until.StringUtils;

import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;
    private List<MaterIalDetailBean.DataBean> mDataList;
    public ImgAdapter(List<MaterIalDetailBean.DataBean> dataList) {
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
        // A null list is shown as no rows at all.
        return mDataList == null? 0: mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context mContext = holder.itemView.getContext();
        MaterIalDetailBean.DataBean dataBean = mDataList.get(position);
        // The image wins whenever it is non-empty, so an item with both an image and a video is
        // shown as an image. Both branches set mIvPlay's visibility, so every bind leaves the icon
        // in a known state.
        if(!StringUtils.isEmpty(dataBean.getImg())){
            GlideUtil.setContextImg(mContext,dataBean.getImg(),holder.mIvImg);
            holder.mIvPlay.setVisibility(View.GONE);
        }else {
            // This branch runs only when the image string is empty, so getVideo() must return
            // non-null here or indexOf throws.
            String video = dataBean.getVideo();
            // Only video addresses containing this fragment get the x-oss-process snapshot query
            // appended, so the loader is given a still frame instead of the stream. Any other
            // video string is passed to GlideUtil unchanged.
            if (video.indexOf("cylerex.oss") != -1) {
                video = video + "?x-oss-process=video/snapshot,t_1000,m_fast";
            }

            GlideUtil.setContextImg(mContext,video,holder.mIvImg);
            holder.mIvPlay.setVisibility(View.VISIBLE);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared across rows.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlItem1;
        YLCircleImageView mIvImg;
        ImageView mIvPlay;
        View view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mIvImg = view.findViewById(R.id.iv_img);
            mIvPlay = view.findViewById(R.id.iv_play);
            mLlItem1 = view.findViewById(R.id.ll_item1);
            // The tap target is the ll_item1 container, not the image. setSetOnClickListenter must
            // be called before any tap, because the field is used without a null check.
            mLlItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnClickListenter.onClick(getAdapterPosition());
                }
            });
        }
    }

}
