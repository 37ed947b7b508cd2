/*
 * Drives LoginActivity's form through submit, which builds the activity on first use and reuses it
 * afterwards. Calls within one test therefore act on the same screen and add to the same toast
 * history, which the toast counts rely on.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.AppConfig;
import com.sydanor.topmerchant.base.mains.PartnerCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Logging in. */
public class LoginActivityTest extends AppTestCase {
    private LoginActivity login;

    private void submit(String username, String password) {
        // Built lazily so that repeated submits fill in and send the same form.
        if (login == null) {
            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        }
        ((EditText) login.findViewById(R.id.ed_username)).setText(username);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void successSavesSessionCachesPartnerAndOpensMain() throws Exception {
        submit(USERNAME, PASSWORD);
        // The activity finishing is the sign that login succeeded and MainActivity was started.
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        String sso = AppConfig.get().getString("sso", null);
        assertEquals(USERNAME, AppConfig.get().getString("username", null));
        assertEquals(sso, PartnerCache.getInstance().getAccount().getSso());
        assertEquals("顶点洗车(科技园店)", PartnerCache.getInstance().getAccount().getNickName());
        // post asserts succeed, so this fails if the server does not accept the saved sso.
        post("partner/getPartnerInfo", "sso", sso); // the saved sso is the server's
    }

    /** Empty fields give a toast and send nothing; the wrong password sent after them is the only answer. */
    @Test
    public void emptyFieldsSendNothingAndWrongPasswordShowsServerMessage() {
        submit("", PASSWORD);
        submit(USERNAME, "");
        // Two toasts and no request: had either empty submit reached the server, a third message
        // would appear before the wrong password is sent.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("请输入用户名和密码"));
        submit(USERNAME, "wrong1");
        waitForToast("用户名或密码错误");
        // Exactly three toasts, the two local ones plus the server's message, so the wrong
        // password produced one answer.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(nextStarted(login));
    }
}
