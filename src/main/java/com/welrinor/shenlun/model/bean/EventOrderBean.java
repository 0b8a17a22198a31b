/*
 * Holds one clock-in event order with its status, creation time, payment countdown and event, and
 * turns the status into a display label.
 */
package com.welrinor.shenlun.model.bean;

/**
 * An order for a daily clock-in event. countDownForPay is the seconds left to pay a new order,
 * null once that no longer applies.
 */
public class EventOrderBean {

    public String id;
    public String status;
    public String createTime;
    /**
     * An Integer rather than an int, so a missing countdown reads as null and not as 0 seconds.
     */
    public Integer countDownForPay;
    public ClockInInfo dailyEvent;

    /**
     * Display label of status; an unknown status gives "" and a null one too.
     */
    public String getStatusText() {
        // This check is needed before the switch, which throws NullPointerException on a null
        // String.
        if (status == null) {
            return "";
        }
        switch (status) {
            case "new":
                return "待付款";
            case "paid":
                return "已支付";
            case "refundRequested":
                return "已提交退款申请";
            case "refundRefused":
                return "已拒绝退款申请";
            case "refunded":
                return "已退款";
            case "canceled":
                return "已取消";
            default:
                return "";
        }
    }
}
