/*
 * Holds one day's task of a daily clock-in event: its text, day and day number, the question it
 * points to, how many works were handed in, whether the reader handed one in, its media and a
 * per-day chart of attendance and works. It is filled from the server answer and read by the
 * clock-in screens.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

/**
 * One day's task of a daily clock-in event. date is the task day as "yyyy-MM-dd", the same form
 * as ClockInWorkDay.getFormattedYMD(), so the two are compared as strings.
 */
public class ClockInTask {

    public String id;
    public String content;
    private String date;
    private int dayN;
    private String questionId;
    private int workCount;
    /**
     * isWorkSubmitted, media and workChartData are public and also have getters; both ways read
     * the same field.
     */
    public boolean isWorkSubmitted;
    public List<QsMediaBean> media;
    public WorkChartDataBean workChartData;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getDayN() {
        return dayN;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getWorkCount() {
        return workCount;
    }

    public boolean isWorkSubmitted() {
        return isWorkSubmitted;
    }

    public List<QsMediaBean> getMedia() {
        return media;
    }

    public WorkChartDataBean getWorkChartData() {
        return workChartData;
    }

    /**
     * Parallel lists, one entry per day: date[i] is the day of presentCount[i],
     * fullAttendanceCount[i] and workCount[i].
     */
    public static class WorkChartDataBean {
        public List<String> date;
        /**
         * These are boxed Integers, so reading an element into an int unboxes it and a null
         * element would throw NullPointerException at that point.
         */
        public List<Integer> presentCount;
        public List<Integer> fullAttendanceCount;
        public List<Integer> workCount;

        public List<String> getDate() {
            return date;
        }

        public List<Integer> getPresentCount() {
            return presentCount;
        }

        public List<Integer> getFullAttendanceCount() {
            return fullAttendanceCount;
        }

        public List<Integer> getWorkCount() {
            return workCount;
        }
    }
}
