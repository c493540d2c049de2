/*
 * Holds rst, msg and one DataDTO of usage statistics for a period: current and previous counts and
 * durations, a target, the busiest and quietest entries with their durations, and cumulative
 * reduction figures. MaxInfoDTO and MinInfoDTO have identical fields but are separate types, so
 * one cannot be passed where the other is expected.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 烟具使用统计（日、周、月）
 */
public class SmkingUseInfoBean implements Serializable {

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
        private String useNum;//使用烟弹数
        private String useTimes;//使用时长（分钟）
        /**
         * Compare with useNum to show the change from the previous period, e.g. useNum "12" and
         * lastUseNum "15" parse to a drop of 3.
         */
        private String lastUseNum;//上期烟弹数
        private String lastUseTimes;//上期时长
        private String lastDate;//上期日期
        private String target;//替烟目标
        /**
         * Null when never set; read maxTime alongside it, since that duration sits in the parent
         * DataDTO rather than inside MaxInfoDTO.
         */
        private MaxInfoDTO maxInfo;//使用最多
        private String maxTime;//使用最多的时长
        /**
         * Same layout as maxInfo, with its duration kept beside it in minTime.
         */
        private MinInfoDTO minInfo;//使用最少
        private String minTime;//使用最少的时长
        /**
         * The four cumulative reduction figures are all strings with no unit field, so any unit
         * shown to the user is not carried in this object.
         */
        private String tarNum;//累计减少焦油
        private String letOutNum;//累计减少排放
        private String nicotine;//累计减少尼古丁
        private String letOutCo;//累计减少一氧化碳

        public String getUseNum() {
            return useNum;
        }

        public String getUseTimes() {
            return useTimes;
        }

        public String getLastUseNum() {
            return lastUseNum;
        }

        public String getLastUseTimes() {
            return lastUseTimes;
        }

        public String getLastDate() {
            return lastDate;
        }

        public String getTarget() {
            return target;
        }

        public MaxInfoDTO getMaxInfo() {
            return maxInfo;
        }

        public String getMaxTime() {
            return maxTime;
        }

        public MinInfoDTO getMinInfo() {
            return minInfo;
        }

        public String getMinTime() {
            return minTime;
        }

        public String getTarNum() {
            return tarNum;
        }

        public String getLetOutNum() {
            return letOutNum;
        }

        public String getNicotine() {
            return nicotine;
        }

        public String getLetOutCo() {
            return letOutCo;
        }

        public static class MaxInfoDTO implements Serializable {
            private String date;
            private String num;
            private String hour;

            public String getDate() {
                return date;
            }

            public String getNum() {
                return num;
            }

            public String getHour() {
                return hour;
            }
        }

        public static class MinInfoDTO implements Serializable {
            private String date;
            private String num;
            private String hour;

            public String getDate() {
                return date;
            }

            public String getNum() {
                return num;
            }

            public String getHour() {
                return hour;
            }
        }
    }
}
