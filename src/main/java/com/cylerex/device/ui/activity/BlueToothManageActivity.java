/*
 * Manages the devices bound to the account. It loads them page by page into a pull-to-refresh
 * list, unbinds one after a confirm dialog, and binds a new one picked in a scan dialog. Binding
 * first passes the checks in selectBlue (runtime permissions, location switch, Bluetooth on)
 * before SelectBlueToothDialog is shown; that dialog's connect callback leads to bindSmoking.
 * After a successful bind or unbind, the list reloads from page 0 and a BLUETOOTH_LIST event is
 * posted on the EventBus. The activity registers with the EventBus in initView and unregisters in
 * onDestroy, along with its Bluetooth state listener.
 */
package com.cylerex.device.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.databinding.ActivityBluetoothManageBinding;
import com.cylerex.device.databinding.TitleBinding;
import com.cylerex.device.eventbus.BusEvent;
import com.cylerex.device.eventbus.EventBusConfig;
import com.cylerex.device.model.BannerReportBean;
import com.cylerex.device.model.BaseBean;
import com.cylerex.device.model.BindSmokingListBean;
import com.cylerex.device.model.BluetoothDeviceBean;
import com.cylerex.device.ui.adapter.BlueToothManageAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.ui.dialog.CancelCommitDialog;
import com.cylerex.device.ui.dialog.DownBlueToothDialog;
import com.cylerex.device.ui.dialog.SelectBlueToothDialog;
import com.cylerex.device.until.ClientManager;
import com.cylerex.device.until.PostUtil;
import com.cylerex.device.until.Utils;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchResult;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class BlueToothManageActivity extends BaseActivity
        implements EasyPermissions.PermissionCallbacks {

    private ActivityBluetoothManageBinding binding;
    private BlueToothManageAdapter adapter;
    private List<BindSmokingListBean.DataDTO> list = new ArrayList<>();
    /**
     * Zero-based page number sent with each list request; the page size is fixed at 20.
     */
    private int offset;
    /**
     * Device passed in through the intent extra keyed by this class name. It stays null when no
     * extra is given, and it is handed to the list adapter and the download dialog.
     */
    private BluetoothDeviceBean bean;
    private DownBlueToothDialog dialog;
    private String url;
    private String version;
    private SelectBlueToothDialog selectBlueToothDialog;
    /**
     * Last listener registered in selectBlue. It is kept so it can be unregistered before a new
     * one is added, and again in onDestroy.
     */
    private BluetoothStateListener bluetoothStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("烟具管理");
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; onEventMainThread receives events only
        // between those two calls.
        EventBus.getDefault().register(this);
        TitleBinding titleBinding = TitleBinding.bind(binding.getRoot());
        titleBinding.tvOther.setVisibility(View.GONE);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        if (getIntent() != null && getIntent().getSerializableExtra(BluetoothDeviceBean.class.getName()) != null) {
            bean = (BluetoothDeviceBean) getIntent().getSerializableExtra(BluetoothDeviceBean.class.getName());
        }
        // Built once per activity; its connect callback passes the chosen scan result to
        // bindSmoking.
        if (selectBlueToothDialog == null) {
            selectBlueToothDialog = new SelectBlueToothDialog();
            selectBlueToothDialog.initDialog(BlueToothManageActivity.this,
                    new SelectBlueToothDialog.PayInterface() {
                        @Override
                        public void connect(SearchResult result) {
                            bindSmoking(result);
                        }
                    });
        }
        // initReFresh also starts the first load, so data is requested as soon as the screen is
        // created.
        initReFresh();
    }

    private void initRecyclerView() {
        // An empty list swaps in NothingAdapter, where a tap triggers a refresh. It also drops the
        // real adapter, so the next non-empty load creates and attaches a new
        // BlueToothManageAdapter instead of notifying one that is no longer shown.
        if (list.size() == 0) {
            adapter = null;
            binding.recyclerview.setAdapter(new NothingAdapter().setSetOnClickListenter(new NothingAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int position) {
                    binding.refreshLayout.autoRefresh();
                }
            }));
        } else {
            if (adapter == null) {
                adapter = new BlueToothManageAdapter(bean, list);
                adapter.setSetOnClickListenter(new BlueToothManageAdapter.SetOnClickListenter() {
                    @Override
                    public void onClick(int position) {
                        relieveSmoking(list.get(position));
                    }
                });
                binding.recyclerview.setAdapter(adapter);
            } else {
                // Later pages only notify, because list has been appended in place.
                adapter.notifyDataSetChanged();
            }
        }
    }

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
                // The page number is raised before the request, and postBindSmokingList lowers it
                // again on failure. For example, a failed load of page 3 returns offset to 2, so
                // the next pull asks for page 3 again.
                offset = offset + 1;
                postBindSmokingList();
            }
        });
        reFresh();
    }

    private CancelCommitDialog relieveDialog;

    /**
     * 解除烟具绑定
     */
    private void relieveSmoking(BindSmokingListBean.DataDTO device) {
        relieveDialog = new CancelCommitDialog(this, "解除烟具绑定", "确认要立即解除烟具" + device.getDeviceName() + "的绑定吗？", getResources().getString(R.string.app_name181), "确认解除", new CancelCommitDialog.SetOnClickListenerInterface() {
            @Override
            public void commit() {
                // Confirming sends the device number to the unbind request. Success reloads from
                // page 0 and posts BLUETOOTH_LIST for other subscribers.
                PostUtil.postRelieveSmoking(BlueToothManageActivity.this, device.getDeviceNum(), new PostUtil.HttpCallBackInterface() {
                    @Override
                    public void onError(Response<BannerReportBean> response) {
                        alertToast(response.message());
                    }

                    @Override
                    public void convertResponse(String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseBean baseBean = PostUtil.jsonToBean(json, BaseBean.class);
                                if (baseBean.getRst() == 1) {
                                    alertToast("解绑成功");
                                    reFresh();
                                    EventBus.getDefault().post(new BusEvent(EventBusConfig.BLUETOOTH_LIST, null));
                                } else {
                                    alertToast(baseBean.getMsg());
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void cancel() {
                relieveDialog.dismiss();
            }
        });
        relieveDialog.show();
    }

    private void reFresh() {
        // Clearing and notifying first keeps the shown adapter off stale rows while the page-0
        // request is in flight.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        offset = 0;
        postBindSmokingList();
    }

    private void postBindSmokingList() {
        // Page number and size go as strings; for example, offset 0 asks for the first 20 rows.
        PostUtil.postBindSmokingList(this, offset + "", "20", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                // Undoes the load-more increment so the failed page can be requested again. Both
                // indicators are stopped, since either a refresh or a load-more may have started
                // this request.
                if (offset > 0) offset--;
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String json) {
                Log.i("TAG", "能力值列表: " + json);
                // Parsed on the callback thread; only the list update and the view calls are
                // posted to the main thread.
                BindSmokingListBean bean = PostUtil.jsonToBean(json, BindSmokingListBean.class);
                if (bean.getRst() == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean.getRst() == 1) {
                                list.addAll(bean.getData());
                                initRecyclerView();
                            } else {
                                alertToast(bean.getMsg());
                            }
                            binding.refreshLayout.finishRefresh();
                            // A full page of 20 leaves load-more enabled. A shorter page, for
                            // example 13 rows, marks the end so no further page is requested.
                            if (bean.getData().size() == 20) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Same rollback as in onError, here for a reply whose rst is not 1.
                            if (offset > 0) offset--;
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            alertToast(bean.getMsg());
                        }
                    });
                }
            }
        });
    }


    private void initListener() {
    }


    public void selectBlueTooth(View view) {
        selectBlue();
    }

    private void selectBlue() {
        // Request code BLUETOOTH is used both for this permission request and for the location
        // settings launch below.
        String[] perms = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // The first check that fails stops the chain. Missing permissions are requested, a
        // disabled location switch opens a settings prompt, and Bluetooth that is off is switched
        // on before the dialog is shown.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (Utils.isOPenGps(this)) {
                if (!ClientManager.getClient().isBluetoothOpened()) {
                    Toast.makeText(this, "正在打开蓝牙。。。", Toast.LENGTH_SHORT).show();
                    ClientManager.getClient().openBluetooth();
                    // Removing the previous listener first means repeated taps leave at most one
                    // listener from this activity registered. The new listener shows the dialog
                    // only when the state change reports Bluetooth as on.
                    ClientManager.getClient().unregisterBluetoothStateListener(bluetoothStateListener);
                    ClientManager.getClient().registerBluetoothStateListener(bluetoothStateListener = new BluetoothStateListener() {
                        @Override
                        public void onBluetoothStateChanged(boolean openOrClosed) {
                            if (openOrClosed) {
                                showBindUi();
                            }
                        }
                    });
                } else {
                    showBindUi();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(BlueToothManageActivity.this);
                builder.setTitle("打开定位");
                builder.setMessage("跳转定位界面，手动打开定位开关！");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // onActivityResult only calls super, so returning from the settings screen
                        // does not continue the flow; the user has to tap select again.
                        startActivityForResult(intent, BLUETOOTH);
                    }
                });
                builder.show();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this,
                    "请授予权限，否则将会影响使用！",
                    BLUETOOTH, perms);
            Toast.makeText(BlueToothManageActivity.this, "请授予权限，否则将会影响使用！", Toast.LENGTH_SHORT).show();
        }
    }

    private void showBindUi() {

        selectBlueToothDialog.show();
    }

    private void bindSmoking(SearchResult scanResult) {
        // Sends the scanned device's name and address. On success the scan dialog closes and the
        // list reloads from page 0.
        PostUtil.postBindSmoking(this, scanResult.getName(), scanResult.getAddress(), "0", new PostUtil.HttpCallBackInterface() {
            @Override
            public void onError(Response<BannerReportBean> response) {
                alertToast(response.message());
            }

            @Override
            public void convertResponse(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseBean baseBean = PostUtil.jsonToBean(json, BaseBean.class);
                        Log.i("请求提现详情", "convertResponse: " + json);
                        if (baseBean.getRst() == 1) {
                            alertToast("绑定成功");
                            selectBlueToothDialog.dismiss();
                            reFresh();
                            EventBus.getDefault().post(new BusEvent(EventBusConfig.BLUETOOTH_LIST, null));
                        } else {
                            alertToast(baseBean.getMsg());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * BLUETOOTH tags both the permission request and the settings launch in selectBlue.
     */
    private final int BLUETOOTH = 8103;
    private final int READ_FILE = 101;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only READ_FILE is acted on, so a grant for the BLUETOOTH request does not open the scan
        // dialog. The user taps select again, and that tap then passes the permission check.
        if (requestCode == READ_FILE) {
            new DownBlueToothDialog(this, url, bean, new DownBlueToothDialog.SetOnClickListenerInterface() {
                @Override
                public void upVersionSuccess() {
                    // After an update succeeds, the list reloads through the refresh layout, whose
                    // listener calls reFresh.
                    binding.refreshLayout.autoRefresh();
                }
            });
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The toast appears only when a permission was denied permanently; an ordinary denial
        // shows nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(BlueToothManageActivity.this, perms)) {
            Toast.makeText(this, "请打开定位及蓝牙权限", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ClientManager.getClient().unregisterBluetoothStateListener(bluetoothStateListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        try {
            // Only BLUETOOTH_DATA is handled, and only by logging it. BLUETOOTH_LIST, which this
            // screen posts itself, and any other event fall through, and any exception thrown here
            // is swallowed.
            switch (event.getWhat()) {
                case EventBusConfig.BLUETOOTH_DATA:
                    Log.i("TAG", "onEventMainThread: 更换烟具通知 ");
                    break;
            }
        } catch (Exception e) {
        }
    }
}
