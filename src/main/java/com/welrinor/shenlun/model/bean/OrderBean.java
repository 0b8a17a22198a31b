/*
 * Holds one order as public fields, together with its course and sub-orders, and turns the status
 * code into a Chinese label.
 */
package com.welrinor.shenlun.model.bean;

import com.welrinor.shenlun.model.CourseSubOrder;

import java.util.List;

public class OrderBean {


    public String id;
    public String userId;
    public Double orderPrice;
    public Double payPrice;
    public String payType;
    public String payTime;
    public String courseId;
    public CourseBean course;
    public String createTime;
    /**
     * A primitive boolean, so it defaults to false when absent, unlike the boxed Double and
     * Integer fields, which stay null.
     */
    public boolean isPaid;
    public Integer countDownForPay;
    public String refundRefuseReason;
    public String refundRefuseTime;
    public String refundRequestReason;
    public String refundRequestTime;
    public String refundTime;
    public String status;
    public List <CourseSubOrder> subOrders;
    public String cancelTime;

    /**
     * Maps each known status to a label; for example, "paid" gives 已支付. An unrecognised status
     * returns "". status must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public String getStatusText () {
        String text = "";
        switch (status) {
            case "new":
                text = "待付款";
                break;
            case "paid":
                text = "已支付";
                break;
            case "refundRequested":
                text = "已提交退款申请";
                break;
            case "refundRefused":
                text = "已拒绝退款申请";
                break;
            case "refunded":
                text = "已退款";
                break;
            case "canceled":
                text = "已取消";
                break;
        }
        return text;

    }

}
