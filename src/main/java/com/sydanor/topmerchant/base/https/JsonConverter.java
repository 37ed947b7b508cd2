/*
 * Converts a raw Kalle response into a SimpleResponse whose failed value is a message string.
 * Non-2xx codes yield a localized message by range; 2xx bodies are parsed as an HttpEntity
 * envelope, and when that reports success its data field is parsed into the caller's succeed type.
 */
package com.sydanor.topmerchant.base.https;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.sydanor.topmerchant.R;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

/**
 * Description: 自定义转换规则。
 */
public class JsonConverter implements Converter
{
    private Context mContext;

    public JsonConverter(Context context) {
        mContext = context;
    }

    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean isCache) throws Exception {
        int code = response.code();
        String msg;
        // The body is read once here and the same text is reused for logging and parsing.
        String serverData = response.body().string();
        S s = null;
        Logger.i("Server Data: "+serverData);
        if (code < 200 || code >= 300) { // 自定义异常处理。
            if (code >= 400 && code < 500) {
                msg = mContext.getString(R.string.http_unknow_error);
            } else if (code >= 500) {
                msg = mContext.getString(R.string.http_server_error);
            }else {
                msg = null;
            }
        } else {
            HttpEntity httpEntity;
            try {
                httpEntity = JSON.parseObject(serverData, HttpEntity.class);
                Logger.i("开始解析");
            } catch (Exception e) {
                // A body that is not valid envelope JSON becomes a failed entity carrying the
                // format-error message, so the branch below still runs.
                httpEntity = new HttpEntity();
                httpEntity.setSucceed(false);
                httpEntity.setMsg(mContext.getString(R.string.http_server_data_format_error));
                Logger.i("解析失败");
            }
            if (httpEntity.isSucceed()) {
                try {
                    Logger.e("返回="+httpEntity.getData());
                    s = JSON.parseObject(httpEntity.getData(), succeed);
                    msg = null;
                } catch (Exception e) {
                    // Data that does not fit the succeed type leaves s null and reports a format
                    // error instead of throwing.
                    msg = mContext.getString(R.string.http_server_data_format_error);
                    Logger.e("解析中异常="+e.toString());
                }
            } else {
                msg = httpEntity.getMsg();
                Logger.e("解析中else");
            }
        }
        return SimpleResponse.<S, F>newBuilder()
                .code(response.code())
                .headers(response.headers())
                .fromCache(isCache)
                .succeed(s)
                .failed(msg)
                .build();
    }
}
