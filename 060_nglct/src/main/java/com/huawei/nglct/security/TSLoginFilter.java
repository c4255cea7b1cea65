/*
 * Servlet filter for the web login flow. doFilter is the Filter entry point; it only sets no-cache
 * headers on HTTP responses and then passes the request down the chain. doSingleFilter guards
 * pages using the session's login state and inactivity timeout, and sends users who are not logged
 * in to tohomepage.html. doIntergrationFilter guards pages with a token taken from the header, the
 * URL or a "token" cookie, and sends failures to accesserror.html. Both guards record refused
 * access through writeLogForUnauthorizedSession, which reads the istatus field to decide where the
 * client address comes from.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.trans.util.commonconst.TECommonConstant;
import com.huawei.core.util.appmanager.DeploymentMode;

import java.io.IOException;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 登录流程filter
 *
 */
public class TSLoginFilter implements Filter {
    TESysManagerBean teSysManagerBean;

    /**
     * Compared against TESysManagerConstants.SYS_SINGLE_STATUS in writeLogForUnauthorizedSession;
     * when they differ, the logged source is the terminal IP instead of the request's remote host.
     */
    DeploymentMode istatus;

    public void init(FilterConfig config) throws ServletException {
    }

    // servlet filter的处理流程
    public void doFilter(final ServletRequest request, final ServletResponse response,
            final FilterChain chain) throws IOException, ServletException {
        // 设置页面不缓存（HTTP Header 方式）
        if (response instanceof HttpServletResponse) {
            // Together these three headers tell HTTP/1.1 and HTTP/1.0 clients and proxies not to
            // reuse a cached copy; "Expires: 0" marks the page as already expired.
            HttpServletResponse httpresponse = (HttpServletResponse) response;
            httpresponse.setHeader("Cache-Control", "no-cache");
            httpresponse.setHeader("Pragma", "no-cache");
            httpresponse.setHeader("Expires", "0");
        }

        // A null chain is tolerated: the headers are still set, but nothing further runs.
        if (null != chain) {
            chain.doFilter(request, response);
        }
    }

    /**
     * Login and timeout guard. Exempt pages and logged-in, unexpired sessions continue down the
     * chain; all other requests are logged and redirected. Any exception ends the request without
     * reaching the chain.
     */
    public void doSingleFilter(ServletRequest request, ServletResponse response,
            FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        String currentURL = TESystemUtil.getHttpRequestUrl(httpRequest);
        // Keeps only the last path segment, e.g. "/app/page/login.html" becomes "login.html"; with
        // no '/', lastIndexOf gives -1, so the whole string is kept.
        currentURL = currentURL.substring(currentURL.lastIndexOf('/') + 1);
        String contextPath = httpRequest.getContextPath();
        // 判断是否HTTPS默认首页访问方式，若是则直接设置为正常访问方式，并在返回结果后转入https方式
        if (currentURL.equals("login.html") && (!request.isSecure())
                && (TESystemUtil.isHTTPS())) {
            // A plain-HTTP request for login.html while HTTPS is enabled gets "visit"="normal" in
            // its session (getSession() creates one if needed) and is redirected to the HTTPS
            // login page on the same server name.
            httpRequest.getSession().setAttribute("visit", "normal");
            httpResponse.sendRedirect(TESystemUtil.getHTTPSURL(httpRequest.getServerName())
                    + TECommonConstant.APP_PATHNAME + "/page/login.html");
            return;
        }
        // 对于发出的请求如果满足以下条件，则检查登录状态，未登录或超时则转入首页：
        // 除index、help、help banner、login和loginmain等之外的页面请求
        // 密码修改页面只在不需要修改密码且不是从登录页面进入时检查
        if (!"login.html".equals(currentURL)
                && (currentURL.indexOf("indexbanner.html") == -1)
                && (currentURL.indexOf("help.html") == -1)
                && (currentURL.indexOf("helpbanner.html") == -1)
                && (currentURL.indexOf("loginmain.html") == -1)
                && (currentURL.indexOf("bottom.html") == -1)
                && (currentURL.indexOf("tohomepage.html") == -1)
                && (currentURL.indexOf("accesserror.html") == -1)
                && (!((currentURL.indexOf("pswinner.html") != -1)
                        || (currentURL.indexOf("password.html") != -1))
                        || !((TESystemUtil.isPassNeedChange(httpRequest))
                                || ((httpRequest.getParameter("fromLoginPage") != null)
                                        && httpRequest.getParameter("fromLoginPage").equals("true"))))) {
            // The guard above matches login.html exactly but the other exempt pages by substring,
            // so any name containing e.g. "help.html" is exempt. The last clause always passes for
            // non-password pages; pswinner.html and password.html are checked only when the
            // password need not change and fromLoginPage is not "true". tohomepage.html is exempt,
            // so the redirect target below is not itself redirected.
            try {
                // getSession(false) means the check never creates a session; with no session the
                // request goes straight to the redirect.
                HttpSession session = httpRequest.getSession(false);
                if (session != null) {
                    if (TESystemUtil.isLoginSuccess(httpRequest)) {
                        // Passes when the session has not timed out, or when isNeedCheckTimeout
                        // says the timeout does not apply; setOperTime then refreshes the
                        // last-operation time before the chain runs.
                        if (!TECheckSessionTimeoutUtil.getInstance().isTimeout(httpRequest)
                                || (!isNeedCheckTimeout(httpRequest))) {
                            // login success, and not timeout, do doFilter
                            TECheckSessionTimeoutUtil.getInstance().setOperTime(httpRequest);
                            chain.doFilter(httpRequest, httpResponse);
                            return;
                        }

                    }

                    // when timeout, not logout, here only remove login flag,
                    // for the user last operation should be processed
                    TESystemUtil.removeLoginFlag(httpRequest);
                }

                // the above means not login or timeout
                String requestUrl = TESystemUtil.getHttpRequestUrl(httpRequest);
                StringBuffer requestURL = new StringBuffer(requestUrl);
                String query = httpRequest.getQueryString();
                if (query != null) {
                    requestURL.append(query);
                }

                // write log for the unauthorized session
                writeLogForUnauthorizedSession(httpRequest);
                // redirect to tohomepage.html
                httpResponse.sendRedirect(
                        contextPath + TECommonConstant.APP_PATHNAME + "/page/tohomepage.html");
                return;
            } catch (Exception e) {
                // An exception from the checks, the log write or the redirect is logged, and the
                // request stops here without reaching the chain.
                TELogFactory.getNormalLogger().error("TSLoginFilter.doSingleFilter() fail!", e);
                return;
            }

        }

        // do doFillter
        chain.doFilter(request, response);
    }

