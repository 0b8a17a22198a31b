/*
 * Wraps the process-wide default EventBus so that a subscriber's register and unregister calls can
 * repeat without error.
 */
package com.welrinor.shenlun.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers, unregisters and posts on the default EventBus; registering twice is skipped.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice; the check turns that into a no-op.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
