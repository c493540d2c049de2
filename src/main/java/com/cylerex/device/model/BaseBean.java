/*
 * Holds only rst and msg, with getters and no setters or constructor.
 */
package com.cylerex.device.model;

/**
 * 只有结果的返回
 */
public class BaseBean {
    private int rst;
    private String msg;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }
}
