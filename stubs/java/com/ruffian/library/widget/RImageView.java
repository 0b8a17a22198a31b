// Stand-in for RWidgetHelper's RImageView (com.ruffian.library.widget), not the library: an
// AppCompatImageView that clips to a circle or rounded corners and draws a border, set from the
// layout (is_circle, corner_radius, border_width, border_color, when the app declares them) or
// from the setters.
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends AppCompatImageView {
    private boolean mCircle;
    private float mCorner;
    private int mBorderWidth;
    private int mBorderColor;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            // Only these four are read, and the library's per-corner radii and state icons are
            // ignored here.
            int[] found = RBaseHelper.readAttributes(context, attrs,
                    new String[] {"is_circle", "corner_radius", "border_width", "border_color"});
            mCircle = found[0] == 1;
            mCorner = found[1] == Integer.MIN_VALUE ? 0 : found[1];
            mBorderWidth = found[2] == Integer.MIN_VALUE ? 0 : found[2];
            mBorderColor = found[3] == Integer.MIN_VALUE ? 0 : found[3];
        }
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    public void setCorner(float corner) {
        mCorner = corner;
        invalidate();
    }

    public void setIsCircle(boolean circle) {
        mCircle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mBorderWidth / 2f;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float radius = mCircle ? Math.min(mRect.width(), mRect.height()) / 2f : mCorner;
        boolean clip = radius > 0;
        if (clip) {
            canvas.save();
            mClip.reset();
            mClip.addRoundRect(mRect, radius, radius, Path.Direction.CW);
            canvas.clipPath(mClip);
        }
        super.onDraw(canvas);
        if (clip) {
            canvas.restore();
        }
        if (mBorderWidth > 0) {
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
        }
    }
}
