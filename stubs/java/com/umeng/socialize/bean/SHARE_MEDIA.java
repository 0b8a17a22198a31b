// Stand-in for the Umeng share SDK (com.umeng.socialize), not the library: the share platforms
// the app names, each with its display name and the package of the app that would share.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.tencent.mobileqq"),
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    DINGTALK("钉钉", "com.alibaba.android.rimet");

    private final String mShowWord;
    private final String mPackageName;

    SHARE_MEDIA(String showWord, String packageName) {
        mShowWord = showWord;
        mPackageName = packageName;
    }

    public String getShowWord() {
        return mShowWord;
    }

    public String getPackageName() {
        return mPackageName;
    }
}
