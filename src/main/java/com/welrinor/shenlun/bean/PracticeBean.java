/*
 * Holds one practice entry that ties a question and a paper to a practice region and question
 * type, together with the paper's details, activity counters and read, like and finished flags. It
 * is a plain holder: every accessor passes its field through unchanged except getQuestionSeq,
 * which supplies a default. All fields use wrapper types, so any value, counters and flags
 * included, can be null when it was never set.
 */
package com.welrinor.shenlun.bean;

public class PracticeBean {
    private Integer seq;
    private String id;
    private String practiceRegionId;
    private String practiceQuestionTypeId;
    private String questionId;
    private String paperId;
    private Integer priority;
    /**
     * May be null; read it through getQuestionSeq to get the default of 1 instead.
     */
    private Integer questionSeq;
    private String questionTypeId;
    private String questionTitle;
    /**
     * The published flags for the question and for the paper are separate fields, and either may
     * be null on its own.
     */
    private Boolean isQuestionPublished;
    private String questionTypeName;
    private String paperTypeId;
    private String paperRegionId;
    /**
     * Stored as an Integer with no range check; null if unset.
     */
    private Integer paperYear;
    private String paperTitle;
    private Boolean isPaperPublished;
    private String paperTypeName;
    private String paperRegionName;
    private String practiceRegionName;
    private String practiceQuestionTypeName;
    /**
     * Counters are Integer, not int: a missing count stays null, so code that does arithmetic or
     * auto-unboxing must treat null as zero itself, because these getters do not.
     */
    private Integer commentCount;
    private Integer readCount;
    private Integer likeCount;
    private Integer finishCount;
    private Integer shareCount;
    private Integer openCount;
    /**
     * Their getters return null when unset, so compare with Boolean.TRUE.equals rather than
     * unboxing, which would throw NullPointerException.
     */
    private Boolean isRead;
    private Boolean isLike;
    private Boolean isFinished;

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

    public String getPracticeRegionId() {
        return this.practiceRegionId;
    }

    public void setPracticeRegionId(String practiceRegionId) {
        this.practiceRegionId = practiceRegionId;
    }

    public String getPracticeQuestionTypeId() {
        return this.practiceQuestionTypeId;
    }

    public void setPracticeQuestionTypeId(String practiceQuestionTypeId) {
        this.practiceQuestionTypeId = practiceQuestionTypeId;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getPaperId() {
        return this.paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    /**
     * Returned as stored; this class neither sorts by priority nor checks its range.
     */
    public Integer getPriority() {
        return this.priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * Null becomes 1, so this getter never returns null: an entry with no questionSeq reads as 1,
     * and an explicit 3 reads as 3. No other check is made, so 0 or negative values pass through
     * unchanged.
     */
    public Integer getQuestionSeq() {
        return this.questionSeq ==null?1:this.questionSeq;
    }

    public void setQuestionSeq(Integer questionSeq) {
        this.questionSeq = questionSeq;
    }

    public String getQuestionTypeId() {
        return this.questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestionTitle() {
        return this.questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    /**
     * Getter names drop the field's "is" prefix; this getter and the other Boolean getters return
     * the stored wrapper, null included.
     */
    public Boolean getQuestionPublished() {
        return this.isQuestionPublished;
    }

    public void setQuestionPublished(Boolean questionPublished) {
        this.isQuestionPublished = questionPublished;
    }

    public String getQuestionTypeName() {
        return this.questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getPaperTypeId() {
        return this.paperTypeId;
    }

    public void setPaperTypeId(String paperTypeId) {
        this.paperTypeId = paperTypeId;
    }

    public String getPaperRegionId() {
        return this.paperRegionId;
    }

    public void setPaperRegionId(String paperRegionId) {
        this.paperRegionId = paperRegionId;
    }

    public Integer getPaperYear() {
        return this.paperYear;
    }

    public void setPaperYear(Integer paperYear) {
        this.paperYear = paperYear;
    }

    public String getPaperTitle() {
        return this.paperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public Boolean getPaperPublished() {
        return this.isPaperPublished;
    }

    public void setPaperPublished(Boolean paperPublished) {
        this.isPaperPublished = paperPublished;
    }

    public String getPaperTypeName() {
        return this.paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }

    public String getPaperRegionName() {
        return this.paperRegionName;
    }

    public void setPaperRegionName(String paperRegionName) {
        this.paperRegionName = paperRegionName;
    }

    public String getPracticeRegionName() {
        return this.practiceRegionName;
    }

    public void setPracticeRegionName(String practiceRegionName) {
        this.practiceRegionName = practiceRegionName;
    }

    public String getPracticeQuestionTypeName() {
        return this.practiceQuestionTypeName;
    }

    public void setPracticeQuestionTypeName(String practiceQuestionTypeName) {
        this.practiceQuestionTypeName = practiceQuestionTypeName;
    }

    /**
     * Returns the raw counter; null here means no value was set, not zero.
     */
    public Integer getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getReadCount() {
        return this.readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public Integer getLikeCount() {
        return this.likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getFinishCount() {
        return this.finishCount;
    }

    public void setFinishCount(Integer finishCount) {
        this.finishCount = finishCount;
    }

    public Integer getShareCount() {
        return this.shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public Integer getOpenCount() {
        return this.openCount;
    }

    public void setOpenCount(Integer openCount) {
        this.openCount = openCount;
    }

    /**
     * Unlike NewsCommentBean.getIsLike, no false default applies here, and null is returned as is.
     */
    public Boolean getRead() {
        return this.isRead;
    }

    public void setRead(Boolean read) {
        this.isRead = read;
    }

    /**
     * Returns null when the like flag was never set.
     */
    public Boolean getLike() {
        return this.isLike;
    }

    public void setLike(Boolean like) {
        this.isLike = like;
    }

    /**
     * Same null rule as getRead and getLike: an unset finished flag comes back as null, not false.
     */
    public Boolean getFinished() {
        return this.isFinished;
    }

    public void setFinished(Boolean finished) {
        this.isFinished = finished;
    }
}
