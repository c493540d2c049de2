/*
 * Drives the home screen MainBlueToothBFragment, built by Robolectric, against the fake server and
 * FakeDevice radios. Each test logs in, resets the static device and notification state, and then
 * calls open() before it touches any view. The helpers find views by their shown text and climb to
 * a clickable parent. Because they return false instead of failing, they can be polled with
 * waitFor while dialogs and lists fill in from background answers.
 */
package com.cylerex.device.main;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylerex.device.AppTest;
import com.cylerex.device.R;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.ui.activity.*;
import com.cylerex.device.ui.dialog.BrandTemperatureDialog;
import com.cylerex.device.ui.dialog.CommitADialog;
import com.cylerex.device.ui.dialog.HelpImgDialog;
import com.cylerex.device.view.NotificationEquipment;
import com.cylerex.server.ApiServer;
import com.cylerex.server.DeviceApi;
import com.inuker.bluetooth.library.FakeDevice;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {
    /**
     * This one address is both the fake device's radio address and the server's deviceNum, so a
     * bound record and an in-range device refer to the same thing.
     */
    private static final String ADDRESS = "FE:36:33:00:00:01";
    /**
     * The server's id for the logged-in user, resolved from the login token; the bound-device map
     * is keyed by it.
     */
    private String userId;
    /**
     * Set only by open(), so a test must call open() before reading any view through text() or
     * a.findViewById.
     */
    private MainBlueToothBFragment a;

    @Before
    public void logIn() {
        // The token is stored before initOkGo runs, so the HTTP client is set up once the session
        // already exists.
        String token = server.login("13800000004");
        userId = server.tokens.get(token);
        BaseApplication.setToken(token);
        BaseApplication.application.initOkGo();
        // FakeDevice and NotificationEquipment keep static state, so both are cleared here to keep
        // an earlier test's devices or notification from leaking in.
        FakeDevice.reset();
        NotificationEquipment.notificationEquipment = null;
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // GPS starts on for every test; only the search test turns it off to reach the location
        // prompt.
        gps(true);
    }

    private static void gps(boolean on) {
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** The user has bound the device before; it is in range and answers from its state. */
    private FakeDevice boundDevice() {
        // computeIfAbsent creates the user's bound list on first use, so calling this twice would
        // bind the same address twice.
        DeviceApi.of(server).bound.computeIfAbsent(userId, k -> new ArrayList<>())
                .add(ApiServer.map("deviceName", "YK-01", "deviceNum", ADDRESS));
        return FakeDevice.putInRange("YK-01", ADDRESS, -60);
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so the screen's start-up
        // requests are already sent when this returns.
        a = Robolectric.buildActivity(MainBlueToothBFragment.class).setup().get();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * layout lacks it.
     */
    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The server's live list of uploaded usage records; tests read it to see what the screen sent.
     */
    private List<Map<String, Object>> records() {
        return DeviceApi.of(server).records;
    }

    /** Clicks the view showing this text (or its nearest clickable parent) in the latest dialog. */
    private static boolean clickInDialog(String text) {
        // Returns false while the latest dialog does not yet show the text, so waitFor can retry
        // until a searched device appears.
        return clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Walks up from the matching view to the first ancestor with a click listener. It returns
     * false when no view matches or nothing on the way up is clickable.
     */
    private static boolean clickIn(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v != null && v.performClick();
    }

    /**
     * Depth-first search in child order that matches the whole text exactly; the first match wins,
     * so a duplicate label deeper in the tree is never reached.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void startLoadsTheUserAndTheHomeInfo() throws Exception {
        open();
        waitFor(() -> text(R.id.tv_smoking_nick).equals("宴刻智能烟具"));
        waitFor(() -> BaseApplication.UserInfoBean != null && userId.equals(BaseApplication.UserInfoBean.getUserId()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_user_img_1).getVisibility());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.scroll_layout)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_blue_1).getVisibility());
    }

    @Test
    public void aClosedHomeScreenNoLongerTakesTheProfilesChanges() throws Exception {
        ActivityController<MainBlueToothBFragment> closed = Robolectric.buildActivity(MainBlueToothBFragment.class).setup();
        answered();
        closed.pause().stop().destroy();
        open();
        MyDataActivity my = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        waitFor(() -> ((TextView) my.findViewById(R.id.tv_user_name)).getText().toString().equals("用户0004"));
        my.findViewById(R.id.ll_modify_user_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_user_name)).setText("小明");
        dialog.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        answered();
    }

    /** Runs the answers of all the calls in flight (they post to the main looper). */
    private static void answered() throws InterruptedException {
        // Waiting alone is not enough, because the answers only post work; the zero-length advance
        // is what runs that posted work.
        waitFor(() -> !callsInFlight());
        advance(0);
    }

    @Test
    public void aPickedDeviceIsBoundAndConnectedAndUnbindingThenBindingAgainConnects() throws Exception {
        FakeDevice device = FakeDevice.putInRange("YK-01", ADDRESS, -60);
        open();
        a.findViewById(R.id.v_select_blue_tooth).performClick();
        // The search dialog lists YK-01 only after scanning, so the click is polled.
        waitFor(() -> clickInDialog("YK-01"));
        waitFor(device::isConnected);
        assertEquals(ADDRESS, DeviceApi.of(server).bound.get(userId).get(0).get("deviceNum"));
        waitFor(() -> device.clock != null);
        assertFalse(a.findViewById(R.id.v_select_blue_tooth).isShown());
        a.findViewById(R.id.iv_blue_ic_6).performClick();
        clickInDialog("确认解除");
        waitFor(() -> !device.isConnected() && a.findViewById(R.id.v_select_blue_tooth).isShown());
        assertTrue(DeviceApi.of(server).bound.get(userId).isEmpty());

        // Clearing writes makes the final check prove that the reconnection after rebinding wrote
        // to the device afresh.
        device.clearWrites();
        a.findViewById(R.id.v_select_blue_tooth).performClick();
        waitFor(() -> clickInDialog("YK-01"));
        waitFor(() -> device.isConnected() && !device.getWrites().isEmpty());
    }

    @Test
    public void aSecondDeviceBoundInDeviceManagementIsConnectedAndThePopupSwitchesBetweenThem() throws Exception {
        FakeDevice first = boundDevice();
        FakeDevice second = FakeDevice.putInRange("YK-02", "FE:36:33:00:00:02", -60);
        open();
        waitFor(() -> first.clock != null);
        a.findViewById(R.id.iv_blue_ic_5).performClick();
        BlueToothManageActivity manage = follow(BlueToothManageActivity.class);
        manage.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> clickInDialog("YK-02"));
        waitFor(() -> second.isConnected() && !first.isConnected() && second.clock != null);
        // The temperature control must now reach the second device: level 5.
        a.findViewById(R.id.tv_temp_5).performClick();
        assertEquals(5, second.level);

        for (FakeDevice chosen : List.of(first, second)) {
            chosen.clearWrites();
            a.findViewById(R.id.ll_blue_tooth_more).performClick();
            // Finds the popup row by the device's name; polled until the popup lists it.
            waitFor(() -> clickIn(shadowOf(app()).getLatestPopupWindow().getContentView(), chosen.getName()));
            waitFor(() -> chosen.isConnected() && !chosen.getWrites().isEmpty());
        }
        assertFalse(first.isConnected());
    }

    @Test
    public void aDeviceWithoutTheUpgradeServiceConnects() throws Exception {
        FakeDevice device = boundDevice();
        device.oadService = false;
        open();
        waitFor(() -> device.clock != null);
    }

    @Test
    public void searchWithLocationOffBluetoothOffOrNothingInRange() throws Exception {
        open();
        gps(false);
        a.findViewById(R.id.v_select_blue_tooth).performClick();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "打开定位") != null);
        gps(true);
        FakeDevice.setBluetoothOpened(false);
        a.findViewById(R.id.v_select_blue_tooth).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted().getAction());
        FakeDevice.setBluetoothOpened(true);
        a.findViewById(R.id.v_select_blue_tooth).performClick();
        advance(21000);
        assertEquals("暂未搜索到信号...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void theDevicesStatusIsShownAndItsRecordsUploadedAndCleared() throws Exception {
        // Out of range at start, so the screen can only show the name from the server's bound
        // list.
        boundDevice().goOutOfRange();
        open();
        waitFor(() -> text(R.id.tv_smoking_nick).length() > 0 && text(R.id.tv_blue_tooth_name).equals("YK-01"));
        // putInRange creates a new FakeDevice for the same address; from here on, the state is set
        // on that new instance.
        FakeDevice device = FakeDevice.putInRange("YK-01", ADDRESS, -60);
        device.battery = 55;
        device.charging = 1;
        device.useTime = 4;
        device.brand = 2;
        // One stored record whose values are expected on the server as dateTime 2024-05-06
        // 10:20:30, brand "玉溪" and timeType 5.
        device.records.add(new int[]{24, 5, 6, 10, 20, 30, 2, 5});
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh(); // pull to refresh reconnects
        // The upload counts as done only when the device's list is emptied and the server has
        // exactly one record.
        waitFor(() -> device.records.isEmpty() && records().size() == 1);
        assertEquals("[玉溪, 5, 2024-05-06 10:20:30]", List.of(records().get(0).get("smokingBrand"),
                records().get(0).get("timeType"), records().get(0).get("dateTime")).toString());
        // useTime 4 is shown as "4.5分钟", and brand 2 as "玉溪".
        assertEquals("4.5分钟", text(R.id.tv_smoking_time));
        assertTrue(text(R.id.tv_temperature).contains("玉溪"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_blue_ing).getVisibility());
        assertTrue(device.clock != null);
    }

    @Test
    public void temperatureBrandAndUseTimeAreWrittenToTheDevice() throws Exception {
        FakeDevice device = boundDevice();
        open();
        waitFor(() -> device.clock != null);
        a.findViewById(R.id.tv_temp_5).performClick();
        assertEquals(5, device.level);
        a.findViewById(R.id.tv_temperature).performClick();
        waitFor(() -> clickInDialog("中华"));
        assertEquals(1, device.brand);
        a.findViewById(R.id.tv_smoking_time).performClick();
        waitFor(() -> clickInDialog("4.5分钟"));
        assertEquals(4, device.useTime);
    }

    @Test
    public void aNewerFirmwareIsOfferedRefusedWhileWorkingAndWrittenInPackets() throws Exception {
        FakeDevice device = boundDevice();
        device.working = 1;
        open();
        waitFor(() -> a.findViewById(R.id.tv_up_tooth).getVisibility() == View.VISIBLE);
        // The download address given to the screen must end in the fake server's app path.
        assertTrue(MainBlueToothBFragment.downUrl.endsWith(DeviceApi.APP_PATH));
        a.findViewById(R.id.tv_up_tooth).performClick();
        assertEquals("烟具正在工作中，不可升级", ShadowToast.getTextOfLatestToast());
        // Frame A5 10 01 00 11 has a valid sum, 0x10 + 1 + 0 = 0x11. After it, the same tap is
        // expected to open the confirm dialog.
        device.notify(new byte[]{(byte) 0xA5, 0x10, 1, 0, 0x11});
        advance(10);
        a.findViewById(R.id.tv_up_tooth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        // The firmware goes out as seven block writes after exactly one identify write.
        waitFor(() -> device.getWrites(FakeDevice.OAD_SERVICE, FakeDevice.OAD_BLOCK).size() == 7);
        assertEquals(1, device.getWrites(FakeDevice.OAD_SERVICE, FakeDevice.OAD_IDENTIFY).size());
    }

    @Test
    public void closingTheFirmwareDialogStopsItsDownloadAndItsWrites() throws Exception {
        FakeDevice device = boundDevice();
        open();
        waitFor(() -> a.findViewById(R.id.tv_up_tooth).getVisibility() == View.VISIBLE);
        // The first round dismisses before any block is sent. The second round runs main-looper
        // tasks one at a time and dismisses right after the first block. Using runOneTask instead
        // of advance stops at that exact point.
        for (int blocks = 0; blocks < 2; blocks++) { // closed while downloading, then after the first block
            a.findViewById(R.id.tv_up_tooth).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(R.id.tv_commit).performClick();
            while (device.getWrites(FakeDevice.OAD_SERVICE, FakeDevice.OAD_BLOCK).size() < blocks) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            d.dismiss();
        }
        advance(100);
        // Totals over both rounds: one identify and one block. So the first round wrote nothing,
        // and the second stopped after its first block.
        assertEquals(1, device.getWrites(FakeDevice.OAD_SERVICE, FakeDevice.OAD_IDENTIFY).size());
        assertEquals(1, device.getWrites(FakeDevice.OAD_SERVICE, FakeDevice.OAD_BLOCK).size());
    }

    @Test
    public void aBrandSetBeforeTheBrandsArriveIsSelectedWhenTheyDo() throws Exception {
        open();
        BrandTemperatureDialog brands = new BrandTemperatureDialog();
        brands.initDialog(a, data -> { });
        brands.setSelectedPosition(2);
        TagFlowLayout flow = ShadowDialog.getLatestDialog().findViewById(R.id.id_flowlayout);
        waitFor(() -> flow.getChildCount() == 6);
        assertTrue(((TagView) flow.getChildAt(2)).isChecked());
    }

    @Test
    public void theLayoutsHandlersOpenTheirScreensAndDialogs() throws Exception {
        open();
        // Each row pairs a view id with the activity that its click must start, checked against
        // the next started intent in turn.
        Object[][] opens = {{R.id.iv_user_head_img, SetActivity.class}, {R.id.tv_use_data, BlueToothDataActivity.class},
                {R.id.tv_exc_remind, MoreRemindActivity.class}, {R.id.tv_get_clouds, CloudsRewardActivity.class},
                {R.id.iv_blue_ic_5, BlueToothManageActivity.class}, {R.id.v_near_smoke_friends, NearSmokeFriendsActivity.class},
                {R.id.tv_frequentlyUse, CommonlyTempActivity.class}, {R.id.ll_commit_1, VideoShareActivity.class},
                {R.id.ll_commit_3, NothingActivity.class}};
        for (Object[] o : opens) {
            a.findViewById((Integer) o[0]).performClick();
            assertEquals(((Class<?>) o[1]).getName(), nextStarted().getComponent().getClassName());
        }
        a.findViewById(R.id.tv_help_text_1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpImgDialog);
        // The nick is filled from the server, so the test waits for it before tapping it for
        // CommitADialog.
        waitFor(() -> text(R.id.tv_smoking_nick).length() > 0);
        a.findViewById(R.id.tv_smoking_nick).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommitADialog);
        a.findViewById(R.id.ll_commit_2).performClick();
        assertEquals("烟民档案暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNotificationOpensTheUsageData() throws Exception {
        open();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The screen's notification, looked up by the id it is posted under, must open
        // BlueToothDataActivity when tapped.
        assertEquals(BlueToothDataActivity.class.getName(), shadowOf(shadowOf(nm).getNotification(125321).contentIntent)
                .getSavedIntent().getComponent().getClassName());
    }
}
