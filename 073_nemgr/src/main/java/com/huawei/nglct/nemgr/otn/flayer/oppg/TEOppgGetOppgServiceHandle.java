/*
 * Lists every optical port protection group stored for one NE. After checking the NE ID, it
 * registers progress reporting under the request's mission ID and fetches all groups through
 * TEOTNPortProtectionMo.getAll. Each group is converted into an AsnOPPG for the response. The
 * response status comes from the fetch's error code, and the fetch result is returned as the task
 * result.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGSourceReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPG;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnQueryOPPGRsp;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TEOppgGetOppg: gets all port protection groups of a NE.
 */
public class TEOppgGetOppgServiceHandle extends TEAbstractTaskHandler<AsnGetOPPGSourceReq, AsnQueryOPPGRsp> {
    protected static Set<String> usedPortFilter;
    /**
     * Replaced on each executeTask call; fillOutputToRsp reads it, so it must be set before output
     * is filled.
     */
    private TETaskProgressMgr progressMgr;

    public TEOppgGetOppgServiceHandle(int cmdcode) {
        super(cmdcode);
    }

    private static Logger logger = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());

    @Override
    protected Result<?> executeTask(AsnGetOPPGSourceReq req, AsnQueryOPPGRsp rsp, Task task) {
        if (req.neID == null) {
            // 入参错误
            return new Result<>(2);
        }

        // req.missionID is used without a null check, unlike the NE ID above.
        int missionID = req.missionID.intValue();
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        int neId = req.neID.intValue();

        Result<List<TEWDMPortProtectionGroup>> result = TEOTNPortProtectionMo.getInstance().getAll(neId);
        if (result.isSucess()) {
            fillErrorCodeToRsp(result.getErrcode(), rsp);
            fillOutputToRsp(neId, result.getResultObj(), rsp);
        } else {
            fillErrorCodeToRsp(result.getErrcode(), rsp);
            logger.error("TEOppgGetAvailbleResourceServiceHandle error! neId=" + neId);
        }
        // 100 percent is sent after both a successful and a failed fetch.
        progressMgr.sendProgress("", 100, 0, 0);
        return result;
    }

    private void fillErrorCodeToRsp(int errorCode, AsnQueryOPPGRsp rsp) {
        if (errorCode != 0) {
            rsp.result.isSuccess = false;
        } else {
            rsp.result.isSuccess = true;
        }
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }

    private void fillOutputToRsp(int neid, List<TEWDMPortProtectionGroup> pgList, AsnQueryOPPGRsp rsp) {
        if (pgList != null) {
            progressMgr.sendProgress("", 60, 0, 0);
            for (TEWDMPortProtectionGroup opp : pgList) {
                // Groups for which the converter returns null are left out of the list; each kept
                // group gets workingPath 170.
                AsnOPPG asnoppg = TEOppgUtilFlayer.convertTEWDMPortProtectionGroup2AsnOPPG(opp);
                if (asnoppg != null) {
                    asnoppg.workingPath = BigInteger.valueOf(170L);
                    // The 90 percent step is sent again for every kept group.
                    progressMgr.sendProgress("", 90, 0, 0);
                    rsp.oppgList.add(asnoppg);
                }
            }
        }
        // The capability fields and AsnUtil.setDefaultAsnValue run only after a successful fetch,
        // even when the group list is null.
        rsp.isversupportosn = BigInteger.valueOf(1L);
        rsp.isversupConfirm = BigInteger.valueOf(196L);
        rsp.isversupSwitchMode = BigInteger.valueOf(0L);
        rsp.isversupportSDSF = BigInteger.valueOf(8195L);
        AsnUtil.setDefaultAsnValue(rsp);
    }
}
