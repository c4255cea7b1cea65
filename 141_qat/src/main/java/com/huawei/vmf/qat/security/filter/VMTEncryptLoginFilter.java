/*
 * Authenticates HTTP requests for dynamic calls, panel pages and wrapper pages by reading login
 * parameters and recording the caller's user and device. doFilter reads the request parameters and
 * validates a bracketed identifier that carries language, user id and device id. It then publishes
 * these to the session, to cookies, and to PrimaryDeviceHolder and SessionDataHolder. checkDevice
 * registers the session with HttpSessionManager and forwards to an error page on failure, while
 * setDeviceInfo caches device ids per IP in the session. Device data missing from the request is
 * recovered from cookies before a final checkDevice, and the chain continues unless a forward has
 * already committed the response.
 */
package com.huawei.vmf.qat.security.filter;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.WebUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.web.VMTBaseFilter;
import com.huawei.vmf.qat.security.support.DeviceInfo;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.support.HttpSessionManager;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.security.util.HttpReqUtil;
import com.huawei.vmf.qat.security.util.SecurityMgrConstants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The filter of encrypt login authentication
 * 
 */
public class VMTEncryptLoginFilter extends VMTBaseFilter {
    private static final Logger LOGGER = LoggerFactory.getLogger(VMTEncryptLoginFilter.class);
    
    /**
     * Seconds, as taken by setMaxInactiveInterval, so a session expires after 30 idle minutes.
     */
    private static final int THIRTY_MINITES = 1800;

