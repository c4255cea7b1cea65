/*
 * Starts LB tests on devices for each entry of a request and fills the response with one result
 * per test. The MEP of every test is first resolved in one batch to a MEG name. Each test is then
 * sent on its own through a single MO service shared across the loop, and its outcome is written
 * back into the same test object, which is added to the response. A test the device accepts is
 * also queued for later reporting: reply-mode tests go to the reply cache, other tests to the
 * no-reply cache, and both are scheduled on the shared test scheduler with a delay derived from
 * the test parameters. The overall result is 0 unless some test did not report success.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LBTest;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LBTestList;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepBase;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LBTestReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL2L3LBTestRsp;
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
import com.huawei.vmf.adapter.fservice.tpoam.action.StartLteLb;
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
import org.springframework.util.CollectionUtils;

/**
 * 功能描述 启动链路LB测试
 * 
 */
public class StartL2L3LBTest extends AbstractQTask<QAsnStartL2L3LBTestReq, QAsnStartL2L3LBTestRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(StartL2L3LBTest.class);
    
    /**
     * Works in three passes: collect the MEP keys, send each test, then scan the response. The
     * batch lookup must finish before any test is sent, because excuteSingle reads the MEG name
     * from its map.
     */
    @Override
    protected void executeTask(QAsnStartL2L3LBTestReq oReq, QAsnStartL2L3LBTestRsp oRsp, Task oTask)
    {
        // 如果为空不下发
        if (CollectionUtils.isEmpty(oReq.lstTest))
        {
            // CollectionUtils.isEmpty is also true for a null list, so both cases report result 0
            // without adding entries or contacting any device.
            getLogger().info("StartL2L3LBTest executeTask() lstKey is empty.");
            oRsp.result.result = 0;
            return;
        }
        QAsnL2L3LBTestList qL2L3LBTestList = oReq.lstTest;
        IMOService moService = new DefaultMOService();
        // The session ID bytes are decoded as UTF-8 once, and the same string goes into every
        // action and every TestInfo.
        String strSessionID = new String(oReq.sessionID, StandardCharsets.UTF_8);
        ArrayList<IpMe> arrIPMe = new ArrayList<>(qL2L3LBTestList.size());
        for (Object oTest : qL2L3LBTestList)
        {
            QAsnL2L3LBTest oLBTest = (QAsnL2L3LBTest) oTest;
            QAsnL2L3MepBase oBase = oLBTest.base.mep.base;
            IpMe ipMe = new IpMe();
            ipMe.setDevID(oBase.neID);
            // mepid is widened to long to match the IpMe setter.
            ipMe.setIpMepId((long) oBase.mepid);
            ipMe.setIpType(oBase.mepType);
            arrIPMe.add(ipMe);
        }
        
        // excuteSingle reads this map with the key neID + "|" + mepid; a MEP with no entry gives a
        // null MEG name.
        HashMap<String, String> ipMeMap = L2L3Utils.queryIPme(arrIPMe);
        for (Object oTest : qL2L3LBTestList)
        {
            QAsnL2L3LBTest oLBTest = (QAsnL2L3LBTest) oTest;
            // Tests are sent one by one in list order, so the response list keeps the request
            // order.
            QAsnL2L3LBTest oLBResultTest = excuteSingle(oLBTest, strSessionID, moService, ipMeMap, oTask);
            oRsp.lstTest.add(oLBResultTest);
        }
        // Starts at 0 and is overwritten with the fixed failure code when any test lacks
        // isSuccess; the value is the same whether one or all tests fail.
        oRsp.result.result = 0;
        // 判断子任务结果
        QAsnL2L3LBTestList lstTest = oRsp.lstTest;
        for (Object oTest : lstTest)
        {
            QAsnL2L3LBTest oLBTest = (QAsnL2L3LBTest) oTest;
            if (!oLBTest.poOperResult.isSuccess)
            {
                oRsp.result.result = 1107499878;
            }
        }
    }
    
    /**
     * Builds one StartLteLb action from the test's MEP and parameters, runs it, turns the
     * per-action error into poOperResult and, on success, registers the test for asynchronous
     * reporting. It returns the same object it received, changed in place.
     */
    private QAsnL2L3LBTest excuteSingle(QAsnL2L3LBTest oLBTest, String strSessionID, IMOService moService,
        HashMap<String, String> ipMeMap, Task oTask)
    {
        // 创建action context
        ActionSchemaTranslatorContext oActionContext = new ActionSchemaTranslatorContext(oLBTest.base.mep.base.neID);
        StartLteLb oAction = new StartLteLb();
        oAction.setDevID(oLBTest.base.mep.base.neID);
        // With no map entry megName is null, and Java string concatenation then makes the cache
        // keys below "neID|null".
        String megName = ipMeMap.get(oLBTest.base.mep.base.neID + "|" + oLBTest.base.mep.base.mepid);
        oAction.setMegName(megName);
        oAction.setStrSessionID(strSessionID);
        oAction.setCount((long) oLBTest.para.sendPackNum);
        oAction.setExp(oLBTest.para.packPriority);
        oAction.setInterval(oLBTest.para.sendInterval);
        oAction.setPacketSize(oLBTest.para.packLength);
        // For example, a waitTime of 5000 becomes a timeout of 500.
        oAction.setTimeout(oLBTest.para.waitTime / 10); // asn 时间单位0.1ms-》ms 单位换算
        oAction.setTtl(oLBTest.para.ttl);
        oAction.setPeerIp(new String(oLBTest.base.destIp.address, StandardCharsets.UTF_8));
        oAction.setMode(oLBTest.para.replyMode);
        oActionContext.addAction(FeatureName.MPLSTPOAM, oAction);
        
        // 层层传递调用Action的信息
        moService.addActionJob(oActionContext);
        try
        {
            // An exception is only logged; whether the test succeeded is judged solely from
            // getErrorInfo below.
            moService.execute();
        }
        catch (VMFException e)
        {
            LOGGER.error("StartTPOamL2L3LB  moService.execute() error,{}", e.getErrorMessage());
        }
        
        // 解析返回
        ErrorInfo error = moService.getErrorInfo(oAction);
        boolean isSuccess = true;
        // A fresh return object replaces whatever the request carried; isSuccess is assigned only
        // in the success branch.
        oLBTest.poOperResult = new QAsnSingleReturn();
        oLBTest.poOperResult.retCode = 0;
        if (!AsnTranslatorUtil.isSuccess(error))
        {
            // 设置错误码和错误消息
            isSuccess = false;
            // A null error message is sent as an empty byte array rather than left unset.
            oLBTest.poOperResult.reason = (error.getErrorMessage() == null) ? "".getBytes(StandardCharsets.UTF_8)
                : error.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            oLBTest.poOperResult.retCode = error.getErrorCode();
        }
        else
        {
            oLBTest.poOperResult.isSuccess = isSuccess;
            // 异步上报请求参数组装
            TestInfo oTestInfo = new TestInfo();
            oTestInfo.setoBase(oLBTest.base);
            oTestInfo.setoLBPara(oLBTest.para);
            oTestInfo.setMegName(megName);
            oTestInfo.setSessionID(strSessionID);
            oTestInfo.setTask(oTask);
            // In reply mode the message is checked after 11 seconds, or after 101 seconds when the
            // send interval is INTERVAL10000MS.
            if (oLBTest.para.replyMode == StartLteLb.MODE_ENUM.REPLY.intValue())
            {
                String key = oLBTest.base.mep.base.neID + "|" + megName;
                // The third argument is 5 for LB messages; the LT task uses 6.
                TpoamTestMsg oMsg = new TpoamTestMsg(oTestInfo, key, 5);
                TpoamTestCache.getInstance().push(oMsg);
                // 入队
                int intervalTime = 11;
                if (oLBTest.para.sendInterval == StartLteLb.INTERVAL_ENUM.INTERVAL10000MS.intValue())
                {
                    intervalTime = 101;
                }
                LOGGER.info("StartTPOamL2L3LB intervalTime= {}", intervalTime);
                TpoamTestScheduler.getInstance()
                    .getGetQueue()
                    .schedule(oMsg, intervalTime, TimeUnit.SECONDS);
            }
            else
            {
                String key = oLBTest.base.mep.base.neID + "|" + megName;// NE只上报一次不回复数据,占位的neid|megName
                oTestInfo.setSendPackNum(oLBTest.para.sendPackNum);
                TpoamTestMsg oMsg = new TpoamTestMsg(oTestInfo, key, 5);
                // The no-reply cache gets both the message and an entry for the NE with an empty
                // LSR ID.
                TpoamTestNoReplyCache.getInstance().push(oMsg);
                // 入队工作 表示无回复lb 的起点
                TpoamTestNoReplyCache.getInstance().putLsrID(oLBTest.base.mep.base.neID, "");
                // Example: if convertInterval yields 1, then sendPackNum 3 and waitTime 2000 give
                // 2 * 1000 + 2000 + 30000 = 34000 ms before conversion to seconds; waitTime is
                // added here without the division by 10 used for the action timeout.
                long interVal = L2L3Utils.convertInterval(oTestInfo.getoLBPara().sendInterval) * 1000L;
                long overTime = ((oTestInfo.getoLBPara().sendPackNum - 1) * interVal)
                    + oTestInfo.getoLBPara().waitTime + 30000L;
                LOGGER.info("StartTPOamL2L3LB intervalTime= {}", overTime);
                TpoamTestScheduler.getInstance()
                    .getGetQueue()
                    .schedule(oMsg, L2L3Utils.convertMilli2Second(BigInteger.valueOf(overTime)).longValue(),
                        TimeUnit.SECONDS);
                // 回填结果里的testdkey
                try
                {
                    // poTestCase is set to "<address>,<mepid>"; the LSR ID is parsed to a long and
                    // formatted back, so the address takes the form long2Ip produces.
                    String strSrcLsrID = L2L3Utils.queryLsrIDByDevID(oLBTest.base.mep.base.neID);
                    BigInteger srclsrID = BigInteger.valueOf(IpAddressUtil.ipAsLong(strSrcLsrID));
                    String strL2L3LTNoReplyKey = IpAddressUtil.long2Ip(srclsrID.longValue()) + "," + oLBTest.base.mep.base.mepid;
                    oLBTest.base.poTestCase = AsnUtil.getBytes(strL2L3LTNoReplyKey);
                }
                catch (UnknownHostException | VMFException ex)
                {
                    // On failure the test still counts as successful, and poTestCase keeps the
                    // value it had in the request.
                    LOGGER.error("transfer lsrID and mepID to key failed {}", ex.getMessage());
                }
            }
        }
        return oLBTest;
    }
    
}
