/*
 * Signs each outgoing request: it gathers the request's String parameters, appends them as
 * &key=value pairs to a fixed key, hashes the result with Kalle's MD5 helper and sets it as the
 * sign header before passing the request on.
 */
package com.sydanor.topmerchant.base.https;

import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;
import com.yanzhenjie.kalle.secure.Encryption;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 对请求参数进行签名。一般网络请求需要携带签名防止参数被篡改。这里实现了简单的消息摘要加签。
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Params params = request.copyParams();
        String signKey = "YOUR_SIGN_KEY";
        List<String> keys = new ArrayList<>();
        Map<String, String> signMap = new HashMap<>();
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            String key = entry.getKey();
            List<Object> objects = entry.getValue();
            for (Object object : objects) {
                // Only String values take part, so other parameter values such as files are left
                // out of the signature; for a repeated key the last String value overwrites
                // earlier ones in signMap.
                if (object instanceof String) {
                    keys.add(key);
                    String value = (String) object;
                    Logger.e(key + "=" + value);
                    signMap.put(key, value);
                }
            }
        }
        StringBuilder signParams = new StringBuilder();
        // Pairs follow HashMap iteration order and values are trimmed; e.g. a=1 and b=" 2" add
        // "&a=1&b=2" if a comes first.
        for (String key : signMap.keySet()) {
            signParams.append("&");
            signParams.append(key + "=");
            signParams.append(signMap.get(key).trim());
        }
            signKey = signKey + signParams.toString();
            String sign = Encryption.getMD5ForString(signKey);
            request.headers().set("sign", sign);
        // A failed call is not sent again: the server may already have carried it out.
        return chain.proceed(request);
    }
}
