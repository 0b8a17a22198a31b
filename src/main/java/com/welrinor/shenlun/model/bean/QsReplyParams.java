/*
 * Holds a new comment's question id, reply target and text, set once in the constructor; the class
 * has no getters or setters, so the fields never change afterwards.
 */
package com.welrinor.shenlun.model.bean;

/**
 * Body of a question comment. A null replyId posts a top-level comment; otherwise it answers the
 * comment with that id.
 */
public class QsReplyParams {

    private String questionId;
    private String replyId;
    private String content;

    public QsReplyParams(String questionId, String replyId, String content) {
        this.questionId = questionId;
        this.replyId = replyId;
        this.content = content;
    }
}
