/*
 * Reads device and app facts from platform APIs: the locale, the OS release, model and brand from
 * Build, telephony identifiers, ANDROID_ID, and the package's version code and name. All methods
 * are static and independent. The ones that take a Context use it only to reach system services,
 * the content resolver or the package manager.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Locale;
import java.util.UUID;

public class SystemUtil {

    /**
     *  获取手机语言环境
     *
     * @return language
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取系统支持的手机语言环境列表
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /**
     * 获取当前的Android系统版本号
     *
     * @return 版本字符串
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取手机IMEI(需要“android.permission.READ_PHONE_STATE”权限)
     *
     * @return 手机IMEI
     */
    public static String getIMEI(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // If the telephony service is unavailable, the method returns null instead of an
            // identifier.
            return tm.getDeviceId();
        }
        return null;
    }

    /**
     * 得到设备唯一id
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        //        不加权限 获取失败，只用 ANDROID_ID
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The "" + prefix turns a null value into the text null, so the hashCode calls below
            // never hit a null reference.
            String tmDevice = "" + tm.getDeviceId();
            String tmSerial = "" + tm.getSimSerialNumber();
            String androidId = "" + Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The ANDROID_ID hash fills the high 64 bits. The low 64 bits combine the device-id
            // hash, shifted up 32, with the SIM serial hash.
            UUID deviceUuid = new UUID(androidId.hashCode(),
                    ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            return deviceUuid.toString();
        }catch (Exception ex){
            // Any failure, such as a missing permission or no telephony service, falls back to a
            // UUID built from the ANDROID_ID hash alone with zero low bits. This differs from the
            // main path's value on the same device.
            return new UUID(("" + Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID)).hashCode(), 0).toString();
        }
    }

    /**
     * 获取软件版本号
     *
     * @param context
     * @return
     */
    public static long getAppVersionCode(Context context) {
        long versionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // From API 28 on, the long version code is read, which also carries versionCodeMajor
            // in its upper 32 bits; older releases give the int versionCode. A missing package
            // leaves 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionCode;
    }

    /**
     * 获取软件版本名
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // Stays "" when the package is not found; versionName itself may be null.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }
}
