/*
 * Pages through three fixed guide images in a ViewPager. Each page is a plain ImageView made on
 * demand. It is added to the container in instantiateItem and removed in destroyItem. The view
 * itself is the page key that isViewFromObject compares.
 */
package com.sydanor.topmerchant.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydanor.topmerchant.R;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends PagerAdapter {
    /**
     * Holds drawable resource ids, filled once in the constructor in the order the pages appear.
     */
    private List<Integer> mDataList = new ArrayList<>();

    public GuideAdapter() {
        mDataList.add(R.mipmap.img_guide1);
        mDataList.add(R.mipmap.img_guide_2);
        mDataList.add(R.mipmap.img_guide3);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setImageResource(mDataList.get(position));
        // The view must be added to the container before it is returned, or the pager has nothing
        // to show for that page.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        String title = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(title);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object returned by instantiateItem is the view itself, so a reference check is
        // enough to match them.
        return view == o;
    }
}
