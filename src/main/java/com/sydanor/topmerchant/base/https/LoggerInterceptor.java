/*
 * Kalle interceptor that, when enabled, writes the request URL, method and headers to logcat under
 * the given tag, passes the request down the chain, then logs the response code and headers before
 * returning the response unchanged.
 */
package com.sydanor.topmerchant.base.https;

import android.util.Log;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;
import java.util.Map;

/**
 * Description: 自定义日志打印。
 */
public class LoggerInterceptor implements Interceptor {

    private final String mTag;
    private final boolean isEnable;

    public LoggerInterceptor(String tag, boolean isEnable) {
        this.mTag = tag;
        this.isEnable = isEnable;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (isEnable) {
            Log.i(mTag, "Print Request.");
            Log.i(mTag, String.format("Url: %1$s.", request.url().toString()));
            Log.i(mTag, String.format("Method: %1$s.", request.method().name()));
            for (Map.Entry entry : request.headers().entrySet()) {
                Log.i(mTag, String.format("%1$s: %2$s.", entry.getKey(), entry.getValue()));
            }
            // Logging stops here if the call throws, so a failed request shows only its request
            // lines.
            Response response = chain.proceed(request);
            Log.i(mTag, "Print Response.");
            Log.i(mTag, String.format("Code: %1$d", response.code()));
            for (Map.Entry entry : response.headers().entrySet()) {
                Log.i(mTag, String.format("%1$s: %2$s.", entry.getKey(), entry.getValue()));
            }
            return response;
        } else {
            // When disabled the request is forwarded with no logging at all.
            return chain.proceed(request);
        }
    }
}
