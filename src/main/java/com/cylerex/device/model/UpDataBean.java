/*
 * Response model for an app version check: an int rst and a String msg wrap a DataBean that holds
 * the Android version string, the download URL and the update notes. Every field is read-only
 * through its getter.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * APP版本信息
 */
public class UpDataBean implements Serializable {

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

    /**
     * Also Serializable, because Java serialization of the outer bean fails on a data field that
     * is not serializable.
     */
    public static class DataBean implements Serializable {
        private String android_version;//版本号
        private String android_download_url;//下载地址
        private String android_update_content;//更新内容

        public String getAndroid_version() {
            return android_version;
        }

        public String getAndroid_download_url() {
            return android_download_url;
        }

        public String getAndroid_update_content() {
            return android_update_content;
        }
    }
}
