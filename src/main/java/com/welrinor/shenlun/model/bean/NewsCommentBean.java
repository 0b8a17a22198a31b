/*
 * Holds one comment on a hotspot news item, including its author, the user it replies to, a like
 * flag and a list of nested top replies, and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence. The Parcel constructor (used by CREATOR)
 * and readFromParcel read them back in that same sequence, so all three must be edited together.
 * Boxed Integer and Boolean fields go through writeValue/readValue so that null survives a round
 * trip. The nested replies are written recursively, because each element is itself a
 * NewsCommentBean.
 */
package com.welrinor.shenlun.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentBean implements Parcelable {
    /**
     * The Integer and Boolean fields are boxed so that a value absent from the source stays null.
     * This is why they are parcelled with writeValue rather than writeInt or writeByte.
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
     * Nested replies of this same type. Reading always assigns a new ArrayList before filling it,
     * so after unparceling this list is never null, even if it was null when written.
     */
    private List<NewsCommentBean> topReplies;

    public Integer getSeq () {
        return seq;
    }

    public void setSeq (Integer seq) {
        this.seq = seq;
    }

    public String getId () {
        return id;
    }

    public void setId (String id) {
        this.id = id;
    }

    public String getHotspotNewsId () {
        return hotspotNewsId;
    }

    public void setHotspotNewsId (String hotspotNewsId) {
        this.hotspotNewsId = hotspotNewsId;
    }

    public String getUserId () {
        return userId;
    }

    public void setUserId (String userId) {
        this.userId = userId;
    }

    public String getReplyId () {
        return replyId;
    }

    public void setReplyId (String replyId) {
        this.replyId = replyId;
    }

    public String getTopReplyId () {
        return topReplyId;
    }

    public void setTopReplyId (String topReplyId) {
        this.topReplyId = topReplyId;
    }

    public String getContent () {
        return content;
    }

    public void setContent (String content) {
        this.content = content;
    }

    /**
     * Returns the boxed flag as stored, so it can be null. Callers must check before unboxing.
     */
    public Boolean getPinned () {
        return isPinned;
    }

    public void setPinned (Boolean pinned) {
        isPinned = pinned;
    }

    public String getPinTime () {
        return pinTime;
    }

    public void setPinTime (String pinTime) {
        this.pinTime = pinTime;
    }

    public String getCreateTime () {
        return createTime;
    }

    public void setCreateTime (String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime () {
        return updateTime;
    }

    public void setUpdateTime (String updateTime) {
        this.updateTime = updateTime;
    }

    public String getHotspotNewsTitle () {
        return hotspotNewsTitle;
    }

    public void setHotspotNewsTitle (String hotspotNewsTitle) {
        this.hotspotNewsTitle = hotspotNewsTitle;
    }

    public Integer getReplyCount () {
        return replyCount;
    }

    public void setReplyCount (Integer replyCount) {
        this.replyCount = replyCount;
    }

    public String getUserUsername () {
        return userUsername;
    }

    public void setUserUsername (String userUsername) {
        this.userUsername = userUsername;
    }

    public String getUserType () {
        return userType;
    }

    public void setUserType (String userType) {
        this.userType = userType;
    }

    /**
     * Returns "" instead of null so callers can show or concatenate the name without a null check.
     * The field itself is still parcelled as null.
     */
    public String getUserName () {
        return userName == null ? "" : userName;
    }

    public void setUserName (String userName) {
        this.userName = userName;
    }

    public Boolean getUserDisabled () {
        return isUserDisabled;
    }

    public void setUserDisabled (Boolean userDisabled) {
        isUserDisabled = userDisabled;
    }

    public String getUserAvatarUrl () {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl (String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getReplyUserId () {
        return replyUserId;
    }

    public void setReplyUserId (String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserType () {
        return replyUserType;
    }

    public void setReplyUserType (String replyUserType) {
        this.replyUserType = replyUserType;
    }

    public String getReplyUserUsername () {
        return replyUserUsername;
    }

    public void setReplyUserUsername (String replyUserUsername) {
        this.replyUserUsername = replyUserUsername;
    }

    /**
     * Same null-to-"" rule as getUserName, applied to the replied-to user's name.
     */
    public String getReplyUserName () {
        return replyUserName == null ? "" : replyUserName;
    }

    public void setReplyUserName (String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyUserAvatarUrl () {
        return replyUserAvatarUrl;
    }

    public void setReplyUserAvatarUrl (String replyUserAvatarUrl) {
        this.replyUserAvatarUrl = replyUserAvatarUrl;
    }

    /**
     * Unlike getPinned and getUserDisabled, this maps null to false and so never returns null. A
     * bean set with setIsLike(null) reads back as false here but is still parcelled as null.
     */
    public Boolean getIsLike () {
        return isLike == null ? false : isLike;
    }

    public void setIsLike (Boolean isLike) {
        this.isLike = isLike;
    }

    public Integer getTopReplyCount () {
        return topReplyCount;
    }

    public void setTopReplyCount (Integer topReplyCount) {
        this.topReplyCount = topReplyCount;
    }

    public Integer getLikeCount () {
        return likeCount;
    }

    public void setLikeCount (Integer likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this bean.
     */
    public List <NewsCommentBean> getTopReplies () {
        return topReplies;
    }

    public void setTopReplies (List <NewsCommentBean> topReplies) {
        this.topReplies = topReplies;
    }

    /**
     * The write order here defines the parcel layout. For example, swapping the id and
     * hotspotNewsId lines without swapping the reads would silently exchange those two values
     * after a round trip, because both are plain strings.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null seq is read back as null.
        // readValue then reads it using Integer's class loader.
        dest.writeValue (this.seq);
        dest.writeString (this.id);
        dest.writeString (this.hotspotNewsId);
        dest.writeString (this.userId);
        dest.writeString (this.replyId);
        dest.writeString (this.topReplyId);
        dest.writeString (this.content);
        dest.writeValue (this.isPinned);
        dest.writeString (this.pinTime);
        dest.writeString (this.createTime);
        dest.writeString (this.updateTime);
        dest.writeString (this.hotspotNewsTitle);
        dest.writeValue (this.replyCount);
        dest.writeValue (this.topReplyCount);
        dest.writeValue (this.likeCount);
        dest.writeString (this.userUsername);
        dest.writeString (this.userType);
        dest.writeString (this.userName);
        dest.writeValue (this.isUserDisabled);
        dest.writeString (this.userAvatarUrl);
        dest.writeString (this.replyUserId);
        dest.writeString (this.replyUserType);
        dest.writeString (this.replyUserUsername);
        dest.writeString (this.replyUserName);
        dest.writeString (this.replyUserAvatarUrl);
        dest.writeValue (this.isLike);
        // writeList writes the size and then each element through writeValue. Each NewsCommentBean
        // element is therefore written by its own writeToParcel, nested inside this one.
        dest.writeList (this.topReplies);
    }

    /**
     * Refills an existing instance from a parcel, overwriting every field in the same order as the
     * Parcel constructor. Its body duplicates that constructor, so a field added or moved in one
     * place must be matched in the other and in writeToParcel.
     */
    public void readFromParcel (Parcel source) {
        this.seq = (Integer) source.readValue (Integer.class.getClassLoader ());
        this.id = source.readString ();
        this.hotspotNewsId = source.readString ();
        this.userId = source.readString ();
        this.replyId = source.readString ();
        this.topReplyId = source.readString ();
        this.content = source.readString ();
        this.isPinned = (Boolean) source.readValue (Boolean.class.getClassLoader ());
        this.pinTime = source.readString ();
        this.createTime = source.readString ();
        this.updateTime = source.readString ();
        this.hotspotNewsTitle = source.readString ();
        this.replyCount = (Integer) source.readValue (Integer.class.getClassLoader ());
        this.topReplyCount = (Integer) source.readValue (Integer.class.getClassLoader ());
        this.likeCount = (Integer) source.readValue (Integer.class.getClassLoader ());
        this.userUsername = source.readString ();
        this.userType = source.readString ();
        this.userName = source.readString ();
        this.isUserDisabled = (Boolean) source.readValue (Boolean.class.getClassLoader ());
        this.userAvatarUrl = source.readString ();
        this.replyUserId = source.readString ();
        this.replyUserType = source.readString ();
        this.replyUserUsername = source.readString ();
        this.replyUserName = source.readString ();
        this.replyUserAvatarUrl = source.readString ();
        this.isLike = (Boolean) source.readValue (Boolean.class.getClassLoader ());
        // A fresh list is needed because readList appends into the list it is given. Reusing the
        // current list would keep the replies already held before the read.
        this.topReplies = new ArrayList <NewsCommentBean> ();
        // NewsCommentBean's class loader lets readValue resolve the nested Parcelable class, so
        // each element is rebuilt through CREATOR.
        source.readList (this.topReplies, NewsCommentBean.class.getClassLoader ());
    }

    /**
     * Leaves every field null. Until setters run, every getter returns null except getUserName and
     * getReplyUserName, which return "", and getIsLike, which returns false.
     */
    public NewsCommentBean () {
    }

    /**
     * Called through CREATOR. It reads values in exactly the order writeToParcel wrote them.
     */
    protected NewsCommentBean (Parcel in) {
        this.seq = (Integer) in.readValue (Integer.class.getClassLoader ());
        this.id = in.readString ();
        this.hotspotNewsId = in.readString ();
        this.userId = in.readString ();
        this.replyId = in.readString ();
        this.topReplyId = in.readString ();
        this.content = in.readString ();
        this.isPinned = (Boolean) in.readValue (Boolean.class.getClassLoader ());
        this.pinTime = in.readString ();
        this.createTime = in.readString ();
        this.updateTime = in.readString ();
        this.hotspotNewsTitle = in.readString ();
        this.replyCount = (Integer) in.readValue (Integer.class.getClassLoader ());
        this.topReplyCount = (Integer) in.readValue (Integer.class.getClassLoader ());
        this.likeCount = (Integer) in.readValue (Integer.class.getClassLoader ());
        this.userUsername = in.readString ();
        this.userType = in.readString ();
        this.userName = in.readString ();
        this.isUserDisabled = (Boolean) in.readValue (Boolean.class.getClassLoader ());
        this.userAvatarUrl = in.readString ();
        this.replyUserId = in.readString ();
        this.replyUserType = in.readString ();
        this.replyUserUsername = in.readString ();
        this.replyUserName = in.readString ();
        this.replyUserAvatarUrl = in.readString ();
        this.isLike = (Boolean) in.readValue (Boolean.class.getClassLoader ());
        this.topReplies = new ArrayList <NewsCommentBean> ();
        in.readList (this.topReplies, NewsCommentBean.class.getClassLoader ());
    }

    /**
     * The Parcelable contract requires this static field. createFromParcel delegates to the
     * protected constructor, and newArray allocates an array filled with nulls.
     */
    public static final Parcelable.Creator <NewsCommentBean> CREATOR = new Parcelable.Creator <NewsCommentBean> () {
        @Override
        public NewsCommentBean createFromParcel (Parcel source) {
            return new NewsCommentBean (source);
        }

        @Override
        public NewsCommentBean[] newArray (int size) {
            return new NewsCommentBean[size];
        }
    };

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents () {
        return 0;
    }
}
