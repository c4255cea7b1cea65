/*
 * Parses comma-separated exclusion rules of the form "METHOD regex" or "regex" and tests a request
 * against them. A rule with no method matches any HTTP method.
 */
package com.huawei.u2020.u2020ipcommon.cbb.license;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UriMethod {
    private String method;
    private String uriRegex;

    public boolean match(String reqMethod, String reqUri) {
        // String.matches needs the regex to cover the whole URI, and the method comparison ignores
        // case.
        return StringUtils.isEmpty(method)  ? reqUri.matches(uriRegex) :
                StringUtils.equalsIgnoreCase(method,reqMethod) && reqUri.matches(uriRegex);
    }

    public static List<UriMethod> build(String config) {
        if (StringUtils.isEmpty(config)) {
            return Collections.emptyList();
        }
        String[] items = config.split(",");
        List<UriMethod> rets = new ArrayList<>(items.length);
        for (String item : items) {
            if (StringUtils.isEmpty(item)) {
                continue;
            }
            // "GET /rest/a/.*" gives method GET and regex "/rest/a/.*", while "/rest/b" gives a
            // regex only. Tokens after the second are ignored, and empty items, as in "a,,b", are
            // skipped above.
            String[] methodUri = item.split(" ");
            UriMethod um = new UriMethod();
            rets.add(um);
            if (methodUri.length > 1) {
                um.method = methodUri[0];
                um.uriRegex = methodUri[1];
            } else {
                um.uriRegex = methodUri[0];
            }
        }
        return rets;
    }
}
