/*
 * Represents a note linked to a record through bizType and bizId, with a body made of typed
 * content items. Each item reports a view type so that a multi-type list adapter can choose its
 * layout.
 */
package com.welrinor.shenlun.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteInfo {

    public String id;
    /**
     * Each SerializedName repeats its field's name, so the JSON keys match the field names
     * exactly.
     */
    @SerializedName("bizType")
    public String bizType;
    @SerializedName("bizId")
    public String bizId;
    @SerializedName("userId")
    public String userId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("contentJSON")
    public List<ContentJSONBean> contentJSON;

    public static class ContentJSONBean implements MultiItemEntity {
        public String type;
        public String value;
        public String publicURL;

        public ContentJSONBean( String type, String value) {
            this.type = type;
            this.value = value;
        }

        public ContentJSONBean( String type, String value, String publicURL) {
            this.type = type;
            this.value = value;
            this.publicURL = publicURL;
        }

        // 1 = text, 2 = video offset, 3 = anything else
        @Override
        public int getItemType() {
            // equals is called on the literal, so a null type matches nothing and falls through to
            // 3 instead of throwing.
            if ("text".equals(type)) {
                return 1;
            }
            if ("videoOffset".equals(type)) {
                return 2;
            }
            return 3;
        }
    }
}
