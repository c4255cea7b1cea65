/*
 * Answers a run-flag query by reading the heartbeat quick-fault flag through the model singleton
 * and returning it with a success result; no path here reports failure or writes an operation log,
 * and the request is only logged.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault.heartbeat;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRunFlagReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRunFlagRsp;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.model.TEMarineHBQuickFaultModel;

import java.math.BigInteger;

import org.slf4j.Logger;

/**
 * Quick fault running state query
 *
 */
public class TEMarineGetHBQuickFaultRunFlagHandler {
    
    /**
     * Log detector.
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Request Processing.
     * @param req request.
     * @param rsp response.
     * @param tm TaskMgr.
     * @param info  TETaskInfo.
     * @return  ret.
     */
    public int handleRequest(AsnGetMarineQuickFaultRunFlagReq req, AsnGetMarineQuickFaultRunFlagRsp rsp, TaskMgr tm,
        TETaskInfo info) {
        LOGGER.info("TEMarineGetHBQuickFaultRunFlagHandler begin !");
        LOGGER.info(TEAsn1Util.getAsn1String(req));

        // The int flag from the model is widened to BigInteger because the response field has that
        // type.
        rsp.runFlag = BigInteger.valueOf(TEMarineHBQuickFaultModel.getInstance().getHbRunFlagFromDB());
        rsp.result.isSuccess = true;
        rsp.result.setRetCode(0);
        LOGGER.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

}
