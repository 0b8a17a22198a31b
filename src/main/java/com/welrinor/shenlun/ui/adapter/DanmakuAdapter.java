/*
 * Hooks into the danmaku cache drawer through two callbacks and acts in only one of them:
 * prepareDrawing does nothing, while releaseResource rewrites the danmaku's own text field in
 * place.
 */
package com.welrinor.shenlun.ui.adapter;

import android.text.Spanned;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * Proxy of the danmaku text drawer. Danmaku text is ready when it is added, so nothing is
 * prepared; when a danmaku leaves the screen its spanned text is reduced to plain text so the
 * spans (and anything they hold) can be freed.
 */
public class DanmakuAdapter extends BaseCacheStuffer.Proxy {
    private final IDanmakuView mDanmakuView;

    public DanmakuAdapter(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;
    }

    @Override
    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
        // Only Spanned text is rewritten and other text is left as it is, so a second release of
        // the same danmaku changes nothing.
        if (danmaku.text instanceof Spanned) {
            danmaku.text = danmaku.text.toString();
        }
    }
}
