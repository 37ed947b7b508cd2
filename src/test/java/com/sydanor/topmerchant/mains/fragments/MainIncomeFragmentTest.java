/*
 * Checks the income tab of MainActivity against the server's own figures, and then checks the rule
 * by which Account.getSalutation picks a greeting for each hour. The first test logs in and
 * fetches income_info before the screen opens. It then opens the tab, waits for the data, and
 * checks each figure row and each shortcut's target screen in order. The second test shifts the
 * default time zone so the local clock reads each chosen hour, and restores the old zone even when
 * an assertion fails.
 */
package com.sydanor.topmerchant.mains.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.mains.Account;
import com.sydanor.topmerchant.mains.activitys.DetailOfIncomeActivity;
import com.sydanor.topmerchant.mains.activitys.MainActivity;
import com.sydanor.topmerchant.mains.activitys.MyPointListActivity;
import com.sydanor.topmerchant.mains.activitys.PointHistoryTransactionListActivity;
import com.sydanor.topmerchant.mains.activitys.StaffListActivity;
import com.sydanor.topmerchant.mains.activitys.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.TimeZone;

/** The income tab of the main screen. */
public class MainIncomeFragmentTest extends AppTestCase {

    @Test
    public void showsFiguresAndOpensItsScreens() throws Exception {
        // Fetched directly, so the expected figures come from the same source the tab displays.
        JSONObject info = JSON.parseObject(post("partner/getIncomeInfo", "sso", login())).getJSONObject("income_info");
        String hello = new Account().getSalutation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the screen that MainActivity starts on launch, so that later nextStarted
        // checks concern the screens opened by clicks.
        waitFor(() -> nextStarted(main) != null); // the upgrade offer
        main.findViewById(R.id.ll_income).performClick();
        // The figures arrive asynchronously, so the views are read only after a known total is
        // shown.
        waitForText(main, "1286.50");
        // The hour may have turned since.
        String shown = ((TextView) main.findViewById(R.id.tv_income_salutation)).getText().toString();
        // hello is computed before launch and the second salutation after display, so the shown
        // text must equal one of them.
        assertTrue(List.of(hello, new Account().getSalutation()).contains(shown));
        RecyclerView figures = main.findViewById(R.id.rv_income_my_class);
        String[] keys = {"today_num", "total_num", "today_amount", "total_amount"};
        for (int i = 0; i < 4; i++) {
            // Row i must show the value under keys[i] as text: row 0 shows today_num, row 3
            // total_amount.
            assertEquals(info.getString(keys[i]), ((TextView) figures.getChildAt(i).findViewById(R.id.tv_item_icome_num)).getText().toString());
        }
        RecyclerView shortcuts = main.findViewById(R.id.rv_income_my_service);
        Class<?>[] screens = {DetailOfIncomeActivity.class, StaffListActivity.class,
                PointHistoryTransactionListActivity.class, MyPointListActivity.class};
        for (int i = 0; i < 4; i++) {
            shortcuts.getChildAt(i).performClick();
            assertEquals(screens[i], shadowOf(nextStarted(main)).getIntentClass());
        }
        main.findViewById(R.id.tv_income_draw).performClick();
        assertEquals(WithdrawalActivity.class, shadowOf(nextStarted(main)).getIntentClass());
    }

    /** Account.getSalutation: the greeting for each range of the local hour. */
    @Test
    public void greetingFollowsTheHour() {
        TimeZone zone = TimeZone.getDefault();
        String[] greetings = {"凌晨好", "凌晨好", "早晨好", "早晨好", "上午好", "上午好", "中午好", "中午好",
                "下午好", "下午好", "傍晚好", "傍晚好", "晚上好", "晚上好"};
        // Each pair holds the first and last hour of one greeting's range: 5 gives 凌晨好 but 6 gives
        // 早晨好, so both sides of every boundary are tested.
        int[] hours = {0, 5, 6, 8, 9, 11, 12, 13, 14, 17, 18, 19, 20, 23};
        try {
            for (int i = 0; i < hours.length; i++) {
                // A zone whose local time is now hours[i]:30.
                long minute = System.currentTimeMillis() / 60000 % 1440;
                // For example, at 10:00 GMT minute is 600, and for hour 0 the offset is ((30 -
                // 600) % 1440 + 1440) % 1440 = 870, so the zone is GMT+14:30 and the local time is
                // 00:30. The half hour leaves room for the clock to move before getSalutation
                // runs.
                long offset = ((hours[i] * 60 + 30 - minute) % 1440 + 1440) % 1440;
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
                assertEquals(greetings[i], new Account().getSalutation());
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
