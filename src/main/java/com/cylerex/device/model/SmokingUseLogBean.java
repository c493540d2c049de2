/*
 * Holds rst, msg and a list of DataDTO entries, each with timeType, createdAt, date, text and a
 * dayLog list of DayLogDTO records. Unlike the other beans, DataDTO has setters for date, text and
 * dayLog, and DayLogDTO has a constructor, so code can build a grouped per-day view from flat
 * records by setting these fields.
 */
package com.cylerex.device.model;

import java.io.Serializable;
import java.util.List;

/**
 * 烟具使用明细
 */
public class SmokingUseLogBean implements Serializable {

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
        private String timeType;//使用时长（分钟）
        private String createdAt;//使用时间
        private String date;//日期
        private String text;//使用概况
        private List<DayLogDTO> dayLog;//当天的使用记录

        public String getTimeType() {
            return timeType;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDate() {
            return date;
        }

        /**
         * These three setters are the only mutators in DataDTO; timeType and createdAt stay as
         * received.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<DayLogDTO> getDayLog() {
            return dayLog;
        }

        public void setDayLog(List<DayLogDTO> dayLog) {
            this.dayLog = dayLog;
        }

        public static class DayLogDTO implements Serializable {
            private String timeType;//使用时长（分钟）
            private String createdAt;//使用时间

            /**
             * Both values are set only here and never change afterwards, since the class has no
             * setters.
             */
            public DayLogDTO(String timeType, String createdAt) {
                this.timeType = timeType;
                this.createdAt = createdAt;
            }

            public String getTimeType() {
                return timeType;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
