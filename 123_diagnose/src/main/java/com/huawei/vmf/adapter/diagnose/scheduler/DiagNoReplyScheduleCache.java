/*
 * Tracks diagnostic tests that get no direct reply, and collects the results of LSP and PW ping
 * and trace runs until each run is finished. push registers a test under its key ID and hands it
 * to the scheduler queue. The update methods take reports whose iIndex is that key ID and fold
 * each one into the ping or trace record. Once enough replies have arrived or the test's timeout
 * has passed, they send the final report through DiagNoReplyResultApi and drop every entry for the
 * key. The test maps and the VRF FRR key registry are guarded by one static lock, which remove
 * takes again, reentrantly, when it is called from inside the update methods.
 */
package com.huawei.vmf.adapter.diagnose.scheduler;

import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnPwNoReplyRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnTunnelNoReplyRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.diagnose.common.NoReplyPingResultInfo;
import com.huawei.vmf.adapter.diagnose.common.NoReplyTraceResultInfo;
import com.huawei.vmf.adapter.diagnose.common.TestCaseFactory;
import com.huawei.vmf.adapter.diagnose.service.DiagNoReplyResultApi;
import com.huawei.vmf.adapter.diagnose.service.DiagResultApi;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

/**
 * 功能描述: 处理诊断无响应数据，保存<BR>
 *
 */
public final class DiagNoReplyScheduleCache
{
    /**
     * Private so that INSTANCE stays the only object, and the per-instance maps below exist once.
     */
    private DiagNoReplyScheduleCache()
    {
    }

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private final static DiagNoReplyScheduleCache INSTANCE = new DiagNoReplyScheduleCache();

    public static DiagNoReplyScheduleCache getInstance()
    {
        return INSTANCE;
    }

    /**
     * One static monitor guards the test maps and the VRF FRR key registry together, so a test's
     * message, ID and result entries change as a unit.
     */
    private static final Object INSTANCE_LOCK = new Object();

    private static final Logger LOGGER = RunLogger.getLogger(DiagNoReplyScheduleCache.class);

    /**
     * Probe count per handle ID, read and advanced by endDiagTest and cleared by remove when the
     * handle equals a test's key ID.
     */
    public static final Map<String, Integer> NOREPLYCOUNT = new ConcurrentHashMap<String, Integer>();

    /**
     * 保存分发到网管的旁挂测试集,key为keyId,value为对应的testcase
     */
    public static final Map<String, DiagSchedulerMsg> NOREPLYMSGMAP = new ConcurrentHashMap<String, DiagSchedulerMsg>();

    /**
     * 保存分发的测试集的id,key is测试集id,value is keyid
     */
    private final Map<String, String> NOREPLYTESTIDMAP = new ConcurrentHashMap<String, String>();

    /**
     * 按KeyID保存Ping的结果信息
     */
    public final Map<String, NoReplyPingResultInfo> NOREPLYPINGMAP = new ConcurrentHashMap<String, NoReplyPingResultInfo>();

    /**
     * 按KeyID保存Trace的结果信息
     */
    private final Map<String, NoReplyTraceResultInfo> NOREPLYTRACEMAP = new ConcurrentHashMap<String, NoReplyTraceResultInfo>();

    /**
     * A plain HashMap, so every access goes through INSTANCE_LOCK.
     */
    private final Map<String, String> vrfFrrPingKeyMap = new HashMap<String, String>();

