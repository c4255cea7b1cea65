/*
 * Gates every request to the web application with a servlet filter that picks one of two check
 * paths from the system status held by TESysManagerBean. When that status is set and differs from
 * the single status, doIntergrationFilter lets the access error page, vmt/uflight pages and listed
 * REST paths through unchecked. It sends HTML pages that are not white-listed to the error page,
 * then requires a token that TETokenCheckMgr accepts and a passing TERightCheckMgr right check.
 * Otherwise doSingleFilter adds security response headers, passes vmt/uflight and white-listed
 * static resources, and requires a session with a successful, unexpired login, refreshing its
 * operation time. Rejected requests are recorded in the security log by
 * writeLogForUnauthorizedSession.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.datamgr.TEWhitePagesDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.trans.util.commonconst.TECommonConstant;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;

import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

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

import org.eclipse.jetty.http.HttpURI;
import org.eclipse.jetty.util.URIUtil;

/**
 * Login Servlet Filter Description service request check<br/>
 */

public class TEServiceCheck implements Filter {
    /**
     * Status set on the response when the integration token check fails; the response then carries
     * only this 404 status, with no redirect.
     */
    private static int HTTP_ACCESS_ERROR = HttpServletResponse.SC_NOT_FOUND;

    /**
     * Compared against String.indexOf results in isRestInterface, so it must stay -1, the "not
     * found" value.
     */
    private static int INVALID_NUM = -1;
    
    /**
     * Session attribute key under which doSingleFilter stores the UserInfo built for every request
     * that has a session.
     */
    public static final String SECURITY_USERINFOIDENTIFIER = "userInfoIdentifier";
    
    
    /**
     * 默认admin 用户id，用于vfm获取userInfo
     */
    private static final int ADMIN_DEFAULT_USERID = 316;
    /**
     * 不记录到日志中的请求参数名
     */
    private static String commStr = "commStr";

    /**
     * Paths relative to TECommonConstant.APP_PATHNAME; doSingleFilter lets a request through
     * without a session when its URL equals APP_PATHNAME plus one entry.
     */
    private static Set<String> whiteCheckFiles = new HashSet<String>();

    /**
     * Full paths that already include APP_PATHNAME, matched exactly by isServletRequest.
     */
    private static Set<String> servletSet = new HashSet<String>();

    /**
     * Substrings matched anywhere in the decoded, canonical URI; in integration mode a match skips
     * the white-page, token and right checks.
     */
    private static Set<String> restInterfaceUrl = new HashSet<String>();

