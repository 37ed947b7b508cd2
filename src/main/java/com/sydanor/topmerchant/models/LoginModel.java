/*
 * Carries the sso value from a login response, bound by JSONField, and can be passed between
 * Android components as a Parcelable holding that one string.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class LoginModel implements Parcelable {

    @JSONField(name = "sso")
    private String sso;

    public LoginModel() {
    }


    public String getSso() {
        return sso;
    }

    public void setSso(String sso) {
        this.sso = sso;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only sso is written, so the Parcel constructor reads exactly one string; a null sso
        // round-trips as null.
        dest.writeString(this.sso);
    }

    protected LoginModel(Parcel in) {
        this.sso = in.readString();
    }

    public static final Parcelable.Creator<LoginModel> CREATOR = new Parcelable.Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel source) {
            return new LoginModel(source);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };
}
