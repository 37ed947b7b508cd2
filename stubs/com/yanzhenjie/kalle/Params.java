// Replacement for the Kalle HTTP library, written from the app's calls: form params, each key with its values (String or File).
package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Params {

    private final Map<String, List<Object>> mMap = new LinkedHashMap<>();

    public Set<Map.Entry<String, List<Object>>> entrySet() {
        return mMap.entrySet();
    }

    void add(String key, Object value) {
        mMap.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    Params copy() {
        Params params = new Params();
        for (Map.Entry<String, List<Object>> entry : mMap.entrySet()) {
            params.mMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return params;
    }
}
