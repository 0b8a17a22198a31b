/*
 * Shows a picture through a single Matrix that maps the drawable into the view. fitImage resets
 * the matrix to a centred fit whenever the drawable or the view size changes, and records that
 * scale as the base. Pinch, drag and double-tap then change the same matrix, and every change
 * passes through fixBounds. That keeps a small picture centred and stops a large one from leaving
 * a gap at an edge.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its picture in the view and lets the user pinch to zoom (1x to 4x), drag
 * the zoomed picture, and double-tap to toggle between 1x and 2x.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * Scale of the fitted picture; zoom levels are relative to it.
     */
    private float mBaseScale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image matrix only takes effect with ScaleType.MATRIX.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so
                // negating them moves the picture with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoom is measured against the fitted scale. Above 1.01, which allows for float
                // drift, the factor goes back to the base; otherwise it doubles around the tapped
                // point.
                float zoom = currentScale() / mBaseScale;
                zoomBy(zoom > 1.01f ? 1f / zoom : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // fitImage returns early while the view has no size, so a drawable set before layout is
        // fitted here.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Drags and double-taps are ignored while a pinch is in progress, so two fingers do not
        // also pan the picture.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // While the picture is zoomed the parent may not intercept, so a scrolling or paging
        // parent leaves drags to this view; at the fitted scale the parent can take them again.
        getParent().requestDisallowInterceptTouchEvent(currentScale() > mBaseScale * 1.01f);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void fitImage() {
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // Example: a 2000x2000 drawable in a 1000x500 view gives min(0.5, 0.25) = 0.25, which is a
        // 500x500 picture shifted 250 px right.
        mBaseScale = Math.min((float) vw / dw, (float) vh / dh);
        mMatrix.reset();
        mMatrix.postScale(mBaseScale, mBaseScale);
        mMatrix.postTranslate((vw - dw * mBaseScale) / 2f, (vh - dh * mBaseScale) / 2f);
        setImageMatrix(mMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // MSCALE_X equals the zoom because the matrix only ever gets uniform scales and
        // translations.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = currentScale() * factor;
        // Example: with a base of 0.25 the limits are 0.25 to 1.0. At 0.9, a factor of 1.2 would
        // reach 1.08, so it is cut to 1.0 / 0.9, about 1.11.
        if (target < mBaseScale) {
            factor = mBaseScale / currentScale();
        } else if (target > mBaseScale * MAX_SCALE) {
            factor = mBaseScale * MAX_SCALE / currentScale();
        }
        mMatrix.postScale(factor, factor, focusX, focusY);
        fixBounds();
    }

    /**
     * Keeps the picture centred when it is smaller than the view and its edges at the view's
     * edges when it is larger.
     */
    private void fixBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Mapping the drawable bounds through the matrix gives the picture's current place in view
        // coordinates.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        int vw = getWidth();
        int vh = getHeight();
        if (rect.width() <= vw) {
            // Example: a 500 px-wide picture at left 100 in a 1000 px view moves by 250 - 100 =
            // 150, while a 1600 px one at left 100 moves by -100 so its left edge meets the
            // view's.
            dx = (vw - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < vw) {
            dx = vw - rect.right;
        }
        if (rect.height() <= vh) {
            dy = (vh - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < vh) {
            dy = vh - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }
}
