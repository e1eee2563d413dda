package com.qm.calendar.home.entity;

import java.util.List;

/**
 * One year of R.raw.holiday as Gson reads it: the public holidays (status 0, "休") and the make-up
 * work days (status 1, "班"), month 1-12.
 */
public class HolidayEntity {
    private int year;
    private List<DataBean> data;

    public int getYear() {
        return year;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int month;
        private int date;
        private int status;

        public int getMonth() {
            return month;
        }

        public int getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }
    }
}
