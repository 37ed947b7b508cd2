/*
 * Wraps the list of account operation records found under one JSON key and makes the whole list
 * Parcelable. Each element is written and rebuilt through AccountOPModel's own parceling, so the
 * element format is defined there.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AccountOPModelWrapper implements Parcelable {

    /**
     * The JSON key "accountOpList" differs from the Java field name, so the annotation is what binds
     * them.
     */
    @JSONField(name = "accountOpList")
    private List<AccountOPModel> accountOPModelList;

    public AccountOPModelWrapper() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes a count and then each element; a null list is recorded as such and comes back
        // null from createTypedArrayList rather than empty.
        parcel.writeTypedList(accountOPModelList);
    }

    protected AccountOPModelWrapper(Parcel in) {
        // Must use AccountOPModel.CREATOR so the read matches the typed write above.
        accountOPModelList = in.createTypedArrayList(AccountOPModel.CREATOR);
    }

    public static final Creator<AccountOPModelWrapper> CREATOR = new Creator<AccountOPModelWrapper>() {
        @Override
        public AccountOPModelWrapper createFromParcel(Parcel in) {
            return new AccountOPModelWrapper(in);
        }

        @Override
        public AccountOPModelWrapper[] newArray(int size) {
            return new AccountOPModelWrapper[size];
        }
    };

    public List<AccountOPModel> getAccountOPModelList() {
        return accountOPModelList;
    }

    public void setAccountOPModelList(List<AccountOPModel> accountOPModelList) {
        this.accountOPModelList = accountOPModelList;
    }
}
