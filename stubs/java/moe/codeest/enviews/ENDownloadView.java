// Stand-in for ENViews' ENDownloadView (moe.codeest.enviews), not the library: a loading ring
// that start() shows as a turning arc (redrawn while visible) and reset() shows as a plain
// circle.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mRunning;
    private float mAngle;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void start() {
        mRunning = true;
        invalidate();
    }

    public void reset() {
        mRunning = false;
        mAngle = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f * 0.85f;
        mPaint.setStrokeWidth(r / 8);
        mRect.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        if (mRunning) {
            canvas.drawArc(mRect, mAngle, 270, false, mPaint);
            mAngle = (mAngle + 12) % 360;
            if (getVisibility() == VISIBLE) {
                postInvalidateDelayed(50);
            }
        } else {
            // The idle face is a plain circle here; the library's ENDownloadView draws a download
            // arrow inside its circle.
            canvas.drawOval(mRect, mPaint);
        }
    }
}
