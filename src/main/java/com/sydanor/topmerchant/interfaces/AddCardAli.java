/*
 * Callback contract with a single method taking an int flag.
 */
package com.sydanor.topmerchant.interfaces;

/**
 * 添加银行卡成功
 */
public interface AddCardAli {
    void addCard(int isData);
}
