// Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): WeChat sign-in and sharing.
// No WeChat/QQ app is on this machine, so every platform answers as the real SDK does when the app is missing
// (onError with "not installed"), unless a test or the start supplies it through the static hooks below.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    // The message of the real SDK's UmengErrorCode.NotInstall
    public static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";

    private static UMShareAPI sInstance;

    // Hooks: platforms whose app counts as installed, the user each one signs in as, the last share
    private static final Set<SHARE_MEDIA> sInstalled = EnumSet.noneOf(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, Map<String, String>> sUsers = new EnumMap<>(SHARE_MEDIA.class);
    private static ShareAction sLastShare;

    public static void setInstalled(SHARE_MEDIA platform, boolean installed) {
        if (installed) {
            sInstalled.add(appOf(platform));
        } else {
            sInstalled.remove(appOf(platform));
        }
    }

    // The user info the platform answers getPlatformInfo with (keys as the SDK gives them:
    // openid, unionid, name, iconurl, ...); also marks the platform installed
    public static void setPlatformUser(SHARE_MEDIA platform, Map<String, String> user) {
        sUsers.put(appOf(platform), user);
        setInstalled(platform, true);
    }

    public static ShareAction getLastShare() {
        return sLastShare;
    }

    public static void reset() {
        sInstalled.clear();
        sUsers.clear();
        sLastShare = null;
    }

    // Moments is shared through the WeChat app
    private static SHARE_MEDIA appOf(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SHARE_MEDIA.WEIXIN : platform;
    }

    public static UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return sInstalled.contains(appOf(platform));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
            return;
        }
        Map<String, String> user = sUsers.get(appOf(platform));
        if (user == null) {
            // the app is there but nobody signs in: the user backs out of it
            listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
            return;
        }
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(user));
    }

    // Forgets the stored authorisation; needs no app
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        sLastShare = action;
        SHARE_MEDIA platform = action.getPlatform();
        listener.onStart(platform);
        if (isInstall(activity, platform)) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new Throwable(NOT_INSTALLED));
        }
    }

    // Results come back at once here, so no platform activity result is waiting
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
