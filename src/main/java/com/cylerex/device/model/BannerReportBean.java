/*
 * Holds rst, msg and a list of DataBean entries, each with img, skipUrl and isShare strings.
 */
package com.cylerex.device.model;

import java.util.List;

/**
 * banner 列表
 */
public class BannerReportBean {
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

    public static class DataBean {
        private String img;
        private String skipUrl;
        private String isShare;

        public String getImg() {
            return img;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public String getIsShare() {
            return isShare;
        }
    }
}
