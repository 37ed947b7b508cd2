/*
 * One withdrawal record filled by fastjson through the JSONField names. It carries raw codes next
 * to text the server has already prepared, so a screen can show state_cn and create_time_cn
 * directly and use pay_type_type and state only to choose between cases.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 提现记录
 */
public class GetCashRecordModels {
    /**
     * 1 is a bank card, any other value Alipay.
     */
    @JSONField(name = "pay_type_type")
    private int pay_type_type;
    @JSONField(name = "account_bank")
    private String account_bank;
    @JSONField(name = "account_number")
    private String account_number;
    /**
     * Kept as a String, so the amount is shown exactly as the server wrote it, with no
     * floating-point rounding.
     */
    @JSONField(name = "cash_amount")
    private String cash_amount;
    /**
     * The numeric code behind state_cn; nothing here checks that the two agree, and a missing key
     * leaves it 0.
     */
    @JSONField(name = "state")
    private int state;
    @JSONField(name = "state_cn")
    private String state_cn;
    @JSONField(name = "create_time_cn")
    private String create_time_cn;

    public int getPay_type_type() {
        return pay_type_type;
    }

    public void setPay_type_type(int pay_type_type) {
        this.pay_type_type = pay_type_type;
    }

    public String getAccount_bank() {
        return account_bank;
    }

    public void setAccount_bank(String account_bank) {
        this.account_bank = account_bank;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getCash_amount() {
        return cash_amount;
    }

    public void setCash_amount(String cash_amount) {
        this.cash_amount = cash_amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getState_cn() {
        return state_cn;
    }

    public void setState_cn(String state_cn) {
        this.state_cn = state_cn;
    }

    public String getCreate_time_cn() {
        return create_time_cn;
    }

    public void setCreate_time_cn(String create_time_cn) {
        this.create_time_cn = create_time_cn;
    }
}
