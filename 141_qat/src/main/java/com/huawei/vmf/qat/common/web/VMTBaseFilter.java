package com.huawei.vmf.qat.common.web;

import com.huawei.vmf.qat.common.bundle.BundleContextHolder;
import com.huawei.vmf.qat.security.support.HttpSessionManager;

import javax.servlet.Filter;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is super class of all filter in VMT.<br>
 * Target of this class is making all instance of this filter use the Same HttpSessionManager.<br>
 *
 */
public abstract class VMTBaseFilter implements Filter
{
    private static final Logger LOGGER = LoggerFactory.getLogger(VMTBaseFilter.class);
    /**
     * The field is volatile so that the double-checked locking in lazyInit publishes the bean
     * fully to other request threads.
     */
    private volatile HttpSessionManager httpSessionManager;

    @Override
    public void destroy()
    {
        LOGGER.debug("{} destroyed.", getClass().getName());
    }

    @Override
    public void init(FilterConfig filterConfig)
        throws ServletException
    {
        LOGGER.debug("{} inited.", getClass().getName());
    }

    /**
     * The bean is looked up on first use, not in init, because the bundle context may not be ready
     * when the container initialises the filter.
     */
    private void lazyInit()
    {
        if (null == httpSessionManager)
        {
            synchronized (this)
            {
                if (null == httpSessionManager)
                {
                    httpSessionManager = BundleContextHolder.getContext().getBean(HttpSessionManager.class);
                }
            }
        }
    }

    /**
     * to get the HttpSessionManager
     *
     * @return HttpSessionManager
     */
    protected HttpSessionManager getHttpSessionManager()
    {
        lazyInit();
        return httpSessionManager;
    }
}
