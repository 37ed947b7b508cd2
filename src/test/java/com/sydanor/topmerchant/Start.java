/*
 * Walks the app's first-run path from the welcome screen through the guide pages and login to the
 * main screen. follow waits until the current screen has asked to start another, then builds that
 * activity from the recorded intent, so each hop depends on the previous screen having called
 * startActivity. show idles the main looper, draws the decor view into a bitmap and saves it under
 * a counter-numbered name. The shot field therefore orders the files across the whole run.
 */
package com.sydanor.topmerchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.sydanor.topmerchant.mains.activitys.WelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: the host's part only. It starts the stand-in server, launches
 * WelActivity with stubs.api pointing at it and follows the screens the app opens, writing a PNG
 * of each to target/screens/ and printing its texts. Not part of the test run (no *Test name).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start extends AppTestCase {
    /**
     * Counts screenshots taken so far; it is incremented before use, so the first file is numbered
     * 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Activity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        show(wel);
        // Advances the main looper's clock by half a second, so that tasks the welcome screen
        // posted with a delay of up to 500 ms can run before follow waits for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity guide = follow(wel);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            show(guide);
        }
        // The user swipes on past the last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // setCurrentItem cannot move beyond the last index, so a fake drag of half the pager width
        // to the left, from the last page, plays the swipe past it.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        Activity login = follow(guide);
        ((EditText) login.findViewById(R.id.ed_username)).setText(USERNAME);
        ((EditText) login.findViewById(R.id.ed_password)).setText(PASSWORD);
        show(login);
        // Clicked directly; follow then waits until login has had its answer from the server and
        // started the next screen.
        login.findViewById(R.id.btn_login).performClick();
        Activity main = follow(login);
        // The main screen's content arrives from the server asynchronously, so the shot waits
        // until at least one visible text is showing.
        waitFor(() -> !texts(main).isEmpty());
        show(main);
    }

    private Activity follow(Activity from) throws Exception {
        // peek leaves the intent in place so that getNextStartedActivity can take it below; the
        // class is resolved by name, so any screen the app opens can be launched.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = launch(intent, type);
        show(activity);
        return activity;
    }

    private void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has a width or height of 0, and createBitmap rejects zero sizes,
        // so each is floored at 1 pixel; for example, 0x640 becomes 1x640.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Gives names such as 03-LoginActivity.png, which keep the files in the order the screens
        // were visited.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file + ": " + texts(activity));
    }
}
