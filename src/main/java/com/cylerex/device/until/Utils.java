/*
 * Reports whether location is on by checking the GPS provider first and then the network provider.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.location.LocationManager;

public class Utils {
    /**
     * 定位服务（GPS 或网络定位）是否打开
     */
    public static boolean isOPenGps(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
