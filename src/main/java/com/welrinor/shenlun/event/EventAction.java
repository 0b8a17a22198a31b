/*
 * Integer action codes for Event, for pay and share results.
 */
package com.welrinor.shenlun.event;

public interface EventAction {
    public static final int PAY_RESULT = 1;
    public static final int SHARE_RESULT = 2;
}
