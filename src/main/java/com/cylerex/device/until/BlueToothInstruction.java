package com.cylerex.device.until;

import com.cylerex.device.model.SmokingTimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 烟具蓝牙指令与应答解析
 * <p>
 * 帧格式（写入与通知相同，一次写入/一次通知一帧）：
 * <pre>
 *   0xA5 | cmd | len | data[len] | sum        sum = (cmd + len + data...) & 0xFF
 * </pre>
 * 指令（app -> 烟具，烟具应答用同一 cmd）：
 * <pre>
 *   0x01 获取版本       无数据           应答 [客户号, 主版本, 次版本]      -> getVersion("1A", "1.0")（客户号两位大写十六进制）
 *   0x02 获取烟具信息   无数据           应答 [电量, 充电, 童锁, 工作, 档位1-7, 时长3-6, 品牌] -> getBlueToothInfo（时长回调为 0-3）
 *   0x03 获取电量       无数据           应答 [电量]                        -> getBattery
 *   0x04 同步时间       [年-2000, 月, 日, 时, 分, 秒]  应答无数据             -> getTime
 *   0x05 获取今日记录   无数据           应答 [覆盖, 年-2000, 月, 日, 时, 分, 秒, 品牌, 时长3-6] -> getUsingTheRecordToday
 *                                        （无记录时 月、日为 0xFF）
 *   0x06 清除记录       无数据
 *   0x07 设置档位       [档位 1-7]（进度 0-6 加 1）
 *   0x08 设置品牌       [品牌值]
 *   0x09 设置使用时长   [时长 3-6]
 *   0x0A 童锁           [1 锁定 / 0 解锁]
 *   0x0B 查找烟具       无数据（闪灯并震动）
 * </pre>
 * 烟具主动上报：0x10 工作状态 [1 工作 / 0 待机] -> getWorkingStatus；0x11 充电状态 [充电, 电量] -> getChargingStatus。
 * 设置类指令的应答（无回调）忽略；帧头、长度或校验不对时回调 error。
 */
public class BlueToothInstruction {

    /**
     * Every frame starts with this byte, and analyticalData rejects any frame that does not.
     */
    private static final int HEAD = 0xA5;

    private static final int GET_VERSION = 0x01;
    private static final int GET_INFO = 0x02;
    private static final int GET_BATTERY = 0x03;
    private static final int SYNCH_TIME = 0x04;
    private static final int GET_RECORD_TODAY = 0x05;
    private static final int CLEAN_RECORD = 0x06;
    private static final int SET_TEMPERATURE = 0x07;
    private static final int SET_BRAND = 0x08;
    private static final int SET_USE_TIME = 0x09;
    private static final int SET_CHILDREN_LOCK = 0x0A;
    private static final int SELECT_TOOTH = 0x0B;
    private static final int WORKING_STATUS = 0x10;
    private static final int CHARGING_STATUS = 0x11;

    private AnalyticalData analyticalData;

    /**
     * 使用时长选项（下标 0-3，写入烟具时加 3）
     */
    public static List<SmokingTimeBean> getSmokingTimeList() {
        // The index is turned into a device value by adding 3; for example, index 2 is written as
        // 5. setTheUseTime sends its argument unchanged, so the caller must add the 3, and parsing
        // subtracts it again.
        List<SmokingTimeBean> list = new ArrayList<>();
        list.add(new SmokingTimeBean("4分钟", false));
        list.add(new SmokingTimeBean("4.5分钟", false));
        list.add(new SmokingTimeBean("5分钟", false));
        list.add(new SmokingTimeBean("5.5分钟", false));
        return list;
    }

    /**
     * 获取烟具版本号
     */
    public static byte[] getYanjuVersionNumber() {
        return frame(GET_VERSION);
    }

    /**
     * 获取烟具当前状态
     */
    public static byte[] getBlueToothInfo() {
        return frame(GET_INFO);
    }

    /**
     * 获取电量
     */
    public static byte[] getBattery() {
        return frame(GET_BATTERY);
    }

    /**
     * 同步手机时间到烟具
     */
    public static byte[] synchTime() {
        Calendar calendar = Calendar.getInstance();
        // The year is sent as an offset from 2000 in one byte, so years up to 2255 fit. Calendar
        // months are 0-based, which is why 1 is added.
        return frame(SYNCH_TIME,
                (byte) (calendar.get(Calendar.YEAR) - 2000),
                (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) calendar.get(Calendar.DAY_OF_MONTH),
                (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE),
                (byte) calendar.get(Calendar.SECOND));
    }

    /**
     * 获取今日使用记录
     */
    public static byte[] getUsingTheRecordToday() {
        return frame(GET_RECORD_TODAY);
    }

    /**
     * 清除当前记录
     */
    public static byte[] cleanRecord() {
        return frame(CLEAN_RECORD);
    }

    /**
     * 设置档位
     *
     * @param progress 进度 0-6，烟具档位 1-7
     */
    public static byte[] setTheTemperatureControl(byte progress) {
        // Progress 0 sends gear 1 and progress 6 sends gear 7; the value is not range-checked
        // here.
        return frame(SET_TEMPERATURE, (byte) (progress + 1));
    }