    /**
     * 
     * @param request Servlet Request.
     * @param response Servlet Response.
     * @param chain Filter Chain.
     * @throws IOException Bad response.
     * @throws ServletException Bad servlet.
     * 
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {

        //disable login
        if (VmfCommonContants.isIndependence()) {
            // In independence mode every request skips login handling entirely.
            chain.doFilter(request, response);
            return;
        }
        
        // only handle dynamic requests, panel pages and wrapper pages
        if (!(request instanceof HttpServletRequest)
                || (null == request.getAttribute("DYN_REQ_TAG")
                        && !isPanelPage(request) && !isFromTransVMTWrapperPage(request))) {
            // Requests that are not HTTP, or that lack the DYN_REQ_TAG attribute and match neither
            // a panel nor a wrapper URL, pass through untouched.
            chain.doFilter(request, response);
            return;
        }

        HttpServletRequest httpRequest = (HttpServletRequest)request;
        HttpServletResponse httpResponse = (HttpServletResponse)response;
        String identifier = null;
        String preLoadFlag = null;
        String devIP = null;
        String checkDevice = "false";

        String devIDDecrypt = null;
        // Default language, used by the device error page when no identifier supplies one.
        String languageDecrypt = "en_US";

        // need identifier msg
        HttpSession httpSession = httpRequest.getSession();
        // getSession() creates a session if none exists, and each filtered request resets its idle
        // timeout.
        httpSession.setMaxInactiveInterval(THIRTY_MINITES);
        try {
            identifier = HttpReqUtil.getPara(HttpReqParaInfoEnum.IDENTIFIER, httpRequest);
            preLoadFlag = HttpReqUtil.getPara(HttpReqParaInfoEnum.PRE_LOAD_FLAG, httpRequest);
            devIP = HttpReqUtil.getPara(HttpReqParaInfoEnum.DEV_IP, httpRequest);
            // The DEVICE_IP parameter is the fallback name for the device address.
            if (null == devIP) {
                LOGGER.info("Request Url doesn't have devIP parameter,use deviceIP instead!");
                devIP = HttpReqUtil.getPara(HttpReqParaInfoEnum.DEVICE_IP, httpRequest);
            }
            checkDevice = HttpReqUtil.getPara(HttpReqParaInfoEnum.CHECK_DEVICE, httpRequest);
            // A missing flag counts as "false", so only an explicit other value skips the
            // device-check branch below.
            if (null == preLoadFlag) {
                preLoadFlag = "false";
            }
        } catch (HttpReqParaInvalidateException e) {
            // Any invalid parameter hands the request to the exception handler, and the chain is
            // not continued.
            HttpReqParaExceptionHandler.invalidSession((HttpServletRequest)request, (HttpServletResponse)response);
            return;
        }

        if (null != identifier) {
            // check login message is correct or not
            // if not,forward to the no-authorization page
            if (!doEncryptFormat(identifier)) {
                // An identifier not wrapped in brackets ends the request here, whether or not the
                // no-authorization page could be dispatched.
                LOGGER.error("Failed to decrypt the login info is {}, {}, {}, {} ",
                        "[", StringUtil.filterLog(identifier), "]", ".");

                RequestDispatcher requestDispatcher =
                        request.getRequestDispatcher(WebUtil.encodeForward(SecurityMgrConstants.SYS_NOAUTHORIZATION_URL));
                // avoid always return error if requestDispatcher = null.
                if (requestDispatcher != null) {
                    requestDispatcher.forward(request, response);
                } else {
                    LOGGER.error("Cannot find requestDispatcher");
                }
                return;
            }

            // parse identifier msg,put the object of UserInfo into
            // the session of User,including userID,deployForm,clientIp
            boolean deployForm = false;
            // The layout expected is "[lang;user;device]"; for "[en_US;ad,min;42]" the parts are
            // "[en_US", "ad,min" and "42]", giving language "en_US" and user "admin" after commas
            // are removed.
            String[] identifierSplit = identifier.split(";");
            languageDecrypt = identifierSplit[0].substring(1);
            String userIDDecrypt = identifierSplit[1];
            // delete "," from user id
            userIDDecrypt = userIDDecrypt.replaceAll(",", "");
            HttpReqUtil.setUserIdToCookie(httpRequest, httpResponse, userIDDecrypt);

            // The end index is the segment's UTF-8 byte count, which equals its char count for
            // ASCII text, so such a segment is kept whole.
            devIDDecrypt = identifierSplit[2].substring(0, identifierSplit[2].getBytes(StandardCharsets.UTF_8).length);
            // Device id and IP are published to both thread-side holders and to cookies so that
            // later code and later requests can find them.
            PrimaryDeviceHolder.setDeviceId(devIDDecrypt);
            PrimaryDeviceHolder.setDeviceIp(devIP);

            SessionDataHolder.setDeviceIp(devIP);
            HttpReqUtil.setDevInfoToCookie(httpRequest, httpResponse, devIDDecrypt, devIP);
            
            String clientIp = getClientIp(httpRequest);
            if (!clientIp.matches("((([1-9]?[0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])\\.){3}([1-9]?[0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5]))")) {
                LOGGER.error("clientIp is invalidate, client = {} ", StringUtil.filterLog(clientIp));
                clientIp = "";
            }
            // deployForm is always false on this path and is stored unchanged in the session
            // below.
            UserInfo userInfo = new UserInfo(userIDDecrypt, deployForm, clientIp);

            httpSession.setAttribute("userInfoIdentifier", userInfo);
            LOGGER.debug("Set userInfo success. userInfo is {} ", userInfo);
            SessionDataHolder.setUserInfo(userInfo);

            // The "lang" property is JVM-wide, so this choice affects every request, not just this
            // one. Matching is case-insensitive, and any value other than en_US or zh_CN falls
            // back to en_US.
            if (VmfCommonContants.isDeploymentIndependent()) {
                // set language to system
                final String defaultLanguage = "en_US";
                if (defaultLanguage.equalsIgnoreCase(languageDecrypt)) {
                    System.setProperty("lang", defaultLanguage);
                } else if ("zh_CN".equalsIgnoreCase(languageDecrypt)) {
                    System.setProperty("lang", "zh_CN");
                } else {
                    System.setProperty("lang", defaultLanguage);
                    LOGGER.error("Set System language failed! System language is {} ",
                            StringUtil.filterLog(languageDecrypt));
                }
            }

            // put the deploy form into the session of User
            httpSession.setAttribute("deployFormatIdentifier", deployForm);
            SessionDataHolder.setDeployFormat(deployForm);
            LOGGER.debug("Login success. User is {} and {} ",
                    ResConstants.COLON,
                    StringUtil.filterLog(userInfo.getUserID()));
            
            // When the preload flag is "false", a request that skips the device check, runs in
            // independent deployment, or passes checkDevice continues the chain. A failed check
            // that forwarded (committed response) stops here; otherwise control falls through to
            // the cookie fallback below.
            if (StringUtils.equals(preLoadFlag, "false")) {
                // go next when no device check is requested
                if (!"true".equals(checkDevice)) {
                    setDeviceInfo(devIP, devIDDecrypt, httpSession);
                    chain.doFilter(request, response);
                    return;
                }
                // in independent deployment, don't check netconf.
                if (VmfCommonContants.isDeploymentIndependent()) {
                    setDeviceInfo(devIP, devIDDecrypt, httpSession);
                    chain.doFilter(request, response);
                    return;
                }
                if (checkDevice(httpRequest, httpResponse, languageDecrypt, devIP)) {
                    setDeviceInfo(devIP, devIDDecrypt, httpSession);
                    chain.doFilter(request, response);
                    return;
                }
                if (httpResponse.isCommitted()) {
                    return;
                }
            }
        }

        // when device info is missing from the request,
        // parse device id and device IP from cookie
        if (StringUtils.isEmpty(devIP) || StringUtils.isEmpty(devIDDecrypt)) {
            // Cookie fallback: dev[0] is the device id, and the IP and holders are updated only
            // when the cookie also carries dev[1].
            String[] dev = HttpReqUtil.getDeviceInfo(httpRequest, httpResponse);
            if (null != dev) {
                devIDDecrypt = dev[0];
                if (dev.length == 2) {
                    devIP = dev[1];
                    PrimaryDeviceHolder.setDeviceId(devIDDecrypt);
                    PrimaryDeviceHolder.setDeviceIp(devIP);
                    SessionDataHolder.setDeviceIp(devIP);
                }
            }
        }

        // refresh deviceid
        if (checkDevice(httpRequest, httpResponse, languageDecrypt, devIP)) {
            setDeviceInfo(devIP, devIDDecrypt, httpSession);
        } else if (httpResponse.isCommitted()) {
            return;
        }

        chain.doFilter(request, response);
    }

    /**
     * check device.
     * @param httpRequest httpRequest.
     * @param httpResponse httpResponse.
     * @param languageDecrypt languageDecrypt.
     * @param devIP devIP.
     * @return true or false.
     * @throws ServletException ServletException.
     * @throws IOException IOException
     */
    private boolean checkDevice(HttpServletRequest httpRequest, HttpServletResponse httpResponse,
            String languageDecrypt, String devIP) throws ServletException, IOException {
        // Returning false without a forward leaves the response uncommitted, so doFilter carries
        // on.
        if (StringUtils.isEmpty(devIP)) {
            return false;
        }
        HttpSessionManager httpSessionManager = getHttpSessionManager();
        
        if (null == httpSessionManager) {
            LOGGER.error("httpSessionManager init failed! httpSessionManager is null.");
            return false;
        }

        // set device info when user is logining to system
        OperResult<Void, Void> addHttpSessionOperResult =
                httpSessionManager.addHttpSession(httpRequest.getSession());
        // Only OPER_OK counts as success; success lets the caller cache the device.
        if (addHttpSessionOperResult.getResultType() == OperResultType.OPER_OK) {
            return true;
        }

        // Only the first entry of the error list supplies the code and message shown to the user.
        int errorCode = ((OperErrorInfo) addHttpSessionOperResult.getErrors().get(0)).getErrorCode();
        String errorMsg = ((OperErrorInfo) addHttpSessionOperResult.getErrors().get(0)).getNeErrorMsg();
        LOGGER.error("Donot set netconf param. errorcode is {}", errorCode);
        // The error code, message and language travel as query parameters to the error JSP.
        // Because the forward commits the response, callers detect it through isCommitted and
        // stop.
        RequestDispatcher requestDispatcher =
                httpRequest.getRequestDispatcher(WebUtil.encodeForward("/" + DefaultConstants.getAppName()
                        + "/vmt/ct/security/netconferrorhtml.jsp?netconfError=" + errorCode + "&errorMsg="
                        + errorMsg + "&language=" + languageDecrypt));
        // avoid always return error if requestDispatcher = null.
        if (requestDispatcher != null) {
            requestDispatcher.forward(httpRequest, httpResponse);
        } else {
            LOGGER.error("Cannot find requestDispatcher");
        }
        return false;
    }

