/*
 * Unwraps the JSON array under staff_list into StaffListModels and makes the whole list
 * Parcelable, delegating each element's format to the element class's own parceling. Writing and
 * reading must stay paired: writeTypedList here and createTypedArrayList with
 * StaffListModels.CREATOR in the Parcel constructor.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class StaffListModelsWarpper implements Parcelable {

    @JSONField(name = "staff_list")
    private List<StaffListModels> staff_list;

    public StaffListModelsWarpper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a marker and restored as null rather than as an empty list.
        parcel.writeTypedList(staff_list);
    }

    public List<StaffListModels> getStaff_list() {
        return staff_list;
    }

    public void setStaff_list(List<StaffListModels> staff_list) {
        this.staff_list = staff_list;
    }

    protected StaffListModelsWarpper(Parcel in) {
        staff_list = in.createTypedArrayList(StaffListModels.CREATOR);
    }

    public static final Parcelable.Creator<StaffListModelsWarpper> CREATOR = new Parcelable.Creator<StaffListModelsWarpper>() {
        @Override
        public StaffListModelsWarpper createFromParcel(Parcel parcel) {
            return new StaffListModelsWarpper(parcel);
        }

        @Override
        public StaffListModelsWarpper[] newArray(int i) {
            return new StaffListModelsWarpper[i];
        }
    };
}
