/*
 * Fixed by the constructor, with no setters; money is text, so it is shown as given without number
 * formatting.
 */
package com.sydanor.topmerchant.models;

/**
 * 收入页的一格：数值和说明
 */
public class IncomeMyClassModels {
    private String money;
    private String name;

    public IncomeMyClassModels(String money, String name) {
        this.money = money;
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }
}
