/*
 * Carries the counters that one count-up call raises; the caller builds the list and hands it over
 * with setCountUpItems.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

/**
 * Body of a count-up call: the names of the counters to raise by one, e.g. "openCount".
 */
public class HotCountUpParams {

    private List<String> countUpItems;

    public void setCountUpItems(List<String> countUpItems) {
        this.countUpItems = countUpItems;
    }
}
