/*
 * Holds a user-info response: a status int, a message, a count and a timestamp wrapped around a
 * nested `DataBean` of profile fields. Every field has a plain getter and setter with no checks or
 * conversion, so values come back exactly as they were set. Both classes are Serializable and
 * `DataBean` is static, so the whole object, profile included, can pass through Java
 * serialization. Most `DataBean` fields, counts included, are Strings that start as null, and a
 * few start non-null as noted below.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 用户信息
 */

public class UserInfoBean implements Serializable {

    /**
     * rst and msg travel with the payload as its status and message. On a new instance rst is 0
     * and msg is null.
     */
    private int rst;
    private String msg;
    /**
     * Starts as an empty `DataBean`, so getData() returns non-null until setData is given null.
     */
    private DataBean data = new DataBean();
    /**
     * count defaults to 0. timestamp is kept as raw text and is never parsed here.
     */
    private int count;
    private String timestamp;

    public int getRst() {
        return rst;
    }

    public void setRst(int rst) {
        this.rst = rst;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the default `DataBean` without a null check; passing null makes later getData()
     * calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static, so it holds no reference to the outer instance. It must stay Serializable, or
     * serializing a `UserInfoBean` whose data is set would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * userId and avatar start as empty strings rather than null, so calling methods on them is
         * safe on a fresh instance; the setters can still store null.
         */
        private String userId= "";
        private String nickName;
        private String personalizedSignature;
        private String backgroundImg;
        private String ageGroup;
        private String province;
        private String city;
        private String signatureStatus;
        private String backgroundImgStatus;
        private String avatar= "";
        /**
         * Counters such as fans, visitors and likes are Strings, not numbers. Arithmetic or
         * comparison needs parsing first, and parsing must handle null, which is their starting
         * value.
         */
        private String totalFanNum;
        private String totalVisitorNum;
        private String totalLikeNum;
        private String cylerexNumber;
        private String isAuthentication;
        private String parentNickName;
        private String wxNickName;//绑定的微信名
        private String wxBind;//是否绑定了微信
        private String isRead;
        private String attentionNum;//关注数
        /**
         * isAttention starts as "0" instead of null, unlike most flags here.
         */
        private String isAttention = "0";//是否关注
        private String joinBarNum;//加入吧啦数
        private String postsLikeNum;//帖子被点赞数
        private String commentLikeNum;//评论被点赞数
        private String isNewUser;
        private String parentId;//上级id
        /**
         * isBigv, isStore, bigvType and userGrade start as empty strings; bigvInfo, listed with
         * them, starts as null.
         */
        private String isBigv = "";//是否是大v
        private String isStore = "";//是否是店铺
        private String bigvInfo;//大v状态
        private String bigvType = "";//大v类型
        private String userGrade = "";//用户等级
        /**
         * totalPowerNum and effectiveTime are also plain text, so any date or number meaning has
         * to be parsed by the caller.
         */
        private String totalPowerNum;//累计获得电量
        private String isGetMonthPower;//是否领取月度电量
        private String effectiveTime;//每月领取时间
        private String mobile;//用户电话
        private String gender;//性别

        /**
         * mobile and gender are declared last but have their accessors at the start and end of the
         * method list; their order has no effect.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Accepts null, which overwrites the non-null default of userId.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(String isNewUser) {
            this.isNewUser = isNewUser;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Same as setUserId: null replaces the avatar default without complaint.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getTotalFanNum() {
            return totalFanNum;
        }

        public void setTotalFanNum(String totalFanNum) {
            this.totalFanNum = totalFanNum;
        }

        public String getTotalVisitorNum() {
            return totalVisitorNum;
        }

        public void setTotalVisitorNum(String totalVisitorNum) {
            this.totalVisitorNum = totalVisitorNum;
        }

        public String getTotalLikeNum() {
            return totalLikeNum;
        }

        public void setTotalLikeNum(String totalLikeNum) {
            this.totalLikeNum = totalLikeNum;
        }

        public String getCylerexNumber() {
            return cylerexNumber;
        }

        public void setCylerexNumber(String cylerexNumber) {
            this.cylerexNumber = cylerexNumber;
        }

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public void setIsAuthentication(String isAuthentication) {
            this.isAuthentication = isAuthentication;
        }

        public String getWxBind() {
            return wxBind;
        }

        public void setWxBind(String wxBind) {
            this.wxBind = wxBind;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(String attentionNum) {
            this.attentionNum = attentionNum;
        }

        public String getIsAttention() {
            return isAttention;
        }

        /**
         * Can set null, undoing the "0" default, so readers should not assume non-null after this.
         */
        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public String getJoinBarNum() {
            return joinBarNum;
        }

        public void setJoinBarNum(String joinBarNum) {
            this.joinBarNum = joinBarNum;
        }

        public String getPostsLikeNum() {
            return postsLikeNum;
        }

        public void setPostsLikeNum(String postsLikeNum) {
            this.postsLikeNum = postsLikeNum;
        }

        public String getCommentLikeNum() {
            return commentLikeNum;
        }

        public void setCommentLikeNum(String commentLikeNum) {
            this.commentLikeNum = commentLikeNum;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getParentNickName() {
            return parentNickName;
        }

        public void setParentNickName(String parentNickName) {
            this.parentNickName = parentNickName;
        }

        public String getBigvInfo() {
            return bigvInfo;
        }

        public void setBigvInfo(String bigvInfo) {
            this.bigvInfo = bigvInfo;
        }

        public String getIsBigv() {
            return isBigv;
        }

        /**
         * Like the other string setters, these keep any value, null included, in place of the
         * empty-string defaults.
         */
        public void setIsBigv(String isBigv) {
            this.isBigv = isBigv;
        }

        public String getIsStore() {
            return isStore;
        }

        public void setIsStore(String isStore) {
            this.isStore = isStore;
        }

        public String getBigvType() {
            return bigvType;
        }

        public void setBigvType(String bigvType) {
            this.bigvType = bigvType;
        }

        public String getUserGrade() {
            return userGrade;
        }

        public void setUserGrade(String userGrade) {
            this.userGrade = userGrade;
        }

        public String getTotalPowerNum() {
            return totalPowerNum;
        }

        public void setTotalPowerNum(String totalPowerNum) {
            this.totalPowerNum = totalPowerNum;
        }

        public String getIsGetMonthPower() {
            return isGetMonthPower;
        }

        public void setIsGetMonthPower(String isGetMonthPower) {
            this.isGetMonthPower = isGetMonthPower;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getPersonalizedSignature() {
            return personalizedSignature;
        }

        public void setPersonalizedSignature(String personalizedSignature) {
            this.personalizedSignature = personalizedSignature;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getAgeGroup() {
            return ageGroup;
        }

        public void setAgeGroup(String ageGroup) {
            this.ageGroup = ageGroup;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getBackgroundImgStatus() {
            return backgroundImgStatus;
        }

        public void setBackgroundImgStatus(String backgroundImgStatus) {
            this.backgroundImgStatus = backgroundImgStatus;
        }

        public String getSignatureStatus() {
            return signatureStatus;
        }

        public void setSignatureStatus(String signatureStatus) {
            this.signatureStatus = signatureStatus;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }
}