    /**
     * Builds a three-part description, each a localized label plus a value: current time,
     * requested URL and client source. The first two parts end with the platform line separator.
     * It is written through TESecurityLogMgr with the fixed command code and numeric arguments
     * shown.
     */
    private void writeLogForUnauthorizedSession(HttpServletRequest httpRequest) {
        String requestURI = TESystemUtil.getHttpRequestUrl(httpRequest);
        String remoteHost = httpRequest.getRemoteHost();
        if (TESysManagerConstants.SYS_SINGLE_STATUS != istatus) {
            remoteHost = TESystemUtil.getTerminalIP(httpRequest);
        }

        String LINE_SEPARATOR = System.getProperty("line.separator");
        String sessionTime = TESecurityLogMgr.getInstance().getLogRes("unauthorizedSessionTime")
                + new Date() + LINE_SEPARATOR;
        String sessionURL = TESecurityLogMgr.getInstance().getLogRes("unauthorizedSessionURI")
                + requestURI + LINE_SEPARATOR;
        String sessionSource = TESecurityLogMgr.getInstance().getLogRes("unauthorizedSessionSource")
                + remoteHost;

        // 向数据库写入尝试非法访问的日志信息
        String operDesc = sessionTime + sessionURL + sessionSource;
        String operName = TESecurityLogMgr.getInstance().getLogRes("loginweblct");
        int cmdCode = 2180459;
        // The client source is passed both as the log's host argument and inside the description.
        TESecurityLogMgr.getInstance().writeLog(remoteHost, cmdCode, operName, operDesc, 2, 67);

    }

