package com.huawei.cloudsop.common.tokenhelper.util.http;

import javax.servlet.http.HttpServletRequest;

/**
 * Wraps requests for the filters, reusing a wrapper the request already is.
 */
public final class RequestUtil {
    private RequestUtil() {
    }

    public static MutableHttpServletRequest getMutableHttpServletRequest(HttpServletRequest request) {
        // Reusing the wrapper avoids nesting one per filter, and keeps all headers put so far in
        // one map.
        if (request instanceof MutableHttpServletRequest) {
            return (MutableHttpServletRequest) request;
        }
        return new MutableHttpServletRequest(request);
    }

    /**
     * The caching wrapper lets the body be read again, e.g. by a project resolver before the
     * servlet.
     */
    public static CachingHttpServletRequest getCachingHttpServletRequest(HttpServletRequest request) {
        // Wrapping only once keeps a single cached copy of the body.
        if (request instanceof CachingHttpServletRequest) {
            return (CachingHttpServletRequest) request;
        }
        return new CachingHttpServletRequest(request);
    }
}
