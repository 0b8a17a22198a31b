/*
 * A calendar decorator that adds a ClockInFinishSpan to each day contained in a given set of
 * dates.
 */
package com.welrinor.shenlun.widgets;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {

    private HashSet<CalendarDay> dates;
    public EventDecorator(Collection<CalendarDay> dates) {
        // The dates are copied into a HashSet, so later changes to the caller's collection have no
        // effect and each lookup is a hash check.
        this.dates = new HashSet<>(dates);
    }
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ClockInFinishSpan());
    }
}
