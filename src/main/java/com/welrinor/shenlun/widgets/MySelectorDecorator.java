/*
 * A calendar decorator that gives every day the same selection drawable, loaded once from the
 * app's resources.
 */
package com.welrinor.shenlun.widgets;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;

public class MySelectorDecorator implements DayViewDecorator {


    private final Drawable drawable;

    public MySelectorDecorator() {
        // Loaded once per decorator, using the application instance rather than a view context.
        drawable = App.getInstance().getResources().getDrawable(R.drawable.calendar_my_selector);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Applies to all days, because shouldDecorate returns true unconditionally.
        view.setSelectionDrawable(drawable);
    }
}
