// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), not the library: a data set drawn as
// a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    float getCircleRadius();

    int getCircleColor();

    boolean isCubic();
}
