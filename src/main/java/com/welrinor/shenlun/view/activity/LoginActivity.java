/*
 * Phone-number login using an SMS verification code, plus an alternative sign-in through
 * AuthActivity. Both buttons validate the phone field before calling the LoginVm. Results come
 * back through the VM's LiveData, which initResponse observes to dismiss the loading state and
 * react. A 60-step TimeCount locks the code button between requests. A successful login stores the
 * login data, registers a push alias and closes the screen.
 */
package com.welrinor.shenlun.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.LoginBean;
import com.welrinor.shenlun.databinding.ActivityLoginBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.utils.TimeCount;
import com.welrinor.shenlun.vm.LoginVm;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    private LoginVm mLoginVm;
    private TimeCount timeCount;

    @Override
    protected ActivityLoginBinding initBinding(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mLoginVm = new ViewModelProvider(this).get(LoginVm.class);
        // The listener reads timeCount only when clicked, so it may be registered before the timer
        // field is assigned further down in init.
        mBinding.tvCode.setOnClickListener(v -> {
            String phoneNumber = mBinding.edtPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                showToast("请输入手机号!");
                return;
            }
            if (!CommUtils.phoneLegal(phoneNumber)) {
                showToast("请输入有效手机号!");
                return;
            }
            // 60s里不能重复点击
            mBinding.tvCode.setEnabled(false);
            // The button stays disabled until the countdown's onFinish, even if the code request
            // fails.
            timeCount.start();

            /**
             * 请求验证码的接口调用
             */
            showLoading();
            mLoginVm.getVerifyCode(phoneNumber);
        });
        //点击登录
        mBinding.btnLogin.setOnClickListener(v -> {
            String phoneNumber = mBinding.edtPhoneNumber.getText().toString().trim();
            String veryCode = mBinding.edtCode.getText().toString().trim();
            //验证手机号和验证码
            if (TextUtils.isEmpty(phoneNumber)) {
                showToast("请输入手机号!");
                return;
            }
            //验证手机号
            if (!CommUtils.phoneLegal(phoneNumber)) {
                showToast("请输入有效手机号!");
                return;
            }
            if (TextUtils.isEmpty(veryCode)) {
                showToast("请输入验证码!");
                return;
            }
            showLoading();
            mLoginVm.login(phoneNumber, veryCode);
        });

        mBinding.tvLoginWx.setOnClickListener(v -> {
            // Request code 1001 is matched in onActivityResult to pass a successful result back to
            // this screen's caller.
            startActivityForResult(new Intent(LoginActivity.this, AuthActivity.class), 1001);
        });
        //倒计时
        timeCount = new TimeCount(60 * 1000, 1000);
        timeCount.setOnFinishListener(new TimeCount.OnFinishListener() {
            @Override
            public void onTick(long l) {
                mBinding.tvCode.setText("重新发送(" + l + "s)");
            }

            @Override
            public void onFinish() {
                mBinding.tvCode.setEnabled(true);
                mBinding.tvCode.setText("获取验证码");
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops tick and finish callbacks from updating views after the activity is
        // gone.
        if (timeCount != null){
            timeCount.cancel();
        }
    }

    @Override
    protected void initResponse() {
        mLoginVm.codeLoginData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                LoginBean loginBean = response.getData();
                // A response without a user or user id counts as bad data: nothing is saved and
                // the screen stays open.
                if (loginBean.getUser() == null || TextUtils.isEmpty(loginBean.getUser().getId())) {
                    showToast("数据错误！");
                    return;
                }
                DataUtil.saveLoginInfo(loginBean);
                //给极光推送设置别名
                JPushInterface.setAlias(this, 5, loginBean.getUser().getId().replaceAll("-", "_"));
                finish();
            } else {
                showToast(response.getMessage());
            }
        });
        mLoginVm.verifyCodeData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                showToast("验证码已发送");
            } else {
                showToast(response.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from request 1001 reports RESULT_OK to the caller
        // and closes the login screen.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK,new Intent());
            finish();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

}
