/*
 * Holds the user object of the profile answer, read through getUser.
 */
package com.welrinor.shenlun.model.bean;

import com.welrinor.shenlun.model.UserBean;

/**
 * Answer of GET /api/me/profile.
 */
public class ProfileResponseBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }
}
