/*
 * Makes the Material ShapeableImageView square by measuring the height under the same constraint
 * as the width.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Material ShapeableImageView whose height always equals its measured width.
 */
public class SquareShapeableImageView extends ShapeableImageView {

    public SquareShapeableImageView(Context context) {
        super(context);
    }

    public SquareShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareShapeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is dropped, so layout_height does not matter; an exact width of
        // 240 px gives 240 by 240, and the shape is drawn on that.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
