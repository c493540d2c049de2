/*
 * Holds only rst and msg, the same shape as BaseBean but Serializable.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 问题反馈提交结果
 */
public class BarListBean implements Serializable {

    private int rst;
    private String msg;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }
}
