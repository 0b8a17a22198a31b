/*
 * Describes one practice entry that links a question to the paper it comes from, with an id and
 * name pair for each region and type, plus counters and read, like and finish flags. All fields
 * are boxed and start null. Only getQuestionSeq substitutes a default, so every other getter can
 * return null and callers must check before unboxing.
 */
package com.welrinor.shenlun.model.bean;

public class PracticeBean {
    private Integer seq;
    private String id;
    private String practiceRegionId;
    private String practiceRegionName;
    private String practiceQuestionTypeId;
    private String practiceQuestionTypeName;
    private String questionId;
    private String paperId;
    private Integer priority;
    /**
     * Stored as given, including null. The getter hides a null here, but no other field gets that
     * treatment.
     */
    private Integer questionSeq;
    private String questionTypeId;
    private String questionTitle;
    /**
     * Boxed, so it has three states: true, false, or null when not set.
     */
    private Boolean isQuestionPublished;

    private String questionTypeName;

    /**
     * The paper's type and region are kept apart from the practice region and question type above,
     * each with its own id and name pair.
     */
    private String paperTypeId;
    private String paperTypeName;
    private String paperRegionId;
    private String paperRegionName;
    /**
     * Boxed, so a missing year is null rather than 0.
     */
    private Integer paperYear;
    private String paperTitle;
    private Boolean isPaperPublished;

    /**
     * The counters are boxed, so an absent count is null rather than 0. Code that adds to a
     * counter or compares it must handle null first.
     */
    private Integer commentCount;         // 评论数量
    private Integer readCount;            // 阅读数量
    private Integer likeCount;            // 点赞数量
    private Integer finishCount;          // 完成数量
    private Integer shareCount;           // 数量
    private Integer openCount;            // 数量
    /**
     * These flags may also be null. getRead, getLike and getFinished return them without a
     * default, unlike NewsCommentBean.getIsLike, which maps null to false.
     */
    private Boolean isRead;               // 是否已阅读
    private Boolean isLike;               // 是否已点赞
    private Boolean isFinished;           // 是否已完成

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

    public String getPracticeRegionId () {
        return practiceRegionId;
    }

    public void setPracticeRegionId (String practiceRegionId) {
        this.practiceRegionId = practiceRegionId;
    }

    public String getPracticeQuestionTypeId () {
        return practiceQuestionTypeId;
    }

    public void setPracticeQuestionTypeId (String practiceQuestionTypeId) {
        this.practiceQuestionTypeId = practiceQuestionTypeId;
    }

    public String getQuestionId () {
        return questionId;
    }

    public void setQuestionId (String questionId) {
        this.questionId = questionId;
    }

    public String getPaperId () {
        return paperId;
    }

    public void setPaperId (String paperId) {
        this.paperId = paperId;
    }

    public Integer getPriority () {
        return priority;
    }

    public void setPriority (Integer priority) {
        this.priority = priority;
    }

    /**
     * This is the one getter here with a default: null yields 1. Any value that has been set,
     * including 0 or a negative number, is returned unchanged.
     */
    public Integer getQuestionSeq () {
        return questionSeq == null ? 1 : questionSeq;
    }

    /**
     * Passing null does not clear the sequence as the getter sees it. Afterwards getQuestionSeq
     * reports 1.
     */
    public void setQuestionSeq (Integer questionSeq) {
        this.questionSeq = questionSeq;
    }

    public String getQuestionTypeId () {
        return questionTypeId;
    }

    public void setQuestionTypeId (String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestionTitle () {
        return questionTitle;
    }

    public void setQuestionTitle (String questionTitle) {
        this.questionTitle = questionTitle;
    }

    /**
     * May return null. Unboxing it directly in a condition throws NullPointerException when the
     * flag was never set.
     */
    public Boolean getQuestionPublished () {
        return isQuestionPublished;
    }

    public void setQuestionPublished (Boolean questionPublished) {
        isQuestionPublished = questionPublished;
    }

    public String getQuestionTypeName () {
        return questionTypeName;
    }

    public void setQuestionTypeName (String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getPaperTypeId () {
        return paperTypeId;
    }

    public void setPaperTypeId (String paperTypeId) {
        this.paperTypeId = paperTypeId;
    }

    public String getPaperRegionId () {
        return paperRegionId;
    }

    public void setPaperRegionId (String paperRegionId) {
        this.paperRegionId = paperRegionId;
    }

    public Integer getPaperYear () {
        return paperYear;
    }

    public void setPaperYear (Integer paperYear) {
        this.paperYear = paperYear;
    }

    public String getPaperTitle () {
        return paperTitle;
    }

    public void setPaperTitle (String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public Boolean getPaperPublished () {
        return isPaperPublished;
    }

    public void setPaperPublished (Boolean paperPublished) {
        isPaperPublished = paperPublished;
    }

    public String getPaperTypeName () {
        return paperTypeName;
    }

    public void setPaperTypeName (String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }

    public String getPaperRegionName () {
        return paperRegionName;
    }

    public void setPaperRegionName (String paperRegionName) {
        this.paperRegionName = paperRegionName;
    }

    public String getPracticeRegionName () {
        return practiceRegionName;
    }

    public void setPracticeRegionName (String practiceRegionName) {
        this.practiceRegionName = practiceRegionName;
    }

    public String getPracticeQuestionTypeName () {
        return practiceQuestionTypeName;
    }

    public void setPracticeQuestionTypeName (String practiceQuestionTypeName) {
        this.practiceQuestionTypeName = practiceQuestionTypeName;
    }

    public Integer getCommentCount () {
        return commentCount;
    }

    public void setCommentCount (Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getReadCount () {
        return readCount;
    }

    public void setReadCount (Integer readCount) {
        this.readCount = readCount;
    }

    public Integer getLikeCount () {
        return likeCount;
    }

    public void setLikeCount (Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getFinishCount () {
        return finishCount;
    }

    public void setFinishCount (Integer finishCount) {
        this.finishCount = finishCount;
    }

    public Integer getShareCount () {
        return shareCount;
    }

    public void setShareCount (Integer shareCount) {
        this.shareCount = shareCount;
    }

    public Integer getOpenCount () {
        return openCount;
    }

    public void setOpenCount (Integer openCount) {
        this.openCount = openCount;
    }

    public Boolean getRead () {
        return isRead;
    }

    public void setRead (Boolean read) {
        isRead = read;
    }

    /**
     * Returns the raw flag. For example, a bean built by the no-argument constructor returns null
     * here, not false.
     */
    public Boolean getLike () {
        return isLike;
    }

    public void setLike (Boolean like) {
        isLike = like;
    }

    public Boolean getFinished () {
        return isFinished;
    }

    public void setFinished (Boolean finished) {
        isFinished = finished;
    }
}
