/*
 * Copies per-session data into SessionDataHolder for each HTTP request before passing it down the
 * chain, so later code sees it. saveSessionDataHolder gets the session and, in independent
 * deployment, records the request. It then sets up user info from the token and copies two session
 * attributes into the holder. An IllegalStateException during these steps is logged and swallowed,
 * and the chain still continues.
 */
package com.huawei.vmf.qat.security.filter;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.qat.common.web.VMTBaseFilter;
import com.huawei.vmf.qat.security.support.DeviceInfo;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.IOException;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VMTSessionDataFilter extends VMTBaseFilter {
    private static final Logger logger = LoggerFactory.getLogger(VMTSessionDataFilter.class);

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {

        if (request instanceof HttpServletRequest) {
            HttpServletRequest httpRequest = (HttpServletRequest)request;
            HttpServletResponse httpResponse = (HttpServletResponse)response;

        	// Runs before chain.doFilter so that downstream filters and servlets see the holder
        	// values.
        	saveSessionDataHolder(httpRequest,httpResponse);
        }

        chain.doFilter(request, response);
    }

    // put the session data into Holder
    @SuppressWarnings("unchecked")
    private void saveSessionDataHolder(HttpServletRequest req, HttpServletResponse rsp) {
        try {
            // The no-argument getSession creates a session when the request has none.
            HttpSession httpSession = req.getSession();

            if (VmfCommonContants.isDeploymentIndependent()) {
                SessionDataHolder.setLastRequest(req);
            }
            // set up user info from token
            HttpReqUtil.setUpUserInfoFromToken(req, rsp);

            // put the device info map and deploy format into the Holder
            Map<String, DeviceInfo> deviceInfoMap = (Map<String, DeviceInfo>)
                    httpSession.getAttribute("deviceInfoIdentifier");
            // A missing attribute yields null, which is stored as-is, as is a missing
            // deployFormatIdentifier below.
            SessionDataHolder.setDeviceInfoMap(deviceInfoMap);

            Boolean deployFormat =
                    (Boolean)httpSession.getAttribute("deployFormatIdentifier");
            SessionDataHolder.setDeployFormat(deployFormat);

        } catch (IllegalStateException ex) {
            // getLocalAddr gives the address of the interface that received the request. Because
            // the exception ends here, holder steps after the failing one are skipped.
            logger.warn("invalid Session. User:{}, request url is:{}",
                            req.getLocalAddr(),
                            HttpReqUtil.getURL(req));
        }
    }
}
