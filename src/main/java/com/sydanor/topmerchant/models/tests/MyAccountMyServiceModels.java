/*
 * A fixed row set only by the constructor: an int resource id and the label shown with it.
 */
package com.sydanor.topmerchant.models.tests;

/**
 * 我的页面的一行：id 是图标资源
 */
public class MyAccountMyServiceModels {
    private int id;
    private String name;

    public MyAccountMyServiceModels(int id, String name) {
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
