/*
 * Holds a car's colour, plate number, model and seat as strings decoded from JSON. It is parcelled
 * inside a transaction and formatted by showCar into one display line.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class UserCarInfo implements Parcelable {

    @JSONField(name = "color")
    private String color;
    @JSONField(name = "plate_num")
    private String plate_num;
    @JSONField(name = "models")
    private String models;
    @JSONField(name = "seat")
    private String seat;

    /**
     * Reads the four strings in the same order writeToParcel writes them. Changing the order on
     * one side only swaps values between fields silently, since all four are strings.
     */
    protected UserCarInfo(Parcel in) {
        color = in.readString();
        plate_num = in.readString();
        models = in.readString();
        seat = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
        dest.writeString(plate_num);
        dest.writeString(models);
        dest.writeString(seat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by readParcelable in the enclosing transaction to rebuild the car, after the class is
     * found through its class loader.
     */
    public static final Creator<UserCarInfo> CREATOR = new Creator<UserCarInfo>() {
        @Override
        public UserCarInfo createFromParcel(Parcel in) {
            return new UserCarInfo(in);
        }

        @Override
        public UserCarInfo[] newArray(int size) {
            return new UserCarInfo[size];
        }
    };

    public UserCarInfo() {
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPlate_num() {
        return plate_num;
    }

    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public String getModels() {
        return models;
    }

    public void setModels(String models) {
        this.models = models;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    /**
     * Joins plate, model and colour with single tabs and leaves out the seat. For example, plate
     * A123, model Sedan and colour White give "A123\tSedan\tWhite".
     */
    public String showCar() {
        return getPlate_num() + "\t" + getModels() + "\t" + getColor() ;
    }
}
