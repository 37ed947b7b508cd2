/*
 * Carries the single cash_apply_id from a JSON response, bound by JSONField; a missing key leaves
 * it at 0.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

public class CashResultModel {
    @JSONField(name = "cash_apply_id")
    private long cash_apply_id;

    public long getCash_apply_id() {
        return cash_apply_id;
    }

    public void setCash_apply_id(long cash_apply_id) {
        this.cash_apply_id = cash_apply_id;
    }
}
