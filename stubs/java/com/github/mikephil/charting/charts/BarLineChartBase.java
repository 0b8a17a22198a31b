// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), not the library: a chart with an x
// axis and left and right y axes. It draws the grid, the axis labels (through the axes'
// formatters), the legend and then the data sets through drawDataSets.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mContent = new RectF();
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoomEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * The drag, scale, pinch and double-tap flags are stored but never read, since this stub has
     * no touch handling; the library's chart pans and zooms by them.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** Extra room on both sides of the x range, e.g. half a bar for bar charts. */
    protected float getXPadding() {
        return 0f;
    }

    /** Screen x of an x value: the visible range is the axis range divided by the x zoom. */
    protected float toPixelX(float x) {
        float range = (mXMax - mXMin) / mViewPortHandler.getScaleX();
        return mContent.left + (x - mXMin) / (range == 0 ? 1 : range) * mContent.width();
    }

    protected float toPixelY(float y) {
        float range = mYMax - mYMin;
        return mContent.bottom - (y - mYMin) / (range == 0 ? 1 : range) * mContent.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeRanges();
        float labelSpace = dp(mXAxis.getTextSize() + 6);
        boolean legendTop = mLegend.isEnabled()
                && mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        boolean legendBottom = mLegend.isEnabled() && !legendTop;
        mContent.set(mAxisLeft.isEnabled() ? dp(36) : dp(8),
                dp(8) + (legendTop ? labelSpace : 0)
                        + (mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelSpace : 0),
                getWidth() - (mAxisRight.isEnabled() ? dp(36) : dp(8)),
                getHeight() - dp(8) - (legendBottom ? labelSpace : 0)
                        - (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelSpace : 0));
        if (mDrawGridBackground) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mLinePaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        if (mDrawBorders) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setPathEffect(null);
            mLinePaint.setColor(0xFF000000);
            canvas.drawRect(mContent, mLinePaint);
        }
        canvas.save();
        canvas.clipRect(mContent.left - dp(4), mContent.top - dp(4), mContent.right + dp(4), mContent.bottom);
        drawDataSets(canvas);
        canvas.restore();
        drawLegend(canvas, legendTop);
    }

    protected abstract void drawDataSets(Canvas canvas);

    private void computeRanges() {
        Float xMin = mXAxis.getAxisMinimumOrNull();
        Float xMax = mXAxis.getAxisMaximumOrNull();
        mXMin = xMin != null ? xMin : mData.getXMin() - getXPadding();
        mXMax = xMax != null ? xMax : mData.getXMax() + getXPadding();
        // Only the left axis sets the y range here, and the right axis's fixed minimum and maximum
        // are ignored; the library scales each y axis on its own.
        Float yMin = mAxisLeft.getAxisMinimumOrNull();
        Float yMax = mAxisLeft.getAxisMaximumOrNull();
        mYMin = yMin != null ? yMin : Math.min(0f, mData.getYMin());
        mYMax = yMax != null ? yMax : Math.max(mData.getYMax() * 1.1f, mYMin + 1f);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float value = mYMin + (mYMax - mYMin) * i / (count - 1);
            float y = toPixelY(value);
            // Grid lines come only from the left axis, and the right axis's grid setting is
            // ignored; the library draws the grid of each enabled axis.
            if (axis.isDrawGridLinesEnabled() && left) {
                gridPaint(axis.getGridDash());
                canvas.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                String label = axis.getFormattedLabel(Math.round(value * 10) / 10f);
                canvas.drawText(label, left ? mContent.left - dp(4) : mContent.right + dp(4), y, mTextPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && mYMin < 0 && mYMax > 0) {
            gridPaint(null);
            canvas.drawLine(mContent.left, toPixelY(0), mContent.right, toPixelY(0), mLinePaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float step = Math.max(1f, (float) Math.ceil((mXMax - mXMin) / Math.max(1, mXAxis.getLabelCount() - 1)));
        // Every position but TOP is drawn as BOTTOM here, and only TOP and BOTTOM reserve label
        // room; the library draws BOTH_SIDED labels on both edges and the INSIDE positions within
        // the chart.
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float labelY = bottom ? mContent.bottom + dp(mXAxis.getTextSize() + 2) : mContent.top - dp(4);
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (float value = (float) Math.ceil(mXMin); value <= mXMax; value += step) {
            float x = toPixelX(value);
            if (x > mContent.right + 1) {
                break;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                gridPaint(mXAxis.getGridDash());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mLinePaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                canvas.save();
                canvas.rotate(-mXAxis.getLabelRotationAngle(), x, labelY);
                canvas.drawText(mXAxis.getFormattedLabel(value), x, labelY, mTextPaint);
                canvas.restore();
            }
        }
        gridPaint(null);
        float axisY = bottom ? mContent.bottom : mContent.top;
        canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mLinePaint);
    }

    private void gridPaint(float[] dash) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(1f);
        mLinePaint.setColor(0xFFCCCCCC);
        mLinePaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
    }

    private void drawLegend(Canvas canvas, boolean top) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float size = dp(mLegend.getFormSize());
        float x = mContent.left;
        float y = top ? dp(8) + size : getHeight() - dp(8);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mLinePaint.setPathEffect(null);
        mLinePaint.setStyle(Paint.Style.FILL);
        for (Object o : mData.getDataSets()) {
            IDataSet<?> set = (IDataSet<?>) o;
            mLinePaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2, y - size / 2, size / 2, mLinePaint);
            } else if (mLegend.getForm() != Legend.LegendForm.NONE) {
                canvas.drawRect(x, y - size, x + size, y, mLinePaint);
            }
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x + size + dp(4), y, mTextPaint);
            x += size + dp(16) + mTextPaint.measureText(label);
        }
    }

    /** The value label of an entry, from the data set's formatter when it has one. */
    protected String formatValue(IDataSet<?> set, float value) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getFormattedValue(value);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
