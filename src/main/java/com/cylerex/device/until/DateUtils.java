/*
 * Date helpers. One tests whether an expiry time string is already in the past. The other adds a
 * possibly fractional number of minutes to a timestamp and returns only the clock part. Both parse
 * with a fresh SimpleDateFormat on each call in the default time zone, and bad input falls back to
 * overdue or to an empty string.
 */
package com.cylerex.device.until;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 到期时间是否已过（如会员到期时间，格式 yyyy-MM-dd HH:mm:ss）
     *
     * @param time 到期时间；为空或无法解析视为已过期
     * @return true 已过期
     */
    public static boolean isTodayOverdue(String time) {
        if (StringUtils.isEmpty(time)) {
            return true;
        }
        // Strings longer than 10 characters use the full pattern; a 10-character date-only string
        // parses as midnight at its start, so it counts as overdue from the beginning of that day.
        SimpleDateFormat format = new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
        try {
            Date date = format.parse(time);
            return date.getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 时间加上若干分钟
     *
     * @param time    起始时间 yyyy-MM-dd HH:mm:ss
     * @param minutes 分钟数，可带小数（如 4.5）
     * @return 结束时间 HH:mm:ss
     */
    public static String dateAddTime(String time, String minutes) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            // For example minutes "4.5" adds 270000 ms; the cast drops any fraction of a
            // millisecond.
            long end = date.getTime() + (long) (Double.parseDouble(minutes) * 60 * 1000);
            // Only the time of day is returned, so an end time that crosses midnight loses its
            // date.
            return new SimpleDateFormat("HH:mm:ss").format(new Date(end));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null or non-numeric minutes value, gives an empty string.
            return "";
        }
    }
}
