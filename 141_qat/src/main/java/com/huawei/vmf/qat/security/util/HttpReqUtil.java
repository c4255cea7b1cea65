/*
 * Static helpers that read login, device, browser and user identity from servlet requests and copy
 * it back into response cookies. Typed request parameters pass through a per-name checker in
 * getPara. Device, browser and user identifiers are looked up in URL parameters first, then a
 * request header, then cookies. Each found value is written back as a Secure, HttpOnly cookie only
 * when it differs from the one the request already carries. The login session value is read from
 * the cookie header and resolved to a UserInfo, which is stored in the HTTP session and in
 * SessionDataHolder. Client ids join a CRC32 of the session id with the browser id, both taken
 * from the last request held by SessionDataHolder.
 */
package com.huawei.vmf.qat.security.util;

import com.alibaba.fastjson.JSONObject;
import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.framework.IDevSysInfo;
import com.huawei.vmf.extendpoint.qat.IVMTTokenFilter;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.VMTTokenMgr;
import com.huawei.vmf.qat.common.check.HttpReqParaCheckerMgr;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.common.check.IHttpReqParaChecker;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import javax.servlet.ServletRequest;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static and keeps no
 * per-instance state.
 */
public abstract class HttpReqUtil
{
    private static final Logger logger = LoggerFactory.getLogger(HttpReqUtil.class);

    /**
     * id分隔符
     */
    private static final String INFO_SEP = "__";

    /**
     * URI prefix that getBrowserID checks: a request whose URI starts with it, or whose URI is
     * null, gives no warning when no browser id is found.
     */
    private static final String MRB_MSG = "/rest/mrb/v1";

    /**
     * 根据HTTP请求参数枚举，获取请求参数的值
     *
     * @param httpReqPara 请求参数枚举
     * @param req HTTP请求
     * @return String 返回HTTP请求参数值
     * @throws HttpReqParaInvalidateException 参数不合法
     */
    public static String getPara(HttpReqParaInfoEnum httpReqPara, HttpServletRequest req)
        throws HttpReqParaInvalidateException
    {
        // The same name is used as the checker registry key and as the request parameter read
        // below, so the enum's name must match both.
        String httpReqParaName = httpReqPara.getHttpReqParaName();

        IHttpReqParaChecker httpReqParaChecker =
            HttpReqParaCheckerMgr.getInstance().getHttpReqParaChecker(httpReqParaName);

        // A missing checker is treated as an error before the request is read: the exception is
        // logged and then thrown to the caller.
        if (null == httpReqParaChecker)
        {
            HttpReqParaInvalidateException e =
                new HttpReqParaInvalidateException(httpReqParaName + "'s httpReqParaChecker is null");
            logger.error(StringUtil.filterLog(httpReqParaName) + "'s httpReqParaChecker is null", e);
            throw e;
        }

        // getParameter returns null for an absent parameter, so whether a missing value passes
        // depends on the checker.
        String httpReqParaValue = req.getParameter(httpReqParaName);

        try
        {
            // A true result returns the value. A false result falls through to the rejection
            // below. An exception thrown by the checker is wrapped, together with the request, as
            // the cause of the thrown exception.
            if (httpReqParaChecker.check(httpReqParaValue))
            {
                return httpReqParaValue;
            }
        }
        catch (Exception e)
        {
            // Both the name and the value come from the client, so they pass through
            // StringUtil.filterLog before they are logged.
            logger.error("[" + StringUtil.filterLog(httpReqParaName) + "=" + StringUtil.filterLog(httpReqParaValue)
                + "] is invalidate.",
                e);
            throw new HttpReqParaInvalidateException(httpReqParaName, httpReqParaValue, req, e);
        }

        // Reached only when the checker returned false. A caller therefore gets either a value
        // that passed its check or this exception, never an unchecked string.
        HttpReqParaInvalidateException e =
            new HttpReqParaInvalidateException(httpReqParaName, httpReqParaValue, req);
        logger.error("[" + StringUtil.filterLog(httpReqParaName) + "=" + StringUtil.filterLog(httpReqParaValue)
            + "] is invalidate.",
            e);
        throw e;

    }

