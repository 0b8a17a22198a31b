/*
 * Carries one comment of a discussion thread as a serializable data holder: identifiers, text,
 * counters, author and replied-to user display fields, and a nested list of replies of the same
 * type. Every field is private and is reached through a plain getter and setter pair with no
 * validation, so whatever a caller sets comes back unchanged. The exception is the two
 * display-name getters, which turn null into an empty string. Because topReplies holds further
 * TalkCommentBean objects, one instance can form a tree that is serialized together with its
 * children.
 */
package com.welrinor.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class TalkCommentBean implements Serializable {

    /**
     * Primitive fields such as seq, the counts and the flags default to 0 or false when no setter
     * is called, so an unset value can't be told apart from a real zero or false.
     */
    private int seq;
    private String id;
    private String threadId;
    private String userId;
    private String replyId;
    private String topReplyId;
    private String content;
    /**
     * Typed as Object, so any value may be stored here. Java serialization of this bean throws
     * NotSerializableException if either of these two fields holds an object that isn't
     * Serializable.
     */
    private Object sharpTagsJSON;
    private Object extraJSON;
    private boolean isThreadPost;
    private boolean isPinned;
    private String pinTime;
    private String clientIP;
    /**
     * Times are kept as strings exactly as they were set; nothing here parses or compares them.
     */
    private String createTime;
    private String updateTime;
    private int replyCount;
    private int topReplyCount;
    private int likeCount;
    private String userUsername;
    private String userType;
    private String userName;
    private boolean isUserDisabled;
    private String userAvatarUrl;
    private String replyUserId;
    private String replyUserUsername;
    private String replyUserType;
    private String replyUserName;
    private String replyUserAvatarUrl;
    private boolean isLike;
    /**
     * Each element is itself a TalkCommentBean, so serializing a comment also writes its nested
     * replies, and the list implementation must be Serializable as well. The field stays null
     * until setTopReplies is called.
     */
    private List<TalkCommentBean> topReplies;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getTopReplyId() {
        return topReplyId;
    }

    public void setTopReplyId(String topReplyId) {
        this.topReplyId = topReplyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getSharpTagsJSON() {
        return sharpTagsJSON;
    }

    public void setSharpTagsJSON(Object sharpTagsJSON) {
        this.sharpTagsJSON = sharpTagsJSON;
    }

    public Object getExtraJSON() {
        return extraJSON;
    }

    public void setExtraJSON(Object extraJSON) {
        this.extraJSON = extraJSON;
    }

    /**
     * Because the getter is named isIsThreadPost, JavaBeans-style introspection reports the
     * property as isThreadPost, which matches the field name. The other isIs getters follow the
     * same pattern.
     */
    public boolean isIsThreadPost() {
        return isThreadPost;
    }

    public void setIsThreadPost(boolean isThreadPost) {
        this.isThreadPost = isThreadPost;
    }

    public boolean isIsPinned() {
        return isPinned;
    }

    public void setIsPinned(boolean isPinned) {
        this.isPinned = isPinned;
    }

    public String getPinTime() {
        return pinTime;
    }

    public void setPinTime(String pinTime) {
        this.pinTime = pinTime;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getTopReplyCount() {
        return topReplyCount;
    }

    public void setTopReplyCount(int topReplyCount) {
        this.topReplyCount = topReplyCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getUserUsername() {
        return userUsername;
    }

    public void setUserUsername(String userUsername) {
        this.userUsername = userUsername;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns an empty string instead of null, so callers can display or concatenate the name
     * without a null check, although the field itself may still be null. For example, after
     * setUserName(null) this returns "".
     */
    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isIsUserDisabled() {
        return isUserDisabled;
    }

    public void setIsUserDisabled(boolean isUserDisabled) {
        this.isUserDisabled = isUserDisabled;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserUsername() {
        return replyUserUsername;
    }

    public void setReplyUserUsername(String replyUserUsername) {
        this.replyUserUsername = replyUserUsername;
    }

    public String getReplyUserType() {
        return replyUserType;
    }

    public void setReplyUserType(String replyUserType) {
        this.replyUserType = replyUserType;
    }

    /**
     * Applies the same null-to-empty rule as getUserName, here to the replied-to user's name.
     */
    public String getReplyUserName() {
        return replyUserName==null?"":replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyUserAvatarUrl() {
        return replyUserAvatarUrl;
    }

    public void setReplyUserAvatarUrl(String replyUserAvatarUrl) {
        this.replyUserAvatarUrl = replyUserAvatarUrl;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this bean's
     * replies. It is null if never set.
     */
    public List<TalkCommentBean> getTopReplies() {
        return topReplies;
    }

    public void setTopReplies(List<TalkCommentBean> topReplies) {
        this.topReplies = topReplies;
    }
}
