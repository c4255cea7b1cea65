/*
 * Static helpers for a servlet-hosted application: they resolve configuration directories from
 * environment variables and system properties, read cached proxy address and port settings, build
 * HTTP/HTTPS URLs and redirects, and keep login, password-change and CSRF-token state in the HTTP
 * session. Session state uses one attribute, "passed", whose values "true" and "change" are
 * written by the setters and tested by the matching checks, so a later setter overwrites an
 * earlier one. Redirects pass through addProcInfoToUrl, which inserts process ID and handle path
 * segments taken from TESysManagerBean. The SBI_IP and SBI_PORT fields are filled lazily on first
 * read and shared by every caller.
 */
package com.huawei.nglct.util.system;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.consts.system.Environment;
import com.huawei.nglct.consts.system.TEFileLocation;
import com.huawei.nglct.core.taskmgr.TERecoverThread;
import com.huawei.nglct.core.taskmgr.TETask;
import com.huawei.nglct.core.taskmgr.TETaskMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEResourceBundle;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.util.commonconst.TECommonConstant;
import com.huawei.core.util.appmanager.DeploymentMode;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;

public class TESystemUtil {

    /**
     * Relative path under the user data root where writable configuration files live;
     * getUserSpecifedConfDir resolves it.
     */
    private static final String CONF_FILE_PATH = "weblct" + File.separator + "plugins" + File.separator
            + "com.huawei.weblct.rwcfgfile" + File.separator + "common" + File.separator + "conf";

    /**
     * Parent of CONF_FILE_PATH; getUserSpecifedCommonFileDir resolves it.
     */
    private static final String RWCFGFILE_COMMON_FILE_PATH = "weblct" + File.separator + "plugins" + File.separator
            + "com.huawei.weblct.rwcfgfile" + File.separator + "common";

    private static final String U2000_DATA_ROOT = "U2000_DATA_ROOT";

    public static final String SBI_PROXY_SERVER_NAME = "SBIProxyServerName";

    public static final String SBI_PROXY_SERVER_PORT = "SBIProxyPort";

    public static final String SBI_PROXY_SERVER_SSL_PORT = "SBIProxySSLPort";

    public static final String SBI_PROXY_SERVER_TL1_PORT = "SBIProxyTL1Port";

    public static final String SBI_PROXY_SERVER_TL1_SSL_PORT = "SBIProxyTL1SSLPort";

    /**
     * Lazily filled by getSBIIP; stays null until the first read returns a value, so a null read
     * is retried on the next call.
     */
    public static String SBI_IP;

    /**
     * Lazily filled by getSBIPort for the QX interface only; once non-null, later QX calls return
     * it without rereading, even if the SBI mode changes.
     */
    public static String SBI_PORT;

    private static final String HTTP_DEFAULT_PORT = "8080";

    /**
     * Returned by getHTTPSPort when no secure port property is set, so an HTTPS URL built without
     * configuration ends in ":-1".
     */
    private static final String HTTPS_DEFAULT_PORT = "-1";

    public static Logger logger = TELogFactory.getNormalLogger();

    private TESystemUtil() {
    }

    /**
     * Only threads whose runtime class is exactly TERecoverThread carry a task; the exact class
     * comparison means subclasses of TERecoverThread also yield null here.
     */
    public static TETask getCurrentTask() {
        Thread thread = Thread.currentThread();

        if(thread.getClass() == TERecoverThread.class) {
            TERecoverThread rThread = (TERecoverThread)thread;
            return rThread.getTaskMgr().getCurrentTask();
        } else {
            return null;
        }
    }

    /**
     * True only for a task run by a task manager whose taskMgrID equals 14; a null task or null
     * manager gives false.
     */
    public static boolean isDMThread() {
        TETask task = TESystemUtil.getCurrentTask();

        if(task != null) {
            TETaskMgr taskMgr = task.taskMgrInst;

            if((taskMgr != null) && (taskMgr.taskMgrID == 14))
                return true;
        }
        return false;
    }

