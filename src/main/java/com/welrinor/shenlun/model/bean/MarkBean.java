/*
 * Holds one question's marks under a single id, whether they are read from the server or sent to
 * it.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

/**
 * The reader's marks on one question: one id, all marks in contentJSON.
 */
public class MarkBean {

    public String id;
    public List<MarkContent> contentJSON;
}
