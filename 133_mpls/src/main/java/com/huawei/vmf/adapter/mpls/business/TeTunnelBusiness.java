/*
 * Gives callers one shared entry point for three SR-TE tunnel queries against the AC side:
 * configuration, status and LSP. Each query looks up the ITeTunnelService extension point from
 * ExtendPointServiceMgr at call time and passes the conditions straight to it. When no
 * implementation is registered, the query logs and throws a VMFException with the same fixed code.
 * A missing service therefore surfaces as an exception rather than a null result from this layer.
 */
package com.huawei.vmf.adapter.mpls.business;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.mpls.service.ITeTunnelService;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModels;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.condition.TunnelConditions;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TeTunnelBusiness {
    
    private static final Logger logger = LoggerFactory.getLogger(TeTunnelBusiness.class);
    
    /**
     * Returns the single instance held by the nested holder class, which the JVM creates on first
     * access in a thread-safe way.
     */
    public static final TeTunnelBusiness getInstance() {
        return TeTunnelBusinessSingleton.INSTANCE;
    }

    private static final class TeTunnelBusinessSingleton {
        private static final TeTunnelBusiness INSTANCE = new TeTunnelBusiness();
    }
    
    /**
     * The service is fetched on every call rather than cached, so each query uses whatever the
     * manager holds at that moment.
     */
    public SrTeTunnelAcModels queryTeTunnelsCfgFromAC(TunnelConditions conditions) throws VMFException {
        // 获取接口
        ITeTunnelService extPoint = (ITeTunnelService)ExtendPointServiceMgr.getInstance().getExtendPoitService(ITeTunnelService.class);
        // 判断接口是否存在
        if(extPoint != null)
        {
            // 调用接口方法
            return extPoint.queryTeTunnelsCfgFromAC(conditions);
        }
        else
        {
            logger.error("teTunnelService is null.");
            // All three queries throw this same code and message, so a caller can handle the
            // missing-service case in one place.
            throw new VMFException(1107498880, "teTunnelService is null.");
        }

    }
    
    /**
     * Same lookup-then-delegate steps as the configuration query, differing only in the service
     * method called.
     */
    public SrTeTunnelAcModels queryTeTunnelsStatusFromAC(TunnelConditions conditions) throws VMFException {
        // 获取接口
        ITeTunnelService extPoint = (ITeTunnelService)ExtendPointServiceMgr.getInstance().getExtendPoitService(ITeTunnelService.class);
        // 判断接口是否存在
        if(extPoint != null)
        {
            // 调用接口方法
            return extPoint.queryTeTunnelsStatusFromAC(conditions);
        }
        else
        {
            logger.error("teTunnelService is null.");
            throw new VMFException(1107498880, "teTunnelService is null.");
        }

    }
    
    /**
     * Same lookup-then-delegate steps as the other two queries, returning the service's LSP result
     * unchanged.
     */
    public SrTeTunnelAcModels queryTeTunnelsLspFromAC(TunnelConditions conditions) throws VMFException {
        // 获取接口
        ITeTunnelService extPoint = (ITeTunnelService)ExtendPointServiceMgr.getInstance().getExtendPoitService(ITeTunnelService.class);
        // 判断接口是否存在
        if(extPoint != null)
        {
            // 调用接口方法
            return extPoint.queryTeTunnelsLspFromAC(conditions);
        }
        else
        {
            logger.error("teTunnelService is null.");
            throw new VMFException(1107498880, "teTunnelService is null.");
        }

    }
}
