/*
 * Holds rst, msg and a list of DataDTO entries, one per nearby user, with nickname, avatar,
 * distance, grade, store and bigv flags and a membership expiry, all strings.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 附近烟友
 */
public class NearByUsersBean implements Serializable {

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
        private String nickName;
        private String avatar;//头像
        /**
         * A String of metres; for a kilometre label parse it first, e.g. "1500" becomes 1.5 km
         * after dividing by 1000.
         */
        private String distance;//距离（米）
        private String userGrade;//用户等级
        /**
         * isStore and isBigv are strings, not booleans, so compare them against their expected
         * text rather than using them directly in conditions.
         */
        private String isStore;//是否是店铺
        private String isBigv;//是否是大v
        private String bigvType;//大v类型
        private String effectiveTime;//会员到期时间

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDistance() {
            return distance;
        }

        public String getUserGrade() {
            return userGrade;
        }

        public String getIsStore() {
            return isStore;
        }

        public String getIsBigv() {
            return isBigv;
        }

        public String getBigvType() {
            return bigvType;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }
    }
}
