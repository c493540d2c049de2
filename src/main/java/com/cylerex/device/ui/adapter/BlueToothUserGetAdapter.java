/*
 * Fills a BaseAdapter list with users who claimed the device's daily cloud reward. Each row shows
 * the avatar, nickname, a sentence with time and count, level, store, big-V and VIP marks. Rows
 * are recycled through a ViewHolder kept in the view's tag. Tapping a row opens
 * CancelCommitDialog; its confirm button opens MainBlueToothBFragment.downUrl through a browser
 * chooser, and cancel does nothing.
 */
package com.cylerex.device.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cylerex.device.R;
import com.cylerex.device.model.SmokingInfoBean;
import com.cylerex.device.ui.activity.MainBlueToothBFragment;
import com.cylerex.device.ui.dialog.CancelCommitDialog;
import com.cylerex.device.until.DateUtils;
import com.cylerex.device.until.GlideUtil;
import com.cylerex.device.until.LevelUtil;

import java.util.List;

public class BlueToothUserGetAdapter extends BaseAdapter {
    private List<SmokingInfoBean.DataDTO.CloudListDTO> list;

    public BlueToothUserGetAdapter(List<SmokingInfoBean.DataDTO.CloudListDTO> mFuList) {
        this.list = mFuList;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because here a null list is not treated as empty.
        return list.size();
    }

    @Override
    public SmokingInfoBean.DataDTO.CloudListDTO getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder h;
        // A new row is inflated and tagged with a fresh ViewHolder, while a recycled row reuses
        // the holder from its tag. Every field below is therefore set on each call, to overwrite
        // the previous item's state.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_user_get, parent, false);
            h = new ViewHolder(view);
            view.setTag(h);
        } else {
            h = (ViewHolder) view.getTag();
        }
        SmokingInfoBean.DataDTO.CloudListDTO cloudListDTO = getItem(i);
        GlideUtil.setUserHeadIcon(parent.getContext(),cloudListDTO.getAvatar(),h.mIvIcon);
        h.mTvName.setText(cloudListDTO.getNickName());
        // Builds the creation time, then a fixed sentence saying the device's daily benefit was
        // claimed and num clouds were won. For example, num 3 puts "3" before 朵白云的奖励.
        h.mTvTotal.setText(cloudListDTO.getCreatedAt()+"领取烟具每日专属福利，获得了"+cloudListDTO.getNum()+"朵白云的奖励");

        //等级徽章
        h.mIvIconLevel.setImageResource(LevelUtil.getLevelImg(cloudListDTO.getUserGrade()));
        //店铺标志
        h.mIvIconStore.setVisibility(cloudListDTO.getIsStore().equals("1") ? View.VISIBLE : View.GONE);
        //大V用户
        h.mIvIconV.setVisibility(cloudListDTO.getIsBigv().equals("1") ? View.VISIBLE : View.GONE);
        //大V颜色
        h.mIvIconV.setImageResource( cloudListDTO.getBigvType().equals("1")?R.mipmap.ic_v_huang:R.mipmap.ic_v_lan);
        // Expired VIP hides the badge with GONE here, and the name turns black; otherwise the
        // badge shows and the name is red.
        h.mIvVip.setVisibility(DateUtils.isTodayOverdue(cloudListDTO.getEffectiveTime())?View.GONE:View.VISIBLE);//vip
        h.mTvName.setTextColor(DateUtils.isTodayOverdue(cloudListDTO.getEffectiveTime())?Color.BLACK:Color.RED);

        // A new listener replaces the recycled row's old one, so each tap opens the dialog for
        // this row.
        h.mLlItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelCommitDialog dialog = new CancelCommitDialog(parent.getContext(), "温馨提示", "查看用户主页社交互动等更多功能体验，请下载宴刻APP进行体验。", "取消", "立即下载", new CancelCommitDialog.SetOnClickListenerInterface() {
                    @Override
                    public void commit() {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(MainBlueToothBFragment.downUrl);
                        intent.setData(content_url);

                        // resolveActivity checks that some app handles the VIEW intent, because
                        // startActivity would throw ActivityNotFoundException without one. When
                        // none exists, a short toast is shown.
                        if (intent.resolveActivity(parent.getContext().getPackageManager()) != null) {//防止没有安装的情况
                            intent.resolveActivity(parent.getContext().getPackageManager());

                            // createChooser asks the user to pick a browser every time.
                            parent.getContext()
                                    .startActivity(Intent.createChooser(intent, "请选择浏览器"));
                        } else {
                            Toast.makeText(parent.getContext(), "链接错误或无浏览器", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            }
        });
        return view;
    }

    //缓存item控件
    private static class ViewHolder {

        TextView mTvName;
        TextView mTvTotal;
        ImageView mIvIcon;

        ImageView mIvIconLevel;//等级标识
        //店铺标志
        ImageView mIvIconStore;
        //大V标志
        ImageView mIvIconV;
        //vip
        ImageView mIvVip;
        LinearLayout mLlItem1;
        public ViewHolder(View view) {
            mIvIcon = view.findViewById(R.id.iv_user_head_img);
            mIvIconV = view.findViewById(R.id.iv_icon_v);
            mTvName = view.findViewById(R.id.tv_user_name);
            mIvIconLevel = view.findViewById(R.id.iv_icon_level);
            mIvIconStore = view.findViewById(R.id.iv_icon_store);
            mTvTotal = view.findViewById(R.id.tv_total);
            mLlItem1 = view.findViewById(R.id.ll_item1);
            mIvVip= view.findViewById(R.id.iv_icon_vip);//vip
        }
    }
}
