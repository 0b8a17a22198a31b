/*
 * Carries a like-or-unlike choice together with the id of the comment it applies to; both are set
 * in the constructor and can be changed afterwards through setters.
 */
package com.welrinor.shenlun.bean;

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
