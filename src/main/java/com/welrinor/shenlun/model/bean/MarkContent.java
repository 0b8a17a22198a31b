/*
 * Holds one text mark and turns it into the selection and style that the selectable text helper
 * draws.
 */
package com.welrinor.shenlun.model.bean;

import com.welrinor.shenlun.widgets.selectableTextHelper.SelectionInfo;
import com.welrinor.shenlun.widgets.selectableTextHelper.TextStyleInfo;

/**
 * One mark: length characters from start in the text named by bizField ("article" or
 * "explanation"), drawn as type "background" or "underline".
 */
public class MarkContent {

    public String bizField;
    public int start;
    public int length;
    public String type;

    public MarkContent() {
    }

    /**
     * The selection covers start to start + length - 1, both ends included, which is the inverse
     * of how the screens build a mark from a selection. "background" gives BG, any other type LINE.
     */
    public TextStyleInfo trans() {
        // Example: start 10 with length 4 covers 10 to 13. The end is start + length - 1 because
        // both ends are counted.
        SelectionInfo info = new SelectionInfo(start, start + length - 1);
        // equals is called on the literal, so a null type gives LINE instead of throwing.
        return new TextStyleInfo(info, "background".equals(type) ? TextStyleInfo.Type.BG : TextStyleInfo.Type.LINE);
    }
}
