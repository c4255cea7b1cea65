/*
 * Resets the user EMK on each network element listed in a request, one element at a time, and
 * reports a result for each element along with progress. executeTask walks the request's EMK list
 * and calls sendCommand for each entry, which builds and sends a single NSCMD_SECU_INIT_USER_EMK
 * operation. It then writes the outcome into that entry, copies the entry into the response, logs
 * it and advances the mission's progress. The mission's progress manager is cleared once the walk
 * ends.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnEMK;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnEMKList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnSecuInitCOKReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnSecuInitCOKRsp;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResetEMKTask extends AbstractQTask<AsnSecuInitCOKReq, AsnSecuInitCOKRsp> {

    private static Logger logger = LoggerFactory.getLogger(ResetEMKTask.class);

    private TETaskProgressMgr progressMgr = null;

    @Override
    protected void executeTask(AsnSecuInitCOKReq req, AsnSecuInitCOKRsp rsp, Task task) {
        final int missionID = req.missionID.intValue();
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        String senderIP = GetTerminalIP.getOperatorTerminalIP(task);
        final AsnEMKList emkList = req.emkList;
        int size = emkList.size();
        int current = 1;
        Iterator<?> emkIt = emkList.iterator();
        // Cancellation is checked before each element, so elements not yet reached are left out of
        // rsp.emkList. An empty list skips the loop, so size is never used as a zero divisor.
        while (emkIt.hasNext() && !progressMgr.getbCancel().get()) { // 逐个网元处理
            AsnEMK emk = (AsnEMK) emkIt.next();
            String devName = TEDeviceCache.getInstance().getDevice(emk.neID).getDevName();
            // The EMK name bytes become the userName input of the device operation.
            int retCode = sendCommand(emk.neID, new String(emk.name));
            emk.result.isSuccess = (retCode == 0) ? true : false;
            emk.result.retCode = BigInteger.valueOf(retCode);
            rsp.emkList.add(emk);
            WriteLog.writeLog(req.userID.intValue(), 2180610, retCode, (retCode == 0) ? 0 : 2, senderIP,
                LogConstants.ST_TM_INTERFACEMGR, LogConstants.ST_TM_DEVICEMGR, devName, "".toString());
            // Integer division: with 4 elements each step is 95/4 = 23, giving 23, 46, 69, 92 and
            // then 100 after the loop; above 95 elements the step is 0 until the final 100.
            progressMgr.sendProgress(null, (95 / size) * current++, 0, 0);
        }
        // The overall code is success even when some elements failed or the walk was cancelled;
        // outcomes for single elements exist only in emkList.
        rsp.errCode.isSuccess = true;
        rsp.errCode.retCode = BigInteger.valueOf(0);
        progressMgr.sendProgress(null, 100, 0, 0);
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
    }

    /**
     * Returns 0 on success, a fixed code when the operation cannot be created for this element,
     * the communication return code when sending fails within the 20-unit timeout, and otherwise
     * the code of the first fault in the first output.
     */
    private int sendCommand(int neID, String userName) {
        Operation resetOper = TECreateObjectFactory.getOperation(neID, "NSCMD_SECU_INIT_USER_EMK");
        if (null == resetOper) {
            return 1090598339;
        }
        resetOper.getInput().setPartValue("userName", userName);
        ArrayList<Operation> resetOperations = new ArrayList<Operation>();
        resetOperations.add(resetOper);
        int result = TENECommMgr.getInstance().sendCommand(neID, resetOperations, 20).retCode;
        if (0 != result) {
            logger.error("error to call TECommuNEMgr.getInstance().sendCommand! timeOut->" + 20
                + " OperationResult: retCode->" + result);
            return result;
        }

        Output output = resetOperations.get(0).getOutput(0);
        int resetCode = Integer.parseInt(output.getFault(0).getCode());

        return resetCode;
    }
}