    /**
     * 设置品牌温控
     */
    public static byte[] setBrand(byte brand) {
        return frame(SET_BRAND, brand);
    }

    /**
     * 设置单次使用时长
     *
     * @param useTime 3-6
     */
    public static byte[] setTheUseTime(byte useTime) {
        return frame(SET_USE_TIME, useTime);
    }

    /**
     * 童锁
     *
     * @param lock 0x01 锁定，0x00 解锁
     */
    public static byte[] setUpTheChildrenLock(byte lock) {
        return frame(SET_CHILDREN_LOCK, lock);
    }

    /**
     * 查找烟具
     */
    public static byte[] setSelectTooth() {
        return frame(SELECT_TOOTH);
    }

    private static byte[] frame(int cmd, byte... data) {
        // The frame is head, cmd, len and checksum plus the data; no command here sends more than
        // six data bytes.
        byte[] bytes = new byte[data.length + 4];
        bytes[0] = (byte) HEAD;
        bytes[1] = (byte) cmd;
        bytes[2] = (byte) data.length;
        System.arraycopy(data, 0, bytes, 3, data.length);
        int sum = 0;
        // The checksum covers cmd, len and data but not the head. For example, the battery request
        // is A5 03 00 03.
        for (int i = 1; i < bytes.length - 1; i++) {
            sum += bytes[i] & 0xFF;
        }
        // The cast keeps the low 8 bits, which matches the sum & 0xFF check on receive.
        bytes[bytes.length - 1] = (byte) sum;
        return bytes;
    }

    public void setAnalyticalData(AnalyticalData analyticalData) {
        this.analyticalData = analyticalData;
    }

    /**
     * 解析烟具通知的数据
     */
    public void analyticalData(byte[] value) {
        try {
            // Four bytes is the shortest valid frame, one with no data.
            if (value == null || value.length < 4 || (value[0] & 0xFF) != HEAD) {
                throw new IllegalArgumentException("帧头错误");
            }
            int cmd = value[1] & 0xFF;
            int len = value[2] & 0xFF;
            // The length must match exactly, so a frame with extra or missing bytes is rejected
            // rather than cut.
            if (value.length != len + 4) {
                throw new IllegalArgumentException("长度错误");
            }
            int sum = 0;
            for (int i = 1; i < value.length - 1; i++) {
                sum += value[i] & 0xFF;
            }
            if ((sum & 0xFF) != (value[value.length - 1] & 0xFF)) {
                throw new IllegalArgumentException("校验错误");
            }
            // Data bytes are widened as unsigned (0-255), so values such as battery are never
            // negative.
            int[] d = new int[len];
            for (int i = 0; i < len; i++) {
                d[i] = value[3 + i] & 0xFF;
            }
            // A payload shorter than its case reads throws ArrayIndexOutOfBoundsException, which
            // the catch below passes to error.
            switch (cmd) {
                case GET_VERSION:
                    // For example, d = {0x1A, 1, 0} gives "1A" and "1.0".
                    analyticalData.getVersion(String.format("%02X", d[0]), d[1] + "." + d[2]);
                    break;
                case GET_INFO:
                    // The gear in d[4] passes through as 1-7, while the time in d[5] is shifted
                    // from 3-6 to index 0-3.
                    analyticalData.getBlueToothInfo(d[0], d[1], d[2], d[3], d[4], d[5] - 3, d[6]);
                    break;
                case GET_BATTERY:
                    analyticalData.getBattery(d[0]);
                    break;
                case SYNCH_TIME:
                    analyticalData.getTime();
                    break;
                case GET_RECORD_TODAY:
                    // Month and day arrive as 255 when no record exists, so callers must check for
                    // that before treating them as a date.
                    analyticalData.getUsingTheRecordToday(d[0], 2000 + d[1], d[2], d[3], d[4], d[5], d[6], d[7], d[8] - 3);
                    break;
                case WORKING_STATUS:
                    analyticalData.getWorkingStatus(d[0] == 1);
                    break;
                case CHARGING_STATUS:
                    analyticalData.getChargingStatus(d[0] == 1, d[1]);
                    break;
                // Replies to set and clear commands have no callback.
                default:
                    break;
            }
        } catch (Exception e) {
            // Every parse failure ends up here, so analyticalData must be set before the first
            // notification.
            analyticalData.error(e);
        }
    }

    /**
     * 解析结果回调
     */
    public interface AnalyticalData {
        void error(Exception e);

        /**
         * @param temperatureControl 档位 1-7
         * @param smokeTime          使用时长下标 0-3
         */
        void getBlueToothInfo(int battery, int isCharging, int isChildLock, int workStatus, int temperatureControl, int smokeTime, int brandInt);

        void getBattery(int battery);

        void getUsingTheRecordToday(int overwrite, int year, int month, int day, int hour, int minute, int second, int brandInt, int smokeTime);

        void getWorkingStatus(boolean workStatus);

        void getChargingStatus(boolean isCharging, int battery);

        /**
         * 版本应答
         *
         * @param customerNum 客户号（两位大写十六进制）
         * @param version     主版本.次版本
         */
        void getVersion(String customerNum, String version);

        /**
         * 同步时间完成
         */
        void getTime();
    }
}
