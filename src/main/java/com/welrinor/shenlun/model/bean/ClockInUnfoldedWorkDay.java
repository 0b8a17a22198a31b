/*
 * Groups a list of ClockInWorkDay entries under one section label as a plain serializable holder.
 */
package com.welrinor.shenlun.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClockInUnfoldedWorkDay implements Serializable {


    private String section;
    /**
     * The only constructor replaces this initial empty list with the given one, stored by
     * reference without copying and possibly null.
     */
    private List<ClockInWorkDay> days = new ArrayList<>();

    public ClockInUnfoldedWorkDay(String section, List<ClockInWorkDay> days) {
        this.section = section;
        this.days = days;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public List<ClockInWorkDay> getDays() {
        return days;
    }

    public void setDays(List<ClockInWorkDay> days) {
        this.days = days;
    }

}
