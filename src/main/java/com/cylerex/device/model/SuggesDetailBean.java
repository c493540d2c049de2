/*
 * Holds rst, msg and one DataBean with a feedback record's status, type, content, images, reply,
 * and creation and update times.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 反馈详情
 */
public class SuggesDetailBean implements Serializable {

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

    public static class DataBean implements Serializable {
        /**
         * A primitive int, so a record whose status was never set reads as 0, the same value as
         * the pending state.
         */
        private int status;//0待处理 1采纳 2不采纳
        /**
         * Unlike status, type is a String, so compare it as text, e.g. "1".equals(type).
         */
        private String type;//1功能异常 2其他问题
        private String content;//反馈内容
        private String img;//图片，逗号分隔
        private String replay;//系统回复
        private String createdAt;//提交时间
        private String updatedAt;//处理时间

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getReplay() {
            return replay;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
