/*
 * Shows and edits the signed-in user's profile screen. On start, and on resume while no picked
 * avatar is pending, it fetches the profile, caches it in BaseApplication.UserInfoBean and
 * SharedPreferences, and fills the views. Tapping the rows opens the avatar picker after a storage
 * and camera permission check, a nickname dialog, a WEIXIN binding flow or other screens. A picked
 * avatar is previewed and uploaded through MyOSSUtils, and its URL is then sent to the edit
 * endpoint, which nickname edits also use. A committed nickname or a successful avatar upload
 * updates the shared bean and posts a USER_DATA event on EventBus for subscribers.
 */
package com.cylerex.device.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.eventbus.BusEvent;
import com.cylerex.device.eventbus.EventBusConfig;
import com.cylerex.device.model.BaseBean;
import com.cylerex.device.model.LoginBean;
import com.cylerex.device.model.LoginErrorBean;
import com.cylerex.device.model.UserInfoBean;
import com.cylerex.device.ui.dialog.ModifyUserNameDialog;
import com.cylerex.device.until.CropStyle;
import com.cylerex.device.until.GlideEngine;
import com.cylerex.device.until.GlideUtil;
import com.cylerex.device.until.LevelUtil;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.MyOSSUtils;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.cylerex.device.until.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnClickListener for every row registered in initView, and the EasyPermissions
 * callbacks for the READ_FILE request made before the picker opens.
 */
