/*
 * Pulls the nested income_info object out of a JSON response into an IncomeInfoModels instance; it
 * stays null when that key is missing.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

public class IncomeInfoModelsWrapper {

    @JSONField(name = "income_info")
    private IncomeInfoModels models;

    public IncomeInfoModels getModels() {
        return models;
    }

    public void setModels(IncomeInfoModels models) {
        this.models = models;
    }
}
