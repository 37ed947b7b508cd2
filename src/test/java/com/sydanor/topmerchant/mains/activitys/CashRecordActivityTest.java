/*
 * Logs in, reads the first withdrawal's formatted time straight from the server, then opens the
 * record screen and checks the first page's texts against it. It scrolls through the ten rows in
 * steps of three so that every row gets bound, checks each state label's colour against the map,
 * and requires all four states on the first page. It ends by checking that a failed load-more is
 * asked for again, bringing the total to twelve rows.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Withdrawals ten a page, the state coloured by state. */
public class CashRecordActivityTest extends AppTestCase {

    @Test
    public void listsWithdrawalsTenAPage() throws Exception {
        String sso = login();
        // The time is read from the server rather than written as a literal, so the check holds
        // whatever clock the StubServer formats it with.
        String time = JSON.parseObject(post("partner/cashApplyList", "sso", sso, "page", "1"))
                .getJSONArray("cash_apply_list").getJSONObject(0).getString("create_time_cn");
        CashRecordActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), CashRecordActivity.class), CashRecordActivity.class);
        waitForText(a, "提现-到中国工商银行（0123）");
        assertTrue(texts(a).containsAll(List.of("¥200.00", time, "申请中", "提现-到支付宝（138****8000）")));
        RecyclerView rv = a.findViewById(R.id.commn_rv);
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals(10, rows.size());
        Map<String, Integer> colours = Map.of("申请中", R.color.color_46c194, "已通过", R.color.color_fbbc0f,
                "已到账", R.color.color_fbbc0f, "已拒绝", R.color.color_333);
        Set<String> seen = new HashSet<>();
        // Visits positions 0, 3, 6 and 9: RecyclerView only has children for rows on screen, so
        // later rows must be scrolled into view before they can be read.
        for (int p = 0; p < 10; p += 3) {
            rv.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView state = rv.getChildAt(i).findViewById(R.id.tv_record_state);
                if (state != null) {
                    seen.add(state.getText().toString());
                    assertEquals(a.getColor(colours.get(state.getText().toString())), state.getCurrentTextColor());
                }
            }
        }
        // Equality with the key set requires all four states to appear on the first page; a
        // missing state fails here even if every colour seen matched.
        assertEquals(colours.keySet(), seen);
        // 12 is a full page of 10 plus the 2 rows of the page that failed once.
        loadMoreFailsThenResumes(rv, 12);
    }
}
