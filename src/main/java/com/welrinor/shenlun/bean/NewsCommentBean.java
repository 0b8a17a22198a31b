/*
 * Holds one comment on a hotspot news item and lets it travel between Android components as a
 * Parcelable. The bean carries the comment's author, the user it answers, counters, flags and a
 * list of nested replies of the same type. writeToParcel, the Parcel constructor and
 * readFromParcel all walk the fields in one fixed order, so the three must change together. Three
 * getters swap null for a display default, and every other accessor returns the raw value, which
 * may be null. Nested replies are parcelled recursively through the same methods and CREATOR.
 */
package com.welrinor.shenlun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentBean implements Parcelable{
    /**
     * Wrapper types such as this Integer and the Boolean fields below can hold null, and the
     * parcel code keeps that null by writing them with writeValue rather than as primitives.
     */
    private Integer seq;
    private String id;
    private String hotspotNewsId;
    private String userId;
    private String replyId;
    private String topReplyId;
    private String content;
    private Boolean isPinned;
    private String pinTime;
    private String createTime;
    private String updateTime;
    private String hotspotNewsTitle;
    private Integer replyCount;
    private Integer topReplyCount;
    private Integer likeCount;
    private String userUsername;
    private String userType;
    private String userName;
    private Boolean isUserDisabled;
    private String userAvatarUrl;
    private String replyUserId;
    private String replyUserType;
    private String replyUserUsername;
    private String replyUserName;
    private String replyUserAvatarUrl;
    private Boolean isLike;
    /**
     * Each element is parcelled by writeList as a Parcelable, so it passes through this class's
     * writeToParcel and CREATOR in turn, to any depth of nesting.
     */
    private List<NewsCommentBean> topReplies;

    public Integer getSeq() {
        return this.seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHotspotNewsId() {
        return this.hotspotNewsId;
    }

    public void setHotspotNewsId(String hotspotNewsId) {
        this.hotspotNewsId = hotspotNewsId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReplyId() {
        return this.replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getTopReplyId() {
        return this.topReplyId;
    }

    public void setTopReplyId(String topReplyId) {
        this.topReplyId = topReplyId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the raw isPinned value, which may be null; unlike getIsLike there is no false
     * default.
     */
    public Boolean getPinned() {
        return this.isPinned;
    }

    public void setPinned(Boolean pinned) {
        this.isPinned = pinned;
    }

    public String getPinTime() {
        return this.pinTime;
    }

    public void setPinTime(String pinTime) {
        this.pinTime = pinTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getHotspotNewsTitle() {
        return this.hotspotNewsTitle;
    }

    public void setHotspotNewsTitle(String hotspotNewsTitle) {
        this.hotspotNewsTitle = hotspotNewsTitle;
    }

    public Integer getReplyCount() {
        return this.replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public String getUserUsername() {
        return this.userUsername;
    }

    public void setUserUsername(String userUsername) {
        this.userUsername = userUsername;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Null becomes an empty string so callers can show or join the name without a null check; the
     * field itself keeps null and is parcelled as null.
     */
    public String getUserName() {
        return this.userName==null?"":this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Boolean getUserDisabled() {
        return this.isUserDisabled;
    }

    public void setUserDisabled(Boolean userDisabled) {
        this.isUserDisabled = userDisabled;
    }

    public String getUserAvatarUrl() {
        return this.userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getReplyUserId() {
        return this.replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserType() {
        return this.replyUserType;
    }

    public void setReplyUserType(String replyUserType) {
        this.replyUserType = replyUserType;
    }

    public String getReplyUserUsername() {
        return this.replyUserUsername;
    }

    public void setReplyUserUsername(String replyUserUsername) {
        this.replyUserUsername = replyUserUsername;
    }

    /**
     * Same empty-string default as getUserName, applied to the name of the user being replied to.
     */
    public String getReplyUserName() {
        return replyUserName == null ? "" : replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyUserAvatarUrl() {
        return this.replyUserAvatarUrl;
    }

    public void setReplyUserAvatarUrl(String replyUserAvatarUrl) {
        this.replyUserAvatarUrl = replyUserAvatarUrl;
    }

    /**
     * Null reads as false, so an unset like state shows as not liked; the stored field stays null
     * until setIsLike is called.
     */
    public Boolean getIsLike() {
        return this.isLike==null?false:this.isLike;
    }

    public void setIsLike(Boolean isLike) {
        this.isLike = isLike;
    }

    public Integer getTopReplyCount() {
        return topReplyCount;
    }

    public void setTopReplyCount(Integer topReplyCount) {
        this.topReplyCount = topReplyCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean; after
     * unparcelling it is an empty list rather than null when no replies were written.
     */
    public List<NewsCommentBean> getTopReplies() {
        return topReplies;
    }

    public void setTopReplies(List<NewsCommentBean> topReplies) {
        this.topReplies = topReplies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, so a null Integer survives the round trip, which a
        // primitive writeInt could not carry.
        dest.writeValue(this.seq);
        dest.writeString(this.id);
        dest.writeString(this.hotspotNewsId);
        dest.writeString(this.userId);
        dest.writeString(this.replyId);
        dest.writeString(this.topReplyId);
        dest.writeString(this.content);
        dest.writeValue(this.isPinned);
        dest.writeString(this.pinTime);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.hotspotNewsTitle);
        dest.writeValue(this.replyCount);
        dest.writeValue(this.topReplyCount);
        dest.writeValue(this.likeCount);
        dest.writeString(this.userUsername);
        dest.writeString(this.userType);
        dest.writeString(this.userName);
        dest.writeValue(this.isUserDisabled);
        dest.writeString(this.userAvatarUrl);
        dest.writeString(this.replyUserId);
        dest.writeString(this.replyUserType);
        dest.writeString(this.replyUserUsername);
        dest.writeString(this.replyUserName);
        dest.writeString(this.replyUserAvatarUrl);
        dest.writeValue(this.isLike);
        // writeList writes the size, or -1 for a null list, then writes each reply through
        // writeValue.
        dest.writeList(this.topReplies);
    }

    /**
     * Refills this existing instance from a parcel written by writeToParcel, using the same reads
     * as the Parcel constructor; both must mirror writeToParcel field for field.
     */
    public void readFromParcel(Parcel source) {
        this.seq = (Integer) source.readValue(Integer.class.getClassLoader());
        this.id = source.readString();
        this.hotspotNewsId = source.readString();
        this.userId = source.readString();
        this.replyId = source.readString();
        this.topReplyId = source.readString();
        this.content = source.readString();
        this.isPinned = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.pinTime = source.readString();
        this.createTime = source.readString();
        this.updateTime = source.readString();
        this.hotspotNewsTitle = source.readString();
        this.replyCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.topReplyCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.likeCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.userUsername = source.readString();
        this.userType = source.readString();
        this.userName = source.readString();
        this.isUserDisabled = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.userAvatarUrl = source.readString();
        this.replyUserId = source.readString();
        this.replyUserType = source.readString();
        this.replyUserUsername = source.readString();
        this.replyUserName = source.readString();
        this.replyUserAvatarUrl = source.readString();
        this.isLike = (Boolean) source.readValue(Boolean.class.getClassLoader());
        // A fresh list is made first because readList appends into the list it is given; a null
        // list written as -1 adds no entries, so topReplies comes back empty rather than null.
        this.topReplies = new ArrayList<>();
        // This class's loader lets the Parcel find NewsCommentBean and its CREATOR for each nested
        // reply.
        source.readList(this.topReplies, NewsCommentBean.class.getClassLoader());
    }

    public NewsCommentBean() {
    }

    /**
     * Called by CREATOR; reads every field in writeToParcel order, just as readFromParcel does.
     */
    protected NewsCommentBean(Parcel in) {
        this.seq = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = in.readString();
        this.hotspotNewsId = in.readString();
        this.userId = in.readString();
        this.replyId = in.readString();
        this.topReplyId = in.readString();
        this.content = in.readString();
        this.isPinned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pinTime = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.hotspotNewsTitle = in.readString();
        this.replyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.topReplyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.likeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userUsername = in.readString();
        this.userType = in.readString();
        this.userName = in.readString();
        this.isUserDisabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.userAvatarUrl = in.readString();
        this.replyUserId = in.readString();
        this.replyUserType = in.readString();
        this.replyUserUsername = in.readString();
        this.replyUserName = in.readString();
        this.replyUserAvatarUrl = in.readString();
        this.isLike = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.topReplies = new ArrayList<>();
        in.readList(this.topReplies, NewsCommentBean.class.getClassLoader());
    }

    /**
     * Required by Parcelable: the Parcel uses it to rebuild beans, both at the top level and for
     * each element of topReplies.
     */
    public static final Creator<NewsCommentBean> CREATOR = new Creator<NewsCommentBean>() {
        @Override
        public NewsCommentBean createFromParcel(Parcel source) {
            return new NewsCommentBean(source);
        }

        @Override
        public NewsCommentBean[] newArray(int size) {
            // Supplies a typed array whose entries start as null, used when arrays of beans are
            // unparcelled.
            return new NewsCommentBean[size];
        }
    };
}
