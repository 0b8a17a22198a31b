/*
 * Holds a selection: start and end offsets plus the selected text, in public mutable fields. The
 * shorter constructors leave the unset fields at 0 or null.
 */
package com.welrinor.shenlun.widgets.selectableTextHelper;

/**
 * 选中文本的结构体
 *
 */

public class SelectionInfo {

    public int mStart;
    public int mEnd;
    public String mSelectionContent;

    public SelectionInfo() {
    }

    public SelectionInfo(int mStart, int mEnd) {
        this.mStart = mStart;
        this.mEnd = mEnd;
    }

    public SelectionInfo(int mStart, int mEnd, String mSelectionContent) {
        this.mStart = mStart;
        this.mEnd = mEnd;
        this.mSelectionContent = mSelectionContent;
    }
}
