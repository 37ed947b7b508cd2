package com.sydanor.topmerchant.base.mains;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the main tabs and, through BaseOrderFragment, the order pages. The layout from
 * setLayoutId is inflated and bound, then initImmersionBar, initData and initView run in that
 * order, so initView can use what initData prepared.
 */
public abstract class BaseMainFragment extends Fragment {
    protected Activity mActivity;
    protected Account account;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Not unbound in onDestroyView: a response that arrives after that (a list page the pager has let
     * go, say) still writes to the views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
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

    /**
     * A tab shown again applies its own status bar style.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }

    protected abstract int setLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    public void initImmersionBar() {
    }
}
