/*
 * Sends the user back to the login screen when a server result code equals TOKEN_INVALID. It
 * clears the stored token, the in-memory user info and the saved user-info entry, shows the
 * message, finishes the tracked activities and opens the login activity. The JSON overload reads
 * rst and msg on any thread and posts the first overload to the main thread.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.model.ActivityListBean;
import com.cylerex.device.ui.activity.LoginActivity;

import org.json.JSONObject;

/**
 * 登录失效（rst == TOKEN_INVALID）时回到登录页
 */
public class LoginUtil {
    public static final int TOKEN_INVALID = -1;

    public static boolean reLogin(Context context, int rst, String msg) {
        if (rst != TOKEN_INVALID) {
            return false;
        }
        BaseApplication.setToken("");
        BaseApplication.UserInfoBean = null;
        SharedPreferencesUtil.clearKeyPreferences(context, "sp_user_info");
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        ActivityListBean.finishAll();
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity.
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /**
     * 网络线程里拿到的返回：判断后到主线程处理
     */
    public static boolean reLogin(Context context, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("rst") != TOKEN_INVALID) {
                return false;
            }
            String msg = object.optString("msg");
            // Returns true as soon as the logout is queued, before it has run.
            new Handler(Looper.getMainLooper()).post(() -> reLogin(context, TOKEN_INVALID, msg));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
