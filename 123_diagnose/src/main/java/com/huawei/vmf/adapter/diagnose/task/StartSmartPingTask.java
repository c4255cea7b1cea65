/*
 * Starts a batch of SmartPing tests from one request. For each test case it checks that the device
 * is supported and builds a test name from the session ID and poVrID. It then maps the ToS index
 * through a table and builds an IPv4 or IPv6 ping MO in setStartIpPing, which fills the key, the
 * diagnostic type and the pattern before running the parameter translator. push wraps that MO in a
 * TestCaseInfo. Each accepted case gets a success result carrying its testCaseID, plus a scheduler
 * message, while a rejected case gets a failure result. After the loop, a separate thread waits
 * three seconds and then pushes every collected message into DiagSchedulerCache; executeTask
 * returns without waiting for that push.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSmartPingResult;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSmartPingTestCaseInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSmartPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartSmartPingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.L3vpnUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnPingParamTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIp6Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpPing;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * VPN SmartPing下发开始
 */
public class StartSmartPingTask extends AbstractQTask<QAsnStartSmartPingReq, QAsnStartSmartPingRsp>
{
    /**
     * Written into the overall response retCode when a case targets a device that isSupport
     * rejects; with several such cases the value is the same each time.
     */
    private static final int VMF_ADP_TM_CURRENT_DEVICE_VERSION_NOT_SUPPORT = 1107497888;
    
    /**
     * ToS lookup table: a request value from 0 to 7 is used as an index and replaced by the entry,
     * so 2 becomes 64 and 7 becomes 224; null or out-of-range values are left as sent.
     */
    private static final int[] TOSVALUES = {0,40,64,104,136,184,192,224};

