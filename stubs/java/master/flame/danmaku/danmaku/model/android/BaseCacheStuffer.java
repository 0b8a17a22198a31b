// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the library: measures and draws
// one danmaku's text; its Proxy is told before a danmaku is first drawn and when it is dropped.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    public float measureWidth(BaseDanmaku danmaku, Paint paint) {
        return paint.measureText(danmaku.text == null ? "" : danmaku.text.toString()) + 2 * danmaku.padding;
    }

    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float baseline, Paint paint) {
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        if (danmaku.borderColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(danmaku.borderColor);
            canvas.drawRect(left, baseline - paint.getTextSize(), left + measureWidth(danmaku, paint),
                    baseline + paint.descent(), paint);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(danmaku.textColor);
        canvas.drawText(text, left + danmaku.padding, baseline, paint);
    }
}
