/*
 * Runs a settings screen that routes taps on its rows to other screens, action sheets or confirm
 * dialogs, shows the cache size, and keeps the change-arrival sound switch in step with the
 * "sp_sound" preference. Logout asks UMShareAPI to revoke the WEIXIN authorization, clears stored
 * preferences, finishes the tracked activities, opens LoginActivity and posts a BLUETOOTH_DATA_UP
 * event. Account cancellation sends a timestamp request and, when the server answers with rst 1,
 * runs that same logout path on the UI thread. Each CancelCommitDialog is kept in a field so its
 * own button callbacks can dismiss it.
 */
package com.cylerex.device.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.eventbus.BusEvent;
import com.cylerex.device.eventbus.EventBusConfig;
import com.cylerex.device.model.ActivityListBean;
import com.cylerex.device.model.JoinBarBean;
import com.cylerex.device.model.LoginBean;
import com.cylerex.device.ui.dialog.CancelCommitDialog;
import com.cylerex.device.until.CacheUtil;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is itself the click listener for every row registered in initView, and onClick
 * picks the action by view id.
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mLlAbout;
    private TextView mTvCleanCache;
    private LinearLayout mLlCleanCache;
    private LinearLayout mLlLogout;
    private TextView mTvOther;
    private LinearLayout mLlVideo;
    /**
     * The checked state of this switch mirrors "sp_sound", which reads as true when it has never
     * been stored.
     */
    private SwitchButton mSbIos;
    private LinearLayout mLlLogo;
    private LinearLayout mLlItem1;
    private LinearLayout mLlSwitchUser;
    private LinearLayout mLlCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView has to run first, because setSound and getCache in initData use mSbIos and
        // mTvCleanCache, which would still be null otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        setTitleText(getResources().getString(R.string.app_name124));
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mLlAbout = findViewById(R.id.ll_about);
        mLlAbout.setOnClickListener(this);
        mTvCleanCache = findViewById(R.id.tv_clean_cache);
        mLlCleanCache = findViewById(R.id.ll_clean_cache);
        mLlCleanCache.setOnClickListener(this);
        mLlLogout = findViewById(R.id.ll_logout);
        mLlLogout.setOnClickListener(this);
        mTvOther = findViewById(R.id.tv_other);
        // This text view is hidden from the start and nothing else here changes it.
        mTvOther.setVisibility(View.GONE);
        mLlVideo = findViewById(R.id.ll_video);
        mLlVideo.setOnClickListener(this);
        mLlLogo = findViewById(R.id.ll_logo);
        mLlLogo.setOnClickListener(this);
        mLlItem1 = findViewById(R.id.ll_item1);
        mLlItem1.setOnClickListener(this);
        mLlSwitchUser = findViewById(R.id.ll_switch_user);
        mLlSwitchUser.setOnClickListener(this);
        mLlCancel = findViewById(R.id.ll_cancel);
        mLlCancel.setOnClickListener(this);
        // The switch gets no click listener here; setSound attaches a checked-change listener
        // after setting its first state.
        mSbIos = findViewById(R.id.sb_ios);
    }

    private void initData() {
        //初始化零钱音效开关
        setSound();
        getCache();
    }

    private void getCache(){
        try {
            // Any exception from the size calculation falls back to the same fixed "0.00MB" text
            // that cleanCache writes.
            mTvCleanCache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            mTvCleanCache.setText("0.00MB");
        }
    }

    /**
     * Held in a field so the anonymous cancel and commit callbacks, created inside the switch
     * listener, can dismiss the dialog they belong to.
     */
    private CancelCommitDialog spSoundDialog;

    //零钱到账声音
    private void setSound(){
        //获取零钱音效开关选项
        boolean soundOpt = SharedPreferencesUtil.getBoolean(this,"sp_sound",true);
        // The state is set before the listener exists, so showing the stored value raises neither
        // a toast nor the confirm dialog.
        mSbIos.setChecked(soundOpt);
        mSbIos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The stored value is read before it is overwritten, so the toast appears only
                    // on a real false-to-true change. For example, stored false and the user turns
                    // it on gives a toast, then true is stored. A re-check that finds true already
                    // stored stays silent.
                    boolean soundOpt = SharedPreferencesUtil.getBoolean(SetActivity.this, "sp_sound", true);
                    if (!soundOpt) {
                        alertToast("已打开零钱音效");
                    }
                    SharedPreferencesUtil.putBoolean(SetActivity.this, "sp_sound", isChecked);
                } else {
                    // Turning the switch off stores nothing yet: the switch already shows off
                    // while the dialog asks, and only commit writes the new value.
                    spSoundDialog = new CancelCommitDialog(SetActivity.this, "零钱音效提示","关闭零钱到账音效将无法收到每一笔零钱到账的语音提醒，是否确认关闭", "取消", "确定", new CancelCommitDialog.SetOnClickListenerInterface() {
                        @Override
                        public void cancel() {
                            // Restoring the switch re-enters onCheckedChanged with true. That call
                            // finds "sp_sound" still true, so it writes true again and shows no
                            // toast.
                            mSbIos.setChecked(true);
                            spSoundDialog.dismiss();
                        }

                        @Override
                        public void commit() {
                            // isChecked is the false value captured from the call that opened this
                            // dialog.
                            SharedPreferencesUtil.putBoolean(SetActivity.this, "sp_sound", isChecked);
                            alertToast("已关闭零钱音效");
                            spSoundDialog.dismiss();
                        }
                    });
                    spSoundDialog.show();
                }
            }
        });
    }

    //清除缓存
    private void cleanCache(){
        CacheUtil.clearAllCache(this);
        // The label is set to the fixed zero text rather than recomputed through getCache.
        mTvCleanCache.setText("0.00MB");
        alertToast(getResources().getString(R.string.app_name217));
    }

    //退出登录
    private void logout(){
        //注销微信授权
        UMShareAPI.get(SetActivity.this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            // All four callbacks are empty, so the revoke result is ignored and logout carries on
            // at once without waiting for it.
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
        SharedPreferencesUtil.putString(this, "sp_user_info",new Gson().toJson(""));
        //清除所有信息
        SharedPreferencesUtil.clearPreferences(this);

        // The order is: tracked activities are finished, then the login screen is started, then an
        // event with a null payload is posted to EventBus subscribers.
        ActivityListBean.finishAll();
        startActivity(new Intent(this,LoginActivity.class));
        EventBus.getDefault().post(new BusEvent(EventBusConfig.BLUETOOTH_DATA_UP, null));
    }

    /**
     * Left empty; every click listener is attached in initView.
     */
    private void initListener(){

    }

    //分享视频dialog
    private void showVideoDialog(){
        // There are two options, and each position later toasts the same string as its own label.
        String[] array={getResources().getString(R.string.app_name212),getResources().getString(R.string.app_name213)};
        final ActionSheetDialog dialog=new ActionSheetDialog(this,array,null);
        dialog.title(getResources().getString(R.string.app_name183))
                .titleTextSize_SP(13f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        alertToast(getResources().getString(R.string.app_name212));
                        break;
                    case 1:
                        alertToast(getResources().getString(R.string.app_name213));
                        break;
                }
                // Reached for every position, including any outside the switch, so the sheet
                // always closes after a tap.
                dialog.dismiss();
            }
        });
    }

    //分享logodialog
    private void showLogoDialog(){
        // Same pattern as showVideoDialog, with three labels for positions 0 to 2.
        String[] array={getResources().getString(R.string.app_name214),getResources().getString(R.string.app_name215),getResources().getString(R.string.app_name216)};
        final ActionSheetDialog dialog=new ActionSheetDialog(this,array,null);
        dialog.title(getResources().getString(R.string.app_name183))
                .titleTextSize_SP(13f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        alertToast(getResources().getString(R.string.app_name214));
                        break;
                    case 1:
                        alertToast(getResources().getString(R.string.app_name215));
                        break;
                    case 2:
                        alertToast(getResources().getString(R.string.app_name216));
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    //清除缓存dialog
    private CancelCommitDialog cacheDialog;
    private void showCleanCacheDialog(){
        // This uses the four-string constructor, unlike the five-string call in onClick. Commit
        // clears the cache before dismissing the dialog.
        cacheDialog = new CancelCommitDialog(this, getResources().getString(R.string.app_name73), getResources().getString(R.string.app_name181), getResources().getString(R.string.app_name19), new CancelCommitDialog.SetOnClickListenerInterface() {
            @Override
            public void cancel() {
                cacheDialog.dismiss();
            }

            @Override
            public void commit() {
                cleanCache();
                cacheDialog.dismiss();
            }
        });
        cacheDialog.show();
        // setGoneContent is applied only after show() has been called.
        cacheDialog.setGoneContent(true);
    }

    //退出登录dialog
    private void showLogoutDialog(){
        // There is a single red item, so position 0 is the only choice, and tapping it always logs
        // out.
        String[] array = {getResources().getString(R.string.app_name219)};
        ActionSheetDialog dialog = new ActionSheetDialog(this, array, null);
        dialog.title(getResources().getString(R.string.app_name218))
                .titleTextSize_SP(13f)
                .itemTextColor(getResources().getColor(R.color.app_color_red))
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    logout();
                }
                dialog.dismiss();
            }
        });
    }

    //注销账户dialog
    private CancelCommitDialog cancelCommitDialog;

    private void postCancel() {
        // A TreeMap iterates its keys in sorted order when MD5Utils.getParams builds the
        // parameters; the timestamp is the only entry.
        TreeMap map = new TreeMap<>();
        map.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<LoginBean>get("https://www.sample-host.example:18306/V1/api/public/userLogout")
                .params(MD5Utils.getParams(map))
                .execute(new AbsCallback<LoginBean>() {
                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        Log.i("请求失败", "onError: "+response.message());
                        // On a network or HTTP failure the error text is shown and no logout
                        // happens.
                        alertToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        Log.i("请求成功", "onSuccess: "+response.message());
                    }

                    @Override
                    public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                        // The body is read here, and parsing plus every UI step is posted through
                        // runOnUiThread, because convertResponse is not where toasts or activity
                        // changes are made.
                        String json = response.body().string();
                        Log.i("请求注销账户成功", "convertResponse: "+json);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //注销账户
                                JoinBarBean resBean = new Gson().fromJson(json, new TypeToken<JoinBarBean>() {}.getType());
                                //token失效处理
                                if (LoginUtil.reLogin(SetActivity.this, resBean.getRst(), resBean.getMsg())) return;
                                // If LoginUtil.reLogin returns true the Runnable stops first.
                                // Otherwise rst 1 toasts success and runs the full logout, and any
                                // other rst shows the server message.
                                if (resBean.getRst() == 1) {
                                    alertToast(getResources().getString(R.string.app_name410));
                                    //退出登录
                                    logout();
                                } else {
                                    alertToast(resBean.getMsg());
                                }
                            }
                        });

                        // Returning null means onSuccess receives no body and only logs; the
                        // result is fully handled in the Runnable above.
                        return null;
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Each case opens a screen or a dialog; no setting is changed directly from here.
        switch (v.getId()){
            //分享视频
            case R.id.ll_video:
                showVideoDialog();
                break;
            //分享logo
            case R.id.ll_logo:
                showLogoDialog();
                break;
            //我的资料
            case R.id.ll_item1:
                startActivity(new Intent(this, MyDataActivity.class));
                break;
            //关于我们
            case R.id.ll_about:
                startActivity(new Intent(this,AboutActivity.class));
                break;
            //清除缓存
            case R.id.ll_clean_cache:
                showCleanCacheDialog();
                break;
            //退出登录
            case R.id.ll_logout:
                showLogoutDialog();
                break;
            //切换账户
            case R.id.ll_switch_user:
                // Switching user has no path of its own: it opens the same logout sheet as
                // ll_logout.
                showLogoutDialog();
                break;
            // 注销账户
            case R.id.ll_cancel:
                // Commit only starts postCancel and does not dismiss this dialog. Cancel dismisses
                // it without sending anything.
                cancelCommitDialog = new CancelCommitDialog(this, getResources().getString(R.string.app_name364), getResources().getString(R.string.app_name365), getResources().getString(R.string.app_name181), getResources().getString(R.string.app_name19), new CancelCommitDialog.SetOnClickListenerInterface() {
                    @Override
                    public void cancel() {
                        cancelCommitDialog.dismiss();
                    }

                    @Override
                    public void commit() {
                        postCancel();
                    }
                });
                cancelCommitDialog.show();
                break;
        }
    }
}
