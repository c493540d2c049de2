/*
 * Holds rst, msg and a list of DataBean album entries, each with albumId, title, cover img and
 * updatedAt, all strings.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 烟具图集列表
 */
public class BrandDeatilOtherBean implements Serializable {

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

    /**
     * Serializable like the outer class, so a list of these can be serialized along with it.
     */
    public static class DataBean implements Serializable {
        /**
         * A String, so compare ids with equals; == tests reference identity.
         */
        private String albumId;//图集id
        private String title;//标题
        private String img;//封面图
        private String updatedAt;//更新时间

        public String getAlbumId() {
            return albumId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
