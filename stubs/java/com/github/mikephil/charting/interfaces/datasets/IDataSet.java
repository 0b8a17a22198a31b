// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), not the library: a labelled list of
// entries with its colours and value text settings, as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    int getColor(int index);

    float getValueTextSize();

    ValueFormatter getValueFormatter();
}
