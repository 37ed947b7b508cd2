/*
 * ButterKnife view binding for WithdrawalActivity. The constructor looks up each bound id in the
 * source view and assigns the cast view to the matching field of the target. unbind sets those
 * fields back to null. The one-argument constructor searches the window's decor view, so the
 * layout must already be set when it runs.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the whole window as the search root for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has the wrong type.
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.btn_cash = Utils.findRequiredViewAsType(source, R.id.btn_cash, "field 'btn_cash'", Button.class);
    target.ed_withdrawal_money = Utils.findRequiredViewAsType(source, R.id.ed_withdrawal_money, "field 'ed_withdrawal_money'", EditText.class);
    target.tv_withdrawal_all = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_all, "field 'tv_withdrawal_all'", TextView.class);
    target.tv_can_withdrawal = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal, "field 'tv_can_withdrawal'", TextView.class);
    // The id "account" binds to the field tv_account, so the names differ here.
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.account, "field 'tv_account'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_right = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tv_common_right'", TextView.class);
    // The id include11 binds to the Toolbar field toolbars, which initData pads under the status
    // bar.
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.include11, "field 'toolbars'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call fails at the
    // check above.
    this.target = null;

    // Nulling each field lets the activity release its views; after this, using any of these
    // fields in the activity would hit null.
    target.ib_back = null;
    target.tv_balance = null;
    target.btn_cash = null;
    target.ed_withdrawal_money = null;
    target.tv_withdrawal_all = null;
    target.tv_can_withdrawal = null;
    target.tv_account = null;
    target.tv_common_title = null;
    target.tv_common_right = null;
    target.toolbars = null;
  }
}