    /**
     * 在VMT框架中，资源访问URL由应用model的URL和资源URL组成 该方法返回包含应用model的URL和资源URL
     *
     * @param req request
     * @return String URL
     */
    public static String getURL(ServletRequest req)
    {
        // The cast assumes an HTTP request; any other ServletRequest raises ClassCastException.
        HttpServletRequest httpReq = (HttpServletRequest)req;
        // The query string is not included. Example: context path /app, servlet path /rest and
        // path info /users/1 give /app/rest/users/1.
        String url = httpReq.getContextPath() + httpReq.getServletPath();

        String pathInfo = httpReq.getPathInfo();

        // Path info is null when the servlet mapping consumed the whole path; the URL then ends at
        // the servlet path.
        if (null != pathInfo)
        {
            url += pathInfo;
        }

        return url;
    }

    /**
     * 根据token获取用户信息
     *
     * @param httpReq HTTP请求对象
     * @param httpRsp HTTP响应对象
     */
    public static void setUpUserInfoFromToken(HttpServletRequest httpReq, HttpServletResponse httpRsp)
    {
        // The token path and the login-session path share one implementation, so the user comes
        // from the session cookie.
        setUpUserInfoFromBspSession(httpReq, httpRsp);
    }

    /**
     * 根据token获取用户信息
     * 
     * @param tokenStr token信息
     * @return UserInfo 用户信息
     */
    public static UserInfo getUserInfoFromToken(String tokenStr)
    {
        // Same delegation as above: a token string is resolved exactly like a login session
        // string.
        return getUserInfoFromBspSession(tokenStr);
    }

    /**
     * 将info拆分为devId和devIp，并设置到cookie中
     */
    public static void addDevInfoToCookie(HttpServletRequest req, HttpServletResponse rsp, String info)
    {
        // An empty or null value leaves the cookie unchanged.
        if (StringUtils.isEmpty(info))
        {
            return;
        }
        // Only exactly two parts are accepted. "7__hostA" works, while "a__b__c" or a string
        // without the separator returns silently. split drops trailing empty strings, so "7__"
        // yields one element.
        String[] dev = info.split(INFO_SEP);
        if (dev.length != 2)
        {
            return;
        }
        String devId = dev[0];
        String devIp = dev[1];
        // Catches a value like "__hostA", whose first element is empty.
        if (StringUtils.isEmpty(devId) || StringUtils.isEmpty(devIp))
        {
            return;
        }
        else
        {
            setDevInfoToCookie(req, rsp, devId, devIp);
        }
    }

    public static void setDevInfoToCookie(HttpServletRequest req, HttpServletResponse rsp, String devId,
        String devIp)
    {
        // A null request or an empty half ends the call. A null response is tolerated further
        // down.
        if (StringUtils.isEmpty(devId) || StringUtils.isEmpty(devIp) || null == req)
        {
            return;
        }
        // Rebuilds the same id__ip form that getDeviceInfo splits apart.
        String infos = devId + INFO_SEP + devIp;
        String dev = null;
        Cookie[] cookies = req.getCookies();
        // getCookies returns null when the request has no cookies; dev then stays null and the
        // cookie will be written.
        if (null != cookies)
        {
            for (Cookie cookie : cookies)
            {
                if ("DEVICE".equals(cookie.getName()))
                {
                    dev = cookie.getValue();
                    break;
                }
            }
        }
        // A null response only skips the write. The cookie is added just when its value differs
        // from the incoming DEVICE cookie, so an unchanged value produces no Set-Cookie header.
        if (null != rsp)
        {
            if (!infos.equals(dev))
            {
                Cookie devCookie = null;
                devCookie = new Cookie("DEVICE", infos);
                // Path "/" sends the cookie with every path on the host. Secure limits it to
                // HTTPS, and HttpOnly hides it from page scripts.
                devCookie.setPath("/");
                devCookie.setSecure(true);
                devCookie.setHttpOnly(true);
                rsp.addCookie(devCookie);
            }
        }
    }

