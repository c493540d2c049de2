/*
 * Splash screen that runs an eight-second countdown, asks for an optional banner and then sends
 * the user either to login or, with a cached token, to the main screen once the user profile has
 * been fetched again. The banner request and the countdown start together. The tick with five
 * seconds left decides whether the banner image is shown or the user is routed at once. The timer,
 * the skip label and a banner tap all call jump(), which cancels the timer first so no later tick
 * or onFinish routes a second time. A banner tap stores a web page intent in bannerIntent, and the
 * user-info reply opens it above the main screen before this activity finishes.
 */
package com.cylerex.device.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.model.AMapLocationBean;
import com.cylerex.device.model.ActivityListBean;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.LoginBean;
import com.cylerex.device.model.UserInfoBean;
import com.cylerex.device.ui.dialog.CancelCommitDialog;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.cylerex.device.until.StringUtils;
import com.cylerex.device.until.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.TreeMap;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the location permission request; onPermissionsGranted and
     * onPermissionsDenied match on it.
     */
    public static final int ACCESS_LOCATION = 100;
    private ImageView mIvBg;
    private TextView mTvTime;
    private CountDownTimer countDownTimer;
    private CancelCommitDialog canDialog;
    /**
     * First banner from the banner list reply. It stays null until that reply arrives with data,
     * and the five-seconds-left tick reads it to choose between showing the banner and routing
     * straight away.
     */
    private BannerReportBean.DataBean dataBean;
    /**
     * Set only when the banner is tapped; the user-info success handler starts it after the main
     * screen, so the web page opens on top.
     */
    private Intent bannerIntent;
    private AMapLocationClient aMapLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
        initData();
        initListener();
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    private void initView() {
        mTvTime = findViewById(R.id.tv_time);
        mIvBg = findViewById(R.id.iv_bg);
        mTvTime.setOnClickListener(this);
        // The skip label stays hidden unless a banner is shown; setBannerImg makes it visible.
        mTvTime.setVisibility(View.GONE);
    }

    private void initData() {
        // The banner request goes out before the countdown starts, so its reply has two to three
        // seconds to arrive before the five-seconds-left tick checks dataBean.
        postBannerList();
        startCountDown();
    }

    private void startCountDown() {

        // Eight seconds in one-second ticks. onTick gets the milliseconds left, and integer
        // division turns that into whole seconds, e.g. 5480 ms gives 5.
        countDownTimer = new CountDownTimer(8000, 1000) {
            @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
            @Override
            public void onTick(long time) {
                long seconds = time / 1000;
                // Only the tick with five whole seconds left acts. With a banner loaded it shows
                // it and the countdown runs on; otherwise jump() routes at once and cancels the
                // remaining ticks. A banner reply that arrives after this tick is never shown.
                if (seconds == 5) {
                    if (dataBean != null) {
                        setBannerImg();
                    } else {
                        jump();
                    }
                }
                // The label is the string resource followed by the whole seconds left and " S",
                // e.g. 6 gives "...6 S".
                mTvTime.setText(getResources().getString(R.string.app_name24) + seconds + " S");

            }

            @Override
            public void onFinish() {
                // Routes the user when the full eight seconds pass without jump() having cancelled
                // the timer.
                jump();
            }
        };
        countDownTimer.start();
    }

    private void jump() {
        // Cancelling first stops a later onTick or onFinish from calling jump() a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A stored token skips login; without one the user goes to LoginActivity and the splash
        // finishes.
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getString(SplashActivity.this, "token"))) {
            try {

                // The cached token and user info are put into BaseApplication before initOkGo and
                // the profile request run.
                BaseApplication.setToken(SharedPreferencesUtil.getString(SplashActivity.this, "token"));

                Gson gson = new Gson();
                // Gson returns null for a missing cached string, so getData() then throws; that
                // and any malformed JSON land in the catch, which opens login.
                BaseApplication.UserInfoBean = ((UserInfoBean) gson.fromJson(SharedPreferencesUtil.getString(this, "sp_user_info"), new TypeToken<UserInfoBean>() {
                }.getType())).getData();
                Log.i("TAG", "SplashActivity 缓存 ID: " + BaseApplication.UserInfoBean.getUserId());
                BaseApplication.application.initOkGo();
                // This branch does not finish the activity; postUserInfo's success handler does so
                // after starting the next screens.
                postUserInfo();
            } catch (Exception e) {
                Log.i("TAG", "jump: 登录缓存报错" + e.getMessage());
                e.printStackTrace();
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            }


        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }

    private void postUserInfo() {
        // TreeMap hands the keys to MD5Utils.getParams in sorted order; viewUserId is sent empty.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("viewUserId", "");
        map.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<LoginBean>get("https://api-host.example:18306/V1/api/users/userInfo").params(MD5Utils.getParams(map))
                .execute(new AbsCallback<LoginBean>() {
                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                response.getException().printStackTrace();
                                Log.i("请求用户信息", "onError: " + response.getException().getMessage());
                                // A failed profile request closes the activities tracked by
                                // ActivityListBean and opens login.
                                ActivityListBean.finishAll();
                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            }
                        });


                    }

                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        // Receives the null that convertResponse returns, so only the status is
                        // logged; the reply is handled there.
                        Log.i("请求成功", "onSuccess: " + response.message());
                    }

                    @Override
                    public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                        // This runs off the main thread, so parsing and navigation are posted to
                        // the UI thread, and null is returned as the converted body.
                        String json = response.body().string();
                        Log.i("请求用户信息aaa", "onSuccess: " + json);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Gson gson = new Gson();
                                UserInfoBean bean = gson.fromJson(json, new TypeToken<UserInfoBean>() {
                                }.getType());
                                // LoginUtil.reLogin gets the reply's rst and msg; when it returns
                                // true, nothing more happens here.
                                if (LoginUtil.reLogin(SplashActivity.this, bean.getRst(), bean.getMsg())) {
                                    return;
                                }
                                // Signs the user id in to MobclickAgent, stores the new profile in
                                // BaseApplication and writes the whole reply back to sp_user_info,
                                // the key jump() reads on the next launch.
                                MobclickAgent.onProfileSignIn(bean.getData().getUserId());

                                BaseApplication.UserInfoBean = bean.getData();
                                SharedPreferencesUtil.putString(SplashActivity.this, "sp_user_info", new Gson().toJson(bean));
                                // The main screen starts first and a tapped banner page second, so
                                // the web page sits on top; finish() then removes the splash from
                                // the back stack.
                                startActivity(new Intent(SplashActivity.this, MainBlueToothBFragment.class));
                                if (bannerIntent != null) {
                                    startActivity(bannerIntent);
                                }
                                finish();
                            }
                        });
                        return null;
                    }

                });
    }

    private void postBannerList() {
        TreeMap<String, String> map = new TreeMap<>();
        // Requests banner list type 24; the reply only sets dataBean or shows a toast and never
        // navigates.
        map.put("bannerType", "24");
        map.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<BannerReportBean>get("https://api-host.example:18306/V1/api/public/bannerList").params(MD5Utils.getParams(map))
                .execute(new AbsCallback<BannerReportBean>() {
                    @Override
                    public void onError(Response<BannerReportBean> response) {
                        super.onError(response);
                        Log.i("请求失败", "onError: " + response.message());
                        alertToast(response.message());

                    }

                    @Override
                    public void onSuccess(Response<BannerReportBean> response) {
                        Log.i("请求成功", "onSuccess: " + response.message());
                    }

                    @Override
                    public BannerReportBean convertResponse(okhttp3.Response response) throws Throwable {
                        String json = response.body().string();
                        Log.i("请求banner列表成功", "convertResponse: " + json);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A parse failure is caught and printed, leaving dataBean null so
                                // the countdown routes without a banner.
                                try {
                                    Gson gson = new Gson();
                                    BannerReportBean bean = gson.fromJson(json, new TypeToken<BannerReportBean>() {
                                    }.getType());
                                    if (LoginUtil.reLogin(SplashActivity.this, bean.getRst(), bean.getMsg())) {
                                        return;
                                    }
                                    if (bean.getRst() == 1) {
                                        List<BannerReportBean.DataBean> data = bean.getData();
                                        // Only the first banner is used; an empty list leaves
                                        // dataBean null.
                                        if (data.size() > 0) {
                                            dataBean = data.get(0);
                                            Log.i("TAG", "启动页图片: " + dataBean.getImg());
                                        }
                                    } else {
                                        alertToast(bean.getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        return null;
                    }

                });
    }

    private void setBannerImg() {
        // The splash image serves as placeholder while the banner URL loads and as fallback if it
        // fails, so the background is never blank.
        mTvTime.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(dataBean.getImg())
                .centerCrop()
                .placeholder(R.mipmap.splash)
                .error(R.mipmap.splash)
                .into(mIvBg);

        mIvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                jump();
                // isShare is passed as a boolean that is true only when the banner's isShare text
                // equals "1". The intent is built after jump() returns. For a cached token that is
                // still early enough, because the reply handler is posted to this UI thread and
                // cannot run before this click handler ends.
                bannerIntent = new Intent(SplashActivity.this,
                        WebViewActivity.class)
                        .putExtra("URL", dataBean.getSkipUrl())
                        .putExtra("isShare", dataBean.getIsShare().equals("1"));
                // a logged-in jump opens the main screen when the user info arrives, the web page then goes on top
                if (isFinishing()) {
                    // Without a cached token, jump() has already called finish() and no reply will
                    // open the page, so it is started here directly.
                    startActivity(bannerIntent);
                }
            }
        });
    }

    /**
     * 获取地理位置
     */
    private void initMap() {

        // Both coarse and fine location must be granted before a fix is requested.
        String[] mapPermission =
                {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                };

        if (EasyPermissions.hasPermissions(this, mapPermission)) {
            // With location services off, a dialog offers to open the system location settings
            // instead.
            if (Utils.isOPenGps(this)) {


                try {
                    AMapLocationClientOption mLocationOption = null;
                    //定位服务
                    aMapLocationClient = new AMapLocationClient(this);//初始化定位服务
                    mLocationOption = new AMapLocationClientOption();//初始化定位参数
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                    mLocationOption.setOnceLocation(true);//设置是否只定位一次,默认为false
                    mLocationOption.setOnceLocationLatest(true);
                    mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
                    aMapLocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            Logger.d("定位", aMapLocation.toString());
                            Logger.d("定位2 ", aMapLocation.getLocationDetail());
                            // A fix replaces the one stored in AMapLocationBean only when it
                            // carries a city.
                            if (!StringUtils.isEmpty(aMapLocation.getCity())) {
                                AMapLocationBean.aMapLocation = aMapLocation;
                            }
                        }
                    });
                    aMapLocationClient.setLocationOption(mLocationOption);
                    aMapLocationClient.startLocation();
                } catch (Exception e) {

                }
            } else {
                canDialog = new CancelCommitDialog(this, getResources().getString(R.string.app_name391), getResources().getString(R.string.app_name392), getResources().getString(R.string.app_name181), getResources().getString(R.string.app_name19), new CancelCommitDialog.SetOnClickListenerInterface() {
                    @Override
                    public void cancel() {
                        canDialog.dismiss();
                    }

                    @Override
                    public void commit() {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 100);
                        canDialog.dismiss();
                    }

                });
                canDialog.show();
            }


        } else {
            // The answer returns through onRequestPermissionsResult to EasyPermissions;
            // onPermissionsGranted then calls initMap again, which now passes the permission
            // check.
            EasyPermissions.requestPermissions(this, "请授予定位权限", ACCESS_LOCATION, mapPermission);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick updates views or calls jump() after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case ACCESS_LOCATION:
                initMap();
                break;
            default:
                break;
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {


        // Only a permanent denial, where the system no longer shows the prompt, triggers the
        // toast; an ordinary denial is silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            switch (requestCode) {
                case ACCESS_LOCATION:
                    alertToast("请授予地理位置权限");
                    break;
            }
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // The skip label routes at once, and jump() cancels the countdown.
                jump();
                break;
        }
    }

    private void initListener() {
    }
}
