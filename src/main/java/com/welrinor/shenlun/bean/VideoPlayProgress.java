/*
 * Holds a course id, a section id and an integer play position in public fields, all set once by
 * the constructor.
 */
package com.welrinor.shenlun.bean;

public class VideoPlayProgress {
    public String courseId;
    public String sectionId;
    public int curPosition;

    public VideoPlayProgress( String courseId , String sectionId, int curPosition) {
        this.courseId = courseId;
        this.sectionId = sectionId;
        this.curPosition = curPosition;
    }
}
