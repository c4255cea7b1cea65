/*
 * Overlays the wrapped request's headers with a case-insensitive map: getHeader and getHeaders
 * consult the map first and fall back to the client, and getHeaderNames merges both sources. A
 * name mapped to null masks the client's header of that name. Entries are never removed.
 */
package com.huawei.cloudsop.common.tokenhelper.util.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Request wrapper whose headers can be set: a header put here replaces the client's header of the
 * same name (names compare case-insensitively); a header put with a null value hides the client's.
 */
public class MutableHttpServletRequest extends HttpServletRequestWrapper {
    /**
     * CASE_INSENSITIVE_ORDER makes "X-Token" and "x-token" one key; the map may hold null values,
     * which mark hidden headers.
     */
    private final Map<String, String> customHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public MutableHttpServletRequest(HttpServletRequest request) {
        super(request);
    }

    /**
     * A later put under the same name in any letter case replaces the earlier value.
     */
    public void putHeader(String name, String value) {
        customHeaders.put(name, value);
    }

    @Override
    public String getHeader(String name) {
        // containsKey rather than a null check on get, so a header put with null answers null
        // instead of falling back to the client's value.
        if (customHeaders.containsKey(name)) {
            return customHeaders.get(name);
        }
        return super.getHeader(name);
    }

    @Override
    public Enumeration<String> getHeaders(String name) {
        if (customHeaders.containsKey(name)) {
            String value = customHeaders.get(name);
            // A custom value is returned as a single element; a null entry gives an empty
            // enumeration, hiding every client value of that name.
            return Collections.enumeration(value == null ? Collections.<String>emptyList()
                : Collections.singletonList(value));
        }
        return super.getHeaders(name);
    }

    @Override
    public Enumeration<String> getHeaderNames() {
        Set<String> names = new LinkedHashSet<>();
        Enumeration<String> original = super.getHeaderNames();
        // getHeaderNames may return null when the container does not expose headers, so that case
        // adds no client names.
        while (original != null && original.hasMoreElements()) {
            String name = original.nextElement();
            // A client name is kept unless a null entry masks it; LinkedHashSet keeps client order
            // first, then custom names.
            if (!customHeaders.containsKey(name) || customHeaders.get(name) != null) {
                names.add(name);
            }
        }
        for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
            if (entry.getValue() != null) {
                names.add(entry.getKey());
            }
        }
        // The enumeration runs over a snapshot list, so later putHeader calls do not change it.
        return Collections.enumeration(new ArrayList<>(names));
    }
}
