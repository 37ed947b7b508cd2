/*
 * Drives a MagicIndicator CommonNavigator tab strip tied to a ViewPager. The caller passes the
 * ViewPager first, then supplies titles through setmDataList. The navigator reads getCount and
 * builds one scaling title view per index, plus a single line indicator. Tapping a title switches
 * the pager to that index, and every title gets equal width.
 */
package com.sydanor.topmerchant.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.utils.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FragmentTabAdapter extends CommonNavigatorAdapter {
    /**
     * Stays null until setmDataList is called. getCount reports 0 while it is null, so no title
     * views are requested.
     */
    private List<String> mDataList;
    private ViewPager vp_order;

    public FragmentTabAdapter(ViewPager vp_order) {
        this.vp_order = vp_order;
    }

    /**
     * Replaces the whole title list and notifies the navigator, so it rebuilds its titles and
     * indicator from the new list.
     */
    public void setmDataList(List<String> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mDataList.get(index));

        simplePagerTitleView.setTextSize(13);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_7f_white));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.White));
        // The listener captures the final index, so each title moves the pager to its own page.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp_order.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 35dp width set below, not the width of the
        // title. Height and corner radius are also converted from dp to pixels.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setLineWidth(UIUtil.dip2px(context, 35));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.White));
        return indicator;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        // A weight of 1.0 for every index gives each tab an equal share of the strip's width.
        return 1.0f;
    }
}
