/*
 * Marks responses as cacheable or not, and answers conditional requests for static files. doFilter
 * first checks the debug system property. It then builds the request path and, for static
 * extensions, calls setCache to add Cache-Control, ETag and Last-Modified. After that,
 * checkCacheValidate decides whether to send 304 without calling the rest of the chain. The ETag
 * is the quoted request URI, and freshness compares the client's If-Modified-Since with
 * filterStartTime, which init stores once. Any date sent back after startup therefore passes.
 * Subclasses can override the protected steps.
 */
package com.huawei.uflight.view.filter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sets cache headers for static resources and answers 304 for unchanged ones.
 */
public class CacheFilter implements Filter {
    /**
     * One day in seconds. It is used for Cache-Control max-age when the init parameter is absent
     * or not a number.
     */
    private static final int DEFAULT_MAX_AGE = 86400;
    private static final String MAX_AGE_PARAM = "max-age";
    private static Logger log = LoggerFactory.getLogger(CacheFilter.class.getName());
    /**
     * the filter time of component start. The flag to check whether the html is cached.
     */
    protected Date filterStartTime;
    /**
     * the time duration in the cache.
     */
    protected int maxAge = DEFAULT_MAX_AGE;

    /**
     * 初始化filter
     *
     * @param filterConfig filter配置
     * @throws ServletException servlet异常
     */
    public void init(FilterConfig filterConfig) throws ServletException {
        // Captured once at startup and read by checkCacheValidate, so init has to run before
        // doFilter.
        filterStartTime = getCurrentDate();
        String tmp = filterConfig.getInitParameter(MAX_AGE_PARAM);
        if (null != tmp) {
            try {
                // A value such as "3600" replaces the default; a non-numeric value leaves maxAge
                // at 86400.
                maxAge = Integer.parseInt(tmp);
            } catch (Exception e) {
                log.error("Config max-age attribute fail,, use default value:0.", e);
            }
        }
        log.info("Not config max-age attribute, use default value:0");
    }

    /**
     * Milliseconds are zeroed because HTTP dates carry whole seconds. A Last-Modified sent in the
     * same second as init, once parsed back from If-Modified-Since, then compares equal to
     * filterStartTime instead of falling a few milliseconds short.
     */
    private Date getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 清理资源
     */
    public void destroy() {
    }

    /**
     * 处理cache
     *
     * @param request servlet request
     * @param response servlet response
     * @param chain filter chain
     * @throws IOException 网络异常
     * @throws ServletException servlet异常
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        if (request instanceof HttpServletRequest && response instanceof HttpServletResponse) {
            HttpServletRequest servletRequest = (HttpServletRequest) request;
            HttpServletResponse servletResponse = (HttpServletResponse) response;
            // Boolean.valueOf is true only for the text "true" in any case, so an unset property
            // keeps caching on. In debug mode every response is marked no-cache.
            if (Boolean.valueOf(System.getProperty("debug"))) {
                setNoCache(servletResponse);
                chain.doFilter(request, response);
                return;
            }
            // The path joins context path, servlet path and path info but leaves out the query
            // string, so "/app/main.js?v=2" is tested as "/app/main.js".
            String requestURI = getRequestURI(servletRequest);
            if (!isSupportCache(requestURI)) {
                setNoCache(servletResponse);
            } else {
                // Headers are set before validation, so a 304 still carries Cache-Control and
                // ETag.
                setCache(servletRequest, servletResponse);
                if (checkCacheValidate(servletRequest, servletResponse)) {
                    // A 304 ends the request here without invoking the rest of the chain.
                    return;
                }
            }
            chain.doFilter(request, response);
        } else {
            // Non-HTTP requests are only logged and are not passed down the chain.
            log.error("request or response is error!");
        }
    }

    /**
     * setCache
     *
     * @param servletRequest servlet request
     * @param servletResponse servlet response
     */
    protected void setCache(HttpServletRequest servletRequest, HttpServletResponse servletResponse) {
        servletResponse.setHeader("Cache-Control", "max-age=" + maxAge);
        servletResponse.setHeader("ETag", getEtag(servletRequest));
        servletResponse.setDateHeader("Last-Modified", getCurrentDate().getTime());

    }

    /**
     * checkCacheValidate
     *
     * @param servletRequest servlet request
     * @param servletResponse servlet response
     * @return true if the client copy is still valid and 304 was set
     */
    protected boolean checkCacheValidate(HttpServletRequest servletRequest, HttpServletResponse servletResponse) {
        String previousToken = servletRequest.getHeader("If-None-Match");
        // Because the ETag is just the quoted URI, any client echoing the tag for the same path
        // matches. Freshness is then decided by the date test below.
        if ((null != previousToken) && (previousToken.equals(getEtag(servletRequest)))) {
            String modify_Since = servletRequest.getHeader("If-Modified-Since");
            Date modifyData = null;
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe,
            // between requests. The pattern and GMT zone match HTTP dates such as "Sun, 06 Nov
            // 1994 08:49:37 GMT".
            DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                if (modify_Since != null) {
                    modifyData = dateFormat.parse(modify_Since);
                }
            } catch (ParseException e) {
                // An unparseable date leaves modifyData null, which falls through to false and a
                // normal response.
                log.error("checkCacheValidate : dateFormat fail.", e);
            }
            // Example: with init at 10:00:00, a client header of 10:05:00 gives 304. A header of
            // 09:58:00 from before a restart fails, and the full resource is sent.
            if ((modifyData != null) && (modifyData.getTime() >= filterStartTime.getTime())) {
                // Last-Modified is reset to the client's own date, replacing the current time
                // written by setCache.
                servletResponse.setDateHeader("Last-Modified", modifyData.getTime());
                servletResponse.setStatus(304);
                return true;
            }
        }
        return false;
    }

    /**
     * setNoCache
     *
     * @param servletResponse servlet response
     */
    protected void setNoCache(HttpServletResponse servletResponse) {
        servletResponse.setHeader("Cache-Control", "no-cache");
    }

    /**
     * getEtag
     *
     * @param servletRequest servlet request
     * @return etag
     */
    protected String getEtag(HttpServletRequest servletRequest) {
        return '"' + servletRequest.getRequestURI() + '"';
    }

    /**
     * isSupportCache
     *
     * @param requestURI request uri
     * @return true:命中，false:未命中
     */
    protected boolean isSupportCache(String requestURI) {
        return isStaticReq(requestURI);
    }

    private boolean isStaticReq(String requestURI) {
        // Matches these extensions at the end of the path: xml, js, htm, html, css, xui, rule,
        // gif, png, bmp, jpe, jpg and jpeg. "/a/index.html" is cached; "/a/page.jsp" is not.
        return requestURI.matches(".*\\.(xml|js|htm(l)?|css|xui|rule|gif|png|bmp|jp(e|g|eg))$");
    }

    private String getRequestURI(HttpServletRequest request) {
        String uri = request.getContextPath() + request.getServletPath();

        String pathInfo = request.getPathInfo();
        if (pathInfo != null) {
            uri = uri + pathInfo;
        }
        return uri;
    }
}
