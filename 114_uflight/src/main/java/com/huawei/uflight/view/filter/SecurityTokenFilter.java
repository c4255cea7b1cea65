/*
 * Guards page requests with a security token checked against the client address. doFilter lets
 * through any path without a page extension. For the rest it takes the bspsession cookie, else the
 * token cookie, and checks its value with TokenUtil.isValid against the address from getAddr. Only
 * when neither cookie exists does it fall back to the token request header. A request whose token
 * fails gets an error status instead of reaching the chain, and no state is kept between requests.
 */
package com.huawei.uflight.view.filter;

import com.huawei.commextend.frameutil.TokenUtil;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks the security token for page requests.
 */
public class SecurityTokenFilter implements Filter {
    private static final String TOKEN = "token";
    private static final String BSPSESSION = "bspsession";
    /**
     * Rejected requests get this status, so a missing or bad token looks the same as a missing
     * page.
     */
    private static final int HTTP_ERRORCODE = 404;
    private static Logger logger = LoggerFactory.getLogger(SecurityTokenFilter.class.getName());

    public void destroy() {
    }
    /**
     * filter
     *
     * @param request HttpServlet Request.
     * @param response HttpServlet Response.
     * @param chain chain filter
     * @throws IOException 网络异常
     * @throws ServletException servlet异常
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        if (request instanceof HttpServletRequest && response instanceof HttpServletResponse) {
            HttpServletRequest sreq = (HttpServletRequest) request;
            HttpServletResponse sresp = (HttpServletResponse) response;

            // The path excludes the query string, so "/app/a.js?x=.html" needs no token.
            if (!isAuthenticateRequired(getRequestURI(sreq))) {
                chain.doFilter(request, response);
            } else {
                Cookie strToken = getTokenCookie(sreq);
                if (null != strToken) {
                    // Once a cookie is found, its value alone decides. An invalid cookie is
                    // rejected even if the header carries a valid token.
                    if (TokenUtil.isValid(strToken.getValue(), getAddr(sreq))) {
                        logger.info("invalid security token is true, request url is {}", sreq.getRequestURI());
                        chain.doFilter(request, response);
                    } else {
                        logger.warn("invalid security token, request url is blocked: {}", sreq.getRequestURI());
                        sresp.sendError(HTTP_ERRORCODE);
                    }
                } else {
                    // 从request header字段验证token资源操作
                    if (TokenUtil.isValid(sreq.getHeader(TOKEN), getAddr(sreq))) {
                        chain.doFilter(request, response);
                    } else {
                        logger.warn("invalid security token, request url is blocked: {}", sreq.getRequestURI());
                        sresp.sendError(HTTP_ERRORCODE);
                    }
                }
            }
        } else {
            logger.error("request or response is error!");
        }
    }

    /**
     * getAddr
     *
     * @param request 请求
     * @return client IP
     */
    private String getAddr(HttpServletRequest request) {
        String ip = null;
        // Boolean.getBoolean reads the system property IRMode, which must be "true" for the
        // forwarded header to be consulted. Otherwise the socket's remote address is used.
        if (Boolean.getBoolean("IRMode")) {
            ip = request.getHeader("xx-real-client-addr");
        }

        if (ip == null || ip.trim().isEmpty() || "unknown".equalsIgnoreCase(ip)) {
            return request.getRemoteAddr();
        }
        return ip.split(",")[0];
    }

    private Cookie getTokenCookie(HttpServletRequest httpRequest) {
        Cookie result = null;
        Cookie[] cookie = httpRequest.getCookies();
        // getCookies returns null when the request has no cookies; the result then stays null and
        // the header check runs instead.
        if (cookie != null) {
       // 优先取bspsession, 否则取token
            result = getCookie(cookie, BSPSESSION);
            if (null == result) {
                logger.warn("bspsession is null.");
                result = getCookie(cookie, TOKEN);
            }
        }
        return result;
    }

    private boolean isAuthenticateRequired(String url) {
        // The fixed English locale keeps lower-casing independent of the default locale. contains
        // matches anywhere, so "/app/Main.JSP" and "/app/page.htm/data" both require a token.
        String s = url.toLowerCase(Locale.ENGLISH);
        return s.contains(".jsp") || s.contains(".html") || s.contains(".htm");
    }
    /**
     * 初始化filter信息
     *
     * @param filterConfig filter配置
     * @throws ServletException servlet异常
     */
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    private String getRequestURI(HttpServletRequest request) {
        String uri = request.getContextPath() + request.getServletPath();

        String pathInfo = request.getPathInfo();
        if (pathInfo != null) {
            uri = uri + pathInfo;
        }
        return uri;
    }

    private Cookie getCookie(Cookie[] cookie, String name) {
        Cookie result = null;
        int len = cookie.length;
        for (int i = 0; i < len; i++) {
            String cookieName = cookie[i].getName();
            // Names compare ignoring case, and the first match in array order wins, so a cookie
            // named "BSPSESSION" is found for "bspsession".
            if (name.equalsIgnoreCase(cookieName)) {
                result = cookie[i];
                break;
            }
        }
        return result;
    }
}
