/*
 * Holds the bank names fastjson reads from the "bank_list" key; if the key is missing,
 * getBank_list returns null rather than an empty list.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 银行名称列表
 */
public class GetBankListModelsWraper {

    @JSONField(name = "bank_list")
    private List<String> bank_list;

    public List<String> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<String> bank_list) {
        this.bank_list = bank_list;
    }
}
