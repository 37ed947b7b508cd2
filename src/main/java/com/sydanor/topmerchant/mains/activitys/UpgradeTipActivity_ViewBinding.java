/*
 * Links UpgradeTipActivity's annotated view fields to views in a layout and sends clicks on the
 * confirm, cancel and cancel-download views to its onClick. The constructor finds each view by id
 * in source, by default the window's decor view, and throws if one is missing or of the wrong
 * type. The three clickable views are kept so unbind can remove their listeners; unbind also nulls
 * the activity's fields and may run only once.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

public class UpgradeTipActivity_ViewBinding implements Unbinder {
  private UpgradeTipActivity target;

  /**
   * These three fields hold the clickable views so unbind can detach their listeners.
   */
  private View view2131296350;

  private View view2131296349;

  private View view2131296716;

  @UiThread
  public UpgradeTipActivity_ViewBinding(UpgradeTipActivity target) {
    // The decor view covers the whole window, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeTipActivity_ViewBinding(final UpgradeTipActivity target, View source) {
    this.target = target;

    View view;
    // The untyped view is looked up first and then cast, because it is also stored for unbind.
    view = Utils.findRequiredView(source, R.id.custom_dialog_confirm_btn, "field 'custom_dialog_confirm_btn' and method 'onClick'");
    target.custom_dialog_confirm_btn = Utils.castView(view, R.id.custom_dialog_confirm_btn, "field 'custom_dialog_confirm_btn'", TextView.class);
    view2131296350 = view;
    // The debouncing listener drops extra clicks until the current one is handled, so a double tap
    // on confirm starts one download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_dialog_cancel_btn, "field 'custom_dialog_cancel_btn' and method 'onClick'");
    target.custom_dialog_cancel_btn = Utils.castView(view, R.id.custom_dialog_cancel_btn, "field 'custom_dialog_cancel_btn'", TextView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progress_down = Utils.findRequiredViewAsType(source, R.id.progress_down, "field 'progress_down'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.title_tv_1 = Utils.findRequiredViewAsType(source, R.id.title_tv_1, "field 'title_tv_1'", TextView.class);
    target.upgrade_tv_description = Utils.findRequiredViewAsType(source, R.id.upgrade_tv_description, "field 'upgrade_tv_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle_download, "field 'tv_cancle_download' and method 'onClick'");
    target.tv_cancle_download = Utils.castView(view, R.id.tv_cancle_download, "field 'tv_cancle_download'", TextView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeTipActivity target = this.target;
    // A second call throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_dialog_confirm_btn = null;
    target.custom_dialog_cancel_btn = null;
    target.progress_down = null;
    target.tv_progress = null;
    target.title_tv_1 = null;
    target.upgrade_tv_description = null;
    target.tv_cancle_download = null;

    // Detaching the listeners stops clicks from reaching the released activity.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