    /**
     * 执行任务
     * 
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     */
    @Override
    protected void executeTask(final QAsnStartSmartPingReq req, QAsnStartSmartPingRsp rsp, Task task)
    {
        this.getLogger().info("Enter into StartSmartPingTask executeTask()...");
        // 1. 获取上下文
        IAsnTranslationContext asnTransContext = DiagCommon.getInstance().getContext();

        // Total number of cases in the request, handed to push so each case's timeout is computed
        // from the batch size.
        Integer iCaseNum = req.lstSmartPingTestCaseInfo.size();
        // Filled only inside the loop and read only by the delayed thread, which is started after
        // the loop, so that thread sees the complete list.
        List<DiagSchedulerMsg> message = new ArrayList<DiagSchedulerMsg>();
        // The response starts as a success; only an unsupported device turns the overall result
        // into a failure, while an empty test name or a decode failure fails just that one case.
        DiagCommon.getInstance().execSuccess(rsp.result);
        
        // Each element is cast to QAsnSmartPingTestCaseInfo; any other element type throws
        // ClassCastException.
        for (Object obj : req.lstSmartPingTestCaseInfo)
        {
            QAsnSmartPingTestCaseInfo qAsnSmartPingTestCaseInfo = (QAsnSmartPingTestCaseInfo) obj;
            QAsnSmartPingResult qAsnSmartPingResult = new QAsnSmartPingResult();

            // 3. 组装testname
            String testName = "";
            // Without poVrID the name stays empty, and the empty-name check below then rejects the
            // case.
            if (null != qAsnSmartPingTestCaseInfo.poVrID)
            {
                testName = DiagnoseUtil.combineSmartTestName(qAsnSmartPingTestCaseInfo.sessionID,
                        qAsnSmartPingTestCaseInfo.poVrID);
            }
            
            // vrfKey is dereferenced without a null check, so every case must carry one; an
            // unsupported device fails both this case and the overall response, then moves on to
            // the next case.
            if (!DiagCommon.getInstance().isSupport(qAsnSmartPingTestCaseInfo.vrfKey.neID))
            {
                this.getLogger().error("device version not support");
                DiagCommon.getInstance().execFail(qAsnSmartPingResult.result);
                qAsnSmartPingResult.testCaseID = BigInteger.ZERO;
                DiagCommon.getInstance().execFail(rsp.result);
                rsp.result.retCode = VMF_ADP_TM_CURRENT_DEVICE_VERSION_NOT_SUPPORT;
                continue;
            }

            // 4. testname非法
            if ("".equals(testName))
            {
                // Empty test name: the case is reported as failed with testCaseID zero, so the
                // caller can see it was rejected.
                this.getLogger().error("the testcase id is invalid");
                DiagCommon.getInstance().execFail(qAsnSmartPingResult.result);
                qAsnSmartPingResult.testCaseID = BigInteger.ZERO;
                rsp.lstSmartPingResult.add(qAsnSmartPingResult);
                continue;
            }
            
            //TOS转换
            if(null != qAsnSmartPingTestCaseInfo.param.poTos && qAsnSmartPingTestCaseInfo.param.poTos.intValue() >= 0
                    && qAsnSmartPingTestCaseInfo.param.poTos.intValue() <= 7)
            {
                // Overwrites poTos in the request object itself, so the translator later reads the
                // mapped value; for example, poTos 3 becomes 104.
                qAsnSmartPingTestCaseInfo.param.poTos = TOSVALUES[qAsnSmartPingTestCaseInfo.param.poTos.intValue()];
            }
            
            // 5. 设置VmfMo
            VmfMO startIpPingMo = setStartIpPing(qAsnSmartPingTestCaseInfo, asnTransContext, testName);
            // null means translation failed; unlike the earlier rejections, this failure keeps
            // poVrID as its testCaseID instead of zero.
            if (null == startIpPingMo)
            {
                DiagCommon.getInstance().execFail(qAsnSmartPingResult.result);
                qAsnSmartPingResult.testCaseID = AsnUtil.bigIntegerValue(qAsnSmartPingTestCaseInfo.poVrID);
                rsp.lstSmartPingResult.add(qAsnSmartPingResult);
                continue;
            }

            // 6. 组装测试用例信息
            TestCaseInfo testCase = push(qAsnSmartPingTestCaseInfo, task, qAsnSmartPingTestCaseInfo.poVrID, iCaseNum,
                    startIpPingMo);

            // 7. 组装调度消息
            DiagSchedulerMsg oDiagMsg = new DiagSchedulerMsg(testCase.getDevID(), testCase, false);
            // The case is marked successful here, before the device runs anything; its message
            // reaches the scheduler only after the delay below.
            message.add(oDiagMsg);
            DiagCommon.getInstance().execSuccess(qAsnSmartPingResult.result);
            qAsnSmartPingResult.testCaseID = AsnUtil.bigIntegerValue(qAsnSmartPingTestCaseInfo.poVrID);
            rsp.lstSmartPingResult.add(qAsnSmartPingResult);
        }
        // 延迟3秒后将调度消息放入调度缓存
        Thread sleepThread = new Thread(() -> {
            try {
                // A 3000 ms pause before scheduling; if the thread is interrupted, the exception
                // is logged and the push still goes ahead at once.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                getLogger().info(e.getMessage(), e);
            }
            // Messages are pushed in request order, one per accepted case.
            for (DiagSchedulerMsg oDiagMsg : message) {
                getLogger().info("oDiagMsg:" + oDiagMsg.getTestCase().getTestName());
                DiagSchedulerCache.getInstance().push(oDiagMsg);
            }
        });
        // The thread is started but not joined, so the task ends while the scheduling is still
        // pending.
        sleepThread.start();
    }