    /**
     * 获取系统变量目录
     *
     * @return 系统变量目录
     */
    public static String getSysEnvironment(String sEnvt) {
        // An unset variable yields "", so callers test for emptiness rather than null.
        String pbuf = System.getenv(sEnvt);

        if (null != pbuf) {
            // The result is the variable value with the platform separator and "conf" appended,
            // e.g. "/opt/app" becomes "/opt/app/conf" on a '/' platform.
            pbuf += File.separator + "conf";
            if (pbuf.endsWith("/") || pbuf.endsWith("\\")) {
                pbuf = pbuf.substring(0, pbuf.length() - 1).trim();
            }
            return pbuf;
        } else {
            return "";
        }
    }

    /**
     * 用户设置的路径
     *
     * @return
     * 
     */
    public static String getUserDataRoot() {
        String deployModeProp = System.getProperty("deploymentMode");
        // Integrated deployment is detected when the "deploymentMode" property, trimmed and
        // compared ignoring case, equals the name of DeploymentMode.integrated; an absent property
        // counts as not integrated.
        boolean isIntegratedDeployment = null == deployModeProp ? false : DeploymentMode.integrated.toString()
                .equalsIgnoreCase(deployModeProp.trim());
        // Null in integrated mode; otherwise the environment variable, which is itself null when
        // unset, so callers must handle both null cases the same way.
        return !isIntegratedDeployment ? System.getenv(U2000_DATA_ROOT) : null;
    }

    /*
     * 用户设置的可写路径
     * 
     * @return
     *  
     */
    public static String getUserSpecifedWritableDir() {
        String dataRoot = getUserDataRoot();
        // Maps a null data root to "" so callers can concatenate the result without a null check.
        return null != dataRoot ? dataRoot : "";
    }

    /**
     * 获取用户设置的可写路径和文件相对路径拼接后得到的绝对路径
     * 
     *
     * @return
     *  
     */
    public static String getUserSpecifedWritablePath(String filePath) {
        String dataRoot = getUserDataRoot();
        // Without a data root the relative path is returned unchanged, so it then resolves against
        // the process working directory.
        return null != dataRoot ? (dataRoot + File.separator + filePath) : filePath;
    }

    /**
     * 用户设置的路径
     *
     * @return
     * 
     */
    public static String getUserSpecifedConfDir() {
        return getUserSpecifedWritablePath(CONF_FILE_PATH);
    }

    /**
     * 获取common目录路径
     *
     * @return
     * 
     */
    public static String getUserSpecifedCommonFileDir() {
        return getUserSpecifedWritablePath(RWCFGFILE_COMMON_FILE_PATH);
    }

    /**
     * 获取IMAP环境变量
     *
     * @return IMAP环境变量
     */
    public static String getIMAPEnvironment() {
        // Result carries the "conf" suffix added by getSysEnvironment, or is "" when APP_ROOT is
        // unset.
        return TESystemUtil.getSysEnvironment("APP_ROOT");
    }

    /**
     * 获取IMAP路径
     *
     * @return IMAP路径
     */
    public static String getIMAPPath() {
        String strPath = TESystemUtil.getIMAPEnvironment();
        // An empty or missing environment gives "" rather than "/", so callers never receive a
        // bare root path.
        if (null != strPath && !"".equals(strPath)) {
            if (!strPath.endsWith("/") || !strPath.endsWith("\\")) {
                strPath += '/';
            }
            return strPath;
        } else {
            return "";
        }
    }

    public static String getSBIIP() {
        // First call reads the proxy server name from the EMS configuration file and keeps it for
        // all later calls.
        if (TESystemUtil.SBI_IP == null) {
            TESystemUtil.SBI_IP = TEResourceBundle.getString(TEFileLocation.EMS_CFG_FILE, TESystemUtil.SBI_PROXY_SERVER_NAME);
        }
        return TESystemUtil.SBI_IP;
    }

