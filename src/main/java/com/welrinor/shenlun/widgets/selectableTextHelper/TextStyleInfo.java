/*
 * Pairs a SelectionInfo range with the kind of style applied to it, line or background.
 */
package com.welrinor.shenlun.widgets.selectableTextHelper;

/**
 * 文本样式实体
 *
 */

public class TextStyleInfo {
    public SelectionInfo info;
    public  Type type;

    public TextStyleInfo(SelectionInfo info, Type type) {
        this.info = info;
        this.type = type;
    }

    public enum  Type {
        LINE, BG
    };
}
