/*
 * Answers a batch query for the telnet, stelnet and SFTP service states of a list of NEs, and
 * reports progress for each NE. The command code selects whether each NE's telnet and SSH server
 * records come from stored data or from querying the NE. Either way telnet is handled first and
 * SSH second. The fill methods turn the records into TENENetSvcState entries, which
 * TENENetSvcUtil.commSvcStateE2A converts into the ASN response list. A progress manager held in
 * an instance field is registered for cancellation before the loop, polled for each NE and cleared
 * afterwards.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.security.TESmService;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeCommSvcStateRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeIDListRelatedReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnOneCommSvcState;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYAccess;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYOperationConditionList;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.security.TEServiceCenter;
import com.huawei.trans.security.common.TENENetSvcUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.trans.security.fservice.nenetsvc.TENENetSvcState;
import com.huawei.trans.security.fservice.nenetsvc.model.SSHServer;
import com.huawei.trans.security.fservice.nenetsvc.model.TelnetServer;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueyNECommSvcStateTask extends AbstractQTask<AsnNeIDListRelatedReq, AsnGetNeCommSvcStateRsp>
{
    /**
     * Replaced on every executeTask call; it holds the cancel flag that the loop polls.
     */
    private TETaskProgressMgr progressMgr = null;

    /**
     * Read once, when the class is initialised, and written as the user name on every state entry
     * the fill methods build.
     */
    private static String adminUser = TESmService.getInstance().getAdminUser();

    @SuppressWarnings("unchecked")
    @Override
    protected void executeTask(AsnNeIDListRelatedReq req, AsnGetNeCommSvcStateRsp rsp, Task task)
    {
        // the "get" command reads the stored state from the database, otherwise the NE is queried
        Boolean isGetAction = 2179996 == task.getMsg().getCmdCode();
        int ret = 0;
        int missionID = req.missionID;
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);

        progressMgr.registerProgressCancel(task, missionID);

        int procNum = 0;
        int totalNum = req.neIDList.size();
        int percent = 0;

        // Each element is cast to a BigInteger NE ID. A cancel stops the loop, so the remaining
        // NEs get no entry, yet the final progress and the success result are still sent.
        for (Object obj : req.neIDList)
        {
            int neID = ((BigInteger) obj).intValue();
            procNum++;

            if (progressMgr.getbCancel().get())
            {
                break;
            }

            List<TENENetSvcState> listRet = new ArrayList<TENENetSvcState>();
            if (isGetAction)
            {
                ret = getNeNetSvcStateFromDB(neID, listRet);
            }
            else
            {
                ret = getNeNetSvcStateFromNE(neID, listRet);
            }

            // A nonzero ret discards whatever listRet already holds, for example a telnet entry
            // filled before the SSH lookup failed. One error entry with just the NE ID and the
            // code is added instead.
            if (0 == ret)
            {
                for (TENENetSvcState neState : listRet)
                {
                    AsnOneCommSvcState asnSvcState = new AsnOneCommSvcState();
                    TENENetSvcUtil.commSvcStateE2A(neState, asnSvcState);
                    rsp.svcStateList.add(asnSvcState);
                }
            }
            else
            {
                TENENetSvcState svcState = new TENENetSvcState();
                svcState.setNeID(neID);
                svcState.setErrCode(ret);

                AsnOneCommSvcState asnSvcState = new AsnOneCommSvcState();
                TENENetSvcUtil.commSvcStateE2A(svcState, asnSvcState);
                rsp.svcStateList.add(asnSvcState);
            }

            if (0 != totalNum)
            {
                // For example, with 4 NEs, after the first one 1 / 4.0 * 100 gives 25.
                percent = (int) ((procNum / (double) totalNum) * 100);
                progressMgr.sendProgress("GetCommSvcState", percent, 0, 0);
            }

            String operateDesc = TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_OPERATION")
                + TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_QUERY_NE_COMM_SVC_STATE");
            TENEUserLoginUtil.writeDeviceOperLog(req.userID, neID, task, ret, operateDesc);
        }

        // The overall result is success even when some NEs failed; their codes are in their own
        // entries.
        progressMgr.sendProgress("GetCommSvcState", 100, 0, 0);
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0L);
    }

    /**
     * Order matters here. A telnet failure returns at once, without reading SSH data. An SSH
     * failure returns its code after the telnet entry has already been added, and the caller then
     * drops that entry.
     */
    private int getNeNetSvcStateFromDB(int neID, List<TENENetSvcState> listRet)
    {

        Result<TelnetServer> telnetResult = TENENetSvcUtil.getTelnetServerFromDB(neID);

        if (telnetResult.getErrcode() != 0)
        {
            return telnetResult.getErrcode();
        }

        fillTelnetState(neID, telnetResult, listRet);

        Result<SSHServer> sshResult = TENENetSvcUtil.getSSHServerFromDB(neID);

        if (sshResult.getErrcode() != 0)
        {
            return sshResult.getErrcode();
        }

        fillStelnetAndSFTPState(neID, sshResult, listRet);

        return 0;
    }

    public int getNeNetSvcStateFromNE(int neID, List<TENENetSvcState> listRet)
    {
        int iLoginStatus = TEServiceCenter.getNeLoginStatusService().getNeLoginStatus(neID);

        // A login status of 1 returns 37926 before any query is sent to the NE.
        if (iLoginStatus == 1)
        {
            return 37926;
        }

        Result<TelnetServer> telnet = TENENetSvcUtil.queryTelnetServerFromNE(neID);

        if (telnet.getErrcode() != 0)
        {
            return telnet.getErrcode();
        }

        fillTelnetState(neID, telnet, listRet);

        // Only the two fields that fillStelnetAndSFTPState reads are requested from the NE.
        List<String> queryAttributeNames = Arrays.asList("sftpEnable", "stelnetEnable");

        Result<SSHServer> sshServer = TENENetSvcUtil.querySSHServerFromNE(neID, queryAttributeNames);

        if (sshServer.getErrcode() != 0)
        {
            return sshServer.getErrcode();
        }

        fillStelnetAndSFTPState(neID, sshServer, listRet);

        return 0;
    }

    /**
     * Adds one entry with service type 3 when the result carries an object; with no object nothing
     * is added, and the caller still returns 0. The state is 1 when the telnet server flag is
     * true, otherwise 0.
     */
    private void fillTelnetState(int neID, Result<TelnetServer> telnetResult, List<TENENetSvcState> listRet)
    {

        if (telnetResult.getResultObj() != null)
        {

            TelnetServer mo = telnetResult.getResultObj();
            TENENetSvcState sNeState = new TENENetSvcState();
            sNeState.setNeID(neID);
            sNeState.setErrCode(0);
            sNeState.setServiceType(3);
            sNeState.setSvcState(mo.getTelnetSvrEnable() ? 1 : 0);
            // Each entry gets its own new access and operation-condition objects, an empty token,
            // the admin user name and the fixed text NA.
            SECURITYAccess access = new SECURITYAccess();
            sNeState.setAccess(access);
            SECURITYOperationConditionList operationObj = new SECURITYOperationConditionList();
            sNeState.setoperationObj(operationObj);
            sNeState.setToken("".getBytes());
            sNeState.setUserName(adminUser.getBytes());
            sNeState.setImtInfo("NA".getBytes());

            listRet.add(sNeState);
        }
    }

    /**
     * Adds both entries, type 4 and then type 99, or neither: if either enable field is null, the
     * method returns before building anything.
     */
    private void fillStelnetAndSFTPState(int neID, Result<SSHServer> sshResult, List<TENENetSvcState> listRet)
    {

        if (sshResult.getResultObj() != null)
        {

            SSHServer mo = sshResult.getResultObj();

            if (mo.getStelnetEnable() == null || mo.getSftpEnable() == null)
            {
                return;
            }

            TENENetSvcState stelnetStat = new TENENetSvcState();
            stelnetStat.setNeID(neID);
            stelnetStat.setErrCode(0);
            stelnetStat.setServiceType(4);
            // Only the exact, case-sensitive text "Enable" maps to 1; anything else, such as
            // "enable", gives 0.
            stelnetStat.setSvcState(
                mo.getStelnetEnable().equals("Enable")
                    ? 1
                    : 0);
            SECURITYAccess access = new SECURITYAccess();
            stelnetStat.setAccess(access);
            SECURITYOperationConditionList operationObj = new SECURITYOperationConditionList();
            stelnetStat.setoperationObj(operationObj);
            stelnetStat.setToken("".getBytes());
            stelnetStat.setUserName(adminUser.getBytes());
            stelnetStat.setImtInfo("NA".getBytes());

            listRet.add(stelnetStat);

            // The SFTP entry repeats the stelnet setup but with fresh objects, so the two entries
            // share no access or condition instance.
            TENENetSvcState sftpStat = new TENENetSvcState();
            sftpStat.setNeID(neID);
            sftpStat.setErrCode(0);
            sftpStat.setServiceType(99);
            sftpStat
                .setSvcState(
                    mo.getSftpEnable().equals("Enable")
                        ? 1
                        : 0);
            SECURITYAccess Access = new SECURITYAccess();
            sftpStat.setAccess(Access);
            SECURITYOperationConditionList OperationObj = new SECURITYOperationConditionList();
            sftpStat.setoperationObj(OperationObj);
            sftpStat.setToken("".getBytes());
            sftpStat.setUserName(adminUser.getBytes());
            sftpStat.setImtInfo("NA".getBytes());

            listRet.add(sftpStat);
        }
    }

}
