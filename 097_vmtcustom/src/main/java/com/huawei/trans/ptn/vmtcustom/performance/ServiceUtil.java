/*
 * Gathers every registered implementation of a given type from TEServiceManager by the type's
 * class name. The result is an empty list rather than null when nothing can be found.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

import com.huawei.core.util.common.TEServiceManager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 服务获取工具类
 *
 */
public final class ServiceUtil
{

    private static final Logger logger = LoggerFactory.getLogger(ServiceUtil.class);

    private ServiceUtil()
    {
        // do nothing
    }

    /**
     * 获取SRV的List
     * 
     */
    public static <D> List<D> getSrvList(Class<D> cls)
    {
        if (null == cls)
        {
            return Collections.emptyList();
        }
        // A new mutable list per call; the null-class path instead returns the shared immutable
        // empty list.
        List<D> resultList = new LinkedList<D>();
        try
        {
            List<Object> services = TEServiceManager.getInstance().getServices(cls.getName());
            for (Object service : services)
            {
                @SuppressWarnings("unchecked")
                D srv = (D)service;
                // Null entries from the manager are dropped.
                if (null != srv)
                {
                    resultList.add(srv);
                }
            }
        }
        catch (Exception e)
        {
            // Failures are logged, not rethrown; services added before the failure stay in the
            // returned list.
            logger.error("Get service exception[" + cls.getName() + "]", e);
        }

        return resultList;
    }

}
