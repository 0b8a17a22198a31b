/*
 * Carries the id of a newly created clock-in event order.
 */
package com.welrinor.shenlun.model.bean;

/**
 * Answer of creating an order for a daily clock-in event.
 */
public class DailyEventOrderInfo {

    public String dailyEventOrderId;
}
