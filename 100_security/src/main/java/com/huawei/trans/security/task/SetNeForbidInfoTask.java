/*
 * Sets forbid states on a list of NEs: for each NE record, every stage/state pair becomes one
 * NSCMD_SM_SET_NEFORBID operation, and the whole batch goes to that NE in one sendCommand call.
 * The call's return code and then each operation's fault code decide the NE's entry in the
 * response, while writeOpeLog builds the log text from the operations that succeeded. Each NE gets
 * one operation log record and a progress step, errors are gathered in two lists and logged once
 * after the loop, and the task always ends by reporting overall success and 100 percent.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnForbidState;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnNEForbidConfigRecord;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnSetNEForbidInfoReq;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnSetNEForbidInfoRsp;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetNeForbidInfoTask extends AbstractQTask<AsnSetNEForbidInfoReq, AsnSetNEForbidInfoRsp> {
    private static Logger logger = LoggerFactory.getLogger(SetNeForbidInfoTask.class);
    /**
     * Replaced on each executeTask call with the manager for the request's mission.
     */
    private TETaskProgressMgr progressMgr = null;
    private static final int TECMDCODE_SET_NEFORBIDSTATE = 0x214A1A;
    /**
     * Stage codes matched in writeOpeLog to pick the text for each stage; any other value gets the
     * unknown-stage text.
     */
    private static final int NE_FORBIDSTAGE_DBERROR = 1;
    private static final int NE_FORBIDSTAGE_INSTALL = 2;
    private static final int NE_FORBIDSTAGE_DBPROTECT = 3;
    private static final int NE_FORBIDSTAGE_SWDLACT = 4;

    /**
     * Reads stage and state back from the operation input as strings, so they must hold decimal
     * numbers, as executeTask sets them, or parseInt throws NumberFormatException. For stage 2 and
     * state 0 it appends the install text, the close text and a line break; the caller must keep
     * the returned string because the argument itself is not changed.
     */
    private String writeOpeLog(String operateDesc, Input input) {
        int stage = Integer.parseInt(input.getPart("stage").getValue());
        int state = Integer.parseInt(input.getPart("state").getValue());
        switch (stage) {
            case NE_FORBIDSTAGE_DBERROR: {
                operateDesc += TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_SET_NE_FORBID_STATE_FOR_DBERROR");
                break;
            }
            case NE_FORBIDSTAGE_INSTALL: {
                operateDesc += TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_SET_NE_FORBID_STATE_FOR_INSTALL");
                break;
            }
            case NE_FORBIDSTAGE_DBPROTECT: {
                operateDesc += TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_SET_NE_FORBID_STATE_FOR_PROTECT");
                break;
            }
            case NE_FORBIDSTAGE_SWDLACT: {
                operateDesc += TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_SET_NE_FORBID_STATE_FOR_SWDLACT");
                break;
            }
            default: {
                operateDesc += TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_SET_NE_FORBID_STATE_FOR_UNKOWN");
                break;
            }
        }
        // Any non-zero state counts as open.
        if (0 == state) {
            //关闭状态
            operateDesc += TESecResourceMgr.getInstance().getRes("NESECURITY_NE_CONFIG_FORBID_CLOSE");
        } else {
            //打开状态
            operateDesc += TESecResourceMgr.getInstance().getRes("NESECURITY_NE_CONFIG_FORBID_OPEN");
        }
        // Each successful operation adds one line to the log text.
        operateDesc += "\r\n";

        return operateDesc;
    }

    @Override
    protected void executeTask(AsnSetNEForbidInfoReq req, AsnSetNEForbidInfoRsp rsp, Task task) {
        int missionID = req.missionID;
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        int size = req.neForbidConfigList.size();
        int current = 1;
        int retCode = 0;
        List<Integer> queryCodeErrList = new ArrayList<>();
        List<Integer> resultErrList = new ArrayList<>();
        // The operator's terminal IP is read once and reused in every NE's log record.
        String SenderIP = GetTerminalIP.getOperatorTerminalIP(task);

        for (int i = 0; i < req.neForbidConfigList.size(); i++) {
            AsnNEForbidConfigRecord record = (AsnNEForbidConfigRecord) req.neForbidConfigList.get(i);
            int neID = record.neID;
            int queryCode = 0;
            String operateDesc = "";
            // Cancel is checked before each NE; NEs already handled keep their entries in the
            // response, and the task still ends as success.
            if (progressMgr.getbCancel().get()) {
                break;
            }

            // One operation per stage/state pair, all sent together to the same NE.
            ArrayList<Operation> queryOperations = new ArrayList<Operation>(record.stateList.size());
            for (int j = 0; j < record.stateList.size(); j++) {
                AsnForbidState forbidState = new AsnForbidState();
                forbidState.stage = ((AsnForbidState) (record.stateList.get(j))).stage;
                forbidState.state = ((AsnForbidState) (record.stateList.get(j))).state;

                Operation queryOper = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_SET_NEFORBID");
                queryOper.getInput().getPart("stage").setValue(String.valueOf(forbidState.stage));
                queryOper.getInput().getPart("state").setValue(String.valueOf(forbidState.state));
                queryOperations.add(queryOper);
            }
            operateDesc += TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_SET_NE_FORBID_STATE") + "\r\n";

            //执行命令
            int result = TENECommMgr.getInstance().sendCommand(neID, queryOperations, 20).retCode;

            AsnNEForbidConfigRecord neForbidConfigRecord = new AsnNEForbidConfigRecord();
            if (result == 0) {
                neForbidConfigRecord.neID = neID;
                // Faults are checked in operation order and the first non-zero code stops the
                // scan, so later operations are neither checked nor added to the log text, while
                // earlier ones stay in operateDesc.
                for (int k = 0; k < queryOperations.size(); k++) {
                    Output output = queryOperations.get(k).getOutput(0);
                    Input input = queryOperations.get(k).getInput();
                    // Only the first output and its first fault are read for each operation.
                    queryCode = Integer.parseInt(output.getFault(0).getCode());
                    if (0 != queryCode) {
                        neForbidConfigRecord.errCode.isSuccess = false;
                        neForbidConfigRecord.errCode.retCode = BigInteger.valueOf(queryCode);
                        queryCodeErrList.add(queryCode);
                        break;
                    } else {
                        neForbidConfigRecord.errCode.isSuccess = true;
                        operateDesc = writeOpeLog(operateDesc, input);
                    }
                }
            } else {
                // When the batch call itself fails, no operation output is read and the log text
                // holds only the heading line.
                neForbidConfigRecord.neID = neID;
                neForbidConfigRecord.errCode.isSuccess = false;
                neForbidConfigRecord.errCode.retCode = BigInteger.valueOf(result);
                resultErrList.add(result);
                operateDesc += "\r\n";
            }

            rsp.neForbidConfigList.add(neForbidConfigRecord);
            // The send result takes precedence over fault codes: a result of 0 with fault 5 on the
            // second operation gives retCode 5, and a non-zero result gives that result. queryCode
            // holds the last code read, which is 0 when every operation passed.
            retCode = (0 != result) ? result : queryCode;

            TENE ne = TENEListMgr.getInstance().getNE(neID);
            String operateObject = ne.getNEName();
            // The fourth argument is 0 when retCode is 0 and 2 for any error.
            WriteLog.writeLog(req.userID, TECMDCODE_SET_NEFORBIDSTATE, retCode,
                    (retCode == 0) ? 0 : 2, SenderIP, LogConstants.ST_TM_INTERFACEMGR,
                    LogConstants.ST_TM_DEVICEMGR, operateObject, operateDesc);
            // Progress before the final step is scaled to 95: with 4 NEs it goes 23, 47, 71, 95 by
            // integer division. size is never zero here, since the loop body only runs for a
            // non-empty list.
            progressMgr.sendProgress(null, 95 * (current++) / size, 0, 0);
        }


        // Per-NE errors are only logged here; the overall result below is set to success
        // regardless.
        if (!queryCodeErrList.isEmpty()) {
            logger.error("error to call TECommuNEMgr.getInstance().sendCommand! OperationResult: retCode->{}.", queryCodeErrList);
        }
        if (!resultErrList.isEmpty()) {
            logger.error("error to call TECommuNEMgr.getInstance().sendCommand! timeOut-> 20 OperationResult: retCode->{}.", resultErrList);
        }

        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
        progressMgr.sendProgress(null, 100, 0, 0);
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
    }
}
