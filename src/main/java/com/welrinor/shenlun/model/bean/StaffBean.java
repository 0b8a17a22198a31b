/*
 * Holds a name, a wxName and a list of CourseBean.MediaBean entries.
 */
package com.welrinor.shenlun.model.bean;

import java.util.List;

public class StaffBean {

    public String name;
    public String wxName;
    public List<CourseBean.MediaBean> media;
}
