/*
 * Holds rst, msg and a list of DataDTO entries pairing a brand string with a usage count string.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 常用品牌温控排行
 */
public class FrequentlyUseBean implements Serializable {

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
        private String smokingBrand;//品牌
        /**
         * A String, so lexical order puts "10" before "9"; parse to an int first for a numeric
         * ranking.
         */
        private String num;//次数

        public String getSmokingBrand() {
            return smokingBrand;
        }

        public String getNum() {
            return num;
        }
    }
}
