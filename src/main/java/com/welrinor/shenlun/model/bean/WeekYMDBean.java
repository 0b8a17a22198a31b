/*
 * Holds one calendar day's fields exactly as given to the constructor; all are private with
 * getters only, so an instance never changes once built. Nothing here checks that formattedYMD
 * agrees with year, month and day, or that weekString matches week, so whoever builds the bean
 * must keep them in step.
 */
package com.welrinor.shenlun.model.bean;

/**
 * One day of a calendar week. week is the weekday number and weekString its label;
 * formattedYMD is the day as "yyyy-MM-dd", the form task dates use.
 */
public class WeekYMDBean {

    private int year;
    private int month;
    private int day;
    private int week;
    private String weekString;
    private String formattedYMD;

    public WeekYMDBean(int year, int month, int day, int week, String weekString, String formattedYMD) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.weekString = weekString;
        this.formattedYMD = formattedYMD;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    public String getWeekString() {
        return weekString;
    }

    public String getFormattedYMD() {
        return formattedYMD;
    }
}
