/*
 * Runs one data-configuration request for an NE through TEInteDataCfgMgr, while that NE's
 * data-config status holds the request's operation type. The status is set before the work and
 * reset to OPER_TYPE_NONE afterwards.
 */
package com.huawei.nglct.cbb.datamanage.integration.util;

import com.huawei.nglct.cbb.datamanage.integration.TEInteDataCfgMgr;
import com.huawei.nglct.cbb.datamanage.integration.model.JniDataCfgReq;
import com.huawei.nglct.cbb.datamanage.integration.model.JniDataCfgRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.slf4j.Logger;

/**
 * 数据配置处理类的工具类
 * 
 */
public final class TEJniDataCfgUtil {
    
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    private TEJniDataCfgUtil() {
    }

    /**
     * 处理数据配置项
     * 
     * @param request 数据配置项
     * @param cfgRsp 处理结果
     */
    public static void doDataCfgHandle(JniDataCfgReq request, JniDataCfgRsp cfgRsp) {
        normalLogger.info("Do data cfg handle begin.");
        // A null request, missing NE info or unknown NE ID returns early, touching neither cfgRsp
        // nor the NE status.
        if (null == request) {
            normalLogger.error("The request is null!");
            return;
        }

        if (null == request.getTmpNEINfo()) {
            normalLogger.error("The request temp ne info is null!");
            return;
        }
        
        int neID = request.getTmpNEINfo().getNeID();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            normalLogger.error("The ne is not exist! neID->"+neID);
            return;
        }
        
        // The finally block resets the status whether the handling returns or throws, even when
        // setting it first failed. Exceptions are logged and not rethrown, so the caller gets no
        // exception.
        try {
            ne.getNeImplInterface().setNeDatacfgStatus(request.getOperType());
            TEInteDataCfgMgr.getInstance().doDataCfgHandle(request, cfgRsp);
        } catch (Exception e) {
            normalLogger.error("do data cfg hande fail! itemID->"+request.getItemID()+" neID->"+neID,e);
        } finally {
            ne.getNeImplInterface().setNeDatacfgStatus(TEDataCfgConstant.OPER_TYPE_NONE);
        }
        
        normalLogger.info("Do data cfg handle end. neID->"+neID);
    }
}
