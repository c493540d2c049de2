/*
 * Holds rst, msg and one DataDTO with day, week and mouth target strings plus a list of ListDTO
 * records, each pairing a target count with a reached count.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 超量提醒列表
 */
public class ExcessRemindListBean implements Serializable {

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
        private String dayTarget;//日替烟目标
        private String weekTarget;//周替烟目标
        private String mouthTarget;//月替烟目标
        /**
         * Null when never set, so iterate only after a null check.
         */
        private List<ListDTO> list;

        public String getDayTarget() {
            return dayTarget;
        }

        public String getWeekTarget() {
            return weekTarget;
        }

        public String getMouthTarget() {
            return mouthTarget;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO implements Serializable {
            private String createdAt;//提醒时间
            private String targetNum;//目标数
            /**
             * Both counts are strings; to see how far a record went past its target, parse both,
             * e.g. targetNum "10" and reachNum "13" give an excess of 3.
             */
            private String reachNum;//使用数

            public String getCreatedAt() {
                return createdAt;
            }

            public String getTargetNum() {
                return targetNum;
            }

            public String getReachNum() {
                return reachNum;
            }
        }
    }
}
