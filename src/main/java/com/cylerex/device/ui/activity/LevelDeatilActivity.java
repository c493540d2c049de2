/*
 * Shows the signed-in user's profile summary and lets them claim a monthly power reward once.
 * Every onResume fetches the user info, stores it in the application field and in shared
 * preferences, and then fills the name, avatar, level, badges and power total. The isReceive flag,
 * taken from that response or set after a successful claim, decides the claim button's look and
 * whether a tap sends the claim request. A separate link opens the power history list.
 */
package com.cylerex.device.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.model.BaseBean;
import com.cylerex.device.model.LoginBean;
import com.cylerex.device.model.UserInfoBean;
import com.cylerex.device.until.DateUtils;
import com.cylerex.device.until.GlideUtil;
import com.cylerex.device.until.LevelUtil;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.cylerex.device.until.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.util.TreeMap;

public class LevelDeatilActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvOther;
    private ImageView mIvHeadIcon;
    private ImageView mIvIconV;
    private TextView mTvUserName;
    private ImageView mIvLevel;
    private ImageView mIvIconStore;
    private TextView mTvPower;
    private TextView mTvPowerDetail;
    private ImageView mIvIconVip;
    private TextView mTvCommit;
    private UserInfoBean userInfoBean;
    /**
     * True once this month's reward has been claimed. It blocks a repeat claim in onClick and
     * selects the button style in setmTvCommit.
     */
    private boolean isReceive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_detail);
        setTitleText(getResources().getString(R.string.app_name589));
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvOther = findViewById(R.id.tv_other);
        mTvOther.setVisibility(View.GONE);

        mIvHeadIcon = findViewById(R.id.iv_head_icon);
        mIvIconV = findViewById(R.id.iv_icon_v);
        mTvUserName = findViewById(R.id.tv_user_name);
        mIvLevel = findViewById(R.id.iv_level);
        mIvIconStore = findViewById(R.id.iv_icon_store);
        mTvPower = findViewById(R.id.tv_power);

        mTvPowerDetail = findViewById(R.id.tv_power_detail);
        mTvPowerDetail.setOnClickListener(this);
        mTvCommit = findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);
        mIvIconVip = findViewById(R.id.iv_icon_vip);

    }

    /**
     * The request params go through a TreeMap, so keys stay sorted before MD5Utils.getParams
     * builds the final parameters, with a fresh timestamp added on each call.
     */
    private void postUserInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        // An empty viewUserId is sent with the request for this own-profile screen.
        params.put("viewUserId", "");
        params.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<LoginBean>get("https://service.example:18306/V1/api/users/userInfo")
                .params(MD5Utils.getParams(params)).execute(new AbsCallback<LoginBean>() {
            @Override
            public void onError(Response<LoginBean> response) {
                super.onError(response);
                Log.i("请求失败", "onError: " + response.message());
            }

            @Override
            public void onSuccess(Response<LoginBean> response) {
                Log.i("请求成功", "onSuccess: " + response.message());
            }

            @Override
            public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                String json = response.body().string();
                Log.i("请求", "onSuccess: " + json);
                // The body is read on the callback's thread, and the view updates are then posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        userInfoBean = new Gson().fromJson(json, new TypeToken<UserInfoBean>() {
                        }.getType());
                        // The parsed info is cached in the application field and in shared
                        // preferences under "sp_user_info" before rst is checked, so the cache is
                        // written whether or not the request succeeded.
                        BaseApplication.UserInfoBean = userInfoBean.getData();
                        SharedPreferencesUtil.putString(LevelDeatilActivity.this, "sp_user_info", new Gson().toJson(userInfoBean));
                        // rst of 1 marks success; any other value only shows the server message.
                        if (userInfoBean.getRst() == 1) {
                            mTvUserName.setText(userInfoBean.getData().getNickName());
                            mIvLevel.setImageResource(LevelUtil.getLevelImg(userInfoBean.getData().getUserGrade()));
                            GlideUtil.setUserHeadIcon(LevelDeatilActivity.this, userInfoBean.getData().getAvatar(), mIvHeadIcon);
                            // Store and big-V badges show only for the exact string "1". A
                            // bigvType of "1" picks the yellow V icon, and any other value picks
                            // the blue one.
                            mIvIconStore.setVisibility(userInfoBean.getData().getIsStore().equals("1") ? View.VISIBLE : View.GONE);
                            mIvIconV.setVisibility(userInfoBean.getData().getIsBigv().equals("1") ? View.VISIBLE : View.GONE);
                            mIvIconV.setImageResource(userInfoBean.getData().getBigvType().equals("1") ? R.mipmap.ic_v_huang : R.mipmap.ic_v_lan);
                            mTvPower.setText(userInfoBean.getData().getTotalPowerNum());
                            // Once the effective time is past, the VIP icon turns INVISIBLE, so it
                            // keeps its space, and the name turns black instead of red.
                            mIvIconVip.setVisibility(DateUtils.isTodayOverdue(userInfoBean.getData().getEffectiveTime()) ? View.INVISIBLE : View.VISIBLE);

                            mTvUserName.setTextColor(DateUtils.isTodayOverdue(userInfoBean.getData().getEffectiveTime()) ? Color.BLACK : Color.RED);

                            // Any value other than "0" counts as already claimed.
                            isReceive = !userInfoBean.getData().getIsGetMonthPower().equals("0");
                            setmTvCommit();
                        } else {
                            alertToast(userInfoBean.getMsg());
                        }
                    }
                });
                // The view updates are already posted from here, so the callback passes back no
                // parsed object and onSuccess only logs.
                return null;
            }
        });
    }

    /**
     * Sends the claim as a multipart POST with type "12" and an empty num. On rst 1 it shows a
     * confirmation, marks the reward claimed and restyles the button. Otherwise it shows the
     * server message.
     */
    private void postChangeIntegral() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("num", "");
        params.put("type", "12");
        params.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<LoginBean>post("https://service.example:18306/V1/api/integral/changeIntegral")
                .params(MD5Utils.getParams(params)).isMultipart(true).execute(new AbsCallback<LoginBean>() {
            @Override
            public void onError(Response<LoginBean> response) {
                super.onError(response);
                Log.i("请求失败", "onError: " + response.message());
                alertToast(response.message());
            }

            @Override
            public void onSuccess(Response<LoginBean> response) {
                Log.i("请求成功", "onSuccess: " + response.message());
            }

            @Override
            public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                String json = response.body().string();
                Log.i("增加积分", "onSuccess: " + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseBean baseBean = new Gson().fromJson(json, new TypeToken<BaseBean>() {
                        }.getType());
                        if (baseBean.getRst() == 1) {
                            alertToast(StringUtils.getResStr(LevelDeatilActivity.this, R.string.app_name644));
                            isReceive = true;
                            setmTvCommit();
                        } else {
                            alertToast(baseBean.getMsg());
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Gray background with one label once claimed, orange with the other label while the claim is
     * still open.
     */
    private void setmTvCommit() {
        if (isReceive) {
            mTvCommit.setBackgroundResource(R.drawable.kuang_hui_g);
            mTvCommit.setText(getResources().getString(R.string.app_name591));
        } else {
            mTvCommit.setBackgroundResource(R.drawable.kuang_oran_d);
            mTvCommit.setText(getResources().getString(R.string.app_name590));
        }
    }

    /**
     * Fetching in onResume rather than onCreate keeps the page current after returning from other
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // While a claim is pending, isReceive is still false, so quick repeated taps can
                // each send a request.
                if (!isReceive) {
                    postChangeIntegral();
                }
                break;
            case R.id.tv_power_detail:
                startActivity(new Intent(this, LevelDeatilListActivity.class));
                break;
        }
    }

    private void initData() {

    }

    private void initListener() {

    }

}
