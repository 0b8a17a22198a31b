/*
 * Holds the year, region, paper type and question place of the paper a question comes from, all
 * read-only through getters.
 */
package com.welrinor.shenlun.model.bean;

/**
 * The paper a question belongs to. questionSeq is the question's place in that paper, from 1.
 */
public class QsPaperBean {

    private String year;
    private String regionName;
    private String paperTypeName;
    /**
     * An Integer, so a missing place reads as null and not as 0.
     */
    private Integer questionSeq;

    public String getYear() {
        return year;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getPaperTypeName() {
        return paperTypeName;
    }

    public Integer getQuestionSeq() {
        return questionSeq;
    }
}
