/*
 * Holds only rst and msg; with no setters, both stay 0 and null unless filled reflectively.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 绑定邀请人结果
 */
public class AttentionUserBean implements Serializable {

    private int rst;
    private String msg;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }
}
