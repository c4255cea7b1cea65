/*
 * Starts a ring ping test on a device. executeTask assigns a resource ID, builds a StartRingPing
 * MO from the ring key and ping parameters, wraps it in a TestCaseInfo and pushes that to the
 * regular scheduler cache with the flag false. Only then are the response's test case ID and
 * success result set. MO decode errors are logged, not thrown, so the test is queued and reported
 * successful either way.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSPRingPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSPRingPingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.RingUniResIDParser;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnSPRingPingParaTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartRingPing;

import java.nio.charset.StandardCharsets;

public class StartSPRingPingTask
    extends AbstractQTask<QAsnStartSPRingPingReq, QAsnStartSPRingPingRsp>
{
    @Override
    protected void executeTask(QAsnStartSPRingPingReq req, QAsnStartSPRingPingRsp rsp, Task task)
    {
        IAsnTranslationContext asnTranslationCtx = DiagCommon.getInstance().getContext();
        
        // 生成一个ResID
        int iResID = DiagCommon.assignResID();
        // The MO test name comes from combineTestName, while push names the test case "NEDiag"
        // plus the ID; both derive from the same resource ID.
        String testName = DiagnoseUtil.combineTestName(iResID);
        StartRingPing startRingPingMo = setStartRingPing(req, asnTranslationCtx, testName);
        
        // create a test case info object
        TestCaseInfo testCaseInfo = push(req, task, iResID, startRingPingMo);
        
        // push to diagnose scheduler
        DiagSchedulerMsg oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, false);
        DiagSchedulerCache.getInstance().push(oDiagMsg);
        
        // 返回操作结果
        rsp.testCaseID = iResID;
        DiagCommon.getInstance().execSuccess(rsp.result);
        
    }
    
    private StartRingPing setStartRingPing(QAsnStartSPRingPingReq req, IAsnTranslationContext asnTranslationCtx,
        String testName)
    {
        StartRingPing startRingPingMo = new StartRingPing();
        startRingPingMo.setTestName(testName);
        startRingPingMo.setDevID(req.oRingKey.neID);
        // FDN and ring ID are set only when the FDN decodes to a non-empty string; with an empty
        // FDN the MO carries just name and device ID before the parameters are decoded.
        if (!new String(req.oRingKey.strFDN, StandardCharsets.UTF_8).isEmpty())
        {
            startRingPingMo.setFdn(new String(req.oRingKey.strFDN, StandardCharsets.UTF_8));
            RingUniResIDParser parser = new RingUniResIDParser();
            parser.deserialize(new String(req.oRingKey.strFDN, StandardCharsets.UTF_8));
            startRingPingMo.setRingId((long)parser.getRingID());
        }
        
        // decode the ping parameters into the MO
        QAsnSPRingPingParaTranslator translator = new QAsnSPRingPingParaTranslator();
        try
        {
            // A VMFException is logged and the MO is returned with whatever fields were set.
            translator.decode(req.param, startRingPingMo, asnTranslationCtx);
        }
        catch (VMFException e)
        {
            getLogger().error("decode startRingPing failed", e);
        }
        return startRingPingMo;
    }
    
    private TestCaseInfo push(QAsnStartSPRingPingReq req, Task task, int iResID, StartRingPing startRingPingMo)
    {
        // create a test case info object
        TestCaseInfo testCaseInfo = new TestCaseInfo();
        testCaseInfo.setTask(task);
        
        testCaseInfo.setDevID(req.oRingKey.neID);
        // echoRequest is used as the probe count unchanged, with no default, and the same value
        // feeds the timeout and first-result time.
        testCaseInfo.setProbeCount(req.param.echoRequest);
        testCaseInfo.setFdn(new String(req.oRingKey.strFDN, StandardCharsets.UTF_8));
        testCaseInfo.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));
        testCaseInfo.setTestName("NEDiag" + iResID);
        testCaseInfo.setResID(iResID);
        testCaseInfo.setTestType(1009);
        
        // The timeout takes echo count, sendDistant and reply timeout; the first-result time takes
        // only the first two, and the interval only the reply timeout.
        testCaseInfo.setiTimeOut(DiagCommon.getInstance().getPingTimeOut(
            req.param.echoRequest,
            req.param.sendDistant,
            req.param.replyTimeOut));
        testCaseInfo.setGetFirstTime(DiagCommon.getInstance().getFirstPingResultTime(
            req.param.echoRequest,
            req.param.sendDistant));
        testCaseInfo.setGetIntevalTime(DiagCommon.getInstance().getPingResultInterval(req.param.replyTimeOut));
        
        // Extra attributes are applied before the user ID and MO are attached.
        DiagnoseUtil.setTestCaseByQAsn(req.param.poExAttrList, testCaseInfo);
        testCaseInfo.setUserID(req.iUserID);
        testCaseInfo.setMoRingPing(startRingPingMo);
        return testCaseInfo;
    }
}
