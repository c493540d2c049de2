/*
 * Runs the home screen for a bound smoking device. It loads the user profile, usage summary and
 * brand list from the backend, restores the first bound device, scans for it, connects, discovers
 * its GATT services and subscribes to its notifications. BlueToothInstruction parses each
 * notification into callbacks that update this screen and chain further commands: version query,
 * status query, time sync, record fetch and record clear. Taps on the gear dial, brand dialog,
 * timer dialog, child lock and find button all send commands through write(), which sends only
 * while isConnectStatus is true. searchResult holds the current device and is null when nothing is
 * bound, initBlueTooth suppresses gear writes until the first device report, and request code
 * BLUETOOTH routes the location settings screen and the Bluetooth enable prompt back to
 * initBlueTootl.
 */
package com.cylerex.device.ui.activity;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;
import static com.inuker.bluetooth.library.Constants.STATUS_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.PopupWindowCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.databinding.FragmentMainBluetoothABinding;
import com.cylerex.device.eventbus.BusEvent;
import com.cylerex.device.eventbus.EventBusConfig;
import com.cylerex.device.model.AMapLocationBean;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.BaseBean;
import com.cylerex.device.model.BindSmokingListBean;
import com.cylerex.device.model.BluetoothDeviceBean;
import com.cylerex.device.model.InFormationBean;
import com.cylerex.device.model.LoginBean;
import com.cylerex.device.model.SmokeGetInfoBean;
import com.cylerex.device.model.SmokingBrandBean;
import com.cylerex.device.model.SmokingInfoBean;
import com.cylerex.device.model.StoreBrandBean;
import com.cylerex.device.model.UpDataBean;
import com.cylerex.device.model.UserInfoBean;
import com.cylerex.device.ui.adapter.BlueToothUserGetAdapter;
import com.cylerex.device.ui.dialog.BrandTemperatureDialog;
import com.cylerex.device.ui.dialog.CancelCommitDialog;
import com.cylerex.device.ui.dialog.CommitADialog;
import com.cylerex.device.ui.dialog.DownBlueToothDialog;
import com.cylerex.device.ui.dialog.HelpImgDialog;
import com.cylerex.device.ui.dialog.SelectBlueToothDialog;
import com.cylerex.device.ui.dialog.SmokingTimeDialog;
import com.cylerex.device.ui.popupwindow.RecyclerViewPopupWindow;
import com.cylerex.device.until.BlueToothInstruction;
import com.cylerex.device.until.ByteUtils;
import com.cylerex.device.until.ClientManager;
import com.cylerex.device.until.GlideUtil;
import com.cylerex.device.until.HiAmt;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.PostUtil;
import com.cylerex.device.until.ScreenUtil;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.cylerex.device.until.StringUtils;
import com.cylerex.device.until.SystemUtil;
import com.cylerex.device.until.Utils;
import com.cylerex.device.view.ArcSeekBar;
import com.cylerex.device.view.NotificationEquipment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runs as an activity screen and implements the EasyPermissions callbacks, so denials of the
 * permission requests made from selectBlueTooth, initBlueTootl and the upgrade button come back
 * here.
 */
