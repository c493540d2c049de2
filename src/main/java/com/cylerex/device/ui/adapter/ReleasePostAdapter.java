/*
 * Shows media picked with the picture selector as a grid. An extra last cell acts as an add
 * button, and it exists only while fewer than selectMax items are picked. getItemCount and
 * getItemViewType both key off list.size(): the position equal to the size is the add cell
 * (TYPE_CAMERA), and every earlier position is a picture. Picture cells load a thumbnail with
 * Glide and carry a delete badge. The badge removes the item from the shared list in place, drives
 * the item animations, and hands the remaining list to OnItemLongClickListener.removePosition.
 * Callers pass their list in through setList and read that same list back through getData.
 */
package com.cylerex.device.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cylerex.device.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布（反馈）时已选图片的九宫格，最后一格为添加按钮（item 类型 1）
 */
public class ReleasePostAdapter extends RecyclerView.Adapter<ReleasePostAdapter.ViewHolder> {
    //添加图片项
    public static final int TYPE_CAMERA = 1;
    //图片项
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Starts empty so that getItemCount works before setList is called. setList stores the
     * caller's own reference, and deletes below edit that same list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper limit of picked items; once the limit is reached, the add cell disappears. Example
     * with 9: 8 items give 9 cells, the ninth being the add cell; 9 items also give 9 cells, all
     * pictures.
     */
    private int selectMax = 9;
    //点击添加图片
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Besides long presses, this listener is the only channel for delete results, so a caller that
     * needs removePosition must set it even if it ignores long presses.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);

        /**
         * 删除了一张图片后，回传剩下的图片
         */
        void removePosition(List<LocalMedia> localMedia);
    }

    public ReleasePostAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        this.mItemLongClickListener = l;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Both view types share one layout, and onBindViewHolder switches the contents. That is
        // why each branch resets visibility and listeners on recycled holders.
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * True only for the cell right after the last picture. When the list is full, getItemCount
     * stops before this position, so no add cell is shown.
     */
    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        //少于选择上限时显示添加图片的格子
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.picture_icon_camera);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
            viewHolder.tvDuration.setVisibility(View.GONE);
        } else {
            // Clears the add-cell click that may be left on a holder recycled from the camera
            // cell.
            viewHolder.mImg.setOnClickListener(null);
            viewHolder.mIvDel.setVisibility(View.VISIBLE);
            viewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time because earlier deletes shift later items.
                    // NO_POSITION, or an index past the end of the list, is ignored.
                    int index = viewHolder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && list.size() > index) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Example with selectMax 9: deleting from 9 items leaves 8, so one picture
                        // cell is removed and the add cell is inserted at position 8. The count
                        // stays at 9.
                        if (list.size() == selectMax - 1) {//删除前已选满，添加格子重新出现
                            notifyItemInserted(list.size());
                        }
                        // Rebinds the cells from index onward so that each holder shows the item
                        // that now sits at its position.
                        notifyItemRangeChanged(index, list.size());
                        if (mItemLongClickListener != null) {
                            mItemLongClickListener.removePosition(list);
                        }
                    }
                }
            });
            // The file to show is picked as follows: the crop output when the item was only
            // cropped, the compressed file whenever compression ran, otherwise the original path.
            LocalMedia media = list.get(position);
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            long duration = media.getDuration();
            // The duration label is visible only for video MIME types. Its text is still set for
            // images but stays hidden.
            viewHolder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            viewHolder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            // Content-scheme paths of untouched originals are loaded as a Uri; all other paths are
            // passed as strings. DiskCacheStrategy.ALL caches both the source and the resized
            // result.
            Glide.with(viewHolder.itemView.getContext())
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                    .centerCrop()
                    .placeholder(R.color.app_color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.mImg);
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The click handler is attached only when an item click listener exists at bind
                // time. The adapter position is read when the tap happens.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(v, adapterPosition);
                    }
                });
            }
            if (mItemLongClickListener != null) {
                viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemLongClickListener.onItemLongClick(viewHolder, adapterPosition, v);
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            }
        }
    }
}
