// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), not the library: turns a value
// into the label text the chart draws (axis labels and point values).
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
