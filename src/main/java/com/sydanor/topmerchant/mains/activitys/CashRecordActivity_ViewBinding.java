/*
 * Binds CashRecordActivity's views. The constructor finds and casts the back button, list, title,
 * toolbar and refresh layout under the source root, and routes back-button clicks to onClick.
 * unbind nulls those fields, detaches the listener and may run only once.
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

public class CashRecordActivity_ViewBinding implements Unbinder {
  private CashRecordActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296398;

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target) {
    // With no explicit root, the window's decor view is searched, and it holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordActivity_ViewBinding(final CashRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
    view2131296398 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_cash_record = Utils.findRequiredViewAsType(source, R.id.commn_rv, "field 'lv_cash_record'", RecyclerView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.include9, "field 'toolbars'", Toolbar.class);
    target.commn_srl = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'commn_srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.lv_cash_record = null;
    target.tv_common_title = null;
    target.toolbars = null;
    target.commn_srl = null;

    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
