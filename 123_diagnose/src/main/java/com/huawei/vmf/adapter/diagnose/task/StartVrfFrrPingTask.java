/*
 * Starts one VRF FRR ping. It validates the destination IP, assigns a new resource ID, builds a
 * StartLspPing MO from the FDN, the reply mode and the translated parameters, and wraps it in a
 * TestCaseInfo. The response gets a resource key built from the LSR ID, the resource ID, the
 * destination and the mask. setOp then registers a key made from the LSR ID, VRF name and
 * destination in DiagNoReplyScheduleCache to block duplicates. It then sends the operation to the
 * device and either queues a scheduler message or removes the key again on failure.
 * StopVrfFrrPingTask finds a running test through a key of the same three parts.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartVrfFrrPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartVrfFrrPingRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.L3vpnStaticFrrUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagNoReplyScheduleCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnVpnFrrPingParaTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspPing;

import java.nio.charset.StandardCharsets;

/**
 * 启动VRF FRR Ping任务
 */
public class StartVrfFrrPingTask
    extends AbstractQTask<QAsnStartVrfFrrPingReq, QAsnStartVrfFrrPingRsp>
{
    
    /**
     * Singleton used by every method of this task.
     */
    DiagCommon diagCommon = DiagCommon.getInstance();

    /**
     * 业务主体执行 
     * 
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     */
    @Override
    protected void executeTask(QAsnStartVrfFrrPingReq req, QAsnStartVrfFrrPingRsp rsp,
        Task task)
    {
        // 获取上下文
        IAsnTranslationContext asnTranslationCtx = diagCommon.getContext();

        // 检查参数
        if(!checkParams(req, rsp))
        {
            // checkParams has already written the failure into rsp.result.
            return;
        }

        // 获取TestCaseID
        int iResID = DiagCommon.assignResID();
        // This resource ID identifies the test everywhere: in the test name, the TestCaseInfo, the
        // NOREPLYCOUNT entry, the test index in NO_REPLY mode and the returned resource key.
        getLogger().info("Enter into StartVrfFrrPingTask executeTask(). The TestCaseID is " + iResID);
        
        //设置StartLspPing
        StartLspPing startLspPingMo = createStartLspPing(req, asnTranslationCtx, iResID);
        
        // 组装LspPing测试用例信息
        TestCaseInfo testCaseInfo = push(req, task, iResID, startLspPingMo);
        
        //设置响应参数poResKey
        
        String lsrid = diagCommon.queryLsrIDByDevID(req.vpnFrrKey.neID);
        // poResKey is filled before setOp runs, so it is present in the response whether or not
        // setOp succeeds.
        rsp.poResKey = AsnUtil.getBytes(diagCommon
                .generateResKey(lsrid, iResID, startLspPingMo.getDestIpAddr(),
                        AsnUtil.strValue(req.param.mask)));
        
        //执行并设置相应参数
        String frrPingKey = diagCommon.generateFrrPingKey(lsrid, startLspPingMo.getVrfName(), 
                startLspPingMo.getDestIpAddr());
        // Decides the final rsp.result.
        setOp(testCaseInfo, frrPingKey, rsp);
    }

    private boolean checkParams(QAsnStartVrfFrrPingReq req, QAsnStartVrfFrrPingRsp rsp)
    {
        // 验证地址
        String ip = AsnUtil.strValue(req.param.destIP);
        // An invalid destination returns 44276 before any resource ID is assigned or anything is
        // sent.
        if (!DiagnoseUtil.isValidIp(ip))
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = 44276;
            
            return false;
        }
        
        return true;
    }

    /**
     * 下发测试配置，成功后将调度消息放入无回复调度缓存；失败时移除frrPingKey并返回错误。
     * 
     * @param testCaseInfo TestCaseInfo对象
     * @param frrPingKey frrPing的Key值,用于去重
     * @param rsp 响应
     */
    private void setOp(TestCaseInfo testCaseInfo, String frrPingKey, QAsnStartVrfFrrPingRsp rsp)
    {
        // 设置FrrPing的key
        DiagNoReplyScheduleCache scheduleCache = DiagNoReplyScheduleCache.getInstance();
        
        //给当前Task添加NOREPLYCOUNT初始值
        DiagNoReplyScheduleCache.NOREPLYCOUNT.put(testCaseInfo.getResID() + "", 0);
        // The counter for this test starts at 0, keyed by the resource ID as a string.
        getLogger().info("insert into NOREPLYCOUNT:" + testCaseInfo.getResID());
        
        // false means a test with the same LSR ID, VRF and destination is already registered; the
        // request is rejected with 44433 and nothing is sent to the device.
        if(!scheduleCache.putVrfFrrPingKey(frrPingKey, String.valueOf(testCaseInfo.getResID())))
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = 44433;
            getLogger().info("StartVrfFrrPingTask setOp(), " + frrPingKey + " already exists");
            return;
        }

        // Replaces any earlier result with a fresh object marked as a success; the failure
        // branches below then overwrite it.
        rsp.result = (new QAsnSingleReturn());
        diagCommon.execSuccess(rsp.result);
        ErrorInfo info = null;
        try
        {
            // 下发设备测试操作
            info = testCaseInfo.setOp();

            // On device failure, a message containing "317" maps to 42162 with no reason; any
            // other error passes its code and message through. The key is removed either way so
            // the same target can be started again.
            if (!isSuccess(info))
            {
                rsp.result.isSuccess = false;
                if (null != info.getErrorMessage() && info.getErrorMessage().contains("317"))
                {
                    rsp.result.retCode = 42162;
                }
                else
                {
                    rsp.result.retCode = info.getErrorCode();
                    rsp.result.reason = AsnUtil.getBytes(info.getErrorMessage());
                }
                scheduleCache.removeVrfFrrPingKey(frrPingKey);
            }
            else
            {
                // 入queue队列
                DiagSchedulerMsg oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, true);
                // The message is created with the flag true and op status 4 before it enters the
                // no-reply cache.
                oDiagMsg.setiOpStatus(4);

                scheduleCache.push(oDiagMsg);
            }
        }
        catch (VMFException e)
        {
            rsp.result.isSuccess = false;
            rsp.result.reason = AsnUtil.getBytes(e.getErrorMessage());
            rsp.result.retCode = e.getErrorCode();
            // A VMFException while sending also releases the key, so a later start is not blocked
            // as a duplicate.
            scheduleCache.removeVrfFrrPingKey(frrPingKey);
        }

    }

    /**
     * 组装StartLspPing测试用例信息。
     * 
     * @param req 请求
     * @param task 任务
     * @param iResID resId
     * @param startLspPingMo startLspPing业务mo
     * @return 返回执行信息TestCaseInfo
     */
    private TestCaseInfo push(final QAsnStartVrfFrrPingReq req, final Task task, int iResID, 
            StartLspPing startLspPingMo)
    {
        // Builds the TestCaseInfo for the LSP ping, with fixed test type 1008 and ping-or-trace
        // type 1; keyID is the resource ID as a string.
        TestCaseInfo testCaseInfo = new TestCaseInfo();
        testCaseInfo.setTask(task);
        
        // 设置TestName
        testCaseInfo.setTestName(DiagnoseUtil.combineTestName(iResID));
        
        testCaseInfo.setDevID(req.vpnFrrKey.neID);

        testCaseInfo.setProbeCount(AsnTranslatorUtil.integerValue(req.param.messageAmount));
        testCaseInfo.setResID(iResID);

        testCaseInfo.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));

        testCaseInfo.setDestIP(startLspPingMo.getDestIpAddr());
        
        testCaseInfo.setFdn(new String(req.vpnFrrKey.strFDN, StandardCharsets.UTF_8));

        testCaseInfo.setTestType(1008);
        
        testCaseInfo.setKeyID(String.valueOf(iResID));

        testCaseInfo.setPingOrTraceType(1);
        
        // The start time is recorded as the moment the test info is built, in epoch milliseconds.
        testCaseInfo.setiExecBeginTime(System.currentTimeMillis());

        // An FRR timeout is computed only in NO_REPLY mode with a positive replyType, from the
        // message count, the send interval and the per-message overtime.
        if (0 < req.param.replyType
                && StartLspPing.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.param.replyType)
        {
            testCaseInfo
                    .setFrrTimeOut(diagCommon.getFrrTimeOutTime(
                            AsnTranslatorUtil.longValue(req.param.messageAmount),
                            req.param.messageInterval, req.param.messageOvertime));
        }

        // 设置获取结果的时间间隔
        testCaseInfo.setGetIntevalTime(diagCommon.getPingResultInterval(req.param.messageOvertime));
        
        testCaseInfo.setMoLspPing(startLspPingMo);

        return testCaseInfo;
    }

    /**
     * 设置StartLspPing的参数
     * 
     * @param req 请求
     * @param asnTranslationCtx 上下文
     * @param iResID resId
     * @return 返回StartLspPing的VmfMO对象
     */
    private StartLspPing createStartLspPing(final QAsnStartVrfFrrPingReq req, 
            IAsnTranslationContext asnTranslationCtx, int iResID)
    {
        // Fills the MO from the request key and reply mode, then lets the translator add the
        // remaining parameters.
        StartLspPing startLspPingMo = new StartLspPing();
        
        startLspPingMo.setDevID(req.vpnFrrKey.neID);
        
        startLspPingMo.setTestName(DiagnoseUtil.combineTestName(iResID));
        
        String fdn = AsnUtil.strValue(req.vpnFrrKey.strFDN);
        // The VRF ID parsed from the FDN becomes vrfName, which executeTask then uses in the
        // duplicate key.
        if(null != fdn && !fdn.isEmpty())
        {
            //获取vrfName
            startLspPingMo.setFdn(fdn);
            L3vpnStaticFrrUniResIDParser parser = new L3vpnStaticFrrUniResIDParser();
            parser.deserialize(fdn);
            startLspPingMo.setVrfName(parser.getVrfID());
        }
        
        // A replyType of 0 or below leaves the reply mode unset; NO_REPLY additionally stores the
        // resource ID as the test index.
        if(0 < req.param.replyType)
        {
            startLspPingMo.setReplyMode(req.param.replyType);
            
            if(StartLspPing.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.param.replyType)
            {
                startLspPingMo.setTestIndex((long) iResID);
            }
        }

        // 设置参数
        QAsnVpnFrrPingParaTranslator translator = new QAsnVpnFrrPingParaTranslator();
        try
        {
            translator.decode(req.param, startLspPingMo, asnTranslationCtx);
        }
        catch (VMFException e)
        {
            this.getLogger().error("StartVrfFrrPingTask createStartLspPing(). StartLspPing execute failed", e.getErrorMessage());
        }
        
        return startLspPingMo;
        
    }
}
