/*
 * Groups a question id with status flags for that question.
 */
package com.welrinor.shenlun.model.bean;

public class QsOpearteParams {


    private Boolean isFinished;
    private String questionId;
    private Boolean isLike;

    /**
     * Sets the finished and like flags and leaves isRead null.
     */
    public QsOpearteParams(Boolean isFinished, Boolean isLike, String questionId) {
        this.isFinished = isFinished;
        this.isLike = isLike;
        this.questionId = questionId;
    }

    /**
     * Sets only the read flag, so isFinished and isLike stay null; which constructor is used
     * decides which flags hold a value.
     */
    public QsOpearteParams(Boolean isRead, String questionId) {
        this.isRead = isRead;
        this.questionId = questionId;
    }

    private Boolean isRead;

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
