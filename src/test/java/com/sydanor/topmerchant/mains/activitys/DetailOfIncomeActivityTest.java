/*
 * Opens the income detail screen after login and checks that income rows carry + and the
 * withdrawal carries -, that a page holds ten rows, and that a failed load-more is retried until
 * there are twenty rows. It then empties the StubServer's order and withdrawal lists through
 * reflection and refreshes, so the screen shows its empty message.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.StubServer;

/** Income detail, with the "+" / "-" rule by tag. */
public class DetailOfIncomeActivityTest extends AppTestCase {

    @Test
    public void listsOperationsTenAPageSignedByTag() throws Exception {
        login();
        DetailOfIncomeActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), DetailOfIncomeActivity.class), DetailOfIncomeActivity.class);
        // The first row is bound only after the list request has been answered, so its amount is
        // awaited.
        waitForText(a, "+68.00");
        assertTrue(texts(a).contains("洗车收入-精致洗车"));
        RecyclerView rv = a.findViewById(R.id.rv_income_detail);
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals(10, rows.size());
        // Only rows that have been bound yield texts, so row 4 is scrolled into view before its
        // amount is read.
        rv.scrollToPosition(4); // the withdrawal of 20 hours ago
        waitForText(a, "-200.00");
        assertTrue(texts(a).contains("提现"));
        loadMoreFailsThenResumes(rv, 20);
        // A merchant with no operations: the server's orders and withdrawals are emptied.
        for (String name : new String[]{"orders", "cash"}) {
            // The lists are cleared in place, so the running server keeps answering from the same
            // objects, now empty.
            Field f = StubServer.class.getDeclaredField(name);
            f.setAccessible(true);
            ((List<?>) f.get(server)).clear();
        }
        ((SmartRefreshLayout) a.findViewById(R.id.common_srl)).autoRefresh();
        waitForText(a, "暂无收支明细");
    }
}
