/*
 * Callbacks for selected text and for adding or removing background or line styles on a
 * SelectionInfo.
 */
package com.welrinor.shenlun.widgets.selectableTextHelper;

public interface OnSelectListener {
    void onTextSelected(CharSequence content);

    void onBg(SelectionInfo info);
    void onBgRemove(SelectionInfo info);

    void onLine(SelectionInfo info);
    void onLineRemove(SelectionInfo info);
}
