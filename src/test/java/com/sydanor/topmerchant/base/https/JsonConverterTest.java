/*
 * Sends real Kalle requests to a throwaway HttpServer and inspects the SimpleResponse that the
 * app's SimpleCallback delivers. answer makes the server echo back whatever body the test placed,
 * URL-encoded, in the query string, so each case controls the exact status and bytes the converter
 * sees. result is reset before each request and polled with waitFor. The expected failures are
 * user-facing messages: the server's msg is passed through, while malformed JSON, the status codes
 * and each Kalle exception type map to their own texts.
 */
package com.sydanor.topmerchant.base.https;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.base.mains.BaseApp;
import com.sydanor.topmerchant.models.LoginModel;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The converter's envelope and status rules, and SimpleCallback's error messages. */
public class JsonConverterTest extends AppTestCase {
    /**
     * Shared between the callback and the test thread, which polls it through waitFor.
     */
    private final AtomicReference<SimpleResponse<LoginModel, String>> result = new AtomicReference<>();
    /**
     * onResponse only records the response; every test reads the outcome from result.
     */
    private final SimpleCallback<LoginModel> callback = new SimpleCallback<LoginModel>(BaseApp.getInstance()) {
        @Override
        public void onResponse(SimpleResponse<LoginModel, String> response) {
            result.set(response);
        }
    };

    /** Posts through Kalle to a server that answers with the status and body given. */
    private SimpleResponse<LoginModel, String> answer(int code, String body) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", x -> {
            // Echoes the decoded query back as the body, so one handler serves every case; for
            // example, a body of <html> arrives as %3Chtml%3E and goes back as <html>.
            byte[] b = URLDecoder.decode(x.getRequestURI().getRawQuery(), "UTF-8").getBytes(UTF_8);
            // The status is sent exactly as the case gave it, so the converter's handling of 404
            // and 500 can be checked.
            x.sendResponseHeaders(code, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        http.start();
        result.set(null);
        // The body to echo travels URL-encoded in the query string, where the handler reads it.
        Kalle.post("http://127.0.0.1:" + http.getAddress().getPort() + "/?" + URLEncoder.encode(body, "UTF-8"))
                .perform(callback);
        waitFor(() -> result.get() != null);
        http.stop(0);
        return result.get();
    }

    @Test
    public void convertsEnvelopeAndStatus() throws Exception {
        // Clearing stubs.api leaves the absolute localhost URLs below as they are, instead of
        // routing them to the StubServer.
        System.clearProperty("stubs.api");
        // The data field is itself a JSON string, so the converter reads the envelope first and
        // then parses data into LoginModel.
        SimpleResponse<LoginModel, String> ok = answer(200, "{\"succeed\":true,\"msg\":\"\",\"data\":\"{\\\"sso\\\":\\\"s1\\\"}\"}");
        assertNull(ok.failed());
        assertEquals("s1", ok.succeed().getSso());
        assertEquals("登录已失效", answer(200, "{\"succeed\":false,\"msg\":\"登录已失效\",\"data\":\"\"}").failed());
        assertEquals("服务器数据格式错误", answer(200, "<html>").failed());
        // data holds "[1", which is not valid JSON, so even an envelope with succeed true gives
        // the format error.
        assertEquals("服务器数据格式错误", answer(200, "{\"succeed\":true,\"data\":\"[1\"}").failed());
        // The body is the same for 404 and 500, so only the status decides which message is given.
        assertEquals("未知错误", answer(404, "{}").failed());
        assertEquals("服务器错误", answer(500, "{}").failed());
    }

    /** SignInterceptor: a request that the server took but never answered fails, and is not sent again. */
    @Test
    public void unansweredRequestIsNotSentAgain() throws Exception {
        // Counts the requests that reach the handler; any second attempt by the client would make
        // it 2.
        AtomicInteger taken = new AtomicInteger();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", x -> {
            taken.incrementAndGet();
            // Reads the body, then closes without sending headers, so the client sees the
            // connection end with no response.
            x.getRequestBody().readAllBytes();
            x.close();
        });
        http.start();
        System.clearProperty("stubs.api");
        result.set(null);
        Kalle.post("http://127.0.0.1:" + http.getAddress().getPort() + "/?r=partner/addCashApply")
                .param("amount", "200").perform(callback);
        waitFor(() -> result.get() != null);
        http.stop(0);
        assertEquals("网络请求失败", result.get().failed());
        // 1 rather than 2 shows that no second attempt followed the unanswered request.
        assertEquals(1, taken.get());
    }

    @Test
    public void callbackNamesEachFailure() {
        // Paired with texts by index: each Kalle error type has its own message, and any other
        // exception, here IllegalStateException, gets the general one.
        Exception[] errors = {new HostError(null), new ConnectTimeoutError(null), new ReadTimeoutError(null),
                new URLError(null), new WriteException(null), new NetworkError(null), new IllegalStateException()};
        String[] texts = {"无法连接服务器", "连接服务器超时", "读取数据超时", "请求地址错误", "发送数据失败",
                "网络不可用，请检查网络", "网络请求失败"};
        for (int i = 0; i < errors.length; i++) {
            // Called directly, with no request made, so result holds only what the callback built
            // from the exception.
            callback.onException(errors[i]);
            assertEquals(texts[i], result.get().failed());
        }
    }
}
