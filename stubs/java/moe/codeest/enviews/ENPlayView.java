// Stand-in for ENViews' ENPlayView (moe.codeest.enviews), not the library: a round button that
// draws a play triangle, or pause bars after play(), without animation.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mPlaying;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
    }

    /** Shows the "playing" face (pause bars). */
    public void play() {
        mPlaying = true;
        invalidate();
    }

    /** Shows the "paused" face (play triangle). */
    public void pause() {
        mPlaying = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(r / 10);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        if (mPlaying) {
            canvas.drawRect(cx - r * 0.35f, cy - r * 0.4f, cx - r * 0.1f, cy + r * 0.4f, mPaint);
            canvas.drawRect(cx + r * 0.1f, cy - r * 0.4f, cx + r * 0.35f, cy + r * 0.4f, mPaint);
        } else {
            mPath.reset();
            mPath.moveTo(cx - r * 0.3f, cy - r * 0.45f);
            mPath.lineTo(cx + r * 0.45f, cy);
            mPath.lineTo(cx - r * 0.3f, cy + r * 0.45f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
