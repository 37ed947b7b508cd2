package com.sydanor.topmerchant.mains.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

/**
 * Binds the three tab containers on MainFragment.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Field names do not follow the ids: llHome is ll_order, llCategory is ll_income, llService is
    // ll_account. Code using these fields must go by this mapping.
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llHome'", LinearLayout.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llCategory'", LinearLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llService'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws. target is nulled before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHome = null;
    target.llCategory = null;
    target.llService = null;
  }
}