    /**
     * 设置StartIpPing或StartIp6Ping的参数
     *
     * @param qAsnSmartPingTestCaseInfo 测试用例信息
     * @param asnTransContext 上下文
     * @param testName testName
     * @return 返回StartIpPing或StartIp6Ping的VmfMO对象
     */
    private VmfMO setStartIpPing(final QAsnSmartPingTestCaseInfo qAsnSmartPingTestCaseInfo,
                                 IAsnTranslationContext asnTransContext,
                                 String testName)
    {
        // IPv6 is chosen only when poAddrType is present and equals the IPV6 enum value; a null or
        // any other type builds an IPv4 StartIpPing.
        boolean isIpv6 = false;
        if(null != qAsnSmartPingTestCaseInfo.param.poAddrType
                && DiagnoseUtil.AsnDiagIpAddrTypeEnum.IPV6.equals(qAsnSmartPingTestCaseInfo.param.poAddrType)) {
            getLogger().info("StartSmartPingTask address type is ipv6.");
            isIpv6 = true;
        }
        VmfMO startIpPingMo;
        if(isIpv6){
            startIpPingMo = new StartIp6Ping();
            ((StartIp6Ping)startIpPingMo).setTestName(testName);
        } else {
            startIpPingMo = new StartIpPing();
            ((StartIpPing)startIpPingMo).setTestName(testName);
        }
        // These three helpers set the device key, the diagnostic type and the pattern on the new
        // MO before the translator adds the ping parameters.
        decodeKeyProperity(qAsnSmartPingTestCaseInfo, startIpPingMo);
        decodeDgntlType(qAsnSmartPingTestCaseInfo, startIpPingMo);
        decodePattern(qAsnSmartPingTestCaseInfo, startIpPingMo);
        // 设置参数
        QAsnPingParamTranslator translator = new QAsnPingParamTranslator();
        try
        {
            if(isIpv6){
                translator.decodeStartIp6Ping(qAsnSmartPingTestCaseInfo.param,
                        (StartIp6Ping)startIpPingMo, asnTransContext);
            } else {
                translator.decode(qAsnSmartPingTestCaseInfo.param, (StartIpPing)startIpPingMo, asnTransContext);
            }
        }
        catch (VMFException e)
        {
            // A decode failure is logged and no MO is returned, so the case is not scheduled.
            this.getLogger().info("decode startIpPing failed", e.getMessage());
            return null;
        }

        return startIpPingMo;
    }

    /**
     * Sets the device ID, the optional serial number and the FDN. When the FDN is non-empty, it is
     * parsed and the VRF name is used as vrfName if non-empty, otherwise the VRF ID is used.
     * strFDN must be non-null because it is converted without a check.
     */
    private void decodeKeyProperity(QAsnSmartPingTestCaseInfo qAsnSmartPingTestCaseInfo, VmfMO uniKeyMo)
    {
        // 设置关键字属性
        uniKeyMo.setDevID(qAsnSmartPingTestCaseInfo.vrfKey.neID);

        if (null != qAsnSmartPingTestCaseInfo.vrfKey.poSerialNum)
        {
            uniKeyMo.setSerialNum(new String(qAsnSmartPingTestCaseInfo.vrfKey.poSerialNum, StandardCharsets.UTF_8));
        }

        if (!new String(qAsnSmartPingTestCaseInfo.vrfKey.strFDN, StandardCharsets.UTF_8).isEmpty())
        {
            uniKeyMo.setFdn(new String(qAsnSmartPingTestCaseInfo.vrfKey.strFDN, StandardCharsets.UTF_8));

            L3vpnUniResIDParser l3vpnVrfParse = new L3vpnUniResIDParser();
            l3vpnVrfParse.deserialize(new String(qAsnSmartPingTestCaseInfo.vrfKey.strFDN, StandardCharsets.UTF_8));

            if (null != l3vpnVrfParse.getVrfName() && !l3vpnVrfParse.getVrfName().isEmpty())
            {
                // The MO is always one of the two ping types created in setStartIpPing, so
                // instanceof selects the right cast.
                if(uniKeyMo instanceof StartIp6Ping){
                    ((StartIp6Ping)uniKeyMo).setVrfName(l3vpnVrfParse.getVrfName());
                } else {
                    ((StartIpPing)uniKeyMo).setVrfName(l3vpnVrfParse.getVrfName());
                }

            }
            else
            if (null != l3vpnVrfParse.getVrfID() && !l3vpnVrfParse.getVrfID().isEmpty())
            {
                if(uniKeyMo instanceof StartIp6Ping){
                    ((StartIp6Ping)uniKeyMo).setVrfName(l3vpnVrfParse.getVrfID());
                } else {
                    ((StartIpPing)uniKeyMo).setVrfName(l3vpnVrfParse.getVrfID());
                }
            }
        }
    }

