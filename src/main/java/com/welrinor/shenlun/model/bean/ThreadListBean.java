/*
 * Holds one community thread's data: title, author name and avatar, creation time, like and post
 * counts, whether the viewer liked it, whether it is pinned, its tags and its media. The class
 * never assigns its fields and offers only getters, so users of an instance can read but not
 * change it. The nested MediaBean is a separate type from the CommonMediaBean entries that
 * getMedia returns.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

/**
 * One community thread as listed and shown in detail.
 */
public class ThreadListBean {

    private String id;
    private String title;
    private String createTime;
    private String userName;
    private String userAvatarUrl;
    private int likeCount;
    private int postCount;
    /**
     * Read through isIsLike, since the field name already begins with is.
     */
    private boolean isLike;
    private boolean isPinned;
    private String[] sharpTagsJSON;
    private List<CommonMediaBean> media;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public boolean isIsPinned() {
        return isPinned;
    }

    public String[] getSharpTagsJSON() {
        return sharpTagsJSON;
    }

    public List<CommonMediaBean> getMedia() {
        return media;
    }

    /**
     * A picture of a thread, as ItemPicsAdapter1 shows it.
     */
    public static class MediaBean {
        private String publicURL;

        public String getPublicURL() {
            return publicURL;
        }
    }
}
