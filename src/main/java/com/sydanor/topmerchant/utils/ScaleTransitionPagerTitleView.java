/*
 * A pager title that scales with the swipe, growing while onEnter runs and shrinking while onLeave
 * runs.
 */
package com.sydanor.topmerchant.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标题随翻页缩放：选中的标题原大，其余缩到 mMinScale。
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private final float mMinScale = 0.9f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from mMinScale at 0 to 1 at 1; halfway gives 0.9 + 0.1 × 0.5 = 0.95.
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The mirror of onEnter: 1 at 0 down to 0.9 at 1, so halfway is again 0.95.
        float scale = 1.0f + (mMinScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
