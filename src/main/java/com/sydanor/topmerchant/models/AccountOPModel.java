/*
 * Holds one account operation record parsed from JSON, with each field bound to a same-named key
 * through JSONField, and lets it travel between Android components as a Parcelable. Amounts and
 * times arrive as strings and are kept unconverted, while ids, op_type and tag are numeric.
 * writeToParcel and the Parcel constructor must handle the nine fields in exactly the same order,
 * because Parcel data carries no field names.
 */
package com.sydanor.topmerchant.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 钱包流水
 */
public class AccountOPModel implements Parcelable {
    @JSONField(name = "id")
    private long id;
    @JSONField(name = "partner_id")
    private long partner_id;

    /**
     * Kept as text, so no rounding happens here; any arithmetic on it needs parsing by the caller.
     */
    @JSONField(name = "amount")
    private String amount;
    @JSONField(name = "op_type")
    private int op_type;
    @JSONField(name = "op_id")
    private long op_id;
    @JSONField(name = "tag")
    private int tag;
    @JSONField(name = "create_time")
    private String create_time;

    @JSONField(name = "account_name")
    private String account_name;
    /**
     * A second, separately supplied form of the creation time; nothing in this class derives it
     * from create_time.
     */
    @JSONField(name = "create_time_cn")
    private String create_time_cn;

    /**
     * No-argument constructor that JSON binding needs, since the only other constructor takes a
     * Parcel.
     */
    public AccountOPModel() {
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(long partner_id) {
        this.partner_id = partner_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getOp_type() {
        return op_type;
    }

    public void setOp_type(int op_type) {
        this.op_type = op_type;
    }

    public long getOp_id() {
        return op_id;
    }

    public void setOp_id(long op_id) {
        this.op_id = op_id;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getCreate_time_cn() {
        return create_time_cn;
    }

    public void setCreate_time_cn(String create_time_cn) {
        this.create_time_cn = create_time_cn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(partner_id);
        parcel.writeString(amount);
        parcel.writeInt(op_type);
        parcel.writeLong(op_id);
        parcel.writeInt(tag);
        parcel.writeString(create_time);
        parcel.writeString(account_name);
        parcel.writeString(create_time_cn);
    }

    /**
     * Reads values back in writeToParcel's order; null strings come back as null.
     */
    protected AccountOPModel(Parcel in) {
        id=in.readLong();
        partner_id=in.readLong();
        amount=in.readString();
        op_type=in.readInt();
        op_id=in.readLong();
        tag=in.readInt();
        create_time=in.readString();
        account_name=in.readString();
        create_time_cn=in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, including the elements of
     * AccountOPModelWrapper's typed list.
     */
    public static final Creator<AccountOPModel> CREATOR = new Creator<AccountOPModel>() {
        @Override
        public AccountOPModel createFromParcel(Parcel in) {
            return new AccountOPModel(in);
        }

        @Override
        public AccountOPModel[] newArray(int size) {
            return new AccountOPModel[size];
        }
    };

}
