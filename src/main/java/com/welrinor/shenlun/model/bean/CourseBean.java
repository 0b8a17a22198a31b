/*
 * Holds one course as the server sends it: schedule times, prices, seats and counts, the reader's
 * state (liked, notice on, paid, signed), its teachers, media, sections and tasks. It is a row of
 * the expandable course list through MultiItemEntity. It is also Serializable, so it and every
 * nested class it holds must stay Serializable. getOnlineCourseItemType and getCourseTypeText
 * derive display choices from priceNow and type; the rest are plain accessors, and setPayingPlan
 * is the only setter.
 */
package com.welrinor.shenlun.model.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A course as the server sends it. Most fields are public because screens read and set them
 * directly (isPaid, isLike, likeCount ...). Prices and viewCount are Strings: screens put them
 * into TextViews as they are, so they show as sent. payingPlan is never sent by the server: the
 * pay screens set it.
 */
public class CourseBean implements MultiItemEntity, Serializable {

    public String id;
    public String title;
    public String type;
    public String desc;
    public String applyStatus;
    public String applyTime;
    private String applyEndTime;
    private String checkInTime;
    private String checkInEndTime;
    public String openTime;
    private String classStartTime;
    private String publishTime;
    public String price;
    public String priceNow;
    private String depositPrice;
    public int seatCount;
    public int paidCount;
    public int orderCount;
    public int noticeCount;
    public int likeCount;
    public String viewCount;
    public int shareCount;
    public int commentCount;
    /**
     * isLike has no getter; it is read and set through the field.
     */
    public boolean isLike;
    public boolean isNoticeOn;
    public boolean isPaid;
    private String payStage;
    private List<String> payPlansJSON;
    public boolean hasSigned;
    private String courseUserInfoStatus;
    public TeacherBean teacher;
    private List<TeacherBean> teachers;
    public List<MediaBean> media;
    public List<CourseSections> courseSections;
    public List<CourseTask> courseTasks;
    private String payingPlan;

    /**
     * Row type 1 in the expandable course list, under a CourseGroup header (type 0).
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * 1 for a course with a price above zero (paid layout), 0 otherwise.
     */
    public int getOnlineCourseItemType() {
        // Worked examples: priceNow "99.00" parses to 99.0 and gives 1; "0" or "0.00" gives 0;
        // null or "" is stopped by TextUtils.isEmpty before parsing; a non-number such as "free"
        // throws NumberFormatException and the catch gives 0. So any value that is not a positive
        // number falls back to 0.
        try {
            return !TextUtils.isEmpty(priceNow) && Double.parseDouble(priceNow) > 0 ? 1 : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Display name of the course type; an unknown or null type gives "".
     */
    public String getCourseTypeText() {
        // The null check must come first, because a switch on a null String throws
        // NullPointerException.
        if (type == null) {
            return "";
        }
        // Matching is exact and case-sensitive: "basic" gives "小白基础课", but "Basic" falls to
        // default and gives "". Keep this table in step with the type values the server sends.
        switch (type) {
            case "basic":
                return "小白基础课";
            case "advanced":
                return "系统课";
            case "professional":
                return "批改班";
            case "special":
                return "专项课";
            case "synthesis":
                return "综合课";
            case "administrative":
                return "行测课";
            case "advanced_administrative":
                return "行测系统课";
            case "professional_administrative":
                return "行测突破班";
            case "special_administrative":
                return "行测专项课";
            case "interview_online":
                return "面试线上课";
            case "interview_offline":
                return "面试线下课";
            case "public_institution":
                return "事业单位";
            default:
                return "";
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckInEndTime() {
        return checkInEndTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getClassStartTime() {
        return classStartTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceNow() {
        return priceNow;
    }

    public String getDepositPrice() {
        return depositPrice;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isNoticeOn() {
        return isNoticeOn;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public String getPayStage() {
        return payStage;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<String> getPayPlansJSON() {
        return payPlansJSON;
    }

    public String getCourseUserInfoStatus() {
        return courseUserInfoStatus;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public List<MediaBean> getMedia() {
        return media;
    }

    public String getPayingPlan() {
        return payingPlan;
    }

    public void setPayingPlan(String payingPlan) {
        this.payingPlan = payingPlan;
    }

    /**
     * Must stay Serializable because CourseBean, TeacherBean, CourseSections and CourseTask hold
     * lists of it. A non-serializable element would make writing a CourseBean throw
     * NotSerializableException.
     */
    public static class MediaBean implements Serializable {
        public String id;
        public String title;
        public String type;
        public String publicURL;
        public String originalname;

        public String getType() {
            return type;
        }

        public String getPublicURL() {
            return publicURL;
        }
    }

    /**
     * Serializable for the same reason as MediaBean: CourseBean holds it in teacher and in
     * teachers.
     */
    public static class TeacherBean implements Serializable {
        public String name;
        public String desc;
        public List<MediaBean> media;
        /**
         * Selection state of the teacher chip, kept on the client only.
         */
        private boolean isCheck;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * False for every teacher as read from the server; only setCheck changes it.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * Serializable because CourseBean.courseSections holds it. isFree and isSelect are plain
     * public flags, and isSelect stays false until a screen sets it.
     */
    public static class CourseSections implements Serializable {
        public String id;
        public String title;
        public boolean isFree;
        public List<MediaBean> media;
        /**
         * The section playing now, kept on the client only.
         */
        public boolean isSelect;
    }

    /**
     * Serializable because CourseBean.courseTasks holds it; startTime and endTime are kept as the
     * strings sent.
     */
    public static class CourseTask implements Serializable {
        public String title;
        public String startTime;
        public String endTime;
        public List<MediaBean> media;
    }
}
