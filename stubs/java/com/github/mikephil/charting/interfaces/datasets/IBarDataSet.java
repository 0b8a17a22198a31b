// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), not the library: a data set drawn as
// bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
