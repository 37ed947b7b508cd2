/*
 * Tests MainActivity after a real login: the update offer it starts, switching between its three
 * bottom tabs, and the four order lists inside the orders tab. open logs in, builds the activity
 * and waits until it has started another screen, which these tests take to be the upgrade tip. It
 * also sets the sso and main fields that every other helper uses, so it must run first.
 * serverOrders asks the StubServer for the same order pages the app requests, so expected ids come
 * from the server rather than from literals, and list finds a fragment's RecyclerView by searching
 * the fragment tree.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.adapters.OrderListRVAdapter;
import com.sydanor.topmerchant.mains.fragments.ChildFragmentOverOrder;
import com.sydanor.topmerchant.mains.fragments.ChildFragmentSerIngOrder;
import com.sydanor.topmerchant.mains.fragments.ChildFragmentUnServiceOrder;
import com.sydanor.topmerchant.mains.fragments.ChildFragmentUnreceivedOrder;
import com.sydanor.topmerchant.models.MainOrderModels;
import com.sydanor.topmerchant.models.UnrecevicedOrderRVModels;
import com.sydanor.topmerchant.models.UpgradeInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The main screen and its orders tab. */
public class MainActivityTest extends AppTestCase {
    private String sso;
    private MainActivity main;

    private void open() throws Exception {
        sso = login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until the activity has started another screen; offersUpdateAndTabsSwitch checks
        // that it is UpgradeTipActivity.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
    }

    private List<Long> serverIds(String page) throws Exception {
        return serverIds("1", page);
    }

    /**
     * type is the order list number as a string, 1 to 4 in failedLoadMoreIsAskedForAgain; the
     * one-argument form fixes it at 1.
     */
    private List<Long> serverIds(String type, String page) throws Exception {
        return ids(serverOrders(type, page));
    }

    private List<MainOrderModels> serverOrders(String type, String page) throws Exception {
        String data = post("partnerPoint/getPointTransactionList", "sso", sso, "type", type, "page", page);
        return JSON.parseObject(data, UnrecevicedOrderRVModels.class).getMainOrderModels();
    }

    private static List<Long> ids(List<MainOrderModels> orders) {
        return orders.stream().map(MainOrderModels::getId).collect(Collectors.toList());
    }

    /** The list of the first page, 未接单. */
    private RecyclerView unreceived() {
        return list(ChildFragmentUnreceivedOrder.class);
    }

    private RecyclerView list(Class<? extends Fragment> page) {
        return find(main.getSupportFragmentManager(), page).getView().findViewById(R.id.rv_order);
    }

