/*
 * Maps a JSON object holding an integer state and two amounts kept as strings, can_cash_amount and
 * min_can_cash_amount, with no logic and no Parcelable support.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

public class CashStateModels {
    @JSONField(name = "state")
    private int state;
    @JSONField(name = "can_cash_amount")
    private String can_cash_amount;
    /**
     * Stored as text like the other amount, so comparing the two requires parsing both first.
     */
    @JSONField(name = "min_can_cash_amount")
    private String min_can_cash_amount;

    public String getCan_cash_amount() {
        return can_cash_amount;
    }

    public void setCan_cash_amount(String can_cash_amount) {
        this.can_cash_amount = can_cash_amount;
    }

    public String getMin_can_cash_amount() {
        return min_can_cash_amount;
    }

    public void setMin_can_cash_amount(String min_can_cash_amount) {
        this.min_can_cash_amount = min_can_cash_amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
