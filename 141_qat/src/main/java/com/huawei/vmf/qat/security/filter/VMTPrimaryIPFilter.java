/*
 * Reads the primary device IP and device ID parameters from each HTTP request into
 * PrimaryDeviceHolder, then passes the request on. If either parameter fails validation, an
 * invalid-session response is sent and the chain is not continued.
 */
package com.huawei.vmf.qat.security.filter;

import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.common.web.VMTBaseFilter;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * VMT primary ip filter.
 * 
 */
public class VMTPrimaryIPFilter extends VMTBaseFilter{
    
    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException,
            ServletException {
        // Non-HTTP requests skip parameter capture and go straight to the chain.
        if (request instanceof HttpServletRequest) {
            String devIP = null;
            String devID = null;
            try {
                devIP = HttpReqUtil.getPara(HttpReqParaInfoEnum.PRIMARY_IP, (HttpServletRequest) request);
                devID = HttpReqUtil.getPara(HttpReqParaInfoEnum.NE_ID, (HttpServletRequest) request);
            } catch (HttpReqParaInvalidateException e) {
                //when request is invalid, return session invalid error page, no need to do filter.
                HttpReqParaExceptionHandler.invalidSession((HttpServletRequest) request, (HttpServletResponse) response);
                // Returning here skips chain.doFilter, so later filters and the target servlet
                // never run for this request.
                return;
            }

            // The IP is stored even when it is null.
            PrimaryDeviceHolder.setDeviceIp(devIP);
            if (null != devID && !devID.contains(".")) {
                PrimaryDeviceHolder.setDeviceId(devID);
            }
        }
        chain.doFilter(request, response);
    }

}
