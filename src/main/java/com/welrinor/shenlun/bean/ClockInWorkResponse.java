/*
 * Plain holder that pairs a page of ClockInWork items with its PageInfoBean; both start null and
 * are filled through the setters, so readers must handle either one being absent.
 */
package com.welrinor.shenlun.bean;

import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.PageInfoBean;

import java.util.List;

/**
 * One page of clock-in works together with its paging, so an observer gets both at once.
 */
public class ClockInWorkResponse {

    private List<ClockInWork> data;
    private PageInfoBean pageInfo;

    public List<ClockInWork> getData() {
        return data;
    }

    public void setData(List<ClockInWork> data) {
        this.data = data;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }
}
