package com.cylerex.device.base;

import android.app.Application;

import com.cylerex.device.model.UserInfoBean;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    /** 设置：把接口域名（*.example）指向这个地址，例如 -Dcylerex.api.host=127.0.0.1 */
    public static final String API_HOST_PROPERTY = "cylerex.api.host";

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
        BaseApplication.token = token == null ? "" : token;
        SharedPreferencesUtil.putString(application, "token", BaseApplication.token);
    }

    /**
     * 初始化网络请求：每个请求带上 token
     */
    public void initOkGo() {
        final String apiHost = System.getProperty(API_HOST_PROPERTY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", token).build()));
        if (apiHost != null && !apiHost.isEmpty()) {
            builder.dns(new Dns() {
                @Override
                public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                    if (hostname.endsWith(".example")) {
                        return Collections.singletonList(InetAddress.getByName(apiHost));
                    }
                    return Dns.SYSTEM.lookup(hostname);
                }
            });
        }
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }
}
