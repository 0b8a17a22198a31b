/*
 * Holds one bullet comment as read from the server; its public fields are filled after the
 * no-argument constructor runs.
 */
package com.welrinor.shenlun.model.bean;

/**
 * One bullet comment on a video. emitOffset is the second of the video it shows at; position is
 * where it runs ("top", "bottom", else scrolling); fontColor is a "#rrggbb" string.
 */
public class DanMuBean {

    public String content;
    public long emitOffset;
    public String fontColor;
    public int fontSize;
    public String position;

    public DanMuBean() {
    }
}
