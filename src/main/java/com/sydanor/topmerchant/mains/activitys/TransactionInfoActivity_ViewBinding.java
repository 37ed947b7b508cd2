/*
 * Links TransactionInfoActivity's annotated view fields to views in a layout and routes clicks on
 * five of them to the activity's onClick. The constructor looks up each view by id in source,
 * defaulting to the window's decor view, and throws if a required view is missing or of the wrong
 * type. Each clickable view is also kept in its own field so unbind can remove its listener.
 * unbind clears the activity's fields and listeners and may run only once.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

public class TransactionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as released.
   */
  private TransactionInfoActivity target;

  /**
   * Each of these five fields holds one clickable view (back, map, call, before photos, after
   * photos) so unbind can detach its listener.
   */
  private View view2131296398;

  private View view2131296469;

  private View view2131296468;

  private View view2131296320;

  private View view2131296319;

  @UiThread
  public TransactionInfoActivity_ViewBinding(TransactionInfoActivity target) {
    // Searching the decor view covers the whole window, so this constructor only finds the views
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionInfoActivity_ViewBinding(final TransactionInfoActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field and is used in the exception message when the id is absent or the
    // view has another type.
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.include6, "field 'toolbars'", Toolbar.class);
    // Lookup and cast are two steps here because the untyped view is also stored for detaching its
    // listener later.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
    view2131296398 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_appoinment_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_appoinment_time_desc, "field 'tv_appoinment_time_desc'", TextView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_order_car = Utils.findRequiredViewAsType(source, R.id.tv_order_car, "field 'tv_order_car'", TextView.class);
    target.tv_transaction_addr = Utils.findRequiredViewAsType(source, R.id.tv_transaction_addr, "field 'tv_transaction_addr'", TextView.class);
    target.tv_transaction_phone = Utils.findRequiredViewAsType(source, R.id.tv_transaction_phone, "field 'tv_transaction_phone'", TextView.class);
    target.tv_transaction_order_id = Utils.findRequiredViewAsType(source, R.id.tv_transaction_order_id, "field 'tv_transaction_order_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_transaction_map, "field 'img_transaction_map' and method 'onClick'");
    target.img_transaction_map = Utils.castView(view, R.id.img_transaction_map, "field 'img_transaction_map'", ImageView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_transaction_call_phone, "field 'img_transaction_call_phone' and method 'onClick'");
    target.img_transaction_call_phone = Utils.castView(view, R.id.img_transaction_call_phone, "field 'img_transaction_call_phone'", ImageView.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_transaction_create_time = Utils.findRequiredViewAsType(source, R.id.tv_transaction_create_time, "field 'tv_transaction_create_time'", TextView.class);
    target.tv_order_info_sate = Utils.findRequiredViewAsType(source, R.id.tv_order_info_sate, "field 'tv_order_info_sate'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pic_before, "field 'btn_pic_before' and method 'onClick'");
    target.btn_pic_before = Utils.castView(view, R.id.btn_pic_before, "field 'btn_pic_before'", Button.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic_after, "field 'btn_pic_after' and method 'onClick'");
    target.btn_pic_after = Utils.castView(view, R.id.btn_pic_after, "field 'btn_pic_after'", Button.class);
    view2131296319 = view;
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
    TransactionInfoActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to the bound views.
    target.toolbars = null;
    target.ib_back = null;
    target.tv_common_title = null;
    target.tv_appoinment_time_desc = null;
    target.tv_service_name = null;
    target.tv_order_car = null;
    target.tv_transaction_addr = null;
    target.tv_transaction_phone = null;
    target.tv_transaction_order_id = null;
    target.img_transaction_map = null;
    target.img_transaction_call_phone = null;
    target.tv_transaction_create_time = null;
    target.tv_order_info_sate = null;
    target.tv_remark = null;
    target.btn_pic_before = null;
    target.btn_pic_after = null;

    // Removing the listeners stops the views from calling onClick on the released activity.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