    /**
     * 功能描述:添加当前测试集到列表中<br>
     * 
     * @param oDiagMsg 诊断消息
     */
    public void push(DiagSchedulerMsg oDiagMsg)
    {
        // A missing test case leaves the cache unchanged and nothing is queued.
        if ((null == oDiagMsg) || (null == oDiagMsg.getTestCase()))
        {
            LOGGER.info("The oDiagMsg or oDiagMsg.getTestCase is NULL!");
            return;
        }
        LOGGER.info("Enter into DiagNoReplyScheduleCache push(), The testName is "
            + oDiagMsg.getTestCase().getTestName());
        String testName = oDiagMsg.getTestCase().getTestName();
        String strKeyID = oDiagMsg.getTestCase().getKeyID();
        synchronized (INSTANCE_LOCK)
        {
            // 保存测试集的测试信息
            NOREPLYMSGMAP.put(strKeyID, oDiagMsg);
            // Maps the test name back to its key ID, so remove can clear both directions.
            NOREPLYTESTIDMAP.put(testName, strKeyID);
            // 保存测试集的测试结果信息
            if (oDiagMsg.getTestCase().getPingOrTraceType() == 1)
            {
                NoReplyPingResultInfo oPingResultInfo = new NoReplyPingResultInfo();
                // The key ID must be a decimal int string here, or parseInt throws while the
                // message maps already hold the entry.
                oPingResultInfo.setKeyID(Integer.parseInt(strKeyID));
                oPingResultInfo.setTxNum(oDiagMsg.getTestCase().getProbeCount());
                // Times are kept in whole seconds.
                oPingResultInfo.setStartTime(System.currentTimeMillis() / 1000);
                // Setting the last receive time to the start time makes the first report's delay
                // equal the seconds since push.
                oPingResultInfo.setLastRecTime(oPingResultInfo.getStartTime());
                NOREPLYPINGMAP.put(strKeyID, oPingResultInfo);
            }
            else
            {
                NoReplyTraceResultInfo oTraceResultInfo = new NoReplyTraceResultInfo();
                oTraceResultInfo.setKeyID(Integer.parseInt(strKeyID));
                oTraceResultInfo.setTxNum(oDiagMsg.getTestCase().getProbeCount());
                oTraceResultInfo.setStartTime(System.currentTimeMillis() / 1000);
                oTraceResultInfo.setLastRecTime(oTraceResultInfo.getStartTime());
                oTraceResultInfo.setMaxTTL(oDiagMsg.getTestCase().getMaxTtl());
                oTraceResultInfo.setDestLsrID(oDiagMsg.getTestCase().getDestLsrID());
                oTraceResultInfo.setDestIP(oDiagMsg.getTestCase().getDestIP());
                NOREPLYTRACEMAP.put(strKeyID, oTraceResultInfo);
            }
        }
        // Queued after the lock is released, so the result records already exist when a report for
        // this key arrives.
        DiagSchedulerQueue.getInstance().getSetQueue().execute(oDiagMsg);
    }

    /**
     * 功能描述:移除指定的测试集<br>
     * 
     * @param oDiagMsg 诊断消息
     */
    public void remove(DiagSchedulerMsg oDiagMsg)
    {
        if ((null == oDiagMsg) || (null == oDiagMsg.getTestCase()))
        {
            LOGGER.info("The oDiagMsg or oDiagMsg.getTestCase is NULL!");
            return;
        }

        LOGGER.info("Enter into DiagNoReplyScheduleCache remove(), The testName is "
            + oDiagMsg.getTestCase().getTestName());
        String strTestName = oDiagMsg.getTestCase().getTestName();
        String strKeyID = oDiagMsg.getTestCase().getKeyID();
        synchronized (INSTANCE_LOCK)
        {
            // Each map is cleared by key ID, except NOREPLYTESTIDMAP, which is cleared by test
            // name, so a later report for this key finds nothing and returns early.
            NOREPLYMSGMAP.remove(strKeyID);
            NOREPLYTESTIDMAP.remove(strTestName);

            NOREPLYPINGMAP.remove(strKeyID);
            NOREPLYTRACEMAP.remove(strKeyID);

            NOREPLYCOUNT.remove(strKeyID);
        }

    }

    /**
     * 功能描述:判断指定的测试是否在消息列表中 <br>
     * 
     * @param strKeyID 关键测试集
     * @return boolean true - 在；false - 不在。
     */
    public boolean isInCache(String strKeyID)
    {
        boolean bFlag = false;
        synchronized (INSTANCE_LOCK)
        {
            // Only the message map is checked; a key with result records but no message counts as
            // absent.
            bFlag = NOREPLYMSGMAP.containsKey(strKeyID);
        }
        return bFlag;
    }

    /**
     * 功能描述:刷新上报的lspping无响应的测试结果,并决定是否发送测试结果<br>
     * 
     * @param rpt QAsnTunnelNoReplyRpt
     */
    public void updateLspPingResult(QAsnTunnelNoReplyRpt rpt)
    {
        LOGGER.info("Enter into DiagNoReplyScheduleCache updateLspPingResult(), The QAsnTunnelNoReplyRpt is " + rpt);
        if (null == rpt)
        {
            return;
        }

        // The report's iIndex is the key ID that push used.
        String strKeyID = String.valueOf(rpt.iIndex);
        updatePingResult(strKeyID, 9);
    }

