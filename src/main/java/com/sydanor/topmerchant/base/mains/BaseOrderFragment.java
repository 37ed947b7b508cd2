package com.sydanor.topmerchant.base.mains;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sydanor.topmerchant.R;

/**
 * Base of the orders tab and its four pages: a main-tab fragment whose layout comes from
 * getLayoutId, with a loading dialog. showDialog works once the fragment is attached, before its
 * views exist.
 */
public abstract class BaseOrderFragment extends BaseMainFragment {
    private Dialog dialog;

    @Override
    protected int setLayoutId() {
        return getLayoutId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideDialog();
    }

    protected abstract int getLayoutId();

    public void showDialog(String msg) {
        // Built on first use and reused, as in BaseActivity.
        if (dialog == null) {
            dialog = new Dialog(mActivity, R.style.dialog);
            View v = LayoutInflater.from(mActivity).inflate(R.layout.common_loading_dialog, null);
            ((TextView) v.findViewById(R.id.menuRefreshMesTv)).setText(msg);
            dialog.setContentView(v);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
