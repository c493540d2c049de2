/*
 * Holds rst, msg and a list of DataDTO entries pairing a brand name with a matching value string.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 烟具品牌温控列表
 */
public class SmokingBrandBean implements Serializable {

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
        private String brandName;//品牌名
        /**
         * A String; Integer.parseInt on null or "" throws NumberFormatException, so check before
         * converting.
         */
        private String matchingValue;//烟具温控值

        public String getBrandName() {
            return brandName;
        }

        public String getMatchingValue() {
            return matchingValue;
        }
    }
}
