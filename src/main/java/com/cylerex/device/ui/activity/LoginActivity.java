/*
 * Login screen that logs the user out on entry and offers two routes to RegisteredWxActivity.
 * onCreate inflates the view binding. initData then wipes the stored login state and, until the
 * agreement flag is saved, shows an agreement dialog that cannot be cancelled. Tapping the WEIXIN
 * row asks the share library for the user's platform profile and passes its fields on as extras.
 * Tapping the phone row opens the same activity with no extras. onActivityResult passes every
 * result to UMShareAPI so it can finish authorization and call the listener.
 */
package com.cylerex.device.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.databinding.ActivityLoginBinding;
import com.cylerex.device.ui.dialog.LoginTextDialog;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录：微信登录 / 手机号登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initListener();
    }

    private void initData() {
        //回到登录页：清除登录信息
        BaseApplication.setToken("");
        BaseApplication.UserInfoBean = null;
        SharedPreferencesUtil.clearKeyPreferences(this, "sp_user_info");
        //首次进入：用户协议与隐私政策，不同意则退出应用
        if (!SharedPreferencesUtil.getBoolean(this, "sp_agree_text", false)) {
            LoginTextDialog loginTextDialog = new LoginTextDialog(this);
            loginTextDialog.setCancelable(false);
            // The flag is written on any dismissal, whatever closes the dialog;
            // setCancelable(false) above only stops the back key and outside taps from closing it.
            loginTextDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SharedPreferencesUtil.putBoolean(LoginActivity.this, "sp_agree_text", true);
                }
            });
            loginTextDialog.show();
        }
    }

    private void initListener() {
        binding.llWxLogin.setOnClickListener(this);
        binding.llPhoneLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wx_login:
                wxLogin();
                break;
            case R.id.ll_phone_login:
                startActivity(new Intent(LoginActivity.this, RegisteredWxActivity.class));
                break;
        }
    }

    /**
     * 微信授权，拿到用户信息后去绑定手机号
     */
    private void wxLogin() {
        // The listener receives the profile as a map; a missing key, for example no "unionid",
        // becomes a null extra.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                startActivity(new Intent(LoginActivity.this, RegisteredWxActivity.class)
                        .putExtra("openId", map.get("openid"))
                        .putExtra("unionId", map.get("unionid"))
                        .putExtra("avatar", map.get("iconurl"))
                        .putExtra("name", map.get("name")));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.i("login", "登录失败:" + throwable.getMessage());
                // Shows the error text to the user as well as logging it, while a cancellation is
                // only logged.
                alertToast(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.i("login", "登录取消:");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
