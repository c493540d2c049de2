/*
 * Holds rst, msg and data as one plain String rather than a list, unlike CityBean.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 热门城市
 */
public class HotCityBean implements Serializable {

    private int rst;
    private String msg;
    private String data;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
