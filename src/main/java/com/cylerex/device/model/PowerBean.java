/*
 * Holds rst, msg and a list of DataBean records, each with a type string, a num string and a
 * createdAt time.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 电量明细
 */
public class PowerBean implements Serializable {

    private int rst;
    private String msg;
    private List<DataBean> data;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String type;//获得方式 1-14
        /**
         * A String, so totalling entries means parsing each one; "5" and "3" sum to 8, but joined
         * as strings give "53".
         */
        private String num;//电量
        private String createdAt;//时间

        public String getType() {
            return type;
        }

        public String getNum() {
            return num;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
