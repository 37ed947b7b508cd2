/*
 * Connects the history activity's fields to views found by id under a root view, and routes
 * back-button clicks to the activity's onClick. unbind later clears those fields and the click
 * listener, and it may run only once.
 */
package com.sydanor.topmerchant.mains.tests;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sydanor.topmerchant.R;

public class TestPointHistoryTransactionListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private TestPointHistoryTransactionListActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View ibBackView;

    @UiThread
    public TestPointHistoryTransactionListActivity_ViewBinding(TestPointHistoryTransactionListActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestPointHistoryTransactionListActivity_ViewBinding(final TestPointHistoryTransactionListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is missing or the view is not of the
        // stated type, and the quoted text names the field in that message.
        target.toolbars = Utils.findRequiredViewAsType(source, R.id.include8, "field 'toolbars'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
        ibBackView = view;
        // The debouncing listener ignores a click that comes while an earlier one is still being
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", ListView.class);
        target.srl_order = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srl_order'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestPointHistoryTransactionListActivity target = this.target;
        // A second call fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbars = null;
        target.ib_back = null;
        target.tv_common_title = null;
        target.rv_order = null;
        target.srl_order = null;

        // Removing the listener drops its reference to the activity, so the back view no longer
        // holds it.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
