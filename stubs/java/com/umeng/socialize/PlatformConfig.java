// Stand-in for the Umeng share SDK (com.umeng.socialize), not the library: keeps the platform
// app keys and file provider authorities the app registers.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> CONFIG = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        CONFIG.put("weixin.id", appId);
        CONFIG.put("weixin.secret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        CONFIG.put("weixin.provider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIG.put("qq.id", appId);
        CONFIG.put("qq.key", appKey);
    }

    public static void setQQFileProvider(String authority) {
        CONFIG.put("qq.provider", authority);
    }

    public static void setDing(String appId) {
        CONFIG.put("ding.id", appId);
    }

    public static void setDingFileProvider(String authority) {
        CONFIG.put("ding.provider", authority);
    }

    /** A registered value, e.g. "weixin.id"; "" when unset. */
    public static String get(String key) {
        String value = CONFIG.get(key);
        return value == null ? "" : value;
    }
}