    /**
     * Tags the MO with the fixed diagnostic type "smartping"; nothing happens when either argument
     * is null.
     */
    private void decodeDgntlType(QAsnSmartPingTestCaseInfo qAsnSmartPingTestCaseInfo, VmfMO uniKeyMo)
    {
        if ((null != qAsnSmartPingTestCaseInfo) && (null != uniKeyMo))
        {
            if(uniKeyMo instanceof StartIp6Ping){
                ((StartIp6Ping)uniKeyMo).setDgntlType("smartping");
            } else {
                ((StartIpPing)uniKeyMo).setDgntlType("smartping");
            }
        }
    }

    private void decodePattern(QAsnSmartPingTestCaseInfo qAsnSmartPingTestCaseInfo, VmfMO uniKeyMo)
    {
        if ((null != qAsnSmartPingTestCaseInfo) && (null != uniKeyMo))
        {
            // poDataFill is decoded as UTF-8 into the pattern; when it is absent, the pattern is
            // left unset.
            if (null != qAsnSmartPingTestCaseInfo.poDataFill)
            {
                if(uniKeyMo instanceof StartIp6Ping){
                    ((StartIp6Ping)uniKeyMo).setPattern(new String(qAsnSmartPingTestCaseInfo.poDataFill,StandardCharsets.UTF_8));
                } else {
                    ((StartIpPing)uniKeyMo).setPattern(new String(qAsnSmartPingTestCaseInfo.poDataFill,StandardCharsets.UTF_8));
                }
            }
        }
    }


    /**
     * 组装SmartPing测试用例信息。
     *
     * @param req 请求
     * @param task 任务
     * @param iResID resId
     * @param iCaseNum 并发总数量
     * @param startIpPingMo startIpPing业务mo
     * @return 返回执行信息TestCaseInfo
     */
    private TestCaseInfo push(final QAsnSmartPingTestCaseInfo req, final Task task, Integer iResID, int iCaseNum,
                              VmfMO startIpPingMo)
    {
        // Builds the TestCaseInfo the scheduler works from; iResID is the case's poVrID.
        TestCaseInfo testCase = new TestCaseInfo();
        testCase.setTask(task);
        testCase.setDevID(req.vrfKey.neID);
        testCase.setProbeCount(req.param.echoRequest);
        // The name is rebuilt the same way as testName in executeTask, so it matches the name set
        // on the MO.
        if (iResID != null)
        {
            testCase.setTestName(DiagnoseUtil.combineSmartTestName(req.sessionID, iResID));
            testCase.setResID(iResID);
        }
        testCase.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));

        // The timeout depends on the echo count, the send interval, the reply timeout and the
        // number of cases in the batch.
        testCase.setiTimeOut(DiagCommon.getInstance().getSmartPingTimeOut(req.param.echoRequest, req.param.sendDistant,
                req.param.replyTimeOut, iCaseNum));
        testCase.setGetFirstTime(
                DiagCommon.getInstance().getFirstPingResultTime(req.param.echoRequest, req.param.sendDistant));

        testCase.setGetIntevalTime(DiagCommon.getInstance().getPingResultInterval(req.param.replyTimeOut));
        // The test type codes 43 and 6 record which of the two MO kinds this TestCaseInfo carries,
        // matching the MO setter used.
        if (startIpPingMo instanceof StartIp6Ping)
        {
            testCase.setTestType(43);
            testCase.setMoIp6Ping((StartIp6Ping)startIpPingMo);
        }
        else
        {
            testCase.setTestType(6);
            testCase.setMoIpPing((StartIpPing)startIpPingMo);
        }

        return testCase;
    }

}