    /**
     * 根据SBI接口类型获取接口端口(SBIProxyPort属性是QX接口端口)，只有QX接口会读取端口，TL1接口返回null
     */
    public static String getSBIPort(Environment.SBITYPE sbiType) {
        // A cached port short-circuits every non-TL1 request; TL1 requests always go through the
        // switch below.
        if (TESystemUtil.SBI_PORT == null || Environment.SBITYPE.TL1 == sbiType) {
            String key;
            switch (sbiType) {
                case QX: {
                    // The configured QX mode picks the property key; any mode other than NORMAL or
                    // SSL returns null without touching the cache.
                    switch (Environment.g_QXSBIMode) {
                        case NORMAL:
                            key = TESystemUtil.SBI_PROXY_SERVER_PORT;
                            break;
                        case SSL:
                            key = TESystemUtil.SBI_PROXY_SERVER_SSL_PORT;
                            break;
                        default:
                            return null;
                    }
                    // Caching here means the port of whichever mode was active on the first
                    // successful read is served to all later QX callers.
                    TESystemUtil.SBI_PORT = TEResourceBundle.getString(TEFileLocation.EMS_CFG_FILE, key);
                    return TESystemUtil.SBI_PORT;
                }
                case TL1: {
                    // The key is chosen from the TL1 mode but no property is read, so TL1 always
                    // ends with null, as the method comment states.
                    switch (Environment.g_TL1SBIMode) {
                        case NORMAL:
                            key = TESystemUtil.SBI_PROXY_SERVER_TL1_PORT;
                            break;
                        case SSL:
                            key = TESystemUtil.SBI_PROXY_SERVER_TL1_SSL_PORT;
                            break;
                        default:
                            return null;
                    }
                    return null;
                }
                default:
                    break;
            }

            return null;
        } else {
            return TESystemUtil.SBI_PORT;
        }
    }

    /**
     * 打印JVM调用堆栈
     */
    public static void exportCurrentJVMStack() {

        // Collects every thread's stack into one buffer so the whole dump is written as a single
        // info log entry.
        StringBuffer sb = new StringBuffer(200);
        sb.append("*********** JVM Stack Begin ***********");
        Iterator<Map.Entry<Thread, StackTraceElement[]>> itr = Thread.getAllStackTraces().entrySet().iterator();
        Map.Entry<Thread, StackTraceElement[]> entry;
        while (itr.hasNext()) {
            entry = itr.next();
            Thread thread = entry.getKey();
            StackTraceElement[] stack = entry.getValue();
            // The calling thread is skipped, so its own frames from this method do not appear in
            // the dump.
            if (thread.equals(Thread.currentThread())) {
                continue;
            }
            sb.append("\n Thread：" + thread.getName() + "\n");
            for (StackTraceElement element : stack) {
                sb.append("\t" + element + "\n");
            }
        }
        sb.append("*********** JVM Stack End ***********");
        logger.info(sb.toString());
    }

    /**
     * 获取HTTP协议端口，未配置时使用默认端口。<br>
     *
     * @return 普通HTTP端口值
     */
    public static String getHTTPPort() {
        // Reads the OSGi HTTP service port property and falls back to "8080" when it is absent.
        String httpPort = System.getProperty("org.osgi.service.http.port");
        if (httpPort == null) {
            httpPort = TESystemUtil.HTTP_DEFAULT_PORT;
        }
        return httpPort;
    }

    /**
     * 读取HTTPS端口号
     *
     * @return HTTPS端口号
     */
    public static String getHTTPSPort() {
        String httpsPort = System.getProperty("org.osgi.service.http.port.secure");
        if (httpsPort == null) {
            httpsPort = HTTPS_DEFAULT_PORT;
        }
        return httpsPort;
    }

    public static boolean isHTTPS() {
        boolean isHttps = false;
        String secure = System.getProperty("org.osgi.service.http.secure.enabled");
        // HTTPS counts as enabled only when the property is exactly "true"; any other value or
        // absence gives false.
        if ("true".equals(secure)) {
            isHttps = true;
        }
        return isHttps;
    }

    public static boolean isHTTP() {
        // 默认 是true
        boolean isHttp = true;
        String http = System.getProperty("org.osgi.service.http.enabled");
        // HTTP counts as enabled unless the property is exactly "false", so an absent property
        // means enabled.
        if ("false".equals(http)) {
            isHttp = false;
        }
        return isHttp;
    }

    public static String getHTTPURL(String servername) {
        return "http://" + servername + ":" + getHTTPPort();
    }

    public static String getHTTPSURL(String servername) {
        return "https://" + servername + ":" + getHTTPSPort();
    }

