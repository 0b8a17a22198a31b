/*
 * Maps a note record read with Gson, whose content is a list of typed blocks. Each ContentJSONBean
 * reports an item type so that a multi-item list adapter can choose a layout for each block.
 */
package com.welrinor.shenlun.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteInfo {

    @SerializedName ("userId")
    public String userId;
    @SerializedName ("bizType")
    public String bizType;
    @SerializedName ("bizId")
    public String bizId;
    @SerializedName ("updateTime")
    public String updateTime;
    @SerializedName ("createTime")
    public String createTime;
    public String id;
    @SerializedName ("contentJSON")
    public List<ContentJSONBean> contentJSON;

    public static class ContentJSONBean implements MultiItemEntity {
        public String type;
        public String value;
        /**
         * Only the three-argument constructor sets this. Otherwise it stays null unless assigned
         * directly.
         */
        public String publicURL;

        public ContentJSONBean (String type, String value) {
            this.type = type;
            this.value = value;
        }

        public ContentJSONBean (String type, String value, String publicURL) {
            this.type = type;
            this.value = value;
            this.publicURL = publicURL;
        }


        /**
         * "text" gives 1, "videoOffset" gives 2, and any other value gives 3, including a null
         * type. Calling equals on the literal means a null type does not throw.
         */
        @Override
        public int getItemType () {
            if ("text".equals (type)) {
                return 1;
            } else if ("videoOffset".equals (type)) {
                return 2;
            } else {
                return 3;
            }

        }
    }
}
