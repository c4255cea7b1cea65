/*
 * Starts LT tests on devices for each entry of a request and returns one result per test,
 * following the same flow as the LB task. MEPs are resolved in one batch to MEG names, and each
 * test is sent through one shared MO service and updated in place. A test the device accepts is
 * registered in the reply or no-reply cache and scheduled for reporting. The delay depends on
 * waitTime, and for no-reply tests also on ttl. The overall result becomes the failure code if any
 * test lacks success.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LTTest;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LTTestList;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepBase;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LTTestReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LTTestRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.action.StartLteLt;
import com.huawei.vmf.adapter.fservice.tpoam.model.IpMe;
import com.huawei.vmf.adapter.tpoam.service.TestInfo;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestCache;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestMsg;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestNoReplyCache;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestScheduler;
import com.huawei.vmf.adapter.tpoam.util.L2L3Utils;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StartL2L3LTTest extends AbstractQTask<QAsnStartL2L3LTTestReq, QAsnStartL2L3LTTestRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(StartL2L3LTTest.class);
    
    /**
     * Unlike the LB task there is no early return, so an empty list simply skips both loops and
     * reports result 0.
     */
    @Override
    protected void executeTask(QAsnStartL2L3LTTestReq oReq, QAsnStartL2L3LTTestRsp oRsp, Task oTask)
    {
        QAsnL2L3LTTestList qL2L3LTTestList = oReq.lstTest;
        IMOService moService = new DefaultMOService();
        String strSessionID = new String(oReq.sessionID, StandardCharsets.UTF_8);
        ArrayList<IpMe> arrIPMe = new ArrayList<>(qL2L3LTTestList.size());
        for (Object oTest : qL2L3LTTestList)
        {
            QAsnL2L3LTTest oLTTest = (QAsnL2L3LTTest) oTest;
            QAsnL2L3MepBase oBase = oLTTest.base.mep.base;
            IpMe ipMe = new IpMe();
            ipMe.setDevID(oBase.neID);
            ipMe.setIpMepId((long) oBase.mepid);
            ipMe.setIpType(oBase.mepType);
            arrIPMe.add(ipMe);
        }
        
        // excuteSingle reads this map with the key neID + "|" + mepid; a missing entry yields a
        // null MEG name.
        HashMap<String, String> ipMeMap = L2L3Utils.queryIPme(arrIPMe);
        int size = qL2L3LTTestList.size();
        // An indexed loop in request order, so the response keeps the order of the request.
        for (int i = 0; i < size; i++)
        {
            QAsnL2L3LTTest oLTTest = (QAsnL2L3LTTest) qL2L3LTTestList.get(i);
            QAsnL2L3LTTest oLTResultTest = excuteSingle(oLTTest, strSessionID, moService, ipMeMap, oTask);
            oRsp.lstTest.add(oLTResultTest);
        }
        // Stays 0 unless some test lacks isSuccess, in which case the fixed failure code is
        // reported once, however many tests failed.
        oRsp.result.result = 0;
        // 判断子任务结果
        QAsnL2L3LTTestList lstTest = oRsp.lstTest;
        for (Object oTest : lstTest)
        {
            QAsnL2L3LTTest oLBTest = (QAsnL2L3LTTest) oTest;
            if (!oLBTest.poOperResult.isSuccess)
            {
                oRsp.result.result = 1107499878;
            }
        }
        
    }
    
    /**
     * Sends one StartLteLt action for the test, records its outcome in poOperResult and, when it
     * succeeds, queues the test for asynchronous reporting. It returns the same object it was
     * given.
     */
    private QAsnL2L3LTTest excuteSingle(QAsnL2L3LTTest oLTTest, String strSessionID, IMOService moService,
        HashMap<String, String> ipMeMap, Task oTask)
    {
        // 创建ActionContext
        ActionSchemaTranslatorContext oActionContext = new ActionSchemaTranslatorContext(oLTTest.base.mep.base.neID);
        StartLteLt oAction = new StartLteLt();
        
        oAction.setDevID(oLTTest.base.mep.base.neID);
        String megName = ipMeMap.get(oLTTest.base.mep.base.neID + "|" + oLTTest.base.mep.base.mepid);
        oAction.setMegName(megName);
        oAction.setStrSessionID(strSessionID);
        oAction.setExp(oLTTest.para.packPriority);
        oAction.setPacketSize(oLTTest.para.packLength);
        // waitTime is passed through unchanged here, while the LB task divides it by 10.
        oAction.setTimeout(oLTTest.para.waitTime);// Asn 单位和输入一致为毫秒
        oAction.setTtl(oLTTest.para.ttl);
        oAction.setPeerIp(new String(oLTTest.base.destIp.address, StandardCharsets.UTF_8));
        oAction.setMode(oLTTest.para.replyMode);
        
        oActionContext.addAction(FeatureName.MPLSTPOAM, oAction);
        moService.addActionJob(oActionContext);
        
        // 执行下发Action
        try
        {
            // An execution exception is only logged; success is decided solely from getErrorInfo
            // below.
            moService.execute();
        }
        catch (VMFException e)
        {
            LOGGER.error("StartTPOamL2L3LT  moService.execute() error, {}", e.getErrorMessage());
        }
        // 解析返回结果
        ErrorInfo error = moService.getErrorInfo(oAction);
        boolean isSuccess = true;
        // A new return object replaces the request's own; only the success branch sets isSuccess.
        oLTTest.poOperResult = new QAsnSingleReturn();
        oLTTest.poOperResult.retCode = 0;
        if (!AsnTranslatorUtil.isSuccess(error))
        {
            isSuccess = false;
            // A null error message becomes an empty byte array.
            oLTTest.poOperResult.reason = (error.getErrorMessage() == null) ? "".getBytes(StandardCharsets.UTF_8)
                : error.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            oLTTest.poOperResult.retCode = error.getErrorCode();
        }
        else
        {
            oLTTest.poOperResult.isSuccess = isSuccess;
            // 异步上报
            TestInfo oTestInfo = new TestInfo();
            oTestInfo.setoBase(oLTTest.base);
            oTestInfo.setoLTPara(oLTTest.para);
            oTestInfo.setMegName(megName);
            oTestInfo.setSessionID(strSessionID);
            oTestInfo.setTask(oTask);
            
            if (oLTTest.para.replyMode == StartLteLt.MODE_ENUM.REPLY.intValue())
            {
                String key = oLTTest.base.mep.base.neID + "|" + megName;
                // The third argument is 6 for LT messages, against 5 in the LB task.
                TpoamTestMsg oMsg = new TpoamTestMsg(oTestInfo, key, 6);
                TpoamTestCache.getInstance().push(oMsg);
                // 入队
                int wait;
                // Below 1000 ms the report is checked after a fixed 10 seconds. Otherwise the
                // delay is 1 plus nine times the converted seconds; if 3000 ms converts to 3, the
                // wait is 28 seconds.
                if (oLTTest.para.waitTime < 1000)
                {
                    wait = 10;
                }
                else
                {
                    wait = 1 // 上报的等待时间
                    + L2L3Utils.convertMilli2Second(BigInteger.valueOf(oLTTest.para.waitTime)).intValue() * 9;
                }
                
                TpoamTestScheduler.getInstance().getGetQueue().schedule(oMsg, wait, TimeUnit.SECONDS);
            }
            else
            {
                String key = oLTTest.base.mep.base.neID + "|" + megName; // NE只上报一次不回复数据,占位的neid|megName
                // The test's ttl is stored along with a received ttl of 0 for the no-reply report.
                oTestInfo.setiTTl(oLTTest.para.ttl);
                oTestInfo.setReceiveTTl(0);
                TpoamTestMsg oMsg = new TpoamTestMsg(oTestInfo, key, 6);
                TpoamTestNoReplyCache.getInstance().push(oMsg);
                // The NE is registered in the no-reply cache with an empty LSR ID.
                TpoamTestNoReplyCache.getInstance().putLsrID(oLTTest.base.mep.base.neID, "");
                long wait = oTestInfo.getoLTPara().waitTime;
                // Example: ttl 5 and waitTime 2000 give 5 * 2000 + 30000 = 40000 ms, which is then
                // converted to seconds for the scheduler.
                long overTime = oTestInfo.getoLTPara().ttl * wait + 30000L;
                long overTimeSec = L2L3Utils.convertMilli2Second(BigInteger.valueOf(overTime)).longValue();
                TpoamTestScheduler.getInstance().getGetQueue().schedule(oMsg, overTimeSec, TimeUnit.SECONDS);
                // 回填结果里的testdkey
                try
                {
                    // poTestCase becomes "<address>,<mepid>", with the LSR ID parsed to a long and
                    // formatted back by long2Ip.
                    String strSrcLsrID = L2L3Utils.queryLsrIDByDevID(oLTTest.base.mep.base.neID);
                    BigInteger srclsrID = BigInteger.valueOf(IpAddressUtil.ipAsLong(strSrcLsrID));
                    String strL2L3LTNoReplyKey = IpAddressUtil.long2Ip(srclsrID.longValue()) + "," + oLTTest.base.mep.base.mepid;
                    oLTTest.base.poTestCase = AsnUtil.getBytes(strL2L3LTNoReplyKey);
                }
                catch (UnknownHostException | VMFException ex)
                {
                    // On failure the test stays marked successful, and poTestCase keeps its
                    // request value.
                    LOGGER.error("transfer lsrID and mepID to key failed", ex);
                }
            }
        }
        return oLTTest;
        
    }
    
}
