// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), not the library: the text drawn at
// the chart's lower right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "Description Label";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
