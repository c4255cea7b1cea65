/*
 * Servlet filter that turns request parameters describing a device and a function node into
 * session state before the request goes on. It resolves the device IP from neid through
 * LctIpProvider and builds a UserInfo from the token's user ID and the client IP. It writes these
 * into the HttpSession together with the derived NE type, version, function xpath parent and PnP
 * package flag, and also into PrimaryDeviceHolder and SessionDataHolder. The function-to-xpath
 * table is a classpath XML properties file read once when the class is initialized.
 */
package com.huawei.nglct.filter;

import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.util.TENeConvertor;
import com.huawei.nglct.util.TEPnppCommon;
import com.huawei.nglct.vmtacc.LctIpProvider;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * web lct Filter
 *
 */
public class WeblctFilter implements Filter {
    private static Logger LOGGER = LoggerFactory.getLogger(WeblctFilter.class
            .getName());

    public void doFilter(ServletRequest req, ServletResponse rsp,
            FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) req;
        String neType = httpRequest.getParameter("neType");
        String functionid = httpRequest.getParameter("funnodeid");
        String neversion = httpRequest.getParameter("neversion");
        String sysStatus = httpRequest.getParameter("sysStatus");

        // The user ID comes from the request's token via TERightCheckMgr and becomes the identity
        // of the UserInfo built below.
        String userIDDecrypt = String
                .valueOf(TERightCheckMgr.getUserIDbyToken(httpRequest));
        if (userIDDecrypt == null) {
            userIDDecrypt = "1";
        }

        String devIDDecrypt = httpRequest.getParameter("neid");
        final String devName = httpRequest.getParameter("nename");
        String lang = httpRequest.getParameter("lang");
        String independence = "";
        // independence stays an empty string when sysStatus is absent; otherwise it is "true" only
        // for the exact value "independent" and "false" for anything else, for example
        // "Independent".
        if (null != sysStatus) {
            independence = String
                    .valueOf((sysStatus.equals("independent")) ? true : false);
        }
        final String pingTraceID = functionid;

        // neid must be a decimal integer: Integer.parseInt throws on a missing or non-numeric
        // value, so the filter stops here before any session attribute is set.
        String devIP = LctIpProvider.getInstance().getIdentityIpString(
                Integer.parseInt(devIDDecrypt));

        PrimaryDeviceHolder.setDeviceIp(devIP);/* NOSONAR */

        // 获取ip
        String clientIp = getClientIp(httpRequest);
        UserInfo userInfo = new UserInfo(userIDDecrypt, false, clientIp);


        // obtaining Session and put user info in it
        HttpSession httpSession = httpRequest.getSession();
        // 将用户信息放入session
        httpSession.setAttribute("userInfoIdentifier", userInfo);
        httpSession.setAttribute("language", lang);
        httpSession.setAttribute("independence", independence);
        httpSession.setAttribute("devIP", devIP);
        httpSession.setAttribute("devName", devName);
        httpSession.setAttribute("devType", getNeTypeDef(neType));
        httpSession.setAttribute("devVersion", getVersionDef(neversion));
        httpSession.setAttribute("neid", devIDDecrypt);
        // Looks up functionid in the functionprop.xml table; an ID with no entry stores null,
        // which the Servlet API treats as removing the attribute.
        httpSession.setAttribute("xpathParentLct", getXpathParent(functionid));
        httpSession.setAttribute("id", pingTraceID);
        // record whether a PnP package exists for this device
        DevSysInfo devInfo = new DevSysInfo();
        devInfo.setDevID(Integer.valueOf(devIDDecrypt));
        devInfo.setDevProductName(getNeTypeDef(neType));
        devInfo.setDevProductVersion(getVersionDef(neversion));
        // The PnP check is keyed by device ID, product name and version, and the answer is stored
        // as the string "true" or "false", not a Boolean.
        if (!TEPnppCommon.getInstance().existPnppPackage(devInfo)) {
            httpSession.setAttribute("isExistPnppPkg", "false");
        } else {
            httpSession.setAttribute("isExistPnppPkg", "true");
        }

        // SessionDataHolder saves device IP and userInfo
        SessionDataHolder.setDeviceIp(devIP);
        SessionDataHolder.setUserInfo(userInfo);
        // save the mode of deployment to Session and SessionDataHolder
        httpSession.setAttribute("deployFormatIdentifier", false);
        SessionDataHolder.setDeployFormat(false);

        chain.doFilter(req, rsp);
    }

    /**
     * retrieve client IP
     *
     * @param httpRequest
     *            Http basic request information
     * @return client IP
     */
    private String getClientIp(HttpServletRequest httpRequest) {
        String clientIp = httpRequest.getHeader("x-forwarded-for");
        if (CommonUtil.isEmpty(clientIp)) {
            clientIp = httpRequest.getRemoteAddr();
        } else {
            int index = clientIp.indexOf(',');
            // Testing index > 0 rather than >= 0 means a header that starts with a comma is
            // returned whole.
            if (index > 0) {
                clientIp = clientIp.substring(0, index);
            }
        }
        return clientIp;
    }

    /**
     * destroy
     *
     * @see javax.servlet.Filter#destroy()
     */
    public void destroy() {
    }

    public void init(FilterConfig arg0) throws ServletException {
    }

    private String getNeTypeDef(String type) {
        return TENeConvertor.getInstance().getNeTypeNameByNeType(
                Integer.parseInt(type));
    }

    private String getVersionDef(String version) {
        return TENeConvertor.getInstance().getRVersion(version);
    }

    private String getXpathParent(String funcId) {

        return FUNCTION_PROP.getProperty(funcId);
    }

    /**
     * Initialized after LOGGER because static fields are set in textual order, and
     * loadXmlPropertiesFiles logs through LOGGER on failure; an unreadable file makes class
     * initialization fail with the IllegalArgumentException.
     */
    private static Properties FUNCTION_PROP = loadXmlPropertiesFiles(WeblctFilter.class
            .getResource("/conf/functionprop.xml"));

    /**
     * Reads the Java properties XML format with Properties.loadFromXML; a read failure is logged
     * and rethrown unchecked, while a failure to close the stream in finally is only logged.
     */
    private static Properties loadXmlPropertiesFiles(final URL url) {

        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = url.openStream();
            properties.loadFromXML(in);
        } catch (IOException ex) {

            // url is a fixed classpath resource, not user input
            LOGGER.error("filePath error, filePath = " + url, ex);

            throw new IllegalArgumentException(ex);
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException ex) {
                    LOGGER.error("close stream failed", ex);
                }
            }
        }
        return properties;
    }

}
