// Replacement for the Kalle HTTP library, written from the app's calls: entry point and shared worker.
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.simple.SimpleBodyRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Kalle {

    static KalleConfig sConfig;

    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "Kalle");
        thread.setDaemon(true);
        return thread;
    });

    public static void setConfig(KalleConfig config) {
        sConfig = config;
    }

    public static SimpleBodyRequest.Api post(String url) {
        return new BodyRequest(url);
    }

    public static final class Download {
        public static com.yanzhenjie.kalle.download.Download get(String url) {
            return new DownloadRequest(url);
        }
    }

    static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * With the system property stubs.api (e.g. http://127.0.0.1:8089) set, its scheme, host and port
     * replace those of the url; path and query are kept.
     */
    static URL target(String url) throws MalformedURLException {
        URL u = new URL(url);
        String api = System.getProperty("stubs.api");
        return api == null ? u : new URL(api + u.getFile());
    }
}