    public static String[] getDeviceInfo(HttpServletRequest req, HttpServletResponse rsp)
    {
        // Returns null or an array whose first element is the device id and whose second is the
        // device IP.
        if (null == req)
        {
            return null;
        }
        String infos = null;
        String[] array;
        String devId = null;
        String devIp = null;
        try
        {
            // If DEV_ID fails its check, DEV_IP is never read and both stay null. If DEV_IP fails,
            // the pair is incomplete. In either case the header and cookie fallback runs.
            devId = getPara(HttpReqParaInfoEnum.DEV_ID, req);
            devIp = getPara(HttpReqParaInfoEnum.DEV_IP, req);
        }
        catch (HttpReqParaInvalidateException e)
        {
            logger.debug("get device info from url error.");
        }
        // URL parameters take priority. When both are present they are returned directly, and the
        // device cache check below is skipped.
        if (StringUtils.isNotEmpty(devId) && StringUtils.isNotEmpty(devIp))
        {
            infos = devId + INFO_SEP + devIp;
            addDevInfoToCookie(req, rsp, infos);
            return new String[] {devId, devIp};
        }

        // 如果设备信息不完整，则从header和cookie中获取设备信息
        infos = req.getHeader("DEVICE");
        // The header value is split and returned without checking its part count or the cache.
        // addDevInfoToCookie stores it only when it has exactly two non-empty parts.
        if (StringUtils.isNotEmpty(infos))
        {
            String[] dev = infos.split(INFO_SEP);
            addDevInfoToCookie(req, rsp, infos);
            return dev;
        }
        // Last source: the DEVICE cookie written by earlier calls.
        Cookie[] cookies = req.getCookies();
        if (null != cookies)
        {
            for (Cookie cookie : cookies)
            {
                if ("DEVICE".equals(cookie.getName()))
                {
                    infos = cookie.getValue();
                    break;
                }
            }
        }
        if (StringUtils.isEmpty(infos))
        {
            logger.warn("cannot get dev info for url={}.", req.getRequestURL());
            return null;
        }
        // Only values taken from the cookie reach the cache check below. infos is non-empty here,
        // so array[0] always exists.
        array = infos.split(INFO_SEP);

        // 判断设备是否在缓存中
        IDevSysInfo sysInfo = null;
        try
        {
            sysInfo = (IDevSysInfo)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IDevSysInfo.class);
            // With no IDevSysInfo service registered, nothing can be checked and the cookie value
            // is accepted. Otherwise the id part must parse as an int and map to a device type.
            // Example: "12__hostA" is returned if device 12 has a type, and null if it has none.
            if (null == sysInfo || null != sysInfo.getDevTypeByDevId(Integer.parseInt(array[0])))
            {
                return array;
            }
            else
            {
                logger.warn("{} is not in deviceCache.", StringUtil.filterLog(infos));
                return null;
            }
        }
        catch (Exception e)
        {
            logger.warn("get sysInfo error:{}, exception:{}", StringUtil.filterLog(infos), e);
            return array;
        }
    }

    /**
     * 同getDeviceInfo，但URL参数均为undefined时从请求体中读取设备信息
     */
    public static String[] getV8DeviceInfo(HttpServletRequest req, HttpServletResponse rsp, BufferedReader reader)
    {
        // Same contract as getDeviceInfo, plus an optional read of the request body.
        if (null == req)
        {
            return null;
        }
        String infos = null;
        String[] array;
        String devId = null;
        String devIp = null;
        try
        {
            devId = getPara(HttpReqParaInfoEnum.DEV_ID, req);
            devIp = getPara(HttpReqParaInfoEnum.DEV_IP, req);
        }
        catch (HttpReqParaInvalidateException e)
        {
            logger.debug("get device info from url error.");
        }
        if (StringUtils.isNotEmpty(devId) && StringUtils.isNotEmpty(devIp))
        {
            // When both parameters are the literal "undefined", the body is read. The reader must
            // be at the start of the body and is drained to end of stream, so the caller cannot
            // read it again from that reader.
            if ("undefined".equals(devId) && "undefined".equals(devIp))
            {
                try 
                {
                    StringBuilder sb = new StringBuilder();
                    // Reads the body in 1024-char chunks until read returns -1.
                    char[] buff = new char[1024];
                    int len = reader.read(buff);
                    while (len != -1)
                    {
                    sb.append(buff, 0, len);
                    len = reader.read(buff);
                    }

                    // A body that is empty, is not a JSON object, or has no params array throws a
                    // RuntimeException that is caught below. devId and devIp then keep the value
                    // "undefined".
                    JSONObject reqPayload = JSONObject.parseObject(sb.toString());
                    String method = reqPayload.getString("method");
                    
                    // Only these four method names carry device fields in the first params
                    // element. For any other method both values stay "undefined".
                    if("tableDataSaveAsBean.saveAs".equals(method)
                        || "deleteBatchConfigProcessor.multiBatchCommitConfig".equals(method)
                        || "createConfigProcessor.commitConfigWithRelatedTable".equals(method)
                        || "multibatchModifyDataTableConfigProcessor.multiBatchCommitConfig".equals(method))
                    {
                    // Expected body shape: {"method": ..., "params": [{"devId": ..., "deviceIp":
                    // ...}, ...]}.
                    JSONObject devInfos = reqPayload.getJSONArray("params").getJSONObject(0);
                    devId = devInfos.getString("devId");
                    devIp = devInfos.getString("deviceIp");
                    }

                }
                catch (IOException | RuntimeException e) {
                    logger.warn("get device info from request payload error");
                }
            }

            // Whatever the body step left is returned, even "undefined". The joined pair is also
            // offered to addDevInfoToCookie, which applies its own two-part check.
            infos = devId + INFO_SEP + devIp;
            addDevInfoToCookie(req, rsp, infos);

            return new String[] {devId, devIp};
        }

        // 如果设备信息不完整，则从header和cookie中获取设备信息
        infos = req.getHeader("DEVICE");
        if (StringUtils.isNotEmpty(infos))
        {
            String[] dev = infos.split(INFO_SEP);
            addDevInfoToCookie(req, rsp, infos);
            return dev;
        }
        Cookie[] cookies = req.getCookies();
        if (null != cookies)
        {
            for (Cookie cookie : cookies)
            {
                if ("DEVICE".equals(cookie.getName()))
                {
                    infos = cookie.getValue();
                    break;
                }

            }
        }
        if (StringUtils.isEmpty(infos))
        {
            logger.warn("cannot get dev info for url={}.", req.getRequestURL());
            return null;
        }
        array = infos.split(INFO_SEP);

        // 判断设备是否在缓存中
        IDevSysInfo sysInfo = null;
        try
        {
            sysInfo = (IDevSysInfo)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IDevSysInfo.class);
            if (null == sysInfo || null != sysInfo.getDevTypeByDevId(Integer.parseInt(array[0])))
            {
                return array;
            }
            else
            {
                logger.warn("{} is not in deviceCache.", StringUtil.filterLog(infos));
                return null;
            }
        }
        catch (Exception e)
        {
            logger.warn("get sysInfo error:{}, exception:{}", StringUtil.filterLog(infos), e);
            return array;
        }
    }

    /**
     * 获取Token
     *
     * @param req http请求
     * @param rsp http响应
     * @return String token
     */
    public static String getToken(HttpServletRequest req, HttpServletResponse rsp)
    {
        // The token is the login session value read from the request's cookies.
        return getBspSession(req, rsp);
    }

    /**
     * @return String token
     */
    public static String getBspSessionFromReqCookie(HttpServletRequest req)
	{
    	// Matches the cookie name case-insensitively and returns the first match, or null. The
    	// request must not be null.
    	Cookie[] cookie = req.getCookies();
    	if (cookie != null)
    	{
    		for (int i = 0, len = cookie.length; i < len; ++i)
    		{
    			if (cookie[i].getName().equalsIgnoreCase("BSPSESSION"))
    			{
    				return cookie[i].getValue();
    			}
    		}
    	}

    	return null;
	}

	/**
     * @return String token
     */
    public static String getBspSession(HttpServletRequest req, HttpServletResponse rsp)
	{
		// A null request returns null before any header access.
		if (req == null)
        {
            logger.error("req is null or empty");
            return null;
        }

        String bspsession = "";
        // Reads the raw Cookie header rather than the parsed cookies. Header lookup in the servlet
        // API ignores case, so "cookie" matches "Cookie".
        String header = req.getHeader("cookie");
        // When the header is absent or empty, the parsed cookies are searched instead, with a
        // case-insensitive name match.
        if (StringUtils.isEmpty(header))
		{
        	logger.error("header is null, get req.getCookies");
        	return getBspSessionFromReqCookie(req);
		}

        String[] keys = header.split(";");
        for (String item : keys)
        {
            // A case-sensitive substring test on the whole item, where the first match wins. A
            // leading space after ";" stays in the item, but it does not matter because only the
            // part after "=" is returned.
            if (item.contains("bspsession"))
            {
                bspsession = item;
                break;
            }
        }

        if (StringUtils.isEmpty(bspsession))
        {
            logger.error("getBspSessionToken: bspsession is null or empty");
            return null;
        }

        // Exactly one "=" is required. "bspsession=abc" returns "abc". "bspsession=" splits into
        // one part, and a value containing "=" splits into more than two; both return null.
        String[] values = bspsession.split("=");
        if (values.length != 2)
        {
            logger.error("getBspSessionToken: bspsession is empty");
            return null;
        }

        return values[1];
    }

    public static boolean addBspSessionToCookieAndSession(HttpServletRequest req, HttpServletResponse rsp,
            String token)
    {
        return true;
    }

    /**
     * 根据登录ID token字符串，获取用户ID等信息
     *
     * @param bspSession 登录ticket
     * @return UserInfo  用户信息
     */
    public static UserInfo getUserInfoFromBspSession(String bspSession)
    {
        UserInfo userInfo = null;
        com.huawei.communicate.util.UserInfo usrInfo = null;
        // A null or empty session string returns null without calling TokenUtil.
        if (StringUtils.isEmpty(bspSession))
        {
            return null;
        }
        // A null result from TokenUtil makes this method return null.
        usrInfo = TokenUtil.getUserInfo(bspSession);
        int userId = -1;
        if (null != usrInfo)
        {
            userId = usrInfo.getUserID();
            // The numeric user ID becomes a String. The deploy format comes from SessionDataHolder
            // and the terminal IP from the resolved record.
            userInfo = new UserInfo(userId + "", SessionDataHolder.getDeployFormat(), usrInfo.getTerminalIp());
            return userInfo;
        }
        return null;
    }

    /**
     * 根据登录ID bspSession获取用户ID等信息
     *
     * @param httpReq HTTP请求
     * @param httpRsp HTTP响应
     */
    public static void setUpUserInfoFromBspSession(HttpServletRequest httpReq, HttpServletResponse httpRsp)
    {
        // getSession() creates a session when none exists, so one is created even if no login
        // cookie is found.
        HttpSession httpSession = httpReq.getSession();
        String bspSession = getBspSession(httpReq, httpRsp);
        // With no session string, neither the HTTP session nor SessionDataHolder is changed.
        if (CommonUtil.isEmpty(bspSession))
        {
            return;
        }

        UserInfo userInfo = getUserInfoFromBspSession(bspSession);

        // userInfo is null when the string did not resolve. Setting a null attribute removes it
        // under the servlet API, and SessionDataHolder then also receives null.
        httpSession.setAttribute("userInfoIdentifier", userInfo);

        logger.debug("Set userInfo from token success.");

        // Also stored in SessionDataHolder, which getUserIdFromBspSession reads before parsing any
        // cookie.
        SessionDataHolder.setUserInfo(userInfo);
    }

    /**
     * 校验token后将其写入session，并在cookie中的token不同时写入cookie
     *
     * @param req HTTP请求
     * @param rsp HTTP响应
     * @param token token
     * @return boolean token有效时返回true
     */
    public static boolean addTokenToCookieAndSession(HttpServletRequest req, HttpServletResponse rsp,
        String token)
    {
        // The token must be non-empty and valid for the client address from getAddr. Any failure
        // returns false with no session or cookie change.
        if (StringUtils.isEmpty(token) || (req == null)
            || (!VMTTokenMgr.getInstance().isTokenValid(token, HttpReqUtil.getAddr(req))))
        {
            return false;
        }

        String tokenStr = null;

        HttpSession httpSession = req.getSession();

        // Synchronizing on the session object serialises the compare-and-set of the TOKEN
        // attribute among requests that share this session object.
        synchronized (httpSession)
        {
            String tmpToken = (String)httpSession.getAttribute("TOKEN");
            if (!token.equals(tmpToken))
            {
                httpSession.setAttribute("TOKEN", token);
            }

        }
        // The incoming TOKEN cookie is compared with the token, so an unchanged token adds no
        // Set-Cookie header.
        Cookie[] cookies = req.getCookies();
        if (null != cookies)
        {
            for (Cookie cookie : cookies)
            {
                if ("TOKEN".equals(cookie.getName()))
                {
                    tokenStr = cookie.getValue();
                    break;
                }
            }
        }
        if (null != rsp)
        {
            if (!token.equals(tokenStr))
            {
                // A registered IVMTTokenFilter builds the cookie itself and may return null to add
                // none. Without one, a Secure, HttpOnly TOKEN cookie on "/" is built after the
                // token is validated a second time.
                IVMTTokenFilter tokenExtendInstance = (IVMTTokenFilter)FrameExtendPointServiceMgr
                    .getInstance().getExtendPoitService(IVMTTokenFilter.class);

                Cookie tokenCookie = null;
                if (null != tokenExtendInstance)
                {
                    tokenCookie = tokenExtendInstance.processToken(token);
                }
                else if (VMTTokenMgr.getInstance().isTokenValid(token, HttpReqUtil.getAddr(req)))
                {
                    tokenCookie = new Cookie("TOKEN", token);

                    tokenCookie.setPath("/");
                    tokenCookie.setSecure(true);
                    tokenCookie.setHttpOnly(true);
                }
                if (tokenCookie != null)
                {
                    logger.debug("add token to cookie.");
                    rsp.addCookie(tokenCookie);
                }

            }
        }

        // True once the token passed validation, whether or not a cookie was written, including
        // when the response is null.
        return true;
    }

    /**
     * 根据request获取当前终端的ip
     *
     * @param request request
     * @return ip 当前终端的ip
     */
    public static String getAddr(HttpServletRequest request)
    {
        // The address comes from the first of these headers that is present, non-empty and not
        // "unknown" in any case. If none qualifies, the socket's remote address is used.
        String ip = request.getHeader("xx-real-client-addr");

        if ((null == ip) || (ip.length() == 0) || ("unknown".equalsIgnoreCase(ip)))
        {
            ip = request.getHeader("x-real-client-addr");
        }

        if ((null == ip) || (ip.length() == 0) || ("unknown".equalsIgnoreCase(ip)))
        {
            ip = request.getHeader("Proxy-Client-IP");
        }

        if ((null == ip) || (ip.length() == 0) || ("unknown".equalsIgnoreCase(ip)))
        {
            ip = request.getHeader("WL-Proxy-Client-IP");
        }

        if ((null == ip) || (ip.length() == 0) || ("unknown".equalsIgnoreCase(ip)))
        {
            ip = request.getRemoteAddr();
        }

        // For a comma-separated value, the first entry of at least 7 characters that is not
        // "unknown" is returned. Entries are not trimmed, so a space after a comma counts toward
        // the length. If no entry qualifies, the whole string is returned.
        if ((null != ip) && (ip.contains(",")))
        {
            String[] ipList = ip.split(",");
            for (String ipItem : ipList)
            {
                if ((ipItem.length() >= 7) && (!"unknown".equalsIgnoreCase(ipItem)))
                {
                    return ipItem;
                }
            }
        }

        return ip;
    }

    /**
     * 获取用户ID
     *
     * @param req  请求
     * @param rsp  响应
     * @return String    用户ID
     */
    public static String getUserId(HttpServletRequest req, HttpServletResponse rsp)
    {
        // Delegates to the login-session lookup, which returns "-1" instead of null when no user
        // is found.
        return getUserIdFromBspSession(req, rsp);
    }

    

    /**
     * 从SessionDataHolder中或者token获取用户信息获取用户名
     *
     * @param req request
     * @param rsp response
     * @return String 用户ID
     */
    public static String getUserIdFromBspSession(HttpServletRequest req, HttpServletResponse rsp)
    {
        // The value held in SessionDataHolder is used first. The login cookie is parsed and
        // resolved again only when that value is missing or has an empty ID.
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        String userId = null;
        if (null == userInfo || StringUtils.isEmpty(userInfo.getUserID()))
        {
            logger.debug("userinfo is null or userId = null from SessionDataHolder");
            String bspSession = getBspSession(req, rsp);
            userInfo = getUserInfoFromBspSession(bspSession);
        }
        if (null != userInfo && StringUtils.isNotEmpty(userInfo.getUserID()))
        {
            userId = userInfo.getUserID();
            // The found ID is copied into the USER cookie when it differs from the one sent.
            setUserIdToCookie(req, rsp, userId);
            return userId;
        }
        logger.debug("userinfo is null or userId = null from token");
        // "-1" is returned when no user can be resolved, so callers always get a non-null string.
        userId = "-1";
        return userId;
    }

    public static void setUserIdToCookie(HttpServletRequest req, HttpServletResponse rsp, String userID)
    {
        if (StringUtils.isEmpty(userID))
        {
            logger.error("setUserIdToCookie failed,the userID is null");
            return;
        }
        // getUserIdFromCookie returns null for a null request, so the IDs differ and a cookie is
        // written if a response exists.
        String cookieUserId = getUserIdFromCookie(req);
        if (userID.equals(cookieUserId))
        {
            return;
        }
        else if (null != rsp)
        {
            Cookie cookie = null;
            cookie = new Cookie("USER", userID);
            cookie.setPath("/");
            cookie.setSecure(true);
            cookie.setHttpOnly(true);
            rsp.addCookie(cookie);
            return;
        }
    }

    private static String getUserIdFromCookie(HttpServletRequest req)
    {
        if (null == req)
        {
            return null;
        }
        String userId = null;
        Cookie[] cookies = req.getCookies();
        if (null != cookies)
        {
            for (Cookie cookie : cookies)
            {
                if ("USER".equals(cookie.getName()))
                {
                    userId = cookie.getValue();
                    return userId;
                }
            }
        }
        return userId;
    }

    public static String getBrowserID()
    {
        // Uses the request last stored in SessionDataHolder and passes a null response, so no
        // cookie is written. Returns null if no request is stored.
        HttpServletRequest req = SessionDataHolder.getLastRequest();

        return getBrowserID(req, null);
    }

    public static String getBrowserID(HttpServletRequest req, HttpServletResponse rsp)
    {
        if (null == req)
        {
            return null;
        }
        String browserId = null;
        String infos = null;
        try
        {
            // Lookup order is URL parameter, then BROWSERID header, then BROWSERID cookie. A
            // parameter that fails its check is logged at debug level and treated as absent.
            browserId = getPara(HttpReqParaInfoEnum.BROWSER_ID, req);
        }
        catch (HttpReqParaInvalidateException e)
        {
            logger.debug("get browserId from url error, for url={}.", req.getRequestURL());
        }

        if (StringUtils.isNotEmpty(browserId))
        {
            addBrowserIdToCookie(req, rsp, browserId);
            return browserId;
        }

        // 如果URL中没有browserId，则从header和cookie中获取
        infos = req.getHeader("BROWSERID");
        // A header value is used as sent. A cookie value is URL-decoded, because
        // addBrowserIdToCookie stores it URL-encoded.
        if (StringUtils.isNotEmpty(infos))
        {
            logger.debug("browserId from header = {}.", StringUtil.filterLog(infos));
        }
        else
        {
            Cookie[] cookies = req.getCookies();
            if (null != cookies)
            {
                for (Cookie cookie : cookies)
                {
                    if ("BROWSERID".equals(cookie.getName()))
                    {
                        infos = decode(cookie.getValue());
                        logger.debug("browserId from cookie = {}.", StringUtil.filterLog(infos));
                        break;
                    }
                }

            }
        }

        // 请求URI不以MRB前缀开头时，视为来自VMT前端
        boolean isReqFromVMT = null == req.getRequestURI() || req.getRequestURI().startsWith(MRB_MSG) ? false
            : true;
        // A found id is written back to the cookie. A missing one only logs a warning for URIs
        // outside MRB_MSG, and the method then returns null.
        if (!StringUtils.isEmpty(infos))
        {
            addBrowserIdToCookie(req, rsp, infos);
        }
        else if (isReqFromVMT)
        {
            logger.warn("cannot get browserId for url={}.", req.getRequestURL());
        }

        return infos;
    }

    /**
     * URL-encodes with UTF-8 so any browser id text fits cookie value rules; for example, a space
     * becomes "+".
     */
    private static String encode(String src)
    {
        try
        {
            return URLEncoder.encode(src, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return null;
        }
    }

    /**
     * Inverse of encode: "+" becomes a space and %XX sequences are decoded. A malformed % sequence
     * throws IllegalArgumentException, which this method does not catch.
     */
    private static String decode(String src)
    {
        try
        {
            return URLDecoder.decode(src, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return null;
        }
    }

    private static void addBrowserIdToCookie(HttpServletRequest req, HttpServletResponse rsp, String id)
    {
        String info = null;
        // The request must not be null here; getBrowserID checks it before calling.
        Cookie[] cookies = req.getCookies();
        if (null != cookies)
        {
            for (Cookie cookie : cookies)
            {
                if ("BROWSERID".equals(cookie.getName()))
                {
                    info = decode(cookie.getValue());
                    break;
                }
            }
        }

        // Compares the decoded cookie with the raw id, so an id already stored in encoded form is
        // recognised and not rewritten.
        if (StringUtils.isNoneEmpty(info) && info.equals(id))
        {
            return;
        }
        if (null == rsp)
        {
            return;
        }

        Cookie devCookie = null;
        // The value is URL-encoded before it is stored, and every read in this class decodes it.
        devCookie = new Cookie("BROWSERID", encode(id));
        devCookie.setPath("/");
        devCookie.setSecure(true);
        devCookie.setHttpOnly(true);
        rsp.addCookie(devCookie);

    }

    public static String getClientId(String sessionId, String browserId)
    {
        String clientId = null;
        // Without a session id the prefix is the literal "unknown". The browser id is still
        // appended, so a null one gives "unknown@null".
        if (StringUtils.isEmpty(sessionId))
        {
            logger.debug("cannot get the session Id.");

            // 如果sessionId为空，返回unknown@browserId
            return "unknown@" + browserId;
        }

        // CRC32 over the UTF-8 bytes yields an unsigned 32-bit value in a long (0 to 4294967295).
        // The prefix is therefore a decimal number of up to 10 digits, giving
        // "<checksum>@<browserId>".
        CRC32 crc = new CRC32();
        crc.update(sessionId.getBytes(StandardCharsets.UTF_8));

        clientId = crc.getValue() + "@" + browserId;

        return clientId;
    }

    public static String getClientId(String browserId)
    {
        // The session id comes from the last request stored in SessionDataHolder.
        return getClientId(getSessionId(), browserId);
    }

    private static String getSessionId()
    {
        // getSession() creates a session when the stored request has none, so a non-null request
        // always yields an id.
        HttpServletRequest req = SessionDataHolder.getLastRequest();
        String sessionId = null;
        if (null != req)
        {
            HttpSession session = req.getSession();
            sessionId = session.getId();
        }

        return sessionId;
    }

    public static String getClientId()
    {
        // Both parts come from the stored last request. The browser id lookup writes no cookie
        // because no response is available.
        String sessionId = getSessionId();

        String browserId = getBrowserID();

        return getClientId(sessionId, browserId);
    }
}