public class MyDataActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private LinearLayout mLlHeadImg;
    private LinearLayout mLlSelectAddress;
    private LinearLayout mLlZxingCard;
    private LinearLayout mLlModifyUserName;
    private LinearLayout mLlRealName;
    private LinearLayout mLlWxLogin;
    private ImageView mIvHeadImg;
    private TextView mTvUserName;
    private TextView mTvCylerexId;
    private TextView mTvPhone;
    private TextView mTvWxName;
    private TextView mTvOther;
    private LinearLayout mLlItem5;
    private TextView mTvParentName;
    private TextView mTvAge;
    private TextView mTvAddV;
    private LinearLayout mLlAddV;
    private ImageView mIvLevel;
    private LinearLayout mLlLevel;
    /**
     * Local path of the avatar just chosen in the picker, where empty means none is pending.
     * initData resets it to empty, and onResume reloads the profile only while it is empty.
     */
    String imgUrl;
    /**
     * Request code that ties the permission request in setmIvHeadImg to onPermissionsGranted and
     * onPermissionsDenied.
     */
    private final int READ_FILE = 101;
    /**
     * Last profile response whose rst was 1. onClick reads its data to handle the WEIXIN and
     * parent-binding rows, so those taps depend on a profile having loaded first.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitleText(getResources().getString(R.string.app_name123));
        // Views must be bound before initData, because the profile response writes straight into
        // them.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mIvHeadImg = findViewById(R.id.iv_head_img);
        mLlHeadImg = findViewById(R.id.ll_head_img);
        mLlHeadImg.setOnClickListener(this);
        mTvOther = findViewById(R.id.tv_other);
        mTvOther.setVisibility(View.GONE);
        mLlSelectAddress = findViewById(R.id.ll_select_address);
        mLlSelectAddress.setOnClickListener(this);
        mLlZxingCard = findViewById(R.id.ll_zxing_card);
        mLlZxingCard.setOnClickListener(this);
        mTvUserName = findViewById(R.id.tv_user_name);
        mLlModifyUserName = findViewById(R.id.ll_modify_user_name);
        mLlModifyUserName.setOnClickListener(this);
        mLlRealName = findViewById(R.id.ll_real_name);
        mLlRealName.setOnClickListener(this);
        mLlItem5 = findViewById(R.id.ll_item5);
        mLlItem5.setOnClickListener(this);
        mTvCylerexId = findViewById(R.id.tv_cylerex_id);
        mTvPhone = findViewById(R.id.tv_phone);
        mLlWxLogin = findViewById(R.id.ll_wx_login);
        mLlWxLogin.setOnClickListener(this);
        mTvWxName = findViewById(R.id.tv_wx_name);
        mTvParentName = findViewById(R.id.tv_parent_name);
        mTvAge = findViewById(R.id.tv_age);
        mTvAddV = findViewById(R.id.tv_add_v);
        mLlAddV = findViewById(R.id.ll_add_v);
        mLlAddV.setOnClickListener(this);
        mIvLevel = findViewById(R.id.iv_level);
        mLlLevel = findViewById(R.id.ll_level);
        mLlLevel.setOnClickListener(this);
    }

    private void initData() {
        // Clearing imgUrl lets onResume reload again once the server avatar is being requested
        // instead of a local preview.
        imgUrl = "";
        postUserInfo();
    }

    /**
     * Opens a single-image gallery pick with free 1:1 circular cropping when all three storage and
     * camera permissions are held. Otherwise it asks for them under READ_FILE.
     * onPermissionsGranted calls back here and all three are checked again, so a partial grant
     * leads to another request.
     */
    private void setmIvHeadImg() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .setPictureStyle(CropStyle.getWhiteStyle(this))
                    .imageSpanCount(4)// 每行显示个数
                    .enableCrop(true)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .showCropFrame(false)   //是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)    //是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .withAspectRatio(1, 1)   //裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            EasyPermissions.requestPermissions(this, "请授予读取文件权限", READ_FILE, perms);
        }
    }

    /**
     * Shows the nickname dialog prefilled with the current label. On commit, the label and the
     * shared BaseApplication.UserInfoBean change at once, before the server replies, and a
     * USER_DATA event carries the updated bean. The edit request sends an empty avatar so that
     * only the nickname is given.
     */
    private void showModifyUserNameDialog(String name) {
        ModifyUserNameDialog dialog = new ModifyUserNameDialog(this, name, new ModifyUserNameDialog.SetOnClickListenerInterface() {
            @Override
            public void commit(String username) {
                mTvUserName.setText(username);
                postEditUserInfo(username, "");
                BaseApplication.UserInfoBean.setNickName(username);
                EventBus.getDefault().post(new BusEvent(EventBusConfig.USER_DATA, BaseApplication.UserInfoBean));
            }
        });
        dialog.show();
    }

    /**
     * Requests the current user's own profile, with viewUserId sent empty. The TreeMap keeps
     * parameter keys in ascending order before MD5Utils.getParams turns them into the request
     * parameters.
     */
    private void postUserInfo() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("viewUserId", "");
        params.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<LoginBean>get("https://www.app-server.example:18306/V1/api/users/userInfo")
                .params(MD5Utils.getParams(params))
                .execute(new AbsCallback<LoginBean>() {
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
                        // convertResponse runs off the main thread, and a response body can be
                        // read only once. The raw JSON is therefore captured here and parsed
                        // inside the posted Runnable, which also touches the views.
                        String json = response.body().string();
                        Log.i("请求", "onSuccess: " + json);
                        MyDataActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UserInfoBean bean = new Gson().fromJson(json, new TypeToken<UserInfoBean>() {
                                }.getType());
                                // rst == 1 marks success. Any other value shows the server message
                                // as a toast and leaves the views and caches unchanged.
                                if (bean.getRst() == 1) {
                                    userInfoBean = bean;
                                    // The data part becomes the app-wide profile, while the whole
                                    // response, rst and msg included, is stored as JSON under
                                    // sp_user_info.
                                    BaseApplication.UserInfoBean = userInfoBean.getData();
                                    SharedPreferencesUtil.putString(MyDataActivity.this, "sp_user_info", new Gson().toJson(userInfoBean));
                                    mTvUserName.setText(userInfoBean.getData().getNickName());
                                    mTvCylerexId.setText(userInfoBean.getData().getCylerexNumber() + "");
                                    mTvPhone.setText("已绑定 " + userInfoBean.getData().getMobile());
                                    String verified = "已认证";
                                    // isBigv codes "0", "1" and "2" each map to a label. Any other
                                    // code leaves the previous label in place.
                                    switch (userInfoBean.getData().getIsBigv()) {
                                        case "0":
                                            mTvAddV.setText("未认证");
                                            break;
                                        case "1":
                                            mTvAddV.setText("已认证");
                                            break;
                                        case "2":
                                            mTvAddV.setText("审核中");
                                            break;
                                    }
                                    // When the server reports no WEIXIN binding (wxBind "0"), any
                                    // locally held WEIXIN authorization is deleted. The listener
                                    // ignores the outcome.
                                    if (userInfoBean.getData().getWxBind().equals("0")) {
                                        UMShareAPI.get(MyDataActivity.this).deleteOauth(MyDataActivity.this,
                                                SHARE_MEDIA.WEIXIN, new UMAuthListener() {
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
                                    }
                                    // LevelUtil.getLevelImg maps the userGrade value to the
                                    // drawable shown in the level row.
                                    mIvLevel.setImageResource(LevelUtil.getLevelImg(userInfoBean.getData().getUserGrade()));
                                    mTvWxName.setText(userInfoBean.getData().getWxBind().equals("0") ? getResources().getString(R.string.app_name306) : "已绑定 " + userInfoBean.getData().getWxNickName());
                                    // An empty parent nickname shows the unbound label. onClick
                                    // uses the same test to choose between opening BingUpActivity
                                    // and showing a toast.
                                    mTvParentName.setText(StringUtils.isEmpty(userInfoBean.getData().getParentNickName()) ? "未绑定" : userInfoBean.getData().getParentNickName());
                                    GlideUtil.setUserHeadIcon(MyDataActivity.this, userInfoBean.getData().getAvatar(), mIvHeadImg);
                                    // Only isAuthentication "0" shows the warning text. Any other
                                    // value shows the text held in the local verified variable.
                                    mTvAge.setText(userInfoBean.getData().getIsAuthentication().equals("0") ? "未成年人严禁使用" : verified);
                                } else {
                                    alertToast(bean.getMsg());
                                }
                            }
                        });
                        // All handling happens in the Runnable, so onSuccess receives a null body
                        // and only logs.
                        return null;
                    }
                });
    }

    /**
     * Uploads the picked image on a new thread through MyOSSUtils.upImage, passing the file name
     * and local path. On success, the returned URL becomes the shared avatar, a USER_DATA event is
     * posted, and postEditUserInfo saves the URL with an empty nickname. On failure, a toast is
     * posted to the main thread.
     */
    private void uploadImg(String localFile, String localPath) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                MyOSSUtils.getInstance().upImage(MyDataActivity.this, new MyOSSUtils.OssUpCallback() {
                    @Override
                    public void successImg(String fileUrl) {
                        Log.i("上传", " 上传成功 successImg: " + fileUrl);
                        BaseApplication.UserInfoBean.setAvatar(fileUrl);
                        EventBus.getDefault().post(new BusEvent(EventBusConfig.USER_DATA, BaseApplication.UserInfoBean));
                        postEditUserInfo("", fileUrl);
                    }

                    @Override
                    public void inProgress(long progress, long totalSize) {
                        Log.i("上传", " 上传进度 inProgress: " + progress + "/" + totalSize);

                    }

                    @Override
                    public void successVideo(String fileUrl) {

                    }

                    @Override
                    public void failure() {
                        MyDataActivity.this.runOnUiThread(() -> alertToast("头像上传失败"));
                    }
                }, localFile, localPath);
            }
        }.start();
    }

    /**
     * Sends one profile edit. Callers fill only the field they change and pass an empty string for
     * the other: the nickname dialog sends avatar "", and uploadImg sends nickName "". Either rst
     * outcome shows the server msg as a toast, and no views are changed here.
     */
    private void postEditUserInfo(String userName, String headImg) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("nickName", userName);
        params.put("avatar", headImg);
        params.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<BaseBean>post("https://www.app-server.example:18306/V1/api/users/editUserInfo")
                .params(MD5Utils.getParams(params))
                .isMultipart(true)
                .execute(new AbsCallback<BaseBean>() {
                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        Log.i("请求失败", "onError: " + response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        Log.i("请求成功", "onSuccess: " + response.message());
                    }

                    @Override
                    public BaseBean convertResponse(okhttp3.Response response) throws Throwable {
                        // As in postUserInfo, the body is read once on the worker thread and
                        // parsed in the Runnable on the main thread.
                        String json = response.body().string();
                        Log.i("请求", "onSuccess: " + json);
                        MyDataActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseBean baseBean = new Gson().fromJson(json, new TypeToken<BaseBean>() {
                                }.getType());
                                if (baseBean.getRst() == 1) {
                                    alertToast(baseBean.getMsg());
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
     * Asks UMShareAPI for the user's WEIXIN platform info. On completion, its openid, unionid,
     * iconurl and name entries go to postLoginWeChar, while errors and cancels are only logged.
     */
    private void wxLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Only the keys are logged; the values include access tokens
                StringBuilder result = new StringBuilder();
                for (String key : map.keySet()) {
                    result.append(key).append("\n");
                }
                Log.i("login", "登录成功:" + result.toString());
                // Absent map entries come back as null, and postLoginWeChar then sends them as
                // text.
                postLoginWeChar(map.get("openid"), map.get("unionid"), map.get("iconurl"), map.get("name"));

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.i("login", "登录失败:" + throwable.getMessage());

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.i("login", "登录取消:");

            }
        });
    }

    private void postLoginWeChar(String openId, String unionId, String avatar, String name) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        // Each value is prefixed with "" so a null argument becomes the text null rather than a
        // null parameter. For example, a missing unionid is sent as unionId=null.
        params.put("openId", "" + openId);
        params.put("unionId", "" + unionId);
        params.put("avatar", "" + avatar);
        params.put("name", "" + name);
        params.put("timestamp", "" + MD5Utils.getTimeStamp());
        OkGo.<LoginBean>post("https://www.app-server.example:18306/V1/api/users/bindWx")
                .params(MD5Utils.getParams(params))
                .isMultipart(true)
                .execute(new AbsCallback<LoginBean>() {
                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        Log.i("请求微信登录", "onError: " + response.message());
                        alertToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        Log.i("请求微信登录", "onSuccess: " + response.message());
                    }

                    @Override
                    public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                        String json = response.body().string();
                        Log.i("请求", "onSuccess: " + json);
                        MyDataActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    LoginBean loginBean = new Gson().fromJson(json, new TypeToken<LoginBean>() {
                                    }.getType());
                                    // On rst == 1 only the WEIXIN label changes, using the name
                                    // from the platform info. userInfoBean keeps wxBind "0" until
                                    // the profile is reloaded, so until then the row still leads
                                    // to wxLogin.
                                    if (loginBean.getRst() == 1) {
                                        mTvWxName.setText("已绑定 " + name);
                                    }
                                    // The server msg is shown whether or not binding succeeded.
                                    alertToast(loginBean.getMsg());
                                } catch (Exception e) {
                                    // If the reply does not parse as LoginBean, it is parsed again
                                    // as LoginErrorBean only to read its msg. An exception from
                                    // this second parse is not caught here.
                                    LoginErrorBean loginErrorBean = new Gson().fromJson(json, new TypeToken<LoginErrorBean>() {
                                    }.getType());
                                    alertToast(loginErrorBean.getMsg());
                                }
                            }
                        });
                        return null;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's CHOOSE_REQUEST is handled, and only when the result is RESULT_OK.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // The picker is limited to one image, so only the first entry of the list is
                    // read.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Log.i("TAG", "裁剪地址::" + selectList.get(0).getCutPath() + " 图片大小：" + selectList.get(0).getSize());
                    // A cropped pick uses its cut path, and any other pick uses its real path.
                    // Setting imgUrl here matters because onActivityResult runs before onResume.
                    // The non-empty value stops onResume from reloading the profile and replacing
                    // this preview with the server avatar.
                    imgUrl = selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getRealPath();
                    GlideUtil.setUserHeadIcon(MyDataActivity.this, imgUrl, mIvHeadImg);
                    uploadImg(selectList.get(0).getFileName(), imgUrl);
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the READ_FILE request reopens the picker, and setmIvHeadImg checks all three
        // permissions again.
        if (requestCode == READ_FILE) {
            setmIvHeadImg();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A short toast shows for every denial. When some permission is permanently denied for
        // READ_FILE, a second message from app_name447 follows.
        Toast.makeText(this, "没有相关权限!", Toast.LENGTH_SHORT).show();

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == READ_FILE) {
                alertToast(getResources().getString(R.string.app_name447));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the profile unless a newly picked avatar is being shown
        if (StringUtils.isEmpty(imgUrl)) {
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_head_img:
                setmIvHeadImg();
                break;
            case R.id.ll_select_address:

                break;
            case R.id.ll_zxing_card:
                startActivity(new Intent(this, ZxingCardActivity.class));
                break;
            case R.id.ll_modify_user_name:
                showModifyUserNameDialog(mTvUserName.getText().toString());
                break;
            case R.id.ll_real_name:

                break;
            case R.id.ll_wx_login:

                // Binding starts only while the cached profile reports wxBind "0". Otherwise a
                // toast reports the existing binding.
                if (userInfoBean.getData().getWxBind().equals("0")) {
                    wxLogin();
                } else {
                    alertToast("已绑定微信");
                }

                break;
            case R.id.ll_item5:
                // Opens BingUpActivity only when no parent is set, matching the unbound label
                // shown by postUserInfo. Otherwise a toast shows app_name311.
                if (StringUtils.isEmpty(userInfoBean.getData().getParentNickName())) {
                    startActivity(new Intent(MyDataActivity.this, BingUpActivity.class));
                } else {
                    alertToast(getResources().getString(R.string.app_name311));
                }
                break;
            case R.id.ll_level:
                startActivity(new Intent(MyDataActivity.this, LevelDeatilActivity.class));
                break;
        }
    }

    private void initListener() {
    }

}
