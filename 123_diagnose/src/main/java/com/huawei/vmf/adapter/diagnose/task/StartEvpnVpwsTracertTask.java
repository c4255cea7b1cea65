/*
 * Starts an EVPN VPWS trace route. executeTask hands the request to decodeEvpnVpwsTracert, which
 * draws a resource ID and builds a StartEvpnVpwsTrace from the request fields. It then has push
 * build a TestCaseInfo with probe count, TTL, destination and timeouts, and attaches the trace
 * object and test type to it. The reply type decides whether the test case is queued in
 * DiagNoReplyScheduleCache or DiagSchedulerCache. The response gets the resource ID as test case
 * ID and "LSR ID,resource ID" bytes as its key, and is then marked successful.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwTracertReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwTracertRsp;
import com.huawei.vmf.adapter.common.fdn.service.EvplResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagNoReplyScheduleCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartPwe3Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StartEvpnVpwsTrace;

import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

/**
 * start evpn vpws tracert task
 */
public class StartEvpnVpwsTracertTask
        extends AbstractQTask<QAsnStartPwe3PwTracertReq, QAsnStartPwe3PwTracertRsp>
{
    /**
     * Execute start evpn vpws tracert task
     * @param req Input
     * @param rsp Output
     * @param task Task to be executed
     */
    @Override
    protected void executeTask(QAsnStartPwe3PwTracertReq req, QAsnStartPwe3PwTracertRsp rsp, Task task)
    {
        EvplResIDParser evplParser = new EvplResIDParser();
        evplParser.deserialize(new String(req.pwTracertConf.pwKey.strFDN, StandardCharsets.UTF_8));

        decodeEvpnVpwsTracert(req, rsp, task);
    }

    /**
     * Build the test case, schedule it and fill the response
     * @param req request of start evpn vpws trace task
     * @param rsp response of start evpn vpws trace task
     * @param task task information
     */
    private void decodeEvpnVpwsTracert(QAsnStartPwe3PwTracertReq req, QAsnStartPwe3PwTracertRsp rsp,
            Task task)
    {
        // This resource ID feeds the test name, the test case's resource and key IDs, the
        // response's test case ID and the suffix of the returned key, so it is drawn once and
        // passed to both builders.
        int iResID = DiagCommon.assignResID();

        // set StartEvpnVpwsTrace
        StartEvpnVpwsTrace startEvpnVpwsTraceMo = setStartEvpnVpwsTrace(req, iResID);

        // push returns the test case without the trace object or test type, so both are attached
        // here before the test case is queued.
        TestCaseInfo testCaseInfo = push(req, task, iResID);

        testCaseInfo.setMoEvpnVpwsTrace(startEvpnVpwsTraceMo);
        testCaseInfo.setTestType(42);

        // DiagSchedulerMsg
        DiagSchedulerMsg oDiagMsg = null;
        // Only a non-null reply type equal to 1 sends the test case to the no-reply cache with the
        // flag true. A null reply type, or any other value, goes to the normal scheduler cache.
        if(null != req.pwTracertConf.tracertParam.replyType
                && 1 == req.pwTracertConf.tracertParam.replyType.intValue())
        {
            oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, true);
            DiagNoReplyScheduleCache.getInstance().push(oDiagMsg);

            String lsrid = DiagCommon.getInstance().queryLsrIDByDevID(req.pwTracertConf.pwKey.neID);
            lsrid = lsrid + "," + iResID;
            rsp.poNepwkey = AsnUtil.getBytes(lsrid);
        }
        else
        {
            oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, false);
            // DiagSchedulerMsg
            DiagSchedulerCache.getInstance().push(oDiagMsg);
        }

        // The response message for the result
        rsp.testCaseID = iResID;

        // The response key is the device's LSR ID, a comma and the resource ID; for example, an
        // LSR ID string L and resource ID 25 give "L,25", turned into bytes.
        String lsrid = DiagCommon.getInstance().queryLsrIDByDevID(req.pwTracertConf.pwKey.neID);
        lsrid = lsrid + "," + iResID;
        rsp.poNepwkey = AsnUtil.getBytes(lsrid);

        DiagCommon.getInstance().execSuccess(rsp.result);
    }

    /**
     * Get evpn vpws trace object
     * @param req request of start evpn vpws trace task
     * @param iResID the id of resource
     * @return StartEvpnVpwsTrace
     */
    private StartEvpnVpwsTrace setStartEvpnVpwsTrace(QAsnStartPwe3PwTracertReq req, int iResID)
    {
        StartEvpnVpwsTrace startEvpnVpwsTraceMo = new StartEvpnVpwsTrace();

        // Custom test name
        startEvpnVpwsTraceMo.setTestName(DiagnoseUtil.combineTestName(iResID));

        startEvpnVpwsTraceMo.setDevID(req.pwTracertConf.pwKey.neID);
        startEvpnVpwsTraceMo.setFdn(new String(req.pwTracertConf.pwKey.strFDN, StandardCharsets.UTF_8));
        // The serial number, the local and remote CE IDs, EXP, reply mode and TTL copy mode are
        // copied only when non-null. When they are null, the trace object's values for them are
        // left untouched.
        if(null != req.pwTracertConf.pwKey.poSerialNum)
        {
            startEvpnVpwsTraceMo
                    .setSerialNum(new String(req.pwTracertConf.pwKey.poSerialNum, StandardCharsets.UTF_8));
        }

        if(null != req.pwTracertConf.poLocalCeID)
        {
            startEvpnVpwsTraceMo.setLocalCeId(req.pwTracertConf.poLocalCeID);
        }

        if(null != req.pwTracertConf.poRemoteCeID)
        {
            startEvpnVpwsTraceMo.setRemoteCeId(req.pwTracertConf.poRemoteCeID);
        }

        // The sourceIp bytes are decoded as UTF-8 text, and the packet size and timeout are
        // widened to long for the trace object.
        startEvpnVpwsTraceMo
                .setSourceAddress(new String(req.pwTracertConf.tracertParam.sourceIp, StandardCharsets.UTF_8));
        startEvpnVpwsTraceMo.setPacketSize((long) req.pwTracertConf.tracertParam.sendMessagelen);
        if(null != req.pwTracertConf.tracertParam.poEXP)
        {
            startEvpnVpwsTraceMo.setExp(req.pwTracertConf.tracertParam.poEXP.longValue());
        }
        startEvpnVpwsTraceMo.setTimeout((long) req.pwTracertConf.tracertParam.replyTimeOut);
        // The trace object takes maxTtl as its TTL. firstTtl is used only for the test case
        // timeout in push.
        startEvpnVpwsTraceMo.setTtl(req.pwTracertConf.tracertParam.maxTtl);
        if(null != req.pwTracertConf.tracertParam.replyType)
        {
            startEvpnVpwsTraceMo.setReplyMode(req.pwTracertConf.tracertParam.replyType);
        }

        if(null != req.pwTracertConf.poTtlCopyMode)
        {
            startEvpnVpwsTraceMo.setTtlMode(req.pwTracertConf.poTtlCopyMode);
        }

        return startEvpnVpwsTraceMo;
    }

    /**
     * Build the test case information
     * @param req requset object
     * @param task task information
     * @param iResID resource id
     * @return testcaseinfo object
     */
    private TestCaseInfo push(QAsnStartPwe3PwTracertReq req, Task task, int iResID)
    {
        TestCaseInfo testCaseInfo = new TestCaseInfo();
        testCaseInfo.setTask(task);

        // The device ID comes from pwKey.neID, the same field that the LSR lookup and the other
        // tasks use.
        testCaseInfo.setDevID(req.pwTracertConf.pwKey.neID);

        // default probe count is 3; no-reply mode sends a single probe
        int iProbeCount = 3;
        // An echoRequest of -1 keeps the default of 3. For example, echoRequest 5 with a normal
        // reply type gives 5 probes, while any echoRequest with NO_REPLY ends as 1.
        if(-1 != req.pwTracertConf.tracertParam.echoRequest)
        {
            iProbeCount = req.pwTracertConf.tracertParam.echoRequest;
        }
        if(null != req.pwTracertConf.tracertParam.replyType && StartPwe3Trace.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.pwTracertConf.tracertParam.replyType.intValue())
        {
            iProbeCount = 1;
        }
        testCaseInfo.setProbeCount(iProbeCount);

        testCaseInfo.setFdn(new String(req.pwTracertConf.pwKey.strFDN, StandardCharsets.UTF_8));
        testCaseInfo.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));

        // Custom test name
        testCaseInfo.setTestName(DiagnoseUtil.combineTestName(iResID));

        testCaseInfo.setResID(iResID);
        // The key ID is the resource ID as a string, so 25 becomes "25".
        testCaseInfo.setKeyID(String.valueOf(iResID));

        testCaseInfo.setPingOrTraceType(2);

        testCaseInfo.setMaxTtl(req.pwTracertConf.tracertParam.maxTtl);

        testCaseInfo.setDestIP(new String(req.pwTracertConf.tracertParam.destination, StandardCharsets.UTF_8));

        if(null != req.pwTracertConf.tracertParam.replyType
                && StartPwe3Trace.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.pwTracertConf.tracertParam.replyType.intValue())
        {
            // This branch uses the same NO_REPLY test as the probe override above, so the no-reply
            // trace timeout is computed with firstTtl, maxTtl, a probe count of 1 and
            // replyTimeOut.
            testCaseInfo.setiTimeOut(DiagCommon.getInstance().getNoReplyTraceTimeOut(
                    req.pwTracertConf.tracertParam.firstTtl, req.pwTracertConf.tracertParam.maxTtl,
                    iProbeCount, req.pwTracertConf.tracertParam.replyTimeOut));
            try
            {
                // The destination text is also converted to a numeric address for the destination
                // LSR ID. If it cannot be parsed, the error is logged, the destination LSR ID
                // stays unset and the test case is still returned.
                Long iDestLsrID = IpAddressUtil
                        .ipAsLong(new String(req.pwTracertConf.tracertParam.destination, StandardCharsets.UTF_8));
                testCaseInfo.setDestLsrID(iDestLsrID);
            }
            catch(UnknownHostException e)
            {
                getLogger().error("The DestLsrID is illegal", e);
            }
        }
        else
        {
            // Other reply modes use the normal trace timeout with the same inputs, including a
            // probe count that may have come from echoRequest.
            testCaseInfo.setiTimeOut(DiagCommon.getInstance().getTraceTimeOut(
                    req.pwTracertConf.tracertParam.firstTtl, req.pwTracertConf.tracertParam.maxTtl,
                    iProbeCount, req.pwTracertConf.tracertParam.replyTimeOut));
        }

        // The polling interval reuses the ping result interval formula and depends on replyTimeOut
        // alone.
        testCaseInfo.setGetIntevalTime(
                DiagCommon.getInstance().getPingResultInterval(req.pwTracertConf.tracertParam.replyTimeOut));
        // extendInfo
        DiagnoseUtil.setTestCaseByQAsn(req.pwTracertConf.tracertParam.poExAttrList, testCaseInfo);
        // Extended attributes from poExAttrList are applied before the user ID. The test case then
        // returns to decodeEvpnVpwsTracert, where it receives its trace object and test type.
        testCaseInfo.setUserID(req.userID);
        return testCaseInfo;
    }
}
