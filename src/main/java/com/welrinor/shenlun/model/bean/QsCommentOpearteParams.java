/*
 * Carries a like or unlike flag with the id of the question comment it applies to; both are set by
 * the single constructor and can be changed through setters afterwards.
 */
package com.welrinor.shenlun.model.bean;

public class QsCommentOpearteParams {

    private Boolean isLike;
    private String questionCommentId;

    public QsCommentOpearteParams(Boolean isLike, String questionCommentId) {
        this.isLike = isLike;
        this.questionCommentId = questionCommentId;
    }

    public Boolean getLike() {
        return isLike;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }

    public String getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(String questionCommentId) {
        this.questionCommentId = questionCommentId;
    }
}