    static {
        // Login, help and password pages must load before any login exists, so they are listed
        // here for the single-mode check.
        whiteCheckFiles.add("/index.html");
        whiteCheckFiles.add("/page/index.html");
        whiteCheckFiles.add("/page/login.html");
        whiteCheckFiles.add("/page/indexbanner.html");
        whiteCheckFiles.add("/page/help.html");
        whiteCheckFiles.add("/page/loginmain.html");
        whiteCheckFiles.add("/page/bottom.html");
        whiteCheckFiles.add("/page/tohomepage.html");
        whiteCheckFiles.add("/page/pswinner.html");
        whiteCheckFiles.add("/page/password.html");
        
        

        whiteCheckFiles.add("/script/common.js");
        whiteCheckFiles.add("/script/table_new.js");
        whiteCheckFiles.add("/script/xmlparse.js");
        whiteCheckFiles.add("/script/jsencrypt.js");
        whiteCheckFiles.add("/script/encrypt.js");
        whiteCheckFiles.add("/script/login.js");
        whiteCheckFiles.add("/script/password.js");
        
        
        whiteCheckFiles.add("/conf/system.xml");
        whiteCheckFiles.add("/help/en/helpidresource.xml");
        whiteCheckFiles.add("/help/zh/helpidresource.xml");
        whiteCheckFiles.add("/res/loginres_en.xml");
        whiteCheckFiles.add("/res/loginres_zh.xml");
        whiteCheckFiles.add("/css/common.css");
        whiteCheckFiles.add("/validatecode.gif");

        whiteCheckFiles.add("/images/vi_pic.gif");
        whiteCheckFiles.add("/images/vi_pic.gif");
        whiteCheckFiles.add("/images/login_logo.gif");
        whiteCheckFiles.add("/images/log.gif");
        whiteCheckFiles.add("/images/index_01.gif");
        whiteCheckFiles.add("/images/refresh.gif");
        whiteCheckFiles.add("/images/logout.gif");
        whiteCheckFiles.add("/images/help.gif");

        whiteCheckFiles.add("/images/login_main_01.gif");
        whiteCheckFiles.add("/images/login_main_02.gif");
        whiteCheckFiles.add("/images/login_main_03.gif");
        whiteCheckFiles.add("/images/login_main_04.gif");
        whiteCheckFiles.add("/images/login_main_05.gif");
        whiteCheckFiles.add("/images/login_main_06.gif");
        whiteCheckFiles.add("/images/login_main_07.gif");
        whiteCheckFiles.add("/images/login_main_09.gif");
        whiteCheckFiles.add("/images/login_main_10.gif");
        whiteCheckFiles.add("/images/login_main_en.gif");
        whiteCheckFiles.add("/images/login_main_zh.gif");

        // Servlets used during login and certificate handling, reachable in single mode without a
        // logged-in session.
        whiteCheckFiles.add("/TSLoginCheck");
        whiteCheckFiles.add("/queryRSAKeyPairServlet");
        whiteCheckFiles.add("/tokenServlet");
        whiteCheckFiles.add("/securityServlet");
        whiteCheckFiles.add("/validateCerficateDate");

        // The prefix is added here so isServletRequest can compare entries directly with the
        // rebuilt request path.
        servletSet.add(TECommonConstant.APP_PATHNAME + "/logServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/TSLoginCheck");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/TEModifyPassword");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/TSLogoutServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/neListServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/timeLocalizationServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/deviceSearchServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/sysMgrServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/integrationStartSevlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/integrationNoticeServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/integrationNEDelServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/securityServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/e2eServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/jsLogServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/queryRSAKeyPairServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/downloadmmlReposeReport");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/validateCerficateDate");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/tokenServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/securityServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/e2eServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/jsLogServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/queryRSAKeyPairServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/downloadmmlReposeReport");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/validateCerficateDate");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/tokenServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/funcTreeServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/neExlorerServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/specialAppServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/strReportServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/reportServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/neExlorerBatchServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/neExlorerQueryProServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/tl1NEManagerServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/tl1NEFuncTreeServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/tl1NEExlorerServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/isModifyTL1ExplorerServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/dispatchServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/asnExplorerServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/saveFileServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/serverfileServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/jfreeChartServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/uploadExplorerServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/serverFileCSVServlet");
        servletSet.add(TECommonConstant.APP_PATHNAME + "/saveSVGImageAsGrap");

        // 集成模式下不做token检查的rest接口地址
        restInterfaceUrl.add("/rest/mrb/v1/4045/");
        // Entries are matched with indexOf, so one ending in a slash also covers every deeper path
        // under it.
        restInterfaceUrl.add("/rest/mrb/v1/4027/");

        restInterfaceUrl.add("/rest/nemgr_v8trans/v1/vp2asonindex");
        restInterfaceUrl.add("/rest/nemgr_webtrans/v1/vp2asonindex");
        restInterfaceUrl.add("/rest/nemgr_webtrans/v1/gretunnelcreate");
        restInterfaceUrl.add("/rest/nemgr_v8trans/v1/link/timedelay-measurement");
    }

    @Override
    public void destroy() {
        // do nothing
    }

    @SuppressWarnings("checkstyle:ExecutableStatementCount")
    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
            throws IOException, ServletException {
        // Both casts assume an HTTP container; a non-HTTP request or response fails here with a
        // ClassCastException.
        final HttpServletRequest httpRequest = (HttpServletRequest)servletRequest;
        final HttpServletResponse httpResponse = (HttpServletResponse)servletResponse;

        // Integration mode needs a bean, a non-null status and a status other than the single one;
        // a missing bean or a null status falls back to the single-mode check.
        if (null != TESysManagerBean.getInstance() && TESysManagerBean.getInstance().getSysStauts() != null
                && (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())) {
            doIntergrationFilter(httpRequest, httpResponse, filterChain);
        } else {
            doSingleFilter(httpRequest, httpResponse, filterChain);
        }
    }

    /**
     * checkWhitePage<br/>
     * <p>
     * true:in white list.<br/>
     * false:not in white list.<br/>
     * 
     * @param URL request url
     * @return whether the url is allowed
     */
    private boolean checkWhitePage(final String URL) {
        // Anything that does not end in ".html" counts as allowed here, so servlets, scripts and
        // images pass this step and are left to the token check.
        if (!URL.endsWith(".html")) {
            return true;
        }
        // The match ignores case, so "/VMT/CT" and "/vmt/ct" both pass.
        if (URL.toLowerCase().indexOf("/vmt/ct") >= 0) {
            return true;
        }
        // Cuts off everything up to APP_PATHNAME and the slash after it; for example APP_PATHNAME
        // + "/page/a.html" gives "page/a.html", the form passed to isWhitePage.
        final int index = URL.indexOf(TECommonConstant.APP_PATHNAME);
        final String AbUrl = URL.substring(index + TECommonConstant.APP_PATHNAME.length() + 1);
        return TEWhitePagesDataMgr.getInstance().isWhitePage(AbUrl);
    }

    /**
     * service request check for single.<br/>
     * 
     * @param httpRequest request
     * @param httpResponse response
     * @param filterChain filterChain
     * @throws IOException IOException
     * @throws ServletException ServletException
     */
    public void doSingleFilter(HttpServletRequest httpRequest, HttpServletResponse httpResponse, FilterChain filterChain)
            throws IOException, ServletException {
        // Any exception from the steps below is logged and swallowed, so the response keeps what
        // was written so far and the chain is not called.
        try {
            // 设置安全相关的响应头
            httpResponse.setHeader("Cache-Control", "no-cache,no-store");
            // These headers are set before any branch, so they appear on every single-mode
            // response, including white-listed files and redirects.
            httpResponse.setHeader("Pragma", "no-cache");
            httpResponse.setHeader("Expires", "0");
            httpResponse.setHeader("Set-Cookie", "appName=weblct;secure; HttpOnly");
            httpResponse.setHeader("X-Content-Type-Options", "nosniff");
            httpResponse.setHeader("X-Frame-Options", "SAMEORIGIN");
            httpResponse.setHeader("X-XSS-Protection", "1; mode=block");
            httpResponse.setHeader("X-Download-Options", "noopen");
            httpResponse.setHeader("X-Permitted-Cross-Domain-Policies", "master-only");
            httpResponse.setHeader("Strict-Transport-Security", "max-age=31536000 ; includeSubDomains");
            httpResponse.setHeader("X-Content-Security-Policy",
                    "default-src 'self' 'unsafe-inline';script-src 'self' 'unsafe-inline' 'unsafe-eval'");
            httpResponse.setHeader("Content-Security-Policy",
                    "default-src 'self' 'unsafe-inline';script-src 'self' 'unsafe-inline' 'unsafe-eval'");
    
            // The URL is rebuilt from context path, servlet path and optional path info; the query
            // string is never part of it, so white-list and servlet matches ignore parameters.
            String contextPath = httpRequest.getContextPath();
            String currentURL = contextPath + httpRequest.getServletPath();
            String pathInfo = httpRequest.getPathInfo();
    
            if (pathInfo != null) {
                currentURL = currentURL + pathInfo;
            }
    
            // vfm request need special filtration
            if (null != currentURL && isVmtPage(currentURL)) {
                // vmt and uflight requests are passed before any session lookup, so they get no
                // UserInfo and no login or timeout check.
                filterChain.doFilter(httpRequest, httpResponse);
                return;
            }
    
            // 白名单页面不需要验证登录
            if (null != currentURL && null != TESysManagerBean.getInstance()) {
                // The help condition does not depend on vfile, so any URL containing APP_PATHNAME
                // + "/help/" + language passes on the first iteration; the bean null check above
                // guards getlanguage.
                for (String vfile : whiteCheckFiles) {
                    if (currentURL.equals(TECommonConstant.APP_PATHNAME + vfile)
                            || currentURL.indexOf(TECommonConstant.APP_PATHNAME + "/help/"
                            + TESysManagerBean.getInstance().getlanguage()) != -1) {
                        filterChain.doFilter(httpRequest, httpResponse);
                        return;
                    }
                }
            }
    
            // getSession(false) never creates a session; a request without one is redirected to
            // the home page.
            HttpSession session = httpRequest.getSession(false);
            if (session != null) {
                try {
                    // Every request with a session gets a UserInfo built from ADMIN_DEFAULT_USERID
                    // and the remote host, stored in the session and in SessionDataHolder before
                    // login is checked; a failure is only logged and does not stop the request.
                    boolean deployForm = false;
                    // 设置用户信息表示（供vfm服务使用）
                    String remoteIP = httpRequest.getRemoteHost();
                    UserInfo userInfo = new UserInfo(String.valueOf(ADMIN_DEFAULT_USERID), deployForm, remoteIP);
                    session.setAttribute(SECURITY_USERINFOIDENTIFIER, userInfo);
                    TELogFactory.getNormalLogger().debug("Set userInfo success. userInfo=" + userInfo);
                    SessionDataHolder.setUserInfo(userInfo);
                } catch (Exception ex) {
                    TELogFactory.getNormalLogger().info("Set vfm userInfo failed!");
                }
                // 需要修改密码时直接放行
                if (TESystemUtil.isPassNeedChange(httpRequest)) {
                    // A pending password change bypasses the login and timeout checks and leaves
                    // the operation time unchanged.
                    filterChain.doFilter(httpRequest, httpResponse);
                    return;
                } else if (!TESystemUtil.isLoginSuccess(httpRequest)
                        || TECheckSessionTimeoutUtil.getInstance().isTimeout(httpRequest)) {
                    // 检查登录信息过期
                    if (!TESystemUtil.isLoginSuccess(httpRequest) || isNeedCheckTimeout(httpRequest)) {
                        // These servlets get status 408 instead of a redirect; every other URL is
                        // redirected to the home page, and neither case calls the chain.
                        if (currentURL.equals(TECommonConstant.APP_PATHNAME + "/neExlorerServlet")
                                || currentURL.equals(TECommonConstant.APP_PATHNAME + "/funcTreeServlet")
                                || currentURL.equals(TECommonConstant.APP_PATHNAME + "/logServlet")
                                || currentURL.equals(TECommonConstant.APP_PATHNAME + "/neListServlet")
                                || currentURL.equals(TECommonConstant.APP_PATHNAME + "/deviceSearchServlet")) {
                            httpResponse.setStatus(HttpServletResponse.SC_REQUEST_TIMEOUT);
                        } else {
                            failedCheckHandler(httpRequest, httpResponse, contextPath, currentURL);
                        }
                        return;
                    }
                    // Refreshing the operation time makes the next timeout be measured from this
                    // request.
                    TECheckSessionTimeoutUtil.getInstance().setOperTime(httpRequest);
                } else {
                    TECheckSessionTimeoutUtil.getInstance().setOperTime(httpRequest);
                }
    
            } else {
                failedCheckHandler(httpRequest, httpResponse, contextPath, currentURL);
                return;
            }
    
            // Reached only for a logged-in session, or a timed-out one exempt from the timeout
            // check; exceptions from later filters end in the outer catch.
            filterChain.doFilter(httpRequest, httpResponse);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEServiceCheck.doSingleFilter() fail!",e);
        }
    }

    /**
     * vfm page需要特殊处理
     * 包含/vmt/ 表示为VFM OCX使用的请求
     * 包含/uflight/ 框架的界面请求html
     * @param currentURL request url
     * @return whether the url is a vfm page
     */
    private boolean isVmtPage(String currentURL) {
        // A plain substring match anywhere in the URL, so a vmt or uflight segment inside the path
        // info also counts.
        return currentURL.indexOf("/vmt/") != -1
        		|| currentURL.indexOf("/uflight/") != -1;
    }
    
    private boolean isHelpPage(String currentURL) {
        // Returns false for a null URL; otherwise it matches "/help/" plus the current language
        // anywhere in the URL.
        return !Objects.isNull(currentURL) && currentURL.contains("/help/" + TESysManagerBean.getInstance().getlanguage());
    }

    private boolean isServletRequest(HttpServletRequest httpRequest) {
        String contextPath = httpRequest.getContextPath();
        String currentURL = contextPath + httpRequest.getServletPath();
        String pathInfo = httpRequest.getPathInfo();

        if (pathInfo != null) {
            currentURL = currentURL + pathInfo;
        }

        // An exact set lookup, so a trailing slash or a different case does not match.
        return servletSet.contains(currentURL);
    }

    private boolean checkSingleToken(HttpServletRequest httpRequest, HttpServletResponse httpResponse) {
        // getSession() creates a session when none exists; in a new session the token attribute is
        // null and the check returns false.
        HttpSession session = httpRequest.getSession();

        // 返回session中对应的csrftoken
        String sToken = (String)session.getAttribute("csrftoken");
        // 返回请求消息中的token
        String xhrToken = httpRequest.getHeader("X-CSRFToken");

        // Both tokens must be present and equal; a missing session token or a missing X-CSRFToken
        // header gives false.
        if (sToken != null && xhrToken != null && sToken.equals(xhrToken)) {
            return true;
        }
        return false;
    }

    private void failedCheckHandler(HttpServletRequest httpRequest, HttpServletResponse httpResponse,
            String contextPath, String currentURL) throws IOException {
        // 移除登录标志
        TESystemUtil.removeLoginFlag(httpRequest);
        // The request URL and query are read before the redirect, while the request is still
        // unchanged.
        String requestUrl = TESystemUtil.getHttpRequestUrl(httpRequest);
        StringBuffer requestURL = new StringBuffer(requestUrl);
        String query = httpRequest.getQueryString();
        if (query != null) {
            requestURL.append(query);
        }
        // The security log entry is written before the redirect, using the request's URI and
        // source.
        writeLogForUnauthorizedSession(httpRequest);

        TELogFactory.getNormalLogger().info("#####doSingleFilter():  fileter->" + currentURL + " failed.");
        // The caller must return after this call, because the redirect commits the response.
        httpResponse.sendRedirect(contextPath + TECommonConstant.APP_PATHNAME + "/page/tohomepage.html");
        return;
    }

    public void doIntergrationFilter(HttpServletRequest httpRequest, HttpServletResponse httpResponse,
            FilterChain filterChain) throws IOException, ServletException {
        String requestUrl = TESystemUtil.getHttpRequestUrl(httpRequest);
        // currentURL from TESystemUtil drives the white-page and servlet-name checks. The raw URI
        // is decoded and canonicalized separately for the bypass decision, so encoded or
        // dot-segment forms are normalized first.
        String currentURL = TESystemUtil.getHttpRequestUri(httpRequest);
        String uri = httpRequest.getRequestURI();
        // canonicalPath yields null when ".." segments climb above the root; a null uri fails both
        // bypass tests below, so such a request still goes through the full check.
        uri = URIUtil.canonicalPath(new HttpURI(uri).getDecodedPath());

        // The error page is exempt because redirecting it to itself would repeat forever; vmt
        // pages and the listed REST interfaces are exempt from all checks too.
        if (!(currentURL.equals(TECommonConstant.APP_PATHNAME + "/page/accesserror.html")) && (uri == null || !isVrpPage(uri))
                && (uri == null || !isRestInterface(uri))) { // 页面访问错误页面，不检查
            TELogFactory.getNormalLogger().info("#####doIntergrationFilter(): start check->"
                    + requestUrl);
            // 不在白名单中的页面直接跳转到错误页面
            if (!checkWhitePage(currentURL)) {
                TELogFactory.getNormalLogger()
                        .info("The URL is :" + TESystemUtil.getHttpRequestUrl(httpRequest)
                                + " has been refuse, page url not in white pages!Remoteaddress="
                                + httpRequest.getRemoteAddr());
                writeLogForUnauthorizedSession(httpRequest);
                String errorStr = httpRequest.getContextPath() + TECommonConstant.APP_PATHNAME + "/page/accesserror.html";
                TESystemUtil.sendRedirect(errorStr, httpRequest, httpResponse);
                return;
            }

            // Requests to these servlets are logged with their parameters; getServletParameters
            // leaves out the token and commStr values.
            if (currentURL.indexOf("/timeLocalizationServlet") != -1
                    || currentURL.indexOf("/integrationStartSevlet") != -1
                    || currentURL.indexOf("/funcTreeServlet") != -1 
                    || currentURL.indexOf("/isModifyTL1ExplorerServlet") != -1
                    || currentURL.indexOf("/tl1NEFuncTreeServlet") != -1) {
                TELogFactory.getNormalLogger()
                        .info("webLCT recevied the url from dispatcher,clientIP: is " + TESystemUtil.getTerminalIP(httpRequest)
                                + "; url is :" + TESystemUtil.getHttpRequestUrl(httpRequest) + "; Request Params is :"
                                + getServletParameters(httpRequest));
            }

            TELogFactory.getNormalLogger().debug("#####doIntergrationFilter(): begin ckeck-> " + currentURL);
            String terminalIP = TESystemUtil.getTerminalIP(httpRequest);
            // A token from the header or URL takes precedence; the cookie is read only when that
            // yields null, and both are decoded through decodeToken.
            String token = TETokenCheckMgr.getTokenFromHeadOrURL(httpRequest);
            Cookie tokenCookie = TETokenCheckMgr.getTokenCookie(httpRequest);

            if (token == null) {
                if (tokenCookie != null) {
                    token = TETokenCheckMgr.decodeToken(tokenCookie.getValue());
                }
            } else { // decode token
                token = TETokenCheckMgr.decodeToken(token);
            }

            TELogFactory.getNormalLogger().debug("#####doIntergrationFilter():  Cookie sucess->" + currentURL);

            // The token is validated together with the terminal IP; a missing or rejected token
            // ends the request with the 404 status alone.
            if (token == null || (!TETokenCheckMgr.getInstance().checkToken(token, terminalIP))) {
                if (null == token) {
                    TELogFactory.getNormalLogger().info("token is null!");
                }
                TELogFactory.getNormalLogger().info("#####doIntergrationFilter(): ckeck failed-> " + currentURL);
                TELogFactory.getNormalLogger().info("The URL is :" + TESystemUtil.getHttpRequestUrl(httpRequest)
                        + " has been refuse!Remoteaddress=" + httpRequest.getRemoteAddr());
                writeLogForUnauthorizedSession(httpRequest);
                httpResponse.setStatus(HTTP_ACCESS_ERROR);
                return;
            }

            // checkRight receives the response, and on false this filter writes nothing more and
            // does not call the chain.
            if (!TERightCheckMgr.getInstance().checkRight(httpRequest, httpResponse)) {
                return;
            }

            TELogFactory.getNormalLogger().info("#####doIntergrationFilter():  check->" + currentURL + " finished.");
            // This path guards a null chain; the bypass path below calls it directly.
            if (null != filterChain) {
                filterChain.doFilter(httpRequest, httpResponse);
            }
            return;
        }

        // Reached only by the bypass cases chosen above, which skip every check.
        filterChain.doFilter(httpRequest, httpResponse);
    }

    private void writeLogForUnauthorizedSession(HttpServletRequest httpRequest) {
        String requestURI = TESystemUtil.getHttpRequestUri(httpRequest);
        String remoteHost = httpRequest.getRemoteHost();

        // Outside single mode the source is the terminal IP from TESystemUtil rather than the
        // container's remote host.
        if (TESysManagerBean.getInstance() != null
                && (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())) {
            remoteHost = TESystemUtil.getTerminalIP(httpRequest);
        }

        String LINE_SEPARATOR = System.getProperty("line.separator");

        // The description joins three localized prefixed lines with the platform line separator:
        // current time, request URI and source.
        String sessionTime = TESecurityLogMgr.getInstance().getLogRes("unauthorizedSessionTime") + new Date()
                + LINE_SEPARATOR;
        String sessionURL = TESecurityLogMgr.getInstance().getLogRes("unauthorizedSessionURI") + requestURI
                + LINE_SEPARATOR;
        String sessionSource = TESecurityLogMgr.getInstance().getLogRes("unauthorizedSessionSource") + remoteHost;
        String operDesc = sessionTime + sessionURL + sessionSource;
        String operName = TESecurityLogMgr.getInstance().getLogRes("illegalAccessWebLCT");
        int cmdCode = 2180459;

        // The entry is written with the resolved source as its first argument, together with the
        // localized operation name and the description built above.
        TESecurityLogMgr.getInstance().writeLog(remoteHost, cmdCode, operName, operDesc, 2, 67);
    }

    /**
     * check the request page/servlet whether needs check timeout.<br/>
     * 
     * @param httpRequest http request
     * @return true:check.false:not check.
     */
    private boolean isNeedCheckTimeout(HttpServletRequest httpRequest) {
        // Returns false with no bean or with an empty or missing "sessionTimeout". It returns true
        // at once for "0". Any other value gives true unless the URL is an exempt help page; for
        // example "30" with a URL containing "/help/en" and "nemgr" gives false.
        boolean result = true;
        if (null == TESysManagerBean.getInstance()) {
            result = false;
        } else {
            String timeOut = TESysManagerBean.getInstance().getProperty("sessionTimeout");
            if (timeOut == null || timeOut.isEmpty()) {
                result = false;
            } else if ("0".equals(timeOut)) {
                // A "0" setting returns true here, before the help-page exemption below is
                // considered.
                return result;
            }
        }

        String currentURL = TESystemUtil.getHttpRequestUrl(httpRequest);
        // Without a URL the result chosen from the timeout setting stands.
        if (null == currentURL) {
            return result;
        }
        
        // Both the language help path and "nemgr" must appear for the exemption to apply.
        if (TESysManagerBean.getInstance() != null
                && currentURL.indexOf("/help/" + TESysManagerBean.getInstance().getlanguage()) != -1
                && currentURL.indexOf("nemgr") != -1) {
            result = false;
        }
        
        return result;
    }

    private String getServletParameters(HttpServletRequest request) {
        // Builds "key=value&" pairs from only the first value of each parameter, skipping "token"
        // in any case and commStr in exact case. For example a=1 and b=[2,3] give "a=1&b=2&"; the
        // trailing "&" is kept, and an empty map gives "".
        Iterator<Map.Entry<String, String[]>> iterator = request.getParameterMap().entrySet().iterator();
        Map.Entry<String, String[]> objTmp = null;
        StringBuffer strInfo = new StringBuffer("");
        while (iterator.hasNext()) {
            objTmp = iterator.next();
            if (!"token".equalsIgnoreCase(objTmp.getKey())) {

                if (!commStr.equals(objTmp.getKey())) {
                    strInfo.append(objTmp.getKey() + "=" + objTmp.getValue()[0] + "&");
                }
            }
        }
        return strInfo.toString();
    }

    @Override
    public void init(FilterConfig arg0) throws ServletException {
        // do nothing
    }

    private boolean isRestInterface(String currentURL) {
        for (String string : restInterfaceUrl) {
            // Each entry is searched anywhere in the URI, so "/x/rest/mrb/v1/4045/abc" matches
            // "/rest/mrb/v1/4045/".
            if (currentURL.indexOf(string) != INVALID_NUM) {
                return true;
            }
        }
        return false;
    }
    
    private boolean isVrpPage(String currentURL) {
        // True for a vmt URI containing ".html", ".jsp" or ".htm", or for "blank.html" under
        // uflight; since ".html" contains ".htm", the first test is already covered by the last.
        return ((currentURL.indexOf(".html") != -1 || currentURL.indexOf(".jsp") != -1 || currentURL.indexOf(".htm") != -1)
                && currentURL.indexOf("/vmt/") != -1) || (currentURL.indexOf("blank.html") != -1 && currentURL.indexOf("uflight") != -1);
    }
}
