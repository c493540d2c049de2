/*
 * Shows an about screen with the app version, rows that open `TextActivity` with fixed article
 * ids, an update check and an account-cancellation flow. The update row first makes sure read and
 * write storage permissions are held, asking through EasyPermissions if needed. Once they are
 * granted, `postUpApp` fetches update data and shows a `DownDialog`. The cancel row opens a
 * confirmation dialog whose commit runs `postCancel`; a server rst of 1 leads to `logout`, which
 * clears local state, finishes tracked activities and opens `LoginActivity`. Network callbacks do
 * their UI work through `runOnUiThread`.
 */
package com.cylerex.device.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.eventbus.BusEvent;
import com.cylerex.device.eventbus.EventBusConfig;
import com.cylerex.device.model.ActivityListBean;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.BaseBean;
import com.cylerex.device.model.LoginBean;
import com.cylerex.device.model.UpDataBean;
import com.cylerex.device.ui.dialog.CancelCommitDialog;
import com.cylerex.device.ui.dialog.DownDialog;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.PostUtil;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.cylerex.device.until.SystemUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles its own clicks and receives EasyPermissions results through `PermissionCallbacks`.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private LinearLayout mLlUpdataApp;
    private TextView mTvOther;
    private LinearLayout mLlItem4;
    private LinearLayout mLlItem5;
    private TextView mTvVersion;
    private LinearLayout mLlItem2;
    private LinearLayout mLlItem3;
    private TextView mTvVersionStr;
    private LinearLayout mLlCancel;
    /**
     * Request code for the storage permission request. `onPermissionsDenied` compares against it
     * to pick its toast, and the request in `onClick` must use the same value.
     */
    private final int READ_FILE = 101;
    /**
     * Kept in a field so the dialog's own cancel callback can dismiss it; it is replaced each time
     * the cancel row is tapped.
     */
    private CancelCommitDialog cancelCommitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `setContentView` must run before `initView`, whose `findViewById` calls would return
        // null otherwise. `initData` must follow `initView` because it writes into `mTvVersion`.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitleText(getResources().getString(R.string.app_name75));
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mLlUpdataApp = findViewById(R.id.ll_updata_app);
        mLlUpdataApp.setOnClickListener(this);
        mTvOther = findViewById(R.id.tv_other);
        mTvOther.setVisibility(View.GONE);
        mLlItem4 = findViewById(R.id.ll_item4);
        mLlItem4.setOnClickListener(this);
        mLlItem5 = findViewById(R.id.ll_item5);
        mLlItem5.setOnClickListener(this);
        mTvVersion = findViewById(R.id.tv_version);
        mLlItem2 = findViewById(R.id.ll_item2);
        mLlItem2.setOnClickListener(this);
        mLlItem3 = findViewById(R.id.ll_item3);
        mLlItem3.setOnClickListener(this);
        mTvVersionStr = findViewById(R.id.tv_version_str);
        mLlCancel = findViewById(R.id.ll_cancel);
        mLlCancel.setOnClickListener(this);
    }

    private void initData() {
        // Shows the installed version name as reported by `SystemUtil`.
        mTvVersion.setText(SystemUtil.getAppVersionName(this));
    }

    private void initListener() {
    }


    /**
     * Builds a new `DownDialog` from the server's update data each time and shows it right away.
     */
    private void upDataApp(UpDataBean.DataBean data) {
        DownDialog downDialog = new DownDialog(AboutActivity.this, data);
        downDialog.show();
    }

    private void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //包名.fileprovider作为authority
            //判断版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(file.getPath())), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /*
     * 注销账户
     */
    private void postCancel() {
        // A TreeMap keeps its keys in sorted order, so `getParams` sees the entries in a fixed
        // sequence. Only a timestamp is added here.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("timestamp", MD5Utils.getTimeStamp());
        // GET request for account cancellation. The typed `LoginBean` is never produced, because
        // the body is parsed by hand in `convertResponse`.
        OkGo.<LoginBean>get("https://api.example:18306/V1/api/public/userLogout").params(MD5Utils.getParams(map)).execute(new AbsCallback<LoginBean>() {
            @Override
            public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                // `convertResponse` runs off the main thread and may read the body only once, so
                // the JSON is captured into a final local for the UI-thread runnable.
                final String json = response.body().string();
                Log.i("请求注销账户成功", "convertResponse: " + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseBean fromJson = new Gson().fromJson(json, new TypeToken<BaseBean>() {
                        }.getType());
                        // When `LoginUtil.reLogin` returns true for this rst and msg, nothing
                        // further is done here.
                        if (LoginUtil.reLogin(AboutActivity.this, fromJson.getRst(), fromJson.getMsg())) {
                            return;
                        }
                        // rst 1 means success: a toast, then `logout`. Any other value only shows
                        // the server's message.
                        if (fromJson.getRst() == 1) {
                            alertToast(getResources().getString(R.string.app_name410));
                            //登出
                            logout();
                        } else {
                            alertToast(fromJson.getMsg());
                        }
                    }
                });
                // Returning null means `onSuccess` gets no body; all handling already happened in
                // the runnable above.
                return null;
            }

            @Override
            public void onError(Response<LoginBean> response) {
                super.onError(response);
                Log.i("请求失败", "onError: " + response.message());
                // Transport failures show the response message as a toast and leave the user
                // logged in.
                alertToast(response.message());
            }

            @Override
            public void onSuccess(Response<LoginBean> response) {
                Log.i("请求成功", "onSuccess: " + response.message());
            }
        });

    }

    private void logout() {
        // Posts a `BLUETOOTH_DATA_UP` event with a null payload, then revokes the WEIXIN
        // authorization through the Umeng share API. All four callbacks are empty, so the outcome
        // of revoking is ignored.
        EventBus.getDefault().post(new BusEvent(EventBusConfig.BLUETOOTH_DATA_UP, null));
        //第三方登录取消授权
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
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
        // Overwrites the stored user info, then clears preferences, before any screen is closed.
        SharedPreferencesUtil.putString(AboutActivity.this, "sp_user_info", new Gson().toJson(""));
        SharedPreferencesUtil.clearPreferences(AboutActivity.this);
        // Finishes the tracked activities, then starts `LoginActivity`, so the login screen is
        // what remains.
        ActivityListBean.finishAll();
        startActivity(new Intent(AboutActivity.this, LoginActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to EasyPermissions, which in turn calls
        // `onPermissionsGranted` or `onPermissionsDenied` on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermission
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //获取权限成功的回调
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs the update check for any granted request code; `READ_FILE` is the only code
        // requested here.
        postUpApp();
    }

    //最新版本（与首页同一个 getAppSite），弹出更新对话框
    private void postUpApp() {
        // `PostUtil` supplies the raw response string, which is mapped to `UpDataBean` before
        // switching to the UI thread to show the dialog.
        PostUtil.postAppUpData(this, new PostUtil.HttpCallBackInterface() {
            @Override
            public void convertResponse(String response) {
                UpDataBean bean = PostUtil.jsonToBean(response, UpDataBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the response's data part to `upDataApp`, which builds and shows
                        // the download dialog.
                        upDataApp(bean.getData());
                    }
                });
            }

            @Override
            public void onError(Response<BannerReportBean> response) {
                // A failed update check shows only the response message as a toast.
                alertToast(response.message());
            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The toast appears only when some permission was permanently denied and the request was
        // `READ_FILE`. A plain, non-permanent denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == READ_FILE) {
                alertToast("请授予读取文件权限");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_updata_app:
                // Both storage permissions must be held before checking for updates. If either is
                // missing, both are requested together with `READ_FILE` as the code.
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(AboutActivity.this, perms)) {
                    //没有权限，进行权限请求
                    EasyPermissions.requestPermissions(AboutActivity.this, "请授予读写文件权限", READ_FILE, perms);
                } else {
                    postUpApp();
                }
                break;
            case R.id.ll_item2:
                // Rows item2 to item5 each open `TextActivity` with a different fixed articleId
                // extra: "6", "13", "3" and "4".
                startActivity(new Intent(AboutActivity.this, TextActivity.class).putExtra("articleId", "6"));
                break;
            case R.id.ll_item3:
                startActivity(new Intent(AboutActivity.this, TextActivity.class).putExtra("articleId", "13"));
                break;
            case R.id.ll_item4:
                startActivity(new Intent(AboutActivity.this, TextActivity.class).putExtra("articleId", "3"));
                break;
            case R.id.ll_item5:
                startActivity(new Intent(AboutActivity.this, TextActivity.class).putExtra("articleId", "4"));
                break;
            case R.id.ll_cancel:
                // The dialog receives four string resources and a listener. Assigning it to the
                // field first lets the cancel callback reach it.
                cancelCommitDialog = new CancelCommitDialog(AboutActivity.this, getResources().getString(R.string.app_name364), getResources().getString(R.string.app_name365), getResources().getString(R.string.app_name181), getResources().getString(R.string.app_name19), new CancelCommitDialog.SetOnClickListenerInterface() {
                    @Override
                    public void cancel() {
                        // Cancel only dismisses the dialog and sends no request.
                        cancelCommitDialog.dismiss();
                    }

                    // Commit starts the cancellation request; the dialog is not dismissed here.
                    @Override
                    public void commit() {
                        //注销账户
                        postCancel();
                    }
                });
                cancelCommitDialog.show();
                break;
        }
    }
}
