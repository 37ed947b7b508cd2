/*
 * Process-wide lazily created singleton that holds one order view; refreshMainTab asks that view
 * to update its tab and does nothing until setiMainView has registered one. Registering again
 * replaces the previous view.
 */
package com.sydanor.topmerchant.base.mains;

import com.sydanor.topmerchant.interfaces.IMainFragmentOrderView;

public class Presenter {
    public static volatile Presenter instance = null;
 private IMainFragmentOrderView iMainView;
    public static Presenter getInstance() {
        if (instance == null) {
            synchronized (Presenter.class) {
                if (instance == null) {
                    instance = new Presenter();
                }
            }
        }
        return instance;
    }

    public void setiMainView(IMainFragmentOrderView iMainView) {
        this.iMainView = iMainView;
    }

    public void refreshMainTab(){
        if(iMainView!=null){
            iMainView.updateTab();
        }
    }
}
