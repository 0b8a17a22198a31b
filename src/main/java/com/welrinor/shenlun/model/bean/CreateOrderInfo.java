/*
 * Carries the new order's id from the create call to the pay call.
 */
package com.welrinor.shenlun.model.bean;

/**
 * Answer of creating a course order: the id the pay call takes.
 */
public class CreateOrderInfo {

    public String courseOrderId;
}
