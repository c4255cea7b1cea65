package com.huawei.vmf.qat.security.filter;

import com.huawei.vmf.qat.common.web.VMTBaseFilter;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.util.HttpReqUtil;
import com.huawei.vmf.qat.security.util.SecurityMgrConstants;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Checks whether the user in current session has been authenticated.
 * 
 */
public class VMTAuthenticationFilter extends VMTBaseFilter
{
	/**
	 * key of system timeout url
	 */
	public static final String SYSTEM_TIMEOUT_URL_KEY = "SYSTEM_TIMEOUT_URL_KEY";
	
	/**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(VMTAuthenticationFilter.class);

    /**
     * Can be replaced by the SYSTEM_TIMEOUT_URL_KEY init parameter, but only when that parameter
     * is non-blank.
     */
    private String timeoutURL = SecurityMgrConstants.SYS_TIMEOUT_URL;

    /**
     * {@inheritDoc}
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
        ServletException
    {
    	// Only requests marked with the DYN_REQ_TAG attribute are checked; every other request
    	// passes through unchanged.
    	if (request instanceof HttpServletRequest && null != request.getAttribute("DYN_REQ_TAG"))
        {
            HttpServletRequest httpRequest = (HttpServletRequest) request;
            HttpServletResponse httpResponse = (HttpServletResponse) response;
            // Authentication means SessionDataHolder holds a non-null user for this request.
            if (authenticate())
            {
                chain.doFilter(request, response);
            }
            else
            {
                // Logs only the remote address; no session id is written.
                LOGGER.warn("User invalid. Session: , User: " + httpRequest.getRemoteAddr());
                noAuthentication(httpRequest, httpResponse);
            }
        }
    	else
    	{
    		chain.doFilter(request, response); 
    	}
    }

    /**
     * {@inheritDoc}
     */
    public void init(FilterConfig config) throws ServletException
    {
        String turl = config.getInitParameter(SYSTEM_TIMEOUT_URL_KEY);
        if ((null != turl) && !turl.trim().isEmpty())
        {
            this.timeoutURL = turl;
        }
        LOGGER.debug("{} inited.", this.getClass().getName());
    }

    /**
     * Check if user in current session is valid.
     * 
     * @return true if user is valid, return false otherwise.
     */
    private boolean authenticate()
    {
    	Object userInfo = SessionDataHolder.getUserInfo();
    	return userInfo != null;
    }

    /**
     * Invoked when user in current session is invalid. Fails for jsp requests, otherwise writes a system
     * overtime response.
     * 
     * @param req current http request.
     * @param rsp current http response.
     * @exception ServletException if the request is a jsp request.
     * @exception IOException if writing the response fails.
     */
    private void noAuthentication(HttpServletRequest req, HttpServletResponse rsp) throws ServletException,
        IOException
    {
        // Requests for JSP pages fail with an exception, while other requests get the
        // system_overtime XML instead.
        if (HttpReqUtil.getURL(req).indexOf(".jsp") >= 0)
        {
            throw new ServletException("noAuthentication filed");
        }

        LOGGER.error("Fail to authorize current request. resultType = system_overtime");
        String rspXml = "<response><operResultType resultType=\"system_overtime\"/></response>";
        // The chain is not continued, so the target resource never runs.
        rsp.getWriter().print(rspXml);
    }
}
