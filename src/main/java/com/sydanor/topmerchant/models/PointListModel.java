/*
 * A top-level row for the chad recycler adapter: getItemType says which layout to use and getLevel
 * places it at the top of the expand tree, while fastjson feeds the nested area list in as the
 * row's sub items.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 服务地点：类型 1 的行，展开后是它的区域（类型 2）
 */
public class PointListModel extends AbstractExpandableItem<PointListAreaListModel> implements MultiItemEntity {
    @JSONField(name = "point_name")
    private String point_name;
    @JSONField(name = "address")
    private String address;

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The areas under the "area_list" key become the rows shown when this point expands.
     */
    @JSONField(name = "area_list")
    public void setArea_list(List<PointListAreaListModel> area_list) {
        // No field keeps the list; it lives only as the expandable item's sub items.
        setSubItems(area_list);
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
