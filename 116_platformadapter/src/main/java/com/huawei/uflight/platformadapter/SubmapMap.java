/*
 * Wraps a HashMap from string keys to SubmapStruct records; put returns the value it replaced, or
 * null, and clear empties the map.
 */
package com.huawei.uflight.platformadapter;

import java.util.HashMap;
import java.util.Map;

public class SubmapMap {

    private Map<String, SubmapStruct> map = new HashMap<>();

    protected SubmapStruct put(String key, SubmapStruct value) {
        return map.put(key, value);
    }

    void clear() {
        map.clear();
    }

}
