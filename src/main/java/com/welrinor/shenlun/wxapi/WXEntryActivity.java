/*
 * Receives WeChat SDK responses through the Umeng callback activity it extends. A share response
 * only closes the screen. A login response either shows a short message and closes, or forwards
 * the authorization code to the login or binding screen and then closes. Incoming requests are
 * ignored.
 */
package com.welrinor.shenlun.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.ui.activity.WechatLoginActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Branches on the kind of command being answered before it reads errCode, since the
        // meaning of the code and the response subclass both depend on it.
        if(baseResp.getType()==ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            //若是分享
            finish();
        }else if(baseResp.getType()==ConstantsAPI.COMMAND_SENDAUTH){
            //若是登录
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "授权出错", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "取消登录", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // This cast is valid only because the type was checked as COMMAND_SENDAUTH.
                    // The code is handed, with the fromWx flag, to the screen that sent the request
                    // and waits in onNewIntent: WechatLoginActivity (binding, only reachable when
                    // logged in) or LoginActivity.
                    String code = ((SendAuth.Resp) baseResp).code;
                    Intent intent = new Intent(WXEntryActivity.this, LoginManager.INSTANCE.isLogin() ? WechatLoginActivity.class : LoginActivity.class);
                    // CLEAR_TOP removes screens above an existing instance of the target, and
                    // SINGLE_TOP reuses that instance instead of creating a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("fromWx", true);
                    intent.putExtra("code", code);
                    this.startActivity(intent);
                    finish();
                    break;
                // Any other error code closes the screen without a message.
                default:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
}
