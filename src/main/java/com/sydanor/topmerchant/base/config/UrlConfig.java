package com.sydanor.topmerchant.base.config;

import com.sydanor.topmerchant.base.https.EncryptionUtils;

import java.util.Map;
import java.util.TreeMap;

public class UrlConfig {

    /**
     * 请求签名：参数按 key 排序后拼成 "k1=v1&k2=v2"，再取 md5。
     * Values are used as given (no trimming); the server recomputes it over every posted field
     * except sign.
     */
    public static String md5(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return EncryptionUtils.md5(sb.toString());
    }
}
