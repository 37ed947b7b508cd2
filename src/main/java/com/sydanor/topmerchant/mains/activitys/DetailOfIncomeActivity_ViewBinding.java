/*
 * Connects DetailOfIncomeActivity to its layout. The constructor finds each view by id, casts it,
 * and stores it in the activity's fields; only the back button gets a click listener, which calls
 * target.onClick. unbind clears the fields and that listener, and a second call throws. The list,
 * refresh layout and title get no listeners here; the activity wires them in initData.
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

public class DetailOfIncomeActivity_ViewBinding implements Unbinder {
    private DetailOfIncomeActivity target;

    /**
     * Kept only so unbind can remove the back button's click listener.
     */
    private View view2131296398;

    @UiThread
    public DetailOfIncomeActivity_ViewBinding(DetailOfIncomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailOfIncomeActivity_ViewBinding(final DetailOfIncomeActivity target, View source) {
        this.target = target;

        View view;
        target.rv_income_detail = Utils.findRequiredViewAsType(source, R.id.rv_income_detail, "field 'rv_income_detail'", RecyclerView.class);
        target.toolbars = Utils.findRequiredViewAsType(source, R.id.include4, "field 'toolbars'", Toolbar.class);
        // The back button needs the raw view, both to cast into the field and to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
        view2131296398 = view;
        // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps before forwarding
        // to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.commn_srl = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'commn_srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailOfIncomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_income_detail = null;
        target.toolbars = null;
        target.ib_back = null;
        target.tv_common_title = null;
        target.commn_srl = null;

        // Removing the listener drops the view's reference back to the activity before the saved
        // view is cleared.
        view2131296398.setOnClickListener(null);
        view2131296398 = null;
    }
}
