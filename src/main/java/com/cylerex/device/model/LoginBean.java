/*
 * Holds rst, msg and a DataBean whose only field is token; getData() is null when data was never
 * set.
 */
package com.cylerex.device.model;

/**
 * 登录结果
 */
public class LoginBean {
    private int rst;
    private String msg;
    private DataBean data;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
