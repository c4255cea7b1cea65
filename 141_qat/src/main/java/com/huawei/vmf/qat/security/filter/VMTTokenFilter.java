/*
 * Requires a security token before a request reaches the rest of the chain. When an
 * IVMTDoTokenFilterExtPoint service is registered, the whole decision is handed to it. Otherwise a
 * request whose token from HttpReqUtil.getToken is null or empty gets a 404, and any other request
 * continues down the chain.
 */
package com.huawei.vmf.qat.security.filter;

import com.huawei.vmf.extendpoint.qat.IVMTDoTokenFilterExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.web.VMTBaseFilter;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VMTTokenFilter extends VMTBaseFilter {
    private static final Logger logger = LoggerFactory.getLogger(VMTTokenFilter.class);
    
    /**
     * Status sent when the token is missing.
     */
    private int httpNotfoundError = 404;

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {
        // The extension point is looked up again on every request.
        IVMTDoTokenFilterExtPoint doFilterExtPoint = (IVMTDoTokenFilterExtPoint)FrameExtendPointServiceMgr
                .getInstance().getExtendPoitService(IVMTDoTokenFilterExtPoint.class);
        
        if (null != doFilterExtPoint) {
            logger.info("VMTTokenFilter, doFilterExtPoint = {}.", doFilterExtPoint.getClass());
            // The extension receives the chain and decides itself whether to continue it; this
            // filter makes no further call.
            doFilterExtPoint.doFilter(request, response, chain);
        } else {
            // Unlike the other branch, this casts unconditionally, so a non-HTTP request raises
            // ClassCastException here.
            HttpServletRequest httpRequest = (HttpServletRequest)request;
            HttpServletResponse httpResponse = (HttpServletResponse)response;
            String tokenStr = HttpReqUtil.getToken(httpRequest, httpResponse);

            // StringUtils.isEmpty is true for null and "", but a blank token such as " " passes.
            if (StringUtils.isEmpty(tokenStr)) {
                logger.error("invalid or null security token, request url is blocked: " + httpRequest.getRequestURI());
                // Returning right after sendError keeps the blocked request from reaching
                // chain.doFilter.
                httpResponse.sendError(httpNotfoundError);
                return;
            }

            chain.doFilter(request, response);
        }
    }
}
