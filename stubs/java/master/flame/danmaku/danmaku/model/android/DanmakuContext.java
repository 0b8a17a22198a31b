// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the library: the danmaku
// settings (style, speed, text scale, line limits, overlap rules, text drawer) and the factory.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    private int mDanmakuStyle;
    private float mScrollSpeedFactor = 1f;
    private float mScaleTextSize = 1f;
    private boolean mDuplicateMergingEnabled;
    private BaseCacheStuffer mCacheStuffer = new SpannedCacheStuffer();
    private BaseCacheStuffer.Proxy mCacheStufferProxy;
    private Map<Integer, Integer> mMaximumLines = new HashMap<>();
    private Map<Integer, Boolean> mPreventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * The style values are ignored in this stub; in the library they set the chosen style's
     * parameters, such as the shadow radius or stroke width.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        mDanmakuStyle = style;
        return this;
    }

    /**
     * The flag is only stored here, so repeated comments are never merged, unlike the library,
     * which merges duplicates when this is on.
     */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        mDuplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        mScrollSpeedFactor = factor;
        return this;
    }

    public float getScrollSpeedFactor() {
        return mScrollSpeedFactor;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        mScaleTextSize = scale;
        return this;
    }

    public float getScaleTextSize() {
        return mScaleTextSize;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        mCacheStuffer = cacheStuffer;
        mCacheStufferProxy = proxy;
        return this;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return mCacheStuffer;
    }

    public BaseCacheStuffer.Proxy getCacheStufferProxy() {
        return mCacheStufferProxy;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        mMaximumLines = maxLinesPair == null ? new HashMap<Integer, Integer>() : maxLinesPair;
        return this;
    }

    /** The line limit for a danmaku type, 0 when unlimited. */
    public int getMaximumLines(int type) {
        Integer lines = mMaximumLines.get(type);
        return lines == null ? 0 : lines;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPair) {
        mPreventOverlapping = preventPair == null ? new HashMap<Integer, Boolean>() : preventPair;
        return this;
    }
}
