/*
 * Holds one clock-in event record as a serializable bean: its text, schedule times, price,
 * counters, the current user's like, view and submission state, a list of per-day submission
 * entries and a list of attached media. Most fields are public, but every String getter turns null
 * into an empty string, so reads through getters never see a null String while direct field reads
 * can. getItemViewType derives a number from the private module and category fields and from type.
 * The two nested classes are plain public-field holders that also implement Serializable so they
 * can be serialized inside the outer object.
 */
package com.welrinor.shenlun.model.bean;

import android.text.TextUtils;

import com.welrinor.shenlun.base.ItemViewTypeBean;

import java.io.Serializable;
import java.util.List;

public class ClockInInfo extends ItemViewTypeBean implements Serializable {

    public String id;
    public String type;
    /**
     * Boxed, so it stays null when no price was set; getPrice returns it unchanged, and assigning
     * that result to a double unboxes it and throws NullPointerException on null.
     */
    public Double price;
    public String applyTime;
    public String title;
    public String content;
    public String requirement;
    public int durationDays;
    public String startTime;
    public String endTime;
    public String liveTime;
    public String liveURL;
    public boolean isPublished;
    public String publishTime;
    public String createTime;
    public String updateTime;
    public String status;
    public int likeCount;
    public int viewCount;
    public int shareCount;
    public int endedDays;
    public boolean isLike;
    /**
     * Typed as Object, so any value can be stored; Java serialization of the bean throws
     * NotSerializableException if the value held here, in viewTime or in MediaBean.extraJSON is
     * not itself Serializable.
     */
    public Object likeTime;
    public boolean isView;
    public Object viewTime;
    public int seatCount;
    public int userCount;
    public int rejectedUserCount;
    public int myWorkCount;
    public int seq;
    /**
     * Both lists are stored and returned by reference through their getters and setters, so a
     * caller's changes to a returned list show up in this bean; either list may be null.
     */
    public List<MyWorkSubmitInfoBean> myWorkSubmitInfo;
    public int myAbsenceCount;
    public String userStatus;
    public List<MediaBean> media;
    /**
     * Private, unlike most fields, so module and category are reachable only through getters that
     * map null to an empty string, or through setters.
     */
    private String module;
    private String category;
    public int allowedAbsenceCount;
    public int commentCount;
    public int workCount;
    public boolean isNoticeOn;


    /**
     * Returns 0, 1 or 2: module "writing" with category and type both null gives 2, module
     * "writing" with category "administrative" gives 1, and module "writing" with an empty
     * category but type "x" gives 0.
     */
    @Override
    public int getItemViewType() {
        // Reads the raw module field; calling equals on the constant keeps a null module from
        // throwing and sends it to the else branch.
        if ("writing".equals(module)) {// 写作
            // The emptiness test runs before the category match, and getCategory and getType
            // already return an empty string for null, so null and empty values are treated alike.
            if (TextUtils.isEmpty(getCategory()) && TextUtils.isEmpty(getType()))
                return 2;
            else if ("administrative".equals(getCategory()))
                return 1;
            else
                return 0;
        } else {
            // Any module other than "writing", including null or empty, gets 0 whatever the
            // category and type.
            return 0;
        }
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getId() {
        // TextUtils.isEmpty is true for both null and zero-length strings, so the net effect is
        // only to replace null with an empty string; the other String getters repeat this.
        if (TextUtils.isEmpty(id))
            return "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getApplyTime() {
        if (TextUtils.isEmpty(applyTime)) {
            return "";
        }
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public boolean isNoticeOn() {
        return isNoticeOn;
    }

    public void setNoticeOn(boolean noticeOn) {
        isNoticeOn = noticeOn;
    }

    public String getTitle() {
        // A plain null check gives the same result as the TextUtils.isEmpty form, since an empty
        // title is returned as is either way.
        if (null == title)
            return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        if (null == content)
            return "";
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRequirement() {
        if (null == requirement)
            return "";
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public int getDurationDays() {
        return durationDays;
    }

    public void setDurationDays(int durationDays) {
        this.durationDays = durationDays;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public int getAllowedAbsenceCount() {
        return allowedAbsenceCount;
    }

    public void setAllowedAbsenceCount(int allowedAbsenceCount) {
        this.allowedAbsenceCount = allowedAbsenceCount;
    }

    public String getStartTime() {
        if (TextUtils.isEmpty(startTime))
            return "";
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        if (TextUtils.isEmpty(endTime))
            return "";
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLiveTime() {
        if (TextUtils.isEmpty(liveTime))
            return "";
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getLiveURL() {
        if (TextUtils.isEmpty(liveURL))
            return "";
        return liveURL;
    }

    public void setLiveURL(String liveURL) {
        this.liveURL = liveURL;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    public String getPublishTime() {
        if (TextUtils.isEmpty(publishTime))
            return "";
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCreateTime() {
        if (TextUtils.isEmpty(createTime))
            return "";
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        if (TextUtils.isEmpty(updateTime))
            return "";
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserStatus() {
        if (TextUtils.isEmpty(userStatus))
            return "";
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getStatus() {
        if (TextUtils.isEmpty(status))
            return "";
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isView() {
        return isView;
    }

    public void setView(boolean view) {
        isView = view;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getRejectedUserCount() {
        return rejectedUserCount;
    }

    public void setRejectedUserCount(int rejectedUserCount) {
        this.rejectedUserCount = rejectedUserCount;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }

    public int getMyWorkCount() {
        return myWorkCount;
    }

    public void setMyWorkCount(int myWorkCount) {
        this.myWorkCount = myWorkCount;
    }

    public int getEndedDays() {
        return endedDays;
    }

    public void setEndedDays(int endedDays) {
        this.endedDays = endedDays;
    }

    public Object getLikeTime() {
        return likeTime;
    }

    public void setLikeTime(Object likeTime) {
        this.likeTime = likeTime;
    }

    public Object getViewTime() {
        return viewTime;
    }

    public void setViewTime(Object viewTime) {
        this.viewTime = viewTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getMyAbsenceCount() {
        return myAbsenceCount;
    }

    public void setMyAbsenceCount(int myAbsenceCount) {
        this.myAbsenceCount = myAbsenceCount;
    }

    public List<MyWorkSubmitInfoBean> getMyWorkSubmitInfo() {
        return myWorkSubmitInfo;
    }

    public void setMyWorkSubmitInfo(List<MyWorkSubmitInfoBean> myWorkSubmitInfo) {
        this.myWorkSubmitInfo = myWorkSubmitInfo;
    }

    public List<MediaBean> getMedia() {
        return media;
    }

    public void setMedia(List<MediaBean> media) {
        this.media = media;
    }

    public String getModule() {
        if (TextUtils.isEmpty(module)) {
            return "";
        }
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getCategory() {
        if (TextUtils.isEmpty(category)) {
            return "";
        }
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * One entry of the current user's per-day submission list: three id strings, a submitted flag
     * and a date string, all public with no accessors.
     */
    public static class MyWorkSubmitInfoBean implements Serializable {
        public String dailyEventId;
        public String dailyEventTaskId;
        public String dailyEventWorkId;
        public boolean isSubmitted;
        public String date;
    }

    /**
     * Attached media item held only in public fields with no accessors, so nothing here maps null
     * strings to empty ones as the outer getters do.
     */
    public static class MediaBean implements Serializable {

        public String id;
        public String userId;
        public int seq;
        public String mimetype;
        public String originalname;
        public int size;
        public String type;
        public String publicURL;
        public String ossFullPath;
        public Object extraJSON;
    }
}
