/*
 * Handles a start-LSP-ping request. It builds a StartLspPing model from the request's tunnel key
 * and parameters, then wraps that model in a TestCaseInfo that carries identity and timing data,
 * and queues the test case for a scheduler. executeTask runs the steps in order: it assigns a
 * resource ID, calls setStartLspPing, calls DiagCommon.setReplyLabels, calls push, and then picks
 * a scheduler cache by reply type. The iTunnelId field carries the tunnel ID from setStartLspPing
 * to executeTask. On both the failure return and the success return, the response carries the
 * resource ID as testCaseID.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspPingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagNoReplyScheduleCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnPingParamTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspPing;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

import java.nio.charset.StandardCharsets;

/**
 * 启动LSPPING任务
 */
public class StartLspPingTask
    extends AbstractQTask<QAsnStartLspPingReq, QAsnStartLspPingRsp>
{
    
    /**
     * Set by setStartLspPing only when the generic tunnel lookup on a non-empty FDN yields a
     * non-empty name; otherwise it keeps whatever value it already had. executeTask reads it only
     * on the reply-type-1 path.
     */
    private Integer iTunnelId;
    
    /**
     * 执行LSPPING任务
     *
     * @param req 请求消息
     * @param rsp 应答消息
     * @param task 当前任务(如不需要绑定回调方法，可忽略此项)
     */
    @Override
    protected void executeTask(QAsnStartLspPingReq req, QAsnStartLspPingRsp rsp, Task task)
    {
        IAsnTranslationContext asnTranslationCtx = DiagCommon.getInstance().getContext();
        // This resource ID identifies the test throughout: it forms the test name, the key ID, the
        // no-reply counter key and the testCaseID returned to the caller.
        int iResID = DiagCommon.assignResID();
        StartLspPing startLspPingMo = setStartLspPing(req, asnTranslationCtx, iResID);
        boolean setReplyLabels = true;
        // If reply labels cannot be set, the request fails before any test case is built or
        // queued, but the response still gets the resource ID.
        setReplyLabels = DiagCommon.getInstance().setReplyLabels(req, startLspPingMo);
        if (!setReplyLabels)
        {
            rsp.testCaseID = iResID;
            DiagCommon.getInstance().execFail(rsp.result);
            return;
        }
        
        // push only builds the TestCaseInfo and fills in the model's LSP fields; queuing happens
        // below.
        TestCaseInfo testCaseInfo = push(req, task, iResID, startLspPingMo);
        DiagSchedulerMsg oDiagMsg = null;
        // Reply type 1 sends the test to the no-reply scheduler cache and registers a zero counter
        // under the resource ID. Any other value, including a null reply type, uses the normal
        // scheduler cache.
        if ((null != req.param.replyType) && (req.param.replyType.intValue() == 1))
        {
            oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, true);
            DiagNoReplyScheduleCache.getInstance().push(oDiagMsg);
            DiagNoReplyScheduleCache.NOREPLYCOUNT.put(String.valueOf(iResID), 0);
            getLogger().info("insert into NOREPLYCOUNT:" + iResID);
            String lsrid = DiagCommon.getInstance().queryLsrIDByDevID(req.oTunnelKey.neID);
            if (null != iTunnelId)
            {
                testCaseInfo.setTunnelID(iTunnelId);
            }
            lsrid = lsrid + "," + iResID;
            rsp.poNetunnelkey = AsnUtil.getBytes(lsrid);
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
     * Copies identity and probe settings from the request into a new TestCaseInfo. It derives the
     * timeout, first-result time and result interval from the echo count, send interval and reply
     * timeout. It also sets LSP type, destination and mask on the model for the two address types
     * it recognises.
     */
    private TestCaseInfo push(QAsnStartLspPingReq req, Task task, int iResID, StartLspPing startLspPingMo)
    {
        TestCaseInfo testCaseInfo = new TestCaseInfo();
        testCaseInfo.setTask(task);
        testCaseInfo.setTestName(DiagnoseUtil.combineTestName(iResID));
        testCaseInfo.setDevID(req.oTunnelKey.neID);
        testCaseInfo.setProbeCount(req.param.echoRequest);
        testCaseInfo.setResID(iResID);
        testCaseInfo.setSessionID(AsnUtil.strValue(req.sessionID));
        testCaseInfo.setFdn(AsnUtil.strValue(req.oTunnelKey.strFDN));
        testCaseInfo.setTestType(9);
        testCaseInfo.setKeyID(String.valueOf(iResID));
        testCaseInfo.setPingOrTraceType(1);
        // No-reply mode uses getNoReplyPingTimeOut; every other mode, and a null reply type, uses
        // getPingTimeOut. Both take the same three inputs.
        if (null != req.param.replyType
            && StartLspPing.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.param.replyType.intValue())
        {
            testCaseInfo.setiTimeOut(DiagCommon.getInstance().getNoReplyPingTimeOut(req.param.echoRequest,
                req.param.sendDistant,
                req.param.replyTimeOut));
        }
        else
        {
            testCaseInfo.setiTimeOut(DiagCommon.getInstance().getPingTimeOut(req.param.echoRequest,
                req.param.sendDistant,
                req.param.replyTimeOut));
        }
        testCaseInfo.setGetFirstTime(
            DiagCommon.getInstance().getFirstPingResultTime(req.param.echoRequest, req.param.sendDistant));
        testCaseInfo.setGetIntevalTime(DiagCommon.getInstance().getPingResultInterval(req.param.replyTimeOut));
        
        // Address type 12 marks the model as BGP and address type 5 marks it as SRBE; both take
        // destination and mask from the request. Any other value is only logged, so the LSP type
        // stays as setStartLspPing left it, which may be SRTE.
        if (null != req.poLspPingConfInfo && null != req.poLspPingConfInfo.poiLspAddressType)
        {
            if (12 == req.poLspPingConfInfo.poiLspAddressType.intValue())
            {
                startLspPingMo.setLspType(StartLspPing.LSP_TYPE_ENUM.BGP);
                startLspPingMo.setDestIpAddr(AsnUtil.strValue(req.param.destination));
                try
                {
                    // If dotMask2Int rejects the mask with IllegalArgumentException, the error is
                    // logged, the mask length stays unset and the test still proceeds.
                    int iMask = IpAddressUtil.dotMask2Int(AsnUtil.strValue(req.param.destMask));
                    startLspPingMo.setMaskLen(iMask);
                }
                catch (IllegalArgumentException e)
                {
                    getLogger().error("invalid mask " + AsnUtil.strValue(req.param.destMask));
                }
            }
            else if (5 == req.poLspPingConfInfo.poiLspAddressType.intValue())
            {
                startLspPingMo.setLspType(StartLspPing.LSP_TYPE_ENUM.SRBE);
                startLspPingMo.setDestIpAddr(AsnUtil.strValue(req.param.destination));
                try
                {
                    int iMask = IpAddressUtil.dotMask2Int(AsnUtil.strValue(req.param.destMask));
                    startLspPingMo.setMaskLen(iMask);
                }
                catch (IllegalArgumentException e)
                {
                    getLogger().error("invalid mask " + AsnUtil.strValue(req.param.destMask));
                }
            }
            else
            {
                getLogger().info("invalid lsp type");
            }
        }
        
        DiagnoseUtil.setTestCaseByQAsn(req.param.poExAttrList, testCaseInfo);
        testCaseInfo.setUserID(req.userID);
        testCaseInfo.setMoLspPing(startLspPingMo);
        return testCaseInfo;
    }
    
    /**
     * Builds the model for the target device and test name, and resolves the tunnel name from the
     * FDN. It then sets reply mode and source address, and lets QAsnPingParamTranslator decode the
     * remaining ping parameters into the model.
     */
    private StartLspPing setStartLspPing(QAsnStartLspPingReq req, IAsnTranslationContext asnTranslationCtx,
        int iResID)
    {
        // 设置StartLspPing
        StartLspPing startLspPingMo = new StartLspPing();
        startLspPingMo.setDevID(req.oTunnelKey.neID);
        startLspPingMo.setTestName(DiagnoseUtil.combineTestName(iResID));
        // An empty FDN skips tunnel resolution entirely, so FDN, tunnel name and iTunnelId are
        // left untouched.
        if (!new String(req.oTunnelKey.strFDN, StandardCharsets.UTF_8).isEmpty())
        {
            String tunnelName = null;
            startLspPingMo.setFdn(AsnUtil.strValue(req.oTunnelKey.strFDN));
            DeployableMO mo = DiagnoseUtil.getTunnelInfo(AsnUtil.strValue(req.oTunnelKey.strFDN));
            tunnelName = DiagnoseUtil.getTunnelName(mo);
            // An empty name from the generic lookup triggers the SR-TE lookup, and a non-null
            // SR-TE name marks the LSP type as SRTE. A non-empty generic name records the tunnel
            // ID instead.
            if ("".equals(tunnelName))
            {
                SrTeTunnel tunnelMo = DiagnoseUtil.getSRTunnelInfo(AsnUtil.strValue(req.oTunnelKey.strFDN));
                getLogger().info("DiagnoseUtil  getTunnelName, tunnel model is{}", tunnelMo);
                tunnelName = tunnelMo.getTunnelName();
                if (null != tunnelName)
                {
                    startLspPingMo.setLspType(StartLspPing.LSP_TYPE_ENUM.SRTE);
                }
                getLogger().info("DiagnoseUtil  getTunnelName, TunnelName is ");
            }
            else
            {
                iTunnelId = DiagnoseUtil.getTunnelID(mo);
            }
            startLspPingMo.setTunnelName(tunnelName);
        }
        if (null != req.param.replyType)
        {
            startLspPingMo.setReplyMode(req.param.replyType);
            if (StartLspPing.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.param.replyType.intValue())
            {
                // In no-reply mode the resource ID also serves as the model's test index.
                startLspPingMo.setTestIndex((long) iResID);
            }
        }
        
        // The source IP is applied only when the LSP address type is 5.
        if (null != req.param.sourceIp && null != req.poLspPingConfInfo
            && null != req.poLspPingConfInfo.poiLspAddressType
            && 5 == req.poLspPingConfInfo.poiLspAddressType.intValue())
        {
            startLspPingMo.setSourceIpAddr(new String(req.param.sourceIp, StandardCharsets.UTF_8));
        }
        QAsnPingParamTranslator translator = new QAsnPingParamTranslator();
        try
        {
            // Decoding runs after all fields above are set. A VMFException is only logged, and the
            // model is returned anyway, so executeTask carries on.
            translator.decodeLspPing(req.param, startLspPingMo, asnTranslationCtx);
        }
        catch (VMFException e)
        {
            getLogger().error("StartLspPing execute failed", e.getMessage());
        }
        return startLspPingMo;
    }
}
