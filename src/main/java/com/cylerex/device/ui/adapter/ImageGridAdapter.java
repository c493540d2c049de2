/*
 * Loads a list of image address strings into rounded image views from item_image, one per row.
 * Loading goes through GlideUtil, using the Context passed to the constructor for every row rather
 * than each row's own Context. Tapping an image passes its adapter position to an optional
 * listener. The caller owns both the list and the Context.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.cylerex.device.R;
import com.cylerex.device.until.GlideUtil;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {
    private SetOnClickListenter setOnClickListenter;
    private List<String> mDataList;
    /**
     * This Context is kept for the adapter's whole lifetime and handed to every image load in
     * onBindViewHolder.
     */
    private Context mContent;
    public ImageGridAdapter(Context content,List<String> mDataList) {
        this.mContent = content;
        this.mDataList = mDataList;
    }
    public interface SetOnClickListenter{
        void onClick(int position);
    }

    public void setSetOnClickListenter(SetOnClickListenter setOnClickListenter) {
        this.setOnClickListenter = setOnClickListenter;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs against it.
        return mDataList == null? 0: mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The string at this position goes straight to GlideUtil with no emptiness check.
        GlideUtil.setContextImg(mContent, mDataList.get(position),holder.mIvImg);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so each image keeps its own holder.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        YLCircleImageView mIvImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_img);
            mIvImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are silently dropped. Otherwise the
                    // position is read at tap time and can be RecyclerView.NO_POSITION (-1) while
                    // the row is being changed.
                    if(setOnClickListenter != null){
                        setOnClickListenter.onClick(getAdapterPosition());
                    }
                }
            });
        }
    }

}
