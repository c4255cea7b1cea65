package com.huawei.bsp.biz.util;

import com.google.common.net.InetAddresses;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads the session, token, user and client address of an incoming request, and passes a session on to an
 * outgoing REST call.
 */
public final class HttpUtil {
    /**
     * Name of the session cookie.
     */
    public static final String BSP_SESSION_KEY = "bspsession";

    private static final String SERVICE_TOKEN_HEADER = "x-service-token";

    private static final String USER_TOKEN_HEADER = "x-auth-token";

    private static final String TENANT_TOKEN_HEADER = "x-tenant-token";

    private static final String USER_NAME_HEADER = "x-user-name";

    private static final String REAL_CLIENT_ADDR_HEADER = "x-real-client-addr";

    private HttpUtil() {
    }

    /**
     * @param ip address text
     * @return true for an IPv6 literal such as "::1"
     */
    public static boolean isIPv6Address(String ip) {
        return ip != null && ip.indexOf(':') >= 0 && InetAddresses.isInetAddress(ip);
    }

    /**
     * @param req request
     * @return value of the session cookie, or null without one
     */
    public static String getSessionId(HttpServletRequest req) {
        // The servlet API returns null when the request has no cookies. The first cookie with the
        // session name wins.
        Cookie[] cookies = req.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if (BSP_SESSION_KEY.equals(cookie.getName())) {
                    return cookie.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Passes the session on to a REST call as its session cookie.
     * @param params parameters of the call
     * @param sessionId session id
     */
    public static void setSessionCookie(RestfulParametes params, String sessionId) {
        // For example, sessionId "abc" gives the header value "bspsession=abc". The id is not
        // encoded.
        params.putHttpContextHeader("Cookie", BSP_SESSION_KEY + "=" + sessionId);
    }

    /**
     * @param req request
     * @return the client address the front proxy reported, else the peer address
     */
    public static String getRemoteAddr(HttpServletRequest req) {
        String addr = req.getHeader(REAL_CLIENT_ADDR_HEADER);
        // A blank header counts as absent. A present header value is only trimmed before it is
        // returned in place of the peer address.
        return StringUtils.isNotBlank(addr) ? addr.trim() : req.getRemoteAddr();
    }

    public static String getScheme(HttpServletRequest req) {
        return req.getScheme();
    }

    /**
     * This getter and the ones below return null when the header is absent. Header names are
     * matched without regard to case.
     */
    public static String getToken(HttpServletRequest req) {
        return req.getHeader(SERVICE_TOKEN_HEADER);
    }

    public static String getUserToken(HttpServletRequest req) {
        return req.getHeader(USER_TOKEN_HEADER);
    }

    public static String getTenantToken(HttpServletRequest req) {
        return req.getHeader(TENANT_TOKEN_HEADER);
    }

    public static String getUserName(HttpServletRequest req) {
        return req.getHeader(USER_NAME_HEADER);
    }
}
