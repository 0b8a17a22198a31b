/*
 * Holds one media file of a post or work as read from the server: its public URL, its type and,
 * for audio, its duration. All three are read-only.
 */
package com.welrinor.shenlun.model.bean;

/**
 * A media file attached to a post or a work. duration is in seconds and only set for audio.
 */
public class CommonMediaBean {

    private String publicURL;
    private String type;
    private int duration;

    public String getPublicURL() {
        return publicURL;
    }

    public String getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }
}
