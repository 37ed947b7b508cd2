/*
 * Logs in, opens the past-orders list and checks its paging and its row navigation. The first page
 * holds ten rows. loadMoreFailsThenResumes covers a load-more that fails and then recovers, after
 * which scrolling to row 20 brings in the rest, for 25 rows in all. Clicking the top row must
 * start the order detail with that order's id.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Past orders, ten a page; a row opens the order detail. */
public class PointHistoryTransactionListActivityTest extends AppTestCase {

    @Test
    public void pagesPastOrdersAndOpensOne() throws Exception {
        login();
        PointHistoryTransactionListActivity a = launch(new Intent(RuntimeEnvironment.getApplication(),
                PointHistoryTransactionListActivity.class), PointHistoryTransactionListActivity.class);
        waitForText(a, "精致洗车");
        RecyclerView rv = a.findViewById(R.id.rv_order);
        // rows is the adapter's live data list, so the later size check sees the pages that
        // load-more appends.
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals(10, rows.size());
        loadMoreFailsThenResumes(rv, 20);
        rv.scrollToPosition(20);
        // 25 rows are two full pages of ten plus a last page of five.
        waitFor(() -> rows.size() == 25);
        rv.scrollToPosition(0);
        // After scrolling back, a layout pass must run before the first child exists to be
        // clicked.
        waitFor(() -> rv.getChildAt(0) != null);
        rv.getChildAt(0).performClick();
        Intent next = nextStarted(a);
        assertEquals(TransactionInfoActivity.class, shadowOf(next).getIntentClass());
        assertEquals(1037L, next.getLongExtra("tid", 0)); // the newest completed order
    }
}
