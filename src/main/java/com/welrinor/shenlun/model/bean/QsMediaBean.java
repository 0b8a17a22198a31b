/*
 * Holds one media file as read from the server: its id, public URL and type, plus optional extra
 * data with a title and a duration.
 */
package com.welrinor.shenlun.model.bean;

import java.math.BigDecimal;

/**
 * A media file of a question, news item or task. extraJSON is null when the server sends none.
 */
public class QsMediaBean {

    private String id;
    private String publicURL;
    private String type;
    private ExtraJSON extraJSON;

    public String getId() {
        return id;
    }

    public String getPublicURL() {
        return publicURL;
    }

    public String getType() {
        return type;
    }

    public ExtraJSON getExtraJSON() {
        return extraJSON;
    }

    public static class ExtraJSON {
        private String title;
        /**
         * Length in seconds; may carry a fraction.
         */
        private BigDecimal duration;

        public String getTitle() {
            return title;
        }

        /**
         * BigDecimal keeps a value such as 12.5 exact. Callers must check for null, because a
         * duration that is never set stays null.
         */
        public BigDecimal getDuration() {
            return duration;
        }
    }
}
