/*
 * Thin wrappers over android.util.Log that file every message under one fixed tag, so all app
 * output can be filtered together.
 */
package com.sydanor.topmerchant.base.https;

import android.util.Log;

/**
 * 日志
 */
public class Logger {
    private static final String TAG = "TopMerchant";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, e.toString(), e);
    }
}
