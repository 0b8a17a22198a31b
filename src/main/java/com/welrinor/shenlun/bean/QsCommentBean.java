/*
 * Holds one question comment or reply: its content, the author and reply-target user details,
 * counts, flags, a nested list of top replies and linked papers. It implements Android's
 * Parcelable. writeToParcel writes a fixed sequence of values, and both the protected constructor
 * and readFromParcel read them back in exactly that order. topReplies holds instances of this same
 * class, so a whole reply tree is flattened into one parcel and rebuilt on read. getQsTitle
 * derives a display heading from the first linked paper.
 */
package com.welrinor.shenlun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrinor.shenlun.model.bean.QsPaperBean;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.MapConstants;

import java.util.ArrayList;
import java.util.List;

public class QsCommentBean implements Parcelable {


    /**
     * seq is a String here, unlike the Integer seq used by the other beans in this package.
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

    /**
     * An unset userId reads as an empty string.
     */
    public String getUserId() {
        if (userId == null) return "";
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * userId is not among the values writeToParcel writes, so an instance rebuilt from a parcel
     * has it null, and getUserId then returns an empty string.
     */
    private String userId;
    private boolean isUserDisabled;
    private String userAvatarUrl;
    private String replyUserId;
    private String replyUserType;
    private String replyUserName;
    private String replyUserAvatarUrl;
    private boolean isLike;
    /**
     * Nested replies of the same type. writeList and readList carry them through each one's own
     * writeToParcel and CREATOR, so the nesting goes as deep as the data does.
     */
    private List<QsCommentBean> topReplies;

    /**
     * Same rule as QsBean.getQsTitle: only the first paper is used, and a sequence outside 1 to 10
     * keeps the default label. For example, sequence 0 ends the heading in 第一题. An empty or
     * missing list gives an empty string.
     */
    public String getQsTitle() {
        if (CommUtils.isListNotEmpty(papers)) {
            QsPaperBean paperBean = papers.get(0);
            int questionSeq = paperBean.getQuestionSeq();
            String year = paperBean.getYear();
            String regionName = paperBean.getRegionName();
            String paperTypeName = paperBean.getPaperTypeName();
            String sNum = "一";
            if (questionSeq >= 1 && questionSeq <= 10) {
                sNum = MapConstants.CHINESE_NUM.get(questionSeq);
            }
            return year + regionName + "申论真题(" + paperTypeName + ")" + "第" + sNum + "题";
        }
        return "";
    }

    /**
     * Like userId, papers is not written to the parcel, so it is null after unparcelling and
     * getQsTitle then returns an empty string.
     */
    private List<QsPaperBean> papers;

    public List<QsPaperBean> getPapers() {
        return papers;
    }

    public void setPapers(List<QsPaperBean> papers) {
        this.papers = papers;
    }

    /**
     * Creates an empty instance to be filled through setters or readFromParcel; every int count
     * starts at 0 and every boolean flag starts at false.
     */
    public QsCommentBean() {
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

    /**
     * The flag accessors drop the is prefix. isPinned, isUserDisabled and isLike are primitive
     * booleans, so they are never null, unlike QsBean's Boolean flags.
     */
    public boolean getPinned() {
        return isPinned;
    }

    public void setPinned(boolean isPinned) {
        this.isPinned = isPinned;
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
     * An unset user name reads as an empty string, as does getReplyUserName.
     */
    public String getUserName() {
        if (userName == null) return "";
        return userName;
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
        if (replyUserName == null) return "";
        return replyUserName;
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
     * Returns 0 because no special objects such as file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel layout. The constructor and readFromParcel read the same 22
     * values in the same order, so any field added, removed or moved must change in all three
     * places, or each later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seq);
        dest.writeString(this.id);
        dest.writeString(this.questionId);
        dest.writeString(this.replyId);
        dest.writeString(this.content);
        // Primitive flags and counts are boxed and written with writeValue, which stores a type
        // tag before the value. They must therefore be read back with readValue and a cast, not
        // readInt or readByte.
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
        // Each reply is written with its type and then through its own writeToParcel, so replies
        // of replies are included too.
        dest.writeList(this.topReplies);
    }

    /**
     * Refills an existing instance and mirrors the protected constructor step by step; both must
     * stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.seq = source.readString();
        this.id = source.readString();
        this.questionId = source.readString();
        this.replyId = source.readString();
        this.content = source.readString();
        // readValue returns a Boolean, which is cast and then unboxed into the primitive field.
        this.isPinned = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.createTime = source.readString();
        this.updateTime = source.readString();
        this.questionTitle = source.readString();
        this.replyCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.topReplyCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.likeCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.userType = source.readString();
        this.userName = source.readString();
        this.isUserDisabled = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.userAvatarUrl = source.readString();
        this.replyUserId = source.readString();
        this.replyUserType = source.readString();
        this.replyUserName = source.readString();
        this.replyUserAvatarUrl = source.readString();
        this.isLike = (Boolean) source.readValue(Boolean.class.getClassLoader());
        // A fresh list is made before readList, which appends to the list it is given, so replies
        // the instance already held are replaced rather than merged.
        this.topReplies = new ArrayList<QsCommentBean>();
        // Passing this class's loader lets readList find the CREATOR of each nested reply.
        source.readList(this.topReplies, QsCommentBean.class.getClassLoader());
    }

    /**
     * Used by CREATOR. It reads the same values as readFromParcel, in the same order.
     */
    protected QsCommentBean(Parcel in) {
        this.seq = in.readString();
        this.id = in.readString();
        this.questionId = in.readString();
        this.replyId = in.readString();
        this.content = in.readString();
        this.isPinned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.questionTitle = in.readString();
        this.replyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.topReplyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.likeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userType = in.readString();
        this.userName = in.readString();
        this.isUserDisabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.userAvatarUrl = in.readString();
        this.replyUserId = in.readString();
        this.replyUserType = in.readString();
        this.replyUserName = in.readString();
        this.replyUserAvatarUrl = in.readString();
        this.isLike = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.topReplies = new ArrayList<QsCommentBean>();
        in.readList(this.topReplies, QsCommentBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a parcel.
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
