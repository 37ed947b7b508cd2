/*
 * Maps an income summary object from JSON: total and today amounts, the cashable amount, and total
 * and today counts, all five kept as strings bound to same-named keys. Nothing is parsed or
 * validated, so callers that add, compare or format these values must convert them themselves.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

public class IncomeInfoModels {
    @JSONField(name = "total_amount")
    private String total_amount;
    @JSONField(name = "today_amount")
    private String today_amount;
    @JSONField(name = "can_cash_amount")
    private String can_cash_amount;
    /**
     * A count held as a String too, so an empty or non-numeric value passes through unchanged.
     */
    @JSONField(name = "total_num")
    private String total_num;
    @JSONField(name = "today_num")
    private String today_num;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getToday_amount() {
        return today_amount;
    }

    public void setToday_amount(String today_amount) {
        this.today_amount = today_amount;
    }

    public String getCan_cash_amount() {
        return can_cash_amount;
    }

    public void setCan_cash_amount(String can_cash_amount) {
        this.can_cash_amount = can_cash_amount;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getToday_num() {
        return today_num;
    }

    public void setToday_num(String today_num) {
        this.today_num = today_num;
    }
}
