/*
 * Starts an L3VPN traceroute test from an ASN request, queues it for the diagnose scheduler and
 * answers straight away with its identifiers. executeTask assigns one resource ID and branches on
 * the request's address type to build an IPv4 or IPv6 trace object from the VRF key and trace
 * parameters. The object then goes into a TestCaseInfo whose probe count and timing are worked out
 * from TTL range, probe count and reply timeout. The test case is pushed to the shared
 * DiagSchedulerCache before the response gets the test case ID, an OID string and a success
 * result.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnTracertReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnTracertRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.L3vpnUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnTracertParamTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIp6Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpTrace;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.nio.charset.StandardCharsets;

public class StartL3vpnTracertTask extends AbstractQTask<QAsnStartL3vpnTracertReq, QAsnStartL3vpnTracertRsp> {

    /**
     * The flow matches the ping task, but with trace objects, the trace translator and trace
     * timing.
     */
    @Override
    protected void executeTask(QAsnStartL3vpnTracertReq req, QAsnStartL3vpnTracertRsp rsp, Task task) {
        IAsnTranslationContext TransContext = DiagCommon.getInstance().getContext();
        // This ID becomes the test name, the test case resource ID, rsp.testCaseID and the tail of
        // the OID, so these all name the same test.
        int iResID = DiagCommon.assignResID();
        String testName = DiagnoseUtil.combineTestName(iResID);
        VmfMO startIpTraceMo = null;
        TestCaseInfo testCaseInfo = null;
        DiagSchedulerMsg oDiagMsg = null;
        // Only an IPV6 address type selects the IPv6 trace; any other value, including null,
        // builds an IPv4 trace.
        if (DiagnoseUtil.AsnDiagIpAddrTypeEnum.IPV6.equals(req.param.poAddrType)) {
            startIpTraceMo = setStartIp6TraceMo(req, TransContext, testName);
            testCaseInfo = push(req, task, iResID, (StartIp6Trace)startIpTraceMo);
        }
        else {
            startIpTraceMo = setStartIpTraceMo(req, TransContext, testName);
            testCaseInfo = push(req, task, iResID, (StartIpTrace)startIpTraceMo);
        }
        // The test case reaches the scheduler queue keyed by its device ID, before any response
        // field is set.
        oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, false);
        DiagSchedulerCache.getInstance().push(oDiagMsg);

        rsp.testCaseID = iResID;
        // With an LSR ID of X and resource ID 17 the OID carries the bytes of "X,17".
        String lsrid = DiagCommon.getInstance().queryLsrIDByDevID(req.vrfKey.neID);
        lsrid += "," + iResID;
        rsp.testCaseOID = AsnUtil.getBytes(lsrid);
        DiagCommon.getInstance().execSuccess(rsp.result);

    }

    /**
     * Name and key fields are set before the translator fills the trace parameters on the same
     * object.
     */
    private StartIpTrace setStartIpTraceMo(QAsnStartL3vpnTracertReq req, IAsnTranslationContext TransContext, String testName) {
        StartIpTrace startIpTraceMo = new StartIpTrace();
        startIpTraceMo.setTestName(testName);
        decodeKeyProperity(req, startIpTraceMo);
        QAsnTracertParamTranslator translator = new QAsnTracertParamTranslator();
        try {
            translator.decode(req.param, startIpTraceMo, TransContext);
        } catch (VMFException e) {
            // On a decode error the message is logged and the partly filled trace object is still
            // returned and scheduled.
            getLogger().error("startIpTrace execute failed", e.getMessage());
        }
        return startIpTraceMo;
    }
    /**
     * Same as the IPv4 builder, but the parameters are filled by the translator's IPv6 trace
     * decode method.
     */
    private StartIp6Trace setStartIp6TraceMo(QAsnStartL3vpnTracertReq req, IAsnTranslationContext TransContext, String testName) {
        StartIp6Trace startIp6TraceMo = new StartIp6Trace();
        startIp6TraceMo.setTestName(testName);
        decodeKeyProperity(req, startIp6TraceMo);
        QAsnTracertParamTranslator translator = new QAsnTracertParamTranslator();
        try {
            translator.decodeStartIpv6Trace(req.param, startIp6TraceMo, TransContext);
        } catch (VMFException e) {
            getLogger().error("startIpTrace execute failed", e.getMessage());
        }
        return startIp6TraceMo;
    }
    /**
     * Maps the VRF key onto the trace object: the device ID always, the serial number when
     * present, and the FDN with its VRF name when the FDN is not empty.
     */
    private void decodeKeyProperity(QAsnStartL3vpnTracertReq req, StartIpTrace startIpTraceMo) {
        startIpTraceMo.setDevID(req.vrfKey.neID);
        if (null != req.vrfKey.poSerialNum) {
            startIpTraceMo.setSerialNum(new String(req.vrfKey.poSerialNum, StandardCharsets.UTF_8));
        }
        // An empty FDN, after UTF-8 decoding, leaves both the FDN and the VRF name unset.
        if (!(new String(req.vrfKey.strFDN, StandardCharsets.UTF_8).isEmpty())) {
            startIpTraceMo.setFdn(new String(req.vrfKey.strFDN, StandardCharsets.UTF_8));
            L3vpnUniResIDParser l3vpnVrfParse = new L3vpnUniResIDParser();
            l3vpnVrfParse.deserialize(new String(req.vrfKey.strFDN, StandardCharsets.UTF_8));
            // The parsed VRF name wins when it is non-empty; otherwise a non-empty VRF ID stands
            // in as the name; with neither, no name is set.
            if (null != l3vpnVrfParse.getVrfName() && !(l3vpnVrfParse.getVrfName().isEmpty())) {
                startIpTraceMo.setVrfName(l3vpnVrfParse.getVrfName());
            } else if (null != l3vpnVrfParse.getVrfID() && !(l3vpnVrfParse.getVrfID().isEmpty())) {
                startIpTraceMo.setVrfName(l3vpnVrfParse.getVrfID());
            }
        }

    }
    /**
     * Same mapping as the IPv4 overload, applied to the IPv6 trace object.
     */
    private void decodeKeyProperity(QAsnStartL3vpnTracertReq req, StartIp6Trace startIp6TraceMo) {
        startIp6TraceMo.setDevID(req.vrfKey.neID);
        if (null != req.vrfKey.poSerialNum) {
            startIp6TraceMo.setSerialNum(new String(req.vrfKey.poSerialNum, StandardCharsets.UTF_8));
        }
        if (!(new String(req.vrfKey.strFDN, StandardCharsets.UTF_8).isEmpty())) {
            startIp6TraceMo.setFdn(new String(req.vrfKey.strFDN, StandardCharsets.UTF_8));
            L3vpnUniResIDParser l3vpnVrfParse = new L3vpnUniResIDParser();
            l3vpnVrfParse.deserialize(new String(req.vrfKey.strFDN, StandardCharsets.UTF_8));
            if (null != l3vpnVrfParse.getVrfName() && !(l3vpnVrfParse.getVrfName().isEmpty())) {
                startIp6TraceMo.setVrfName(l3vpnVrfParse.getVrfName());
            } else if (null != l3vpnVrfParse.getVrfID() && !(l3vpnVrfParse.getVrfID().isEmpty())) {
                startIp6TraceMo.setVrfName(l3vpnVrfParse.getVrfID());
            }
        }
    }

    /**
     * Builds but does not queue the test case; executeTask pushes it to the scheduler cache
     * afterwards.
     */
    private TestCaseInfo push(QAsnStartL3vpnTracertReq req, Task task, int iResID, StartIpTrace startIpTraceMo) {
        TestCaseInfo testCaseInfo = new TestCaseInfo();
        testCaseInfo.setTask(task);
        testCaseInfo.setTestName("NEDiag" + iResID);
        testCaseInfo.setDevID(req.vrfKey.neID);
        // An echo request of -1 means the default of 3 probes; any other value is used as is, so 5
        // gives 5 probes and 0 gives 0.
        int iProbeCount = 3;
        if (-1 != req.param.echoRequest) {
            iProbeCount = req.param.echoRequest;
        }
        testCaseInfo.setProbeCount(iProbeCount);
        testCaseInfo.setResID(iResID);
        testCaseInfo.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));
        // Type 101 marks the IPv4 trace test case; the IPv6 builder uses 44.
        testCaseInfo.setTestType(101);
        // The timeout uses the first and maximum TTL, the resolved probe count and the reply
        // timeout, so a -1 echo request is already counted as 3 probes here.
        testCaseInfo.setiTimeOut(DiagCommon.getInstance().getTraceTimeOut(req.param.firstTtl, req.param.maxTtl, iProbeCount, req.param.replyTimeOut));
        // The first result time and the fetch interval come from the same call with the same
        // arguments, so the two always hold equal values.
        testCaseInfo.setGetFirstTime(DiagCommon.getInstance().getTraceResultTime(iProbeCount, req.param.replyTimeOut));
        testCaseInfo.setGetIntevalTime(DiagCommon.getInstance().getTraceResultTime(iProbeCount, req.param.replyTimeOut));
        // Extended attributes from the request are applied after the fixed fields, so they are
        // written last.
        DiagnoseUtil.setTestCaseByQAsn(req.param.poExAttrList, testCaseInfo);
        testCaseInfo.setUserID(req.userID);
        testCaseInfo.setMoIpTrace(startIpTraceMo);
        return testCaseInfo;
    }
    /**
     * Matches the IPv4 builder, including the 3-probe default, but uses type code 44 and stores
     * the object as the IPv6 trace.
     */
    private TestCaseInfo push(QAsnStartL3vpnTracertReq req, Task task, int iResID, StartIp6Trace startIp6TraceMo) {
        TestCaseInfo testCaseInfo = new TestCaseInfo();
        testCaseInfo.setTask(task);
        testCaseInfo.setTestName("NEDiag" + iResID);
        testCaseInfo.setDevID(req.vrfKey.neID);
        int iProbeCount = 3;
        if (-1 != req.param.echoRequest) {
            iProbeCount = req.param.echoRequest;
        }
        testCaseInfo.setProbeCount(iProbeCount);
        testCaseInfo.setResID(iResID);
        testCaseInfo.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));
        testCaseInfo.setTestType(44);
        // Like the IPv4 path, the timeout uses the resolved probe count rather than the raw echo
        // request.
        testCaseInfo.setiTimeOut(DiagCommon.getInstance().getTraceTimeOut(req.param.firstTtl, req.param.maxTtl, iProbeCount, req.param.replyTimeOut));
        testCaseInfo.setGetFirstTime(DiagCommon.getInstance().getTraceResultTime(iProbeCount, req.param.replyTimeOut));
        testCaseInfo.setGetIntevalTime(DiagCommon.getInstance().getTraceResultTime(iProbeCount, req.param.replyTimeOut));
        DiagnoseUtil.setTestCaseByQAsn(req.param.poExAttrList, testCaseInfo);
        testCaseInfo.setUserID(req.userID);
        testCaseInfo.setMoIp6Trace(startIp6TraceMo);
        return testCaseInfo;
    }

}
