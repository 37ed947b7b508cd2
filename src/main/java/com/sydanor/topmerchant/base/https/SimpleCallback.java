/*
 * Base Kalle callback that fixes the failed type to String, matching the message strings
 * JsonConverter puts in failed. Its succeed type is read from the concrete subclass's generic
 * argument, and transport exceptions are mapped to localized messages and delivered through
 * onResponse as a failed SimpleResponse, so subclasses handle success and failure in one method.
 * The lifecycle hooks are empty so subclasses override only what they need.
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
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description: 请求回调。
 */
public abstract class SimpleCallback<S> extends Callback<S, String> {

    private Context mContext;

    public SimpleCallback(Context context) {
        mContext = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public Type getSucceed() {
        // 必须把这段代码写在抽象类中，才能正确拿到Type，以使服务端返回的json字符串解析到javabean中。
        Type superClass = getClass().getGenericSuperclass();
        // Works only when the subclass directly names the type argument, e.g. new
        // SimpleCallback<User>(ctx){} yields User; otherwise this cast throws ClassCastException.
        ParameterizedType parameterizedType = (ParameterizedType) superClass;
        return parameterizedType.getActualTypeArguments()[0];
    }

    @Override
    public Type getFailed() {
        return String.class;
    }

    @Override
    public void onException(Exception e) {
        String errorMsg;
        if (e instanceof NetworkError) errorMsg = mContext.getString(R.string.http_exception_network);
        else if (e instanceof URLError) errorMsg = mContext.getString(R.string.http_exception_url);
        else if (e instanceof HostError) errorMsg = mContext.getString(R.string.http_exception_host);
        else if (e instanceof ConnectTimeoutError)
            errorMsg = mContext.getString(R.string.http_exception_connect_timeout);
        else if (e instanceof WriteException) errorMsg = mContext.getString(R.string.http_exception_write);
        else if (e instanceof ReadTimeoutError)
            errorMsg = mContext.getString(R.string.http_exception_read_timeout);
        else errorMsg = mContext.getString(R.string.http_exception_unknow_error);
        Logger.e(e);
        // The failed response carries only the message, with no code or headers.
        onResponse(SimpleResponse.<S, String>newBuilder().failed(errorMsg).build());
    }
}
