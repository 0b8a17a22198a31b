/*
 * Wraps the pay parameters of one order; the pay hand-off reads payParams.
 */
package com.welrinor.shenlun.model.bean;

/**
 * Answer of the pay call of a course or event order.
 */
public class CoursePayResponse {

    public CoursePayInfo payParams;
}
