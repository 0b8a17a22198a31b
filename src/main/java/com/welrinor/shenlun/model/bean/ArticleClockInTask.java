/*
 * Holds one task of a writing clock-in event as read from the server: the task text, its day and
 * question, how many works were handed in, whether the reader handed one in, the attached media
 * and a count of works per category. Screens read id, content, media and isWorkSubmitted through
 * the public fields and the rest through getters.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

/**
 * One task of a writing clock-in event. Like ClockInTask, but its media carry titles and file
 * names, and its chart counts the works of each of five categories.
 */
public class ArticleClockInTask {

    public String id;
    public String content;
    private String date;
    private String questionId;
    private int workCount;
    /**
     * Public, so screens may read it directly; isWorkSubmitted() returns the same field.
     */
    public boolean isWorkSubmitted;
    public List<MediaBean> media;
    private WorkChartDataBean workChartData;

    public String getDate() {
        return date;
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

    public WorkChartDataBean getWorkChartData() {
        return workChartData;
    }

    public static class MediaBean {
        public String id;
        public String title;
        public String type;
        public String publicURL;
        public String originalname;
    }

    /**
     * Five plain counts, one per category from 1 to 5; a count that is never set keeps the int
     * default 0.
     */
    public static class WorkChartDataBean {
        private int category1;
        private int category2;
        private int category3;
        private int category4;
        private int category5;

        public int getCategory1() {
            return category1;
        }

        public int getCategory2() {
            return category2;
        }

        public int getCategory3() {
            return category3;
        }

        public int getCategory4() {
            return category4;
        }

        public int getCategory5() {
            return category5;
        }
    }
}
