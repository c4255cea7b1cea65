/*
 * Applies one character encoding to HTTP traffic before passing it down the chain. The encoding is
 * UTF-8 unless the init parameter names another; responses always get it, and requests get it only
 * in independent deployment mode.
 */
package com.huawei.vmf.qat.common.web;

import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UTF-8 filter of set page's encoding <br>
 *
 */
public class VMTEncodingFilter implements Filter
{
    /**
     * The encoding parameter in web.xml
     */
    public static final String SYSTEM_ENCODING_KEY = "SYSTEM_ENCODING_KEY";

    private static final Logger logger = LoggerFactory.getLogger(VMTEncodingFilter.class);

    /**
     * This default is kept when the init parameter is absent or blank; a non-blank value is stored
     * exactly as given, without trimming.
     */
    private String encoding = "UTF-8";

    @Override
    public void destroy()
    {
        logger.debug("{} destroyed.", getClass().getName());
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException
    {
        if (request instanceof HttpServletRequest)
        {
            // Request decoding changes only for independent deployments, and it takes effect only
            // if no parameter or body has been read before this filter runs.
            if (VmfCommonContants.isDeploymentIndependent())
            {
                request.setCharacterEncoding(encoding);
            }
            // Non-HTTP requests reach the chain with neither encoding changed.
            response.setCharacterEncoding(encoding);
        }

        chain.doFilter(request, response);
    }

    @Override
    public void init(FilterConfig config)
        throws ServletException
    {
        String tencoding = config.getInitParameter(SYSTEM_ENCODING_KEY);
        if (null != tencoding && !tencoding.trim().isEmpty())
        {
            encoding = tencoding;
        }
        logger.debug("{} inited.", getClass().getName());
    }
}
