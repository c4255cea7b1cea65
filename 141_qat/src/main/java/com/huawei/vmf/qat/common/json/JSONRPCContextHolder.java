/*
 * Gives static, per-thread access to the JSONRPCContext of the request being served. Every getter
 * returns null when no context is set on the calling thread. getHttpSessionId chooses between the
 * browser id and the stored session id.
 */
package com.huawei.vmf.qat.common.json;

import com.huawei.vmf.common.common.DefaultConstants;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Binds one context to the current thread so code outside the servlet call can reach the request;
 * callers clear it with clearJsonRPCCtx when the call ends.
 */
public class JSONRPCContextHolder {

    /**
     * One slot per thread. A pooled thread that never reaches clearJsonRPCCtx still holds the
     * previous request's context, which its next request would read.
     */
    private static ThreadLocal<JSONRPCContext> jsonRPCCtx = new ThreadLocal<JSONRPCContext>();

    public static HttpServletRequest getHttpServletRequest() {
        return null == jsonRPCCtx.get() ? null : jsonRPCCtx.get().getRequest();
    }

    public static HttpServletResponse getHttpServletResponse() {
        return null == jsonRPCCtx.get() ? null : jsonRPCCtx.get().getResponse();
    }

    public static HttpSession getHttpSession() {
        return null == jsonRPCCtx.get() ? null : jsonRPCCtx.get().getRequest().getSession();
    }

    /**
     * Returns the browser id unless the application name is weblct and the browser id is null,
     * empty or the text undefined; only then does it fall back to the stored session id. For
     * example, app weblct with browser id undefined yields the session id, while any other app
     * returns undefined as is.
     */
    public static String getHttpSessionId() {
        String browserId = getBrowserId();
        boolean isBrowserIdNotExist =
            browserId == null || "".equals(browserId) || "undefined".equals(browserId);
        if ("weblct".equals(DefaultConstants.getAppName()) && isBrowserIdNotExist) {
            return null == jsonRPCCtx.get() ? null : jsonRPCCtx.get().getSessionId();
        } else {

            return browserId;
        }
    }

    public static void setJsonRPCCtx(HttpServletRequest request) {
        // Leaves the context's response null, so getHttpServletResponse returns null for this
        // thread.
        jsonRPCCtx.set(new JSONRPCContext(request, null));
    }

    public static void setJsonRPCCtx(HttpServletRequest request, HttpServletResponse response) {
        jsonRPCCtx.set(new JSONRPCContext(request, response));
    }

    public static void clearJsonRPCCtx() {
        jsonRPCCtx.remove();
    }

    public static String getHeaderToken() {
        return null == jsonRPCCtx.get() ? null : jsonRPCCtx.get().getToken();
    }

    public static String getBrowserId() {
        return null == jsonRPCCtx.get() ? null : jsonRPCCtx.get().getBrowserId();
    }
}
