/*
 * Underline span that draws its underline in the given color at a fixed thickness.
 */
package com.welrinor.shenlun.widgets;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class UnderLineColorSpan extends UnderlineSpan {

    private int color;

    public UnderLineColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.underlineColor = color;
        // 设置下划线的粗细
        ds.underlineThickness = 3;
        // 抗锯齿
        ds.setAntiAlias(true);
        // 是否有下划线
        ds.setUnderlineText(true);

    }
}
