/*
 * Runs a WX sign-in: the button sends an auth request to the installed WX app, and the returned
 * code arrives through onNewIntent with a fromWx flag. The code goes to loginVm.wxSignIn, whose
 * observer either opens the phone-binding screen when no JWT came back, or saves the login, sets
 * the push alias and returns RESULT_OK. A RESULT_OK from the binding screen is passed on the same
 * way.
 */
package com.welrinor.shenlun.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.LoginBean;
import com.welrinor.shenlun.databinding.ActivityAuthBinding;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.vm.LoginVm;

public class AuthActivity extends BaseActivity<ActivityAuthBinding> {
    private IWXAPI iwxapi;
    private LoginVm loginVm;

    @Override
    protected ActivityAuthBinding initBinding(LayoutInflater inflate) {
        return ActivityAuthBinding.inflate(inflate);
    }

    @Override
    protected void init() {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        mBinding.titleBar.setTitle("登录");
        mBinding.btnAuth.setOnClickListener(v -> {
            // Without the app installed, no request is sent and the user is asked to install it.
            if (iwxapi.isWXAppInstalled()){
                SendAuth.Req req=new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "yxsl_wx_login";
                iwxapi.sendReq(req);
            }else {
                showToast("请安装微信后使用！");
            }

        });
    }

    @Override
    protected void initResponse() {
        loginVm = new ViewModelProvider(this).get(LoginVm.class);
        loginVm.wxSignInData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                LoginBean data = response.getData();
                // An empty JWT means no phone is bound yet; the temporary code and profile go to
                // the binding screen, whose result comes back as request 1001.
                if (TextUtils.isEmpty(data.getJwt())) {
                    //需要绑定手机号
                    String tempCode = data.getTempCode();
                    Intent intent=new Intent(this,BindMobileActivity.class);
                    intent.putExtra("tempCode",tempCode);
                    intent.putExtra("profile",data.getProfile());
                    startActivityForResult(intent,1001);
                } else {
                    // 已经绑定
                    if (data.getUser() == null || TextUtils.isEmpty(data.getUser().getId())) {
                        showToast("数据错误！");
                    } else {
                        // The push alias is the user id with hyphens changed to underscores, for
                        // example "a-b" becomes "a_b".
                        JPushInterface.setAlias(this, 5, data.getUser().getId().replaceAll("-", "_"));
                        DataUtil.saveLoginInfo(data);
                        setResult(Activity.RESULT_OK,new Intent());
                        finish();
                    }
                }
            } else {
                showToast(response.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the bind screen ends this screen with RESULT_OK; a cancel keeps
        // it open.
        if (requestCode==1001 && resultCode==Activity.RESULT_OK){
            setResult(Activity.RESULT_OK,new Intent());
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents flagged fromWx carry an auth code; other new intents start no sign-in.
        boolean fromWx = intent.getBooleanExtra("fromWx", false);
        if (fromWx) {
            String code = intent.getStringExtra("code");
            Log.d("111", "onNewIntent: ");
            showLoading();
            loginVm.wxSignIn(code);
        }
    }
}
