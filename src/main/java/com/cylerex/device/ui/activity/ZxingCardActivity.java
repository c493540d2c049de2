/*
 * Shows the signed-in user's card: a QR code built from the cached user id and avatar, plus
 * nickname, user number, avatar, level and badges taken from a fresh user-info request. onCreate
 * inflates the layout, binds the views, then runs initData. initData starts the request and draws
 * the QR code straight away from BaseApplication.UserInfoBean, before any reply arrives. The reply
 * is parsed in OkGo's conversion step and handed to the UI thread. There, a successful result
 * replaces BaseApplication.UserInfoBean, saves the whole response under sp_user_info and fills the
 * views.
 */
package com.cylerex.device.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.model.LoginBean;
import com.cylerex.device.model.UserInfoBean;
import com.cylerex.device.until.DateUtils;
import com.cylerex.device.until.GlideUtil;
import com.cylerex.device.until.LevelUtil;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.zxing.util.CodeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.util.TreeMap;

public class ZxingCardActivity extends BaseActivity implements View.OnClickListener {



    private ImageView mIvHeadIcon;
    private TextView mTvName;
    private TextView mTvCylerexId;
    private ImageView mIvZxing;
    private ImageView mIvIconV;
    private ImageView mIvIconVip;
    private ImageView mIvLevel;
    private ImageView mIvIconStore;
    private RelativeLayout mRlTitile;
    private TextView mTvOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_card);

        setTitleText(getResources().getString(R.string.app_name204));

        // initView must run before initData, because the QR code and the response handler both
        // write to views that initView looks up.
        initView();

        initData();

        initListener();
    }

    private void initView() {
        mTvOther = findViewById(R.id.tv_other);
        // Hidden because this screen attaches nothing to the title bar's extra action text.
        mTvOther.setVisibility(View.GONE);

        //头部布局
        mRlTitile = findViewById(R.id.rl_titile);
        mRlTitile.setBackgroundColor(getResources().getColor(R.color.app_color_f6));
        //头像
        mIvHeadIcon = findViewById(R.id.iv_head_icon);
        //昵称
        mTvName = findViewById(R.id.tv_name);
        //用户编号
        mTvCylerexId = findViewById(R.id.tv_cylerex_id);
        //二维码
        mIvZxing = findViewById(R.id.iv_zxing);
        //大V标志
        mIvIconV = findViewById(R.id.iv_icon_v);
        //vip标志
        mIvIconVip = findViewById(R.id.iv_icon_vip);
        //等级
        mIvLevel = findViewById(R.id.iv_level);
        //店铺标志
        mIvIconStore = findViewById(R.id.iv_icon_store);

    }


    private void initData() {
        postUserInfo();
        // The QR payload is a page address with app=yes, the user id and the avatar. Uri.encode
        // escapes the avatar's characters, such as ':' and '/', so it stays one query value. It
        // reads BaseApplication.UserInfoBean as it was before postUserInfo's reply.
        String content = "http://www.sample-host.example/h5/redpacket/index.html?app=yes&userId="+ BaseApplication.UserInfoBean.getUserId()+"&avatar="+Uri.encode(BaseApplication.UserInfoBean.getAvatar());
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // 500 is the pixel size of the generated code, and the launcher icon is passed as the logo
        // drawn into it.
        mIvZxing.setImageBitmap(CodeUtils.createQRCode(content, 500, logo));
    }


    //获取用户信息
    private void postUserInfo() {
        // A TreeMap keeps the parameters in key order before they go through MD5Utils.getParams.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("viewUserId", "");
        map.put("timestamp", MD5Utils.getTimeStamp());

        // All body handling is in convertResponse, which OkGo runs off the main thread, so the
        // view work is posted with runOnUiThread.
        OkGo.<LoginBean>get("https://www.sample-host.example:18306/V1/api/users/userInfo").params(MD5Utils.getParams(map)).execute(new AbsCallback<LoginBean>() {
            @Override
            public void onError(Response<LoginBean> response) {
                super.onError(response);
                // Only logs, so the views keep their layout defaults.
                Log.i("请求失败", "onError: " + response.message());
            }

            @Override
            public void onSuccess(Response<LoginBean> response) {
                Log.i("请求成功", "onSuccess: " + response.message());

            }

            @Override
            public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                final String json = response.body().string();
                Log.i("请求", "onSuccess: " + json);
                ZxingCardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UserInfoBean bean = new Gson().fromJson(json, new TypeToken<UserInfoBean>() {
                        }.getType());
                        // When LoginUtil.reLogin returns true, nothing is stored or shown.
                        if (LoginUtil.reLogin(ZxingCardActivity.this, bean.getRst(), bean.getMsg())) {
                            return;
                        }
                        // Only rst 1 counts as success; any other code shows the server message as
                        // a toast.
                        if (bean.getRst() == 1) {
                            BaseApplication.UserInfoBean = bean.getData();
                            SharedPreferencesUtil.putString(ZxingCardActivity.this, "sp_user_info", new Gson().toJson(bean));
                            mTvName.setText(bean.getData().getNickName());//昵称
                            mTvCylerexId.setText(getResources().getString(R.string.app_name795) + bean.getData().getCylerexNumber());
                            GlideUtil.setUserHeadIcon(ZxingCardActivity.this, bean.getData().getAvatar(), mIvHeadIcon);
                            mIvLevel.setImageResource(LevelUtil.getLevelImg(bean.getData().getUserGrade()));
                            // Store and big-V badges show only when the flag equals "1", and any
                            // other value hides them with GONE. A big-V type of "1" picks
                            // ic_v_huang and anything else picks ic_v_lan.
                            mIvIconStore.setVisibility(bean.getData().getIsStore().equals("1") ? View.VISIBLE : View.GONE);//店铺
                            mIvIconV.setVisibility(bean.getData().getIsBigv().equals("1") ? View.VISIBLE : View.GONE);//大V用户
                            mIvIconV.setImageResource( bean.getData().getBigvType().equals("1")?R.mipmap.ic_v_huang:R.mipmap.ic_v_lan);
                            // If DateUtils.isTodayOverdue reports the effective time as past, the
                            // VIP icon goes INVISIBLE, keeping its space, and the name turns
                            // black. Otherwise the icon shows and the name is red.
                            mIvIconVip.setVisibility(DateUtils.isTodayOverdue(bean.getData().getEffectiveTime()) ? View.INVISIBLE : View.VISIBLE);//vip
                            mTvName.setTextColor(DateUtils.isTodayOverdue(bean.getData().getEffectiveTime()) ? Color.BLACK : Color.RED);
                        } else {
                            alertToast(bean.getMsg());
                        }
                    }
                });
                // Returning null leaves the callback Response with no body, because the Runnable
                // above updates the views instead.
                return null;
            }
        });
    }

    private void initListener() {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


}
