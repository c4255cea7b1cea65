package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwPingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnPwPingConfInfoTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StartEvpnVpwsPing;

import java.nio.charset.StandardCharsets;

/**
 * Start evpn pw ping task
 */
public class StartEvpnVpwsPingTask
        extends AbstractQTask<QAsnStartPwe3PwPingReq, QAsnStartPwe3PwPingRsp>
{
    /**
     * Execute start evpn vpws ping task
     * @param req Input
     * @param rsp Output
     * @param task Task to be executed
     */
    @Override
    protected void executeTask(QAsnStartPwe3PwPingReq req, QAsnStartPwe3PwPingRsp rsp, Task task)
    {
        // context(translation)
        IAsnTranslationContext asnTransContext = DiagCommon.getInstance().getContext();

        // The resource ID ties together the test name, the scheduler entry, rsp.testCaseID and the
        // returned key.
        int iResID = DiagCommon.assignResID();
        // Custom test name
        String testName = DiagnoseUtil.combineTestName(iResID);

        // A decode failure inside this call is only logged, and scheduling still goes ahead with
        // whatever fields were set.
        StartEvpnVpwsPing startEvpnVpwsPingMo = setStartEvpnVpwsPing(req, asnTransContext, testName);

        TestCaseInfo testCase = push(req, task, iResID, startEvpnVpwsPingMo);

        // DiagSchedulerMsg
        DiagSchedulerMsg oDiagMag = new DiagSchedulerMsg(testCase.getDevID(), testCase, false);
        DiagSchedulerCache.getInstance().push(oDiagMag);

        // The response message for the result
        rsp.testCaseID = iResID;

        String lsrid = DiagCommon.getInstance().queryLsrIDByDevID(req.pwPingConf.pwKey.neID);
        lsrid = lsrid + "," + iResID;
        rsp.poNepwkey = AsnUtil.getBytes(lsrid);

        DiagCommon.getInstance().execSuccess(rsp.result);
    }

    /**
     * Get evpn vpws ping object
     * @param req request of start evpn vpws ping task
     * @param asnTransContext asn translation context object
     * @param testName the name of test case
     * @return StartEvpnVpwsPing
     */
    private StartEvpnVpwsPing setStartEvpnVpwsPing(QAsnStartPwe3PwPingReq req,
            IAsnTranslationContext asnTransContext, String testName)
    {
        StartEvpnVpwsPing startEvpnVpwsPing = new StartEvpnVpwsPing();
        startEvpnVpwsPing.setTestName(testName);
        QAsnPwPingConfInfoTranslator translator = new QAsnPwPingConfInfoTranslator();
        try
        {
            translator.decodeEvpnVpwsPing(req.pwPingConf, startEvpnVpwsPing, asnTransContext);
        }
        catch(VMFException e)
        {
            getLogger().error("decode setStartEvpnVpwsPing failed", e.getMessage());
        }
        return startEvpnVpwsPing;
    }

    /**
     * Build the test case information
     * @param req requset object
     * @param task task information
     * @param iResID resource id
     * @param startEvpnVpwsPingMo start evpn vpws ping mo
     * @return testcaseinfo object
     */
    private TestCaseInfo push(QAsnStartPwe3PwPingReq req, Task task, int iResID,
            StartEvpnVpwsPing startEvpnVpwsPingMo)
    {
        TestCaseInfo testCaseInfo = new TestCaseInfo();
        testCaseInfo.setTask(task);
        testCaseInfo.setTestName(DiagnoseUtil.combineTestName(iResID));

        testCaseInfo.setResID(iResID);
        // Unlike the MAC ping task there is no null check, so a request without a session ID fails
        // here before anything is scheduled.
        testCaseInfo.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));

        testCaseInfo.setDevID(req.pwPingConf.pwKey.neID);
        testCaseInfo.setFdn(new String(req.pwPingConf.pwKey.strFDN, StandardCharsets.UTF_8));
        testCaseInfo.setProbeCount(req.pwPingConf.pingParam.echoRequest);
        // The timeout is always the reply-mode ping timeout, whatever reply type the request
        // carries.
        testCaseInfo.setiTimeOut(
                DiagCommon.getInstance().getPingTimeOut(req.pwPingConf.pingParam.echoRequest,
                        req.pwPingConf.pingParam.sendDistant, req.pwPingConf.pingParam.replyTimeOut));
        testCaseInfo
                .setGetFirstTime(DiagCommon.getInstance().getFirstPingResultTime(
                        req.pwPingConf.pingParam.echoRequest, req.pwPingConf.pingParam.sendDistant));
        testCaseInfo.setGetIntevalTime(
                DiagCommon.getInstance().getPingResultInterval(req.pwPingConf.pingParam.replyTimeOut));

        // Test type 41 identifies an EVPN VPWS ping to the code that consumes the test case.
        testCaseInfo.setTestType(41);

        testCaseInfo.setMoEvpnVpwsPing(startEvpnVpwsPingMo);
        return testCaseInfo;
    }
}
