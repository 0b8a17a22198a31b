/*
 * Holds the paging of a list answer. Example: pageNumber 2 with pageCount 3 means one more page to
 * load; at 3 of 3 the list is complete.
 */
package com.welrinor.shenlun.model.bean;

/**
 * Paging of a list answer. pageNumber starts at 1; more pages follow while pageNumber is below
 * pageCount; dataCount is the number of items over all pages.
 */
public class PageInfoBean {

    private int pageNumber;
    private int pageCount;
    private int dataCount;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getDataCount() {
        return dataCount;
    }
}
