/*
 * Starts a ring trace test on a device, following the same steps as the ring ping task. It assigns
 * a resource ID, builds a StartRingTrace MO from the ring key and tracert parameters and wraps it
 * in a TestCaseInfo. That is pushed to the regular scheduler cache with the flag false, and then
 * the test case ID and success result are filled in. Translator errors are logged and the MO is
 * used as far as it was filled.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSPRingTracertReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSPRingTracertRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.RingUniResIDParser;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnSPRingTracertParaTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartRingTrace;

import java.nio.charset.StandardCharsets;

public class StartSPRingTracertTask
    extends AbstractQTask<QAsnStartSPRingTracertReq, QAsnStartSPRingTracertRsp>
{
    @Override
    protected void executeTask(QAsnStartSPRingTracertReq req, QAsnStartSPRingTracertRsp rsp, Task task)
    {
        IAsnTranslationContext asnTransContext = DiagCommon.getInstance().getContext();
        
        // 生成一个ResID
        int iResID = DiagCommon.assignResID();
        String testName = DiagnoseUtil.combineTestName(iResID);
        StartRingTrace startRingTraceMo = setStartRingTrace(req, asnTransContext, testName);
        
        // create a test case info object
        TestCaseInfo testCaseInfo = push(req, task, iResID, startRingTraceMo);
        
        // push to diagnose scheduler
        DiagSchedulerMsg oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, false);
        DiagSchedulerCache.getInstance().push(oDiagMsg);
        
        // 返回操作结果
        rsp.testCaseID = iResID;
        DiagCommon.getInstance().execSuccess(rsp.result);
    }
    
    private StartRingTrace setStartRingTrace(QAsnStartSPRingTracertReq req, IAsnTranslationContext asnTransContext,
        String testName)
    {
        StartRingTrace startRingTraceMo = new StartRingTrace();
        startRingTraceMo.setTestName(testName);
        startRingTraceMo.setDevID(req.oRingKey.neID);
        // Ring FDN and ring ID are taken only from a non-empty FDN; an empty FDN leaves both unset
        // on the MO.
        if (!new String(req.oRingKey.strFDN, StandardCharsets.UTF_8).isEmpty())
        {
            startRingTraceMo.setFdn(new String(req.oRingKey.strFDN, StandardCharsets.UTF_8));
            RingUniResIDParser parser = new RingUniResIDParser();
            parser.deserialize(new String(req.oRingKey.strFDN, StandardCharsets.UTF_8));
            startRingTraceMo.setRingId(parser.getRingID());
        }
        
        // decode the tracert parameters into the MO
        QAsnSPRingTracertParaTranslator translator = new QAsnSPRingTracertParaTranslator();
        try
        {
            // A VMFException is logged and not rethrown, so the test is still queued with the
            // partly decoded MO.
            translator.decode(req.param, startRingTraceMo, asnTransContext);
        }
        catch (VMFException e)
        {
            getLogger().error("StartRingTrace setStartRingTrace() is error.", e);
        }
        return startRingTraceMo;
    }
    
    private TestCaseInfo push(QAsnStartSPRingTracertReq req, Task task, int iResID, StartRingTrace startRingTraceMo)
    {
        // create a test case info object
        TestCaseInfo testCaseInfo = new TestCaseInfo();
        testCaseInfo.setTask(task);
        
        testCaseInfo.setDevID(req.oRingKey.neID);
        testCaseInfo.setFdn(new String(req.oRingKey.strFDN, StandardCharsets.UTF_8));
        testCaseInfo.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));
        // The test case name is "NEDiag" plus the resource ID, built separately from the MO's
        // combineTestName value.
        testCaseInfo.setTestName("NEDiag" + iResID);
        testCaseInfo.setResID(iResID);
        testCaseInfo.setTestType(1010);
        
        int iPacketCount;
        // 默认值为3
        iPacketCount = 3;
        // Probe count defaults to 3 when poEchoRequest is null or -1, e.g. null gives 3 and 4
        // gives 4; the null test comes first so the unboxing comparison with -1 cannot throw.
        if (null != req.param.poEchoRequest && -1 != req.param.poEchoRequest)
        {
            iPacketCount = req.param.poEchoRequest;
        }
        testCaseInfo.setProbeCount(iPacketCount);
        
        // The trace timeout always starts at TTL 1 and uses param.ttl as the maximum TTL, together
        // with the final probe count and reply timeout.
        testCaseInfo.setiTimeOut(DiagCommon.getInstance().getTraceTimeOut(1,
            req.param.ttl,
            iPacketCount,
            req.param.replyTimeOut));
        // First-result time and polling interval come from the same call with the same arguments,
        // so both get the same value.
        testCaseInfo.setGetFirstTime(DiagCommon.getInstance().getTraceResultTime(iPacketCount, req.param.replyTimeOut));
        testCaseInfo.setGetIntevalTime(DiagCommon.getInstance().getTraceResultTime(iPacketCount,
            req.param.replyTimeOut));
        
        // Extra attributes are applied after the computed timings; user ID and MO are set last.
        DiagnoseUtil.setTestCaseByQAsn(req.param.poExAttrList, testCaseInfo);
        testCaseInfo.setUserID(req.iUserID);
        testCaseInfo.setMoRingTrace(startRingTraceMo);
        return testCaseInfo;
    }
}
