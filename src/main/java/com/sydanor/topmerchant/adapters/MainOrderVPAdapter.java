/*
 * Supplies the order tab's ViewPager with its four pages and builds a new fragment for each
 * position it is asked for. FragmentPagerAdapter keeps the fragments it has made in the
 * FragmentManager, so getItem normally runs once per position.
 */
package com.sydanor.topmerchant.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sydanor.topmerchant.mains.fragments.ChildFragmentOverOrder;
import com.sydanor.topmerchant.mains.fragments.ChildFragmentSerIngOrder;
import com.sydanor.topmerchant.mains.fragments.ChildFragmentUnServiceOrder;
import com.sydanor.topmerchant.mains.fragments.ChildFragmentUnreceivedOrder;

/**
 * The four order pages, in the order of MainOrderFragment's titles: 未接单, 未服务, 服务中, 已完成
 * (order types 1 to 4).
 */
public class MainOrderVPAdapter extends FragmentPagerAdapter {

    public MainOrderVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 3, and any position outside 0 to 2, falls to the default and gets
        // ChildFragmentOverOrder.
        switch (position) {
            case 0:
                return new ChildFragmentUnreceivedOrder();
            case 1:
                return new ChildFragmentUnServiceOrder();
            case 2:
                return new ChildFragmentSerIngOrder();
            default:
                return new ChildFragmentOverOrder();
        }
    }

    @Override
    public int getCount() {
        // This must match the four cases above. A larger count would add repeat
        // ChildFragmentOverOrder pages through the default branch.
        return 4;
    }
}
