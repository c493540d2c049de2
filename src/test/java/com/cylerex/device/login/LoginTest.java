/*
 * Tests signing in: the splash to login to phone form path, the WeChat entry that binds a user,
 * form validation with the code countdown, the privacy article and web page, and two dialogs.
 * capture() wraps System.out before each test so that the server's printed SMS lines can be read,
 * and smsCode polls that text for a mobile's code. restore() puts the real stream back and resets
 * the UMShareAPI stub state. signIn fills the form as a user would, with either the real code or a
 * wrong one.
 */
package com.cylerex.device.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cylerex.device.AppTest;
import com.cylerex.device.R;
import com.cylerex.device.ui.activity.LoginActivity;
import com.cylerex.device.ui.activity.MainBlueToothBFragment;
import com.cylerex.device.ui.activity.RegisteredWxActivity;
import com.cylerex.device.ui.activity.SplashActivity;
import com.cylerex.device.ui.activity.TextActivity;
import com.cylerex.device.ui.activity.WebViewActivity;
import com.cylerex.device.ui.dialog.CancelCommitDialog;
import com.cylerex.device.ui.dialog.PersonalInfoDialog;
import com.cylerex.device.until.SharedPreferencesUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    /**
     * A StringBuffer is synchronized, so appends from println and reads by smsCode may run on
     * different threads.
     */
    private final StringBuffer printed = new StringBuffer();
    private PrintStream stdout;

    /** Reads what the server prints (its SMS gateway). */
    @Before
    public void capture() {
        stdout = System.out;
        // Only println(String) is overridden, so only lines printed through that overload are
        // captured; autoflush stays on for the real stream.
        System.setOut(new PrintStream(stdout, true) {
            @Override
            public void println(String x) {
                printed.append(x).append('\n');
                super.println(x);
            }
        });
    }

    @After
    public void restore() {
        System.setOut(stdout);
        UMShareAPI.reset();
    }

    private String smsCode(String mobile) throws InterruptedException {
        Matcher[] m = new Matcher[1];
        // The pattern matches lines such as "[sms] 13912345678 482913", where group(1) is
        // "482913". Each poll rescans the whole buffer, and the one-slot array carries the matcher
        // out of the lambda.
        waitFor(() -> (m[0] = Pattern.compile("\\[sms] " + mobile + " (\\d+)").matcher(printed)).find());
        return m[0].group(1);
    }

    /** Fills the form as the user does: phone, "get code", the printed code, the agreement tick, commit. */
    private void signIn(RegisteredWxActivity form, String mobile, boolean rightCode) throws InterruptedException {
        ((EditText) form.findViewById(R.id.et_phone)).setText(mobile);
        form.findViewById(R.id.tv_code).performClick();
        String code = smsCode(mobile);
        ((EditText) form.findViewById(R.id.et_code)).setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        form.findViewById(R.id.iv_agree).performClick();
        form.findViewById(R.id.tv_commit).performClick();
    }

    private static void agreeToTexts() {
        // The latest dialog is the agreement dialog that the login screen shows; its commit button
        // must close it.
        Dialog texts = ShadowDialog.getLatestDialog();
        texts.findViewById(R.id.tv_commit).performClick();
        assertFalse(texts.isShowing());
    }

    @Test
    public void newUserFromTheSplashAgreesGetsTheCodeAndLandsOnTheMainScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing 9000 ms carries the clock past the splash screen's wait, so it moves on to the
        // login screen.
        advance(9000);
        LoginActivity login = follow(LoginActivity.class);
        agreeToTexts();
        login.findViewById(R.id.ll_phone_login).performClick();
        signIn(follow(RegisteredWxActivity.class), "13912345678", true);
        follow(MainBlueToothBFragment.class);
        String token = SharedPreferencesUtil.getString(app(), "token");
        assertEquals("13912345678", server.users.get(server.tokens.get(token)).get("mobile"));
        // agreeing is remembered: the next login screen asks no more
        Dialog texts = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // No new dialog appears on the next login screen, so the latest is still the one from
        // before.
        assertSame(texts, ShadowDialog.getLatestDialog());
    }

    @Test
    public void weChatEntryClearsTheOldLoginAndBindsTheWeChatUser() throws Exception {
        String old = server.login("13700000000");
        SharedPreferencesUtil.putString(app(), "token", old);
        Map<String, String> wx = new HashMap<>();
        wx.put("openid", "oWx1");
        wx.put("unionid", "uWx1");
        wx.put("iconurl", "http://wx.example/a.png");
        wx.put("name", "微信用户");
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, wx);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opening the login screen clears the stored token.
        assertEquals("", SharedPreferencesUtil.getString(app(), "token"));
        agreeToTexts();
        login.findViewById(R.id.ll_wx_login).performClick();
        signIn(follow(RegisteredWxActivity.class), "13700000000", true);
        follow(MainBlueToothBFragment.class);
        // The old token still finds the account for the same mobile, and that account must now
        // carry the WeChat fields.
        Map<String, Object> user = server.users.get(server.tokens.get(old));
        assertEquals("oWx1", user.get("openId"));
        assertEquals("1", user.get("wxBind"));
        assertEquals("微信用户", user.get("wxNickName"));
    }

    @Test
    public void emptyPhoneAndWrongCodeShowTheirMessages() throws Exception {
        RegisteredWxActivity form = Robolectric.buildActivity(RegisteredWxActivity.class).setup().get();
        form.findViewById(R.id.tv_commit).performClick();
        // Committing with the phone empty shows the app_name127 text.
        assertEquals(form.getString(R.string.app_name127), ShadowToast.getTextOfLatestToast());
        signIn(form, "13600000000", false);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        TextView getCode = form.findViewById(R.id.tv_code);
        // After the code is sent, the button counts down as "N S"; 60 s later it shows the
        // app_name10 text again.
        assertTrue(getCode.getText().toString().matches("\\d+ S"));
        advance(60000);
        assertEquals(form.getString(R.string.app_name10), getCode.getText().toString());
        assertNull(nextStarted());
    }

    @Test
    public void privacyLinkShowsTheServersArticleAndTheWebPageLoadsItsUrl() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // links[1] is the second clickable span in the agreement text, which leads to the privacy
        // article.
        links[1].onClick(content);
        TextActivity text = follow(TextActivity.class);
        waitFor(() -> ((TextView) text.findViewById(R.id.tv_title_text)).getText().toString().equals("隐私政策"));
        assertTrue(((TextView) text.findViewById(R.id.tv_text)).getText().toString().contains("手机号用于登录"));
        // a web page, opened with the extras SplashActivity gives
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(app(), WebViewActivity.class)
                .putExtra("URL", "http://www.brand.example/").putExtra("isShare", false)).setup().get();
        // The webview container holds the WebView as its first child. With isShare false, the
        // invitation bar stays gone.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webview)).getChildAt(0);
        assertEquals("http://www.brand.example/", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.ll_invitation).getVisibility());
    }

    @Test
    public void theNoticeReportsItsConfirmAndABareConfirmDialogCloses() throws Exception {
        RegisteredWxActivity form = Robolectric.buildActivity(RegisteredWxActivity.class).setup().get();
        boolean[] agreed = {false};
        // The callback must run when the notice's commit button is clicked.
        new PersonalInfoDialog(form, () -> agreed[0] = true).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertTrue(agreed[0]);
        new CancelCommitDialog(form).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
