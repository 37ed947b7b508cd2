/*
 * Binds the views of PartnerInfoDataActivity's layout into the activity's fields and sends taps on
 * four of them to its onClick. The constructor finds each id under a root view and checks its
 * type. For each clickable view it keeps that view in a field here, so unbind can later detach the
 * listener. unbind then clears every bound field on the activity. Construction needs the content
 * view to be set already, and unbind can succeed only once.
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

public class PartnerInfoDataActivity_ViewBinding implements Unbinder {
  private PartnerInfoDataActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the three
   * view fields below.
   */
  private View ibBackView;

  private View tvChangePhotoView;

  private View tvChangeNicknameView;

  private View tvChangePwdView;

  @UiThread
  public PartnerInfoDataActivity_ViewBinding(PartnerInfoDataActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerInfoDataActivity_ViewBinding(final PartnerInfoDataActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the quoted field when the id is absent,
    // so a layout missing a bound view fails here rather than with a later null.
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.include, "field 'toolbars'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
    // findRequiredView and castView are split so the same untyped view can be cast into the field
    // and also receive the click listener.
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
    ibBackView = view;
    // Each tap passes through the debouncing listener, which drops clicks that arrive before its
    // re-enable step, posted to the main thread, has run. It then hands the view to onClick, which
    // tells the source apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_photo, "field 'tv_change_photo' and method 'onClick'");
    target.tv_change_photo = Utils.castView(view, R.id.tv_change_photo, "field 'tv_change_photo'", TextView.class);
    tvChangePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_userinfo_photo = Utils.findRequiredViewAsType(source, R.id.img_userinfo_photo, "field 'img_userinfo_photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_nickname, "field 'tv_change_nickname' and method 'onClick'");
    target.tv_change_nickname = Utils.castView(view, R.id.tv_change_nickname, "field 'tv_change_nickname'", TextView.class);
    tvChangeNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "field 'tv_change_pwd' and method 'onClick'");
    target.tv_change_pwd = Utils.castView(view, R.id.tv_change_pwd, "field 'tv_change_pwd'", TextView.class);
    tvChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerInfoDataActivity target = this.target;
    // Clearing target before the rest makes a second unbind fail at this check instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbars = null;
    target.ib_back = null;
    target.tv_change_photo = null;
    target.img_userinfo_photo = null;
    target.tv_change_nickname = null;
    target.tv_nickname = null;
    target.tv_change_pwd = null;
    target.tv_user_phone = null;
    target.tv_common_title = null;
    target.img_background = null;

    // Listeners are removed so these views no longer reach the activity after unbinding.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvChangePhotoView.setOnClickListener(null);
    tvChangePhotoView = null;
    tvChangeNicknameView.setOnClickListener(null);
    tvChangeNicknameView = null;
    tvChangePwdView.setOnClickListener(null);
    tvChangePwdView = null;
  }
}
