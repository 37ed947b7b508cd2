/*
 * Binds PointHistoryTransactionListActivity's toolbar, back button, title, list and refresh layout
 * into its fields, and sends back-button taps to its onClick. Field names follow the activity as
 * spelled there, so R.id.common_srl lands in commn_srl. unbind clears those fields and detaches
 * the back-button listener, and it succeeds only once.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydanor.topmerchant.R;

public class PointHistoryTransactionListActivity_ViewBinding implements Unbinder {
  private PointHistoryTransactionListActivity target;

  private View ibBackView;

  @UiThread
  public PointHistoryTransactionListActivity_ViewBinding(
      PointHistoryTransactionListActivity target) {
    // Uses the decor view as the lookup root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointHistoryTransactionListActivity_ViewBinding(
      final PointHistoryTransactionListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view is of another type.
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.include8, "field 'toolbars'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
    ibBackView = view;
    // The debouncing wrapper filters rapid repeat taps before onClick, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.commn_srl = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'commn_srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHistoryTransactionListActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbars = null;
    target.ib_back = null;
    target.tv_common_title = null;
    target.rv_order = null;
    target.commn_srl = null;

    // Detaching the listener stops the back button from reaching the activity once the bindings
    // are cleared.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
