/*
 * Opens order detail screens for orders taken from the server and checks them against the server's
 * own detail. open() logs in, fetches page 1 of the given type, takes the first order's id and
 * stores that order's detail in order. It then launches the detail screen with the id as a long
 * tid extra and waits until the order number shows. The tests compare labels, the dial intent and
 * the photo intents with fields of order; type 4 gives an order with photos and type 1 one
 * without.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.IntStream;

/** The order detail and its photo viewer. */
public class TransactionInfoActivityTest extends AppTestCase {
    /** The order as the server holds it. */
    private JSONObject order;

    /** Opens the detail of the first order of the given type (1..4), as a row of the orders tab does. */
    private TransactionInfoActivity open(String type) throws Exception {
        String sso = login();
        // The list returns ids as strings, and the first entry of page 1 is the order opened.
        String id = JSON.parseObject(post("partnerPoint/getPointTransactionList", "sso", sso, "type", type, "page", "1"))
                .getJSONArray("transaction_list").getJSONObject(0).getString("id");
        order = JSON.parseObject(post("partnerPoint/getTransactionInfo", "sso", sso, "tid", id));
        // The screen reads tid as a long extra, so the string id is parsed first.
        TransactionInfoActivity info = launch(new Intent().putExtra("tid", Long.parseLong(id)), TransactionInfoActivity.class);
        // The order number showing on screen means the screen's own detail request has finished.
        waitForText(info, order.getString("order_id"));
        return info;
    }

    @Test
    public void showsOrderDialsAndOpensPhotos() throws Exception {
        TransactionInfoActivity info = open("4");
        List<String> texts = texts(info);
        // Each server field must appear word for word among the screen's texts; the key serves as
        // the failure message.
        for (String key : new String[]{"service_name", "user_username", "create_time_cn", "state_cn", "remark"}) {
            assertTrue(key, texts.contains(order.getString(key)));
        }
        click(info.findViewById(R.id.img_transaction_call_phone));
        Intent dial = nextStarted(info);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent uses the customer's username as the phone number.
        assertEquals(Uri.parse("tel:" + order.getString("user_username")), dial.getData());
        click(info.findViewById(R.id.btn_pic_before));
        Intent photos = nextStarted(info);
        assertEquals(PicBeforeAndAfterActivity.class.getName(), photos.getComponent().getClassName());
        // The before photos are passed as a string list extra equal to the server's photo_start
        // array.
        assertEquals(order.getJSONArray("photo_start"), photos.getStringArrayListExtra("photo_list"));
    }

    /** The photo viewer: the after photos in a pager, each loaded from the server. */
    @Test
    public void viewerPagesThroughPhotos() throws Exception {
        TransactionInfoActivity info = open("4");
        click(info.findViewById(R.id.btn_pic_after));
        PicBeforeAndAfterActivity viewer = launch(nextStarted(info), PicBeforeAndAfterActivity.class);
        ViewPager pager = viewer.findViewById(R.id.fix_view_pager);
        assertEquals(order.getJSONArray("photo_end").size(), pager.getAdapter().getCount());
        // Each page is selected without animation, and waitFor then requires every attached page
        // view to have an image, so neighbouring pages the pager keeps must load too.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            waitFor(() -> IntStream.range(0, pager.getChildCount())
                    .allMatch(c -> ((ImageView) pager.getChildAt(c)).getDrawable() != null));
        }
    }

    /** An order with no photos gives a toast for each button and opens nothing. */
    @Test
    public void noPhotosGivesToasts() throws Exception {
        // A type 1 order has no photos, so each photo button only shows a toast.
        TransactionInfoActivity info = open("1");
        click(info.findViewById(R.id.btn_pic_before));
        assertEquals("暂无洗前照片", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.btn_pic_after));
        assertEquals("暂无洗后照片", ShadowToast.getTextOfLatestToast());
        // Neither click started an activity.
        assertNull(nextStarted(info));
    }
}
