/*
 * Runs the account screens (settings, profile, power log and exchange, QR card, inviter binding,
 * about) against the local test server. Most tests first call login, which registers a mobile with
 * the server, gives its token to the application, sets up OkGo again, and copies the server's user
 * record into BaseApplication.UserInfoBean. The record kept in the user field is the server's own
 * map, so changes the app makes through the API can be asserted straight from it. Results are read
 * from view texts, toasts, dialogs and the server's stored files. Some tests swap a server route
 * for one that fails or records its input, to reach error paths.
 */
package com.cylerex.device.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.AppTest;
import com.cylerex.device.R;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.model.UserInfoBean;
import com.cylerex.device.ui.activity.AboutActivity;
import com.cylerex.device.ui.activity.BingUpActivity;
import com.cylerex.device.ui.activity.LevelDeatilActivity;
import com.cylerex.device.ui.activity.LevelDeatilListActivity;
import com.cylerex.device.ui.activity.LoginActivity;
import com.cylerex.device.ui.activity.MyDataActivity;
import com.cylerex.device.ui.activity.SetActivity;
import com.cylerex.device.ui.activity.ZxingCardActivity;
import com.cylerex.device.ui.adapter.LevelDeatilAdapter;
import com.cylerex.device.ui.adapter.NothingAdapter;
import com.cylerex.device.ui.dialog.DownDialog;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.cylerex.server.AccountApi;
import com.cylerex.server.ApiServer;
import com.cylerex.server.DeviceApi;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * The server-side record of the last login, held by reference, so it shows whatever the server
     * has since changed.
     */
    private Map<String, Object> user;

    @After
    public void resetUmeng() {
        // UMShareAPI keeps its platform user and last share statically; resetting after each test
        // keeps one test's WeChat user out of the next.
        UMShareAPI.reset();
    }

    /** A signed-in user, as the home screen leaves the app. */
    private Map<String, Object> login(String mobile) {
        String token = server.login(mobile);
        BaseApplication.setToken(token);
        // initOkGo runs after setToken, so the client it sets up is built with this token already
        // in place.
        BaseApplication.application.initOkGo();
        user = server.users.get(server.tokens.get(token));
        // A JSON round trip turns the server's map into the app's DataBean, the form the app keeps
        // for the signed-in user.
        BaseApplication.UserInfoBean = new Gson().fromJson(new Gson().toJson(user), UserInfoBean.DataBean.class);
        return user;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(app(), cls)).setup().get();
    }

    /**
     * Depth-first search that returns the first view of the class, this view included, or null if
     * the tree has none.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        // The instanceof check sits in the loop condition, so a view that is not a group ends the
        // loop at once and falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void toast(String expected) throws InterruptedException {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingsClearTheCacheAndLogOutToTheLoginScreen() throws Exception {
        login("13800000071");
        // 2 × 1024 × 1024 = 2097152 bytes of zeros, which the screen must show as "2.00MB", so its
        // unit is 1024 × 1024 bytes.
        Files.write(new File(app().getCacheDir(), "img.cache").toPath(), new byte[2 * 1024 * 1024]);
        SetActivity set = open(SetActivity.class);
        assertEquals("2.00MB", text(set, R.id.tv_clean_cache));
        set.findViewById(R.id.ll_clean_cache).performClick();
        // Confirming clears the cache directory, and the label is then expected to read "0.00MB".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertEquals(0, app().getCacheDir().list().length);
        assertEquals("0.00MB", text(set, R.id.tv_clean_cache));

        set.findViewById(R.id.ll_logout).performClick();
        // The logout dialog is a list; position 0 is the choice that logs out and opens login.
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(choices).performItemClick(0);
        follow(LoginActivity.class);
        assertTrue(set.isFinishing());
        // The saved token reads back as "" after logout.
        assertEquals("", SharedPreferencesUtil.getString(app(), "token"));
    }

    @Test
    public void profileChangesNicknameAvatarAndWeChatAndShowsThemAfterReopening() throws Exception {
        login("13800000072");
        // Granting these first lets the avatar tap open the picture picker without a permission
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The stubbed WeChat user is what the bind step below receives; its name shows later as
        // "已绑定 微信小明".
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, Map.of("openid", "wx-open-1", "unionid", "wx-union-1",
                "name", "微信小明", "iconurl", "http://wx.example/a.png"));
        MyDataActivity my = open(MyDataActivity.class);
        // The server's default nickname is "用户" plus the mobile's last four digits: 13800000072
        // gives "用户0072".
        waitFor(() -> text(my, R.id.tv_user_name).equals("用户0072"));

        my.findViewById(R.id.ll_modify_user_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_user_name)).setText("小明");
        dialog.findViewById(R.id.tv_commit).performClick();
        toast("修改成功");

        my.findViewById(R.id.ll_head_img).performClick();
        // The picker's intent is kept so its result can be delivered against it.
        Intent pick = nextStarted();
        File picture = File.createTempFile("head", ".jpg");
        Files.write(picture.toPath(), "head picture".getBytes());
        LocalMedia m = new LocalMedia();
        m.setPath(picture.getPath());
        m.setRealPath(picture.getPath());
        m.setFileName(picture.getName());
        // PictureSelector.putIntentResult builds the picker's own result extras, so the screen
        // handles it as if the user had picked this one picture.
        shadowOf(my).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        // The server record's avatar starts as "" and changes once the upload and profile update
        // are done.
        waitFor(() -> !"".equals(user.get("avatar")));
        // The avatar URL's path is the key the test storage files uploads under; equal bytes show
        // the file arrived unchanged.
        assertArrayEquals("head picture".getBytes(), server.ossFiles.get(new URL((String) user.get("avatar")).getPath()));

        my.findViewById(R.id.ll_wx_login).performClick();
        toast("绑定成功");

        // A second instance loads everything again, so its texts show what the server saved, not
        // what the first screen kept in memory.
        MyDataActivity again = open(MyDataActivity.class);
        waitFor(() -> text(again, R.id.tv_user_name).equals("小明"));
        assertEquals("已绑定 微信小明", text(again, R.id.tv_wx_name));
        assertEquals(user.get("avatar"), BaseApplication.UserInfoBean.getAvatar());
    }

    @Test
    public void theCroppedAvatarIsTheOneUploaded() throws Exception {
        login("13800000082");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyDataActivity my = open(MyDataActivity.class);
        my.findViewById(R.id.ll_head_img).performClick();
        Intent pick = nextStarted();
        File picture = File.createTempFile("head", ".jpg");
        File cropped = File.createTempFile("cut", ".jpg");
        Files.write(picture.toPath(), "head picture".getBytes());
        Files.write(cropped.toPath(), "cropped picture".getBytes());
        LocalMedia m = new LocalMedia();
        m.setPath(picture.getPath());
        m.setRealPath(picture.getPath());
        m.setFileName(picture.getName());
        // With cut set and a cut path given, the bytes stored must be the cropped file's, not the
        // original's.
        m.setCut(true);
        m.setCutPath(cropped.getPath());
        shadowOf(my).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        waitFor(() -> !"".equals(user.get("avatar")));
        assertArrayEquals("cropped picture".getBytes(), server.ossFiles.get(new URL((String) user.get("avatar")).getPath()));
    }

    @Test
    public void aFailedProfileAnswerKeepsTheSignedInUser() throws Exception {
        login("13800000083");
        for (Class<? extends Activity> screen : List.of(MyDataActivity.class, ZxingCardActivity.class)) {
            // The route is swapped before each screen opens so the message names that screen, and
            // the two failures can't be confused.
            server.route("/api/users/userInfo", true, c -> {
                throw new ApiServer.Fail(0, "繁忙 " + screen.getSimpleName());
            });
            open(screen);
            toast("繁忙 " + screen.getSimpleName());
            // After a failed profile answer the in-memory user must still be the signed-in one.
            assertEquals(user.get("userId"), BaseApplication.UserInfoBean.getUserId());
        }
    }

    @Test
    public void anEmptyNicknameGivesItsMessage() throws Exception {
        login("13800000073");
        MyDataActivity my = open(MyDataActivity.class);
        waitFor(() -> text(my, R.id.tv_user_name).equals("用户0073"));
        my.findViewById(R.id.ll_modify_user_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_user_name)).setText("");
        dialog.findViewById(R.id.tv_commit).performClick();
        toast("昵称不能为空");
        // The empty nickname must not reach the server, which keeps the default.
        assertEquals("用户0073", user.get("nickName"));
    }

    @Test
    public void collectedCloudsAreExchangedForPointsAndTheLogShowsIt() throws Exception {
        // login returns the live server record; setting cloudNum to "30" gives this user 30 clouds
        // to exchange.
        login("13800000074").put("cloudNum", "30");
        LevelDeatilActivity level = open(LevelDeatilActivity.class);
        waitFor(() -> text(level, R.id.tv_user_name).equals("用户0074"));
        level.findViewById(R.id.tv_commit).performClick();
        // The button's label changes to app_name591 once the exchange answer has been handled.
        waitFor(() -> text(level, R.id.tv_commit).equals(level.getString(R.string.app_name591)));
        // All 30 clouds become 30 power, and cloudNum drops to "0".
        assertEquals("30", user.get("totalPowerNum"));
        assertEquals("0", user.get("cloudNum"));

        level.findViewById(R.id.tv_power_detail).performClick();
        LevelDeatilListActivity list = follow(LevelDeatilListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter() instanceof LevelDeatilAdapter);
        assertEquals(1, rows.getAdapter().getItemCount());
        // A RecyclerView makes no child rows until measured and laid out; without these two calls
        // getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals("+30", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_power)).getText().toString());
    }

    @Test
    public void thePowerLogPagesOnAfterAFailedLoadAndShowsRowsAfterAnEmptyRefresh() throws Exception {
        login("13800000077");
        List<Map<String, Object>> log = new ArrayList<>();
        // 21 entries: the wait below expects 20 on the first page, so exactly one row is left for
        // the second.
        for (int i = 0; i < 21; i++) {
            log.add(ApiServer.map("type", "1", "num", "1", "createdAt", "2024-05-01 10:00:00"));
        }
        // One-slot array so the route lambda, running on the server's thread, sees the test's
        // changes.
        boolean[] fail = {false};
        server.route("/api/power/userPowerLog", true, c -> {
            if (fail[0]) throw new ApiServer.Fail(0, "x");
            // ApiServer.page slices the list by the request's paging parameters.
            return ApiServer.page(log, c);
        });
        LevelDeatilListActivity list = open(LevelDeatilListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        waitFor(() -> rows.getAdapter() instanceof LevelDeatilAdapter && rows.getAdapter().getItemCount() == 20);
        fail[0] = true;
        // autoLoadMore returns true only when it actually started a load.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> !refresh.isLoading());
        toast("x");
        fail[0] = false;
        // The retry only yields the 21st row if the failed attempt did not move the page number
        // on.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rows.getAdapter().getItemCount() == 21);

        log.clear();
        refresh.autoRefresh();
        // An empty answer on refresh switches the list to NothingAdapter; adding one entry must
        // switch it back.
        waitFor(() -> rows.getAdapter() instanceof NothingAdapter);
        log.add(ApiServer.map("type", "1", "num", "1", "createdAt", "2024-05-01 10:00:00"));
        refresh.autoRefresh();
        waitFor(() -> rows.getAdapter() instanceof LevelDeatilAdapter);
    }

    @Test
    public void withoutCoinsTheExchangeShowsTheServersMessage() throws Exception {
        login("13800000075");
        LevelDeatilActivity level = open(LevelDeatilActivity.class);
        waitFor(() -> text(level, R.id.tv_user_name).equals("用户0075"));
        level.findViewById(R.id.tv_commit).performClick();
        toast("云币不足");
        // A refused exchange leaves the server's power log empty.
        assertTrue(AccountApi.of(server).powerLog.isEmpty());
    }

    @Test
    public void theQrCardDecodesToTheUser() throws Exception {
        login("13800000076");
        ZxingCardActivity card = open(ZxingCardActivity.class);
        waitFor(() -> text(card, R.id.tv_cylerex_id).endsWith((String) user.get("cylerexNumber")));
        // The QR image is read back from the ImageView's bitmap and decoded with ZXing.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_zxing)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text must hold "userId=<id>&", so the id is matched whole and not as the
        // start of a longer id.
        assertTrue(decoded, decoded.contains("userId=" + user.get("userId") + "&"));
    }

    @Test
    public void anInviterIsBoundByMobile() throws Exception {
        // The inviter only needs an account on the server; the app is signed in as the second
        // user.
        server.login("13800000077");
        login("13800000078");
        BingUpActivity bind = open(BingUpActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000077");
        bind.findViewById(R.id.tv_commit).performClick();
        waitFor(bind::isFinishing);
        // The bound inviter's nickname comes back through the server record.
        assertEquals("用户0077", user.get("parentNickName"));
    }

    @Test
    public void theInviterCodeOptionIsSentAsPickedAndAnEmptyAnswerKeepsTheScreen() throws Exception {
        login("13800000084");
        // Synchronized because the route handler runs on the server's thread while the test thread
        // reads the list.
        List<String> types = Collections.synchronizedList(new ArrayList<>());
        server.route("/api/public/bindInviter", true, c -> {
            types.add(c.get("type"));
            throw new ApiServer.Fail(0, "邀请人不存在");
        });
        BingUpActivity bind = open(BingUpActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("YQ0001");
        // Tapping the second option twice must leave it selected, so the one request carries type
        // "2".
        bind.findViewById(R.id.ll_item2).performClick();
        bind.findViewById(R.id.ll_item2).performClick();
        bind.findViewById(R.id.tv_commit).performClick();
        toast("邀请人不存在");
        assertEquals(Collections.singletonList("2"), types);
        // a server that answers with an empty body
        server.stop();
        // The test server is stopped and a bare HTTPS server takes its port, so the next request
        // gets status 200 with no body.
        HttpsServer empty = HttpsServer.create(new InetSocketAddress("127.0.0.1", ApiServer.PORT), 0);
        empty.setHttpsConfigurator(new HttpsConfigurator(javax.net.ssl.SSLContext.getDefault()));
        empty.createContext("/", ex -> {
            types.add("empty");
            // A length of -1 sends the headers with no body at all.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        empty.start();
        try {
            bind.findViewById(R.id.tv_commit).performClick();
            // Once the request lands, real time lets the empty answer arrive and looper time lets
            // its callback run; the screen must still be open after that.
            waitFor(() -> types.size() == 2);
            Thread.sleep(300);
            advance(100);
            assertFalse(bind.isFinishing());
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void anEmptyInviterCodeGivesItsMessage() throws Exception {
        login("13800000079");
        BingUpActivity bind = open(BingUpActivity.class);
        bind.findViewById(R.id.tv_commit).performClick();
        // Empty input is rejected before any request, so the message is already there without
        // waiting.
        assertEquals("请输入手机号或邀请码", ShadowToast.getTextOfLatestToast());
        // parentId stays "", so nothing was bound.
        assertEquals("", user.get("parentId"));
    }

    @Test
    public void aboutHandsTheNewAppsAddressToTheBrowser() throws Exception {
        login("13800000080");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A browser that takes http and https VIEW intents is registered so the app has something
        // to offer in its chooser.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
        AboutActivity about = open(AboutActivity.class);
        about.findViewById(R.id.ll_updata_app).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a VIEW intent whose data is the server's app download address.
        assertEquals("https://oss.example:18306" + DeviceApi.APP_PATH, view.getDataString());
    }
}
