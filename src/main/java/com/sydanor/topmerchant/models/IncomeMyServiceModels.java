/*
 * A fixed pair set only through the constructor: id is an int resource id and name its label.
 */
package com.sydanor.topmerchant.models;

/**
 * 收入页的快捷入口：id 是图标资源
 */
public class IncomeMyServiceModels {
    private int id;
    private String name;

    public IncomeMyServiceModels(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
