/*
 * Checks where the launcher screen sends the user, based on saved settings and the session.
 * route() builds WelActivity, advances the main looper 500 ms of fake time, waits for a started
 * activity and returns its class. It keeps the screen in wel so tests can check it afterwards.
 * Each test sets up AppConfig and PartnerCache before calling route().
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.base.config.AppConfig;
import com.sydanor.topmerchant.base.mains.PartnerCache;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The launcher routes to the guide, login or main screen. */
public class WelActivityTest extends AppTestCase {

    private Activity wel;

    private Class<?> route() {
        wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        // Moving the main looper's clock on by 500 ms runs tasks the launcher posted with a delay,
        // and waitFor covers routing that finishes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> shadowOf(wel).peekNextStartedActivity() != null);
        Intent next = shadowOf(wel).getNextStartedActivity();
        return shadowOf(next).getIntentClass();
    }

    @Test
    public void firstStartOpensGuide() {
        assertEquals(GuideActivity.class, route());
    }

    @Test
    public void nothingSavedOpensLogin() {
        // Setting the first-start flag skips the guide, and with no saved username the login
        // screen follows.
        AppConfig.get().setBooleanCommit("is_first_in", true);
        assertEquals(LoginActivity.class, route());
        // Back from login leaves the app instead of landing on this blank screen.
        assertTrue(wel.isFinishing());
    }

    @Test
    public void savedSessionOpensMainWithCachedPartner() throws Exception {
        // The partner cache is cleared after login, so the non-null account checked below must
        // have been loaded again by the launcher.
        login();
        PartnerCache.getInstance().logout();
        AppConfig.get().setStringCommit("username", USERNAME);
        assertEquals(MainActivity.class, route());
        assertNotNull(PartnerCache.getInstance().getAccount());
        assertEquals(USERNAME, PartnerCache.getInstance().getAccount().getUsername());
    }

    @Test
    public void refusedSessionOpensLogin() {
        AppConfig.get().setBooleanCommit("is_first_in", true);
        AppConfig.get().setStringCommit("username", USERNAME);
        // A session token the server refuses sends the user to login even though a username is
        // saved.
        AppConfig.get().setStringCommit("sso", "stale");
        assertEquals(LoginActivity.class, route());
    }
}
