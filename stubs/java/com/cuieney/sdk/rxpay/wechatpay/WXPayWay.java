// Stand-in for RxPay's WXPayWay (com.cuieney.sdk.rxpay.wechatpay), not the library: reads a
// meta-data value of the application (e.g. WX_APPID); "" when missing.
package com.cuieney.sdk.rxpay.wechatpay;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class WXPayWay {
    public static final WXPayWay INSTANCE = new WXPayWay();

    private WXPayWay() {
    }

    public String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
