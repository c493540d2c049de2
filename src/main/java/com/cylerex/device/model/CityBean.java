/*
 * Holds rst, msg and a list of DataBean entries pairing an int id with a name.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省、市、区列表
 */
public class CityBean implements Serializable {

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
        /**
         * A primitive int, so an entry whose id was never set reads as 0 rather than null.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
