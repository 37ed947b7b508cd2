/*
 * Assigns MainOrderFragment's three bound view fields from the inflated layout and clears them
 * again on unbind. No click handlers are wired here.
 */
package com.sydanor.topmerchant.mains.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainOrderFragment_ViewBinding implements Unbinder {
  private MainOrderFragment target;

  @UiThread
  public MainOrderFragment_ViewBinding(MainOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so the
    // layout must contain all three.
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbars'", Toolbar.class);
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    target.magic_order = Utils.findRequiredViewAsType(source, R.id.magic_order, "field 'magic_order'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderFragment target = this.target;
    // Unbinding twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbars = null;
    target.vp_order = null;
    target.magic_order = null;
  }
}
