/*
 * Builds GuideActivity directly and moves through its three images without swiping, checking that
 * each loaded page has an image and that no screen is started. A fake drag to the left from the
 * last page then counts as moving past it: the flag is stored, login is started and the guide
 * finishes.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Three image pages; swiping on past the last one stores is_first_in and opens login. */
public class GuideActivityTest extends AppTestCase {

    @Test
    public void swipePastLastPageOpensLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            // An always-true condition makes waitFor idle the main looper once, so the page change
            // settles before the checks.
            waitFor(() -> true);
            // The pager only holds views for pages near the current one, so every child it holds
            // right now is checked.
            for (int c = 0; c < pager.getChildCount(); c++) {
                assertNotNull(((ImageView) pager.getChildAt(c)).getDrawable());
            }
            assertNull(nextStarted(guide));
        }
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.endFakeDrag();
        waitFor(() -> true);
        assertTrue(AppConfig.get().getBoolean("is_first_in", false));
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
