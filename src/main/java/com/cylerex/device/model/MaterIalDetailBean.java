/*
 * Holds rst, msg and a list of DataBean items, each with an img and a video string.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 图集详情
 */
public class MaterIalDetailBean implements Serializable {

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
        /**
         * TextUtils.isEmpty(img) covers both null and "" when choosing between image and video.
         */
        private String img;//图片地址，为空时是视频
        private String video;//视频地址

        public String getImg() {
            return img;
        }

        public String getVideo() {
            return video;
        }
    }
}