    /**
     * 功能描述：刷新Ping测试结果，收包足够或超时后发送结果（type 9: lsp，14: pw）<br>
     */
    private void updatePingResult(String strKeyID, int type)
    {
        synchronized (INSTANCE_LOCK)
        {
            DiagSchedulerMsg oDiagMsg = NOREPLYMSGMAP.get(strKeyID);
            if (null == oDiagMsg)
            {
                return;
            }

            NoReplyPingResultInfo oPingResultInfo = NOREPLYPINGMAP.get(strKeyID);
            if (null == oPingResultInfo)
            {
                return;
            }

            long iNowTime = System.currentTimeMillis() / 1000;
            // Seconds since the previous report. For example, a push at t=100 and a report at
            // t=103 give a delay of 3, and lastRecTime becomes 103.
            long iTimeDelay = iNowTime - oPingResultInfo.getLastRecTime();
            oPingResultInfo.setLastRecTime(iNowTime);

            // 计算时延及收包数量
            calcDelayAndRecNum(iTimeDelay, oPingResultInfo);

            // 如果已够收包数量或者已超时，发送最后上报
            long iCostTime = iNowTime - oPingResultInfo.getStartTime();
            // The timeout is checked only when a report arrives; a test that gets no more reports
            // is not finished here.
            int iTimeout = oDiagMsg.getTestCase().getiTimeOut();
            // Finishes on the reply that makes RxNum equal TxNum. For example, with 3 probes, the
            // third report ends the test.
            if ((oPingResultInfo.getRxNum() == oPingResultInfo.getTxNum()) || (iCostTime >= iTimeout))
            {
                // 发送Ping完成结果
                if (9 == type)
                {
                    DiagNoReplyResultApi.getInstance().sendLspPingRpt(oDiagMsg, oPingResultInfo);
                }
                else if (14 == type)
                {
                    DiagNoReplyResultApi.getInstance().sendPwPingRpt(oDiagMsg, oPingResultInfo);
                }
                // 无响应测试集，应该从管理列表删除
                remove(oDiagMsg);

                oDiagMsg.setTimeOut(true);
            }
            else
            {
                // Keeps the same record under its key for the next report.
                NOREPLYPINGMAP.put(strKeyID, oPingResultInfo);
            }
        }

    }

    /**
     * 功能描述:刷新上报的Trace无响应的测试结果,并决定是否发送测试结果<br>
     * 
     * @param rpt QAsnTunnelNoReplyRpt
     */
    public void updateLspTraceResult(QAsnTunnelNoReplyRpt rpt)
    {
        LOGGER.info("Enter into DiagNoReplyScheduleCache updateLspTraceResult() and the QAsnTunnelNoReplyRpt is:" + rpt);
        if (null == rpt)
        {
            return;
        }

        String strKeyID = String.valueOf(rpt.iIndex);
        // The destination LSR ID from the report drives both the hop record and the end check.
        updateTraceResult(rpt.dstlsrID.toString(), strKeyID, 10);
    }

