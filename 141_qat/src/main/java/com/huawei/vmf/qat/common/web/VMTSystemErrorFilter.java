/*
 * Wraps dynamic page requests, those whose URL ends in ".do" or ".jsp", so that I/O or servlet
 * failures further down the chain are logged and sent to the system error page while the response
 * can still be changed. Such requests are also tagged with a request attribute; all other requests
 * pass through unchanged.
 */
package com.huawei.vmf.qat.common.web;

import com.huawei.vmf.common.util.WebUtil;
import com.huawei.vmf.qat.security.util.HttpReqUtil;
import com.huawei.vmf.qat.security.util.SecurityMgrConstants;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * System error code filter <br>
 *
 */
public class VMTSystemErrorFilter extends VMTBaseFilter
{
    /**
     * Dynamic page request tag
     */
    public static final String DYN_REQ_TAG = "DYN_REQ_TAG";

    private static final Logger logger = LoggerFactory.getLogger(VMTSystemErrorFilter.class);

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException
    {

        if (request instanceof HttpServletRequest)
        {

            HttpServletRequest httpRequest = (HttpServletRequest)request;
            String url = HttpReqUtil.getURL(request);
            if (url.endsWith(".do") || url.endsWith(".jsp"))
            {
                // The tag is set before the chain runs so later filters and pages can read it;
                // "/home.jsp" is tagged, while "/app.js" is not.
                httpRequest.setAttribute(DYN_REQ_TAG, Boolean.TRUE);
                doFilterException(request, response, chain);
            }
            else
            {
                chain.doFilter(request, response);
            }
        }
        else
        {
            chain.doFilter(request, response);
        }
    }

    private void doFilterException(ServletRequest request, ServletResponse response, FilterChain chain)
        throws ServletException, IOException
    {
        // Only IOException and ServletException are caught; runtime exceptions propagate to the
        // container.
        try
        {
            chain.doFilter(request, response);
        }
        catch (IOException | ServletException e)
        {
            logger.error("System internal error!", e);
            // A forward is possible only while nothing has been sent. If the response is already
            // committed or no dispatcher is found, the exception is logged and not rethrown.
            if (!response.isCommitted())
            {
                RequestDispatcher requestDispatcher =
                    request.getRequestDispatcher(WebUtil.encodeForward(SecurityMgrConstants.SYS_ERROR_URL));
                if (requestDispatcher != null)
                {
                    requestDispatcher.forward(request, response);
                    return;
                }
                logger.error("Cannot find requestDispatcher");
            }
        }
    }
}