public class MainBlueToothBFragment extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Download link for the companion app. postUpApp fills it from the app-site response, and the
     * download prompts in setUser and gotoIMActivity read it. It is static, so it outlives this
     * instance, and it stays empty until that response arrives.
     */
    public static String downUrl = "";
    private FragmentMainBluetoothABinding binding;
    private BrandTemperatureDialog brandTemperatureDialog;
    private CommitADialog commitADialog;
    private CancelCommitDialog commitDialog;
    private CountDownTimer countDownTimer;
    private DownBlueToothDialog downBlueToothDialog;
    /**
     * Set to true when connectBlueTooth is called for a device and to false by showNoBindUI. The
     * phone Bluetooth state listener changes the UI only while this is true.
     */
    private boolean isBindBlueTooth;
    private boolean isCharging;
    private CancelCommitDialog childLockDialog;
    private boolean isChildLokc;
    private boolean isComBlueTooth;
    /**
     * Set by the connection status listener and cleared by connectDisc and showNoBindUI. write()
     * drops every command while it is false, and the refresh and reconnect paths use it to choose
     * between reconnecting and re-querying the version.
     */
    private boolean isConnectStatus;
    private boolean isOpenBlueTooth;
    private boolean isStart;
    private boolean isToothOpen;
    /**
     * Mirrors the working state reported by the device. While it is true, the firmware upgrade,
     * the timer dialog and the child lock are refused.
     */
    private boolean isWorking;
    private CancelCommitDialog isWorkingDialog;
    private RecyclerViewPopupWindow moreToothPopupWindow;
    /**
     * Firmware version last reported by the device through getVersion. It is sent with every
     * device-info report in postDeviceInfo.
     */
    private String oldVersion;
    private CancelCommitDialog openBlueToothDialog;
    /**
     * The current device. connectBlueTooth first sets a bean holding only name and address, then
     * replaces it with one that also carries the discovered service and characteristic UUIDs. Null
     * means no device is bound, which the status listener and several handlers check before
     * acting.
     */
    private BluetoothDeviceBean searchResult;
    private SelectBlueToothDialog selectBlueToothDialog;
    private CommitADialog selectDialog;
    private SmokingTimeDialog smokingTimeDialog;

    /**
     * Index into BlueToothInstruction.getSmokingTimeList(). It is set either by the timer dialog
     * or by the device's status report.
     */
    private int smokingTime = 0;
    /**
     * Request code shared by the Bluetooth and location permission request, the location settings
     * screen and the Bluetooth enable prompt. onActivityResult reacts only to this code.
     */
    private final int BLUETOOTH = 8103;
    /**
     * Request code for the permissions asked before a firmware upgrade. onPermissionsDenied treats
     * any code other than BLUETOOTH as this one.
     */
    private final int READ_FILE = 0x65;

    /**
     * Name of the last brand chosen in the brand dialog. "标准" is the default.
     */
    private String strBrandName = "标准";//产品品牌
    private String strCharging; //产品充电量
    /**
     * Name of the gear currently shown on the dial, for index 0 to 6. It starts as index 0's name,
     * so a first onProgressChanged for position 0 returns early.
     */
    private String kou = "轻柔";//0~6 轻柔 飘逸 舒喉 醇和 饱满 香浓 澎湃
    private List<SmokingBrandBean.DataDTO> smokingBranList = new ArrayList<>();
    /**
     * True until the first status or battery notification. While it is true, dial changes update
     * only the UI and send no gear command, so moving the dial to match the device does not echo a
     * command back.
     */
    private boolean initBlueTooth = true;
    /**
     * Timestamp string of the last usage record posted. postUseSmoking uses it to skip an
     * identical repeat.
     */
    private String postSmokingTime = "";
    /**
     * Firmware download URL from the matching config entry found in postSmokeGetInfo. It is handed
     * to the upgrade dialog.
     */
    private String upUrl;
    private String upVersion;

    /**
     * The binding is inflated before the three init steps because each of them reads binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentMainBluetoothABinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initListener();
    }

    /**
     * Registers this activity on the default EventBus, paired with the unregister in onDestroy,
     * and loads the two Bluetooth status images.
     */
    private void initView() {
        EventBus.getDefault().register(this);

        Glide.with(this).load(R.drawable.img_blue_no).into(binding.ivBlueNo);
        Glide.with(this).load(R.mipmap.bg_blue_gif_open).into(binding.ivBlueIng);
    }

    /**
     * Starts the network loads, which reply later in any order. It builds the brand dialog so the
     * instance exists before the status handler calls setSelectedPosition on it, then hooks the
     * phone Bluetooth state, fills the help text and fetches bound devices with auto-connect. The
     * brand list and device status arrive independently, so a status report that comes before
     * postSmokingBrand's reply finds an empty list and leaves the brand label unchanged.
     */
    private void initData() {
        postUserInfo();
        postSmokingBrand();
        initBrandTemperatureDialog(null);
        // The first call only builds the dialog. Dismissing it here keeps it off screen at launch
        // while the instance is kept for later use.
        brandTemperatureDialog.dismiss();
        initBlueToothListener();
        setHelpText();
        postBindSmokingList(true);
        initArcSeekBar();
        // NotificationEquipment is initialised before the usage and connection handlers start
        // calling its setters.
        NotificationEquipment.getNotificationEquipment(this).init();
        postSmokingInfo();
    }

    /**
     * Each of the seven gear labels moves the dial to its own index, 0 for tvTemp1 through 6 for
     * tvTemp7. The dial's change listener then updates the UI and writes the command.
     */
    private void initListener() {
        binding.tvTemp1.setOnClickListener(new ArcSeekBarListener(0));
        binding.tvTemp2.setOnClickListener(new ArcSeekBarListener(1));
        binding.tvTemp3.setOnClickListener(new ArcSeekBarListener(2));
        binding.tvTemp4.setOnClickListener(new ArcSeekBarListener(3));
        binding.tvTemp5.setOnClickListener(new ArcSeekBarListener(4));
        binding.tvTemp6.setOnClickListener(new ArcSeekBarListener(5));
        binding.tvTemp7.setOnClickListener(new ArcSeekBarListener(6));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh first re-runs the permission, location-service and Bluetooth
                // checks. It then either reconnects a known but disconnected device or asks for
                // the firmware version; with no connection, write() drops that version query. The
                // usage summary is reloaded in every case.
                initBlueTootl();
                if (!isConnectStatus && searchResult != null) {
                    connectBlueTooth(searchResult.getName(), searchResult.getAddress());
                } else {
                    getBlueToothVersion();
                }
                postSmokingInfo();
            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A hint appears only when a permission is permanently denied; a plain denial stays
        // silent. Any request code other than BLUETOOTH is treated as the file permission request.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == BLUETOOTH) {
                alertToast("请授予定位与蓝牙权限");
            } else {
                alertToast("请授予读取文件权限");
            }
        }
    }

    /**
     * Nothing runs on grant, so the user has to repeat the action that asked for the permissions.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Requests one high-accuracy location fix with address details. The listener stores the fix in
     * the static AMapLocationBean.aMapLocation, which postSmokingInfo reads for coordinates, and
     * then requests the summary again with the real position. A new client is built on every call,
     * and any exception during setup is swallowed, so the screen carries on without a fix.
     */
    private void startLocation() {
        try {
            AMapLocationClient locationClient;
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果
            locationOption.setOnceLocation(true);
            //获取最近精度最高的一次定位结果
            locationOption.setOnceLocationLatest(true);
            //设置是否返回地址信息
            locationOption.setNeedAddress(true);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    Logger.d("定位", aMapLocation.toString());
                    Logger.d("定位2 ", aMapLocation.getLocationDetail());
                    AMapLocationBean.aMapLocation = aMapLocation;
                    postSmokingInfo();
                }
            });
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
        }
    }

    /**
     * 请求首页烟具使用信息
     */
    private void postSmokingInfo() {
        // Requests the home usage summary with longitude, latitude and the current device address.
        // Until a location fix exists, the fixed fallback coordinate strings are sent; with no
        // device, the address is empty. The JSON arrives off the UI thread and is parsed and
        // applied inside runOnUiThread.
        PostUtil.postSmokeGetInfo(this, AMapLocationBean.aMapLocation != null ? AMapLocationBean.aMapLocation.getLongitude() + "" : "114.085947"
                , AMapLocationBean.aMapLocation != null ? AMapLocationBean.aMapLocation.getLatitude() + "" : "22.547", searchResult != null ? searchResult.getAddress() : "", new PostUtil.HttpCallBackInterface() {

            @Override
            public void convertResponse(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("postSmokingInfo", "run: " + json);
                        SmokingInfoBean smokingInfoBean = PostUtil.jsonToBean(json, SmokingInfoBean.class);
                        // Views are updated only when rst is 1; any other value keeps the previous
                        // content, but the app-site request at the end still runs.
                        if (smokingInfoBean.getRst() == 1) {
                            binding.tvSmokingNick.setText(smokingInfoBean.getData().getSmokingNick());
                            binding.tvSmokingNick1.setText(smokingInfoBean.getData().getSmokingNick());
                            binding.tvSmokingBrief.setText(smokingInfoBean.getData().getBrief());
                            binding.tvSmokingBrief1.setText(smokingInfoBean.getData().getBrief());

                            // Rebuilt on each successful response. showTitleDialog shows it and
                            // does nothing until the first success.
                            commitADialog = new CommitADialog(MainBlueToothBFragment.this, smokingInfoBean.getData().getSmokingNick(), smokingInfoBean.getData().getBrief(), "确认");

                            // The banner height is set to the screen width, so the banner is a
                            // square as wide as the screen.
                            ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
                            layoutParams.height = ScreenUtil.getScreenWidth(MainBlueToothBFragment.this);
                            binding.banner.setLayoutParams(layoutParams);

                            //图片数量为0——>设置为默认显示图片
                            if (smokingInfoBean.getData().getBanner() != null && smokingInfoBean.getData().getBanner().size() > 0) {
                                // With at least one banner item, the image adapter is installed
                                // and a click opens that item's skip URL. With none, the default
                                // background image is shown instead.
                                binding.banner.setBackgroundColor(getResources().getColor(R.color.transparent_background_full));
                                binding.banner.setAdapter(new BannerImageAdapter<SmokingInfoBean.DataDTO.BannerDTO>(smokingInfoBean.getData().getBanner()) {
                                    @Override
                                    public void onBindView(BannerImageHolder holder, SmokingInfoBean.DataDTO.BannerDTO data, int position, int size) {
                                        //图片加载自己实现
                                        GlideUtil.setContextImg(MainBlueToothBFragment.this, data.getImg(), (ImageView) holder.itemView);
                                    }
                                }).setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(Object data, int position) {
                                                String skipUrl = smokingInfoBean.getData().getBanner().get(position).getSkipUrl();
                                                //跳转地址
                                                StringUtils.isGoToWebViewActivity(MainBlueToothBFragment.this, skipUrl, false);
                                            }
                                        })
                                        .setIndicator(new CircleIndicator(MainBlueToothBFragment.this));
                                // The indicator is placed outside the banner rather than drawn
                                // over the images.
                                binding.banner.getIndicatorConfig().setAttachToBanner(false);
                                binding.banner.setBackgroundColor(Color.WHITE);
                            } else {
                                binding.banner.setBackgroundResource(R.mipmap.mo_tupian);
                            }

                            // An empty or "0" cloud count shows the claim prompt; any other value
                            // is put into the claimed text, so "3" shows that 3 clouds were
                            // received today.
                            binding.tvGetClouds.setText(StringUtils.isEmpty(smokingInfoBean.getData().getCloud()) || smokingInfoBean.getData().getCloud().equals("0") ? "点击领取每日福利" : "今日已领取" + smokingInfoBean.getData().getCloud() + "朵白云奖励");

                            // Both scrolling lists get their own adapter over the same list. When
                            // the list is empty or missing, the previous adapters stay in place.
                            if (smokingInfoBean.getData().getCloudList() != null && smokingInfoBean.getData().getCloudList().size() > 0) {
                                binding.scrollLayout.setAdapter(new BlueToothUserGetAdapter(smokingInfoBean.getData().getCloudList()));
                                binding.scrollLayout2.setAdapter(new BlueToothUserGetAdapter(smokingInfoBean.getData().getCloudList()));
                            }

                            // Html.fromHtml renders the daily count inside the orange font span,
                            // followed by a line break and the minutes.
                            binding.tvUseData.setText(Html.fromHtml("今日使用<font color=\"#FF8317\">" + smokingInfoBean.getData().getUseNum() + "支烟弹</font><br>时长" + smokingInfoBean.getData().getUseTimes() + "分钟"));

                            // The notification shows the same count with a "支" suffix and the time
                            // with an "m" suffix.
                            NotificationEquipment.getNotificationEquipment(MainBlueToothBFragment.this).setNumView(smokingInfoBean.getData().getUseNum() + "支");
                            NotificationEquipment.getNotificationEquipment(MainBlueToothBFragment.this).setTimeView(smokingInfoBean.getData().getUseTimes() + "m");
                            binding.tvFrequentlyUse.setText(smokingInfoBean.getData().getFrequentlyUse());
                            NotificationEquipment.getNotificationEquipment(MainBlueToothBFragment.this).setDayView(smokingInfoBean != null && smokingInfoBean.getData() != null && smokingInfoBean.getData() != null ? smokingInfoBean.getData().getFrequentlyUse() : "无");


                            // The reminder text is chosen in order. A target of "0" prompts the
                            // user to set a plan. Otherwise an excess of "0" says the limit was
                            // not exceeded. Otherwise the excess is shown, so target "5" with
                            // excess "2" reads as exceeded by 2.
                            String str = smokingInfoBean.getData().getTargetNum().equals("0") ? "设置良好的替烟计划" :
                                    smokingInfoBean.getData().getExcessRemind().equals("0") ? "今日使用量未超出" :
                                            "今日使用量已超出<font color=\"#FF8317\">" + smokingInfoBean.getData().getExcessRemind() + "支</font>";

                            binding.tvExcRemind.setText(Html.fromHtml(str));

                            // All four avatar slots are hidden first, so a list shorter than the
                            // last one leaves no old avatars showing. The loop then fills slots in
                            // order and ignores any users after the fourth.
                            binding.ivUserImg1.setVisibility(View.GONE);
                            binding.ivUserImg2.setVisibility(View.GONE);
                            binding.ivUserImg3.setVisibility(View.GONE);
                            binding.ivUserImg4.setVisibility(View.GONE);


                            if (smokingInfoBean.getData() == null || smokingInfoBean.getData().getNearbyUsers() == null || smokingInfoBean.getData().getNearbyUsers().size() == 0) {
                                //无附近烟友
                            } else {

                                for (int i = 0; i < smokingInfoBean.getData().getNearbyUsers().size(); i++) {
                                    SmokingInfoBean.DataDTO.NearbyUsersDTO nearbyUsersDTO = smokingInfoBean.getData().getNearbyUsers().get(i);
                                    switch (i) {
                                        case 0:
                                            setUser(binding.ivUserImg1, nearbyUsersDTO);
                                            break;
                                        case 1:
                                            setUser(binding.ivUserImg2, nearbyUsersDTO);
                                            break;
                                        case 2:
                                            setUser(binding.ivUserImg3, nearbyUsersDTO);
                                            break;
                                        case 3:
                                            setUser(binding.ivUserImg4, nearbyUsersDTO);
                                            break;
                                    }
                                }
                            }
                        }
                        // Runs after every summary response, whether rst was 1 or not, so every
                        // refresh also fetches the app download link again.
                        postUpApp();
                    }
                });
            }

            @Override
            public void onError(Response<BannerReportBean> response) {

            }
        });
    }

    /**
     * 请求版本号
     */
    private void postUpApp() {
        // Requests the app-site settings. The timestamp goes into a sorted TreeMap that
        // MD5Utils.getParams turns into the request parameters.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<LoginBean>get("https://api.example:18306/V1/api/public/getAppSite").params(MD5Utils.getParams(treeMap)).execute(new AbsCallback<LoginBean>() {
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
                // All handling happens in convertResponse. The raw body is read here on the
                // network thread, parsed on the UI thread, and null is returned, so onSuccess gets
                // no body and only logs.
                String json = response.body().string();
                Log.i("请求升级APP成功", "convertResponse: " + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpDataBean bean = new Gson().fromJson(json, new TypeToken<UpDataBean>() {
                        }.getType());
                        // LoginUtil.reLogin checks rst and the message first; when it returns
                        // true, the rest is skipped.
                        if (LoginUtil.reLogin(MainBlueToothBFragment.this, bean.getRst(), bean.getMsg())) {
                            return;
                        }
                        if (bean.getRst() == 1) {
                            Log.i("TAG", "当前版本号: " + SystemUtil.getAppVersionCode(MainBlueToothBFragment.this) + "   后台版本号：" + StringUtils.strToIntVersionCode(bean.getData().getAndroid_version()));
                            // Only the download URL is kept. The version comparison above is
                            // logged and changes no view.
                            downUrl = bean.getData().getAndroid_download_url();
                        } else {
                            alertToast(bean.getMsg());
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * 查询是否可以更新
     */
    private void postSmokeGetInfo(String cusId, String verison) {
        //version 获取蓝牙版本
        oldVersion = verison;
        // Takes the device's customer number and firmware version; the request itself carries
        // neither, and the matching is done locally. The entry whose customer number equals cusId
        // supplies upUrl and upVersion. The upgrade button shows only when that version differs
        // from the device's, and with an empty device version it stays as getBlueToothVersion left
        // it, hidden.
        PostUtil.postSmokingVersion(this, new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                response.getException().printStackTrace();
                Log.i("获取烟具配置信息", "response: " + response.getException().getMessage());
            }

            @Override
            public void convertResponse(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SmokeGetInfoBean bean = PostUtil.jsonToBean(json, SmokeGetInfoBean.class);
                        Log.i("获取烟具配置信息", "convertResponse: " + json);
                        // A null bean, null data or an empty list leaves the button hidden. When
                        // several entries share the customer number, the last one wins.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0)
                            for (SmokeGetInfoBean.DataDTO dto : bean.getData()) {
                                if (dto.getCustomerNum().equals(cusId)) {
                                    upUrl = dto.getDownloadUrl();
                                    upVersion = dto.getVersion();
                                    if (!StringUtils.isEmpty(verison))
                                        if (upVersion.equals(verison)) {
                                            binding.tvUpTooth.setVisibility(View.GONE);
                                        } else {
                                            binding.tvUpTooth.setVisibility(View.VISIBLE);
                                        }
                                }
                            }
                    }
                });
            }
        });
        //升级版本
        binding.tvUpTooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upgrade click listener is installed again on every version report, replacing
                // the previous one. It needs location, storage and camera permissions. Without
                // them it asks under READ_FILE and does nothing more, so the user must tap again
                // after granting.
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(MainBlueToothBFragment.this, perms)) {
                    // An upgrade is refused while the device reports it is working. Otherwise the
                    // dialog receives upUrl and the current device bean.
                    if (isWorking) {
                        alertToast("烟具正在工作中，不可升级");
                    } else {
                        downBlueToothDialog = new DownBlueToothDialog(MainBlueToothBFragment.this, upUrl, searchResult, new DownBlueToothDialog.SetOnClickListenerInterface() {
                            @Override
                            public void upVersionSuccess() {
                                // After a successful upgrade, a disconnected state triggers a
                                // refresh, whose listener reconnects the known device. The button
                                // stays hidden until the next version report.
                                if (!isConnectStatus) {
                                    binding.refreshLayout.autoRefresh();
                                }
                                binding.tvUpTooth.setVisibility(View.GONE);
                                downBlueToothDialog.dismiss();
                            }
                        });
                        downBlueToothDialog.show();
                    }
                } else {
                    EasyPermissions.requestPermissions(MainBlueToothBFragment.this, "请授予读取文件权限", READ_FILE, perms);
                }
            }
        });

    }

    /**
     * Hides the upgrade button and asks the device for its version. The reply comes back through
     * getVersion in the notify handler, which calls postSmokeGetInfo to decide whether to show the
     * button again. Nothing is sent while disconnected.
     */
    private void getBlueToothVersion() {
        binding.tvUpTooth.setVisibility(View.GONE);
        write(BlueToothInstruction.getYanjuVersionNumber());
    }

    /**
     * Tracks the phone's Bluetooth switch in isOpenBlueTooth. The UI reacts only while a device is
     * bound. Switching on shows the reconnect hint. Switching off shows the closed layout, resets
     * the status icons to their idle images and triggers a refresh, whose initBlueTootl call then
     * asks the user to enable Bluetooth.
     */
    private void initBlueToothListener() {
        /**
         * onBluetoothStateChanged（）回调手机蓝牙开关状况。
         */
        ClientManager.getClient().registerBluetoothStateListener(new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {

                isOpenBlueTooth = openOrClosed;

                if (isBindBlueTooth) {
                    if (openOrClosed) {
                        binding.tvBlueNoAgainConnect.setText("连接已断开，触摸烟具后点击或刷新唤醒");
                    } else {
                        binding.rlBlueToothClose.setVisibility(View.VISIBLE);
                        binding.rlBlueToothOpen.setVisibility(View.GONE);

                        binding.ivBlueIc1.setImageResource(R.mipmap.ic_blue_tooth_1);
                        binding.ivBlueIc2.setImageResource(R.mipmap.ic_blue_tooth_2);
                        binding.llBlueIc21.setVisibility(View.GONE);
                        binding.ivBlueIc3.setImageResource(R.mipmap.ic_blue_tooth_3);
                        binding.ivBlueIc4.setImageResource(R.mipmap.ic_blue_tooth_4);
                        binding.ivBlueIc5.setImageResource(R.mipmap.ic_blue_tooth_5);
                        binding.ivBlueIc6.setImageResource(R.mipmap.ic_blue_tooth_12);
                        binding.tvBlueNoAgainConnect.setText("手机蓝牙未打开");
                        binding.refreshLayout.autoRefresh();
                    }
                }
            }
        });
    }

    /**
     * 写入指令
     */
    private void write(byte[] doCommand) {
        // Sends a command without waiting for a reply, using the address, service and write UUID
        // from searchResult. When isConnectStatus is false, the command is dropped without notice,
        // so methods such as getBlueToothVersion can be called while disconnected and simply send
        // nothing. A nonzero result code is only logged.
        if (isConnectStatus) {
            ClientManager.getClient().writeNoRsp(searchResult.getAddress(), searchResult.getService(),
                    searchResult.getWriteUUID(), doCommand, new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            if (code != 0) {
                                Log.i("写入数据", "onResponse: 写入失败");
                            }
                        }
                    });
        }
    }

    /**
     * 请求精选主题
     */
    private void postChoicenessTopic() {
        // When rst is 1 and the list is not empty, the first returned brand is shown as the active
        // temperature label. Errors are ignored.
        PostUtil.postBrandList(this, new PostUtil.HttpCallBackInterface() {
            @Override
            public void convertResponse(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StoreBrandBean bean = PostUtil.jsonToBean(json, StoreBrandBean.class);
                        Log.i("主题标签", "convertResponse: " + json);
                        if (bean.getRst() == 1 && bean.getData().size() > 0) {
                            binding.tvTemperature.setText(Html.fromHtml("已切换至[ <font color=\"#FF8317\">" + bean.getData().get(0).getBrandName() + "</font> ]温控"));
                        }
                    }
                });
            }

            @Override
            public void onError(Response<BannerReportBean> response) {

            }
        });
    }

    /**
     * 设置附近烟友头像
     */
    private void setUser(ImageView ivUserImg, SmokingInfoBean.DataDTO.NearbyUsersDTO data) {
        // Loads one nearby user's avatar into the given slot, makes the slot visible and replaces
        // its click handler. The handler shows a prompt whose confirm button opens downUrl in a
        // browser chooser, or shows a toast when no app can handle the link.
        GlideUtil.setUserHeadIcon(this, data.getAvatar(), ivUserImg);
        ivUserImg.setVisibility(View.VISIBLE);
        ivUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CancelCommitDialog(MainBlueToothBFragment.this, "温馨提示", "查看用户主页社交互动等更多功能体验，请下载宴刻APP进行体验。", "取消", "立即下载", new CancelCommitDialog.SetOnClickListenerInterface() {
                    @Override
                    public void commit() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(downUrl);
                        intent.setData(uri);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            intent.resolveActivity(getPackageManager());
                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                        } else {
                            alertToast("链接错误或无浏览器");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                }).show();
            }
        });
    }

    //设置帮助文字
    private void setHelpText() {
        // Builds the three help lines. The second line contains a placeholder token that is
        // covered by a 50 by 50 pixel ic_wenhao icon span. The span ends 6 characters after the
        // token's start, which is the token's length, so only the token is replaced and the
        // surrounding text stays.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_wenhao);
        drawable.setBounds(0, 0, 50, 50);  //设置图片的显示大小
        ImageSpan face = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        List<String> list = new ArrayList<>();
        list.add("1. 打开手机蓝牙功能，保持一直处于打开状态;");
        list.add("2. 触摸烟具指示灯，自动激活唤醒显示屏，查看烟具设备码 噢3吧1看4");

        list.add("3. 点击下方立即绑定按钮，在搜索出来的蓝牙信号中，选择对应的设备码进行连接。");
        for (int i = 0; i < list.size(); i++) {
            SpannableString content = new SpannableString(list.get(i));
            //占位文字替换为图片
            if (-1 != content.toString().indexOf("噢3吧1看4")) {
                content.setSpan(face, content.toString().indexOf("噢3吧1看4"),
                        content.toString().indexOf("噢3吧1看4") + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            switch (i) {
                case 0:
                    binding.tvHelpText1.setText(list.get(i));
                    break;
                case 1:
                    binding.tvHelpText2.setText(content);
                    binding.tvHelpText2.setMovementMethod(LinkMovementMethod.getInstance());
                case 2:
                    binding.tvHelpText4.setText(list.get(i));
                    break;
            }
        }
    }

    /**
     * Click handler for one gear label; position is the dial index, 0 to 6, that the label
     * selects.
     */
    private class ArcSeekBarListener implements View.OnClickListener {
        int position;

        public ArcSeekBarListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            binding.arcSeekBar1.setProgress(position);
        }
    }

    /**
     * The first label is enlarged here by hand because kou already holds index 0's name.
     * onProgressChanged would return early for position 0 and so would never highlight it.
     */
    private void initArcSeekBar() {
        binding.tvTemp1.setTextSize(17);
        binding.arcSeekBar1.setOnChangeListener(new ArcSeekBar.OnChangeListener() {

            @Override
            public void onStartTrackingTouch(boolean isK) {

            }

            @Override
            public void onStopTrackingTouch(boolean isK) {

            }

            @Override
            public void onSingleTapUp() {

            }

            // Truncates progress to an index into the seven gear names, so 4.0 gives index 4. It
            // returns when that gear is already kou, so repeated callbacks for the same position,
            // including the device reporting its current gear again, do nothing. Otherwise every
            // label is reset to white at size 13, and the chosen label gets its own colour, size
            // 17 and dial image.
            @Override
            public void onProgressChanged(float progress, float max, boolean fromUser) {

                //0~6 对应七档口感
                String[] str = new String[]{"轻柔", "飘逸", "舒喉", "醇和", "饱满", "香浓", "澎湃"};
                if (kou.equals(str[(int) progress])) {
                    return;
                }
                binding.tvTemp1.setTextColor(Color.WHITE);
                binding.tvTemp2.setTextColor(Color.WHITE);
                binding.tvTemp3.setTextColor(Color.WHITE);
                binding.tvTemp4.setTextColor(Color.WHITE);
                binding.tvTemp5.setTextColor(Color.WHITE);
                binding.tvTemp6.setTextColor(Color.WHITE);
                binding.tvTemp7.setTextColor(Color.WHITE);
                binding.tvTemp1.setTextSize(13);
                binding.tvTemp2.setTextSize(13);
                binding.tvTemp3.setTextSize(13);
                binding.tvTemp4.setTextSize(13);
                binding.tvTemp5.setTextSize(13);
                binding.tvTemp6.setTextSize(13);
                binding.tvTemp7.setTextSize(13);
                switch ((int) progress) {
                    case 0:
                        kou = "轻柔";
                        binding.tvTemp1.setTextColor(Color.parseColor("#6E4BCD"));
                        binding.tvTemp1.setTextSize(17);
                        binding.ivSeekbar.setImageResource(R.mipmap.ic_blue_ing_d_1);
                        break;
                    case 1:
                        kou = "飘逸";
                        binding.tvTemp2.setTextColor(Color.parseColor("#606DDC"));
                        binding.tvTemp2.setTextSize(17);
                        binding.ivSeekbar.setImageResource(R.mipmap.ic_blue_ing_d_2);
                        break;
                    case 2:
                        kou = "舒喉";
                        binding.tvTemp3.setTextColor(Color.parseColor("#47AFEF"));
                        binding.tvTemp3.setTextSize(17);
                        binding.ivSeekbar.setImageResource(R.mipmap.ic_blue_ing_d_3);
                        break;
                    case 3:
                        kou = "醇和";
                        binding.tvTemp4.setTextColor(Color.parseColor("#3DF359"));
                        binding.tvTemp4.setTextSize(17);
                        binding.ivSeekbar.setImageResource(R.mipmap.ic_blue_ing_d_4);
                        break;
                    case 4:
                        kou = "饱满";
                        binding.tvTemp5.setTextColor(Color.parseColor("#FFEB3C"));
                        binding.tvTemp5.setTextSize(17);
                        binding.ivSeekbar.setImageResource(R.mipmap.ic_blue_ing_d_5);
                        break;
                    case 5:
                        kou = "香浓";
                        binding.tvTemp6.setTextColor(Color.parseColor("#F35A41"));
                        binding.tvTemp6.setTextSize(17);
                        binding.ivSeekbar.setImageResource(R.mipmap.ic_blue_ing_d_6);
                        break;
                    case 6:
                        kou = "澎湃";
                        binding.tvTemp7.setTextColor(Color.parseColor("#EE3A45"));
                        binding.tvTemp7.setTextSize(17);
                        binding.ivSeekbar.setImageResource(R.mipmap.ic_blue_ing_d_7);
                        break;
                }
                // After the first device report, the new gear index is written to the device and
                // the status line is refreshed. Before that report, only the UI changes.
                if (!initBlueTooth) {
                    write(BlueToothInstruction.setTheTemperatureControl((byte) progress));
                    binding.tvBlueBuff.setText(isWorking ? "烟具正在使用中，已选择 [ " + kou + " ] 口感..." : "烟具待机中...");
                }
            }
        });
    }

    /**
     * 跳转-美烟圈列表
     */
    public void gotoVideoShareAcitvity(View view) {
        startActivity(new Intent(this, VideoShareActivity.class));
    }

    /**
     * 显示标题弹框
     */
    public void showTitleDialog(View view) {
        if (commitADialog != null) {
            commitADialog.show();
        }
    }

    /**
     * 点击进入蓝牙数据
     */
    public void gotoBlueToothDataActivity(View view) {
        startActivity(new Intent(this, BlueToothDataActivity.class));
    }

    /**
     * 点击跳转 - 更多提醒
     */
    public void gotoMoreRemindActivity(View view) {
        startActivity(new Intent(this, MoreRemindActivity.class));
    }

    /**
     * 点击跳转 - 白云奖励
     */
    public void gotoCloudsRewardActivity(View view) {
        startActivity(new Intent(this, CloudsRewardActivity.class));
    }

    /**
     * 点击跳转 -烟具列表管理
     */
    public void gotoBlueToothManageActivity(View view) {
        // Passes the current device bean, which may be null, as an extra keyed by the bean class's
        // name.
        startActivity(new Intent(this, BlueToothManageActivity.class).putExtra(BluetoothDeviceBean.class.getName(), searchResult));
    }

    /**
     * 点击跳转 - 设置
     */
    public void gotoSetActivity(View view) {
        startActivity(new Intent(this, SetActivity.class));
    }

    /**
     * 点击跳转 - 附近烟友
     */
    public void gotoNearSmokeFriendsActivity(View view) {
        startActivity(new Intent(this, NearSmokeFriendsActivity.class));
    }

    /**
     * 点击跳转 - 常用挡位
     */
    public void gotoCommonlyTempActivity(View view) {
        startActivity(new Intent(this, CommonlyTempActivity.class));
    }

    /**
     * 跳转 -IM
     */
    public void gotoIMActivity(View view) {
        // Shows the same download prompt as the avatar click in setUser and opens downUrl through
        // a browser chooser.
        new CancelCommitDialog(MainBlueToothBFragment.this, "温馨提示", "查看用户主页社交互动等更多功能体验，请下载宴刻APP进行体验。", "取消", "立即下载", new CancelCommitDialog.SetOnClickListenerInterface() {
            @Override
            public void commit() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(downUrl);
                intent.setData(uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    intent.resolveActivity(getPackageManager());
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    alertToast("链接错误或无浏览器");
                }
            }

            @Override
            public void cancel() {
            }
        }).show();
    }


    /**
     * 常用品牌弹框
     */
    public void initBrandTemperatureDialog(View view) {
        // The first call only builds the dialog; later calls show it, and initData makes that
        // first call. Choosing a brand updates the label, with "标准" showing the default text, and
        // remembers the name. It then writes the brand's matching value to the device, converted
        // by HiAmt.strToInt and narrowed to a byte.
        if (brandTemperatureDialog == null) {
            brandTemperatureDialog = new BrandTemperatureDialog();
            brandTemperatureDialog.initDialog(MainBlueToothBFragment.this, new BrandTemperatureDialog.PayInterface() {
                @Override
                public void commit(SmokingBrandBean.DataDTO data) {
                    brandTemperatureDialog.dismiss();
                    if (data.getBrandName().equals("标准")) {
                        binding.tvTemperature.setText("默认标准温控");
                    } else {
                        binding.tvTemperature.setText(Html.fromHtml("已切换至[ <font color=\"#FF8317\">" + data.getBrandName() + "</font> ]温控"));
                    }
                    strBrandName = data.getBrandName();
                    write(BlueToothInstruction.setBrand((byte) HiAmt.strToInt(data.getMatchingValue())));
                }
            });
        } else {
            brandTemperatureDialog.show();
        }
    }

    /**
     * 发送当前吸烟记录
     * brand_name : 产品品牌
     * use_time : 使用时长
     * use_smoke_time : 使用日期时间
     */
    private void postUseSmoking(String brand_name, String use_time, String use_smoke_time) {
        // Posts one usage record read from the device. A record whose timestamp string equals the
        // last posted one is skipped, so a record the device reports again is not sent twice. The
        // timestamp is stored before the request, so a failed post is not retried for that record.
        // A successful post reloads the summary.
        if (postSmokingTime.equals(use_smoke_time)) {
            return;
        }
        postSmokingTime = use_smoke_time;
        // Reads searchResult's address; this method is reached only from the notify handler of a
        // connected device.
        PostUtil.postUseSmoking(this, brand_name, use_time, searchResult.getAddress(), use_smoke_time, new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                alertToast(response.getException().getMessage());
            }

            @Override
            public void convertResponse(String json) {
                Log.i("TAG", "请求添加烟具使用记录: " + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InFormationBean bean = PostUtil.jsonToBean(json, InFormationBean.class);
                        if (bean.getRst() == 1) {
                            postSmokingInfo();
                        } else {
                            alertToast(bean.getMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * 上报设备当前信息
     * device_taste : 设备属性口感
     * use_time : 使用时长
     * brand_name : 产品品牌
     */
    private void postDeviceInfo(String device_taste, String use_time, String brand_name) {
        // Reports the gear name, timer string, brand name and the firmware version in oldVersion
        // for the current address. On success the summary is reloaded.
        PostUtil.postDeviceInfo(this, searchResult.getAddress(), device_taste, use_time, brand_name, oldVersion, new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                alertToast(response.getException().getMessage());
            }

            @Override
            public void convertResponse(String json) {
                Log.i("TAG", "设置设备当前信息: " + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InFormationBean bean = PostUtil.jsonToBean(json, InFormationBean.class);
                        if (bean.getRst() == 1) {
                            postSmokingInfo();
                        } else {
                            alertToast(bean.getMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * 烟具品牌列表
     */
    private void postSmokingBrand() {
        // On success, replaces smokingBranList with the server's brand list. The status and record
        // handlers use this list to turn a brand number from the device into a name, comparing the
        // number as a string with each entry's matching value.
        PostUtil.postSmokingBrand(this, new PostUtil.HttpCallBackInterface() {
            @Override
            public void convertResponse(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SmokingBrandBean bean = PostUtil.jsonToBean(json, SmokingBrandBean.class);
                        Log.i("烟具品牌列表", "convertResponse: " + json);
                        if (bean.getRst() == 1) {
                            smokingBranList.clear();
                            smokingBranList.addAll(bean.getData());
                        }
                    }
                });
            }

            @Override
            public void onError(Response<BannerReportBean> response) {

            }
        });
    }

    /**
     * 吸烟时长弹框
     */
    public void initSmokingTimeDialog(View view) {
        // Built once, using the smokingTime current at first use. Choosing index data updates the
        // label, writes data + 3 as the timer byte (index 0 sends 3, index 2 sends 5) and stores
        // the index. The dialog is not shown while the device is working.
        if (smokingTimeDialog == null) {
            smokingTimeDialog = new SmokingTimeDialog(this, smokingTime, BlueToothInstruction.getSmokingTimeList(), new SmokingTimeDialog.SetOnClickListenerInterface() {
                @Override
                public void onClick(int data) {
                    binding.tvSmokingTime.setText(BlueToothInstruction.getSmokingTimeList().get(data).getText());
                    write(BlueToothInstruction.setTheUseTime((byte) (data + 3)));
                    smokingTime = data;
                }
            });
        }
        if (isWorking) {
            alertToast("烟具正在使用中，不可设置");
        } else {
            smokingTimeDialog.show();
        }
    }

    public void helpImg1(View view) {
        new HelpImgDialog(this, -1).show();
    }

    public void helpImg2(View view) {
        new HelpImgDialog(this, -1).show();
    }

    public void nothingD(View view) {
        alertToast("烟民档案暂未开放，敬请期待");
    }

    public void nothing(View view) {
        startActivity(new Intent(this, NothingActivity.class).putExtra("title", "蓝天互助"));
    }

    /**
     * 选择蓝牙弹框
     */
    public void selectBlueTooth(View view) {
        // Builds the scan dialog once; a device picked there is bound on the server through
        // bindSmoking. Before the dialog is shown, three checks run in order: Bluetooth and
        // location permissions, the location service, then the Bluetooth switch. Each failing
        // check starts its own prompt and stops. The settings and enable screens return with
        // BLUETOOTH, which reruns initBlueTootl rather than this method, so the user must tap
        // again to see the dialog.
        if (selectBlueToothDialog == null) {
            selectBlueToothDialog = new SelectBlueToothDialog();
            selectBlueToothDialog.initDialog(MainBlueToothBFragment.this, new SelectBlueToothDialog.PayInterface() {
                @Override
                public void connect(SearchResult searchResult) {
                    bindSmoking(searchResult);
                }
            });
        }
        String[] perms = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!EasyPermissions.hasPermissions(MainBlueToothBFragment.this, perms)) {
            EasyPermissions.requestPermissions(MainBlueToothBFragment.this, "请授予权限，否则将会影响使用！", BLUETOOTH, perms);
            Toast.makeText(MainBlueToothBFragment.this, "请授予蓝牙及定位权限，否则将会影响使用！", Toast.LENGTH_SHORT).show();
        } else if (!Utils.isOPenGps(this)) {
            //没有打开定位
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("打开定位");
            builder.setMessage("跳转定位界面，手动打开定位开关！");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, BLUETOOTH);
                }
            });
            builder.show();
        } else {
            if (ClientManager.getClient().isBluetoothOpened()) {
                selectBlueToothDialog.show();
                return;
            } else {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BLUETOOTH);
            }
        }
    }

    /**
     * 绑定烟具请求
     */
    private void bindSmoking(SearchResult searchResult) {
        // Binds the picked device to the account, sending its name, its address and the fixed
        // value "1A". When rst is 1 it connects to the device and switches to the bound layout;
        // otherwise it shows the server's message.
        PostUtil.postBindSmoking(this, searchResult.getName(), searchResult.getAddress(), "1A", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseBean bean = PostUtil.jsonToBean(json, BaseBean.class);
                        Log.i("请求绑定烟具", "convertResponse: " + json);
                        if (bean.getRst() == 1) {
                            connectBlueTooth(searchResult.getName(), searchResult.getAddress());
                            alertToast("绑定成功");
                            binding.llBlue1.setVisibility(View.GONE);
                            binding.llBlue2.setVisibility(View.VISIBLE);
                        } else {
                            alertToast(bean.getMsg());
                        }
                    }
                });
            }
        });
    }


    /**
     * Runs the same ordered checks as selectBlueTooth but shows no toast for missing permissions.
     * When every check passes, it starts a location fix and then either shows the reconnect hint
     * or asks the user to enable Bluetooth. The refresh indicator is finished after 500 ms
     * whatever the outcome.
     */
    public void initBlueTootl() {
        String[] perms = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!EasyPermissions.hasPermissions(MainBlueToothBFragment.this, perms)) {
            EasyPermissions.requestPermissions(MainBlueToothBFragment.this, "请授予权限，否则将会影响使用！", BLUETOOTH, perms);
        } else if (!Utils.isOPenGps(this)) {
            //没有打开定位
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("打开定位");
            builder.setMessage("跳转定位界面，手动打开定位开关！");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, BLUETOOTH);
                }
            });
            builder.show();
        } else {
            startLocation();
            if (ClientManager.getClient().isBluetoothOpened()) {
                binding.tvBlueNoAgainConnect.setText("连接已断开，触摸烟具后点击或刷新唤醒");
            } else {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BLUETOOTH);
            }
        }
        binding.refreshLayout.finishRefresh(500);
    }

    /**
     * 断开
     */
    private void connectDisc() {
        {
            // Marks the device disconnected, so write() stops sending, and sets the notification,
            // status icons and text back to their disconnected look.
            isConnectStatus = false;
            //未连接
            NotificationEquipment.getNotificationEquipment(MainBlueToothBFragment.this).setTextView("未连接");
            binding.ivBlueIc1.setImageResource(R.mipmap.ic_blue_tooth_1);
            binding.ivBlueIc2.setImageResource(R.mipmap.ic_blue_tooth_2);
            binding.llBlueIc21.setVisibility(View.GONE);
            binding.ivBlueIc3.setImageResource(R.mipmap.ic_blue_tooth_3);
            binding.ivBlueIc4.setImageResource(R.mipmap.ic_blue_tooth_4);
            binding.ivBlueIc5.setImageResource(R.mipmap.ic_blue_tooth_5);
            binding.ivBlueIc6.setImageResource(R.mipmap.ic_blue_tooth_12);
            binding.tvBlueNoAgainConnect.setText("连接已断开，触摸烟具后点击或刷新唤醒");
            binding.rlBlueToothClose.setVisibility(View.VISIBLE);
            binding.rlBlueToothOpen.setVisibility(View.GONE);
        }
    }


    /**
     * 连接指定地址的烟具
     */
    private void connectBlueTooth(String name, String address) {
        // Starts with a bean holding only name and address, so its upgrade service is null; the
        // connect response treats that null as the sign that service discovery has not run for
        // this bean yet. The bean is also saved as JSON under sp_search_result.
        searchResult = new BluetoothDeviceBean(name, address, null, null, null, null, null, null);

        SharedPreferencesUtil.putString(MainBlueToothBFragment.this, "sp_search_result", new Gson().toJson(searchResult));

        //初始化绑定蓝牙操作
        isBindBlueTooth = true;
        binding.tvBlueToothName.setText(name);
        binding.tvBlueToothName1.setText(name);
        // Registers a status listener for this address. Its events are ignored once searchResult
        // is null, as it is after unbinding.
        ClientManager.getClient().registerConnectStatusListener(address, new BleConnectStatusListener() {
            @Override
            public void onConnectStatusChanged(String mac, int status) {
                if (searchResult != null) {
                    switch (status) {
                        // On connection, the bound layout and active icons are shown, and the lock
                        // icon follows isChildLokc. The version query is sent, and the scan dialog
                        // is closed if it was ever built.
                        case STATUS_CONNECTED:
                            //连接
                            isConnectStatus = true;
                            //修改UI
                            NotificationEquipment.getNotificationEquipment(MainBlueToothBFragment.this).setTextView("已连接");
                            binding.llBlue1.setVisibility(View.GONE);
                            binding.llBlue2.setVisibility(View.VISIBLE);
                            binding.rlBlueToothClose.setVisibility(View.GONE);
                            binding.rlBlueToothOpen.setVisibility(View.VISIBLE);
                            binding.ivBlueIc1.setImageResource(R.mipmap.ic_blue_tooth_7);
                            binding.ivBlueIc2.setImageResource(R.mipmap.ic_blue_tooth_8);
                            binding.ivBlueIc3.setImageResource(isChildLokc ? R.mipmap.ic_blue_tooth_9_1 : R.mipmap.ic_blue_tooth_9);
                            binding.llColk.setVisibility(isChildLokc ? View.VISIBLE : View.GONE);
                            binding.llBlueIc21.setVisibility(View.VISIBLE);
                            binding.ivBlueIc4.setImageResource(R.mipmap.ic_blue_tooth_10);
                            binding.ivBlueIc5.setImageResource(R.mipmap.ic_blue_tooth_11);
                            binding.ivBlueIc6.setImageResource(R.mipmap.ic_blue_tooth_13);
                            getBlueToothVersion();
                            if (selectBlueToothDialog != null) {
                                selectBlueToothDialog.dismiss();
                            }
                            break;
                        case STATUS_DISCONNECTED:
                            //断开
                            connectDisc();
                            break;
                    }
                }
            }
        });
        // With the phone's Bluetooth off, only the listener registration and the name labels
        // happen above: there is no scan and no summary reload.
        if (!ClientManager.getClient().isBluetoothOpened()) {
            return;
        }
        // The scan runs LE for 3000 ms three times, classic for 5000 ms, then LE for 2000 ms.
        // Finding the target device stops it early.
        ClientManager.getClient().search(new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3).searchBluetoothClassicDevice(5000).searchBluetoothLeDevice(2000).build(), new SearchResponse() {
            @Override
            public void onSearchStarted() {
                byte[] intBytes = ByteUtils.fromInt(1);
                Log.i("TAG", "fromInt: " + Arrays.toString(intBytes));
            }

            @Override
            public void onDeviceFounded(SearchResult result) {
                // Results without a name are skipped, so a device that advertises no name is never
                // matched, even when its address is right.
                if (StringUtils.isEmpty(result.getName())) {
                    return;
                }
                Log.i("蓝牙连接connect", "设备号：" + result.getAddress());
                if (result.getAddress().equals(address)) {
                    // When already connected, a further hit during the scan is ignored without
                    // stopping the search.
                    if (isConnectStatus) {
                        return;
                    }
                    ClientManager.getClient().stopSearch();
                    ClientManager.getClient().connect(address, new BleConnectResponse() {
                        /**
                         * 连接结果，查找通信服务与升级服务
                         * @param code 连接结果码
                         * @param data GATT 服务信息
                         */
                        @Override
                        public void onResponse(int code, BleGattProfile data) {
                            // Goes on only while searchResult is set and has no upgrade service
                            // UUID, as is true of the name-and-address bean built above.
                            if (searchResult != null && searchResult.getUpService() == null) {

                                if (code == REQUEST_SUCCESS) {

                                    BleGattService service = null;
                                    BleGattCharacter character = null;
                                    BleGattCharacter indicateCharacter = null;

                                    BleGattService upService = null;
                                    BleGattCharacter upCharacter = null;
                                    BleGattCharacter upIndicateCharacter = null;
                                    // Services and characteristics are matched by the start of
                                    // their upper-cased UUID strings. One service supplies the
                                    // main and indicate characteristics, and the other supplies
                                    // the upgrade characteristics. An exception while reading one
                                    // service is printed, and the loop continues with the next.
                                    List<BleGattService> services = data.getServices();
                                    for (BleGattService service1 : services) {
                                        try {

                                            if (service1.getUUID().toString().toUpperCase().indexOf("00001000") == 0) {
                                                service = service1;
                                                //遍历查找需要的特征
                                                List<BleGattCharacter> bleGattCharacters = service1.getCharacters();
                                                for (BleGattCharacter bleGattCharacter : bleGattCharacters) {
                                                    if (bleGattCharacter.getUuid().toString().toUpperCase().indexOf("00001001") == 0) {
                                                        character = bleGattCharacter;
                                                    }
                                                    if (bleGattCharacter.getUuid().toString().toUpperCase().indexOf("00001002") == 0) {
                                                        indicateCharacter = bleGattCharacter;
                                                    }

                                                }

                                            } else if (service1.getUUID().toString().toUpperCase().indexOf("F000FFC0") == 0) {
                                                upService = service1;
                                                //遍历查找需要的特征
                                                List<BleGattCharacter> bleGattCharacters = service1.getCharacters();
                                                for (BleGattCharacter bleGattCharacter : bleGattCharacters) {
                                                    if (bleGattCharacter.getUuid().toString().toUpperCase().indexOf("F000FFC1") == 0) {
                                                        upCharacter = bleGattCharacter;
                                                    }
                                                    if (bleGattCharacter.getUuid().toString().toUpperCase().indexOf("F000FFC2") == 0) {
                                                        upIndicateCharacter = bleGattCharacter;
                                                    }

                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    // The bean is replaced only when both the main service and its
                                    // main characteristic were found; the other UUIDs may be null.
                                    // The new bean is posted on EventBus as BLUETOOTH_DATA, which
                                    // this class's own subscriber does not handle.
                                    if (service != null && character != null) {
                                        searchResult = new BluetoothDeviceBean(name, address, service.getUUID(), character.getUuid(), indicateCharacter == null ? null : indicateCharacter.getUuid(),
                                                upService == null ? null : upService.getUUID(), upCharacter == null ? null : upCharacter.getUuid(), upIndicateCharacter == null ? null : upIndicateCharacter.getUuid());
                                        EventBus.getDefault().post(new BusEvent(EventBusConfig.BLUETOOTH_DATA, searchResult));
                                    }

                                    //监听数据
                                    setBlueToothReadListener(searchResult.getAddress(), searchResult.getService(), searchResult.getReadUUID());

                                    // Notifications are subscribed just above, so the version
                                    // reply can be received. The reply then starts the chain: the
                                    // version reply triggers the status query, and the status
                                    // reply triggers the time sync.
                                    getBlueToothVersion();

                                } else {
                                    // A failed connection puts the UI into the disconnected state.
                                    // The user reconnects through refresh or againConnect.
                                    connectDisc();
                                    Log.i("connect", "onResponse: 连接失败");
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onSearchStopped() {

            }

            @Override
            public void onSearchCanceled() {

            }
        });

        // The summary request sends the device address, so it runs after searchResult is set
        // above.
        postSmokingInfo();
    }

    /**
     * 监听数据
     *
     * @param address
     * @param service
     * @param readUUID
     */
    private void setBlueToothReadListener(String address, UUID service, UUID readUUID) {
        // Subscribes to notifications on the read characteristic. Each packet gets a new
        // BlueToothInstruction whose parser calls the matching callbacks below. The callbacks that
        // send commands form a chain: getVersion asks for status, the status report syncs the
        // time, getTime requests today's record, and the record handler may send a clean command.
        ClientManager.getClient().notify(address, service, readUUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // Each notification's bytes go to this parser, which decides which of the
                // callbacks below runs.
                BlueToothInstruction bt = new BlueToothInstruction();
                bt.setAnalyticalData(new BlueToothInstruction.AnalyticalData() {
                    @Override
                    public void error(Exception e) {
                        e.printStackTrace();
                    }

                    // Handles a full status report. It updates charging, child lock and working
                    // state, then moves the dial to temperatureControl - 1, because the device
                    // counts gears from 1 and the dial counts from 0; a reported 3 selects index
                    // 2. While initBlueTooth is still true, that dial move sends nothing back to
                    // the device.
                    @Override
                    public void getBlueToothInfo(int battery, int isCharging, int isChildLokc, int workStatus, int temperatureControl, int smokeTime, int brandInt) {
                        //电量
                        setIsChargingUi(isCharging == 1, battery);
                        //锁定
                        MainBlueToothBFragment.this.isChildLokc = isChildLokc == 1;
                        setChildLokcUi();

                        //工作状态
                        isWorking = workStatus == 1;

                        //挡位
                        binding.arcSeekBar1.setProgress(temperatureControl - 1);

                        binding.tvBlueBuff.setText(isWorking ? "烟具正在使用中，已选择 [ " + kou + " ] 口感..." : "烟具待机中...");

                        binding.ivBlueIng1.setImageResource(isWorking ? R.mipmap.ic_blue_ing_2 : R.mipmap.ic_blue_ing_3);

                        // From this report on, dial changes write gear commands to the device.
                        initBlueTooth = false;

                        // The reported timer value is used as is as an index into the timer list.
                        smokingTime = smokeTime;
                        binding.tvSmokingTime.setText(BlueToothInstruction.getSmokingTimeList().get(smokingTime).getText());

                        // The brand number is looked up in the server list by matching value. On a
                        // match, the dialog's selection follows it; a value of "0" shows the
                        // default label, and any other match shows the brand name. With no match,
                        // the name stays "标准" and the label is left unchanged.
                        String strBrandNameStr = "标准";
                        for (int i = 0; i < smokingBranList.size(); i++) {
                            if (smokingBranList.get(i).getMatchingValue().equals(brandInt + "")) {
                                brandTemperatureDialog.setSelectedPosition(i);
                                if (smokingBranList.get(i).getMatchingValue().equals("0")) {
                                    binding.tvTemperature.setText("默认标准温控");
                                    strBrandNameStr = "标准";
                                } else {
                                    strBrandNameStr = smokingBranList.get(i).getBrandName();
                                    binding.tvTemperature.setText(Html.fromHtml("已切换至[ <font color=\"#FF8317\">" + smokingBranList.get(i).getBrandName() + "</font> ]温控"));
                                }
                            }
                        }

                        // Timer index 0 to 3 maps to "4", "4.5", "5" and "5.5"; any other index
                        // reports "4". The gear, timer and brand name are then sent to the server,
                        // and the device clock is synced.
                        String smokeTimerStr = "4";
                        switch (smokingTime) {
                            case 0:
                                smokeTimerStr = "4";
                                break;
                            case 1:
                                smokeTimerStr = "4.5";
                                break;
                            case 2:
                                smokeTimerStr = "5";
                                break;
                            case 3:
                                smokeTimerStr = "5.5";
                                break;
                        }
                        //设置设备信息
                        postDeviceInfo(kou, smokeTimerStr, strBrandNameStr);
                        //同步时间
                        write(BlueToothInstruction.synchTime());
                    }

                    // Battery is a percentage, and the wave level is its fraction, so 65 gives
                    // 0.65. The string is cached for the toast in setIsCharging.
                    @Override
                    public void getBattery(int battery) {
                        initBlueTooth = false;
                        binding.myloader.setWaterHeight((float) battery / 100);
                        strCharging = battery + "";
                    }

                    // Turns one usage record into a timer string, a brand name and a timestamp
                    // string, and posts it through postUseSmoking.
                    @Override
                    public void getUsingTheRecordToday(int overwrite, int year, int month, int day, int hour, int minute, int second, int brandInt, int smokeTime) {
                        String smokeTimerStr = "4";
                        String brandNameStr = "标准";
                        switch (smokeTime) {
                            case 0:
                                smokeTimerStr = "4";
                                break;
                            case 1:
                                smokeTimerStr = "4.5";
                                break;
                            case 2:
                                smokeTimerStr = "5";
                                break;
                            case 3:
                                smokeTimerStr = "5.5";
                                break;
                        }
                        // The parts are joined without zero padding, so minute 5 is written as 5.
                        // postUseSmoking's duplicate check compares this exact string.
                        String useSmokeTimeStr = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;

                        // When several brands share the matching value, the last one's name is
                        // used.
                        for (SmokingBrandBean.DataDTO dto : smokingBranList) {
                            if (dto.getMatchingValue().equals(brandInt + "")) {
                                brandNameStr = dto.getBrandName();
                            }
                        }
                        // When day and month are both 255, nothing is posted and a clean command
                        // is sent. Otherwise the record is posted, and an overwrite value of 1
                        // also sends the clean command.
                        if (day == 255 && month == 255) {
                            //发送指令需要清除当前记录
                            write(BlueToothInstruction.cleanRecord());
                        } else {
                            postUseSmoking(brandNameStr, smokeTimerStr, useSmokeTimeStr);
                            if (overwrite == 1) {
                                //清除设备上的记录
                                write(BlueToothInstruction.cleanRecord());
                            }
                        }
                    }

                    // Handles a change of working state on its own. It refreshes the status line
                    // with the current gear name and swaps the activity image.
                    @Override
                    public void getWorkingStatus(boolean workStatus) {
                        //工作状态
                        isWorking = workStatus;
                        binding.tvBlueBuff.setText(isWorking ? "烟具正在使用中，已选择 [ " + kou + " ] 口感..." : "烟具待机中...");

                        binding.ivBlueIng1.setImageResource(isWorking ? R.mipmap.ic_blue_ing_2 : R.mipmap.ic_blue_ing_3);
                    }

                    @Override
                    public void getChargingStatus(boolean isCharging, int battery) {
                        setIsChargingUi(isCharging, battery);
                    }

                    // Handles the version reply on the UI thread, because postSmokeGetInfo touches
                    // views. It checks for a firmware upgrade and asks for the full status, which
                    // continues the chain.
                    @Override
                    public void getVersion(String customerNum, String version) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //获取烟具配置信息
                                postSmokeGetInfo(customerNum, version);
                                //获取烟具当前状态
                                write(BlueToothInstruction.getBlueToothInfo());
                            }
                        });
                    }

                    // When the parser reports a time packet, the app requests today's usage
                    // record.
                    @Override
                    public void getTime() {
                        //获取使用记录
                        write(BlueToothInstruction.getUsingTheRecordToday());
                    }
                });
                bt.analyticalData(value);
            }

            @Override
            public void onResponse(int code) {
            }
        });

    }

    /**
     * Asks the user to confirm unbinding the current device; searchResult must be non-null because
     * its name goes into the text. The dialog is kept in commitDialog because
     * postBindSmokingList(false) dismisses it after the list reloads.
     */
    public void gotoIsComBlueTooth(View view) {
            commitDialog = new CancelCommitDialog(this, "解除烟具绑定", "确认要立即解除烟具" + searchResult.getName() + "的绑定吗？", getResources().getString(R.string.app_name181), "确认解除", new CancelCommitDialog.SetOnClickListenerInterface() {
                @Override
                public void commit() {
                    relieveSmoking();
                }

                @Override
                public void cancel() {
                    commitDialog.dismiss();
                }
            });
        commitDialog.show();
    }


    /**
     * 解绑
     */
    private void relieveSmoking() {
        // Unbinds the current address on the server. On success, the bound list reloads in unbind
        // mode, which connects to the next bound device or shows the unbound layout.
        PostUtil.postRelieveSmoking(this, searchResult.getAddress(), new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseBean bean = PostUtil.jsonToBean(json, BaseBean.class);
                        Log.i("请求提现详情", "convertResponse: " + json);
                        if (bean.getRst() == 1) {
                            postBindSmokingList(false);
                            alertToast("解绑成功");
                        } else {
                            alertToast(bean.getMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * 未绑定设备界面显示
     */
    private void showNoBindUI() {
        // Disconnects and forgets the device, so the status listener ignores later events and
        // write() sends nothing, then shows the bind prompt layout.
        if (searchResult != null) {
            ClientManager.getClient().disconnect(searchResult.getAddress());
        }
        searchResult = null;
        isConnectStatus = false;

        isBindBlueTooth = false;

        binding.llBlue1.setVisibility(View.VISIBLE);
        binding.llBlue2.setVisibility(View.GONE);
    }

    /**
     * Loads the account's bound devices. It connects to the first one, disconnecting the current
     * device first, or shows the unbound layout when the list is empty. isLinkSmoking true is the
     * start-up and EventBus path and also forces the bound layout. False is the after-unbind path,
     * which also closes the unbind dialog. A list entry's device number is used as the Bluetooth
     * address.
     */
    private void postBindSmokingList(boolean isLinkSmoking) {
        PostUtil.postBindSmokingList(MainBlueToothBFragment.this, "", "", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {

            }

            @Override
            public void convertResponse(String json) {
                Log.i("TAG", "请求绑定烟具列表: " + json);
                // The body is parsed on the callback thread, and only the view work moves to the
                // UI thread. Any rst other than 1 just shows the server's message.
                BindSmokingListBean bean = PostUtil.jsonToBean(json, BindSmokingListBean.class);
                if (bean.getRst() == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The "more" arrows appear only when two or more devices are bound.
                            binding.ivBlueToothMore.setVisibility(bean.getData().size() > 1 ? View.VISIBLE : View.GONE);
                            binding.ivBlueToothMore1.setVisibility(bean.getData().size() > 1 ? View.VISIBLE : View.GONE);

                            //解绑，增加绑定   更新绑定列表
                            List<String> bleToothList = new ArrayList<>();
                            for (BindSmokingListBean.DataDTO dto : bean.getData()) {
                                bleToothList.add(dto.getDeviceName());
                            }
                            // The popup is rebuilt on each load. Picking an entry disconnects the
                            // current device and connects to the picked one by its device number.
                            moreToothPopupWindow = new RecyclerViewPopupWindow(MainBlueToothBFragment.this, bleToothList);
                            moreToothPopupWindow.setSetOnclickListener(new RecyclerViewPopupWindow.SetOnclickListener() {
                                @Override
                                public void onClick(int position) {
                                    if (searchResult != null) {
                                        ClientManager.getClient().disconnect(searchResult.getAddress());
                                    }
                                    connectBlueTooth(bean.getData().get(position).getDeviceName(), bean.getData().get(position).getDeviceNum());
                                }
                            });
                            //烟具列表弹框
                            binding.llBlueToothMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PopupWindowCompat.showAsDropDown(moreToothPopupWindow, binding.llBlueToothMore, 0, 0, Gravity.START);
                                }
                            });
                            //烟具列表弹框
                            binding.llBlueToothMore1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PopupWindowCompat.showAsDropDown(moreToothPopupWindow, binding.llBlueToothMore1, 0, 0, Gravity.START);
                                }
                            });
                            if (isLinkSmoking) {
                                if (bean.getData().size() > 0) {
                                    binding.llBlue1.setVisibility(View.GONE);
                                    binding.llBlue2.setVisibility(View.VISIBLE);
                                    if (searchResult != null) {
                                        ClientManager.getClient().disconnect(searchResult.getAddress());
                                    }
                                    connectBlueTooth(bean.getData().get(0).getDeviceName(), bean.getData().get(0).getDeviceNum());
                                } else {
                                    showNoBindUI();
                                }
                            } else {
                                //刷新当前蓝牙列表
                                if (bean.getData().size() > 0) {
                                    if (searchResult != null) {
                                        ClientManager.getClient().disconnect(searchResult.getAddress());
                                    }
                                    connectBlueTooth(bean.getData().get(0).getDeviceName(), bean.getData().get(0).getDeviceNum());
                                } else {
                                    //未绑定需要  复位恢复赋值
                                    showNoBindUI();
                                }
                                // Closes the unbind confirmation opened by gotoIsComBlueTooth.
                                // relieveSmoking is the only caller that passes false.
                                commitDialog.dismiss();
                            }

                        }
                    });

                } else {
                    alertToast(bean.getMsg());
                }
            }
        });
    }


    /**
     * 请求用户信息
     */
    private void postUserInfo() {
        // Fetches the profile with an empty viewUserId. Unless LoginUtil.reLogin takes over, it
        // stores the data in BaseApplication.UserInfoBean and in preferences under sp_user_info,
        // signs the analytics profile in, sets up the status bar and loads the avatar into three
        // views. As in postUpApp, all handling is in convertResponse, which returns null.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("viewUserId", "");
        treeMap.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<LoginBean>get("https://api.example:18306/V1/api/users/userInfo").params(MD5Utils.getParams(treeMap)).execute(new AbsCallback<LoginBean>() {
            @Override
            public void onError(Response<LoginBean> response) {
                super.onError(response);
                Log.i("请求用户信息", "onError: " + response.message());
            }

            @Override
            public void onSuccess(Response<LoginBean> response) {
                Log.i("请求成功", "onSuccess: " + response.message());
            }

            @Override
            public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                String json = response.body().string();
                Log.i("请求用户信息aaa", "onSuccess: " + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UserInfoBean userInfo = new Gson().fromJson(json, new TypeToken<UserInfoBean>() {
                        }.getType());
                        if (LoginUtil.reLogin(MainBlueToothBFragment.this, userInfo.getRst(), userInfo.getMsg())) {
                            return;
                        }
                        BaseApplication.UserInfoBean = userInfo.getData();
                        MobclickAgent.onProfileSignIn(userInfo.getData().getUserId());
                        SharedPreferencesUtil.putString(MainBlueToothBFragment.this, "sp_user_info", new Gson().toJson(userInfo));
                        ImmersionBar.with(MainBlueToothBFragment.this).statusBarView(binding.statusBarView).keyboardEnable(true).init();
                        ImmersionBar.with(MainBlueToothBFragment.this).statusBarDarkFont(false, 0.2f).init();
                        GlideUtil.setUserHeadIcon(MainBlueToothBFragment.this, BaseApplication.UserInfoBean.getAvatar(), binding.ivUserImg);
                        GlideUtil.setUserHeadIcon(MainBlueToothBFragment.this, BaseApplication.UserInfoBean.getAvatar(), binding.ivUserImg2);
                        GlideUtil.setUserHeadIcon(MainBlueToothBFragment.this, BaseApplication.UserInfoBean.getAvatar(), binding.ivUserHeadImg);
                    }
                });
                return null;
            }
        });
    }

    /**
     * 提示蓝牙连接状态
     *
     * @param view
     */
    public void setBlueToothButton(View view) {
        // Reports the state by toast. Phone Bluetooth being off takes precedence over the device
        // being disconnected.
        if (!ClientManager.getClient().isBluetoothOpened()) {
            alertToast("手机蓝牙未打开");
        } else if (!isConnectStatus) {
            alertToast("设备断开连接");
        } else {
            alertToast("设备已连接");
        }
    }

    /**
     * 重新连接
     *
     * @param view
     */
    public void againConnect(View view) {
        // Reruns the checks, then reconnects only when a device is known and not connected. Unlike
        // refresh, it sends no version query when already connected.
        initBlueTootl();
        if (!isConnectStatus && searchResult != null) {
            connectBlueTooth(searchResult.getName(), searchResult.getAddress());
        }
    }

    /**
     * 查看电量
     *
     * @param view
     */
    public void setIsCharging(View view) {
        // When connected and not charging, it asks the device for the battery level and at once
        // shows the cached strCharging. The reply arrives later through getBattery, so the toast
        // shows the previous reading. With Bluetooth off, whether a toast appears depends on
        // isOpenBlueTooth from the state listener.
        if (ClientManager.getClient().isBluetoothOpened()) {
            if (isConnectStatus) {
                if (isCharging) {
                    alertToast("设备正在充电中");
                } else {
                    write(BlueToothInstruction.getBattery());
                    alertToast("当前电量：" + strCharging + "%");
                }
            } else {
                alertToast("设备断开连接");
            }
        } else {
            if (!isOpenBlueTooth) {
                alertToast("手机蓝牙未打开");
            }
        }
    }

    /**
     * @param isCharging 是否充电
     * @param battery    电量
     */
    private void setIsChargingUi(boolean isCharging, int battery) {
        // Stores the charging flag and battery level, then switches between the charging view and
        // the working view. The charging view shows the wave filled to battery / 100 and starts
        // its animation.
        this.isCharging = isCharging;
        strCharging = battery + "";

        if (this.isCharging) {
            //充电
            binding.ivBlueIng.setVisibility(View.GONE);
            binding.ivBlueIng1.setVisibility(View.GONE);
            binding.tvBlueBuff.setVisibility(View.GONE);


            binding.myloader.setVisibility(View.VISIBLE);
            binding.ivBlueCdIng.setVisibility(View.VISIBLE);
            binding.ivCharing.setVisibility(View.VISIBLE);
            binding.tvBlueIng.setVisibility(View.VISIBLE);
            binding.ivBlueIc21.setVisibility(View.VISIBLE);

            binding.myloader.setWaterHeight((float) battery / 100);
            binding.myloader.startWave();
        } else {
            binding.ivBlueIng.setVisibility(View.VISIBLE);
            binding.ivBlueIng1.setVisibility(View.VISIBLE);
            binding.tvBlueBuff.setVisibility(View.VISIBLE);

            binding.myloader.setVisibility(View.GONE);
            binding.tvBlueIng.setVisibility(View.GONE);
            binding.ivBlueIc21.setVisibility(View.GONE);
            binding.ivBlueCdIng.setVisibility(View.GONE);
            binding.ivCharing.setVisibility(View.GONE);
        }

    }

    /**
     * 是否锁定设备
     * @param view
     */
    public void setChildLokc(View view) {
        // Confirms and then toggles the child lock. The flag and icon change before the command is
        // written, without waiting for a reply, and the next status report overwrites isChildLokc
        // with the device's value. 0x01 locks and 0x00 unlocks.
        if (ClientManager.getClient().isBluetoothOpened()) {
            if (isConnectStatus) {
                if (isWorking) {
                    alertToast("烟具正在使用中，不可锁定");
                } else {
                    String title = isChildLokc ? "解锁设备" : "锁定设备";
                    String hint = isChildLokc ? "是否解锁设备，解锁后可正常启动加热。" : "是否锁定设备，锁定后无法启动加热。";
                    childLockDialog = new CancelCommitDialog(this, title, hint, "取消", "确认", new CancelCommitDialog.SetOnClickListenerInterface() {
                        @Override
                        public void commit() {
                            isChildLokc = !isChildLokc;
                            setChildLokcUi();

                            write(BlueToothInstruction.setUpTheChildrenLock(isChildLokc ? (byte) 0x01 : (byte) 0x00));
                            alertToast(isChildLokc ? "锁定成功" : "解锁成功");
                            childLockDialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            childLockDialog.dismiss();
                        }
                    });
                    childLockDialog.show();
                }
            } else {
                alertToast("设备断开连接");
            }
        } else {
            if (!ClientManager.getClient().isBluetoothOpened()) {
                alertToast("手机蓝牙未打开");
            }
        }
    }

    /**
     * Used by both the toggle and the status report, so the icon and the lock overlay follow
     * isChildLokc.
     */
    private void setChildLokcUi() {
        binding.ivBlueIc3.setImageResource(isChildLokc ? R.mipmap.ic_blue_tooth_9_1 : R.mipmap.ic_blue_tooth_9);
        binding.llColk.setVisibility(isChildLokc ? View.VISIBLE : View.GONE);
    }

    /**
     * 查找烟具
     *
     * @param view
     */
    public void setToothOpen(View view) {
        // Sends the find-device command on each tap and shows a dialog whose text depends on the
        // working state first, then the charging state. One 5-second timer, built on first use and
        // ticking every second, writes the seconds left into the newest dialog, so a tick at 3999
        // ms shows 3, and dismisses it at the end. isStart stops the timer from restarting while
        // it runs, and the dialog's button cancels it.
        if (ClientManager.getClient().isBluetoothOpened()) {
            if (isConnectStatus) {
                if (countDownTimer == null) {
                    countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long l) {
                            if (selectDialog != null) {
                                selectDialog.setCommit(l / 1000 + "秒后自动结束查找");
                            }
                        }

                        @Override
                        public void onFinish() {
                            isStart = false;
                            countDownTimer.cancel();
                            selectDialog.dismiss();
                        }
                    };
                }
                if (!isStart) {
                    countDownTimer.start();
                    isStart = true;
                }
                String msg = isWorking ? "烟具正在工作中，已持续闪灯并震动提醒，请仔细寻找您的烟具。" : isCharging ? "烟具正在充电中，已持续闪灯并震动提醒，请仔细寻找您的烟具。" : "烟具正在待机中，已持续闪灯并震动提醒，请仔细寻找您的烟具。";

                selectDialog = new CommitADialog(this, "查找烟具", msg, "我知道了", new CommitADialog.SetOnClickListenerInterface() {
                    @Override
                    public void onClick() {
                        isStart = false;
                        countDownTimer.cancel();
                    }
                });
                if (!selectDialog.isShowing()) {
                    selectDialog.show();
                }
                write(BlueToothInstruction.setSelectTooth());
            } else {
                alertToast("设备断开连接");
            }
        } else {
            if (!ClientManager.getClient().isBluetoothOpened()) {
                alertToast("手机蓝牙未打开");
            }
        }
    }

    /**
     * 是否开启蓝牙
     *
     * @param requestCode
     * @param resultCode
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The location settings screen and the Bluetooth enable prompt both return with BLUETOOTH,
        // and resultCode is not checked. initBlueTootl reruns the checks, so a declined Bluetooth
        // prompt is shown again.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BLUETOOTH) {
            initBlueTootl();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the EventBus registration made in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面可见性变化时刷新
     * @param isVisiblePager
     */
    public void invisibleOnScreen(boolean isVisiblePager) {
        // Becoming visible triggers the refresh listener through autoRefresh, which runs the
        // checks, a reconnect or version query, and the summary reload. Becoming hidden only
        // reruns the checks.
        if (isVisiblePager) {
            binding.refreshLayout.autoRefresh();
        } else {
            initBlueTootl();
        }
    }

    /**
     * 断开蓝牙
     */
    public void disconnect() {
        // Drops the link but keeps searchResult, so a later refresh can reconnect the same device.
        if (searchResult != null) {
            ClientManager.getClient().disconnect(searchResult.getAddress());
        }
    }

    /**
     * 监听 Msg
     * @param event 事件类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        // Handles events on the main thread. BLUETOOTH_LIST reloads the bound list with
        // auto-connect. BLUETOOTH_DATA_UP disconnects and clears the stored device, then connects
        // to the bean carried by the event. USER_DATA reloads the profile only when the payload is
        // a UserInfoBean.DataBean. Other events, including the BLUETOOTH_DATA this class posts,
        // match no case.
        try {
            switch (event.getWhat()) {
                case EventBusConfig.BLUETOOTH_LIST:
                    postBindSmokingList(true);
                    break;
                case EventBusConfig.BLUETOOTH_DATA_UP:
                    Log.i("TAG", "onEventMainThread: 更换烟具通知 ");
                    if (searchResult != null) {
                        ClientManager.getClient().disconnect(searchResult.getAddress());
                        searchResult = null;
                        // The stored device is set to an empty string and then its key is removed,
                        // so sp_search_result no longer holds the old device.
                        SharedPreferencesUtil.putString(this, "sp_search_result", "");
                        SharedPreferencesUtil.clearKeyPreferences(this, "sp_search_result");
                    }
                    try {
                        if (event != null && event.getObj() != null) {
                            searchResult = ((BluetoothDeviceBean) event.getObj());
                            connectBlueTooth(searchResult.getName(), searchResult.getAddress());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case EventBusConfig.USER_DATA:
                    if (event.getObj() instanceof UserInfoBean.DataBean) {
                        postUserInfo();
                    }
                    break;


            }
        } catch (Exception e) {

        }
    }
}
