/*
 * Groups the courses of one year as a header row of an expandable list built on the
 * BaseRecyclerViewAdapterHelper entity classes; the header and its CourseBean rows share one
 * adapter.
 */
package com.welrinor.shenlun.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The courses of one year, shown as an expandable header (type 0) above its courses (type 1).
 * courses is what the server sends; the sub items are filled from it by the screens.
 */
public class CourseGroup extends AbstractExpandableItem<CourseBean> implements MultiItemEntity {

    public String year;
    public List<CourseBean> courses;

    public String getYear() {
        return year;
    }

    public List<CourseBean> getCourses() {
        return courses;
    }

    /**
     * 0 selects the header layout, as opposed to the 1 that CourseBean returns for its rows.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Headers are the top level of the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
