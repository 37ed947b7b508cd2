/*
 * Describes one point area, an id and a name bound from JSON, as an entry for a multi-item list
 * adapter, which calls getItemType to choose the view type for it.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PointListAreaListModel implements MultiItemEntity {
    @JSONField(name = "point_area_id")
    private long point_area_id;
    @JSONField(name = "point_area")
    private String point_area;

    public PointListAreaListModel() {
    }

    public long getPoint_area_id() {
        return point_area_id;
    }

    public void setPoint_area_id(long point_area_id) {
        this.point_area_id = point_area_id;
    }

    public String getPoint_area() {
        return point_area;
    }

    public void setPoint_area(String point_area) {
        this.point_area = point_area;
    }


    /**
     * Reads the id and then the name, so any Parcel handed in must hold them in that order; the
     * class itself does not implement Parcelable.
     */
    protected PointListAreaListModel(Parcel in) {
        point_area_id = in.readLong();
        point_area = in.readString();
    }

    @Override
    public int getItemType() {
        // item view type used by the multi-type adapter for area entries
        return 2;
    }
}
