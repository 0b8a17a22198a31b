/*
 * Wraps a list of strings so it can travel as a single Parcelable. writeStringList writes the list
 * and createStringArrayList reads it back into a new ArrayList, so the reader gets a fresh list
 * rather than the writer's instance. A null list is written as null and read back as null.
 */
package com.welrinor.shenlun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StringListWraper implements Parcelable {

    private List<String> list;

    public StringListWraper(List<String> values) {
        this.list = values;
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
     * Replaces the held list with a newly created one rather than filling the old list.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createStringArrayList();
    }

    public StringListWraper() {
    }

    protected StringListWraper(Parcel in) {
        this.list = in.createStringArrayList();
    }

    public static final Parcelable.Creator<StringListWraper> CREATOR = new Parcelable.Creator<StringListWraper>() {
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
