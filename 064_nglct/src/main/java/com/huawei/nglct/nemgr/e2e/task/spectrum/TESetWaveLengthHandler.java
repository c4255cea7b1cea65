/*
 * Validates a laser spectrum set request against its network element and then forwards it. The
 * element must be managed and an SBI connection must open before the wavelength command is sent.
 * If either check fails, the call stops and writes error code 1090605056 into the response.
 */
package com.huawei.nglct.nemgr.e2e.task.spectrum;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnSetLaserSpectrumReq;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnSetLaserSpectrumRsp;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 向任务队列中增加的任务.
 */
public class TESetWaveLengthHandler extends TEWNEMgrHandler {

    /**
     * TE logger.
     */
    protected static final Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(final FStruct qreq, final FStruct qrsp, final TaskMgr tm) {

        // Both casts assume the caller passes this request and response type; any other FStruct
        // throws ClassCastException.
        QAsnSetLaserSpectrumRsp rsp = (QAsnSetLaserSpectrumRsp) qrsp;
        QAsnSetLaserSpectrumReq req = (QAsnSetLaserSpectrumReq) qreq;
        int neID = req.port.neID;

        // 检查网元是否管理
        if (!TELaserSpectrumUtil.checkCondition(neID, "QAsnSetLaserSpectrumRsp")) {
            e2eLogger.error("ne is not exist! neID->" + neID);
            // The code is stored in the response and also returned, so both carry the same value.
            rsp.result.result = 1090605056;
            return rsp.result.result;
        }

        // 连接底层网元
        if (!TELaserSpectrumUtil.createSBIConnect(neID, "QAsnSetLaserSpectrumRsp")) {
            e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
            rsp.result.result = 1090605056;
            return rsp.result.result;
        }

        // The outcome of the send decides the return value; the send runs only when both
        // checks above have passed.
        return TELaserSpectrumUtil.sendSetWaveLengthCommand(neID, req, rsp);
    }
}
