/*
 * Connects ChangePwdActivity to its layout. The constructor finds each view by id, casts it,
 * stores it in the activity's fields, and routes clicks on the back and change buttons to
 * target.onClick. unbind reverses all of this, so the activity holds no views or listeners
 * afterwards. The one-argument constructor searches the window's decor view, so the content view
 * must already be set.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private ChangePwdActivity target;

    /**
     * Kept only so unbind can remove the back button's click listener.
     */
    private View view2131296398;

    /**
     * Kept only so unbind can remove the change button's click listener.
     */
    private View view2131296316;

    @UiThread
    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method if the layout lacks
        // this id, so a missing view shows up at bind time.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
        view2131296398 = view;
        // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps into one before
        // calling the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.toolbars = Utils.findRequiredViewAsType(source, R.id.include5, "field 'toolbars'", Toolbar.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.ed_change_pwd = Utils.findRequiredViewAsType(source, R.id.ed_change_pwd, "field 'ed_change_pwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_change_pwd, "field 'btn_change_pwd' and method 'onClick'");
        target.btn_change_pwd = Utils.castView(view, R.id.btn_change_pwd, "field 'btn_change_pwd'", Button.class);
        view2131296316 = view;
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
        ChangePwdActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_back = null;
        target.tv_common_title = null;
        target.toolbars = null;
        target.tv_phone = null;
        target.ed_change_pwd = null;
        target.btn_change_pwd = null;

        // Listeners are detached before the saved views are dropped, so the views keep no
        // reference back to the activity.
        view2131296398.setOnClickListener(null);
        view2131296398 = null;
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
    }
}
