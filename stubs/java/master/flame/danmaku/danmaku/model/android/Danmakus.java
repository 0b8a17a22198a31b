// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the library: a collection of
// danmaku in time order.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Always true in this stub; the library returns false for duplicates.
 */
public class Danmakus {
    private final List<BaseDanmaku> mItems = new ArrayList<>();

    public boolean addItem(BaseDanmaku item) {
        int index = mItems.size();
        while (index > 0 && mItems.get(index - 1).getTime() > item.getTime()) {
            index--;
        }
        mItems.add(index, item);
        return true;
    }

    public int size() {
        return mItems.size();
    }

    public Collection<BaseDanmaku> getCollection() {
        return mItems;
    }
}
