/*
 * Unwraps the JSON array under paytype_list into GetPayTypeListModels objects; the held list is
 * returned as is, so callers share the same instance.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetPayTypeListModelsWrapper {

    @JSONField(name = "paytype_list")
    private List<GetPayTypeListModels> modelsList;

    public List<GetPayTypeListModels> getModelsList() {
        return modelsList;
    }

    public void setModelsList(List<GetPayTypeListModels> modelsList) {
        this.modelsList = modelsList;
    }

}
