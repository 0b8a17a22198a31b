/*
 * Carries status changes for one question, keyed by questionId. The three-argument constructor
 * sets the finished and like flags and leaves isRead null. The two-argument one sets only isRead
 * and leaves the other two null, so a null flag marks a value the caller did not give.
 */
package com.welrinor.shenlun.bean;

public class QsOpearteParams {

    // 是否点赞
    private Boolean isLike;

    // 是否做了
    private Boolean isFinished;

    private Boolean isRead;

    private String questionId;

    /**
     * The argument order is finished first, then like, which is the reverse of the field order
     * above.
     */
    public QsOpearteParams(Boolean isFinished, Boolean isLike, String questionId) {
        this.isFinished = isFinished;
        this.isLike = isLike;
        this.questionId = questionId;
    }

    public QsOpearteParams(Boolean isRead, String questionId) {
        this.isRead = isRead;
        this.questionId = questionId;
    }

    public Boolean getRead() {
        return isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public Boolean getFinished() {
        return isFinished;
    }

    public void setFinished(Boolean finished) {
        isFinished = finished;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public Boolean getLike() {
        return isLike;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }
}
