/*
 * Holds a list of PointMapModel objects and makes it Parcelable. With no JSONField annotation,
 * JSON binding relies on the field and accessor name point_list itself.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PointPage  implements Parcelable {

    private List<PointMapModel> point_list;

    public List<PointMapModel> getPoint_list() {
        return point_list;
    }

    public void setPoint_list(List<PointMapModel> point_list) {
        this.point_list = point_list;
    }

    public PointPage() {
    }

    protected PointPage(Parcel in) {
        // Rebuilds elements with PointMapModel.CREATOR, matching writeTypedList in writeToParcel;
        // a null list written there comes back null, not empty.
        point_list = in.createTypedArrayList(PointMapModel.CREATOR);
    }

    public static final Creator<PointPage> CREATOR = new Creator<PointPage>() {
        @Override
        public PointPage createFromParcel(Parcel in) {
            return new PointPage(in);
        }

        @Override
        public PointPage[] newArray(int size) {
            return new PointPage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(point_list);
    }
}
