/*
 * Holds only rst and msg; having no data field, it carries no payload whatever shape data takes.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 登录、绑定失败时的返回（data 不是对象）
 */
public class LoginErrorBean implements Serializable {

    private int rst;
    private String msg;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }
}
