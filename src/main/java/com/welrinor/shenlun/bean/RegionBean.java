/*
 * Describes a region with its order, id, name, two Boolean flags and a local isCheck selection
 * mark. It implements Parcelable: writeToParcel writes six values, and the protected constructor
 * and readFromParcel read them back in the same order. The Boolean and Integer fields go through
 * writeValue, so null survives the round trip, while isCheck travels as a single byte.
 */
package com.welrinor.shenlun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionBean implements Parcelable {


    /**
     * seq
     */
    private Integer seq;

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    /**
     * An unset id reads as an empty string; getName has no such fallback and can return null.
     */
    public String getId() {
        if (id == null) return "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id
     */
    private String id;

    /**
     * name
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * isBuiltin
     */
    private Boolean isBuiltin;

    public Boolean getBuiltin() {
        return isBuiltin;
    }

    public void setBuiltin(Boolean builtin) {
        isBuiltin = builtin;
    }

    /**
     * isEnabled
     */
    private Boolean isEnabled;

    /**
     * A plain boolean, so it starts false and is never null; unlike the other selection state, it
     * is included in the parcel.
     */
    private boolean isCheck;  // 是否选中

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.seq);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.isBuiltin);
        dest.writeValue(this.isEnabled);
        // Written as one byte, 1 for true and 0 for false; readers treat any non-zero byte as
        // true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites all six fields of an existing instance, in writeToParcel's order.
     */
    public void readFromParcel(Parcel source) {
        this.seq = (Integer) source.readValue(Integer.class.getClassLoader());
        this.id = source.readString();
        this.name = source.readString();
        this.isBuiltin = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.isEnabled = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.isCheck = source.readByte() != 0;
    }

    public RegionBean() {
    }

    protected RegionBean(Parcel in) {
        this.seq = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
        this.isBuiltin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RegionBean> CREATOR = new Parcelable.Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
}