    /**
     * 获取网元列表页面nelistmain.html的URL。
     *
     * @param httpReqeust  request request对象
     * @param httpResponse response 对象
     * @return nelistmain.html的URL
     */
    public static String getNeListURL(HttpServletRequest httpReqeust, HttpServletResponse httpResponse) {
        String redirectURL = httpReqeust.getContextPath();
        // getSession() creates a session if none exists, so the attribute lookup never runs on a
        // null session.
        String visit = (String) httpReqeust.getSession().getAttribute("visit");

        // A "normal" visit with HTTP enabled switches to an absolute http URL; the attribute is
        // removed first, so the switch applies to one call only and later calls return a
        // context-relative URL.
        if (("normal".equals(visit)) && (isHTTP() == true)) {
            httpReqeust.getSession().removeAttribute("visit");

            redirectURL = getHTTPURL(httpReqeust.getServerName());
        }

        redirectURL += TECommonConstant.APP_PATHNAME + "/page/nelistmain.html";

        return redirectURL;
    }

    public static boolean isLoginSuccess(HttpServletRequest httpReqeust) {
        // getSession(false) avoids creating a session just to check login; no session means not
        // logged in.
        HttpSession session = httpReqeust.getSession(false);
        if (session == null) {
            TELogFactory.getNormalLogger().info("isLoginSuccess, session is null");
            return false;
        }
        // Only the value "true" passes, so a session marked "change" by setPassNeedChange is not
        // treated as logged in.
        return "true".equals(session.getAttribute("passed"));
    }

    public static void removeLoginFlag(HttpServletRequest httpReqeust) {
        HttpSession session = httpReqeust.getSession(true);
        if (session == null) {
            return;
        }
        // Removing the attribute clears both the logged-in and the password-change state, since
        // they share "passed".
        session.removeAttribute("passed");
    }

    /**
     * Login Success, set a login flag in the session.
     *
     * @param httpReqeust
     */
    public static void setLoginSuccess(HttpServletRequest httpReqeust) {
        HttpSession session = httpReqeust.getSession(true);
        if (session == null) {
            return;
        }
        // Overwrites any "change" marker, moving the session from password-change state to logged
        // in.
        session.setAttribute("passed", "true");
    }

    /**
     * Generate a CSRF token, store it in the session and send it to the client as a cookie.
     *
     * @param httpReqeust
     * @param httpResponse
     */
    public static void setTokenCooke(HttpServletRequest httpReqeust, HttpServletResponse httpResponse) {
        HttpSession session = httpReqeust.getSession(true);
        if (session == null) {
            return;
        }

        String sToken = TESystemUtil.generateToken();
        // The same token is stored in the session and sent in the cookie; getSeesionToken reads
        // the session copy back for comparison.
        session.setAttribute("csrftoken", sToken);
        Cookie cookie = new Cookie("csrftoken", sToken);
        // Max age -1 keeps the cookie only for the browser session; Secure limits it to HTTPS,
        // HttpOnly hides it from scripts, and the path scopes it to this application's context.
        cookie.setMaxAge(-1);
        cookie.setSecure(true);
        cookie.setHttpOnly(true);
        cookie.setPath(httpReqeust.getContextPath());
        httpResponse.addCookie(cookie);
    }

    public static String getSeesionToken(HttpServletRequest httpReqeust) {
        String sToken = "";
        // getSession(true) creates a session if needed, so a request without one gets "" since the
        // new session has no token.
        HttpSession session = httpReqeust.getSession(true);
        if (session != null) {
            Object t = session.getAttribute("csrftoken");
            if (t != null) {
                sToken = (String) t;
            }
        }
        return sToken;
    }

