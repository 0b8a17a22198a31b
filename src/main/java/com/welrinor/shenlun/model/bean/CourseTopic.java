/*
 * Holds a topic's id and name as read from the server.
 */
package com.welrinor.shenlun.model.bean;

/**
 * A topic grouping special courses.
 */
public class CourseTopic {

    private String id;
    private String name;
}
