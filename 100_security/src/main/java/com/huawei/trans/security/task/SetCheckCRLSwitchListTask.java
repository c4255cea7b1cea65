/*
 * Sets the CRL checking switch on each network element in a request and reports a result for each
 * element along with progress. executeTask iterates the request list and checks for cancellation.
 * It calls setSwitchState to send one NSCMD_SET_SIGNATURE_SWITCH operation with the requested
 * state, records the outcome in the list entry, copies that entry into the response, advances
 * progress and writes a device operation log. After the loop the overall result is set to success
 * and the mission's progress manager is cleared.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.asn.nesecurity.AsnSetTECheckCRLSwitchStateReq;
import com.huawei.trans.asn.nesecurity.AsnSetTECheckCRLSwitchStateRsp;
import com.huawei.trans.asn.nesecurity.AsnTECheckCRLSwitchState;
import com.huawei.trans.asn.nesecurity.AsnTECheckCRLSwitchStateList;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetCheckCRLSwitchListTask extends
        AbstractQTask<AsnSetTECheckCRLSwitchStateReq, AsnSetTECheckCRLSwitchStateRsp> {

    private static Logger logger = LoggerFactory.getLogger(SetCheckCRLSwitchListTask.class);

    /**
     * Reassigned at the start of each executeTask from the request's mission ID; setSwitchState
     * does not use it.
     */
    private TETaskProgressMgr progressMgr = null;

    @Override
    protected void executeTask(AsnSetTECheckCRLSwitchStateReq req, AsnSetTECheckCRLSwitchStateRsp rsp, Task task) {

        final int missionID = req.missionID;

        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        final AsnTECheckCRLSwitchStateList neStateList = req.neStateList;
        int size = neStateList.size();
        int current = 1;
        for (Iterator<?> neStateIt = neStateList.iterator(); neStateIt.hasNext();) {
            AsnTECheckCRLSwitchState neSwitchState = (AsnTECheckCRLSwitchState) neStateIt.next();
            // Cancel is checked after the next entry has been taken, so the entry fetched when
            // cancel is seen is dropped and never added to rsp.
            if (progressMgr.getbCancel().get()) {
                break;
            }
            int neID = neSwitchState.neID;
            int switchState = neSwitchState.switchState;
            int retCode = setSwitchState(neID, switchState);
            // The element's return code is kept in its result whether or not the switch was set.
            neSwitchState.result.retCode = BigInteger.valueOf(retCode);
            if (0 == retCode) {
                neSwitchState.result.isSuccess = true;
            } else {
                neSwitchState.result.isSuccess = false;
            }
            rsp.neStateList.add(neSwitchState);
            // Integer division: with 3 elements each step is 95/3 = 31, so progress goes 31, 62,
            // 93 and then 100 after the loop.
            progressMgr.sendProgress(null, (95 / size) * current++, 0, 0);

            // The state value is appended to the resource key, so state 1 reads the text stored
            // under NESECURITY_NETSVC_NE_COMM_SVC_STATE1.
            String operateDesc = TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_OPERATION")
                    + TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_SET_CRLSWITCH_STATE") + ":"
                    + TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_NE_COMM_SVC_STATE" + switchState);
            // Written after progress is sent, once for every processed element, including failed
            // ones, with that element's return code.
            TENEUserLoginUtil.writeDeviceOperLog(req.userID, neID, task, retCode, operateDesc);
        }
        // Reports success even if elements failed or the loop was cancelled; the code for each
        // element is in rsp.neStateList.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
        progressMgr.sendProgress(null, 100, 0, 0);
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
    }

    /**
     * Returns 0 on success, a fixed code when the operation cannot be created for the NE, the
     * communication code if sending fails within the 20-unit timeout, or else the code of the
     * first fault of the first output.
     */
    private int setSwitchState(int neID, int switchState) {
        Operation setSwitchOper = TECreateObjectFactory.getOperation(neID, "NSCMD_SET_SIGNATURE_SWITCH");
        if (null == setSwitchOper) {
            return 1090598339;
        }
        setSwitchOper.getInput().setPartValue("state", String.valueOf(switchState));
        ArrayList<Operation> tempOperations = new ArrayList<Operation>();
        tempOperations.add(setSwitchOper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, tempOperations, 20);
        if (0 != result.retCode) {
            logger.error("error to call TECommuNEMgr.getInstance().sendCommand! timeOut->" + 20
                    + " OperationResult: retCode->" + result.retCode);
            return result.retCode;
        }

        Output setSwitchOutput = tempOperations.get(0).getOutput(0);
        // The fault code text is parsed as an int; only 0 is returned as success.
        int errCode = Integer.parseInt(setSwitchOutput.getFault(0).getCode());
        if (0 != errCode) {
            return errCode;
        }
        return 0;
    }
}
