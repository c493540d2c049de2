/*
 * Drives the device management, favourite temperature, reminder, clouds, nearby smokers and
 * empty-page screens against the fake server. Each test logs in a fresh user and then edits that
 * user's server map or seeds records directly. It then reads results back from both the screen and
 * the server. Rows are read by binding fresh view holders with row(). layOut() measures lists
 * inside dialogs and popups so their children exist and can be clicked. Several tests poll with
 * waitFor because server answers and device searches arrive later.
 */
package com.cylerex.device.manage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.cylerex.device.AppTest;
import com.cylerex.device.R;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.model.AMapLocationBean;
import com.cylerex.device.model.BluetoothDeviceBean;
import com.cylerex.device.ui.activity.BlueToothManageActivity;
import com.cylerex.device.ui.activity.CloudsRewardActivity;
import com.cylerex.device.ui.activity.CommonlyTempActivity;
import com.cylerex.device.ui.activity.MoreRemindActivity;
import com.cylerex.device.ui.activity.NearSmokeFriendsActivity;
import com.cylerex.device.ui.activity.NothingActivity;
import com.cylerex.device.ui.adapter.MoreRemindAdapter;
import com.cylerex.device.ui.adapter.NearSmokeFriendsAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.server.ApiServer;
import com.cylerex.server.DeviceApi;
import com.inuker.bluetooth.library.FakeDevice;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManageTest extends AppTest {
    /**
     * The server's own map for the logged-in user. Tests put values into it before opening a
     * screen and read it afterwards to see what the screen saved.
     */
    private Map<String, Object> user;

    @Before
    public void logIn() {
        String token = server.login("13800000061");
        user = server.users.get(server.tokens.get(token));
        BaseApplication.setToken(token);
        BaseApplication.application.initOkGo();
        FakeDevice.reset();
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void forgetLocation() {
        // AMapLocationBean.aMapLocation is static, so clearing it stops a fix set by one test from
        // reaching the next.
        AMapLocationBean.aMapLocation = null;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume, so each screen has already sent its first request
        // when it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    /** Row i's text view id, as the screen's adapter binds it ("" while the list has no row i). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String row(RecyclerView rv, int i, int id) {
        // A new holder is created and bound for each call, so this works before the list is laid
        // out. For example, it returns "" while waitFor polls for a row that has not arrived. Raw
        // types are used because each screen's holder type differs.
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (i >= adapter.getItemCount()) {
            return "";
        }
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Lays out a list shown in a dialog or popup, as the next frame would. */
    private static void layOut(View v) {
        // Fixes the width at 1000 px and allows up to 2000 px of height. Rows that fall below that
        // are not laid out and so are not children.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1000, 2000);
    }

    private static boolean empty(Activity a) {
        // Screens swap in NothingAdapter when they have no rows, so the adapter's type tells empty
        // from filled.
        return list(a).getAdapter() instanceof NothingAdapter;
    }

    @Test
    public void deviceManagementBindsAFoundDeviceWithBluetoothTurnedOnFirstUnbindsItAndBindsAgain() throws Exception {
        FakeDevice.putInRange("YK-01", "FE:36:33:00:00:01", -60);
        FakeDevice.setBluetoothOpened(false);
        BlueToothManageActivity a = open(BlueToothManageActivity.class,
                new Intent(app(), BlueToothManageActivity.class).putExtra(BluetoothDeviceBean.class.getName(), (BluetoothDeviceBean) null));
        waitFor(() -> empty(a));

        bindTheFoundDevice(a);
        assertEquals("正在打开蓝牙。。。", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !empty(a));
        assertEquals("YK-01", DeviceApi.of(server).bound.get(user.get("userId")).get(0).get("deviceName"));
        assertEquals("YK-01", row(list(a), 0, R.id.tv_name));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        layOut(list(a));
        list(a).getChildAt(0).findViewById(R.id.tv_Quit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> empty(a));
        assertTrue(DeviceApi.of(server).bound.get(user.get("userId")).isEmpty());
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());

        // bound again right after the list emptied: the screen shows it
        bindTheFoundDevice(a);
        waitFor(() -> !empty(a));
        assertEquals("YK-01", row(list(a), 0, R.id.tv_name));
    }

    @Test
    public void aClosedDeviceScreenHearsNeitherTheBusNorTheBluetoothSwitch() throws Exception {
        FakeDevice.setBluetoothOpened(false);
        ActivityController<BlueToothManageActivity> screen = Robolectric.buildActivity(BlueToothManageActivity.class,
                new Intent(app(), BlueToothManageActivity.class)).setup();
        screen.get().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog search = ShadowDialog.getLatestDialog();
        search.dismiss();
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
        FakeDevice.setBluetoothOpened(false);
        FakeDevice.setBluetoothOpened(true);
        advance(10);
        assertFalse(search.isShowing());
    }

    /** Taps 绑定烟具 and picks the one device that the search dialog lists. */
    private static void bindTheFoundDevice(Activity a) throws InterruptedException {
        // The dialog fills after the search, so the list is laid out again on each poll until
        // exactly one row is a child.
        a.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView found = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        waitFor(() -> {
            layOut(found);
            return found.getChildCount() == 1;
        });
        found.getChildAt(0).findViewById(R.id.ll_item).performClick();
    }

    private void record(Object userId, String brand, String gears, String dateTime) {
        // Seeds a record straight into the server for the fixed device. timeType is always "4",
        // and useTime and dateTime share the same string.
        DeviceApi.of(server).records.add(ApiServer.map("userId", userId, "deviceNum", "FE:36:33:00:00:01", "smokingBrand", brand,
                "timeType", "4", "useTime", dateTime, "dateTime", dateTime, "gears", gears));
    }

    @Test
    public void favouriteTemperaturesCountTheRecordsPagedAndForAllSmokers() throws Exception {
        for (int i = 0; i < 20; i++) {
            // Seconds run from 10 to 29, so every time keeps two digits.
            record(user.get("userId"), "品牌" + i, "醇和", "2024-05-01 10:00:" + (10 + i));
        }
        record(user.get("userId"), "中华", "轻柔", "2024-05-01 11:00:00");
        record(user.get("userId"), "中华", "轻柔", "2024-05-01 11:10:00");
        String other = server.tokens.get(server.login("13800000062"));
        for (int i = 0; i < 3; i++) {
            record(other, "利群", "澎湃", "2024-05-02 09:00:0" + i);
        }
        CommonlyTempActivity a = open(CommonlyTempActivity.class, new Intent(app(), CommonlyTempActivity.class));
        waitFor(() -> list(a).getAdapter().getItemCount() == 20);
        assertEquals("中华 轻柔", row(list(a), 0, R.id.tv_name));
        assertEquals("2", row(list(a), 0, R.id.tv_num_2));
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list(a).getAdapter().getItemCount() == 21);

        a.findViewById(R.id.ll_select).performClick();
        RecyclerView choices = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        layOut(choices);
        choices.getChildAt(1).findViewById(R.id.tv_item1).performClick();
        waitFor(() -> "利群 澎湃".equals(row(list(a), 0, R.id.tv_name)));
        assertEquals("3", row(list(a), 0, R.id.tv_num_2));
    }

    @Test
    public void remindersListTheDaysOverTheTargetAndSettingATargetSavesIt() throws Exception {
        user.put("dayTarget", "2");
        for (int i = 0; i < 4; i++) {
            record(user.get("userId"), "中华", "轻柔", "2024-05-01 10:0" + i + ":00");
        }
        record(user.get("userId"), "中华", "轻柔", "2024-05-02 10:00:00");
        MoreRemindActivity a = open(MoreRemindActivity.class, new Intent(app(), MoreRemindActivity.class));
        waitFor(() -> list(a).getAdapter() instanceof MoreRemindAdapter);
        assertEquals("2", text(a, R.id.tv_num_1));
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("您设置的日替烟目标为2支，当日使用量已超出2支", row(list(a), 0, R.id.tv_desc));

        a.findViewById(R.id.iv_set_1).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_user_name)).setText("3");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", user.get("dayTarget"));
        waitFor(() -> row(list(a), 0, R.id.tv_desc).equals("您设置的日替烟目标为3支，当日使用量已超出1支"));
    }

    @Test
    public void aClearedTargetIsSavedCleared() throws Exception {
        user.put("dayTarget", "2");
        MoreRemindActivity a = open(MoreRemindActivity.class, new Intent(app(), MoreRemindActivity.class));
        waitFor(() -> "2".equals(text(a, R.id.tv_num_1)));
        a.findViewById(R.id.iv_set_1).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_user_name)).setText("");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", user.get("dayTarget"));
    }

    @Test
    public void cloudsAreCollectedOnceADayIntoTheUsersTotal() throws Exception {
        DeviceApi.of(server).bound.put((String) user.get("userId"), new ArrayList<>(Collections.singletonList(
                ApiServer.map("deviceName", "YK-01", "deviceNum", "FE:36:33:00:00:01"))));
        CloudsRewardActivity a = open(CloudsRewardActivity.class, new Intent(app(), CloudsRewardActivity.class));
        waitFor(() -> "立即领取".equals(text(a, R.id.tv_set_3)) && "0".equals(text(a, R.id.tv_num_1)));
        assertTrue(empty(a));

        a.findViewById(R.id.tv_set_3).performClick();
        waitFor(() -> "已领取".equals(text(a, R.id.tv_set_3)));
        assertEquals("5", text(a, R.id.tv_num_1));
        assertEquals("5", user.get("cloudTotalNum"));
        assertEquals("+5", row(list(a), 0, R.id.tv_num));

        a.findViewById(R.id.tv_set_3).performClick();
        waitFor(() -> "今日已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", user.get("cloudNum"));
    }

    /** Pulls up, then down: each ends, though the server fails, and the server's message shows. */
    private static void bothEnd(Activity a, String message) throws InterruptedException {
        // autoLoadMore and autoRefresh return false when they do not start, and the assertTrue
        // calls fail on that. Each wait then requires the layout's loading or refreshing state to
        // end despite the failure.
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> !refresh.isLoading());
        assertTrue(refresh.autoRefresh());
        waitFor(() -> !refresh.isRefreshing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(message));
    }

    @Test
    public void listsEndTheirRefreshAndLoadMoreWhenTheServerFails() throws Exception {
        for (int i = 0; i < 20; i++) {
            record(user.get("userId"), "品牌" + i, "醇和", "2024-05-01 10:00:" + (10 + i));
        }
        CommonlyTempActivity temp = open(CommonlyTempActivity.class, new Intent(app(), CommonlyTempActivity.class));
        waitFor(() -> list(temp).getAdapter().getItemCount() == 20);
        for (String path : new String[]{"/api/smoking/cloudList", "/api/smoking/excessRemindList", "/api/smoking/bindList",
                "/api/smoking/frequentlyUse", "/api/smoking/nearbyUsers"}) {
            server.route(path, true, c -> { throw new ApiServer.Fail(0, "x"); });
        }
        bothEnd(open(CloudsRewardActivity.class, new Intent(app(), CloudsRewardActivity.class)), "x");
        bothEnd(open(MoreRemindActivity.class, new Intent(app(), MoreRemindActivity.class)), "x");
        bothEnd(open(BlueToothManageActivity.class, new Intent(app(), BlueToothManageActivity.class)), "x");
        bothEnd(temp, "x");
        // The nearby screen is given a stored fix that has only a latitude set.
        AMapLocationBean.aMapLocation = new AMapLocation("gps");
        AMapLocationBean.aMapLocation.setLatitude(22.547);
        SmartRefreshLayout near = open(NearSmokeFriendsActivity.class, new Intent(app(), NearSmokeFriendsActivity.class)).findViewById(R.id.refreshLayout);
        assertTrue(near.autoLoadMore());
        waitFor(() -> !near.isLoading());
        server.stop();
        bothEnd(open(CommonlyTempActivity.class, new Intent(app(), CommonlyTempActivity.class)), "Failed to connect");
        assertTrue(near.autoLoadMore());
        waitFor(() -> !near.isLoading());
    }

    @Test
    public void nothingPageShowsTheEmptyRowUnderItsTitle() throws Exception {
        // The title comes from the intent's "title" extra, and the empty adapter shows a single
        // tap-to-refresh row.
        NothingActivity a = open(NothingActivity.class, new Intent(app(), NothingActivity.class).putExtra("title", "蓝天互助"));
        assertEquals("蓝天互助", text(a, R.id.tv_title_text));
        assertEquals("暂无数据，点击刷新", row(list(a), 0, R.id.tv_text));
    }

    @Test
    public void nearbySmokersAreListedFromTheGpsFixAndTheCityIsPickedFromTheServersTable() throws Exception {
        Map<String, Object> near = server.users.get(server.tokens.get(server.login("13800000064")));
        near.put("nickName", "隔壁烟友");
        near.put("longitude", "114.0911");
        near.put("latitude", "22.5443");
        NearSmokeFriendsActivity a = open(NearSmokeFriendsActivity.class, new Intent(app(), NearSmokeFriendsActivity.class));
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < 400 && !(list(a).getAdapter() instanceof NearSmokeFriendsAdapter); i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER); // the phone's GPS, which the AMap SDK reads
            fix.setLatitude(22.547);
            fix.setLongitude(114.085947);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            advance(100);
            Thread.sleep(50);
        }
        waitFor(() -> list(a).getAdapter() instanceof NearSmokeFriendsAdapter);
        assertEquals("隔壁烟友", row(list(a), 0, R.id.tv_user_name));
        assertTrue(String.valueOf(user.get("longitude")).startsWith("114.09"));

        a.findViewById(R.id.tv_other).performClick();
        View window = shadowOf(app()).getLatestPopupWindow().getContentView();
        RecyclerView provinces = window.findViewById(R.id.recyclerview_a);
        waitFor(() -> provinces.getAdapter() != null);
        pick(provinces, "广东省");
        RecyclerView cities = window.findViewById(R.id.recyclerview_b);
        waitFor(() -> cities.getAdapter() != null);
        pick(cities, "深圳市");
        RecyclerView areas = window.findViewById(R.id.recyclerview_c);
        waitFor(() -> areas.getAdapter() != null);
        pick(areas, "南山区");
        assertEquals("深圳市", text(a, R.id.tv_other));
    }

    /**
     * Only rows laid out within the 2000 px set by layOut are searched. A name further down the
     * list is not found and throws AssertionError.
     */
    private static void pick(RecyclerView rv, String name) {
        layOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_text)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
