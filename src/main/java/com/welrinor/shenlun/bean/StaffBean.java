/*
 * Holds a staff member's name, an account name and a list of CourseBean.MediaBean items, all in
 * public fields.
 */
package com.welrinor.shenlun.bean;

import com.welrinor.shenlun.model.bean.CourseBean;

import java.util.List;

public class StaffBean {

    public String name; // 人员姓名

    public String wxName; //人员微信号

    public List<CourseBean.MediaBean> media;
}
