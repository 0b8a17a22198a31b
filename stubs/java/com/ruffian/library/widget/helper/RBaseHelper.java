// Stand-in for RWidgetHelper (com.ruffian.library.widget), not the library: it gives an R* view a
// GradientDrawable background with a colour, corner radius and border, read from the layout's
// attributes (background_normal, corner_radius, border_width_normal, border_color_normal, when
// the app declares them) and changeable through the setters below.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class RBaseHelper {
    private final View mView;
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mBackgroundColor;
    private int mBorderColor;
    private int mBorderWidth;
    private boolean mUsed;

    public RBaseHelper(Context context, View view, AttributeSet attrs) {
        mView = view;
        if (attrs == null) {
            return;
        }
        // Only the normal-state colour, one radius for all corners and a solid border are read.
        // The library also reads pressed, disabled, checked and selected states, gradients,
        // per-corner radii and ripple, and none of these take effect in this stub.
        int[] found = readAttributes(context, attrs, new String[] {
                "background_normal", "corner_radius", "border_width_normal", "border_color_normal"});
        Drawable current = view.getBackground();
        if (current instanceof ColorDrawable) {
            mBackgroundColor = ((ColorDrawable) current).getColor();
        }
        if (found[0] != NONE) {
            mBackgroundColor = found[0];
            mUsed = true;
        }
        if (found[1] != NONE) {
            mBackground.setCornerRadius(found[1]);
            mUsed = true;
        }
        if (found[2] != NONE) {
            mBorderWidth = found[2];
            mUsed = true;
        }
        if (found[3] != NONE) {
            mBorderColor = found[3];
            mUsed = true;
        }
        if (mUsed) {
            apply();
        }
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        mBackgroundColor = color;
        return apply();
    }

    public RBaseHelper setCornerRadius(float radius) {
        mBackground.setCornerRadius(radius);
        return apply();
    }

    public RBaseHelper setBorderWidthNormal(int width) {
        mBorderWidth = width;
        return apply();
    }

    public RBaseHelper setBorderColorNormal(int color) {
        mBorderColor = color;
        return apply();
    }

    private RBaseHelper apply() {
        mBackground.setColor(mBackgroundColor);
        mBackground.setStroke(mBorderWidth, mBorderColor);
        mView.setBackground(mBackground);
        return this;
    }

    static final int NONE = Integer.MIN_VALUE;

    /**
     * Reads the named app attributes (colours or dimensions) from attrs. The attribute ids are
     * looked up by name, so a missing declaration only means the attribute is not read; the
     * answer for each name is NONE when the layout does not set it.
     */
    public static int[] readAttributes(Context context, AttributeSet attrs, String[] names) {
        int[] result = new int[names.length];
        Arrays.fill(result, NONE);
        int[] ids = new int[names.length];
        int count = 0;
        for (String name : names) {
            int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
            if (id != 0) {
                ids[count++] = id;
            }
        }
        if (count == 0) {
            return result;
        }
        int[] sorted = Arrays.copyOf(ids, count);
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < names.length; i++) {
                int id = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
                int index = id == 0 ? -1 : Arrays.binarySearch(sorted, id);
                if (index < 0 || !a.hasValue(index)) {
                    continue;
                }
                int type = a.getType(index);
                if (type == android.util.TypedValue.TYPE_DIMENSION) {
                    result[i] = a.getDimensionPixelSize(index, 0);
                } else if (type == android.util.TypedValue.TYPE_INT_BOOLEAN) {
                    result[i] = a.getBoolean(index, false) ? 1 : 0;
                } else {
                    result[i] = a.getColor(index, 0);
                }
            }
        } catch (RuntimeException e) {
            // An attribute of an unexpected kind is left unread.
        } finally {
            a.recycle();
        }
        return result;
    }
}
