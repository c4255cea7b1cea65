/*
 * Holds an HttpContext per thread and uses it to set the X-Mock header on outgoing REST
 * parameters. The fixed default is written first, then replaced by the incoming request's X-Mock
 * value when that value is non-empty.
 */
package com.huawei.u2020.u2020ipcommon.cbb.httpclientutil;

import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;

/**
 * Http context holder for the current thread
 *
 */
public class HttpContextContainer {
    /**
     * X_MOCK_HEADER_KEY
     */
    public static final String X_MOCK_HEADER_KEY = "X-Mock";

    /**
     * XMOCK_HEADER_DEFAULT_VALUE
     */
    public static final String XMOCK_HEADER_DEFAULT_VALUE = "website";

    /**
     * A thread that never called setContext reads null, and fillHeaderInfo then keeps the default
     * header.
     */
    private static final ThreadLocal<HttpContext> localInto = new ThreadLocal<>();

    /**
     * get httpcontext
     *
     * @return httpcontext
     */
    public static HttpContext getContext() {
        return localInto.get();
    }

    /**
     * set httpcontext
     * @param context httpcontext
     */
    public static void setContext(HttpContext context) {
        localInto.set(context);
    }

    /**
     * fill header info to restparamters
     * @param parameters restfulparameters
     */
    public static void fillHeaderInfo(RestfulParametes parameters) {
        if (null == parameters) {
            return;
        }
        parameters.putHttpContextHeader(X_MOCK_HEADER_KEY, XMOCK_HEADER_DEFAULT_VALUE);
        HttpContext context = getContext();
        if (context != null) {
            // Reads the header from the servlet request held in the stored context; a missing or
            // empty value leaves the default in place.
            String mockUser = context.getHttpServletRequest().getHeader(X_MOCK_HEADER_KEY);
            if (mockUser != null && !"".equals(mockUser)) {
                parameters.putHttpContextHeader(X_MOCK_HEADER_KEY, mockUser);
            }
        }
    }
}
