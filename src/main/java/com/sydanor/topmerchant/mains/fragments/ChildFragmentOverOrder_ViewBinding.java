/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated view, stores them in
 * its fields, and nulls them again on unbind.
 */
package com.sydanor.topmerchant.mains.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydanor.topmerchant.R;

public class ChildFragmentOverOrder_ViewBinding implements Unbinder {
  private ChildFragmentOverOrder target;

  @UiThread
  public ChildFragmentOverOrder_ViewBinding(ChildFragmentOverOrder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.commn_srl = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'commn_srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildFragmentOverOrder target = this.target;
    // A second unbind throws. target is cleared before the fields, so each binding can be undone
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.commn_srl = null;
  }
}
