/*
 * Holds a response with rst, msg and one nested DataBean carrying a title and content string; both
 * levels are Serializable, so the whole object can go through Java serialization.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 文章详情
 */
public class ArticleInfoBean implements Serializable {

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
        private String title;//文章标题
        private String content;//文章内容

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
