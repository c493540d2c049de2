/*
 * On process start it stores the application instance in a static field, adds the Android log
 * adapter to Logger, restores the saved token and configures OkGo so every request carries that
 * token in a header. setToken updates both the in-memory token and its stored copy.
 */
package com.cylerex.device.base;

import android.app.Application;

import com.cylerex.device.model.UserInfoBean;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    public static BaseApplication application;
    public static String token = "";
    public static UserInfoBean.DataBean UserInfoBean;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        token = SharedPreferencesUtil.getString(this, "token");
        initOkGo();
    }

    public static void setToken(String token) {
        // Null becomes an empty string. Saving uses the static application, so this needs onCreate
        // to have run first.
        BaseApplication.token = token == null ? "" : token;
        SharedPreferencesUtil.putString(application, "token", BaseApplication.token);
    }

    /**
     * 初始化网络请求：每个请求带上 token
     */
    public void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", token).build()));
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }
}
