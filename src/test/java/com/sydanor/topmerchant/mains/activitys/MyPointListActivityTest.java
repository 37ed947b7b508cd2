/*
 * Logs in, opens the merchant's point list and checks that a point's areas stay hidden until its
 * row is tapped. The point names and addresses show at once, but no area name does. A first click
 * on the top row shows that point's three areas, and a second click on the same row hides them
 * again.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The merchant's points; a tap expands or collapses a point's areas. */
public class MyPointListActivityTest extends AppTestCase {

    @Test
    public void tapExpandsAndCollapsesAreas() throws Exception {
        login();
        MyPointListActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), MyPointListActivity.class), MyPointListActivity.class);
        waitForText(a, "西丽驻点");
        assertTrue(texts(a).containsAll(List.of("科技园驻点", "深圳市南山区科技南十二路2号", "深圳市南山区文心五路33号")));
        assertFalse(texts(a).contains("A区地下停车场"));
        RecyclerView rv = a.findViewById(R.id.rv_point);
        // The top laid-out row is the point that owns the three areas checked below.
        rv.getChildAt(0).performClick();
        waitForText(a, "A区地下停车场");
        assertTrue(texts(a).containsAll(List.of("B区地面车位", "C区充电桩")));
        rv.getChildAt(0).performClick();
        // waitFor polls instead of asserting at once, in case the collapse lands only after the
        // click returns.
        waitFor(() -> !texts(a).contains("A区地下停车场"));
    }
}
