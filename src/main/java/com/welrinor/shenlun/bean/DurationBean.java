/*
 * Holds one duration value; it has only a setter, and the value starts at zero.
 */
package com.welrinor.shenlun.bean;

/**
 * extraJSON of an uploaded recording: its length in seconds.
 */
public class DurationBean {

    private int duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
