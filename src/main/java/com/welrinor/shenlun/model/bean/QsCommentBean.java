/*
 * Holds one comment on a question: its text, author and reply-target details, counts, pinned and
 * liked flags, and a nested list of top replies of the same type. It implements Parcelable so it
 * can be passed between Android components. writeToParcel, the Parcel constructor and
 * readFromParcel must handle the same fields in the same order, because a Parcel is read back
 * strictly in sequence. getQsTitle derives a display title from the first QsPaperBean in papers,
 * and a few getters turn null strings into empty ones.
 */
package com.welrinor.shenlun.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.MapConstants;

import java.util.ArrayList;
import java.util.List;

public class QsCommentBean implements Parcelable {

    /**
     * seq is a String here, unlike the Integer seq in QsBean, and has no default, so getSeq can
     * return null.
     */
    private String seq;
    private String id;
    private String questionId;
    private String replyId;
    private String content;
    private boolean isPinned;
    private String createTime;
    private String updateTime;
    private String questionTitle;
    private int replyCount;
    private int topReplyCount;
    private int likeCount;
    private String userType;
    private String userName;
    private boolean isUserDisabled;
    private String userAvatarUrl;
    private String replyUserId;
    private String replyUserType;
    private String replyUserName;
    private String replyUserAvatarUrl;
    private boolean isLike;
    /**
     * Replies use this same class, so a comment can carry a tree of replies, and each reply is
     * parceled with the same logic when its parent is written.
     */
    private List<QsCommentBean> topReplies;

    /**
     * A null userId reads as an empty string, so callers can call equals on the result without a
     * null check.
     */
    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;
    private List<QsPaperBean> papers;

    /**
     * Same layout as the QsBean title, but the exam word is always 申论, with no module check. The
     * first paper's year, region name and type name are joined with 真题 and the question number; an
     * empty or rejected list yields an empty string.
     */
    public String getQsTitle() {
        String title = "";
        if(CommUtils.isListNotEmpty(papers)){
            QsPaperBean paper = papers.get(0);
            // seq is an int here. Values 1 to 10 are looked up in MapConstants.CHINESE_NUM, so 4
            // uses key 4, while 0, negatives or anything above 10 produce the literal 一.
            int seq = paper.getQuestionSeq();
            title =  paper.getYear()+paper.getRegionName()+("申论真题("+paper.getPaperTypeName()+")第"+(seq>=1&&seq<=10?MapConstants.CHINESE_NUM.get(seq):"一")+"题");
        }
        return title;
    }

    public List<QsPaperBean> getPapers() {
        return papers;
    }

    public void setPapers(List<QsPaperBean> papers) {
        this.papers = papers;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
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

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * A null name reads as an empty string, here and in getReplyUserName, so it can be joined into
     * display text directly.
     */
    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean getUserDisabled() {
        return isUserDisabled;
    }

    public void setUserDisabled(boolean userDisabled) {
        isUserDisabled = userDisabled;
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

    public String getReplyUserType() {
        return replyUserType;
    }

    public void setReplyUserType(String replyUserType) {
        this.replyUserType = replyUserType;
    }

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

    public boolean getLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public List<QsCommentBean> getTopReplies() {
        return topReplies;
    }

    public void setTopReplies(List<QsCommentBean> topReplies) {
        this.topReplies = topReplies;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seq);
        dest.writeString(this.id);
        dest.writeString(this.questionId);
        dest.writeString(this.replyId);
        dest.writeString(this.content);
        // Primitive booleans and ints go through writeValue, which boxes them and writes a type
        // tag, so the readers must use readValue and cast, not readInt or readByte.
        dest.writeValue(this.isPinned);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.questionTitle);
        dest.writeValue(this.replyCount);
        dest.writeValue(this.topReplyCount);
        dest.writeValue(this.likeCount);
        dest.writeString(this.userType);
        dest.writeString(this.userName);
        dest.writeValue(this.isUserDisabled);
        dest.writeString(this.userAvatarUrl);
        dest.writeString(this.replyUserId);
        dest.writeString(this.replyUserType);
        dest.writeString(this.replyUserName);
        dest.writeString(this.replyUserAvatarUrl);
        dest.writeValue(this.isLike);
        // The elements are QsCommentBean, so writeList writes each reply through its own
        // writeToParcel, recursing through nested replies.
        dest.writeList(this.topReplies);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor; it overwrites
     * every parceled field and replaces topReplies with a new list.
     */
    public void readFromParcel(Parcel source) {
        this.seq = source.readString();
        this.id = source.readString();
        this.questionId = source.readString();
        this.replyId = source.readString();
        this.content = source.readString();
        // boolean.class.getClassLoader() is null because boolean is a primitive class; readValue
        // needs no loader for boxed types, and the cast result is unboxed into the primitive
        // field.
        this.isPinned = (Boolean) source.readValue(boolean.class.getClassLoader());
        this.createTime = source.readString();
        this.updateTime = source.readString();
        this.questionTitle = source.readString();
        this.replyCount = (Integer) source.readValue(int.class.getClassLoader());
        this.topReplyCount = (Integer) source.readValue(int.class.getClassLoader());
        this.likeCount = (Integer) source.readValue(int.class.getClassLoader());
        this.userType = source.readString();
        this.userName = source.readString();
        this.isUserDisabled = (Boolean) source.readValue(boolean.class.getClassLoader());
        this.userAvatarUrl = source.readString();
        this.replyUserId = source.readString();
        this.replyUserType = source.readString();
        this.replyUserName = source.readString();
        this.replyUserAvatarUrl = source.readString();
        this.isLike = (Boolean) source.readValue(boolean.class.getClassLoader());
        this.topReplies = new ArrayList<QsCommentBean>();
        // The QsCommentBean class loader lets readList find this class's CREATOR for each nested
        // reply.
        source.readList(this.topReplies, QsCommentBean.class.getClassLoader());
    }

    /**
     * Creates an empty comment to be filled through setters or readFromParcel.
     */
    public QsCommentBean() {
    }

    /**
     * Called by CREATOR; reads the fields in exactly the order writeToParcel wrote them.
     */
    protected QsCommentBean(Parcel in) {
        this.seq = in.readString();
        this.id = in.readString();
        this.questionId = in.readString();
        this.replyId = in.readString();
        this.content = in.readString();
        this.isPinned = (Boolean) in.readValue(boolean.class.getClassLoader());
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.questionTitle = in.readString();
        this.replyCount = (Integer) in.readValue(int.class.getClassLoader());
        this.topReplyCount = (Integer) in.readValue(int.class.getClassLoader());
        this.likeCount = (Integer) in.readValue(int.class.getClassLoader());
        this.userType = in.readString();
        this.userName = in.readString();
        this.isUserDisabled = (Boolean) in.readValue(boolean.class.getClassLoader());
        this.userAvatarUrl = in.readString();
        this.replyUserId = in.readString();
        this.replyUserType = in.readString();
        this.replyUserName = in.readString();
        this.replyUserAvatarUrl = in.readString();
        this.isLike = (Boolean) in.readValue(boolean.class.getClassLoader());
        // After reading, topReplies is always a new ArrayList, never a list held from before.
        this.topReplies = new ArrayList<QsCommentBean>();
        in.readList(this.topReplies, QsCommentBean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a parcel and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<QsCommentBean> CREATOR = new Parcelable.Creator<QsCommentBean>() {
        @Override
        public QsCommentBean createFromParcel(Parcel source) {
            return new QsCommentBean(source);
        }

        @Override
        public QsCommentBean[] newArray(int size) {
            return new QsCommentBean[size];
        }
    };
}
