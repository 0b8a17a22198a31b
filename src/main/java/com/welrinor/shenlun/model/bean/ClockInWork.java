/*
 * Holds one work a user handed in for a clock-in task: its author, text, day, like and comment
 * counts, whether the reader liked it, whether it is pinned, its category and its media. Every
 * server field is read-only through getters; only action can be changed, through setAction.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

/**
 * A work a user handed in for a clock-in task. action is not sent by the server: the audio list
 * keeps its play state there (1 play, 2 stop, 0 nothing asked).
 */
public class ClockInWork {

    private String id;
    private String userId;
    private String userName;
    private String userAvatarUrl;
    private String content;
    private String createTime;
    private String date;
    private int likeCount;
    private int commentCount;
    private boolean isLike;
    private boolean isPinned;
    private String articleCategory;
    private List<CommonMediaBean> media;
    /**
     * transient keeps action out of Java serialization and out of Gson's default field mapping; a
     * new object starts with 0, nothing asked.
     */
    private transient int action;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDate() {
        return date;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public String getArticleCategory() {
        return articleCategory;
    }

    public List<CommonMediaBean> getMedia() {
        return media;
    }

    public int getAction() {
        return action;
    }

    /**
     * The only mutator of the class; every other field comes from the server answer.
     */
    public void setAction(int action) {
        this.action = action;
    }
}
