/*
 * Logs in, opens the staff list and checks each worker's label of completed orders, which the
 * screen shows right after that worker's name. Only one worker served 7 orders, so the index check
 * pairs that count with the right name.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sydanor.topmerchant.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Each staff member with the orders completed. */
public class StaffListActivityTest extends AppTestCase {

    @Test
    public void listsStaffWithCompletedCounts() throws Exception {
        login();
        StaffListActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), StaffListActivity.class), StaffListActivity.class);
        // One name is awaited so the list has loaded before all of its texts are read.
        waitForText(a, "吴师傅");
        List<String> texts = texts(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("王师傅", "已服务6单", "李师傅", "已服务7单", "周师傅")));
        // 王, 李, 周, 吴 served 6, 7, 6, 6 of the 25 completed orders.
        assertEquals(texts.indexOf("李师傅") + 1, texts.indexOf("已服务7单"));
    }
}