    /**
     * Check login message's correctness.
     * @param identifier Encrypted identifier.
     * @return Check result.
     * 
     */
    private boolean doEncryptFormat(String identifier) {
        // judging the login message's correctness
        boolean encryptResult = false;
        // Only the outer brackets are checked: "[a;b;c]" passes, "a;b;c]" fails, and the parts
        // inside are not checked here.
        if (identifier.startsWith("[") && identifier.endsWith("]")) {
            encryptResult = true;
        }
        return encryptResult;
    }

    /**
     * Get client ip.
     * @param httpRequest http request.
     * @return client ip.
     */
    private String getClientIp(HttpServletRequest httpRequest) {
        // The custom header takes precedence; an empty value or "unknown" in any case falls back
        // to the socket's remote address.
        String clientIp = httpRequest.getHeader("xx-real-client-addr");
        if (CommonUtil.isEmpty(clientIp) || clientIp.equalsIgnoreCase("unknown")) {
            clientIp = httpRequest.getRemoteAddr();
        }
        return clientIp;
    }

    /**
     * whether the request is from the VMT wrapper page or the rack map page.
     * 
     * @param request request.
     * @return isVMTWrapperPage true or false.
     */
    private boolean isFromTransVMTWrapperPage(ServletRequest request) {
        // Substring match, so these paths are recognised anywhere in the URL.
        String uri = HttpReqUtil.getURL(request);
        return uri.contains("/page/bd05boardview/vmtparentframe.html") || uri.contains("/rackmap/rackmap.html");
    }

