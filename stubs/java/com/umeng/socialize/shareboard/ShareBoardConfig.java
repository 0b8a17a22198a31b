// Stand-in for the Umeng share SDK (com.umeng.socialize), not the library: the look of the
// share board; the stand-in's board is a plain list, so the shape is only kept.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_CIRCULAR = 1;

    private int mMenuBgShape;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        mMenuBgShape = shape;
        return this;
    }
}
