// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), not the library: the chart's zoom
// matrix; its x scale widens the plot so that only part of the x range is in view.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // The matrix is copied unlimited, while the library clamps scale and translation first.
        mMatrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }

    public float getScaleX() {
        mMatrix.getValues(mValues);
        return Math.max(1f, mValues[Matrix.MSCALE_X]);
    }
}
