package com.huawei.vmf.netconf.common.para;

import com.huawei.vmf.netconf.common.service.IRpcReplyLogFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the shared reply log filters (log all, log the head only); each filter class registers
 * its instance here when it is loaded, which the first use of this class brings about.
 */
public final class RpcReplyLogFilterPara
{
    private static final Logger LOGGER = LoggerFactory.getLogger(RpcReplyLogFilterPara.class);
    
    /**
     * Null until the filter class's static initializer calls the setter. If loading fails, it
     * stays null.
     */
    private static IRpcReplyLogFilter dispAllRpcReplyLogFilter;
    
    private static IRpcReplyLogFilter dispHeadOnlyRpcReplyLogFilter;
    
    static
    {
        // Loads the log-all filter first, then the head-only filter.
        load("com.huawei.vmf.netconf.datadefination.DispAllRpcReplyLogFilter");
        load("com.huawei.vmf.netconf.datadefination.DispHeadOnlyRpcReplyLogFilter");
    }
    
    private RpcReplyLogFilterPara()
    {
    }
    
    private static void load(String className)
    {
        try
        {
            // initialize=true runs the class's static initializer, which is what registers the
            // filter. This class's loader is used to find it.
            Class.forName(className, true, RpcReplyLogFilterPara.class.getClassLoader());
        }
        catch (ClassNotFoundException e)
        {
            // The error is logged, not thrown, so this class still loads and the getter for that
            // filter returns null.
            LOGGER.error("load reply log filter {} failed.", className, e);
        }
    }
    
    public static IRpcReplyLogFilter getDispAllRpcReplyLogFilter()
    {
        return dispAllRpcReplyLogFilter;
    }
    
    public static void setDispAllRpcReplyLogFilter(IRpcReplyLogFilter filter)
    {
        dispAllRpcReplyLogFilter = filter;
    }
    
    public static IRpcReplyLogFilter getDispHeadOnlyRpcReplyLogFilter()
    {
        return dispHeadOnlyRpcReplyLogFilter;
    }
    
    public static void setDispHeadOnlyRpcReplyLogFilter(IRpcReplyLogFilter filter)
    {
        dispHeadOnlyRpcReplyLogFilter = filter;
    }
}
