/*
 * One staff member, filled from JSON by fastjson and passed as a Parcelable. The Parcel layout is
 * name, complete_num and avatar, that is a string, an int and a string, so the read and write
 * sides must keep the same order and types.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 员工：名字、已完成单数、头像地址
 */
public class StaffListModels implements Parcelable {
    @JSONField(name = "name")
    private String name;
    /**
     * An int; a missing key leaves 0 completed orders.
     */
    @JSONField(name = "complete_num")
    private int complete_num;
    @JSONField(name = "avatar")
    private String avatar;

    public StaffListModels() {
    }

    /**
     * Reads an int between the two strings; reading it as a long would take the wrong bytes and
     * misread avatar.
     */
    protected StaffListModels(Parcel in) {
        name = in.readString();
        complete_num = in.readInt();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(complete_num);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR.
     */
    public static final Creator<StaffListModels> CREATOR = new Creator<StaffListModels>() {
        @Override
        public StaffListModels createFromParcel(Parcel in) {
            return new StaffListModels(in);
        }

        @Override
        public StaffListModels[] newArray(int size) {
            return new StaffListModels[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public void setComplete_num(int complete_num) {
        this.complete_num = complete_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
