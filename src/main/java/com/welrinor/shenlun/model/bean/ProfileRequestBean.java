/*
 * Builds the profile body step by step: the caller sets mobile and name, builds an ExtraJSON with
 * the avatar URL and the WeChat profile, and attaches it with setExtraJSON.
 */
package com.welrinor.shenlun.model.bean;

import com.welrinor.shenlun.model.ProfileBean;

/**
 * Body of POST /api/me/profile after a WeChat sign-in: the mobile, the name, and the WeChat
 * profile with its avatar.
 */
public class ProfileRequestBean {

    private String mobile;
    private String name;
    private ExtraJSON extraJSON;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtraJSON(ExtraJSON extraJSON) {
        this.extraJSON = extraJSON;
    }

    /**
     * Static nested, so it can be built on its own without a ProfileRequestBean; fields left unset
     * stay null.
     */
    public static class ExtraJSON {
        private String avatarUrl;
        private ProfileBean wx;

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setWx(ProfileBean wx) {
            this.wx = wx;
        }
    }
}
