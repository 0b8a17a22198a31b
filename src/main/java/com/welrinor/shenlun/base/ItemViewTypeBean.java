/*
 * Each subclass reports its own integer view type through getItemViewType.
 */
package com.welrinor.shenlun.base;

public abstract class ItemViewTypeBean {
    public abstract int getItemViewType();
}
