/*
 * The account record, filled from JSON by fastjson and passed between components as a Parcelable.
 * It holds the same partner details as PartnerInfoModes plus sso and username, which
 * StaffListActivity sends and signs in its request. The Parcel form is a fixed sequence of seven
 * values, so writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 缓存的商户账户：商户信息加上登录的 username 和 sso
 */
public class PartnerAccountModels implements Parcelable {
    /**
     * Stored as a long; a missing key leaves 0.
     */
    @JSONField(name = "city_id")
    private long city_id;
    @JSONField(name = "district_id")
    private long district_id;
    @JSONField(name = "mobile")
    private String mobile;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "sso")
    private String sso;
    @JSONField(name = "username")
    private String username;
    @JSONField(name = "avatar")
    private String avatar;

    /**
     * An empty instance for fastjson to fill through the setters.
     */
    public PartnerAccountModels() {
    }

    /**
     * Reads city_id, district_id, then the five strings in writeToParcel's order; a field moved or
     * added in only one of the two shifts every later value.
     */
    protected PartnerAccountModels(Parcel in) {
        city_id = in.readLong();
        district_id = in.readLong();
        mobile = in.readString();
        name = in.readString();
        sso = in.readString();
        username = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(city_id);
        dest.writeLong(district_id);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(sso);
        dest.writeString(username);
        dest.writeString(avatar);
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the class.
     */
    public static final Creator<PartnerAccountModels> CREATOR = new Creator<PartnerAccountModels>() {
        @Override
        public PartnerAccountModels createFromParcel(Parcel in) {
            return new PartnerAccountModels(in);
        }

        @Override
        public PartnerAccountModels[] newArray(int size) {
            return new PartnerAccountModels[size];
        }
    };

    public long getCity_id() {
        return city_id;
    }

    public void setCity_id(long city_id) {
        this.city_id = city_id;
    }

    public long getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(long district_id) {
        this.district_id = district_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSso() {
        return sso;
    }

    public void setSso(String sso) {
        this.sso = sso;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