    /**
     * whether to panel page
     *
     * @param request request.
     * @return isPanelPage true or false.
     */
    private boolean isPanelPage(ServletRequest request) {
        String uri = HttpReqUtil.getURL(request);
        // Substring match on the URL, as for the wrapper pages.
        return uri.contains("panel/index/index.html");
    }

    /**
     * Cache deviceinfo.
     * 
     * @param devIP devIP.
     * @param devIDDecrypt devIDDecrypt.
     * @param httpSession httpSession.
     */
    private void setDeviceInfo(String devIP, String devIDDecrypt, HttpSession httpSession) {
        // Locking the session keeps concurrent requests in one session from each creating and
        // storing a separate map.
        synchronized (httpSession) {
            @SuppressWarnings("unchecked")
            Map<String, DeviceInfo> deviceInfoMap =
                    (Map<String, DeviceInfo>)httpSession.getAttribute("deviceInfoIdentifier");
            if (null == deviceInfoMap) {
                deviceInfoMap = new HashMap<String, DeviceInfo>();
                httpSession.setAttribute("deviceInfoIdentifier", deviceInfoMap);
                // Logged only when the map is first created; the log below runs on every call.
                LOGGER.info("login page,refresh deviceInfo.deviceIP is {}, , devId is {}",
                        StringUtil.filterLog(devIP),
                        StringUtil.filterLog(devIDDecrypt));
            }
            LOGGER.info("login page,refresh deviceInfo.deviceIP is {}, devId is {} ",
                    StringUtil.filterLog(devIP),
                    StringUtil.filterLog(devIDDecrypt));
            // The map is keyed by device IP, so a later id for the same IP replaces the earlier
            // entry.
            deviceInfoMap.put(devIP, new DeviceInfo(devIDDecrypt));
        }
    }
}
