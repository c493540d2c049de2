/*
 * Holds rst, msg and one DataDTO that wraps current and total counts, an isGet flag and its own
 * nested list of DataBean records. The nesting is two deep: getData() on the outer class returns
 * DataDTO, whose getData() returns the record list.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 白云奖励记录
 */
public class CloudListBean implements Serializable {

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
        private String cloudNum;//白云数
        private String cloudTotalNum;//累计白云数
        /**
         * A String flag, so test it with "1".equals(isGet), which also copes with null.
         */
        private String isGet;//今日是否已领取 1已领取
        private List<DataBean> data;

        public String getCloudNum() {
            return cloudNum;
        }

        public String getCloudTotalNum() {
            return cloudTotalNum;
        }

        public String getIsGet() {
            return isGet;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            private String createdAt;//领取时间
            /**
             * A String count; Integer.parseInt on it throws NumberFormatException for null or
             * non-numeric text.
             */
            private String num;//领取数量
            private String isVip;//是否会员 1是

            public String getCreatedAt() {
                return createdAt;
            }

            public String getNum() {
                return num;
            }

            public String getIsVip() {
                return isVip;
            }
        }
    }
}
