/*
 * Wraps sign-in, sign-up and account calls: verify code, mobile login, WeChat sign-in, mobile
 * binding, profile read and write, logout, rank lookup and cancellation. Each method builds a
 * request body where needed, sends it with RetrofitHelper.enqueue and publishes the DataResponse
 * into a dedicated LiveData.
 */
package com.welrinor.shenlun.vm;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.welrinor.shenlun.vm.BaseVm;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.LoginBean;
import com.welrinor.shenlun.model.bean.ProfileRequestBean;
import com.welrinor.shenlun.model.bean.ProfileResponseBean;
import com.welrinor.shenlun.model.RankBean;
import com.welrinor.shenlun.util.CommUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginVm extends BaseVm {

    /**
     * Login, logout, verify code, WeChat sign-in, mobile binding and profile update all publish
     * DataResponse<LoginBean>. getPofileInfoData is the one field typed with ProfileResponseBean.
     */
    public MutableLiveData<DataResponse<LoginBean>> codeLoginData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<LoginBean>> logoutData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<LoginBean>> verifyCodeData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<RankBean>>> rankData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<LoginBean>> wxSignInData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<LoginBean>> bindMobileData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<LoginBean>> profileData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<ProfileResponseBean>> getPofileInfoData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> cancelAccountData = new MutableLiveData<>();

    public void login(String phone, String code){
        // Raw Map becomes {mobile, verifyCode} via CommUtils.getRequestBody. The code is expected
        // from an earlier getVerifyCode call.
        Map map = new HashMap();
        map.put("mobile", phone);
        map.put("verifyCode", code);
        RequestBody requestBody = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.login(requestBody), response -> codeLoginData.setValue(response));
    }
    public void logout(){
        RetrofitHelper.enqueue(mService.logout(), response -> logoutData.setValue(response));
    }

    public void getVerifyCode(String mobile){
        Map map = new HashMap();
        map.put("mobile", mobile);
        RequestBody requestBody = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.getVerifyCode(requestBody), response -> verifyCodeData.setValue(response));
    }

    /**
     * groupBy is forwarded unchanged to the finish-rank query.
     */
    public void getQuestionRank(String groupBy){
        RetrofitHelper.enqueue(mService.getQuestionFinishRank(groupBy),
                response -> rankData.setValue(response));
    }

    public void wxSignIn(String code){
        // The code from the WeChat authorization is sent as-is. The LoginBean response then
        // reaches wxSignInData.
        RetrofitHelper.enqueue(mService.wxSignIn(code), response -> wxSignInData.setValue(response));
    }
    public void bindMobile(String tmpCode, String mobile, String code){
        // Same fields as login plus tempCode, which is filled from the tmpCode argument. It is the
        // key name the body sends.
        Map map = new HashMap();
        map.put("mobile", mobile);
        map.put("verifyCode", code);
        map.put("tempCode", tmpCode);
        RequestBody requestBody = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.bindMobile(requestBody), response -> bindMobileData.setValue(response));
    }
    public void profile(ProfileRequestBean params){
        // Serialized directly with Gson as application/json, not through CommUtils.getRequestBody.
        // The JSON keys therefore follow ProfileRequestBean's field names.
        Gson gson = new Gson();
        String body = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        RetrofitHelper.enqueue(mService.profile(requestBody), response -> profileData.setValue(response));
    }

    public void getProfile(){
        RetrofitHelper.enqueue(mService.getProfile(), response -> getPofileInfoData.setValue(response));
    }

    public void cancelAccount() {
        RetrofitHelper.enqueue(mService.cancelAccount(), response -> cancelAccountData.setValue(response));
    }
}
