/*
 * Holds only rst and msg, with no payload, like CodeBean and BaseBean.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 注销账户结果
 */
public class JoinBarBean implements Serializable {

    private int rst;
    private String msg;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }
}
