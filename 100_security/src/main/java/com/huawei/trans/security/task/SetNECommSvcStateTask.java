/*
 * Applies requested communication service states on each listed NE, after a secondary
 * authorisation check of every entry. The check pass runs over the whole list first and returns at
 * the first failure, so a single rejected entry means no service is changed at all. The second
 * pass registers the mission for progress and cancel, sends each entry to the NE through
 * setNeNetSvcState, adds a per-entry result with its error code, reports progress and writes an
 * operation log. The overall result is set to success after that pass even when entries failed or
 * the task was cancelled; per-entry failures appear only in svcStateList.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnOneCommSvcState;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeCommSvcStateReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeCommSvcStateRsp;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.security.TEServiceCenter;
import com.huawei.trans.security.common.TENENetSvcUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.trans.security.common.sm.SecAuthServiceImpl;
import com.huawei.trans.security.fservice.nenetsvc.TENENetSvcState;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetNECommSvcStateTask extends AbstractQTask<AsnSetNeCommSvcStateReq, AsnSetNeCommSvcStateRsp> {
    private TETaskProgressMgr progressMgr = null;
    /**
     * Return code used both when secondary authorisation is refused and when the check throws
     * NemgrException.
     */
    private int TE_ERR_NO_OPERATE_RIGHT = 0x4101F420;
    private final Logger logger = LoggerFactory.getLogger(SetNECommSvcStateTask.class);
    @Override
    protected void executeTask(AsnSetNeCommSvcStateReq req, AsnSetNeCommSvcStateRsp rsp, Task task) {
        int ret = 0;
        rsp.authResult = 0;
        int authResult = 0;
        List<Integer> tmpList = new ArrayList<Integer>();
        int errCode = 0;
        // If no auth service instance is available, the check pass is skipped and every entry goes
        // straight to the second pass.
        SecAuthServiceImpl secAuthService = SecAuthServiceImpl.getInstance();
        if(secAuthService != null) {
        //二次鉴权逻辑
            for (Object obj : req.svcStateList) {
                try {
                    AsnOneCommSvcState tmpSta = (AsnOneCommSvcState) obj;
                    // The verdict comes back through tmpList, whose first element is read below; a
                    // non-zero errCode ends the whole task with that code.
                    errCode = secAuthService.IsNeedSecondaryAuth(tmpSta.token, tmpSta.access, tmpSta.operationObj, tmpList);
                    if (errCode != 0) {
                        rsp.result.isSuccess = false;
                        rsp.result.retCode = BigInteger.valueOf(errCode);
                        return;
                    }
                    authResult = tmpList.get(0).intValue();
                    // An auth result of 0 or -1 means this entry needs no secondary authorisation,
                    // so the next entry is checked.
                    if (0 == authResult || -1 == authResult) {
                        logger.info("IsNeedSecondaryAuth {}",authResult);
                        continue;
                    } else {
                        errCode = secAuthService.DoneSecondaryAuth(tmpSta.token, tmpSta.userName, tmpSta.imtInfo, tmpList);
                    }
                    if (errCode != 0) {
                        rsp.result.retCode = BigInteger.valueOf(errCode);
                        rsp.result.isSuccess = false;
                        return;
                    }
                    authResult = tmpList.get(0).intValue();
                    // Only a DoneSecondaryAuth result of 0 lets the entry pass; any other value is
                    // copied to rsp.authResult, logged against the NE and ends the task.
                    if (0 == authResult) {
                        continue;
                    } else {
                        TENEUserLoginUtil.writeDeviceOperLog(req.userID, tmpSta.neID, task, TE_ERR_NO_OPERATE_RIGHT, TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_OPERATION") +
                                TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_MODIFY_NE_COMM_SVC_STATE"));
                        rsp.authResult = authResult;
                        rsp.result.isSuccess = false;
                        rsp.result.retCode = BigInteger.valueOf(TE_ERR_NO_OPERATE_RIGHT);
                        return;
                    }
                } catch (NemgrException e) {
                    logger.error("SetNeCommSvcState secAuth failed!", e);
                    rsp.result.isSuccess = false;
                    rsp.result.retCode = BigInteger.valueOf(TE_ERR_NO_OPERATE_RIGHT);
                    return;
                }
            }
        }
        int missionID = req.missionID;
        // The progress manager is set up only after the check pass, so the early returns above
        // leave nothing registered that would need clearing.
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID,task);
        progressMgr.registerProgressCancel(task, missionID);
        int procNum = 0;
        int totalNum = req.svcStateList.size();
        int percent = 0;
        for (Object obj : req.svcStateList) {
            AsnOneCommSvcState tmpSta = (AsnOneCommSvcState) obj;
            // procNum is counted before the cancel check, so an entry reached after a cancel is
            // counted but never sent or reported.
            procNum++;

            if (progressMgr.getbCancel().get()) {
                break;
            }

            TENENetSvcState senState = new TENENetSvcState();
            TENENetSvcUtil.commSvcStateA2E(tmpSta, senState);

            ret = setNeNetSvcState(senState);

            // Stored on the entity so that the conversion back to ASN carries the NE's error code
            // into the response entry.
            senState.setErrCode(ret);
            AsnOneCommSvcState asnSvcState = new AsnOneCommSvcState();
            TENENetSvcUtil.commSvcStateE2A(senState, asnSvcState);
            rsp.svcStateList.add(asnSvcState);
            if (0 != totalNum) {
                // The percentage is truncated: with 3 entries the updates are 33, 66 and 100.
                percent = (int) ((double) procNum / (double) totalNum * 100);
                progressMgr.sendProgress("SetCommSvcState", percent, 0, 0);
            }

            // The last two resource keys are built by appending the service type and state
            // numbers, so each type and each state needs its own resource entry.
            String operateDesc = TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_OPERATION") +
                    TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_MODIFY_NE_COMM_SVC_STATE") +
                    TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_NE_COMM_SVC" + senState.getServiceType()) + ":" +
                    TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_NE_COMM_SVC_STATE" + senState.getSvcState()) + ";";

            TENEUserLoginUtil.writeDeviceOperLog(req.userID, senState.getNeID(), task, senState.getErrCode(), operateDesc);
        }
        // Reached both on a normal end and after a cancel, so the final 100 percent and the
        // cleanup happen in either case.
        progressMgr.sendProgress("SetCommSvcState", 100, 0, 0);
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
    }

    private int setNeNetSvcState(TENENetSvcState sendStat)
    {
        // A login status of 1 returns an error code without sending anything to the NE.
        int iLoginStatus = TEServiceCenter.getNeLoginStatusService().getNeLoginStatus(sendStat.getNeID());
        if(iLoginStatus == 1)
        {
            return 0x9426; //Ne Login Fail
        }
        int errCode = 0;
        // Type 3 goes to the telnet setter and types 4 and 99 to the SSH setter; any other type
        // sends nothing and reports 0.
        if(3 == sendStat.getServiceType())
        {
            errCode = TENENetSvcUtil.setTelnetServerState(sendStat);
        }
        else if(4 == sendStat.getServiceType() || 99 == sendStat.getServiceType())
        {
            errCode = TENENetSvcUtil.setSSHServerState(sendStat);
        }

       
        return errCode;
    }
}
