/*
 * Binds AddBankCardActivity's views. The constructor finds each required view under the source
 * root, casts it into the activity's fields, and routes the back button, the add button and the
 * bank row to onClick. unbind clears those fields and listeners and may run only once. A missing
 * view id makes the lookup throw, quoting the given description.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * These three fields hold the clickable views (back button, bank row, add button), so unbind can
   * remove each one's listener.
   */
  private View view2131296398;

  private View view2131296589;

  private View view2131296312;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // With no explicit root, the window's decor view is searched, and it holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
    view2131296398 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to onClick. The
    // add button and the bank row below use the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_title'", TextView.class);
    target.tv_choose_bank = Utils.findRequiredViewAsType(source, R.id.tv_choose_bank, "field 'tv_choose_bank'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.ed_real_name = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'ed_real_name'", EditText.class);
    target.ed_id_number = Utils.findRequiredViewAsType(source, R.id.ed_id_number, "field 'ed_id_number'", EditText.class);
    target.ed_card_number = Utils.findRequiredViewAsType(source, R.id.ed_card_number, "field 'ed_card_number'", EditText.class);
    // The view is found once, then cast for the field and reused for the listener and the stored
    // reference.
    view = Utils.findRequiredView(source, R.id.btn_add_card, "field 'btn_add_card' and method 'onClick'");
    target.btn_add_card = Utils.castView(view, R.id.btn_add_card, "field 'btn_add_card'", Button.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_choose_bank, "field 'rela_choose_bank' and method 'onClick'");
    target.rela_choose_bank = Utils.castView(view, R.id.rela_choose_bank, "field 'rela_choose_bank'", RelativeLayout.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbars'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_title = null;
    target.tv_choose_bank = null;
    target.tv_number = null;
    target.ed_real_name = null;
    target.ed_id_number = null;
    target.ed_card_number = null;
    target.btn_add_card = null;
    target.rela_choose_bank = null;
    target.toolbars = null;

    // Detaching frees the three views from the anonymous listeners, which hold the activity.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
