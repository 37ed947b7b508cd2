/*
 * Switches the main screen between three child fragments from a bottom tab bar. tabs and fragments
 * are parallel arrays: index i of one belongs to index i of the other, and showTab walks both with
 * the same index. onCreateView binds the tabs and opens the first one; onClick maps a tapped view
 * to its index and calls showTab, which adds, shows and hides children in one transaction.
 */
package com.sydanor.topmerchant.mains.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydanor.topmerchant.R;

/**
 * Bottom tabs of the main screen. Each tab's fragment is added on first use, then shown and hidden.
 */
public class MainFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;

    /**
     * Created once per MainFragment, so a hidden child keeps its state between taps.
     */
    private Fragment[] fragments = {new MainOrderFragment(), new MainIncomeFragment(), new MainAccountFragment()};
    private LinearLayout[] tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        tabs = new LinearLayout[]{llOrder, llIncome, llAccount};
        for (LinearLayout tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
        return view;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Matched by reference; a view that is not one of the tabs changes nothing.
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    /**
     * Starting on tab 0, a tap on income (index 1) hides the order fragment, adds and shows
     * income, and skips account, which was never added.
     */
    private void showTab(int index) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // 选中的标签不透明
            tabs[i].setAlpha(i == index ? 1f : 0.5f);
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    ft.add(R.id.fl_main_content, fragments[i]);
                }
                ft.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                ft.hide(fragments[i]);
            }
        }
        // Run at once, so isAdded is current for the next tap.
        ft.commitNow();
    }
}
