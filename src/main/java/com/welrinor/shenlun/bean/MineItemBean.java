/*
 * Immutable menu entry: the constructor fixes the icon resource id, the title and the gravity int,
 * and only getters follow, so the grid reads an entry but never changes it.
 */
package com.welrinor.shenlun.bean;

/**
 * One entry of the "mine" menu grid: icon, title, and the Gravity of the entry in its row.
 */
public class MineItemBean {

    private int resId;
    private String title;
    private int gravity;

    public MineItemBean(int resId, String title, int gravity) {
        this.resId = resId;
        this.title = title;
        this.gravity = gravity;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public int getGravity() {
        return gravity;
    }
}
