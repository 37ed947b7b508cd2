/*
 * Unwraps the JSON array under cash_apply_list into a list of GetCashRecordModels; the getter
 * returns null when that key is absent.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetCashRecordModelsWrapper {


    @JSONField(name = "cash_apply_list")
    private List<GetCashRecordModels> modelsList;

    public List<GetCashRecordModels> getModelsList() {
        return modelsList;
    }

    public void setModelsList(List<GetCashRecordModels> modelsList) {
        this.modelsList = modelsList;
    }
}
