/*
 * Starts a PW trace test on a device from a QAsn request and returns the new test case ID.
 * executeTask parses the FDN in the PW key and takes the PWE3 path when the parsed VSI name is
 * empty, otherwise the VPLS path. Each path assigns a fresh resource ID and builds an action MO
 * from the request. It then builds a TestCaseInfo holding probe count, timeouts and session data,
 * attaches the MO, and queues it on one of two scheduler caches chosen by reply type. The response
 * is filled only after queuing, and execSuccess marks it successful even when MO decoding logged
 * an error.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwTracertReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwTracertRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.VplsPwUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagNoReplyScheduleCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnPwTracertConfInfoTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartPwe3Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartVplsTrace;

import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

/**
 * 
 * 功能描述：向设备发起pw tracert测试
 */
public class StartPwe3PwTracertTask
    extends AbstractQTask<QAsnStartPwe3PwTracertReq, QAsnStartPwe3PwTracertRsp>
{
    
    @Override
    protected void executeTask(QAsnStartPwe3PwTracertReq req, QAsnStartPwe3PwTracertRsp rsp, Task task)
    {
        IAsnTranslationContext context = DiagCommon.getInstance().getContext();
        VplsPwUniResIDParser parser = new VplsPwUniResIDParser();
        // The FDN bytes are decoded as UTF-8 here only to choose the branch; the PWE3 path parses
        // the same FDN again with PwUniResIDParser.
        parser.deserialize(new String(req.pwTracertConf.pwKey.strFDN, StandardCharsets.UTF_8));
        // An empty VSI name selects the PWE3 path; any other value selects the VPLS path, which
        // also receives this parser.
        if (parser.getVsiName().isEmpty())
        {
            decodeStartPwe3Trace(req, rsp, context, task);
        }
        else
        {
            decodeStartVplsTrace(req, rsp, context, parser, task);
        }
        
    }
    
    private void decodeStartPwe3Trace(QAsnStartPwe3PwTracertReq req, QAsnStartPwe3PwTracertRsp rsp,
        IAsnTranslationContext context, Task task)
    {
        int iResID;
        // One resource ID feeds the MO test name, the test case's res and key IDs and the
        // testCaseID returned to the caller, so it is assigned before the MO and test case are
        // built.
        iResID = DiagCommon.assignResID();
        StartPwe3Trace startPwe3TraceMo = setStartPwe3Trace(req, context, iResID);
        
        TestCaseInfo testCaseInfo = push(req, task, iResID);
        testCaseInfo.setMoPwe3Trace(startPwe3TraceMo);
        // Test type 15 is set only on this path; decodeStartVplsTrace sets no test type.
        testCaseInfo.setTestType(15);
        
        DiagSchedulerMsg oDiagMsg = null;
        // A reply type of exactly 1 sends the test case to the no-reply scheduler cache with the
        // flag true; null or any other value sends it to the regular cache with false.
        if (null != req.pwTracertConf.tracertParam.replyType && 1 == req.pwTracertConf.tracertParam.replyType)
        {
            oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, true);
            DiagNoReplyScheduleCache.getInstance().push(oDiagMsg);
            
            // u4LSRID,u4TestCaseID
            String lsrid = DiagCommon.getInstance().queryLsrIDByDevID(req.pwTracertConf.pwKey.neID);
            // The response key joins the device's LSR ID and the resource ID with a comma, e.g.
            // LSR ID "X" and resID 42 give "X,42"; only this branch fills poNepwkey.
            lsrid = lsrid + "," + iResID;
            rsp.poNepwkey = AsnUtil.getBytes(lsrid);
        }
        else
        {
            oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, false);
            DiagSchedulerCache.getInstance().push(oDiagMsg);
        }
        
        // The ID is written only after the push, so the caller receives only IDs of test cases
        // already in a scheduler cache.
        rsp.testCaseID = iResID;
        DiagCommon.getInstance().execSuccess(rsp.result);
    }
    
    /**
     * Builds the PWE3 trace MO: name, device, FDN and optional serial number from the PW key, PW
     * ID and type parsed from the FDN, reply mode, then the tracert settings through the
     * translator.
     */
    private StartPwe3Trace setStartPwe3Trace(QAsnStartPwe3PwTracertReq req, IAsnTranslationContext context, int iResID)
    {
        StartPwe3Trace startPwe3TraceMo = new StartPwe3Trace();
        startPwe3TraceMo.setTestName(DiagnoseUtil.combineTestName(iResID));
        startPwe3TraceMo.setDevID(req.pwTracertConf.pwKey.neID);
        startPwe3TraceMo.setFdn(new String(req.pwTracertConf.pwKey.strFDN, StandardCharsets.UTF_8));
        if (null != req.pwTracertConf.pwKey.poSerialNum)
        {
            startPwe3TraceMo.setSerialNum(new String(req.pwTracertConf.pwKey.poSerialNum, StandardCharsets.UTF_8));
        }
        PwUniResIDParser parser = new PwUniResIDParser();
        parser.deserialize(new String(req.pwTracertConf.pwKey.strFDN, StandardCharsets.UTF_8));
        startPwe3TraceMo.setPwId(parser.getPwID());
        startPwe3TraceMo.setPwType(parser.getPwType());
        if (null != req.pwTracertConf.tracertParam.replyType)
        {
            startPwe3TraceMo.setReplyMode(req.pwTracertConf.tracertParam.replyType);
            // In NO_REPLY mode the resource ID also becomes the test index; other reply modes
            // leave the test index unset here.
            if (StartPwe3Trace.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.pwTracertConf.tracertParam.replyType)
            {
                startPwe3TraceMo.setTestIndex((long)iResID);
            }
        }
        // decode the tracert configuration into the MO
        QAsnPwTracertConfInfoTranslator translator = new QAsnPwTracertConfInfoTranslator();
        try
        {
            // A VMFException is logged and not rethrown, so the MO is returned with whatever
            // fields were set and the test is still queued.
            translator.decode(req.pwTracertConf, startPwe3TraceMo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("startPwe3Trace execute failed", e);
        }
        return startPwe3TraceMo;
    }
    
    /**
     * Builds the TestCaseInfo shared by both paths; it queues nothing itself, and the callers push
     * the result to a scheduler cache.
     */
    private TestCaseInfo push(QAsnStartPwe3PwTracertReq req, Task task, int iResID)
    {
        // create a test case info object
        TestCaseInfo testCaseInfo = new TestCaseInfo();
        testCaseInfo.setTask(task);
        
        // The device ID here comes from pwTracertConf.neID, whereas the MO and the LSR ID lookup
        // use pwKey.neID.
        testCaseInfo.setDevID(req.pwTracertConf.neID);
        
        // Probe count is 3 when echoRequest is -1, otherwise echoRequest, and NO_REPLY then forces
        // 1: echoRequest -1 with a null reply type gives 3, echoRequest 5 gives 5, and NO_REPLY
        // gives 1 either way.
        int iProbeCount = 3;
        if (-1 != req.pwTracertConf.tracertParam.echoRequest)
        {
            iProbeCount = req.pwTracertConf.tracertParam.echoRequest;
        }
        
        if (null != req.pwTracertConf.tracertParam.replyType
            && StartPwe3Trace.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.pwTracertConf.tracertParam.replyType)
        {
            // no reply mode: only one probing packet
            iProbeCount = 1;
        }
        testCaseInfo.setProbeCount(iProbeCount);
        
        testCaseInfo.setFdn(new String(req.pwTracertConf.pwKey.strFDN, StandardCharsets.UTF_8));
        testCaseInfo.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));
        testCaseInfo.setTestName(DiagnoseUtil.combineTestName(iResID));
        testCaseInfo.setResID(iResID);
        testCaseInfo.setKeyID(String.valueOf(iResID));
        testCaseInfo.setPingOrTraceType(2);
        
        testCaseInfo.setMaxTtl(req.pwTracertConf.tracertParam.maxTtl);
        
        testCaseInfo.setDestIP(new String(req.pwTracertConf.tracertParam.destination, StandardCharsets.UTF_8));
        
        // The timeout formula depends on the mode, and both calls take the already settled probe
        // count, so the probe count steps must run first.
        if (null != req.pwTracertConf.tracertParam.replyType
            && StartPwe3Trace.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.pwTracertConf.tracertParam.replyType)
        {
            /* Get the TimeOut for the NO-REPLY TracePath */
            testCaseInfo.setiTimeOut(DiagCommon.getInstance().getNoReplyTraceTimeOut(
                req.pwTracertConf.tracertParam.firstTtl,
                req.pwTracertConf.tracertParam.maxTtl,
                iProbeCount,
                req.pwTracertConf.tracertParam.replyTimeOut));
            
            // The destination string is converted to a numeric LSR ID; if it cannot be parsed, the
            // error is logged, the dest LSR ID stays unset and the test proceeds.
            try
            {
                /* Set the Destination LSR ID */
                Long iDestLsrID =
                    IpAddressUtil.ipAsLong(new String(req.pwTracertConf.tracertParam.destination,
                        StandardCharsets.UTF_8));
                testCaseInfo.setDestLsrID(iDestLsrID);
            }
            catch (UnknownHostException e)
            {
                getLogger().error("The DestLsrID is illegal", e);
            }
        }
        else
        {
            testCaseInfo.setiTimeOut(DiagCommon.getInstance().getTraceTimeOut(
                req.pwTracertConf.tracertParam.firstTtl,
                req.pwTracertConf.tracertParam.maxTtl,
                iProbeCount,
                req.pwTracertConf.tracertParam.replyTimeOut));
        }
        // The result polling interval depends only on the reply timeout.
        testCaseInfo.setGetIntevalTime(DiagCommon.getInstance().getPingResultInterval(
            req.pwTracertConf.tracertParam.replyTimeOut));
        
        // Extra attributes from poExAttrList are applied after all computed fields, and the user
        // ID last.
        DiagnoseUtil.setTestCaseByQAsn(req.pwTracertConf.tracertParam.poExAttrList, testCaseInfo);
        testCaseInfo.setUserID(req.userID);
        return testCaseInfo;
    }
    
    /**
     * Starts a trace test on a VPLS PW.
     */
    private void decodeStartVplsTrace(QAsnStartPwe3PwTracertReq req, QAsnStartPwe3PwTracertRsp rsp,
        IAsnTranslationContext context, VplsPwUniResIDParser parser, Task task)
    {
        int iResID;
        iResID = DiagCommon.assignResID();
        String testName = DiagnoseUtil.combineTestName(iResID);
        
        // The test name is computed once here and passed to the MO builder, while push derives the
        // same name again from the resource ID.
        StartVplsTrace startVplsTraceMo2 = setStartVplsTrace(req, context, parser, testName);
        
        // create a test case info object
        TestCaseInfo testCaseInfo = push(req, task, iResID);
        testCaseInfo.setMoVplsTrace(startVplsTraceMo2);
        
        DiagSchedulerMsg oDiagMsg = null;
        // Same routing rule as the PWE3 path, but no LSR-based key is written into the response.
        if (null != req.pwTracertConf.tracertParam.replyType && 1 == req.pwTracertConf.tracertParam.replyType)
        {
            oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, true);
            DiagNoReplyScheduleCache.getInstance().push(oDiagMsg);
        }
        else
        {
            oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, false);
            DiagSchedulerCache.getInstance().push(oDiagMsg);
        }
        
        rsp.testCaseID = iResID;
        DiagCommon.getInstance().execSuccess(rsp.result);
    }
    
    /**
     * Builds the VPLS trace MO; unlike the PWE3 MO it gets no PW ID, PW type or test index here,
     * and its tracert settings come from decodeStartVplsTrace.
     */
    private StartVplsTrace setStartVplsTrace(QAsnStartPwe3PwTracertReq req, IAsnTranslationContext context,
        VplsPwUniResIDParser parser, String testName)
    {
        // MO对象
        StartVplsTrace startVplsTraceMo = new StartVplsTrace();
        startVplsTraceMo.setDevID(req.pwTracertConf.pwKey.neID);
        
        startVplsTraceMo.setFdn(new String(req.pwTracertConf.pwKey.strFDN, StandardCharsets.UTF_8));
        if (null != req.pwTracertConf.pwKey.poSerialNum)
        {
            startVplsTraceMo.setSerialNum(new String(req.pwTracertConf.pwKey.poSerialNum, StandardCharsets.UTF_8));
        }
        
        startVplsTraceMo.setTestName(testName);
        if (null != req.pwTracertConf.tracertParam.replyType)
        {
            startVplsTraceMo.setReplyMode(req.pwTracertConf.tracertParam.replyType);
        }
        
        // decode the tracert configuration into the MO
        QAsnPwTracertConfInfoTranslator translator = new QAsnPwTracertConfInfoTranslator();
        try
        {
            // Decode failures are logged and the partly filled MO is still returned and attached
            // to the test case.
            translator.decodeStartVplsTrace(req.pwTracertConf, startVplsTraceMo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("startVplsTrace execute failed", e);
        }
        return startVplsTraceMo;
    }
    
}
