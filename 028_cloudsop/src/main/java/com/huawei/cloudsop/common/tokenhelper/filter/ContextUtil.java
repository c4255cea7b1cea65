package com.huawei.cloudsop.common.tokenhelper.filter;

/**
 * Holds the organization id of the request being handled by the current thread; the filters set
 * it and remove it when the request is done.
 */
public final class ContextUtil {
    /**
     * One value per thread.
     */
    private static final ThreadLocal<String> ORG_ID = new ThreadLocal<>();

    private ContextUtil() {
    }

    public static void setOrgId(String orgId) {
        ORG_ID.set(orgId);
    }

    public static String getOrgId() {
        return ORG_ID.get();
    }

    /**
     * Must run when the request ends. Otherwise a pooled thread carries one request's org id into
     * the next request.
     */
    public static void removeOrgId() {
        ORG_ID.remove();
    }
}