    /**
     * 功能描述：刷新Trace测试结果，满足结束条件后发送结果（type 10: lsp，15: pw）<br>
     */
    private void updateTraceResult(String strDstLsrID, String strKeyID, int type)
    {

        synchronized (INSTANCE_LOCK)
        {
            DiagSchedulerMsg oDiagMsg = NOREPLYMSGMAP.get(strKeyID);
            if (null == oDiagMsg)
            {
                return;
            }

            NoReplyTraceResultInfo oTraceResultInfo = NOREPLYTRACEMAP.get(strKeyID);
            if (null == oTraceResultInfo)
            {
                return;
            }

            long iNowTime = System.currentTimeMillis() / 1000;
            long iTimeDelay = iNowTime - oTraceResultInfo.getLastRecTime();
            // Cost is measured from the start time before lastRecTime is overwritten.
            long iCostTime = iNowTime - oTraceResultInfo.getStartTime();
            oTraceResultInfo.setLastRecTime(iNowTime);

            // 在Trace测试结果中更新每一跳的结果信息
            NoReplyPingResultInfo ttlResultInfo = initHopResultInfo(strDstLsrID, strKeyID, oTraceResultInfo,
                iTimeDelay);

            // 如果已达到目的节点，或者最大跳数
            int iTimeout = oDiagMsg.getTestCase().getiTimeOut();
            LOGGER.info("ttlResultInfo.getRxNum():" + ttlResultInfo.getRxNum() + " ; rpt.dstlsrID"
                + strDstLsrID + "; resultInfo.getDestLsrID()" + oTraceResultInfo.getDestLsrID()
                + "; resultInfo.getMaxTTL()" + oTraceResultInfo.getMaxTTL() + "; iCostTime" + iCostTime
                + "; iTimeout" + iTimeout);

            // Types other than 10 and 15 update the hop but neither finish nor re-store the
            // record.
            if (10 == type)
            {
                // 发送Trace完成结果
                if ((ttlResultInfo.getRxNum() == oTraceResultInfo.getMaxTTL()
                    && AsnUtil.longValue(strDstLsrID) == oTraceResultInfo.getDestLsrID()) || iCostTime >= iTimeout)
                {
                    DiagNoReplyResultApi.getInstance().sendLspTraceRpt(oDiagMsg, oTraceResultInfo, ttlResultInfo);
                    // 无响应测试集，应该从管理列表删除
                    remove(oDiagMsg);

                    oDiagMsg.setTimeOut(true);
                }
                else
                {
                    //未超时不进行处理
                    NOREPLYTRACEMAP.put(strKeyID, oTraceResultInfo);
                }
            }
            else if (15 == type)
            {
                // 1）某个TTL上达到探测报文数量
                // 2）达到最大TTL
                // 3）已达到最大超时时间
                if ((ttlResultInfo.getRxNum() == ttlResultInfo.getTxNum()
                    && AsnUtil.longValue(strDstLsrID) == oTraceResultInfo.getDestLsrID())
                    || (ttlResultInfo.getRxNum() <= ttlResultInfo.getTxNum()
                        && ttlResultInfo.getTTL() == oTraceResultInfo.getMaxTTL()) || iCostTime >= iTimeout)
                {
                    // 发送Trace完成结果
                    DiagNoReplyResultApi.getInstance().sendPwTracertRpt(oDiagMsg, oTraceResultInfo, ttlResultInfo);
                    // 无响应测试集，应该从管理列表删除
                    remove(oDiagMsg);

                    oDiagMsg.setTimeOut(true);
                }
                else
                {
                    //未超时不进行处理
                    NOREPLYTRACEMAP.put(strKeyID, oTraceResultInfo);
                }
            }

        }
    }

    /**
     * 功能描述: 生成当前跳的结果信息并加入Trace结果<br>
     * 
     * @return NoReplyPingResultInfo
     */
    private NoReplyPingResultInfo initHopResultInfo(String strDstLsrID, String strKeyID,
        NoReplyTraceResultInfo oTraceResultInfo, long iTimeDelay)
    {
        LOGGER.info("Enter into DiagNoReplyScheduleCache initHopResultInfo()");

        NoReplyPingResultInfo ttlResultInfo = new NoReplyPingResultInfo();
        Map<String, NoReplyPingResultInfo> mapHotResult = oTraceResultInfo.getMapHotResult();
        String strTtl = "";
        // The first hop gets TTL 1 and RxNum 1. After that, both equal the number of hops already
        // stored plus one. For example, 2 stored hops give TTL 3 and RxNum 3.
        int iRxNum = 1;
        if (null == mapHotResult || (mapHotResult.isEmpty()))
        {
            strTtl = String.valueOf(1);
        }
        else
        {
            strTtl = String.valueOf(mapHotResult.size() + 1);
            iRxNum = mapHotResult.size() + 1;
        }
        ttlResultInfo.setTTL(Integer.parseInt(strTtl));
        ttlResultInfo.setKeyID(Integer.parseInt(strKeyID));
        ttlResultInfo.setTxNum(oTraceResultInfo.getTxNum());
        ttlResultInfo.setRxNum(iRxNum);
        LOGGER.info("The iRxNum is " + iRxNum);
        try
        {
            // Parsed as long, then narrowed to int, which keeps only the low 32 bits.
            ttlResultInfo.setDestLsrID((int) Long.parseLong(strDstLsrID));
        }
        catch (NumberFormatException e)
        {
            LOGGER.error("Integer.valueOf(strDstLsrID) error, strDstLsrID = " + strDstLsrID);
            // A destination LSR ID that does not parse as a number is stored as -1 so the hop is
            // still recorded.
            ttlResultInfo.setDestLsrID(-1);
        }

        // 增加每个节点的测试结果信息
        if (null == mapHotResult)
        {
            mapHotResult = new HashMap<String, NoReplyPingResultInfo>();
        }
        // Keyed by the TTL string, so each report adds a new entry instead of overwriting one.
        mapHotResult.put(strTtl, ttlResultInfo);

        // Stores the map back, which matters when it was created here because the record had none.
        oTraceResultInfo.setMapHotResult(mapHotResult);
        return ttlResultInfo;
    }

