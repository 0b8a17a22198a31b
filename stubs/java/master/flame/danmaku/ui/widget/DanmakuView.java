// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku), not the library: a View
// that keeps its danmaku list and a clock (start, pause, resume, seekTo) and draws the danmaku
// due at the clock's time: scrolling ones move right to left over 3.8 s (divided by the scroll
// speed factor), fixed ones stay 4 s at the top or bottom. prepare() reads the parser once and
// reports prepared() to the callback on the main thread.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private static final long SCROLL_DURATION = 3800;
    private static final long FIXED_DURATION = 4000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> mItems = new ArrayList<>();
    private final Set<BaseDanmaku> mShown = new HashSet<>();
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private DrawHandler.Callback mCallback;
    private DanmakuContext mContext;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mVisible = true;
    private boolean mDrawingCache;
    private long mBaseTime;
    private long mBaseUptime;

    private final IDisplayer mDisplayer = new IDisplayer() {
        @Override
        public int getWidth() {
            return DanmakuView.this.getWidth();
        }

        @Override
        public int getHeight() {
            return DanmakuView.this.getHeight();
        }

        @Override
        public float getDensity() {
            return getResources().getDisplayMetrics().density;
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // The flag is only stored here and drawing never goes through a cache, unlike the library,
        // which draws danmaku from cached bitmaps when this is on.
        mDrawingCache = enable;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mContext = config;
        parser.setConfig(config).setDisplayer(mDisplayer);
        mItems.clear();
        // The parser runs here, on the caller's thread, before prepare returns, while the library
        // parses on its own drawing thread.
        mItems.addAll(parser.getDanmakus().getCollection());
        mPrepared = true;
        mHandler.post(() -> {
            if (mPrepared && mCallback != null) {
                mCallback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public void start() {
        mBaseTime = 0;
        mBaseUptime = SystemClock.uptimeMillis();
        mPlaying = true;
        mPaused = false;
        invalidate();
    }

    @Override
    public void pause() {
        mBaseTime = getCurrentTime();
        mPlaying = false;
        mPaused = true;
    }

    @Override
    public void resume() {
        if (mPrepared && mPaused) {
            mBaseUptime = SystemClock.uptimeMillis();
            mPlaying = true;
            mPaused = false;
            invalidate();
        }
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void seekTo(Long ms) {
        mBaseTime = ms == null ? 0 : ms;
        mBaseUptime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        return mPlaying ? mBaseTime + SystemClock.uptimeMillis() - mBaseUptime : mBaseTime;
    }

    @Override
    public void show() {
        mVisible = true;
        invalidate();
    }

    @Override
    public void hide() {
        mVisible = false;
        invalidate();
    }

    @Override
    public boolean isShown() {
        return mVisible && super.isShown();
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        int index = mItems.size();
        while (index > 0 && mItems.get(index - 1).getTime() > item.getTime()) {
            index--;
        }
        mItems.add(index, item);
        invalidate();
    }

    @Override
    public void release() {
        BaseCacheStuffer.Proxy proxy = mContext == null ? null : mContext.getCacheStufferProxy();
        if (proxy != null) {
            for (BaseDanmaku item : mShown) {
                proxy.releaseResource(item);
            }
        }
        mShown.clear();
        mItems.clear();
        mPrepared = false;
        mPlaying = false;
        mPaused = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mPrepared || !mVisible || mContext == null) {
            return;
        }
        long now = getCurrentTime();
        mTimer.currMillisecond = now;
        if (mCallback != null) {
            mCallback.updateTimer(mTimer);
        }
        float density = getResources().getDisplayMetrics().density;
        BaseCacheStuffer stuffer = mContext.getCacheStuffer();
        BaseCacheStuffer.Proxy proxy = mContext.getCacheStufferProxy();
        long scrollDuration = (long) (SCROLL_DURATION / Math.max(0.1f, mContext.getScrollSpeedFactor()));
        int scrollLine = 0;
        int topLine = 0;
        int bottomLine = 0;
        boolean pending = false;
        for (BaseDanmaku item : mItems) {
            boolean scroll = item.getType() == BaseDanmaku.TYPE_SCROLL_RL;
            long duration = scroll ? scrollDuration : FIXED_DURATION;
            long age = now - item.getTime();
            if (age < 0) {
                pending = true;
                continue;
            }
            if (age >= duration) {
                continue;
            }
            pending = true;
            float size = (item.textSize > 0 ? item.textSize : 25 * density) * mContext.getScaleTextSize();
            mPaint.setTextSize(size);
            float lineHeight = size * 1.3f;
            int maxLines = mContext.getMaximumLines(item.getType());
            // Rows are handed out in list order on every frame, and overlap settings are not read,
            // so a row is never reused while an earlier danmaku is still on screen; the library
            // instead places each danmaku in a free row.
            int line = scroll ? scrollLine++ : item.getType() == BaseDanmaku.TYPE_FIX_TOP ? topLine++ : bottomLine++;
            if (maxLines > 0 && line >= maxLines) {
                continue;
            }
            if (!mShown.contains(item)) {
                mShown.add(item);
                if (proxy != null) {
                    proxy.prepareDrawing(item, false);
                }
                if (mCallback != null) {
                    mCallback.danmakuShown(item);
                }
            }
            float width = stuffer.measureWidth(item, mPaint);
            float left;
            float baseline;
            if (scroll) {
                left = getWidth() - (getWidth() + width) * age / duration;
                baseline = lineHeight * (line + 1);
            } else {
                left = (getWidth() - width) / 2;
                baseline = item.getType() == BaseDanmaku.TYPE_FIX_TOP
                        ? lineHeight * (line + 1) : getHeight() - lineHeight * line - size * 0.3f;
            }
            stuffer.drawDanmaku(item, canvas, left, baseline, mPaint);
        }
        if (mPlaying && pending) {
            postInvalidateOnAnimation();
        } else if (mCallback != null) {
            mCallback.drawingFinished();
        }
    }
}
