/*
 * Pairs an integer action code with a payload of any type.
 */
package com.welrinor.shenlun.event;

public class Event<T> {

    public int action;
    public T   data;

    public Event(int action, T data) {
        this.action = action;
        this.data = data;
    }
}
