// Stand-in for the platform's REST client factory (outside code): one HTTP client per protocol ("http" by default,
// or "https"); see HttpRestful for where requests go.
package com.huawei.bsp.roa.util.restclient;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RestfulFactory {
    private static final Map<String, Restful> INSTANCES = new ConcurrentHashMap<>();

    private RestfulFactory() {
    }

    public static Restful getRestInstance() {
        return getRestInstance(HttpRestful.setting("roa.rest.scheme", "ROA_REST_SCHEME", "http"));
    }

    public static Restful getRestInstance(String protocol) {
        String scheme = protocol == null ? "http" : protocol.toLowerCase(Locale.ROOT);
        return INSTANCES.computeIfAbsent(scheme, HttpRestful::new);
    }
}
