/*
 * Configures a shared LineChart and fills it with three count series plotted against a list of
 * date labels. init must be called first to attach the chart and set its empty-state text; setData
 * then builds one styled data set per series through createdLineDataSet, sets the X axis to index
 * positions 0 to 9 labeled from the date list, and limits interaction to horizontal drag and zoom.
 * The singleton keeps only the most recently attached chart, so a later init replaces the chart
 * earlier calls configured.
 */
package com.welrinor.shenlun.utils;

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

/**
 * des：chartHelper
 */
public final class ChartHelper {

    private static ChartHelper sInstance;
    private LineChart mChart;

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

    public LineChart init(LineChart chart) {
        mChart = chart;
        Description description = new Description();
        // A single space is used so no visible description text is drawn.
        description.setText(" ");
        mChart.setDescription(description);
        mChart.setNoDataText("没有数据");
        mChart.setNoDataTextColor(Color.BLUE);

        mChart.setDrawGridBackground(false);

        mChart.setDrawBorders(false);


        return mChart;
    }

    //  设置数据
    public void setData(List<String> dateList, List<Entry> totalList, List<Entry> fullAttendanceList, List<Entry> clockList) {

        //  创建线的数据集并设置线条样式
        LineDataSet set1 = createdLineDataSet(totalList, "剩余总人数", Color.parseColor("#5B8FF9"));

        LineDataSet set2 = createdLineDataSet(fullAttendanceList, "剩余全勤人数", Color.parseColor("#F6BD16"));


        LineDataSet set3 = createdLineDataSet(clockList, "打卡人数", Color.parseColor("#5AD8A6"));


        // 设置数据集合
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // This order sets both legend order and drawing order: total, full attendance, then
        // clock-in.
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);

        // 创建 LineData
        LineData data = new LineData(dataSets);

        // 设置数据
        mChart.setData(data);

        // 更新图表
        mChart.invalidate();

        // 更新X轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);

        //X轴范围
        xAxis.setAxisMinimum(0);
        // With minimum 0 and maximum 9 the axis spans ten index positions regardless of how many
        // entries or dates are passed.
        xAxis.setAxisMaximum(9);

        xAxis.setDrawLabels(true);

        xAxis.enableGridDashedLine(10, 10, 0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is cast to an index into dateList, e.g. 3.0 gives
                // dateList.get(3); indices outside the list get an empty label.
                int index = (int) value;
                if (index >= 0 && index < dateList.size()) {
                    return dateList.get(index);
                } else {
                    return "";
                }
            }
        });

        xAxis.setLabelRotationAngle(0f);
        //  右侧坐标轴不可见
        mChart.getAxisRight().setEnabled(false);
        //  左侧坐标轴
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setDrawZeroLine(false);

        // 设置交互
        // 缩放
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        // setScaleEnabled(false) sets both axes, and this later call turns X back on, so only
        // horizontal zoom remains; swapping the two calls would disable all zoom.
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setHighlightPerDragEnabled(false);
        //拖动使得图表平滑移动的时间范围。范围用（0~1），0 没有拖动惯性过程,1 拖动过程不会马上停止
        mChart.setDragDecelerationEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.99f);

        Legend l = mChart.getLegend();
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);//方向
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);//水平方向
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直的对齐
        l.setTextSize(10f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(10f);
        l.setWordWrapEnabled(true);
        l.setFormLineWidth(10f);




        Matrix m = new Matrix();
        // Starts zoomed 1.5 times horizontally, so about two thirds of the X range is visible at
        // first and the rest is reached by dragging.
        m.postScale(1.5f, 1f);
        mChart.getViewPortHandler().refresh(m, mChart, false);
        //milliseconds: 从动画开始到结束的时间（以毫秒为单位）
        mChart.animateX(1000);


    }



    /**
     * Builds one cubic-curve data set whose line and point circles share the given color, with a
     * red dashed highlight line and point values drawn as integers.
     */
    private LineDataSet createdLineDataSet(List<Entry> entries, String dataSetLabel, int lineCircleColor) {
        // 创建数据集
        LineDataSet dataSet = new LineDataSet(entries, dataSetLabel);
        // 设置线条颜色
        dataSet.setColor(lineCircleColor);
        dataSet.setCircleColor(lineCircleColor);


        // 这个表示线条宽度设置为1.0f，也就是线条的粗细
        dataSet.setLineWidth(1f);
        //底下那个圆的半径
        dataSet.setCircleRadius(3f);

        //设置拖动线样式
        dataSet.enableDashedHighlightLine(5, 5, 0);
        dataSet.setHighlightLineWidth(2f);

        //设置拖动线颜色
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(Color.RED);


        //数值文字大小
        dataSet.setValueTextSize(9f);
        //不绘制线条下方的填充
        dataSet.setDrawFilled(false);
        //曲线样式
        //Mode.CUBIC_BEZIER / LINEAR
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero, so 12.8 is labeled 12.
                return "" + (int) value;
            }
        });

        //填充颜色
        dataSet.setFillColor(Color.GRAY);
        return dataSet;
    }

}
