/*
 * Carries the parameters that one order hands off to Alipay or WeChat Pay.
 */
package com.welrinor.shenlun.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The payParams of an order. Alipay reads only orderString; for WeChat the whole object goes to
 * the SDK as JSON, so the WeChat APP-pay keys keep their names. payType is set by the app before
 * the hand-off.
 */
public class CoursePayInfo {

    public String orderString;
    public String payType;
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
}
