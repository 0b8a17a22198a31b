/*
 * Receives WeChat payment results. handleIntent parses the launching intent and calls onResp,
 * which posts a success or failure PaymentStatus on the shared RxBus and then closes the screen.
 * Requests from WeChat are ignored.
 */
package com.welrinor.shenlun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cuieney.sdk.rxpay.PaymentStatus;
import com.cuieney.sdk.rxpay.RxBus;
import com.cuieney.sdk.rxpay.wechatpay.WXPayWay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app id is read through WXPayWay from the metadata key WX_APPID.
        api = WXAPIFactory.createWXAPI(this, WXPayWay.INSTANCE.getMetaData(this,"WX_APPID"));

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the result being handled when
        // this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only errCode 0 counts as success; a cancel or any error posts false, so each response
        // produces exactly one status.
        if (resp.errCode == 0) {
            RxBus.Companion.getDefault().post(new PaymentStatus(true));
        }else{
            RxBus.Companion.getDefault().post(new PaymentStatus(false));
        }
        finish();
    }
}
