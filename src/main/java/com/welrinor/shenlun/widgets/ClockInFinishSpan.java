/*
 * Line background span that draws the icon_clock_in_calendar_finish_blue bitmap at the right end
 * of each line it covers.
 */
package com.welrinor.shenlun.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;

public class ClockInFinishSpan implements LineBackgroundSpan {


    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top,
                               int baseline, int bottom, CharSequence text, int start, int end, int lnum) {

        int layoutWidth = right - left;

        Bitmap bm = BitmapFactory.decodeResource(
                App.getInstance().getResources(), R.mipmap.icon_clock_in_calendar_finish_blue);

        // x is the width minus the bitmap width, for example 120 - 30 = 90. y is fixed at 0, so
        // top and baseline are not used, and the bitmap is decoded again on every draw.
        int right_drawer_x = layoutWidth - bm.getWidth() ;//在组件的最右边

        c.drawBitmap(bm, right_drawer_x, 0, p);
    }
}
