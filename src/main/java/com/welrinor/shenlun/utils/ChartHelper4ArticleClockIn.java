/*
 * Configures a shared BarChart and draws one bar per value for five fixed article categories. init
 * must run first to attach the chart; setData then maps list index i to bar position i, colors
 * bars from a fixed five-color list, labels the X axis with the category names and disables the
 * legend and touch input.
 */
package com.welrinor.shenlun.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public final class ChartHelper4ArticleClockIn {

    private static ChartHelper4ArticleClockIn sInstance;
    private BarChart mChart;

    public static ChartHelper4ArticleClockIn getsInstance() {
        if (sInstance == null) {
            synchronized (ChartHelper4ArticleClockIn.class) {
                if (sInstance == null) {
                    sInstance = new ChartHelper4ArticleClockIn();
                }
            }
        }
        return sInstance;
    }

    public BarChart init(BarChart chart) {
        mChart = chart;
        Description description = new Description();
        description.setText(" ");
        mChart.setDescription(description);
        mChart.setNoDataText("没有数据");
        mChart.setNoDataTextColor(Color.BLUE);

        mChart.setDrawGridBackground(false);

        mChart.setDrawBorders(false);


        return mChart;
    }

    //  设置数据
    public void setData(ArrayList<Integer> values) {

        // Labels match bars by position, so values.get(0) belongs to the first category; only the
        // first five indices get a label.
        String[] xValues = {"一类文", "二类文", "三类文", "四类文", "五类文"};

        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new BarEntry(i, values.get(i)));
        }

        // This label is never shown because the legend is disabled below.
        BarDataSet dataSet = new BarDataSet(entries, "Title");
        //  设置不同柱子的颜色
        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#5B8FF9"));
        colorList.add(Color.parseColor("#5AD8A6"));
        colorList.add(Color.parseColor("#5D7092"));
        colorList.add(Color.parseColor("#F6BD16"));
        colorList.add(Color.parseColor("#E8684A"));

        // The library picks a bar's color by its index modulo the list size, so a sixth value
        // would reuse the first color.
        dataSet.setColors(colorList);

        BarData barData = new BarData(dataSet);

        mChart.setData(barData);

        mChart.invalidate();



        Legend legend = mChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Five labels to line up with the five category names.
        xAxis.setLabelCount(5);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // Bar positions are whole numbers, so the cast gives the category index directly,
                // e.g. 2.0 maps to the third name; anything outside 0 to 4 gets an empty label.
                if (index >= 0 && index < xValues.length) {
                    return xValues[index];
                } else {
                    return "";
                }
            }
        });
        mChart.getAxisRight().setEnabled(false);
        // With touch off, bars cannot be highlighted, dragged or zoomed.
        mChart.setTouchEnabled(false);



    }



}