    /**
     * Builds a fresh token from 24 SecureRandom bytes as lowercase hex, always 48 characters long.
     */
    public static String generateToken() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sToken = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255, e.g. byte -1 becomes 255 and
            // prints as "ff" instead of a negative value.
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single-digit hex values are zero-padded so each byte takes two characters, e.g. 5
            // becomes "05".
            if (hv.length() == 1) {
                hv = "0" + hv;
            }
            sToken.append(hv);
        }

        return sToken.toString();
    }

    /**
     * 标记密码需要修改。
     *
     * @param httpReqeust
     */
    public static void setPassNeedChange(HttpServletRequest httpReqeust) {
        HttpSession session = httpReqeust.getSession(true);
        if (session == null) {
            return;
        }
        // Replaces a "true" login flag, so isLoginSuccess returns false until setLoginSuccess runs
        // again.
        session.setAttribute("passed", "change");
    }

    /**
     * 判断密码是否要求修改。
     *
     * @param httpReqeust
     * @return
     */
    public static boolean isPassNeedChange(HttpServletRequest httpReqeust) {
        HttpSession session = httpReqeust.getSession(false);
        if (session == null) {
            return false;
        }
        return "change".equals(session.getAttribute("passed"));
    }

    /**
     * 对URL进行处理后发送重定向请求。
     *
     * @param url      url地址
     * @param request
     * @param response
     * @throws IOException
     */
    public static void sendRedirect(String url, HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String redirectUrl = url;

        // 反向代理处理，应用于集成部署方式
        String localhostServerName = null;
        // In integrated status the host comes from the X-Forwarded-Host header; otherwise, or when
        // that header is empty, the server name of the request is used.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            localhostServerName = request.getHeader("X-Forwarded-Host");
        }
        // 不是反向代理转发
        if (null == localhostServerName || localhostServerName.isEmpty()) {
            localhostServerName = request.getServerName();
        }

        // When no host name is found the url is passed on as given, apart from process info.
        if (null != localhostServerName && !localhostServerName.isEmpty()) {
            // 多机方式需要用https方式访问
            if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance()
                    .getSysStauts()) {
                // Single-system status rebuilds the base from the request's own scheme, server
                // name and port; any other status uses https, the resolved host and the fixed port
                // 31943.
                redirectUrl = request.getScheme() + "://" + request.getServerName() + ":"
                        + request.getServerPort();
            } else {
                redirectUrl = "https://" + localhostServerName + ":31943";
            }

            // An empty url throws StringIndexOutOfBoundsException here. A leading '/' gets
            // APP_PATHNAME prepended unless already present; a relative url gets APP_PATHNAME
            // unless it starts with "weblct", plus a '/', so "page/a.html" becomes base +
            // APP_PATHNAME + "/page/a.html".
            if (url.substring(0, 1).equals("/")) {
                if (url.indexOf(TECommonConstant.APP_PATHNAME) != 0) {
                    redirectUrl += TECommonConstant.APP_PATHNAME;
                }
            } else {
                if (url.indexOf("weblct") != 0) {
                    redirectUrl += TECommonConstant.APP_PATHNAME;
                }
                redirectUrl += "/";
            }
            redirectUrl += url;
        }
        // 处理process信息
        response.sendRedirect(TESystemUtil.addProcInfoToUrl(redirectUrl));
    }

    /**
     * 获取终端IP地址
     *
     * @param request
     * @return
     */
    public static String getTerminalIP(HttpServletRequest request) {
        String ipAddress = "";
        // 集成部署下
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            ipAddress = request.getHeader("X-Forwarded-For");
            if (null == ipAddress || ipAddress.isEmpty()) {
                ipAddress = request.getRemoteAddr();
            } else {
                int index = ipAddress.indexOf(44);//','
                // The check is index > 0, so a header that starts with a comma is returned whole.
                if (index > 0) {
                    ipAddress = ipAddress.substring(0, index);
                }
            }
        } else {
            ipAddress = request.getRemoteAddr();
        }
        return ipAddress;
    }

    /**
     * 给url添加process info
     *
     * @param urlStr
     * @return
     */
    public static String addProcInfoToUrl(String urlStr) {
        // 拿到对应procInfo
        int procID = TESysManagerBean.getInstance().getAppProcID();
        // The process ID and handle become two path segments after "weblct"; a value of zero or
        // below leaves the url unchanged.
        int procHandle = TESysManagerBean.getInstance().getAppPorcHandle();

        // 判断process info是否有效
        if (procID <= 0 || procHandle <= 0) {
            TELogFactory.getNormalLogger().info("proc info invalid! procID:" + procID + ", procHandle:"
                    + procHandle);
            return urlStr;
        }

        // 判断procInfo是否已经添加进去
        String abs_url_req = "(^https?://[^/]*/weblct/" + procID + "/" + procHandle + ")" + "|" + "(^/weblct/"
                + procID + "/" + procHandle + ")";

        Pattern pattern = Pattern.compile(abs_url_req);
        Matcher matcher = pattern.matcher(urlStr);

        if (matcher.find()) {
            TELogFactory.getNormalLogger().info("proc info has been added! ");
            return urlStr;
        }

        // 添加procinfo到url
        // 1.检查是否是绝对路径
        abs_url_req = "(^https?://[^/]*/weblct)|(^/weblct)";
        pattern = Pattern.compile(abs_url_req);
        matcher = pattern.matcher(urlStr);

        // 修改procInfo完成的url,返回
        String resUrl = null;

        // 绝对路径
        if (matcher.find()) {
            resUrl = urlStr.replaceAll(abs_url_req, matcher.group(0) + "/" + procID + "/" + procHandle);
            TELogFactory.getNormalLogger().info("the url changed is " + resUrl);
        } else {
            // 不是绝对路径url,不做处理，记录日志
            TELogFactory.getNormalLogger().info("the url is not absolute! url is :" + urlStr);
            resUrl = urlStr;
        }

        return resUrl;
    }

    /**
     * 得到应用URL的前缀，如：https://localhost:2010/weblct/haKe/的前缀是https://localhost:2010/weblct/
     *
     * @param request
     * @return
     */
    public static String getUrlPrefix(HttpServletRequest request) {
        if (request == null) {
            return "";
        }
        String basePath = request.getScheme() + "://" + request.getServerName() + ":"
                + request.getServerPort();
        String urlPath = basePath + request.getContextPath() + request.getServletPath();
        return urlPath.substring(0, urlPath.lastIndexOf('/') + 1);
    }

    /**
     * 获取请求URL地址，不包括查询参数，如：http://xxx.xxx.xxx.xxx:111/weblct/rest/test/restid1
     *
     * @param request
     * @return
     */
    public static String getHttpRequestUrl(HttpServletRequest request) {
        if (request == null) {
            return "";
        }
        // The query string is not included; path info is appended only when the container supplies
        // it.
        String basePath = request.getScheme() + "://" + request.getServerName() + ":"
                + request.getServerPort();
        String uri = basePath + request.getContextPath() + request.getServletPath();
        String pathInfo = request.getPathInfo();
        if (pathInfo != null) {
            uri += pathInfo;
        }
        return uri;
    }

    /**
     * 获取请求uri，如：/weblct/rest/test
     *
     * @param request
     * @return
     */
    public static String getHttpRequestUri(HttpServletRequest request) {
        if (request == null) {
            return "";
        }
        // Same as getHttpRequestUrl but without scheme, host and port.
        String uri = request.getContextPath() + request.getServletPath();
        String pathInfo = request.getPathInfo();
        if (pathInfo != null) {
            uri += pathInfo;
        }
        return uri;
    }

    public static String getClientIPAddress(HttpServletRequest request) {
        String ipAddress = null;
        // 集成部署下
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // Like getTerminalIP, but integrated status reads the "xx-real-client-addr" header and
            // keeps the part before the first comma.
            ipAddress = request.getHeader("xx-real-client-addr");
            if (null == ipAddress || ipAddress.isEmpty()) {
                ipAddress = request.getRemoteAddr();
            } else {
                int index = ipAddress.indexOf(44);//','
                if (index > 0) {
                    ipAddress = ipAddress.substring(0, index);
                }
            }
        } else {
            ipAddress = request.getRemoteAddr();
        }
        return ipAddress;
    }

    public static String getHttpContentType(HttpServletRequest request) {
        String contentType = "";
        if (request == null) {
            return "";
        }
        String tmpContentype = request.getContentType();
        // 判断是否为空
        if (TEStringUtils.isEmpty(tmpContentype)) {
            return "";
        }
        // 标准化处理
        tmpContentype = Normalizer.normalize(tmpContentype, Normalizer.Form.NFC);
        // 只返回;前面的字符
        contentType = tmpContentype.split(";")[0];
        return contentType.toLowerCase();
    }

    public static String getAbsolutePath(String s) {
        File file = new File(s);
        // Returns the canonical form of the path, resolving relative segments against the working
        // directory.
        return getCanonicalizedPath(file);
    }

    public static String getCanonicalizedPath(File file) {
        String s = null;
        try {
            s = file.getCanonicalPath();
        } catch(IOException ioexception) {
            // An IOException from canonicalization is turned into "", so callers must treat an
            // empty result as failure.
            s = "";
        }
        return s;
    }
}
