/*
 * Single-callback view contract; Presenter.refreshMainTab invokes updateTab on the registered
 * implementation.
 */
package com.sydanor.topmerchant.interfaces;

/**
 * 更新MainFragmentOrder中的数据
 */
public interface IMainFragmentOrderView {
    void updateTab();
}
