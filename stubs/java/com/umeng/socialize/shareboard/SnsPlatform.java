// Stand-in for the Umeng share SDK (com.umeng.socialize), not the library: one entry of the
// share board: a platform (mPlatform set) or a custom button (mPlatform null).
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public String mIcon;
    public String mGrayIcon;
    public SHARE_MEDIA mPlatform;
}
