/*
 * Holds rst, msg and a list of DataDTO entries, each tying a customerNum to a firmware version and
 * a download address.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 烟具固件版本配置
 */
public class SmokeGetInfoBean implements Serializable {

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
         * To find the entry for a bound device, compare this with
         * BindSmokingListBean.DataDTO.customerNum as strings, using equals.
         */
        private String customerNum;//出厂识别号
        private String version;//固件版本
        private String downloadUrl;//固件下载地址

        public String getCustomerNum() {
            return customerNum;
        }

        public String getVersion() {
            return version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
