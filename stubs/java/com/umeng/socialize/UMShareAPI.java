// Stand-in for the Umeng share SDK (com.umeng.socialize), not the library: the SDK entry that
// receives activity results from the platform apps; no platform app ever answers here, so there
// is nothing to deliver.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
