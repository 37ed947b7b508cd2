package com.sydanor.topmerchant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydanor.topmerchant.base.config.AppConfig;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.mains.BaseApp;
import com.sydanor.topmerchant.base.mains.PartnerCache;
import com.sydanor.topmerchant.base.mains.Presenter;
import com.sydanor.topmerchant.models.LoginModel;
import com.sydanor.topmerchant.models.PartnerInfoModes;
import com.sydanor.topmerchant.utils.Delivery;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the API stand-in started in-process on a free port, the
 * way the app reaches it: through the `stubs.api` setting of the Kalle replacement.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String USERNAME = "13800138000";
    public static final String PASSWORD = "123456";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // The app's singletons outlive one test's Application: each test starts with new ones.
        for (Class<?> c : new Class<?>[]{AppConfig.class, PartnerCache.class, Presenter.class, Delivery.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // ButterKnife lets one click through a frame; a frame an earlier test left unrun must not
        // swallow this test's clicks.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = StubServer.start(0);
        System.setProperty("stubs.api", server.url());
        BaseApp.getInstance().initialize();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("stubs.api");
    }

    /** Runs the main looper until the condition holds, while the worker threads answer. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity shows a TextView whose text contains the given text. */
    public static void waitForText(Activity activity, String text) {
        waitFor(() -> texts(activity).stream().anyMatch(t -> t.contains(text)));
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps a view in a frame of its own, as ButterKnife's click debounce expects of a user. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the action with the app pointed at a port where nothing listens, so that its requests
     * fail as with the network gone, lets them fail, then points the app back at the stand-in.
     */
    protected void offline(Runnable action) throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("stubs.api", "http://127.0.0.1:" + closed.getLocalPort());
        }
        action.run();
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.setProperty("stubs.api", server.url());
    }

    /**
     * Scrolls the list to its end while the network is gone, so that its load-more fails, and waits
     * until, with the network back, the list holds the given number of rows: the failed page is
     * asked for again, not skipped.
     */
    protected void loadMoreFailsThenResumes(RecyclerView list, int rows) throws Exception {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        offline(() -> list.scrollToPosition(adapter.getData().size()));
        waitFor(() -> adapter.getData().size() == rows);
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen the intent names, as the system would. */
    public static <T extends Activity> T launch(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs the seed merchant in as LoginActivity does: AppConfig and PartnerCache hold the session. */
    protected String login() throws Exception {
        String sso = JSON.parseObject(post("partner/login", "password", PASSWORD), LoginModel.class).getSso();
        AppConfig.get().setBooleanCommit("is_first_in", true);
        AppConfig.get().setStringCommit("username", USERNAME);
        AppConfig.get().setStringCommit("sso", sso);
        PartnerInfoModes info = JSON.parseObject(post("partner/getPartnerInfo", "sso", sso), PartnerInfoModes.class);
        PartnerCache.getInstance().create(USERNAME, sso, info);
        return sso;
    }

    /**
     * Posts a signed form to the stand-in server, username first, and returns the envelope's data;
     * for the tests' own set-up and checks of the server's state.
     */
    protected String post(String route, String... params) throws Exception {
        Map<String, String> map = new TreeMap<>();
        map.put("username", USERNAME);
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        map.put("sign", UrlConfig.md5(map));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            body.append(body.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/index.php?r=" + route).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            com.alibaba.fastjson.JSONObject envelope = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(envelope.getString("msg"), envelope.getBooleanValue("succeed"));
            return envelope.getString("data");
        }
    }
}
