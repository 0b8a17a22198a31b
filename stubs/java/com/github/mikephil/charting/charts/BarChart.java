// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), not the library: a chart that draws
// each bar entry as a bar centred on its x value, coloured by its data set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private static final float BAR_WIDTH = 0.85f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getXPadding() {
        return 0.5f;
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        mLinePaint.setPathEffect(null);
        mLinePaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toPixelX(e.getX() - BAR_WIDTH / 2);
                float right = toPixelX(e.getX() + BAR_WIDTH / 2);
                float top = toPixelY(Math.max(0, e.getY()));
                float bottom = toPixelY(Math.min(0, e.getY()));
                mLinePaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, mLinePaint);
                // Value labels take the bar's own colour and are always drawn, unlike the library,
                // which draws them in the data set's value text colour and only when values are
                // enabled.
                mTextPaint.setColor(set.getColor(i));
                canvas.drawText(formatValue(set, e.getY()), (left + right) / 2, top - dp(3), mTextPaint);
            }
        }
    }
}
