/*
 * Decorates only the calendar cell whose date equals the day captured at construction, coloring
 * its text blue and giving it a selection background.
 */
package com.welrinor.shenlun.widgets;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;

/**
 * Highlights today's date with a colored text and a selection background
 */
public class TodayDecorator implements DayViewDecorator {

  CalendarDay today;
  private final Drawable drawable;

  public TodayDecorator() {
    drawable = App.getInstance().getResources().getDrawable(R.drawable.custom_calendar_select);
    // Fixed at construction, so a decorator kept past midnight still marks the earlier day.
    today = CalendarDay.today();
  }

  @Override public boolean shouldDecorate(CalendarDay day) {
    return day.equals(today);
  }

  @Override public void decorate(DayViewFacade view) {
    // The color is looked up on each call, while the drawable is loaded once and shared.
    view.addSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.blue_3d7ef6)));
    view.setBackgroundDrawable(drawable);
  }
}
