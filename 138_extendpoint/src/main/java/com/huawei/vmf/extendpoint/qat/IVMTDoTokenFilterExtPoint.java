package com.huawei.vmf.extendpoint.qat;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Token filter extend point: an application registers it to take over the VMT token filter's
 * check of a request.
 */
public interface IVMTDoTokenFilterExtPoint
{
    /**
     * This replaces the token filter's check. Unless the implementation calls chain.doFilter, the
     * request goes no further.
     */
    void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException;
}
