/*
 * Wraps the list found under the JSON key transaction_list as MainOrderModels entries. It is
 * Parcelable, so the whole list can travel in one Intent or Bundle.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UnrecevicedOrderRVModels implements Parcelable {

    /**
     * The field name differs from its JSON key, so only the annotation links it to
     * transaction_list.
     */
    @JSONField(name = "transaction_list")
    private List<MainOrderModels> mainOrderModels;

    public UnrecevicedOrderRVModels() {
    }

    /**
     * Rebuilds the list with MainOrderModels.CREATOR to match writeTypedList below. A null list
     * written there comes back as null here.
     */
    protected UnrecevicedOrderRVModels(Parcel in) {
        mainOrderModels = in.createTypedArrayList(MainOrderModels.CREATOR);
    }

    public List<MainOrderModels> getMainOrderModels() {
        return mainOrderModels;
    }

    public void setMainOrderModels(List<MainOrderModels> mainOrderModels) {
        this.mainOrderModels = mainOrderModels;
    }

    public static final Creator<UnrecevicedOrderRVModels> CREATOR = new Creator<UnrecevicedOrderRVModels>() {
        @Override
        public UnrecevicedOrderRVModels createFromParcel(Parcel in) {
            return new UnrecevicedOrderRVModels(in);
        }

        @Override
        public UnrecevicedOrderRVModels[] newArray(int size) {
            return new UnrecevicedOrderRVModels[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mainOrderModels);
    }
}
