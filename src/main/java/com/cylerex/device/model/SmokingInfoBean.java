/*
 * Holds rst, msg and one DataDTO combining the home page data: nickname and brief, a banner list,
 * cloud claim state with its user list, today's use counts, the frequently used brand, target and
 * excess figures, and nearby users. Three nested types, BannerDTO, CloudListDTO and
 * NearbyUsersDTO, shape the lists, and each list getter returns null when that list was never set.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 烟具首页信息
 */
public class SmokingInfoBean implements Serializable {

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
        private String smokingNick;//烟具昵称
        private String brief;//简介
        private List<BannerDTO> banner;
        /**
         * A String, so test the unclaimed case with "0".equals(cloud) rather than against the int
         * 0.
         */
        private String cloud;//今日领取的白云数，0未领取
        private List<CloudListDTO> cloudList;//领取白云的用户
        private String useNum;//今日使用烟弹数
        private String useTimes;//今日使用时长
        private String frequentlyUse;//常用品牌
        /**
         * Same rule as cloud: "0" as text marks the unset case, so checks compare strings.
         */
        private String targetNum;//替烟目标，0未设置
        /**
         * Like useNum and useTimes, a String; parse before relating it to targetNum, e.g. "2" over
         * a target of "10".
         */
        private String excessRemind;//今日超出数
        private List<NearbyUsersDTO> nearbyUsers;//附近烟友

        public String getSmokingNick() {
            return smokingNick;
        }

        public String getBrief() {
            return brief;
        }

        public List<BannerDTO> getBanner() {
            return banner;
        }

        public String getCloud() {
            return cloud;
        }

        public List<CloudListDTO> getCloudList() {
            return cloudList;
        }

        public String getUseNum() {
            return useNum;
        }

        public String getUseTimes() {
            return useTimes;
        }

        public String getFrequentlyUse() {
            return frequentlyUse;
        }

        public String getTargetNum() {
            return targetNum;
        }

        public String getExcessRemind() {
            return excessRemind;
        }

        public List<NearbyUsersDTO> getNearbyUsers() {
            return nearbyUsers;
        }

        /**
         * Carries only img and skipUrl, a subset of BannerReportBean.DataBean, which also has
         * isShare; the two types are not interchangeable.
         */
        public static class BannerDTO implements Serializable {
            private String img;
            private String skipUrl;//跳转地址

            public String getImg() {
                return img;
            }

            public String getSkipUrl() {
                return skipUrl;
            }
        }

        /**
         * Per-user entry with the same profile fields as NearByUsersBean.DataDTO, plus createdAt
         * and num, minus distance.
         */
        public static class CloudListDTO implements Serializable {
            private String avatar;
            private String nickName;
            private String createdAt;
            private String num;
            private String userGrade;//用户等级
            private String isStore;//是否是店铺
            private String isBigv;//是否是大v
            private String bigvType;//大v类型
            private String effectiveTime;//会员到期时间

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getNum() {
                return num;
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

        /**
         * Holds only avatar, unlike the fuller NearByUsersBean.DataDTO.
         */
        public static class NearbyUsersDTO implements Serializable {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
