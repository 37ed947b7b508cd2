/*
 * Renders the account tab of the main screen and checks the partner name, the round avatar and
 * where each row leads. NATIVE graphics mode makes Bitmap and Canvas really draw, so the avatar's
 * pixels can be read. The main screen starts an upgrade offer on its own, and that intent is
 * drained before the row clicks so that each later nextStarted belongs to a click.
 */
package com.sydanor.topmerchant.mains.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.mains.activitys.FeedbackActivity;
import com.sydanor.topmerchant.mains.activitys.MainActivity;
import com.sydanor.topmerchant.mains.activitys.PartnerInfoDataActivity;
import com.sydanor.topmerchant.mains.activitys.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The account tab of the main screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainAccountFragmentTest extends AppTestCase {

    @Test
    public void accountTabShowsPartnerAndOpensItsRows() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The account tab is selected through its bottom-bar item before its views are searched.
        main.findViewById(R.id.ll_account).performClick();
        waitForText(main, "顶点洗车(科技园店)");
        ImageView avatar = main.findViewById(R.id.img_account_userphoto);
        waitFor(() -> avatar.getDrawable() instanceof TransitionDrawable);
        // The loaded avatar is drawn as a circle: its corner is transparent.
        Drawable d = ((TransitionDrawable) avatar.getDrawable()).getDrawable(1);
        // In a 64 by 64 bitmap, the corner pixel (0,0) lies outside the inscribed circle and the
        // centre (32,32) lies inside it.
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 64, 64);
        d.draw(new Canvas(b));
        assertEquals(Color.TRANSPARENT, b.getPixel(0, 0));
        assertEquals(255, Color.alpha(b.getPixel(32, 32)));

        // The upgrade offer arrives asynchronously, so it is awaited before it is consumed.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        nextStarted(main); // the upgrade offer of the main screen
        RecyclerView rows = main.findViewById(R.id.rv_account_item);
        // The rows, in order, open feedback, dial the support number and open settings.
        rows.getChildAt(0).performClick();
        assertEquals(FeedbackActivity.class, shadowOf(nextStarted(main)).getIntentClass());
        rows.getChildAt(1).performClick();
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-123-4567", dial.getDataString());
        rows.getChildAt(2).performClick();
        assertEquals(SettingActivity.class, shadowOf(nextStarted(main)).getIntentClass());
        // With a partner logged in, the header button opens the partner info screen.
        main.findViewById(R.id.img_account_info_or_login).performClick();
        assertEquals(PartnerInfoDataActivity.class, shadowOf(nextStarted(main)).getIntentClass());
    }
}