    /**
     * 功能描述: 计算时延、收包数量及丢包率<br>
     */
    public void calcDelayAndRecNum(long iTimeDelay, NoReplyPingResultInfo oPingResultInfo)
    {
        // A receive count of -1 marks the first reply, which seeds max, min, average and total
        // with this one delay.
        if (-1 == oPingResultInfo.getRxNum())
        {
            oPingResultInfo.setRxNum(1);
            oPingResultInfo.setMaxDelay((int)iTimeDelay);
            oPingResultInfo.setMinDelay((int)iTimeDelay);
            oPingResultInfo.setAvgDelay((int)iTimeDelay);
            oPingResultInfo.setTotalDelay((int)iTimeDelay);
        }
        else
        {
            oPingResultInfo.setRxNum(oPingResultInfo.getRxNum() + 1);

            if (iTimeDelay > oPingResultInfo.getMaxDelay())
            {
                oPingResultInfo.setMaxDelay((int)iTimeDelay);
            }

            if (iTimeDelay < oPingResultInfo.getMinDelay())
            {
                oPingResultInfo.setMinDelay((int)iTimeDelay);
            }

            oPingResultInfo.setTotalDelay(oPingResultInfo.getTotalDelay() + (int)iTimeDelay);
            // The average uses integer division. For example, a total of 7 over 2 replies gives 3.
            oPingResultInfo.setAvgDelay(oPingResultInfo.getTotalDelay() / oPingResultInfo.getRxNum());
        }

        // The guard keeps a zero probe count from dividing by zero.
        if (oPingResultInfo.getTxNum() >= 1)
        {
            // The loss rate is scaled by 10000 and truncated. For example, 5 sent and 3 received
            // give (2*10000)/5 = 4000.
            oPingResultInfo.setLossRate(((oPingResultInfo.getTxNum() - oPingResultInfo.getRxNum()) * 10000)
                / oPingResultInfo.getTxNum());
        }
    }

    /**
     * 
     * 功能描述：updatePwPingResult
     * 
     * @param rpt
     * 
     */
    public void updatePwPingResult(QAsnPwNoReplyRpt rpt)
    {
        LOGGER.info("Enter into DiagNoReplyScheduleCache updatePwPingResult(), The QAsnPwNoReplyRpt is " + rpt);
        if (null == rpt)
        {
            return;
        }

        // Same flow as the LSP ping, but completion goes to the PW ping sender.
        String strKeyID = String.valueOf(rpt.iIndex);
        updatePingResult(strKeyID, 14);

    }

    /**
     * 功能描述: updatePwTracertResult<br>
     *
     * @param rpt
     */
    public void updatePwTracertResult(QAsnPwNoReplyRpt rpt)
    {
        LOGGER.info("Enter into DiagNoReplyScheduleCache updatePwTracertResult() and the QAsnPwNoReplyRpt is:" + rpt);
        if (null == rpt)
        {
            return;
        }

        String strKeyID = String.valueOf(rpt.iIndex);
        // Uses the PW end rule in updateTraceResult, which also ends on reaching maxTTL.
        updateTraceResult(rpt.dstlsrID.toString(), strKeyID, 15);
    }
    
