/*
 * Pairs a speed value with a flag marking whether it is the selected option.
 */
package com.welrinor.shenlun.bean;

public class SpeedBean {

    public float speed; // 速度
    public boolean isSelect;

    public SpeedBean(float speed, boolean isSelect) {
        this.speed = speed;
        this.isSelect = isSelect;
    }
}
