/*
 * Unwraps the JSON array under point_list into PointListModel objects; the list stays null if that
 * key is absent.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 服务地点列表
 */
public class PointListModelWrapper {
    @JSONField(name = "point_list")
    private List<PointListModel> modelList;

    public List<PointListModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<PointListModel> modelList) {
        this.modelList = modelList;
    }
}