    /**
     * 功能描述:停止下发到网管的无响应测试集<br>
     *
     * @param iDevid
     * @param resId
     * @return
     */
    public int stop(int iDevid, int resId)
    {
        LOGGER.info("Enter into stopVpnFrr().");
      
            String strTestName = null;
            // The test is named on the device by prefixing the resource ID.
            strTestName = "NEDiag" + resId;
  
            ActionSchemaTranslatorContext diagTranslateContext = new ActionSchemaTranslatorContext(iDevid);
            IMOService diagDeleteService = new DefaultMOService();
            // Builds a delete action for the named test in the context; the service runs it below.
            TestCaseFactory.getInstance().getDeleteMO(diagTranslateContext, 1008,
                strTestName);

            //保存修改结果
            diagDeleteService.addActionJob(diagTranslateContext);
            try
            {
                diagDeleteService.execute();
            }
            catch (VMFException e)
            {
                LOGGER.error("stopOp stopService.execute() failed", e.getErrorMessage());
                // On failure the device error code is returned and the cache is not touched.
                return e.getErrorCode();
            }
            // 从缓存中删除一键诊断的信息
            synchronized (INSTANCE_LOCK)
            {
                // The resource ID is used as the key ID to find the cached message.
                DiagSchedulerMsg schMsg = DiagNoReplyScheduleCache.NOREPLYMSGMAP
                    .get(AsnUtil.strValue(resId));
                if (null != schMsg)
                {
                    DiagResultApi result = new DiagResultApi();
                    // Reports the stopped test through the error path with code 0; a return of 0
                    // means the device delete succeeded.
                    result.notifyTestCaseError(schMsg.getTestCase(), 0, null);
                }
            }
        return 0;
    }
    
    /**
     * 
     * 功能描述:登记VRF FRR Ping键，已存在时返回false
     *
     * @param frrPingKey
     * @param testName
     * @return
     */
    public boolean putVrfFrrPingKey(String frrPingKey, String testName) {
        synchronized (INSTANCE_LOCK) {
            // The first registration wins: a duplicate key returns false and keeps the existing
            // test name.
            if (vrfFrrPingKeyMap.containsKey(frrPingKey)) {
                return false;
            }
            vrfFrrPingKeyMap.put(frrPingKey, testName);
            return true;
        }
    }
    
    /**
     * 
     * @param frrPingKey
     * @return
     */
    public String removeVrfFrrPingKey(String frrPingKey) {
        synchronized (INSTANCE_LOCK) {
            // Returns the test name that was registered, or null when the key was absent.
            return vrfFrrPingKeyMap.remove(frrPingKey);
        }
    }
    
    /**
     * 
     * @param frrPingKey
     * @return
     */
    public String getVrfFrrPingKey(String frrPingKey) {
        synchronized (INSTANCE_LOCK) {
            return vrfFrrPingKeyMap.get(frrPingKey);
        }
    }
    
    /**
     * 
     * @param frrPingKey
     * @return
     */
    public boolean containsVrfFrrPingKey(String frrPingKey) {
        synchronized (INSTANCE_LOCK) {
            return vrfFrrPingKeyMap.containsKey(frrPingKey);
        }
    }
    
    /**
     * Counts one more probe for a handle and lets the test time out once the count reaches the
     * probe count.
     */
    public void endDiagTest(String strHandleID)
    {
        // A handle with no counter entry is ignored.
        if (NOREPLYCOUNT.get(strHandleID)==null) {
            LOGGER.info("NOREPLYCOUNTs getters is NULL,the key:"+strHandleID);
            return ;
        }
        int currentCount=NOREPLYCOUNT.get(strHandleID).intValue();
        currentCount++;
        synchronized (INSTANCE_LOCK) {
            DiagSchedulerMsg oDiagMsg = NOREPLYMSGMAP.get(strHandleID);
            int maxCount=oDiagMsg.getTestCase().getProbeCount();
            // The incremented count is stored only while it is below the probe count. For example,
            // with a stored 2 and 3 probes, the new count 3 is not below 3, so processTimeOut runs
            // instead.
            if (currentCount < maxCount) {
                LOGGER.info("start fault notify,cuttrntcont:"+currentCount+",maxcount:"+maxCount);
                NOREPLYCOUNT.put(strHandleID, currentCount);

            } else {
                LOGGER.info("lspping end");
                oDiagMsg.processTimeOut();
            }
        }
    }
}
