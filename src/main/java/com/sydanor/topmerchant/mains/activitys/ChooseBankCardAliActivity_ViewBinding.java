/*
 * Finds the views of ChooseBankCardAliActivity by id and stores them in its fields, and unbind
 * clears them again. No click handlers are attached here; the activity registers itself as
 * listener in its initData. Each lookup fails with an exception naming the field if the layout
 * lacks the id.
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
import butterknife.internal.Utils;

import com.sydanor.topmerchant.R;

public class ChooseBankCardAliActivity_ViewBinding implements Unbinder {
    private ChooseBankCardAliActivity target;

    /**
     * Uses the window's decor view as the search root, so the content view must be set before
     * binding.
     */
    @UiThread
    public ChooseBankCardAliActivity_ViewBinding(ChooseBankCardAliActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseBankCardAliActivity_ViewBinding(ChooseBankCardAliActivity target, View source) {
        this.target = target;

        // Each lookup also casts the view to the field's type.
        target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageView.class);
        target.lv_bank_ali = Utils.findRequiredViewAsType(source, R.id.lv_bank_ali, "field 'lv_bank_ali'", RecyclerView.class);
        target.rela_add_account = Utils.findRequiredViewAsType(source, R.id.tv_add_account, "field 'rela_add_account'", TextView.class);
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.toolbars = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'toolbars'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseBankCardAliActivity target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_back = null;
        target.lv_bank_ali = null;
        target.rela_add_account = null;
        target.tv_common_title = null;
        target.toolbars = null;
    }
}
