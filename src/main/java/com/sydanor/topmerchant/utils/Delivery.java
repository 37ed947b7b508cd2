/*
 * Posts work to the main thread: a lazily built singleton owns one Handler on the main looper, so
 * a runnable given from any thread runs there after its delay.
 */
package com.sydanor.topmerchant.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程投递
 */
public class Delivery {
    private static volatile Delivery instance = null;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static Delivery getInstance() {
        // The inner check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (Delivery.class) {
                if (instance == null) {
                    instance = new Delivery();
                }
            }
        }
        return instance;
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }
}
