/*
 * Logs the user in through WeChat authorization. Tapping the button sends a SendAuth request. The
 * code comes back as a new intent carrying fromWx and code extras, and onNewIntent passes it to
 * LoginVm.wxSignIn. The wxSignInData observer set up in initResponse then routes on the reply. An
 * empty jwt opens phone binding with request code 1001. A jwt together with a user id sets the
 * push alias, saves the login and finishes with RESULT_OK. onNewIntent uses loginVm, so
 * initResponse must already have created it.
 */
package com.welrinor.shenlun.ui.activity;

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
import com.welrinor.shenlun.databinding.ActivityAuthBinding;
import com.welrinor.shenlun.model.LoginBean;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.vm.LoginVm;

public class AuthActivity extends BaseActivity<ActivityAuthBinding> {

    private LoginVm loginVm;

    private IWXAPI iwxapi;


    @Override
    protected ActivityAuthBinding initBinding(LayoutInflater inflater) {
        return ActivityAuthBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // The same app id must be given to createWXAPI and registerApp before sendReq can reach
        // WeChat.
        iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");

        mBinding.titleBar.setTitle("登录");

        mBinding.btnAuth.setOnClickListener(view -> {

            // Without the WeChat app the request cannot be handled, so the user gets a toast and
            // nothing is sent.
            if (!iwxapi.isWXAppInstalled()) {
                showToast("请安装微信后使用！");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            //授权读取用户信息
            req.scope = "snsapi_userinfo";
            //自定义信息
            req.state = "yxsl_wx_login";
            //向微信发送请求
            iwxapi.sendReq(req);

        });


    }


    @Override
    protected void initResponse() {
        loginVm=new ViewModelProvider(this).get(LoginVm.class);
        loginVm.wxSignInData.observe(this,loginBeanDataResponse -> {
            // This hides the loading indicator that onNewIntent showed before calling wxSignIn, on
            // success and on failure alike.
            dismissLoading();
            if(loginBeanDataResponse.isSuccess()){
                LoginBean loginBean = loginBeanDataResponse.getData();
                // An empty jwt means the WeChat account has no linked login yet, so tempCode and
                // profile go to the phone-binding screen.
                if(TextUtils.isEmpty(loginBean.getJwt())){
                    String tempCode=loginBean.getTempCode();
                    Intent intent = new Intent(this, PhoneBindAndLoginActivity.class);
                    intent.putExtra("tempCode", tempCode);
                    intent.putExtra("profile", loginBean.getProfile());
                    startActivityForResult(intent, 1001);
                }else{
                    // A non-empty user id is required because it becomes the push alias. Hyphens
                    // become underscores, so "a-b-c" is set as "a_b_c", with sequence number 5.
                    if(loginBean.getUser()!=null&&!TextUtils.isEmpty(loginBean.getUser().getId())){
                        //设置别名
                        JPushInterface.setAlias(this, 5, loginBean.getUser().getId().replaceAll("-", "_"));
                        DataUtil.saveLoginInfo(loginBean);
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }else{
                        showToast("数据错误！");
                    }
                }
            }else{
                showToast(loginBeanDataResponse.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from 1001 closes this screen with RESULT_OK; a cancel keeps it open.
        if(requestCode==1001&&resultCode==RESULT_OK){
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents flagged fromWx start a sign-in; any other new intent is ignored. The code
        // extra is passed on even if it is null.
        boolean fromWx = intent.getBooleanExtra("fromWx", false);
        if (fromWx) {
            String code = intent.getStringExtra("code");
            Log.d("111", "onNewIntent: ");
            showLoading();
            loginVm.wxSignIn(code);
        }
    }
}
