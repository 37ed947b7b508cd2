/*
 * Covers the settings screen and the screens it opens, with every test starting from a logged-in
 * partner and a fully set-up SettingActivity. open() clicks a settings row and returns the intent
 * that click started. Tests either inspect that intent or pass it to launch() to run the target
 * screen. The logout test keeps an about screen open before it confirms logout, so it can check
 * that both screens finish and that login is started.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.mains.PartnerCache;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, and the screens it opens: feedback, about, web page. */
public class SettingActivityTest extends AppTestCase {
    private SettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        login();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * row is the id of a settings row view; the returned intent is the one its click started.
     */
    private Intent open(int row) {
        click(settings.findViewById(row));
        return nextStarted(settings);
    }

    @Test
    public void settingsOpenScreensAndLogOut() {
        Intent questions = open(R.id.rela_ofen_problem);
        assertEquals(SimpleWebViewActivity.class, shadowOf(questions).getIntentClass());
        assertEquals("常见问题", questions.getStringExtra("title"));
        assertEquals("https://www.merchant-service.example/appweb/problem_partner.html", questions.getStringExtra("url"));
        // The about screen is launched and kept so that the logout below can be checked to finish
        // it as well.
        Activity about = launch(open(R.id.rela_about_ours), AboutOurs.class);

        // The logout row only shows a confirmation dialog; nothing is cleared until its positive
        // button is clicked.
        open(R.id.rela_layout);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming clears the cached account, finishes both open screens and starts the login
        // screen.
        assertNull(PartnerCache.getInstance().getAccount());
        assertTrue(about.isFinishing() && settings.isFinishing());
        assertEquals(LoginActivity.class, shadowOf(nextStarted(settings)).getIntentClass());
    }

    @Test
    public void feedbackSendsTheText() {
        FeedbackActivity feedback = launch(open(R.id.rela_faceback), FeedbackActivity.class);
        // With an empty text box the toast is read at once with no waiting, so no request is sent.
        feedback.findViewById(R.id.btn_feedback).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.ed_feedback)).setText("洗车很干净");
        feedback.findViewById(R.id.btn_feedback).performClick();
        // After the server accepts the feedback, the screen closes itself.
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsAppNameAndVersion() {
        // The about screen shows the app name and the version name joined with no separator.
        assertTrue(texts(launch(open(R.id.rela_about_ours), AboutOurs.class)).contains("TopMerchant1.0.0"));
    }

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        SimpleWebViewActivity web = launch(open(R.id.rela_service_agreement), SimpleWebViewActivity.class);
        assertTrue(texts(web).contains("服务协议"));
        // The title extra becomes visible text, and the url extra is what the WebView loads.
        assertEquals("https://www.merchant-service.example/appweb/protocol_service_partner.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
