/*
 * Draws a static row of evenly spaced red vertical bars, centred vertically, whose heights repeat
 * a fixed seven-bar pattern. onMeasure works out how many bars fit in the measured width, and
 * onDraw uses that count and the height, so the picture depends only on the view's size.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SoundWaveView extends View {

    private Paint mPaint;
    /**
     * Pixels between bars; with the 3-pixel stroke each bar takes a 9-pixel slot.
     */
    private int mSpaceWidth = 6;
    private int mLineWidth = 3;
    private int mCount;
    private int mWidth;
    private int mHeight;

    public SoundWaveView(Context context) {
        super(context);
        init();
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#EA4D3E"));
        mPaint.setStrokeWidth(mLineWidth);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Bars that fit, rounded down: a 100-pixel width gives 100 / 9 = 11 bars.
        mCount = mWidth/(mSpaceWidth+mLineWidth);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineHeight;
        float startX;
        float startY;
        float endY;
        for(int i = 0; i<mCount;i++) {
            // Heights cycle every seven bars at 100, 80, 70, 60, 50, 70 and 50 percent of the view
            // height.
            switch (i % 7) {
                case 1:
                    lineHeight = mHeight*0.8f;
                    break;
                case 2:
                case 5:
                    lineHeight = mHeight*0.7f;
                    break;
                case 3:
                    lineHeight = mHeight*0.6f;
                    break;
                case 4:
                case 6:
                    lineHeight = mHeight*0.5f;
                    break;
                case 0:
                default:
                    lineHeight = mHeight*1f;
                    break;
            }
            startX = i*(mLineWidth+mSpaceWidth);
            // Centring example: height 40 and bar 1 give a 32-pixel line at x 9, running from y 4
            // to y 36.
            startY = (mHeight-lineHeight)/2;
            endY = startY+lineHeight;
            canvas.drawLine(startX, startY, startX, endY, mPaint);
        }
    }
}
