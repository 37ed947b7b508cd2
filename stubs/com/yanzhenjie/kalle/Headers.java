// Replacement for the Kalle HTTP library, written from the app's calls: request and response headers.
package com.yanzhenjie.kalle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Headers {

    private final Map<String, String> mMap = new LinkedHashMap<>();

    public void set(String key, String value) {
        mMap.put(key, value);
    }

    public Set<Map.Entry<String, String>> entrySet() {
        return mMap.entrySet();
    }
}
