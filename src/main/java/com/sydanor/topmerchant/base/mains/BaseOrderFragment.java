package com.sydanor.topmerchant.base.mains;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sydanor.topmerchant.R;

/**
 * Base of the orders tab and its four pages. The layout from getLayoutId is inflated and bound,
 * then initImmersionBar, initData and initView run in that order. showDialog works once the
 * fragment is attached, before its views exist.
 */
public abstract class BaseOrderFragment extends Fragment {
    protected Activity mActivity;
    protected Account account;
    private Dialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Not unbound in onDestroyView: a page the pager has let go may still get its list response.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        account = PartnerCache.getInstance().getAccount();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        initData();
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideDialog();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    public void initImmersionBar() {
    }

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
