/*
 * Holds one `AMapLocation` in a static field shared process-wide, null until assigned.
 */
package com.cylerex.device.model;

import com.amap.api.location.AMapLocation;

public class AMapLocationBean {
    public static AMapLocation aMapLocation;
}
