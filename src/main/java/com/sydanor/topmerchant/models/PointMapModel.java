/*
 * A service point for the map screen, filled by fastjson and passed as a Parcelable. coordinate is
 * kept as the server's text and is not split into numbers here. The Parcel order is point_id, then
 * point_name, address and coordinate, and writeToParcel and the Parcel constructor must stay in
 * step.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 地图上的服务地点
 */
public class PointMapModel implements Parcelable {
    @JSONField(name = "point_id")
    private long point_id;
    @JSONField(name = "point_name")
    private String point_name;
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "coordinate")
    private String coordinate;

    /**
     * An empty instance for fastjson to fill.
     */
    public PointMapModel() {
    }

    /**
     * Reads the long first and then the three strings, exactly as writeToParcel writes them.
     */
    protected PointMapModel(Parcel in) {
        point_id = in.readLong();
        point_name = in.readString();
        address = in.readString();
        coordinate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point_id);
        dest.writeString(point_name);
        dest.writeString(address);
        dest.writeString(coordinate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static field by the name CREATOR when unparcelling.
     */
    public static final Creator<PointMapModel> CREATOR = new Creator<PointMapModel>() {
        @Override
        public PointMapModel createFromParcel(Parcel in) {
            return new PointMapModel(in);
        }

        @Override
        public PointMapModel[] newArray(int size) {
            return new PointMapModel[size];
        }
    };

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
