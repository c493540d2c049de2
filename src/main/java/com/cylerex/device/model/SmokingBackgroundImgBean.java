/*
 * Holds rst, msg and one DataDTO with a background image, join-day count, bound-device count and
 * cumulative count, all strings.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 分享背景与使用概况
 */
public class SmokingBackgroundImgBean implements Serializable {

    private int rst;
    private String msg;
    private DataDTO data;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String backgroundImg;//背景图
        /**
         * Numeric values arrive as strings, so "30" must be parsed before any arithmetic; with +
         * it would turn "30" plus 1 into "301".
         */
        private String joinDay;//加入天数
        private String smokeNum;//绑定烟具数
        private String smokingUseNum;//累计替烟数

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getJoinDay() {
            return joinDay;
        }

        public String getSmokeNum() {
            return smokeNum;
        }

        public String getSmokingUseNum() {
            return smokingUseNum;
        }
    }
}
