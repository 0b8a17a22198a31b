/*
 * Describes one calendar day for clock-in display: its date parts, a preformatted date string, a
 * weekday number and label, and four flags for lying inside the event duration, having submitted
 * work, being selected and being today. Values come only from the constructors and setters;
 * nothing here computes or checks them.
 */
package com.welrinor.shenlun.model.bean;

import java.io.Serializable;

public class ClockInWorkDay implements Serializable {

    /**
     * year, month and day are stored separately from formattedYMD and the weekday fields; a setter
     * on one does not update the others, so callers must keep them consistent.
     */
    private int year;
    private int month;
    private int day;
    private String formattedYMD;

    private int weekDay;

    private String weekDayString;

    /**
     * 是否在规定时间段内
     */
    private boolean inDurationDays;

    /**
     * 是否已提交作业
     */
    private boolean isWorkSubmitted;

    /**
     * 当前选中
     */
    private boolean selected;

    /**
     * 是否今日
     */
    private boolean isToday;

    /**
     * Sets every field, isToday included.
     */
    public ClockInWorkDay(int year, int month, int day, String formattedYMD, int weekDay, String weekDayString, boolean inDurationDays, boolean isWorkSubmitted, boolean selected, boolean isToday) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.formattedYMD = formattedYMD;
        this.weekDay = weekDay;
        this.weekDayString = weekDayString;
        this.inDurationDays = inDurationDays;
        this.isWorkSubmitted = isWorkSubmitted;
        this.selected = selected;
        this.isToday = isToday;
    }

    /**
     * Omits isToday, which keeps its default false until setToday is called.
     */
    public ClockInWorkDay(int year, int month, int day, String formattedYMD, int weekDay, String weekDayString, boolean inDurationDays, boolean isWorkSubmitted, boolean selected) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.formattedYMD = formattedYMD;
        this.weekDay = weekDay;
        this.weekDayString = weekDayString;
        this.inDurationDays = inDurationDays;
        this.isWorkSubmitted = isWorkSubmitted;
        this.selected = selected;
    }

    public String getFormattedYMD() {
        return formattedYMD;
    }

    public void setFormattedYMD(String formattedYMD) {
        this.formattedYMD = formattedYMD;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public String getWeekDayString() {
        return weekDayString;
    }

    public void setWeekDayString(String weekDayString) {
        this.weekDayString = weekDayString;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isInDurationDays() {
        return inDurationDays;
    }

    public void setInDurationDays(boolean inDurationDays) {
        this.inDurationDays = inDurationDays;
    }

    public boolean isWorkSubmitted() {
        return isWorkSubmitted;
    }

    public void setWorkSubmitted(boolean workSubmitted) {
        isWorkSubmitted = workSubmitted;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this day; no other day is deselected here, so any single-selection rule must be
     * kept by the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }
}
