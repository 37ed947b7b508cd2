/*
 * Wires PicBeforeAndAfterActivity's back button, title text, toolbar and pager into its fields,
 * and sends back-button taps to its onClick. Only the back button gets a listener, so it alone is
 * held in a field here for unbind to detach.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

public class PicBeforeAndAfterActivity_ViewBinding implements Unbinder {
  private PicBeforeAndAfterActivity target;

  private View ibBackView;

  @UiThread
  public PicBeforeAndAfterActivity_ViewBinding(PicBeforeAndAfterActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicBeforeAndAfterActivity_ViewBinding(final PicBeforeAndAfterActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
    // field, failing at bind time.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.include10, "field 'toolbars'", Toolbar.class);
    target.fix_view_pager = Utils.findRequiredViewAsType(source, R.id.fix_view_pager, "field 'fix_view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicBeforeAndAfterActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_common_title = null;
    target.toolbars = null;
    target.fix_view_pager = null;

    // Removing the listener stops the button from reaching the activity after unbind.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
