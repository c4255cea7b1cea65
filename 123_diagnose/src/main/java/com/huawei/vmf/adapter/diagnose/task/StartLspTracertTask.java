/*
 * Handles a start-LSP-traceroute request. It builds a StartLspTrace model from the request's
 * tunnel key and parameters, wraps it in a TestCaseInfo with probe count, TTL and timeout data,
 * and queues it for a scheduler. executeTask assigns a resource ID and calls setStartLspTrace,
 * then push, and only then sets reply labels. As a result, the test case is built even when label
 * setup later fails the request. The iTunnelId field carries the tunnel ID found during model
 * building to executeTask. The response carries the resource ID as testCaseID on both the failure
 * return and the success return.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspTracertReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartLspTracertRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagNoReplyScheduleCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnTracertParamTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspTrace;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

/**
 * StartLspTracert，用来执行LSP TRACERT。
 */
public class StartLspTracertTask
    extends AbstractQTask<QAsnStartLspTracertReq, QAsnStartLspTracertRsp>
{

    /**
     * Set by setStartLspTrace only when the generic tunnel lookup on a non-empty FDN yields a
     * non-empty name; otherwise it keeps its earlier value. executeTask reads it only for reply
     * type 1.
     */
    private Integer iTunnelId;

    /**
     * StartLspTracert task run,用于创建StartLspTracert的MO模型
     *
     * @param req request StartLspTracert message
     * @param rsp response StartLspTracert message
     * @param task 当前任务(如不需要绑定回调方法，可忽略此项)
     */
    @Override
    protected void executeTask(QAsnStartLspTracertReq req, QAsnStartLspTracertRsp rsp, Task task)
    {
        IAsnTranslationContext asnTransContext = DiagCommon.getInstance().getContext();
        // The resource ID names the test and is used as its key ID, its no-reply test index and
        // the testCaseID in the response.
        int iResID = DiagCommon.assignResID();
        StartLspTrace startLspTraceMo = setStartLspTrace(req, asnTransContext, iResID);

        TestCaseInfo testCaseInfo = push(req, task, iResID, startLspTraceMo);

        boolean setReplyLabels = true;
        // Any exception from setReplyLabels is logged and treated like a false result, so the
        // request fails instead of propagating the error. The TestCaseInfo built above is then
        // discarded without being queued.
        try
        {
            setReplyLabels = DiagCommon.getInstance().setReplyLabels(req, startLspTraceMo);
        }
        catch (Exception e)
        {
            getLogger().error("Exception occurred:", e);
            setReplyLabels = false;
        }
        if (!setReplyLabels)
        {
            rsp.testCaseID = iResID;
            DiagCommon.getInstance().execFail(rsp.result);
            return;
        }
        
        DiagSchedulerMsg oDiagMsg = null;
        // Reply type 1 queues the test in the no-reply scheduler cache; any other value, including
        // null, uses the normal scheduler cache.
        if ((null != req.param.replyType) && (req.param.replyType.intValue() == 1))
        {
            oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, true);
            DiagNoReplyScheduleCache.getInstance().push(oDiagMsg);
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

        // 封装rsp
        rsp.testCaseID = iResID;
        DiagCommon.getInstance().execSuccess(rsp.result);
    }

    /**
     * Fills a new TestCaseInfo from the request: probe count, FDN, session, TTL, destination and
     * timeouts. In no-reply mode it also records the destination as a numeric LSR ID. It then sets
     * LSP type, destination and mask on the model for address types 12 and 5.
     */
    private TestCaseInfo push(QAsnStartLspTracertReq req, Task task, int iResID, StartLspTrace startLspTraceMo)
    {
        TestCaseInfo testCaseInfo = new TestCaseInfo();
        testCaseInfo.setTask(task);
        testCaseInfo.setDevID(req.oTunnelKey.neID);
        // The probe count defaults to 3 when echoRequest is -1, and otherwise takes echoRequest.
        // No-reply mode then forces it to 1. For example, echoRequest -1 gives 3, echoRequest 5
        // gives 5, and no-reply mode gives 1 either way.
        int iProbeCount = 3;
        if (-1 != req.param.echoRequest)
        {
            iProbeCount = req.param.echoRequest;
        }

        if (null != req.param.replyType
            && StartLspTrace.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.param.replyType.intValue())
        {
            iProbeCount = 1;
        }

        testCaseInfo.setProbeCount(iProbeCount);
        testCaseInfo.setFdn(new String(req.oTunnelKey.strFDN, StandardCharsets.UTF_8));
        testCaseInfo.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));
        testCaseInfo.setTestName(DiagnoseUtil.combineTestName(iResID));
        testCaseInfo.setResID(iResID);
        testCaseInfo.setTestType(10);
        testCaseInfo.setKeyID(String.valueOf(iResID));
        testCaseInfo.setPingOrTraceType(2);
        testCaseInfo.setMaxTtl(req.param.maxTtl);
        testCaseInfo.setDestIP(new String(req.param.destination, StandardCharsets.UTF_8));

        // The timeout depends on first TTL, max TTL, the adjusted probe count and the reply
        // timeout. No-reply mode uses getNoReplyTraceTimeOut; every other mode, including a null
        // reply type, uses getTraceTimeOut.
        if (null != req.param.replyType
            && StartLspTrace.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.param.replyType.intValue())
        {
            testCaseInfo.setiTimeOut(DiagCommon.getInstance().getNoReplyTraceTimeOut(req.param.firstTtl,
                req.param.maxTtl,
                iProbeCount,
                req.param.replyTimeOut));
            try
            {
                // The destination string is turned into a long for the destination LSR ID. If it
                // cannot be parsed, UnknownHostException is logged and the ID stays unset without
                // failing the request.
                Long iDestLsrID = IpAddressUtil.ipAsLong(new String(req.param.destination, StandardCharsets.UTF_8));
                testCaseInfo.setDestLsrID(iDestLsrID);
            }
            catch (UnknownHostException e)
            {
                getLogger().error("The DestLsrID is illegal", e);
            }
        }
        else
        {
            testCaseInfo.setiTimeOut(DiagCommon.getInstance().getTraceTimeOut(req.param.firstTtl,
                req.param.maxTtl,
                iProbeCount,
                req.param.replyTimeOut));
        }

        testCaseInfo.setGetIntevalTime(DiagCommon.getInstance().getPingResultInterval(req.param.replyTimeOut));

        // Address type 12 marks the model as BGP and address type 5 marks it as SRBE. Each copies
        // a non-null destination and the mask onto the model. Any other value only logs, so the
        // LSP type stays as setStartLspTrace left it, which may be SRTE.
        if (null != req.poLspTracertConfInfo && null != req.poLspTracertConfInfo.iLspAddressType)
        {
            if (12 == req.poLspTracertConfInfo.iLspAddressType.intValue())
            {
                startLspTraceMo.setLspType(StartLspTrace.LSP_TYPE_ENUM.BGP);
                if (null != req.param.destination)
                {
                    startLspTraceMo.setDestAddress(AsnUtil.strValue(req.param.destination));
                }
                try
                {
                    // If dotMask2Int rejects the mask with IllegalArgumentException, the error is
                    // logged, the mask length stays unset and the test continues.
                    int iMask = IpAddressUtil.dotMask2Int(new String(req.param.destMask, StandardCharsets.UTF_8));
                    startLspTraceMo.setMaskLen(iMask);
                }
                catch (IllegalArgumentException e)
                {
                    getLogger().error("invalid mask " + new String(req.param.destMask, StandardCharsets.UTF_8));
                }
            }
            else if (5 == req.poLspTracertConfInfo.iLspAddressType.intValue())
            {
                startLspTraceMo.setLspType(StartLspTrace.LSP_TYPE_ENUM.SRBE);
                if (null != req.param.destination)
                {
                    startLspTraceMo.setDestAddress(AsnUtil.strValue(req.param.destination));
                }
                try
                {
                    int iMask = IpAddressUtil.dotMask2Int(new String(req.param.destMask, StandardCharsets.UTF_8));
                    startLspTraceMo.setMaskLen(iMask);
                }
                catch (IllegalArgumentException e)
                {
                    getLogger().error("invalid mask " + new String(req.param.destMask, StandardCharsets.UTF_8));
                }
            }
            else
            {
                getLogger().info("invalid lsp type");
            }
        }

        DiagnoseUtil.setTestCaseByQAsn(req.param.poExAttrList, testCaseInfo);
        testCaseInfo.setUserID(req.userID);

        // The model is attached last, after push has filled its LSP type, destination and mask.
        testCaseInfo.setMoLspTrace(startLspTraceMo);
        return testCaseInfo;
    }

    /**
     * Builds the trace model for the target device and test name, and resolves the tunnel name
     * from the FDN. It then sets reply mode and source address, and hands the remaining parameters
     * to QAsnTracertParamTranslator.
     */
    private StartLspTrace setStartLspTrace(QAsnStartLspTracertReq req, IAsnTranslationContext asnTransContext,
        int iResID)
    {
        // 设置StartLspTrace
        StartLspTrace startLspTraceMo = new StartLspTrace();
        startLspTraceMo.setDevID(req.oTunnelKey.neID);
        startLspTraceMo.setTestName(DiagnoseUtil.combineTestName(iResID));
        // An empty FDN skips tunnel resolution, leaving FDN, tunnel name and iTunnelId untouched.
        if (!new String(req.oTunnelKey.strFDN, StandardCharsets.UTF_8).isEmpty())
        {
            startLspTraceMo.setFdn(new String(req.oTunnelKey.strFDN, StandardCharsets.UTF_8));
            String tunnelName = null;
            DeployableMO mo = DiagnoseUtil.getTunnelInfo(AsnUtil.strValue(req.oTunnelKey.strFDN));
            tunnelName = DiagnoseUtil.getTunnelName(mo);
            // An empty name from the generic tunnel lookup leads to the SR-TE lookup, whose
            // non-null name marks the LSP type as SRTE. A non-empty generic name records the
            // tunnel ID for executeTask instead.
            if ("".equals(tunnelName))
            {
                SrTeTunnel tunnelMo = DiagnoseUtil.getSRTunnelInfo(AsnUtil.strValue(req.oTunnelKey.strFDN));
                tunnelName = tunnelMo.getTunnelName();
                if (null != tunnelName)
                {
                    startLspTraceMo.setLspType(StartLspTrace.LSP_TYPE_ENUM.SRTE);
                }
            }
            else
            {
                iTunnelId = DiagnoseUtil.getTunnelID(mo);
            }
            startLspTraceMo.setTunnelName(tunnelName);
        }
        if (null != req.param.replyType)
        {
            startLspTraceMo.setReplyMode(req.param.replyType);
            if (StartLspTrace.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.param.replyType.intValue())
            {
                // In no-reply mode the resource ID also becomes the model's test index.
                startLspTraceMo.setTestIndex((long) iResID);
            }
        }
        // The source IP is copied only for LSP address type 5.
        if (null != req.param.sourceIp && null != req.poLspTracertConfInfo
            && null != req.poLspTracertConfInfo.iLspAddressType
            && 5 == req.poLspTracertConfInfo.iLspAddressType.intValue())
        {
            startLspTraceMo.setSourceIpAddr(new String(req.param.sourceIp, StandardCharsets.UTF_8));
        }

        QAsnTracertParamTranslator translator = new QAsnTracertParamTranslator();
        try
        {
            // Decoding runs after the fields above are set. A VMFException is logged and the model
            // is still returned, so the task continues with whatever was filled in.
            translator.decodeStartLspTrace(req.param, startLspTraceMo, asnTransContext);
        }
        catch (VMFException e)
        {
            getLogger().error("startLspTrace execute failed", e);
        }
        return startLspTraceMo;
    }
}