    /**
     * doFilter for tokencheck.
     * 
     * @param request request
     * @param response response
     * @param chain chain
     * @throws IOException IOException
     * @throws ServletException ServletException
     */
    public void doIntergrationFilter(ServletRequest request, ServletResponse response,
            FilterChain chain) throws IOException, ServletException {
        // Exempt pages go straight to the chain. For other pages, a token must be found and
        // accepted by TETokenCheckMgr.checkToken for the terminal IP; otherwise the attempt is
        // logged and the client is redirected to accesserror.html without calling the chain.
        TELogFactory.getNormalLogger().info("#####doIntergrationFilter(): start");
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpresponse = (HttpServletResponse) response;
        String currentURL = TESystemUtil.getHttpRequestUrl(httpRequest);
        currentURL = currentURL.substring(currentURL.lastIndexOf('/') + 1);
        String contextPath = httpRequest.getContextPath();

        TELogFactory.getNormalLogger().debug("#####doIntergrationFilter(): A " + currentURL);
        if (currentURL.equals("login.html")) {
            TELogFactory.getNormalLogger().info("recevied the url from dispatcher,url is :"
                    + TESystemUtil.getHttpRequestUrl(httpRequest));

        }
        // 以下页面不进行token检查
        TELogFactory.getNormalLogger().debug("#####doIntergrationFilter(): B " + currentURL);
        // Exempt pages are matched by exact name after the last '/', unlike the substring tests in
        // doSingleFilter; accesserror.html is on the list so the rejection redirect below can be
        // served.
        if ((!currentURL.equals("tohomepage.html")) && (!currentURL.equals("errorinfo.html"))
                && (!currentURL.equals("printpage.html"))
                && (!currentURL.equals("printspetable.html"))
                && (!currentURL.equals("printstatistics.html"))
                && (!currentURL.equals("savestatistics.html"))
                && (!currentURL.equals("printXc.html"))
                && (!currentURL.equals("boundpathconfig.html"))
                && (!currentURL.equals("accesserror.html"))
                && (!currentURL.equals("blank.html"))) {
            // 进入功能操作
            TELogFactory.getNormalLogger().debug("#####doIntergrationFilter(): D " + currentURL);
            String terminalIP;
            String token;
            Cookie tokenCookie;
            terminalIP = TESystemUtil.getTerminalIP(httpRequest);
            // 从http头域中分析token
            token = TETokenCheckMgr.getTokenFromHeadOrURL(httpRequest);
            // 从cookie中提取token
            tokenCookie = TETokenCheckMgr.getTokenCookie(httpRequest);
            if (token == null) {
                // http头域中没有token时，从cookie中解码读出token
                if (null != tokenCookie) {
                    token = TETokenCheckMgr.decodeToken(tokenCookie.getValue());
                }
            } else {
                // http头域中存在token,当cookie不存在或cookie的token值与http头的token值不一致时，
                // 用token重新生成名为"token"、路径为"/"的cookie并发送
                Cookie cookietemp = new Cookie("token",
                        TETokenCheckMgr.encodeToken(token));
                // Path "/" makes the cookie apply to every path on the host. The cookie is only
                // added when none exists or the decoded cookie differs from the header/URL token,
                // so a matching cookie is not rewritten on each request.
                cookietemp.setPath("/");
                // 当https方式打开时，cookie添加secure标志
                if (TESysManagerBean.getInstance().getServerSSLMode() == 2) {
                    cookietemp.setSecure(true);
                }
                if (null != tokenCookie) {
                    if (!token.equals(TETokenCheckMgr.decodeToken(tokenCookie.getValue()))) {
                        httpresponse.addCookie(cookietemp);
                    }
                } else {
                    httpresponse.addCookie(cookietemp);
                }
            }

            TELogFactory.getNormalLogger().debug("#####doIntergrationFilter(): E " + currentURL);
            // The null test comes first, so checkToken is never called with a null token.
            if (token == null || !TETokenCheckMgr.getInstance().checkToken(token, terminalIP)) {
                if (null == token) {
                    TELogFactory.getNormalLogger().info("token is null!");
                }
                TELogFactory.getNormalLogger().info("#####doIntergrationFilter(): F " + currentURL);
                TELogFactory.getNormalLogger()
                        .info("The URL is :" + TESystemUtil.getHttpRequestUrl(httpRequest)
                                + "has been refuse!Remoteaddress=" + httpRequest.getRemoteAddr());
                writeLogForUnauthorizedSession(httpRequest);
                TESystemUtil.sendRedirect(contextPath + TECommonConstant.APP_PATHNAME
                        + "/page/accesserror.html", httpRequest, httpresponse);
                // Returning after the redirect keeps a rejected request from also going down the
                // chain.
                return;
            }
            TELogFactory.getNormalLogger().info("#####doIntergrationFilter():  " + currentURL
                    + " finished.");
        } else {
            TELogFactory.getNormalLogger().debug("#####doIntergrationFilter(): C " + currentURL);
        }
        chain.doFilter(request, response);
    }

    public void destroy() {

    }

    /**
     * for check timeout.
     * 
     * @param httpRequest httpRequest
     * @return true if necessary to check otherwise false
     */
    private boolean isNeedCheckTimeout(HttpServletRequest httpRequest) {
        // Starts as true. A null or empty "sessionTimeout" property makes it false but still falls
        // through to the help-page test, which can only set false again; "0" returns true at once.
        // Any other value stays true unless the URL contains both "help/" plus the current
        // language and "nemgr". Example: timeout "30", language "en", URL
        // ".../nemgr/help/en/a.html" gives false.
        boolean result = true;
        String timeOut = TESysManagerBean.getInstance()
                .getProperty("sessionTimeout");

        if ((timeOut == null) || timeOut.isEmpty()) {
            result = false;
        } else if ("0".equals(timeOut)) {
            return result;
        }
        String currentURL = TESystemUtil.getHttpRequestUrl(httpRequest);

        // nemgr的帮助页面不检查超时
        if (currentURL
                .indexOf("help/" + TESysManagerBean.getInstance().getlanguage()) != -1
                && currentURL.indexOf("nemgr") != -1) {
            result = false;
        }

        return result;
    }
}
