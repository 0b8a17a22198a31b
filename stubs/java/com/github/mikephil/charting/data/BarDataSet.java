// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), not the library: a bar data set
// (one colour per bar, repeating).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
