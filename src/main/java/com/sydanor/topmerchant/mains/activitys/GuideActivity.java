package com.sydanor.topmerchant.mains.activitys;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.adapters.GuideAdapter;
import com.sydanor.topmerchant.base.config.AppConfig;
import com.sydanor.topmerchant.base.mains.BaseActivity;

/**
 * 引导页. Swiping on past the last page marks the guide as seen and opens login.
 */
public class GuideActivity extends BaseActivity {
    private ViewPager vp_guide;
    /**
     * Set when a drag settles on a page; a drag on the last page that ends with no settling went
     * past the end.
     */
    private boolean settling;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        vp_guide = findViewById(R.id.vp_guide);
        vp_guide.setAdapter(new GuideAdapter());
        vp_guide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    settling = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (!settling && vp_guide.getCurrentItem() == vp_guide.getAdapter().getCount() - 1) {
                        AppConfig.get().setBooleanCommit("is_first_in", true);
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        finish();
                    }
                    settling = false;
                }
            }
        });
    }
}
