/*
 * Deletes one optical port protection group from an NE and from the local store once the caller's
 * right and a local pre-check pass. executeTask converts the request group and runs
 * TEOppgUtil.checkToDelDataOnLocalV8Ne. Only on a zero result does doDeleteOppg send the delete
 * command, read the NE's fault codes, remove the group locally and publish an after-delete event.
 * The final code lands in rsp.errCode through fillErrorCodeToRsp and is written to the operation
 * log.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGErrorList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * oppg删除
 * 
 */
public class TEOppgDeleteServiceHandle extends TEAbstractTaskHandler<AsnCreateCSOPPGReq, AsnCreateCSOPPGRsp> {
    public TEOppgDeleteServiceHandle(int cmdcode) {
        super(cmdcode);
    }

    private static Logger logger = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());
    /**
     * Set at the start of each executeTask and used by its later progress calls.
     */
    private TETaskProgressMgr progressMgr;

    /**
     * 
     * 描述:重载task类函数，处理删除OPPG任务
     */
    @Override
    protected Result<?> executeTask(AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp, Task task) {

        int missionID = 2105788;

        this.progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        this.progressMgr.registerProgressCancel(task, missionID);

        // A null neID ends the task with result 2 and leaves rsp unchanged.
        if (req.neID == null) {
            return new Result(2);
        }

        int neid = req.neID.intValue();
        int user = req.userID.intValue();
        String callerIp = TEIPUtil.conversion(req.clientIp.intValue());

        // A failed right check returns success with the failure in a freshly defaulted
        // rsp.errCode, skipping the NE command, the response fill and the log.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(), missionID)) {
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.errCode = result;
            return Result.SUCESS();
        }

        AsnOPPGErrorList er = req.oppg.errorList;
        if (er != null) {
            er.clear();
        }
        TEWDMPortProtectionGroup oppg = TEOppgUtil.convertAsnToEms(req.oppg, req.neID.intValue());
        this.progressMgr.sendProgress("", 20, 0, 0);
        // Any nonzero pre-check result is replaced by the fixed code 1091633189, and no command is
        // sent to the NE.
        int checkResult = TEOppgUtil.checkToDelDataOnLocalV8Ne(neid, oppg.getIndexPGID(), oppg);
        if (checkResult == 0) {
            checkResult = this.doDeleteOppg(oppg, req, rsp);
        }
        else {
            checkResult = 1091633189;
        }
        this.progressMgr.sendProgress("", 60, 0, 0);
        this.fillErrorCodeToRsp(checkResult, req, rsp);
        this.progressMgr.sendProgress("", 80, 0, 0);
        TEOppgUtilFlayer.writeOppgLog(neid, missionID, user, callerIp, oppg, rsp.errCode.retCode.intValue());
        this.progressMgr.sendProgress("", 100, 0, 0);
        // The task result is 0 on every path past the checks above, so callers must read the
        // delete outcome from rsp.errCode.
        return new Result(0);
    }

    /**
     * Returns the send code if the send fails, otherwise the first nonzero fault code from the
     * reply, or 0. Local removal and the event run only on 0; a failed removal is only logged, and
     * the method still returns 0, so the response reports success.
     */
    private int doDeleteOppg(TEWDMPortProtectionGroup oppg, AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp) {
        Operation operation = TECreateObjectFactory.getOperation(oppg.getDevID(), "NSCMD_PPS_DELETE_PROTPAIR");
        Input input = operation.getInput();
        input.setPartValue("neId", String.valueOf(oppg.getDevID()));
        input.setPartValue("groupId", String.valueOf(oppg.getIndexPGID()));

        List<Operation> opList = new ArrayList<Operation>();
        opList.add(operation);

        int result = TENECommMgr.getInstance().sendCommand(oppg.getDevID(), opList, 20, false).retCode;
        if (0 != result) {
            logger.error("TEOppgDeleteServiceHandle doDeleteOppg erro! ErroCode:" + result);
            return result;
        }
        else {
            result = this.handleOpResult(opList, req, rsp);
            if (result == 0) {
                List<TEWDMPortProtectionGroup> toDelList = new ArrayList<TEWDMPortProtectionGroup>();
                toDelList.add(oppg);
                if (!toDelList.isEmpty()) {
                    Result<?> delresult = TEOTNPortProtectionMo.getInstance().delOppgList(toDelList);
                    if (delresult.isSucess()) {
                        MapEvent afterDeleteEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_DELETE_PG_EVENT");
                        afterDeleteEvent.setObject("pgObj", toDelList);
                        // The same event object is published synchronously and then
                        // asynchronously.
                        TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterDeleteEvent);
                        TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(afterDeleteEvent);
                    }
                    else {
                        logger.error("doDelete oppg erro! ErroCode:" + delresult.getErrcode());
                    }
                }
            }
            return result;
        }
    }

    /**
     * isSuccess is true only for code 0, retCode takes the code, and rsp.oppg echoes the request
     * group; rsp.errCode must already be non-null.
     */
    private void fillErrorCodeToRsp(int errorCode, AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp) {
        if (errorCode != 0) {
            rsp.errCode.isSuccess = false;
        }
        else {
            rsp.errCode.isSuccess = true;
        }
        rsp.oppg = req.oppg;
        rsp.errCode.retCode = BigInteger.valueOf(errorCode);
    }

    /**
     * Returns the first nonzero code at fault index 0 of each output, in operation and output
     * order, or 0; unlike the create handler's version it does not write rsp.
     */
    private int handleOpResult(List<Operation> opList, AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp) {
        int errorCode = 0;
        for (Operation op : opList) {
            for (Output o : op.getOutput()) {
                if (!o.getFault(0).getCode().equals(String.valueOf(0))) {
                    errorCode = Integer.parseInt(o.getFault(0).getCode());
                    return errorCode;
                }
            }
        }
        return 0;
    }
}
