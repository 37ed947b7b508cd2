/*
 * Attaches MainAccountFragment's four view fields to the inflated layout and routes clicks on the
 * header image to its onClick; unbind detaches all of them. The header view is also kept in
 * imgAccountInfoOrLoginView, so unbind can remove its listener after the target's fields are set
 * to null.
 */
package com.sydanor.topmerchant.mains.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

public class MainAccountFragment_ViewBinding implements Unbinder {
  private MainAccountFragment target;

  /**
   * Held apart from the target's field so the click listener can still be removed in unbind after
   * that field is nulled.
   */
  private View imgAccountInfoOrLoginView;

  @UiThread
  public MainAccountFragment_ViewBinding(final MainAccountFragment target, View source) {
    this.target = target;

    View view;
    target.rv_account_item = Utils.findRequiredViewAsType(source, R.id.rv_account_item, "field 'rv_account_item'", RecyclerView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.img_account_info_or_login, "field 'img_account_info_or_login' and method 'onClick'");
    target.img_account_info_or_login = Utils.castView(view, R.id.img_account_info_or_login, "field 'img_account_info_or_login'", ImageView.class);
    imgAccountInfoOrLoginView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is released,
    // so rapid taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.img_account_userphoto = Utils.findRequiredViewAsType(source, R.id.img_account_userphoto, "field 'img_account_userphoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAccountFragment target = this.target;
    // Throws on a second unbind, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_account_item = null;
    target.img_account_info_or_login = null;
    target.tv_user_name = null;
    target.img_account_userphoto = null;

    // The listener is removed only after the fields are cleared, using the view reference kept at
    // bind time.
    imgAccountInfoOrLoginView.setOnClickListener(null);
    imgAccountInfoOrLoginView = null;
  }
}
