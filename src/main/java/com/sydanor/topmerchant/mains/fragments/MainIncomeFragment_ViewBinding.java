/*
 * Connects MainIncomeFragment's annotated fields to views in its inflated layout and routes clicks
 * on the withdrawal label to the fragment's onClick. The constructor does every lookup at once,
 * and unbind reverses them and may run only once.
 */
package com.sydanor.topmerchant.mains.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

public class MainIncomeFragment_ViewBinding implements Unbinder {
  private MainIncomeFragment target;

  private View tvIncomeDrawView;

  @UiThread
  public MainIncomeFragment_ViewBinding(final MainIncomeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_income_salutation = Utils.findRequiredViewAsType(source, R.id.tv_income_salutation, "field 'tv_income_salutation'", TextView.class);
    target.tv_icome_balance = Utils.findRequiredViewAsType(source, R.id.tv_icome_balance, "field 'tv_icome_balance'", TextView.class);
    // This view is both a field and a click source. It is looked up untyped, then cast, and kept
    // in tvIncomeDrawView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_income_draw, "field 'tv_income_draw' and method 'onClick'");
    target.tv_income_draw = Utils.castView(view, R.id.tv_income_draw, "field 'tv_income_draw'", TextView.class);
    tvIncomeDrawView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap opens the withdrawal screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv_income_my_class = Utils.findRequiredViewAsType(source, R.id.rv_income_my_class, "field 'rv_income_my_class'", RecyclerView.class);
    target.rv_income_my_service = Utils.findRequiredViewAsType(source, R.id.rv_income_my_service, "field 'rv_income_my_service'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainIncomeFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_income_salutation = null;
    target.tv_icome_balance = null;
    target.tv_income_draw = null;
    target.rv_income_my_class = null;
    target.rv_income_my_service = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvIncomeDrawView.setOnClickListener(null);
    tvIncomeDrawView = null;
  }
}
