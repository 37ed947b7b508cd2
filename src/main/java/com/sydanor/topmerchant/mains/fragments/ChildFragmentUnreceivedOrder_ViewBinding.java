/*
 * Fills ChildFragmentUnreceivedOrder's RecyclerView and SmartRefreshLayout fields from the
 * inflated view and sets both back to null on unbind. unbind clears its target, so it works only
 * once and a repeat call throws IllegalStateException.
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

public class ChildFragmentUnreceivedOrder_ViewBinding implements Unbinder {
  private ChildFragmentUnreceivedOrder target;

  @UiThread
  public ChildFragmentUnreceivedOrder_ViewBinding(ChildFragmentUnreceivedOrder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is of another type.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.commn_srl = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'commn_srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildFragmentUnreceivedOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.commn_srl = null;
  }
}
