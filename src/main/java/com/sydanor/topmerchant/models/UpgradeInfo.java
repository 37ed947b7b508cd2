/*
 * The server's description of a newer app version, filled by fastjson and carried as a Parcelable.
 * Three strings are followed by forceUpgrade stored as a single byte, and the Parcel constructor
 * reads them back in that same order.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 新版本信息，作为 "upgradeInfo" extra 传给 UpgradeTipActivity
 */
public class UpgradeInfo implements Parcelable {
    /**
     * Kept as the server's text; nothing here compares it with the installed version.
     */
    @JSONField(name = "version")
    private String version;
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "description")
    private String description;
    /**
     * A forced upgrade can't be left with the back key.
     */
    @JSONField(name = "force_upgrade")
    private boolean forceUpgrade;

    public UpgradeInfo() {
    }

    /**
     * Must mirror writeToParcel: three strings, then the byte.
     */
    protected UpgradeInfo(Parcel in) {
        version = in.readString();
        url = in.readString();
        description = in.readString();
        // Any non-zero byte reads back as true, so the 1 written for true and the 0 for false
        // round-trip.
        forceUpgrade = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeByte((byte) (forceUpgrade ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by Android by the name CREATOR when the extra is read back.
     */
    public static final Creator<UpgradeInfo> CREATOR = new Creator<UpgradeInfo>() {
        @Override
        public UpgradeInfo createFromParcel(Parcel in) {
            return new UpgradeInfo(in);
        }

        @Override
        public UpgradeInfo[] newArray(int size) {
            return new UpgradeInfo[size];
        }
    };

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }
}
