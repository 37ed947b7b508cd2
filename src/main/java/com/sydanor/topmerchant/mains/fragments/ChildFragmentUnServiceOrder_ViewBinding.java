/*
 * Binds the list and refresh-layout views of ChildFragmentUnServiceOrder from its inflated layout
 * into the fragment's fields, and clears them again on unbind. unbind can run only once; a second
 * call throws IllegalStateException.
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

public class ChildFragmentUnServiceOrder_ViewBinding implements Unbinder {
  private ChildFragmentUnServiceOrder target;

  @UiThread
  public ChildFragmentUnServiceOrder_ViewBinding(ChildFragmentUnServiceOrder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is absent or the view has another type.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.commn_srl = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'commn_srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildFragmentUnServiceOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.commn_srl = null;
  }
}
