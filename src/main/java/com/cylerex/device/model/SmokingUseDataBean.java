/*
 * Holds rst, msg and a list of DataDTO chart points, each with date, week and mouth labels and a
 * num count, all strings.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 烟具使用柱状图数据
 */
public class SmokingUseDataBean implements Serializable {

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
        private String date;//日
        private String week;//周
        private String mouth;//月
        /**
         * Parse to a number before scaling bars; points "4" and "8" give heights in the ratio 1 to
         * 2.
         */
        private String num;//使用数

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getMouth() {
            return mouth;
        }

        public String getNum() {
            return num;
        }
    }
}
