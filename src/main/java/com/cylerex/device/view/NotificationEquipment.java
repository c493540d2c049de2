/*
 * Keeps one persistent status-bar notification built from a custom RemoteViews layout, and lets
 * callers update its day, number, time and text fields. Callers get a shared instance from
 * getNotificationEquipment and must call init before any setter, because init creates the
 * RemoteViews, NotificationUtils and Notification that the setters reuse. Each setter queues its
 * change on one background thread. It skips the change when the value equals the last one stored;
 * otherwise it rewrites that field in the layout and reposts the notification under the same id,
 * which replaces the earlier one.
 */
package com.cylerex.device.view;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.cylerex.device.R;
import com.cylerex.device.ui.activity.BlueToothDataActivity;
import com.ycbjie.notificationlib.NotificationUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotificationEquipment {

    public static NotificationEquipment notificationEquipment;
    /**
     * This field is static, so every constructor call overwrites the context that the shared
     * instance uses.
     */
    public static Context context;
    private RemoteViews remoteViews;
    private NotificationUtils notificationUtils;
    private Notification notification;
    //各项更新依次在同一个后台线程上执行
    private final ExecutorService updates = Executors.newSingleThreadExecutor();

    /**
     * Every notify call passes this same id, so each update replaces the posted notification
     * instead of adding a second one.
     */
    private int id = 125321;
    /**
     * These start empty, so the first equals check in each setter has a non-null value to compare
     * with.
     */
    private String num = "", time = "", day = "", text = "";

    public NotificationEquipment(Context context) {
        this.context = context;
    }

    /**
     * This is a lazy singleton: the context is used only on the first call, and later calls return
     * the existing instance and ignore their argument.
     */
    public static NotificationEquipment getNotificationEquipment(Context context) {
        if (notificationEquipment == null) {
            NotificationEquipment.context = context;
            notificationEquipment = new NotificationEquipment(context);
        }
        return notificationEquipment;
    }


    public void init() {
        //1.初始化控件
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_equipment);
        //给tv_text设置文本内容
        remoteViews.setTextViewText(R.id.tv_text, "未连接");
        //2.初始化NotificationUtils
        notificationUtils = new NotificationUtils(context);
        //3.设置自定义的View
        notificationUtils.setContent(remoteViews);
        //4.获取notification对象
        notification = notificationUtils.getNotification("这个是标题4", "这个是内容4", R.mipmap.ic_launcher);
        // Plain assignment replaces any flags that getNotification set, leaving only
        // FLAG_NO_CLEAR, so the user cannot clear the notification.
        notification.flags = Notification.FLAG_NO_CLEAR; //设置常驻 Flag
        notificationUtils.getManager().notify(id, notification);
        //5.设置intent启动其他activity
        Intent intent = new Intent(context, BlueToothDataActivity.class);
        intent.putExtra("info", "郭嘉给你发了一个计策！");
        // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent but replaces its extras
        // with this intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationUtils.setContentIntent(pendingIntent);
        //只设置下面一行代码，可以设置全局Item的点击跳转事件（点击任意按钮，都会跳转到点击事件）
        remoteViews.setOnClickPendingIntent(R.id.ll_item, pendingIntent);
    }

    public void setDayView(String day) {
        try {
            // The task runs later on the single worker thread, so the setter returns at once and
            // updates are applied in the order they were called.
            updates.execute(new Runnable() {
                @Override
                public void run() {
                    // A null day is ignored, and so is a day equal to the one already shown, so
                    // neither causes a repost.
                    if (day == null || NotificationEquipment.this.day == null || NotificationEquipment.this.day.equals(day)) {
                        return;
                    }
                    NotificationEquipment.this.day = day;
                    //给tv_day设置文本内容
                    remoteViews.setTextViewText(R.id.tv_day, day);
                    //更新通知栏
                    notificationUtils.getManager().notify(id, notification);
                }
            });
        } catch (Exception e) {
            // Only a failure to queue the task lands here, such as the executor rejecting it;
            // exceptions thrown inside run are not caught by this block.
            e.printStackTrace();
        }
    }

    public void setNumView(String num) {
        try {
            updates.execute(new Runnable() {
                @Override
                public void run() {
                    // For example, calling setNumView("5") twice updates and reposts once; the
                    // second task returns here.
                    if (NotificationEquipment.this.num.equals(num)) return;
                    NotificationEquipment.this.num = num;
                    //给tv_num设置文本内容
                    remoteViews.setTextViewText(R.id.tv_num, num);
                    //更新通知栏
                    notificationUtils.getManager().notify(id, notification);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTimeView(String time) {
        try {
            updates.execute(new Runnable() {
                @Override
                public void run() {
                    if (NotificationEquipment.this.time.equals(time)) return;
                    NotificationEquipment.this.time = time;
                    //给tv_time设置文本内容
                    remoteViews.setTextViewText(R.id.tv_time, time);
                    //更新通知栏
                    notificationUtils.getManager().notify(id, notification);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTextView(String text) {
        try {
            updates.execute(new Runnable() {
                @Override
                public void run() {
                    if (NotificationEquipment.this.text.equals(text)) return;
                    NotificationEquipment.this.text = text;
                    //给tv_text设置文本内容
                    remoteViews.setTextViewText(R.id.tv_text, text);
                    //更新通知栏
                    notificationUtils.getManager().notify(id, notification);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clean() {
    }


}
