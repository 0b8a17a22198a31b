/*
 * Binds a phone number to a pending login carried in the "tempCode" extra, reusing the login
 * layout with its WeChat button and welcome text hidden. Requesting a code validates the number
 * and, once verifyCodeData reports success, disables the code button and starts a countdown that
 * re-enables it. Binding validates number and code, and a successful bindMobileData response saves
 * the login and sets the push alias. Without a "profile" extra the screen finishes with RESULT_OK;
 * with one it sends a profile request, and the profileData response then navigates to home or back
 * to the caller.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.LoginBean;
import com.welrinor.shenlun.model.ProfileBean;
import com.welrinor.shenlun.model.bean.ProfileRequestBean;
import com.welrinor.shenlun.databinding.ActivityLoginBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.vm.LoginVm;

public class BindMobileActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Read once from the intent and passed unchanged to bindMobile so the server can tie the phone
     * to the pending login.
     */
    private String tempCode;
    private LoginVm mLoginVm;
    private TimeCount timeCount;

    @Override
    protected ActivityLoginBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityLoginBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        tempCode = getIntent().getStringExtra("tempCode");
        mLoginVm = new ViewModelProvider(this).get(LoginVm.class);
        mBinding.tvLoginWx.setVisibility(View.GONE);
        mBinding.titleBar.setVisibility(View.VISIBLE);
        mBinding.titleBar.setTitle("绑定手机号");
        mBinding.tvWelcome.setVisibility(View.GONE);
        mBinding.btnLogin.setText("立即绑定");
        mBinding.tvCode.setOnClickListener(v -> {
            // Checks run in order: an empty number, then one that CommUtils.phoneLegal rejects,
            // each ending with its own toast.
            String phone = mBinding.edtPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号!");
                return;
            }
            if (!CommUtils.phoneLegal(phone)) {
                showToast("请输入有效手机号!");
                return;
            }
            //获取验证码
            showLoading();
            // The loading shown just above is dismissed in the verifyCodeData observer, whatever
            // the result.
            mLoginVm.getVerifyCode(phone);
        });
        mBinding.btnLogin.setOnClickListener(v -> {
            String phone = mBinding.edtPhoneNumber.getText().toString().trim();
            String code = mBinding.edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号!");
                return;
            }
            if (!CommUtils.phoneLegal(phone)) {
                showToast("请输入有效手机号!");
                return;
            }
            // The code is only checked for emptiness here; its correctness is decided by the bind
            // request.
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码!");
                return;
            }
            showLoading();
            mLoginVm.bindMobile(tempCode, phone, code);
        });

        // Created with 60000 and 1000 but started only after a code request succeeds; onFinish
        // restores the button text and re-enables the button that the success handler disabled.
        timeCount = new TimeCount(60000, 1000);
        timeCount.setOnFinishListener(new TimeCount.OnFinishListener() {
            @Override
            public void onTick(long mils) {
                mBinding.tvCode.setText("重新发送(" + mils + "s)");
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
        // Cancelled here so no later tick writes to this destroyed screen's views.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    protected void initResponse() {
        //绑定手机
        mLoginVm.bindMobileData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                LoginBean loginBean = dataResponse.getData();
                // A response without a user is rejected before anything is saved, because the
                // user's id and mobile are needed below.
                if (loginBean.getUser() == null) {
                    showToast("数据错误！");
                    return;
                }
                DataUtil.saveLoginInfo(loginBean);
                // The alias is the user id with hyphens turned into underscores, e.g. "ab-12-cd"
                // becomes "ab_12_cd", registered with sequence 5.
                JPushInterface.setAlias(this,5,loginBean.getUser().getId().replaceAll("-","_"));
                // The "profile" extra decides the path: absent finishes at once, present sends the
                // WeChat data as a profile update first.
                ProfileBean wxInfo = (ProfileBean) getIntent().getSerializableExtra("profile");
                if(wxInfo==null){
                    showToast("登录成功");
                    setResult(RESULT_OK,new Intent());
                    finish();
                }else{
                    showLoading();
                    ProfileRequestBean profileRequestBean = new ProfileRequestBean();
                    profileRequestBean.setMobile(loginBean.getUser().getMobile());
                    // The WeChat nickname is preferred; when it is null the bound user's name is
                    // sent instead.
                    profileRequestBean.setName(wxInfo.getNickname()==null ? loginBean.getUser().getName():wxInfo.getNickname());
                    ProfileRequestBean.ExtraJSON extraJSON = new ProfileRequestBean.ExtraJSON();
                    extraJSON.setAvatarUrl(wxInfo.getHeadimgurl());
                    extraJSON.setWx(wxInfo);
                    profileRequestBean.setExtraJSON(extraJSON);
                    mLoginVm.profile(profileRequestBean);
                }
            } else {
                showToast(dataResponse.getMessage());
            }
        });

        //获取验证码
        mLoginVm.verifyCodeData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                showToast("验证码已发送");
                // The button stays disabled until the countdown's onFinish, so no second code can
                // be requested meanwhile.
                mBinding.tvCode.setEnabled(false);
                timeCount.start();
            } else {
                showToast(dataResponse.getMessage());
            }
        });

        mLoginVm.profileData.observe(this, userProfileBeanDataResponse -> {
            userProfileBeanDataResponse.isSuccess();
            dismissLoading();
            showToast("登录成功");
            // No "intent_action" extra leads to toHome("login"); any value returns through
            // toFromWhere.
            if (TextUtils.isEmpty(getIntent().getStringExtra("intent_action"))) {
                toHome("login");
            } else {
                toFromWhere();
            }
        });
    }
}
