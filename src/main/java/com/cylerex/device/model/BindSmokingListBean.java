/*
 * Holds rst, msg and a list of DataDTO records, one per bound device; every DataDTO field,
 * including the times and the firmware version, is kept as a String.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 已绑定烟具列表
 */
public class BindSmokingListBean implements Serializable {

    private int rst;
    private String msg;
    private List<DataDTO> data;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String deviceName;//烟具蓝牙名
        private String deviceNum;//烟具蓝牙地址
        /**
         * Timestamps arrive as raw strings; no date type or format is enforced here.
         */
        private String createdAt;//绑定时间
        private String latestUseTime;//最近使用
        private String customerNum;//出厂识别号
        /**
         * A String, so comparing versions with compareTo is lexical: "1.10" sorts before "1.9".
         */
        private String deviceVersion;//当前固件版本

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceNum() {
            return deviceNum;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getLatestUseTime() {
            return latestUseTime;
        }

        public String getCustomerNum() {
            return customerNum;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }
    }
}
