/*
 * Shows a paged list of nearby users, fetched using the device's current location. On start, and
 * on every pull-to-refresh, it clears the list and checks location permission. It then checks that
 * location services are on, offering the system settings screen if not. Next it takes one
 * high-accuracy fix, stores it in the static AMapLocationBean.aMapLocation, and posts it with a
 * page offset. Results are appended to the shared list, and the RecyclerView shows a placeholder
 * adapter while that list is empty and the real adapter afterwards. Load-more only bumps the
 * offset and reposts with the stored fix.
 */
package com.cylerex.device.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.databinding.ActivityNearSmokeFriendsBinding;
import com.cylerex.device.model.AMapLocationBean;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.NearByUsersBean;
import com.cylerex.device.ui.adapter.NearSmokeFriendsAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.ui.dialog.CancelCommitDialog;
import com.cylerex.device.ui.popupwindow.ScreenCityWindow;
import com.cylerex.device.until.PostUtil;
import com.cylerex.device.until.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class NearSmokeFriendsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private ActivityNearSmokeFriendsBinding binding;//附近烟友
    private NearSmokeFriendsAdapter adapter;//列表
    /**
     * Backing list shared with NearSmokeFriendsAdapter; refresh clears it and each successful page
     * appends to it, so the adapter must be notified after every change.
     */
    private List<NearByUsersBean.DataDTO> list = new ArrayList<>();
    /**
     * Request code used both for the permission request and for the location settings screen;
     * onActivityResult relies on the second use to start locating after the user returns.
     */
    private final int ACCESS_LOCATION = 100;//高德定位
    /**
     * Page index sent to the server, starting at 0; load-more increments it before posting and a
     * failed request decrements it again, e.g. 2 becomes 3 on load-more and back to 2 on error.
     */
    private int offset;//分页
    private CancelCommitDialog dialog;//定位dialog
    /**
     * Filled only by the city picker in showCityDialog; postNearByUsers sends just offset and
     * coordinates, so these fields do not change the query.
     */
    private String province;
    private String city;
    private String district;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNearSmokeFriendsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleText("附近烟友");
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this)
                .statusBarView(binding.statusBarView)
                .keyboardEnable(true)
                .init();
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        initRecyclerView();
        initReFresh();
    }

    //权限检查
    private void initPermissions() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // With both permissions already held, go straight to the location services check;
        // otherwise the outcome arrives in onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, perms)) {
            showDialog();
        } else {
            EasyPermissions.requestPermissions(this, "请授予定位权限", ACCESS_LOCATION, perms);
        }

    }

    //如果位置服务未开启显示dialog
    private void showDialog() {
        // Locating starts only when location services are on; otherwise confirming the dialog
        // opens the system location settings with ACCESS_LOCATION so onActivityResult starts
        // locating on return, and cancelling closes this screen.
        if (Utils.isOPenGps(this)) {
            //开始定位
            locationClient();
        } else {
            dialog = new CancelCommitDialog(this, getResources().getString(R.string.app_name391), getResources().getString(R.string.app_name392),
                    getResources().getString(R.string.app_name181),
                    getResources().getString(R.string.app_name19),
                    new CancelCommitDialog.SetOnClickListenerInterface() {
                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void commit() {
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, ACCESS_LOCATION);
                            dialog.dismiss();

                        }
                    });
            dialog.show();
        }

    }

    private void initListener() {
    }


    private void initRecyclerView() {

        // An empty list swaps in NothingAdapter and drops the real adapter, so the next non-empty
        // result builds a fresh NearSmokeFriendsAdapter and binds it instead of notifying one that
        // is no longer attached.
        if (list.size() == 0) {
            adapter = null;
            binding.recyclerview.setAdapter(new NothingAdapter().setSetOnClickListenter(new NothingAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int i) {
                    // Tapping the placeholder fires the refresh listener, which reruns the whole
                    // permission, location and request chain.
                    binding.refreshLayout.autoRefresh();
                }
            }));

        } else {
            if (adapter == null) {
                adapter = new NearSmokeFriendsAdapter(list);
                adapter.setSetOnClickListenter(new NearSmokeFriendsAdapter.SetOnClickListenter() {
                    @Override
                    public void onClick(int i) {
                        // Every row tap shows the same prompt whatever its position; confirming
                        // opens the download link through a browser chooser.
                        new CancelCommitDialog(NearSmokeFriendsActivity.this, "温馨提示",
                                "查看用户主页社交互动等更多功能体验，请下载宴刻APP进行体验。",
                                "取消", "立即下载", new CancelCommitDialog.SetOnClickListenerInterface() {
                            @Override
                            public void cancel() {


                            }

                            @Override
                            public void commit() {

                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(MainBlueToothBFragment.downUrl));
                                        // resolveActivity returns null when no installed app can
                                        // handle the view intent, in which case a toast is shown
                                        // instead of starting the chooser.
                                        if (intent.resolveActivity(getPackageManager()) != null) { // 有浏览器
                                            intent.resolveActivity(getPackageManager());
                                            startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                        } else {
                                            alertToast("链接错误或无浏览器");
                                        }


                            }
                        }).show();

                    }
                });

                binding.recyclerview.setAdapter(adapter);
            } else {
                // The adapter already holds this same list object, so a notify is enough to show
                // the appended rows.
                adapter.notifyDataSetChanged();
            }
        }
    }


    //刷新
    private void initReFresh() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reFresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the last stored fix rather than locating again.
                offset++;
                postNearByUsers();
            }
        });
        // The first load runs immediately, along the same path as a pull-to-refresh.
        reFresh();
    }

    //刷新方法
    private void reFresh() {
        list.clear();
        // Notify right after clearing so a bound adapter stops showing rows from the emptied list.
        if (adapter != null) adapter.notifyDataSetChanged();
        offset = 0;
        // Each refresh re-checks permission and location services and takes a new fix instead of
        // reusing the stored one.
        initPermissions();
    }

    /**
     * 高德定位
     */
    private void locationClient() {
        // The options ask for a single, most recent, high-accuracy fix with address data, so the
        // listener below is expected to fire once per call.
        try {
            //初始化client
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // A new client is built on every call and is not kept in a field.
            AMapLocationClient mLocationClient = new AMapLocationClient(this);

            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果
            mLocationOption.setOnceLocation(true);


            //获取最近精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);

            //设置返回地址信息
            mLocationOption.setNeedAddress(true);


            //设置回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    Logger.d("定位", aMapLocation.toString());
                    Logger.d("定位2 ", aMapLocation.getLocationDetail());
                    //过滤无效坐标
                    if (0 != aMapLocation.getLatitude()) {


                        // Kept in a static field so postNearByUsers and showCityDialog can read
                        // the fix later, including on load-more.
                        AMapLocationBean.aMapLocation = aMapLocation;


                        postNearByUsers();


                    } else {
                        // A latitude of exactly 0 is treated as no fix: the indicators stop and no
                        // request is sent, so after a refresh the list stays empty.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }

                }
            });
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } catch (Exception ex) {

        }
    }


    public void showCityDialog(View view) {
        // Preselects the city from the last fix, or an empty string when no fix has been taken
        // yet.
        ScreenCityWindow window = new ScreenCityWindow(this, AMapLocationBean.aMapLocation != null ? AMapLocationBean.aMapLocation.getCity() : "");
        window.setSetOnclickListener(new ScreenCityWindow.SetOnclickListener() {
            @Override
            public void dismiss() {
            }

            @Override
            public void onClick(int position, String province, String city, String area) {
                NearSmokeFriendsActivity.this.province = province;
                NearSmokeFriendsActivity.this.city = city;
                NearSmokeFriendsActivity.this.district = area;
                // Only the label and the three fields change; the list is not reloaded.
                binding.tvOther.setText(city);
                window.dismiss();
            }
        });
        window.showAsDropDown(binding.rlTitile);
    }

    private void postNearByUsers() {
        // Without a fix no request is sent, and the refresh or load-more indicator is not finished
        // here.
        if (AMapLocationBean.aMapLocation == null) {
            return;
        }
        // Offset and coordinates are sent as strings built by concatenation, e.g. offset 0 becomes
        // "0".
        PostUtil.postNearByUsers(this,
                offset + "",
                AMapLocationBean.aMapLocation.getLongitude() + "",
                AMapLocationBean.aMapLocation.getLatitude() + "",
                new PostUtil.HttpCallBackInterface() {
                    @Override
                    public void convertResponse(String s) {
                        // Parsing and all view updates are moved onto the UI thread via
                        // runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NearByUsersBean bean = PostUtil.jsonToBean(s, NearByUsersBean.class);
                                if (bean.getRst() == 1) {
                                    if (bean.getRst() == 1) {
                                        list.addAll(bean.getData());
                                        initRecyclerView();
                                    } else {
                                        alertToast(bean.getMsg());
                                    }
                                    binding.refreshLayout.finishRefresh();
                                    // A full page of 20 rows means more may follow; any shorter
                                    // page, such as 7 rows, marks the list as having no more data.
                                    if (bean.getData().size() == 20) {
                                        binding.refreshLayout.finishLoadMore();
                                    } else {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // A rejected page rolls the offset back so the next load-more
                                    // asks for the same page; offset 0 stays 0.
                                    if (offset > 0) offset--;
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.finishLoadMore();
                                    alertToast(bean.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<BannerReportBean> response) {
                        // Same rollback as for a rejected response, applied when the request
                        // itself fails.
                        if (offset > 0) offset--;
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        alertToast(response.message());
                    }
                });
    }

    /**
     * 高德定位权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granted location permission continues to the location services check.
        if (requestCode == ACCESS_LOCATION) {
            showDialog();

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial closes the screen; an ordinary denial leaves it open without
        // locating.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && requestCode == ACCESS_LOCATION) {
            alertToast("请授予定位权限");
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning from location settings starts locating directly, without checking again
        // whether location services were turned on.
        if (requestCode == ACCESS_LOCATION) {
            locationClient();
        }
    }
}
