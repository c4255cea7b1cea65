/*
 * Guards servlet requests with an authorization check driven by FilterSupport's path table. When
 * local filtering is off, every request passes straight through. Otherwise the URI is matched to a
 * PathPattern: unknown paths get a 404, and patterns that need no check pass on. Checked export
 * patterns are verified by session and forwarded with user headers from the session service; other
 * patterns are verified by service token. A failed check ends in a 401, a login redirect or a 400
 * JSON body, and a ServiceException yields a 500.
 */
package com.huawei.bsp.biz.auth.intercept;

import com.huawei.bsp.biz.auth.module.PathPattern;
import com.huawei.bsp.biz.util.HttpUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

public class AuthorizeFilter implements Filter {
    private static final OssLog LOGGER = OssLogFactory.getLogger(AuthorizeFilter.class);

    private static final String XHR_HEADER = "X-Requested-With";

    private static final String XHR = "XMLHttpRequest";

    private static final String TOKEN_INVALID = "{\"exceptionId\":\"ssm.token.invalid\"}";

    /**
     * Header names with this exact lowercase prefix are answered from the session check result,
     * not from the original request.
     */
    private static final String USER_HEADER_PREFIX = "x-user-";

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {
        // enableLocal is fixed once when FilterSupport loads, so this branch goes the same way for
        // the life of the process.
        if (!FilterSupport.isEnableLocal()) {
            chain.doFilter(request, response);
            return;
        }

        HttpServletRequest req = (HttpServletRequest) request;
        String path = req.getRequestURI();

        PathPattern pattern = FilterSupport.getMatchPattern(path);
        if (pattern == null) {
            // The path is logged with tabs and line breaks flattened so the entry stays on one log
            // line.
            LOGGER.error("path {} not found", removeSpcialCharater(path));
            HttpServletResponse rsp = (HttpServletResponse) response;
            rsp.sendError(404, "pattern not found");
            return;
        }

        if (!pattern.isNeedCheck()) {
            chain.doFilter(request, response);
            return;
        }

        handleAuthCheck(pattern, request, response, chain);
    }

    private void handleAuthCheck(PathPattern pattern, ServletRequest request, ServletResponse response,
        FilterChain chain) throws IOException, ServletException {
        HttpServletResponse rsp = (HttpServletResponse) response;
        try {
            // checkSession fills this with the session service's response headers, and the
            // wrapper's getHeader reads it later.
            Map<String, String> headerMap = new HashMap<String, String>();
            // Only export patterns use the session check. If an export pattern's session check
            // fails, it skips the token branch, which needs !isExport, and falls through to the
            // unauthorized handling.
            if (pattern.isExport() && FilterSupport.checkSession(request, headerMap)) {
                HttpServletRequestWrapper requestWrapper = new HttpServletRequestWrapper((HttpServletRequest) request) {

                    @Override
                    public String getHeader(String name) {
                        // startsWith is case sensitive. A missing key returns null rather than the
                        // client's own header, and only getHeader is overridden.
                        if (name.startsWith(USER_HEADER_PREFIX)) {
                            return headerMap.get(name);
                        }
                        return super.getHeader(name);
                    }
                };
                chain.doFilter(requestWrapper, response);
                return;
            }

            if (!pattern.isExport() && FilterSupport.checkToken(request)) {
                chain.doFilter(request, response);
                return;
            }

            // 非法访问
            HttpServletRequest req = (HttpServletRequest) request;
            LOGGER.error("visit {} before auth, terminal: {}", removeSpcialCharater(req.getRequestURI()),
                HttpUtil.getRemoteAddr(req));
            handleUnAuthorized(pattern.isExport(), req, rsp);
        } catch (ServiceException e) {
            // Both remote checks can throw ServiceException; the caller then gets a 500 instead of
            // reaching the chain.
            LOGGER.error("check auth fail");
            rsp.sendError(500, "check auth fail");
        }
    }

    private void handleUnAuthorized(boolean isExport, HttpServletRequest req, HttpServletResponse rsp)
        throws IOException {
        if (isExport) {
            // XHR calls get a 401 they can act on, while page navigations are redirected to the
            // login page with the current URI and query as the service parameter.
            if (XHR.equalsIgnoreCase(req.getHeader(XHR_HEADER))) {
                rsp.sendError(401, "please login first!");
            } else {
                rsp.sendRedirect(FilterSupport.getLoginUrl(req));
            }
        } else {
            // Non-export calls get a 400 with a fixed JSON body naming the invalid token instead
            // of a redirect.
            rsp.setStatus(400);
            rsp.getWriter().write(TOKEN_INVALID);
        }
    }

    private String removeSpcialCharater(String src) {
        // Null or empty input yields "" so the log call never receives null.
        if (src == null || src.isEmpty()) {
            return "";
        }
        return src.replaceAll("\t|\r|\n", " ");
    }

    @Override
    public void destroy() {

    }
}
