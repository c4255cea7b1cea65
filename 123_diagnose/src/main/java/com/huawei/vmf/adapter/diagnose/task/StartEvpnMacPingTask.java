/*
 * Starts an EVPN MAC ping. executeTask draws a resource ID and decodes the request into a
 * StartEvpnMacPing object. push wraps that object, with timing and session data, in a
 * TestCaseInfo, and executeTask queues the test case in one of two scheduler caches chosen by
 * reply type. The response gets the resource ID as test case ID and the device's LSR ID joined
 * with that ID as the OID, and is then marked successful through DiagCommon.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartEvpnMacPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartEvpnMacPingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagNoReplyScheduleCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnEvpnMacPingConfInfoTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StartEvpnMacPing;

import java.nio.charset.StandardCharsets;

/**
 * Start evpn mac ping task
 *
 */
public class StartEvpnMacPingTask extends AbstractQTask<QAsnStartEvpnMacPingReq, QAsnStartEvpnMacPingRsp>
{
    /**
     * Execute start evpn mac ping task
     * @param req Input
     * @param rsp Output
     * @param task Task to be executed
     */
    @Override
    protected void executeTask(QAsnStartEvpnMacPingReq req, QAsnStartEvpnMacPingRsp rsp, Task task)
    {
        /** context(translation) */
        IAsnTranslationContext asnTransContext = DiagCommon.getInstance().getContext();

        // The resource ID drawn here is reused as the test name suffix, the test case ID in the
        // response, the test index and the part after the comma in the returned OID, so it is
        // assigned once and passed down.
        int iResID = DiagCommon.assignResID();

        // Custom test name
        String testName = DiagnoseUtil.combineTestName(iResID);

        // The object is decoded before push because push stores it in the test case.
        StartEvpnMacPing startEvpnMacPingMo = setStartEvpnMacPing(req, asnTransContext, testName);

        TestCaseInfo testCase = push(req, task, iResID, startEvpnMacPingMo);

        // DiagSchedulerMsg
        DiagSchedulerMsg oDiagMsg = null;
        // Only a non-null reply type equal to NO_REPLY sends the test case to the no-reply cache
        // with the flag true. A null reply type, or any other value, goes to the ordinary
        // scheduler cache.
        if(null != req.oMacPing.oPingParam.replyType
                && StartEvpnMacPing.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.oMacPing.oPingParam.replyType.intValue())
        {
            oDiagMsg = new DiagSchedulerMsg(testCase.getDevID(), testCase, true);
            DiagNoReplyScheduleCache.getInstance().push(oDiagMsg);
            // The no-reply counter for this test is keyed by the resource ID as a string and
            // starts at 0; for example, resource ID 17 gives key "17" mapped to 0.
            DiagNoReplyScheduleCache.NOREPLYCOUNT.put(iResID + "", 0);
            getLogger().info("insert into NOREPLYCOUNT:" + iResID);
        }
        else
        {
            oDiagMsg = new DiagSchedulerMsg(testCase.getDevID(), testCase, false);
            DiagSchedulerCache.getInstance().push(oDiagMsg);
        }

        // The response message for the result
        rsp.testCaseID = iResID;
        startEvpnMacPingMo.setTestIndex((long) iResID);

        String lsrid = DiagCommon.getInstance().queryLsrIDByDevID(req.oMacPing.key.neID);
        // The OID text is the LSR ID, a comma and the resource ID; for example, an LSR ID string L
        // and resource ID 17 give "L,17", which is then turned into bytes.
        lsrid = lsrid + "," + iResID;
        rsp.testCaseOID = AsnUtil.getBytes(lsrid);
        DiagCommon.getInstance().execSuccess(rsp.result);
    }

    /**
     * Get evpn mac ping object
     * @param req request of start evpn mac ping task
     * @param asnTransContext asn translation context object
     * @param testName the name of test case
     * @return StartEvpnMacPing
     */
    private StartEvpnMacPing setStartEvpnMacPing(QAsnStartEvpnMacPingReq req, IAsnTranslationContext asnTransContext,
            String testName)
    {
        StartEvpnMacPing startEvpnmacping = new StartEvpnMacPing();
        startEvpnmacping.setTestName(testName);
        QAsnEvpnMacPingConfInfoTranslator translator = new QAsnEvpnMacPingConfInfoTranslator();
        try
        {
            translator.decode(req.oMacPing, startEvpnmacping, asnTransContext);
        }
        catch(VMFException e)
        {
            // The exception is only logged, and the caller still receives the object with at least
            // the test name that was set before decoding.
            getLogger().error("decode setStartEvpnMacPing failed", e.getMessage());
        }
        return startEvpnmacping;
    }

    /**
     * Build the test case information
     * @param req requset object
     * @param task task information
     * @param iResID resource id
     * @param startEvpnMacPingMo start evpn mac ping mo
     * @return testcaseinfo object
     */
    private TestCaseInfo push(QAsnStartEvpnMacPingReq req, Task task, int iResID, StartEvpnMacPing startEvpnMacPingMo)
    {
        TestCaseInfo testCase = new TestCaseInfo();

        testCase.setTask(task);
        testCase.setTestName("NEDiag" + iResID);

        testCase.setDevID(req.oMacPing.key.neID);

        testCase.setProbeCount(req.oMacPing.oPingParam.echoRequest);

        testCase.setResID(iResID);
        testCase.setFdn(new String(req.oMacPing.key.strFDN, StandardCharsets.UTF_8));
        // A null session ID leaves the test case's session ID unset instead of passing null to the
        // String constructor, which would throw.
        if(null != req.sessionID)
        {
            testCase.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));
        }
        testCase.setTestType(40);
        // Reply mode picks the timeout formula: no-reply pings use the no-reply timeout, and other
        // pings use the normal ping timeout. Both are computed from echoRequest, sendDistant and
        // replyTimeOut.
        if(null != req.oMacPing.oPingParam.replyType
                && StartLspPing.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.oMacPing.oPingParam.replyType.intValue())
        {
            testCase.setiTimeOut(DiagCommon.getInstance()
                    .getNoReplyPingTimeOut(req.oMacPing.oPingParam.echoRequest, req.oMacPing.oPingParam.sendDistant,
                            req.oMacPing.oPingParam.replyTimeOut));
        }
        else
        {
            testCase.setiTimeOut(DiagCommon.getInstance()
                    .getPingTimeOut(req.oMacPing.oPingParam.echoRequest, req.oMacPing.oPingParam.sendDistant,
                            req.oMacPing.oPingParam.replyTimeOut));
        }
        // The first-result time depends only on echoRequest and sendDistant, while the polling
        // interval below depends only on replyTimeOut.
        testCase.setGetFirstTime(DiagCommon.getInstance()
                .getFirstPingResultTime(req.oMacPing.oPingParam.echoRequest, req.oMacPing.oPingParam.sendDistant));
        testCase.setGetIntevalTime(
                DiagCommon.getInstance().getPingResultInterval(req.oMacPing.oPingParam.replyTimeOut));

        testCase.setMoEvpnMacPing(startEvpnMacPingMo);

        return testCase;
    }
}
