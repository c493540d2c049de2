/*
 * Holds rst, msg and a list of DataBean feedback records, each with an int suggestId, a status
 * string, content, images, reply and submission time.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的反馈记录
 */
public class MySuggestListBean implements Serializable {

    private int rst;
    private String msg;
    private List<DataBean> data;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int suggestId;//反馈id
        /**
         * A String here, while SuggesDetailBean keeps status as an int, so code handling both must
         * convert, e.g. Integer.parseInt("1") before comparing.
         */
        private String status;//0待处理 1采纳 2不采纳
        private String content;//反馈内容
        /**
         * img.split(",") on "a.jpg,b.jpg" gives two paths; on null it throws NullPointerException.
         */
        private String img;//图片，逗号分隔
        private String replay;//系统回复
        private String createdAt;//提交时间

        public int getSuggestId() {
            return suggestId;
        }

        public String getStatus() {
            return status;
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
    }
}
