/*
 * Wraps a list of strings so it can pass as a single Parcelable; the list is written with
 * writeStringList and read back with createStringArrayList.
 */
package com.welrinor.shenlun.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StringListWraper implements Parcelable {

    private List<String> list;

    public StringListWraper(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.list);
    }

    /**
     * Replaces the held list with one newly created from the parcel rather than filling the
     * existing list.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createStringArrayList();
    }

    public StringListWraper() {
    }

    /**
     * Called by CREATOR, which Android finds by name when it rebuilds the wrapper from a parcel.
     */
    protected StringListWraper(Parcel in) {
        this.list = in.createStringArrayList();
    }

    public static final Creator<StringListWraper> CREATOR = new Creator<StringListWraper>() {
        @Override
        public StringListWraper createFromParcel(Parcel source) {
            return new StringListWraper(source);
        }

        @Override
        public StringListWraper[] newArray(int size) {
            return new StringListWraper[size];
        }
    };
}
