/*
 * Holds only rst and msg, the same shape as AttentionUserBean and BaseBean.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 发送验证码结果
 */
public class CodeBean implements Serializable {

    private int rst;
    private String msg;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }
}