    /**
     * Searches depth-first through each fragment and its child fragment manager, so fragments
     * nested inside other fragments are also found. Returns null when nothing matches, in which
     * case list fails on getView.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            // The first match in fragment order is returned at once, at whatever depth it is
            // found.
            Fragment c = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<MainOrderModels> rows(RecyclerView list) {
        return ((BaseQuickAdapter<MainOrderModels, ?>) list.getAdapter()).getData();
    }

    @Test
    public void offersUpdateAndTabsSwitch() throws Exception {
        open();
        // The offer is fetched from the server so that the URL compared below comes from the same
        // data the app receives.
        UpgradeInfo offered = JSON.parseObject(post("partner/checkUpdate", "sso", sso))
                .getObject("updateInfo", UpgradeInfo.class);
        // The upgrade intent is still queued, because open only peeked at it.
        Intent upgrade = nextStarted(main);
        assertEquals(UpgradeTipActivity.class.getName(), upgrade.getComponent().getClassName());
        UpgradeInfo info = upgrade.getParcelableExtra("upgradeInfo");
        assertEquals("1.1.0", info.getVersion());
        assertEquals(offered.getUrl(), info.getUrl());
        String orders = "未接单(", income = "可提现金额(元)", account = "顶点洗车(科技园店)";
        // Each pair holds a text the clicked tab must show and a text from the tab just left that
        // must then be hidden; the last step goes back to orders from account.
        String[][] tabs = {{orders, income}, {income, account}, {account, orders}, {orders, account}};
        // Aligned by index with tabs; the orders tab is clicked twice, first and last.
        int[] ids = {R.id.ll_order, R.id.ll_income, R.id.ll_account, R.id.ll_order};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            waitForText(main, tabs[i][0]);
            String hidden = tabs[i][1];
            // texts skips views that are not visible, so a tab's content counts as gone once its
            // views are hidden.
            assertFalse(hidden, texts(main).stream().anyMatch(t -> t.contains(hidden)));
        }
    }

    @Test
    public void ordersTabShowsCountsAndTenOrders() throws Exception {
        open();
        JSONObject counts = JSON.parseObject(post("partnerPoint/getTransactionNum", "sso", sso));
        // The tab title embeds the server's count; for example, an unreceive_num of 5 gives
        // 未接单(5).
        waitForText(main, "未接单(" + counts.getIntValue("unreceive_num") + ")");
        List<String> texts = texts(main);
        assertTrue(texts.contains("未服务(" + counts.getIntValue("received_num") + ")"));
        assertTrue(texts.contains("服务中(" + counts.getIntValue("doing_num") + ")"));
        assertTrue(texts.contains("已完成(" + counts.getIntValue("complete_num") + ")"));
        RecyclerView list = unreceived();
        List<Long> page1 = serverIds("1");
        // Ids are compared in order, so the list must show the server's first page in the same
        // order.
        waitFor(() -> ids(rows(list)).equals(page1));
        assertEquals(10, page1.size());
        MainOrderModels first = rows(list).get(0);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(first.getAddress(), ((TextView) row.itemView.findViewById(R.id.tv_order_service_addr)).getText().toString());
        row.itemView.findViewById(R.id.img_order_list_map).performClick();
        assertEquals("跳转地图", ShadowToast.getTextOfLatestToast());
        // Takes the upgrade tip's intent off the queue, so that the next intent read is the one
        // the row click starts.
        nextStarted(main); // the upgrade tip
        row.itemView.performClick();
        Intent detail = nextStarted(main);
        assertEquals(TransactionInfoActivity.class.getName(), detail.getComponent().getClassName());
        // A default of -1 makes a missing tid fail the check.
        assertEquals(page1.get(0).longValue(), detail.getLongExtra("tid", -1));
    }

    /** A full page keeps loading more; a page of fewer than ten ends it. */
    @Test
    public void loadMoreAddsTheRestThenEnds() throws Exception {
        open();
        RecyclerView list = unreceived();
        List<Long> all = serverIds("1");
        // Waits for the first page before page 2 is added, so all starts as the first ten ids.
        waitFor(() -> rows(list).size() == 10);
        all.addAll(serverIds("2"));
        // Position 10, one past the last row, brings the load-more footer on screen and starts
        // loading more.
        list.scrollToPosition(10);
        waitFor(() -> rows(list).size() == all.size());
        assertEquals(all, ids(rows(list)));
        // 12 is a full page of 10 plus a last page of 2; the short page is what ends the loading.
        assertEquals(12, all.size());
        // Scrolls to the footer again, past row 11; only one idle follows, with no waitFor.
        list.scrollToPosition(all.size());
        shadowOf(Looper.getMainLooper()).idle();
        // At once, with no request for a third page.
        assertTrue(texts(main).contains("没有更多数据"));
    }

    /** Each orders page asks again for a page whose load-more failed, and skips none. */
    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        open();
        List<Class<? extends Fragment>> pages = List.of(ChildFragmentUnreceivedOrder.class,
                ChildFragmentUnServiceOrder.class, ChildFragmentSerIngOrder.class, ChildFragmentOverOrder.class);
        for (int i = 0; i < pages.size(); i++) {
            ((ViewPager) main.findViewById(R.id.vp_order)).setCurrentItem(i);
            RecyclerView list = list(pages.get(i));
            // Waits for the newly selected page's first ten rows before it is scrolled.
            waitFor(() -> rows(list).size() == 10);
            // Pager index i matches server type i + 1; for example, the fourth page is type 4.
            String type = String.valueOf(i + 1);
            List<Long> all = serverIds(type, "1");
            all.addAll(serverIds(type, "2"));
            // The expected total is both pages from the server, so the failed second page must be
            // fetched again rather than skipped.
            loadMoreFailsThenResumes(list, all.size());
            assertEquals(all, ids(rows(list)));
        }
    }

    /** OrderListRVAdapter: a row that hid the creation time shows it again for the next order. */
    @Test
    public void recycledRowShowsCreationTimeAgain() throws Exception {
        open();
        List<MainOrderModels> orders = serverOrders("1", "1");
        // Not booked yet: its service time falls back to the creation time, shown once.
        orders.get(0).setAppointment_time_start(null);
        // A separate adapter bound by hand, so that one holder can be rebound to another position
        // as a recycled row would be.
        OrderListRVAdapter adapter = new OrderListRVAdapter();
        adapter.setNewData(orders);
        // The list is only the parent for inflation; view type 0 is used.
        BaseViewHolder row = adapter.onCreateViewHolder(unreceived(), 0);
        adapter.onBindViewHolder(row, 0);
        // The first order hides its separate creation time with INVISIBLE.
        assertEquals(View.INVISIBLE, row.getView(R.id.tv_order_list_create_time).getVisibility());
        // Rebinding the same holder to order 1, which keeps its appointment time, must make the
        // label visible again.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.tv_order_list_create_time).getVisibility());
    }
}
