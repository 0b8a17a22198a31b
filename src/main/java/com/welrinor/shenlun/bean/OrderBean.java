/*
 * Holds one course order with its prices, payment, cancel and refund details, and turns the status
 * string into a Chinese label for display.
 */
package com.welrinor.shenlun.bean;

import com.welrinor.shenlun.model.bean.CourseBean;

public class OrderBean {
    public Integer countDownForPay;
    public String id;
    public CourseBean course;
    public String courseId;
    public String userId;
    public String status;
    public Double orderPrice;
    public Double payPrice;
    public String payType;
    public String createTime;
    public String payTime;
    public String cancelTime;
    public String refundRequestTime;
    public String refundRequestReason;
    public String refundTime;
    public String refundRefuseTime;
    public String refundRefuseReason;


    /**
     * Maps status to a code first, then maps the code to a label. For example, "refundRefused"
     * gives 4 and then "已拒绝退款申请", while an unknown or differently cased status keeps -1 and yields
     * an empty string. status must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    public String getStatusText() {
        int param = -1;
        switch (status) {
            case "new":
                param = 0;
                break;
            case "paid":
                param = 1;
                break;
            case "canceled":
                param = 2;
                break;
            case "refundRequested":
                param = 3;
                break;
            case "refundRefused":
                param = 4;
                break;
            case "refunded":
                param = 5;
                break;
        }

        switch (param) {
            case 0:
                return "待付款";
            case 1:
                return "已支付";
            case 2:
                return "已取消";
            case 3:
                return "已提交退款申请";
            case 4:
                return "已拒绝退款申请";
            case 5:
                return "已退款";
            default:
                return "";
        }
    }
}
