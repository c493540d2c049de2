/*
 * Holds rst, msg and a list of DataDTO entries whose only field is brandName.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌列表
 */
public class StoreBrandBean implements Serializable {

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

    /**
     * Shares brandName with SmokingBrandBean.DataDTO but lacks matchingValue, so the two types are
     * distinct.
     */
    public static class DataDTO implements Serializable {
        private String brandName;//品牌名

        public String getBrandName() {
            return brandName;
        }
    }
}
