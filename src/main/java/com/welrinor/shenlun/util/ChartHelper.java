/*
 * Configures one MPAndroidChart LineChart held in a process-wide instance. init must be called
 * first to store the chart and set its empty-state text and background. setData then builds three
 * colored line series, maps x positions to date labels, sets axis, touch, legend and zoom
 * behavior, and starts an X animation. Both methods act on the same stored chart, so a later init
 * switches which chart setData draws into.
 */
package com.welrinor.shenlun.util;

import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public final class ChartHelper {

    private LineChart mChart;
    private static ChartHelper sInstance;

    /**
     * Lazily creates the single instance with double-checked locking; every call returns the same
     * object.
     */
    public static ChartHelper getsInstance() {
        if (sInstance == null) {
            synchronized (ChartHelper.class) {
                if (sInstance == null) {
                    sInstance = new ChartHelper();
                }
            }
        }
        return sInstance;
    }

    public LineChart init(LineChart lineChart) {

        this.mChart = lineChart;
        // no description text
        Description description = new Description();
        description.setText(" ");
        lineChart.setDescription(description);
        lineChart.setNoDataText("没有数据");
        lineChart.setNoDataTextColor(Color.BLUE);
        // 背景
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);

        return lineChart;
    }


    /**
     * @param dateList 日期集合
     * @param fValues  剩余总人数
     * @param dValues  剩余全勤人数
     * @param zValues  打卡人数
     */
    public void setData(final List<String> dateList, List<Entry> fValues, List<Entry> dValues, List<Entry> zValues) {

        // Series order in dataSets decides legend order: remaining total, remaining
        // full-attendance, check-ins. mChart must already be set by init, or setData fails at
        // mChart.setData.
        LineDataSet lf = createdLineDataSet(fValues, "剩余总人数", Color.parseColor("#5B8FF9"));
        LineDataSet ld = createdLineDataSet(dValues, "剩余全勤人数", Color.parseColor("#F6BD16"));
        LineDataSet lz = createdLineDataSet(zValues, "打卡人数", Color.parseColor("#5AD8A6"));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lf);
        dataSets.add(ld);
        dataSets.add(lz);
        LineData data = new LineData(dataSets);
        mChart.setData(data);

        mChart.invalidate();

        XAxis xAxis = mChart.getXAxis();

        xAxis.setEnabled(true);
        xAxis.setAxisMinimum(0);
        // Fixed range of ten slots, 0 to 9, whatever the number of dates or entries.
        xAxis.setAxisMaximum(9);
        xAxis.setDrawLabels(true);
        xAxis.enableGridDashedLine(10, 10, 0);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels come from the x value truncated to an index: 3.0 shows dateList.get(3).
                // Any slot past the end of the list, or a negative one, gets an empty label.
                int index = (int) value;
                // 在这里根据索引获取日期
                if (index >= 0 && index < dateList.size()) {
                    return dateList.get(index);
                }
                return ""; // 返回空字符串
            }
        });

        xAxis.setLabelRotationAngle(0);

        mChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setDrawZeroLine(false);

        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        // setScaleEnabled(false) turns scaling off on both axes and setScaleXEnabled(true) turns X
        // back on, so only horizontal scaling remains.
        mChart.setScaleEnabled(false);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);

        mChart.setHighlightPerDragEnabled(false);

        mChart.setDragDecelerationEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.99f);


        Legend l = mChart.getLegend();
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setTextSize(10);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(10);
        l.setWordWrapEnabled(true);
        l.setFormLineWidth(10);

        Matrix aMatrix = new Matrix();
        // Starts zoomed 1.5 times horizontally, so the ten slots do not all fit and the user drags
        // to reach the rest. refresh applies the matrix without invalidating, and the animation
        // that follows redraws the chart.
        aMatrix.postScale(1.5f, 1f);
        mChart.getViewPortHandler().refresh(aMatrix, mChart, false);

        mChart.animateX(1000);

    }

    /**
     * Gives a series one color for its line and circles, a red dashed crosshair when a point is
     * tapped, smooth cubic lines and no fill.
     */
    private LineDataSet createdLineDataSet(List<Entry> values, String label, int color) {

        LineDataSet d1 = new LineDataSet(values, label);
        // 颜色设置
        d1.setColor(color);
        d1.setCircleColor(color);
        d1.setLineWidth(1);
        d1.setCircleRadius(3);

        //highlightLine 就是在点击时显示十字线用的
        d1.enableDashedHighlightLine(5f, 5f, 0f);
        d1.setHighlightLineWidth(2);
        d1.setHighlightEnabled(true);
        d1.setHighLightColor(Color.RED);

        d1.setValueTextSize(9f);
        d1.setDrawFilled(false);
        d1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        d1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Point labels show the value cast to int, which truncates: 12.7 shows as 12.
                return "" + ((int) value);
            }
        });
        d1.setFillColor(Color.GRAY);

        return d1;
    }

}
