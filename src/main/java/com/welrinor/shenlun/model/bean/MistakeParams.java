/*
 * Carries one error report: the question id, the user's text and the chosen location. Each is
 * filled by its setter and is null until then.
 */
package com.welrinor.shenlun.model.bean;

/**
 * Body of an error report on a question. location names the part of the question the error is
 * in, as the user picked it.
 */
public class MistakeParams {

    private String questionId;
    private String content;
    private String location;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
