/*
 * Opens the screens of mains/tests and checks that they are declared and built from their layouts.
 * It also drives the paging of the history list. open builds each activity through its full
 * start-up and then looks it up in the package manager. The paging test triggers load more and
 * refresh by hand, some of them offline, and checks the adapter's row count after each step.
 */
package com.sydanor.topmerchant.mains.tests;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ComponentName;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The screens of mains/tests are declared and open with their layouts. */
public class ScrollingActivityTest extends AppTestCase {

    private static <T extends Activity> T open(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        // getActivityInfo throws NameNotFoundException for an activity missing from the manifest,
        // so open fails for an undeclared screen.
        activity.getPackageManager().getActivityInfo(new ComponentName(activity, type), 0);
        return activity;
    }

    @Test
    public void bothOpenWithTheirLayouts() throws Exception {
        ScrollingActivity scrolling = open(ScrollingActivity.class);
        // The layout's toolbar is the action bar and shows the screen's title.
        Toolbar toolbar = scrolling.findViewById(R.id.toolbar);
        assertEquals(scrolling.getTitle(), toolbar.getTitle());
        assertTrue(texts(scrolling).contains(scrolling.getTitle().toString()));
        TestPointHistoryTransactionListActivity list = open(TestPointHistoryTransactionListActivity.class);
        assertTrue(texts(list).contains("历史订单"));
        assertTrue(list.findViewById(R.id.rv_order) instanceof ListView);
    }

    /** The history list of mains/tests adds each page, asks again for a failed one, ends its spinner. */
    @Test
    public void historyListAddsPagesAndRetriesAFailedOne() throws Exception {
        login();
        TestPointHistoryTransactionListActivity list = open(TestPointHistoryTransactionListActivity.class);
        ListView rows = list.findViewById(R.id.rv_order);
        SmartRefreshLayout srl = list.findViewById(R.id.srl_order);
        waitFor(() -> rows.getAdapter().getCount() == 10);
        // The offline request fails and adds nothing, so the count of 20 after the next request
        // shows the same second page was fetched again. A skipped page would leave only 15 rows
        // here.
        offline(() -> list.onLoadMore(srl));
        list.onLoadMore(srl);
        waitFor(() -> rows.getAdapter().getCount() == 20);
        list.onLoadMore(srl);
        // The third page holds only the last 5 orders.
        waitFor(() -> rows.getAdapter().getCount() == 25); // 25 completed orders
        offline(srl::autoRefresh);
        // A refresh that fails offline must still stop the spinner and keep the 25 rows already
        // shown.
        assertFalse(srl.isRefreshing());
        assertEquals(25, rows.getAdapter().getCount());
    }
}
