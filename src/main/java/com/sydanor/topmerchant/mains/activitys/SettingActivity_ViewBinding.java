/*
 * Binder for SettingActivity. The constructor looks up eight views in the given root and assigns
 * them to the activity's fields with a type check. Six of them get a DebouncingOnClickListener
 * that forwards to target.onClick. Each of those six is also kept in its own field, so unbind can
 * detach its listener. unbind clears the activity's fields and listeners and may run only once; a
 * second call throws.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

/**
 * Binds the SettingActivity views. The back button and the five rows all route to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private SettingActivity target;

  /**
   * This field and the five after it each hold one clickable view from the constructor, so unbind
   * can remove its listener.
   */
  private View view2131296398;

  private View view2131296590;

  private View view2131296588;

  private View view2131296591;

  private View view2131296593;

  private View view2131296592;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form binds against the activity's whole decor view, so ids are looked up
    // across the full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // view is reused for every lookup. Each result is copied into its saved field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws when the id is not found under source. The text passed in names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'img_back' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws, naming the field, if it is
    // not.
    target.img_back = Utils.castView(view, R.id.ib_back, "field 'img_back'", ImageView.class);
    view2131296398 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap normally reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which tells the rows apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_faceback, "field 'rela_faceback' and method 'onClick'");
    target.rela_faceback = Utils.castView(view, R.id.rela_faceback, "field 'rela_faceback'", RelativeLayout.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_about_ours, "field 'rela_about_ours' and method 'onClick'");
    target.rela_about_ours = Utils.castView(view, R.id.rela_about_ours, "field 'rela_about_ours'", RelativeLayout.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_layout, "field 'rela_layout' and method 'onClick'");
    target.rela_layout = Utils.castView(view, R.id.rela_layout, "field 'rela_layout'", RelativeLayout.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_service_agreement, "field 'rela_service_agreement' and method 'onClick'");
    target.rela_service_agreement = Utils.castView(view, R.id.rela_service_agreement, "field 'rela_service_agreement'", RelativeLayout.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_ofen_problem, "field 'rela_ofen_problem' and method 'onClick'");
    target.rela_ofen_problem = Utils.castView(view, R.id.rela_ofen_problem, "field 'rela_ofen_problem'", RelativeLayout.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no click listener, so they have no saved view field and nothing to
    // detach in unbind.
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbars'", Toolbar.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind. target is cleared on the next line, so the check fires on
    // any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbind.
    target.img_back = null;
    target.rela_faceback = null;
    target.rela_about_ours = null;
    target.rela_layout = null;
    target.rela_service_agreement = null;
    target.rela_ofen_problem = null;
    target.toolbars = null;
    target.tv_common_title = null;

    // Each listener is removed before its saved reference is dropped, so none of these views calls
    // back into the activity afterwards.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
