/*
 * Keeps a static list of Activity objects that callers add and remove; finishAll finishes each one
 * not already finishing, then empties the list.
 */
package com.cylerex.device.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的页面，退出登录时全部关闭
 */
public class ActivityListBean {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Iterates a copy so that removals from activities while finish() runs cannot break the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
