/*
 * One payout account, filled by fastjson through the JSONField names and read back through plain
 * getters.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 提款账户：type 1 银行卡，2 支付宝
 */
public class GetPayTypeListModels {
    /**
     * long, since WithdrawalActivity reads the returned "pay_type_id" extra with getLongExtra.
     */
    @JSONField(name = "id")
    private long id;
    /**
     * A missing "type" key leaves 0, which is neither the bank card nor the Alipay value.
     */
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "account_bank")
    private String account_bank;
    @JSONField(name = "account_number")
    private String account_number;

    /**
     * Returns 0 when the "id" key was absent, so 0 can't be told apart from a missing id here.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
