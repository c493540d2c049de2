/*
 * Drives the launch screen through each way it can leave: to login when no token is saved, to the
 * main screen when a saved token loads the user, and to a web page stacked over the main screen
 * when the banner is tapped. Token tests seed shared preferences before launching, push the
 * countdown along with advance, and read started intents with nextStarted. The base class gives
 * each test a fresh local server and a cleared event bus. The last three tests call link parsing,
 * date formatting and device id helpers directly.
 */
package com.cylerex.device;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.cylerex.device.model.UserInfoBean;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.cylerex.device.until.StringUtils;
import com.cylerex.device.until.SystemUtil;
import com.cylerex.device.ui.activity.LoginActivity;
import com.cylerex.device.ui.activity.MainBlueToothBFragment;
import com.cylerex.device.ui.activity.SplashActivity;
import com.cylerex.device.ui.activity.WebViewActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    /** The manifest's launcher activity, started as the launcher starts it. */
    private SplashActivity launch() throws Exception {
        // The launcher intent is resolved through the package manager first, so the test fails if
        // the manifest's launcher entry stops naming SplashActivity; get(0) needs at least one
        // match or the test fails with an index error.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        // Building with the same MAIN/LAUNCHER intent gives the activity what a real launch would;
        // setup runs create, start and resume and makes it visible.
        return Robolectric.buildActivity(SplashActivity.class, main).setup().get();
    }

    @Test
    public void withoutTokenTheSplashCountsDownToLogin() throws Exception {
        launch();
        // Moves the main looper's clock 9000 ms ahead, so the splash's delayed steps run without
        // real waiting; with no token saved, no server answer is needed.
        advance(9000);
        follow(LoginActivity.class);
    }

    @Test
    public void withSavedTokenTheSplashLoadsTheUserAndOpensTheMainScreen() throws Exception {
        String token = server.login("13800000001");
        // The cached user id "stale" never matches a server id, so the final assert can only pass
        // if the splash overwrote this cache with the server's answer.
        UserInfoBean cached = new Gson().fromJson("{\"rst\":1,\"data\":{\"userId\":\"stale\"}}", UserInfoBean.class);
        SharedPreferencesUtil.putString(app(), "token", token);
        SharedPreferencesUtil.putString(app(), "sp_user_info", new Gson().toJson(cached));
        launch();
        advance(9000);
        // A one-slot array lets the lambda hand the intent out, since a lambda may only use
        // effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainBlueToothBFragment.class.getName(), next[0].getComponent().getClassName());
        // saved by the splash's own request, before the main screen (which asks again) is created
        UserInfoBean saved = new Gson().fromJson(SharedPreferencesUtil.getString(app(), "sp_user_info"), UserInfoBean.class);
        // server.tokens maps each token issued by login to its user id.
        assertEquals(server.tokens.get(token), saved.getData().getUserId());
    }

    @Test
    public void withSavedTokenTheBannerPageOpensOverTheMainScreen() throws Exception {
        SharedPreferencesUtil.putString(app(), "token", server.login("13800000002"));
        SharedPreferencesUtil.putString(app(), "sp_user_info", "{\"rst\":1,\"data\":{\"userId\":\"stale\"}}");
        SplashActivity splash = launch();
        // dataBean is read by reflection; once it is set, the banner answer has reached the
        // activity and a tap on the picture has something to open.
        waitFor(() -> ReflectionHelpers.getField(splash, "dataBean") != null);
        advance(3000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_time).getVisibility());
        splash.findViewById(R.id.iv_bg).performClick();
        // The splash finishing shows it closed itself after starting both screens.
        waitFor(splash::isFinishing);
        // the latest started first
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A second pop gives the earlier start, so the web page sits above the main screen in the
        // task.
        assertEquals(MainBlueToothBFragment.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anAppLinkGivesItsParameters() {
        Map<String, String> params = StringUtils.getActivityVaule("cylerex://RedPacketHomeActivity?packetId=111&type=11");
        assertEquals("111", params.get("packetId"));
        assertEquals("11", params.get("type"));
    }

    @Test
    public void anAfternoonTimeReadsAsAfternoon() {
        Calendar c = Calendar.getInstance();
        // This overload sets HOUR_OF_DAY, so 15 is 3 pm; seconds and milliseconds keep the current
        // values, which a minute-precision format drops.
        c.set(2024, Calendar.JANUARY, 5, 15, 30);
        // The time goes in as a double under "time", and "15:30" in the result shows a 24-hour
        // clock.
        assertEquals("2024-01-05 15:30", StringUtils.formatDate(Collections.<String, Object>singletonMap("time", (double) c.getTimeInMillis())));
    }

    @Test
    public void withoutThePhonePermissionDevicesStillGetTheirOwnIds() {
        // With phone-state permission denied, ANDROID_ID is the only input changed below; two
        // values giving two ids shows the result is not one shared constant.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        String first = SystemUtil.getDeviceId(app());
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "b2");
        assertNotEquals(first, SystemUtil.getDeviceId(app()));
    }
}
