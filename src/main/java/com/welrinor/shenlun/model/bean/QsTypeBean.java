/*
 * Holds one question type's id, name and parent link; only the id can change after construction,
 * through setId, while name and parentId stay read-only.
 */
package com.welrinor.shenlun.model.bean;

/**
 * A question type. Top-level types have no parentId; a sub-type names its parent there.
 */
public class QsTypeBean {

    private String id;
    private String name;
    private String parentId;

    public QsTypeBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }
}
