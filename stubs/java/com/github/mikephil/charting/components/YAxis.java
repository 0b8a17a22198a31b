// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), not the library: a y axis (left or
// right), with an optional zero line.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mDrawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }
}
