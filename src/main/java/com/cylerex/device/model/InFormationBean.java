/*
 * Holds rst, msg and a list of DataDTO entries, each with a video address, title and brief, all
 * strings.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 烟具资讯视频列表
 */
public class InFormationBean implements Serializable {

    private int rst;
    private String msg;
    private List<DataDTO> data;

    public int getRst() {
        return rst;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Any of these strings can be null when not supplied, since there is no constructor or
         * default value.
         */
        private String video;//视频地址
        private String title;//标题
        private String brief;//简介

        public String getVideo() {
            return video;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }
    }
}
