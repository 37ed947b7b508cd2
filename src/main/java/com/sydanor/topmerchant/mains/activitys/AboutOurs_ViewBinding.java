/*
 * Connects AboutOurs to its views. The constructor looks up each required view under the source
 * root, casts it into the activity's fields, and routes back-button and logo clicks to the
 * activity's onClick. unbind reverses all of this and may run only once.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

public class AboutOurs_ViewBinding implements Unbinder {
  private AboutOurs target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296398;

  /**
   * Kept so unbind can remove the logo's listener.
   */
  private View view2131296461;

  @UiThread
  public AboutOurs_ViewBinding(AboutOurs target) {
    // With no explicit root, the window's decor view is searched, and it holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutOurs_ViewBinding(final AboutOurs target, View source) {
    this.target = target;

    View view;
    target.tv_versionneme = Utils.findRequiredViewAsType(source, R.id.tv_versionneme, "field 'tv_versionneme'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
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
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbars'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'img_logo' and method 'onClick'");
    target.img_logo = Utils.castView(view, R.id.img_logo, "field 'img_logo'", ImageView.class);
    view2131296461 = view;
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
    AboutOurs target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_versionneme = null;
    target.tv_common_title = null;
    target.ib_back = null;
    target.toolbars = null;
    target.img_logo = null;

    // Detaching frees the views from the anonymous listeners, which hold the activity.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
