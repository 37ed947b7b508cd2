/*
 * Turns download failures reported by Kalle into a localized message: the final
 * onException(Exception) picks a string resource by exception type, logs the exception, then hands
 * the text to the subclass's onException(String). Subclasses implement only the string overload
 * and never see the raw exception.
 */
package com.sydanor.topmerchant.base.https;

import android.content.Context;

import com.sydanor.topmerchant.R;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;

/**
 * Description:文件超类
 */
public abstract class DownloadCallback extends com.yanzhenjie.kalle.download.SimpleCallback {
    private Context mContext;

    public DownloadCallback(Context context) {
        mContext = context;
    }

    /**
     * Final, so every download error passes through this mapping; the checks run in order and the
     * first matching type wins, with any other exception falling to the unknown-error string.
     */
    @Override
    public final void onException(Exception e) {
        String msg;
        if (e instanceof NetworkError)
            msg = mContext.getString(R.string.http_exception_network);
        else if (e instanceof URLError)
            msg = mContext.getString(R.string.http_exception_url);
        else if (e instanceof HostError)
            msg = mContext.getString(R.string.http_exception_host);
        else if (e instanceof ConnectTimeoutError)
            msg = mContext.getString(R.string.http_exception_connect_timeout);
        else if (e instanceof WriteException)
            msg = mContext.getString(R.string.http_exception_write);
        else if (e instanceof ReadTimeoutError)
            msg = mContext.getString(R.string.http_exception_read_timeout);
        else
            msg = mContext.getString(R.string.http_exception_unknow_error);
        Logger.e(e);
        onException(msg);
    }

    public abstract void onException(String message);
}
