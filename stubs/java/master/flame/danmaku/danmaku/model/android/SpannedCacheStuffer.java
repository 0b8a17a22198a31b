// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the library: the text drawer for
// spanned (text and image) danmaku; here it draws the text.
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
