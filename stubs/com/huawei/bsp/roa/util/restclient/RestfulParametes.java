// Stand-in for the platform's REST client request parameters (outside code): query parameters, request headers
// and the raw request body.
package com.huawei.bsp.roa.util.restclient;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class RestfulParametes {
    private Map<String, String> paramMap = new LinkedHashMap<>();

    private Map<String, String> headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private String rawData;

    /** Adds a query parameter. */
    public String put(String key, String value) {
        return paramMap.put(key, value);
    }

    public String get(String key) {
        return paramMap.get(key);
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    /** Replaces all query parameters with a copy of the given map. */
    public void setParamMap(Map<String, String> params) {
        paramMap = new LinkedHashMap<>();
        if (params != null) {
            paramMap.putAll(params);
        }
    }

    public void putHttpContextHeader(String name, String value) {
        headerMap.put(name, value);
    }

    public String getHttpContextHeader(String name) {
        return headerMap.get(name);
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    /** Replaces all request headers with a copy of the given map. */
    public void setHeaderMap(Map<String, String> headers) {
        headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (headers != null) {
            headerMap.putAll(headers);
        }
    }

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    @Override
    public String toString() {
        return "RestfulParametes[params=" + paramMap + ", headers=" + headerMap.keySet() + "]";
    }
}
