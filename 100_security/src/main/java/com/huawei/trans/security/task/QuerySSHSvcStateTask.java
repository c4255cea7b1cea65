/*
 * Answers a batch query for the SSH service state of a list of NEs, one NE at a time, with
 * progress reports along the way. The task's command code decides whether each NE's SSH server
 * record comes from stored data or from querying the NE. Both paths pass the record to
 * fillSSHServerState, which builds TENESSHSvcState entries, and sshSvcStateE2A copies each entry
 * into the ASN response list. A progress manager kept in an instance field is registered for
 * cancellation before the loop, polled for every NE and cleared after the loop.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetSSHSvcStateRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeIDListRelatedReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeSSHSvcState;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.security.TEServiceCenter;
import com.huawei.trans.security.common.TENENetSvcUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.trans.security.fservice.nenetsvc.TENESSHSvcState;
import com.huawei.trans.security.fservice.nenetsvc.model.SSHServer;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuerySSHSvcStateTask extends AbstractQTask<AsnNeIDListRelatedReq, AsnGetSSHSvcStateRsp>
{
    /**
     * Replaced on every executeTask call, using the request's mission ID; the loop polls its
     * cancel flag and sends progress through it.
     */
    private TETaskProgressMgr progressMgr = null;

    private static final Logger logger = LoggerFactory.getLogger(QuerySSHSvcStateTask.class);

    @Override
    protected void executeTask(AsnNeIDListRelatedReq req, AsnGetSSHSvcStateRsp rsp, Task task)
    {
        // the "get" command reads the stored state from the database, otherwise the NE is queried
        Boolean isGetAction = 2179997 == task.getMsg().getCmdCode();
        int ret = 0;
        int missionID = req.missionID;
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);

        progressMgr.registerProgressCancel(task, missionID);

        int procNum = 0;
        int totalNum = req.neIDList.size();
        int percent = 0;

        // Each request element is cast to a BigInteger NE ID. If a cancel is seen here, the loop
        // stops and the later NEs get no response entry, but the final 100% progress and the
        // overall success result are still sent.
        for (Object obj : req.neIDList)
        {
            int neID = ((BigInteger) obj).intValue();
            procNum++;

            if (progressMgr.getbCancel().get())
            {
                break;
            }

            List<TENESSHSvcState> listRet = new ArrayList<TENESSHSvcState>();
            if (isGetAction)
            {
                ret = getNeSSHSvcStateFromDB(neID, listRet);
            }
            else
            {
                ret = getNeSSHSvcStateFromNE(neID, listRet);
            }

            // On success every collected entry is added, and an empty list adds nothing for the
            // NE. On failure one entry is added that holds only the NE ID and the error code.
            if (0 == ret)
            {
                for (TENESSHSvcState neState : listRet)
                {
                    AsnNeSSHSvcState asnSvcState = new AsnNeSSHSvcState();
                    sshSvcStateE2A(neState, asnSvcState);
                    rsp.neSSHSvcStateList.add(asnSvcState);
                }
            }
            else
            {
                TENESSHSvcState svcState = new TENESSHSvcState();
                svcState.setNeID(neID);
                svcState.setErrCode(ret);

                AsnNeSSHSvcState asnSvcState = new AsnNeSSHSvcState();
                sshSvcStateE2A(svcState, asnSvcState);
                rsp.neSSHSvcStateList.add(asnSvcState);
            }

            // The share of NEs handled so far, truncated: with 3 NEs, after the second one 2 / 3.0
            // * 100 = 66.66 gives 66.
            if (0 != totalNum)
            {
                percent = (int) ((procNum / (double) totalNum) * 100);
                progressMgr.sendProgress("GetSSHSvcState", percent, 0, 0);
            }

            // An operation log entry is written for every processed NE, with its result code,
            // whether the query succeeded or not.
            String operateDesc = TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_OPERATION")
                + TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_QUERY_NE_SSH_SVC_STATE");
            TENEUserLoginUtil.writeDeviceOperLog(req.userID, neID, task, ret, operateDesc);
        }

        // The overall result reports success even when NEs failed; each NE's error code travels in
        // its own entry.
        progressMgr.sendProgress("GetSSHSvcState", 100, 0, 0);
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0L);
    }

    /**
     * A nonzero error code from the stored-data lookup is returned unchanged; otherwise listRet is
     * filled and 0 is returned.
     */
    private int getNeSSHSvcStateFromDB(int neID, List<TENESSHSvcState> listRet)
    {

        Result<SSHServer> sshResult = TENENetSvcUtil.getSSHServerFromDB(neID);

        if (sshResult.getErrcode() != 0)
        {
            return sshResult.getErrcode();
        }

        fillSSHServerState(neID, sshResult, listRet);

        return 0;
    }

    public int getNeSSHSvcStateFromNE(int neID, List<TENESSHSvcState> listRet)
    {
        // A login status of 1 returns 37926 without contacting the NE.
        int iLoginStatus = TEServiceCenter.getNeLoginStatusService().getNeLoginStatus(neID);

        if (iLoginStatus == 1)
        {
            return 37926;
        }


        // These are the five fields that fillSSHServerState requires to be non-null.
        List<String> queryAttributeNames = Arrays.asList("sshVersion", "authenticationTimeout",
            "authRetries", "stelnetEnable", "portNumber");

        Result<SSHServer> sshServer = TENENetSvcUtil.querySSHServerFromNE(neID, queryAttributeNames);

        if (sshServer.getErrcode() != 0)
        {
            return sshServer.getErrcode();
        }

        fillSSHServerState(neID, sshServer, listRet);

        return 0;
    }

    /**
     * Adds at most one entry. If the result has no object, or any of the five fields is null,
     * nothing is added, yet the caller still returns 0, so that NE is left out of the response.
     */
    private void fillSSHServerState(int neID, Result<SSHServer> sshResult, List<TENESSHSvcState> listRet)
    {

        if (sshResult.getResultObj() != null)
        {

            SSHServer mo = sshResult.getResultObj();

            if (mo.getAuthRetries() == null || mo.getSshVersion() == null || mo.getPortNumber() == null
                || mo.getStelnetEnable() == null || mo.getAuthenticationTimeout() == null)
            {
                logger.error("Fail to query ssh server info from db or ne, neid:{}", neID);
                return;
            }

            TENESSHSvcState sshStat = new TENESSHSvcState();
            sshStat.setNeID(neID);
            sshStat.setRetryTimes(mo.getAuthRetries());
            sshStat.setServerVer(mo.getSshVersion());
            sshStat.setSvcPort(mo.getPortNumber());
            // The state is 1 only when the text equals "Enable" exactly (case-sensitive); any
            // other text gives 0.
            sshStat.setSvcState(mo.getStelnetEnable().equals("Enable")
                ? 1
                : 0);
            sshStat.setTimeout(mo.getAuthenticationTimeout());

            listRet.add(sshStat);
        }
    }

    /**
     * The per-entry result is marked successful exactly when the entry's error code is 0, and that
     * code is carried as a BigInteger.
     */
    private void sshSvcStateE2A(TENESSHSvcState neState, AsnNeSSHSvcState asnSvcState)
    {
        asnSvcState.neID = neState.getNeID();
        asnSvcState.serverVer = neState.getServerVer().getBytes();
        asnSvcState.timeout = neState.getTimeout();
        asnSvcState.retryTimes = neState.getRetryTimes();
        asnSvcState.svcState = neState.getSvcState();
        asnSvcState.svcPort = neState.getSvcPort();
        asnSvcState.result.retCode = BigInteger.valueOf(neState.getErrCode());
        asnSvcState.result.isSuccess = neState.getErrCode() == 0;
    }

}
