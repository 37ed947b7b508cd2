/*
 * The partner details returned by the server, filled by fastjson and carried as a Parcelable. It
 * matches PartnerAccountModels field for field except that it has no sso or username. Its Parcel
 * form is two longs followed by three strings, in the order writeToParcel writes them.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商户信息（getPartnerInfo 返回）
 */
public class PartnerInfoModes implements Parcelable {
    @JSONField(name = "city_id")
    private long city_id;
    @JSONField(name = "district_id")
    private long district_id;
    @JSONField(name = "mobile")
    private String mobile;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "avatar")
    private String avatar;

    /**
     * Lets fastjson create an empty instance before calling the setters.
     */
    public PartnerInfoModes() {
    }

    /**
     * Must read in exactly writeToParcel's order; reading name before mobile, for instance, would
     * swap the two values.
     */
    protected PartnerInfoModes(Parcel in) {
        city_id = in.readLong();
        district_id = in.readLong();
        mobile = in.readString();
        name = in.readString();
        avatar = in.readString();
    }

    /**
     * Strings may be null; writeString and readString carry null across.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(city_id);
        dest.writeLong(district_id);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by Android by the name CREATOR; newArray sizes the array needed when a list of these
     * is unparcelled.
     */
    public static final Creator<PartnerInfoModes> CREATOR = new Creator<PartnerInfoModes>() {
        @Override
        public PartnerInfoModes createFromParcel(Parcel in) {
            return new PartnerInfoModes(in);
        }

        @Override
        public PartnerInfoModes[] newArray(int size) {
            return new PartnerInfoModes[size];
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
