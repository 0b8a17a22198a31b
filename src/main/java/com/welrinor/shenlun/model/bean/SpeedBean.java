/*
 * Pairs a float speed value with a flag marking whether it is selected.
 */
package com.welrinor.shenlun.model.bean;

public class SpeedBean {


    public float speed;
    public boolean isSelect;

    public SpeedBean(float speed, boolean isSelect) {
        this.speed = speed;
        this.isSelect = isSelect;
    }
}
