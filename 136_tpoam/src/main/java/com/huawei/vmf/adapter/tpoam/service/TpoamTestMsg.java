/*
 * Drives one scheduled diagnostic test. Each run polls the test's results from its TestInfo and
 * reports them onward, covering tunnel LB (type 1), L2/L3 LB (type 5) and L2/L3 LT (type 6). doMsg
 * picks a handler from the test type, the reply mode and the operation status. The handlers build
 * report objects and send them through MsgService or an IMessageSession. A handler that still
 * expects data reschedules this same task on TpoamTestScheduler's get queue, while a finishing
 * handler removes it from TpoamTestCache or TpoamTestNoReplyCache. indexNum persists across runs,
 * so a data row is reported once even when a later poll returns rows already seen.
 */
package com.huawei.vmf.adapter.tpoam.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LBOverTimeRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LBStatisticRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LBTestRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LTFinishRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LTOverTimeRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LTTestRpt;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnTPOamLBRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.tpoam.action.StartLteLb;
import com.huawei.vmf.adapter.fservice.tpoam.model.LbResult;
import com.huawei.vmf.adapter.fservice.tpoam.model.LteData;
import com.huawei.vmf.adapter.fservice.tpoam.model.LteResult;
import com.huawei.vmf.adapter.fservice.tpoam.model.LteltData;
import com.huawei.vmf.adapter.fservice.tpoam.model.LteltResult;
import com.huawei.vmf.adapter.tpoam.util.Constant;
import com.huawei.vmf.adapter.tpoam.util.L2L3Utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * Instances are passed as themselves to TpoamTestCache and TpoamTestNoReplyCache. Polling
 * continues only while a handler queues this instance again, and the finishing paths remove it
 * from one of the two caches instead.
 */
public class TpoamTestMsg extends TimerTask
{
    private static final Logger LOGGER = RunLogger.getLogger(TpoamTestMsg.class);
    
    /**
     * Checked first on each run. Once it is true, the run only drops this task from TpoamTestCache
     * and does no polling.
     */
    private Boolean bStopped;
    
    /**
     * Starts at 1. Every handler branch in doMsg requires the value 1, so any other value makes
     * later runs skip all polling.
     */
    private int iOpStatus;
    
    private String strSessionID;
    
    /**
     * Set to the constructor key only for test types 5 and 6. For type 1 it stays unset unless
     * setStrKeyMsg is called.
     */
    private String strKeyMsg; // 测试消息关键字
    
    /**
     * Selects the handler in doMsg. Codes other than 1, 5 and 6 make doMsg do nothing after the
     * stop check.
     */
    private int iTestType; // 诊断类型 1 隧道LB，5 L2/L3 LB，6 L2/L3 LT
    
    /**
     * Supplies the results, the LB/LT parameters, the MEG name and the counters read by the
     * no-reply statistics report.
     */
    private TestInfo testInfo;
    
    /**
     * Millisecond budget measured from excuteBeginTime. The L2/L3 handlers stop the test and send
     * a final report once the elapsed time exceeds it. It stays 0 for type 1, which relies on
     * testInfo.isTimeOut instead.
     */
    private long overTime;
    
    private long excuteBeginTime;
    
    /**
     * NE ID of the test's MEP, passed to Constant.stopAndClear when an L2/L3 test runs past its
     * deadline. Tunnel LB takes the NE ID from the result key instead.
     */
    private int iDevID;
    
    /**
     * True when the parameters' replyMode equals StartLteLb's REPLY mode. It decides between
     * per-row polling and the single no-reply final report.
     */
    private boolean isReply;
    
    // 存储上报E2E出去的最后一条测试信息的唯一标识。
    private int indexNum;
    
    /**
     * Codes of the LB sendInterval parameter, mapped in the constructor to 100 ms, 1 s and 10 s.
     */
    private static final int INTERVAL100MS = 1;
    
    private static final int INTERVAL1000MS = 2;
    
    private static final int INTERVAL10000MS = 3;
    
    /**
     * Reply-side resource of the row currently being reported. It is overwritten for each
     * successful row and read only within that same iteration.
     */
    private QAsnUniResID replyResId;
    
    public TpoamTestMsg(final TestInfo testInfo, final String strKey, final int iTestType)
    {
        // Tunnel LB reports use this as their session ID. The L2/L3 reports take their session ID
        // from testInfo instead.
        this.strSessionID = strKey;
        this.iOpStatus = 1;
        this.bStopped = false;
        this.testInfo = testInfo;
        this.iTestType = iTestType;
        // Starting at -1 lets the first data row, index 0, pass the index filter in sendLbToE2E
        // and sendLtToE2E.
        this.indexNum = -1;
        // Without LB parameters no deadline is computed and overTime stays 0.
        if (5 == this.iTestType && null != testInfo.getoLBPara())
        {
            this.iDevID = testInfo.getoBase().mep.base.neID;
            if (StartLteLb.MODE_ENUM.REPLY.intValue() == testInfo.getoLBPara().replyMode)
            {
                this.isReply = true;
            }
            // 不回复模式下重置统计值
            else
            {
                // In no-reply mode the final statistics report is built from these counters, so
                // they are zeroed before this test starts.
                this.isReply = false;
                testInfo.setRecPackNum(0);
                testInfo.setMaxDelay(0);
                testInfo.setMinDelay(0);
                testInfo.setTotalDelay(0);
            }
            this.strKeyMsg = strKey;
            // Start of the elapsed-time measurement that each poll compares with overTime.
            this.excuteBeginTime = System.currentTimeMillis();
            // One second is the fallback for sendInterval codes that match no case below.
            long interVal = L2L3Utils.convertSecondToMilli(1);
            switch (testInfo.getoLBPara().sendInterval)
            {
                case INTERVAL100MS:
                    interVal = 100;
                    break;
                case INTERVAL1000MS:
                    interVal = L2L3Utils.convertSecondToMilli(1);
                    break;
                case INTERVAL10000MS:
                    interVal = L2L3Utils.convertSecondToMilli(10);
                    break;
                default:
                    break;
            }
            // The long cast keeps sendPackNum times waitTime from overflowing int. Example: 5
            // packets with waitTime 2 give 10 s, so at the 1000 ms interval overTime = 10000 +
            // 1000 + 30000 = 41000 ms.
            final BigInteger bi =
                BigInteger.valueOf((long)testInfo.getoLBPara().sendPackNum * testInfo.getoLBPara().waitTime);
            // 额外留30s的余量
            this.overTime = L2L3Utils.convertSecond2Milli(bi).longValue() + interVal
                + L2L3Utils.convertSecondToMilli(30);
        }
        if (6 == this.iTestType && null != testInfo.getoLTPara())
        {
            this.iDevID = testInfo.getoBase().mep.base.neID;
            // Same reply-mode check as for LB, applied to the LT parameters.
            this.isReply = StartLteLb.MODE_ENUM.REPLY.intValue() == testInfo.getoLTPara().replyMode ? true : false;
            this.strKeyMsg = strKey;
            this.excuteBeginTime = System.currentTimeMillis();
            // waitTime is scaled by 10 into milliseconds here. doGetL2L3LTResult compares the same
            // product with 1000 to pick its retry delay.
            final long wait = testInfo.getoLTPara().waitTime * 10L;
            // Allows one wait per hop up to ttl plus one, then adds 30 s. Example: ttl 3 and
            // waitTime 50 give wait 500 ms and overTime 4 * 500 + 30000 = 32000 ms.
            this.overTime = (testInfo.getoLTPara().ttl + 1) * wait + L2L3Utils.convertSecondToMilli(30);
        }
    }
    
    @Override
    public void run()
    {
        doMsg();
    }
    
    /**
     * The branches are separate ifs rather than else-ifs, but the test-type and reply-mode checks
     * let at most one handler run per call.
     */
    private void doMsg()
    {
        // 被停止了, 清理缓存
        if (this.bStopped)
        {
            // A stopped task is neither rescheduled nor reported. Removing it from the cache is
            // its only cleanup.
            TpoamTestCache.getInstance().remove(this);
            return;
        }
        
        // 处理隧道LB消息，读取隧道LB结果并上报
        if (1 == this.iTestType && 1 == iOpStatus)
        {
            // 如果超时，则直接上报并停止诊断。
            if (this.testInfo.isTimeOut())
            {
                // The timeout report replaces the result fetch entirely. doTimeOutLbResult also
                // stops the test and drops this task.
                doTimeOutLbResult();
                return;
            }
            
            doGetLbResult();
        }
        
        // 处理L2/L3LB消息，读取L2/L3LB结果,向E2E上报数据
        if (5 == this.iTestType && this.isReply && 1 == iOpStatus)
        {
            doGetL2L3LBResult();
        }
        
        // 处理L2/L3LB不回复模式，上报统计结果
        if (5 == this.iTestType && !this.isReply && 1 == iOpStatus)
        {
            // Only a task still in TpoamTestNoReplyCache reports. The report methods remove it
            // from that cache, so the final message goes out once even if the task runs again.
            if (TpoamTestNoReplyCache.getInstance().isInCache(this))
            {
                doGetL2L3LBNoReplyResult();
            }
        }
        
        // 处理L2/L3LT消息，读取L2/L3LT结果,向E2E上报数据
        if (6 == this.iTestType && this.isReply && 1 == iOpStatus)
        {
            doGetL2L3LTResult();
        }
        // 处理L2/L3LT不回复模式，上报结束消息
        if (6 == this.iTestType && !this.isReply && 1 == iOpStatus)
        {
            if (TpoamTestNoReplyCache.getInstance().isInCache(this))
            {
                doGetL2L3LTNoReplyResult();
            }
        }
        return;
    }
    
    /**
     * 处理隧道LB消息，读取隧道LB结果并上报
     */
    private void doGetLbResult()
    {
        LOGGER.info("Enter to TpoamTestMsg, doGetLbResult().");
        Collection<LbResult> lbresults = null;
        try
        {
            lbresults = this.testInfo.getLbResult();
            
            // No results yet, so the task polls again in 2 s without sending anything.
            if (CollectionUtils.isEmpty(lbresults))
            {
                LOGGER.info("TpoamTestMsg lbresults is null.");
                TpoamTestScheduler.getInstance().getGetQueue().schedule(this, 2, TimeUnit.SECONDS);
                return;
            }
        }
        catch (VMFException e)
        {
            // A fetch error ends the test: the task leaves the cache, and the tunnel LB state for
            // this NE and MEG is stopped and cleared.
            LOGGER.error("TpoamTestMsg do getOp() error,", e);
            TpoamTestCache.getInstance().remove(this);
            Constant.stopAndClear(1, this.testInfo.getKey().oResKey.neID, this.testInfo.getStrMegName());
            return;
        }
        // Each entry is handled on its own. A FINISHED entry is reported and ends the task, and
        // any other status queues another poll in 2 s.
        for (final LbResult lb : lbresults)
        {
            if (LbResult.STATUS_ENUM.FINISHED.equals(lb.getStatus()))
            {
                // 回复消息
                QAsnTPOamLBRpt lbRpt = new QAsnTPOamLBRpt();
                // Defaults are applied to the report and its nested statistic first, so any field
                // not filled below keeps AsnUtil's default.
                AsnUtil.setDefaultAsnValue(lbRpt);
                AsnUtil.setDefaultAsnValue(lbRpt.statistic);
                lbRpt.strSessionID = this.strSessionID.getBytes(StandardCharsets.UTF_8);
                lbRpt.poObjResKey = this.testInfo.getKey();
                try
                {
                    lbRpt.statistic.poSentPacketNum = lb.getSendPktNum().intValue();
                    lbRpt.statistic.poRecPacketNum = lb.getRecvPktNum().intValue();
                    // Loss is computed only when both counts are present and some packets were
                    // sent, which keeps the division below off zero. Otherwise the loss fields
                    // keep their defaults.
                    if (null != lbRpt.statistic.poSentPacketNum && null != lbRpt.statistic.poRecPacketNum
                        && lbRpt.statistic.poSentPacketNum > 0)
                    {
                        // The loss rate is an integer percentage truncated toward zero. Example:
                        // 10 sent and 7 received give 3 lost and (3 * 100) / 10 = 30, while 3 sent
                        // and 2 received give 100 / 3 = 33.
                        lbRpt.statistic.poLostPacketNum =
                            lbRpt.statistic.poSentPacketNum - lbRpt.statistic.poRecPacketNum;
                        lbRpt.statistic.poLossRate =
                            (lbRpt.statistic.poLostPacketNum * 100) / lbRpt.statistic.poSentPacketNum;
                    }
                    lbRpt.statistic.poMaxDelayTime = lb.getDelayMax().intValue();
                    lbRpt.statistic.poMinDelayTime = lb.getDelayMin().intValue();
                    lbRpt.statistic.poAvDelayTime = lb.getDelayAvg().intValue();
                    // Result 0 with bFinished 1 marks a normal completion, unlike the timeout
                    // report, which sets a nonzero result code.
                    lbRpt.statistic.result = 0;
                    lbRpt.bFinished = 1;
                    lbRpt.result.isSuccess = true;
                    lbRpt.result.retCode = 0;
                    lbRpt.result.reason = "".getBytes(StandardCharsets.UTF_8);
                    // The test state is cleared before any send, and the catch clears it again if
                    // an earlier step threw. The same report then goes out as a reliable event, as
                    // an unreliable event, and as an asynchronous message bound to the test's
                    // task.
                    IMessageSession session = MessageSessionFactory.getSession();
                    // 测试完毕清除
                    Constant.clearLbLt(1, this.testInfo.getKey().oResKey.neID, this.testInfo.getStrMegName());
                    // 测试完毕后发可靠消息
                    session.sendReliableEvent(11536339, lbRpt);
                    // 不可靠消息上报E2E
                    session.sendNoReliableEvent(11536339, lbRpt);
                    LOGGER.error("TpoamTestMsg TPOAM LB is finished, SendNoReliableEvent to E2E begin.");
                    // 再以异步消息发送一份
                    MsgService.getInstance()
                        .sendAsysMessage(11536339, this.getTestInfo().getTask(), lbRpt);
                    LOGGER.info("TpoamTestMsg TPOAM LB is finished, SendNoReliableEvent to E2E.");
                }
                catch (VMFException e)
                {
                    LOGGER.error("StartTPOamLB session.sendNoReliableEvent() error. Msg:", e);
                    Constant.clearLbLt(1, this.testInfo.getKey().oResKey.neID, this.testInfo.getStrMegName());
                }
                finally
                {
                    // Runs on success, on VMFException and on any other exception, so a finished
                    // entry always removes this task from the cache.
                    TpoamTestCache.getInstance().remove(this);
                }
            }
            else
            {
                LOGGER.info("TpoamTestMsg TPOAM LB is not finished");
                TpoamTestScheduler.getInstance().getGetQueue().schedule(this, 2, TimeUnit.SECONDS);
            }
        }
    }
    
    /**
     * 处理隧道LB消息，超时后直接上报结果并停止诊断。
     */
    private void doTimeOutLbResult()
    {
        LOGGER.error("Enter into TpoamTestMsg doTimeOutLbResult(). ");
        // 回复消息
        QAsnTPOamLBRpt lbRpt = new QAsnTPOamLBRpt();
        AsnUtil.setDefaultAsnValue(lbRpt);
        AsnUtil.setDefaultAsnValue(lbRpt.statistic);
        lbRpt.strSessionID = this.strSessionID.getBytes(StandardCharsets.UTF_8);
        lbRpt.poObjResKey = this.testInfo.getKey();
        try
        {
            // All sent packets count as lost: sent and lost both take testInfo.getiCount(),
            // received is 0, and the loss rate is fixed at 100.
            lbRpt.statistic.poSentPacketNum = testInfo.getiCount();
            lbRpt.statistic.poRecPacketNum = 0;
            lbRpt.statistic.poLostPacketNum = testInfo.getiCount();
            lbRpt.statistic.poLossRate = 100;
            // The nonzero result code marks this as a timeout report, while result.isSuccess and
            // retCode still report success for the operation itself.
            lbRpt.statistic.result = 1107499878;
            lbRpt.result.isSuccess = true;
            lbRpt.result.retCode = 0;
            lbRpt.result.reason = "".getBytes(StandardCharsets.UTF_8);
            lbRpt.bFinished = 1;
            IMessageSession session = MessageSessionFactory.getSession();
            // 测试完毕后发可靠消息
            session.sendReliableEvent(11536339, lbRpt);
            // 不可靠消息上报E2E
            session.sendNoReliableEvent(11536339, lbRpt);
            // 再以异步消息发送一份
            MsgService.getInstance()
                .sendAsysMessage(11536339, this.getTestInfo().getTask(), lbRpt);
            LOGGER.info("TpoamTestMsg doTimeOutLbResult()TPOAM LB is finished, SendNoReliableEvent to E2E.");
        }
        catch (VMFException e)
        {
            LOGGER.error("StartTPOamLB doTimeOutLbResult() session.sendNoReliableEvent() error. Msg:", e);
        }
        finally
        {
            // The cache removal and stopAndClear both sit in finally, so the test is stopped and
            // cleared even when sending the report fails.
            TpoamTestCache.getInstance().remove(this);
            Constant.stopAndClear(1, this.testInfo.getKey().oResKey.neID, this.testInfo.getStrMegName());
        }
    }
    
    /**
     * Polls reply-mode L2/L3 LB results. Empty results within the deadline trigger a retry, and
     * any run past the deadline falls back to the statistics report. Otherwise each result's new
     * rows are sent before it is finished or polled again.
     */
    private void doGetL2L3LBResult()
    {
        Collection<LteResult> lteresults = null;
        try
        {
            lteresults = testInfo.getL2L3LBResult();
        }
        catch (VMFException e)
        {
            LOGGER.error("TpoamTestMsg do getOp() error, {}", e.getErrorMessage());
            // A fetch error only drops the task from TpoamTestCache. Unlike tunnel LB, this path
            // does not call Constant.stopAndClear.
            TpoamTestCache.getInstance().remove(this);
            return;
        }
        // Elapsed milliseconds since construction, compared with overTime below.
        float excuteTime = System.currentTimeMillis() - this.excuteBeginTime;
        if (excuteTime < this.overTime && lteresults.isEmpty())
        {
            int sendInterval = this.testInfo.getoLBPara().sendInterval;
            // The retry delay is 11 s, or 101 s when the send interval is the 10 s code.
            int intervalTime = 11;
            if (StartLteLb.INTERVAL_ENUM.INTERVAL10000MS.intValue() == sendInterval)
            {
                intervalTime = 101;
            }
            TpoamTestScheduler.getInstance().getGetQueue().schedule(this, intervalTime, TimeUnit.SECONDS);
            LOGGER.info("TPOAM LB getL2L3LBResult is null.");
            return;
        }
        // Past the deadline, whether or not results arrived, the test is stopped and the
        // statistics report is built from testInfo's counters. That report removes the task from
        // TpoamTestNoReplyCache, not from TpoamTestCache.
        if (excuteTime > this.overTime)
        {
            Constant.stopAndClear(1, this.iDevID, this.testInfo.getMegName());
            doGetL2L3LBNoReplyResult();
            LOGGER.error("TPOAM LB doGetL2L3LBResult overtime.");
            return;
        }
        // New data rows of each result are sent first through sendLbToE2E. The status then decides
        // whether a summary follows or another poll is queued.
        for (final LteResult lte : lteresults)
        {
            if (LbResult.STATUS_ENUM.FINISHED.equals(lte.getStatus()))
            {
                // 上报每次测试结果
                sendLbToE2E(lte);
                // 组装好各个消息，发不可靠消息通知统计结果
                QAsnL2L3LBStatisticRpt lbRpt = new QAsnL2L3LBStatisticRpt();
                // Summary values come from the result itself here, not from testInfo's counters as
                // in the no-reply report.
                AsnUtil.setDefaultAsnValue(lbRpt);
                lbRpt.sessionID = this.testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
                lbRpt.mepTest = this.testInfo.getoBase();
                try
                {
                    lbRpt.sendPack = lte.getSendPktNum().intValue();
                    lbRpt.recvPack = lte.getRecvPktNum().intValue();
                    // The loss ratio is taken from the result and passed through
                    // L2L3Utils.formatString rather than computed locally.
                    lbRpt.lostRate = L2L3Utils.formatString(lte.getPacketLossRatio());
                    lbRpt.maxDelay = lte.getDelayMax().intValue();
                    lbRpt.minDelay = lte.getDelayMin().intValue();
                    lbRpt.averDelay = lte.getDelayAvg().intValue();
                    MsgService.getInstance().sendNoReliableEvent(69872,
                        lbRpt);
                    LOGGER.info("TPOAM LB is finished, SendNoReliableEvent to E2E." + lbRpt);
                }
                catch (Exception e)
                {
                    LOGGER.error("StartTPOamLB sendAsysMessage error. Msg:", e);
                }
                finally
                {
                    // The task leaves TpoamTestCache whether or not the summary was sent.
                    // Exceptions here are logged, not rethrown.
                    TpoamTestCache.getInstance().remove(this);
                }
            }
            // A TESTING result sends its new rows and polls again, with the same 11 s or 101 s
            // delay as the empty-result case.
            if (LbResult.STATUS_ENUM.TESTING.equals(lte.getStatus()))
            {
                sendLbToE2E(lte);
                LOGGER.info("TPOAM LB is not finished");
                int sendInterval = this.testInfo.getoLBPara().sendInterval;
                int intervalTime = 11;
                if (StartLteLb.INTERVAL_ENUM.INTERVAL10000MS.intValue() == sendInterval)
                {
                    intervalTime = 101;
                }
                TpoamTestScheduler.getInstance().getGetQueue().schedule(this, intervalTime, TimeUnit.SECONDS);
            }
        }
    }
    
    /**
     * Sends one report per data row not reported yet: a test report for SUCCESS rows and an
     * overtime report for TIMEOUT rows. Rows of any other result type send nothing but still
     * advance indexNum.
     */
    private void sendLbToE2E(final LteResult lte)
    {
        Collection<LteData> lteDatas = lte.getLteDatas();
        try
        {
            for (final LteData lteData : lteDatas)
            {
                // Rows at or below the last reported index were sent on an earlier poll. Example:
                // after rows 0 to 2 were sent, indexNum is 2, so a later list of rows 0 to 4 sends
                // only rows 3 and 4.
                if (this.indexNum >= lteData.getIndex())
                {
                    continue;
                }
                // indexNum moves forward before the report is built, so a row whose later fields
                // fail to parse is not sent again on the next poll.
                this.indexNum = Integer.parseInt(String.valueOf(lteData.getIndex()));
                if (lteData.getResultType().intValue() == LteData.RESULT_TYPE_ENUM.SUCCESS.intValue())
                {
                    QAsnL2L3LBTestRpt testRpt = new QAsnL2L3LBTestRpt();
                    testRpt.mepTest = this.testInfo.getoBase();
                    testRpt.sessionID = this.testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
                    testRpt.replySrvType = lteData.getServiceType();
                    String replyLsrId = lteData.getReplyLsrId();
                    // The reply LSR ID is stored as UTF-8 bytes first, and the same string then
                    // decides how the reply resource is found.
                    testRpt.replyLsrID = replyLsrId.getBytes(StandardCharsets.UTF_8);
                    // 回复的是V8
                    if (L2L3Utils.isV8LsrId(replyLsrId))
                    {
                        // If L2L3Utils.isV8LsrId accepts the LSR ID, it is turned into a device
                        // ID, and the resource is looked up locally by service type, L2 interface
                        // index and L3 VPN name.
                        Integer replyDevId = L2L3Utils.getDevIDByLsrID(lteData.getReplyLsrId());
                        this.replyResId = L2L3Utils.getResFromLocal(replyDevId,
                            lteData.getServiceType(),
                            lteData.getL2IfIndex(),
                            lteData.getL3VpnName());
                    }
                    // 回复的不是V8，构造虚地址；
                    else
                    {
                        this.replyResId = L2L3Utils.getLteReplyResFromOther(lteData);
                    }
                    testRpt.replyNeID = this.replyResId.neID;
                    testRpt.replyService = this.replyResId;
                    // These fields go through String.valueOf and Integer.parseInt, so a value that
                    // does not parse as an int throws NumberFormatException and ends the loop
                    // through the catch below.
                    testRpt.sendBitNum = Integer.parseInt(String.valueOf(lteData.getBytes()));
                    testRpt.serial = Integer.parseInt(String.valueOf(lteData.getIndex()));
                    testRpt.time = Integer.parseInt(String.valueOf(lteData.getRtt()));
                    testRpt.ttl = Integer.parseInt(String.valueOf(lteData.getTtl()));
                    testRpt.result = lteData.getReturnCode();
                    MsgService.getInstance()
                        .sendNoReliableEvent(69871, testRpt);
                    LOGGER.info("StartTPOamLB sendAsysMessage testing. Msg:{}", testRpt);
                }
                if (lteData.getResultType().intValue() == LteData.RESULT_TYPE_ENUM.TIMEOUT.intValue())
                {
                    QAsnL2L3LBOverTimeRpt overTimeRpt = new QAsnL2L3LBOverTimeRpt();
                    overTimeRpt.mepTest = this.testInfo.getoBase();
                    overTimeRpt.sessionID = this.testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
                    overTimeRpt.serial = Integer.parseInt(String.valueOf(lteData.getIndex()));
                    MsgService.getInstance()
                        .sendNoReliableEvent(69870, overTimeRpt);
                    LOGGER.info("StartTPOamLB sendAsysMessage overtime error. Msg:{}", overTimeRpt);
                }
            }
        }
        catch (NumberFormatException e)
        {
            // Rows after the failing one are not sent in this call. A later call resumes after the
            // current indexNum.
            LOGGER.error("StartTPOamLB sendAsysMessage error. Msg:", e);
        }
    }
    
    /**
     * Builds one statistics report from testInfo's counters. It serves as the final report in
     * no-reply mode and as the deadline fallback in reply mode.
     */
    private void doGetL2L3LBNoReplyResult()
    {
        LOGGER.info("TPOAM LTE LB is timeout, SendNoReliableEvent to E2E.");
        QAsnL2L3LBStatisticRpt lbRpt = new QAsnL2L3LBStatisticRpt();
        AsnUtil.setDefaultAsnValue(lbRpt);
        lbRpt.sessionID = this.testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
        lbRpt.mepTest = this.testInfo.getoBase();
        try
        {
            lbRpt.sendPack = this.testInfo.getoLBPara().sendPackNum;
            lbRpt.recvPack = this.testInfo.getRecPackNum();
            // Integer percentage of packets not received. Example: 4 sent and 3 received give (4 -
            // 3) * 100 / 4 = 25. A sendPackNum of 0 throws ArithmeticException, which the catch
            // below logs.
            lbRpt.lostRate =
                (this.testInfo.getoLBPara().sendPackNum - this.testInfo.getRecPackNum()) * 100
                    / this.testInfo.getoLBPara().sendPackNum;
            lbRpt.maxDelay = this.testInfo.getMaxDelay();
            lbRpt.minDelay = this.testInfo.getMinDelay();
            // The average delay is total delay over received packets, so a total of 90 over 3
            // packets gives 30. With nothing received it is set to 0 rather than dividing by zero.
            if (this.testInfo.getRecPackNum() > 0)
            {
                lbRpt.averDelay = this.testInfo.getTotalDelay() / this.testInfo.getRecPackNum();
            }
            else
            {
                lbRpt.averDelay = 0;
            }
            MsgService.getInstance().sendNoReliableEvent(69872, lbRpt);
            LOGGER.info("TPOAM LB is finished, SendNoReliableEvent to E2E.");
        }
        catch (Exception e)
        {
            LOGGER.error("StartTPOamLB NoReliableEvent error. Msg:", e);
        }
        finally
        {
            // Leaving TpoamTestNoReplyCache keeps doMsg from sending this report a second time.
            TpoamTestNoReplyCache.getInstance().remove(this);
        }
    }
    
    /**
     * Polls reply-mode L2/L3 LT results with the same deadline, retry and per-row flow as the
     * L2/L3 LB handler, but it ends with a finish report instead of statistics.
     */
    private void doGetL2L3LTResult()
    {
        Collection<LteltResult> lteltresults = null;
        try
        {
            lteltresults = testInfo.getL2L3LTResult();
        }
        catch (VMFException e)
        {
            LOGGER.error("TpoamTestMsg do getOp() error, {}", e.getErrorMessage());
            TpoamTestCache.getInstance().remove(this);
            return;
        }
        float excuteTime = System.currentTimeMillis() - this.excuteBeginTime;
        if (excuteTime < this.overTime && lteltresults.isEmpty())
        {
            int wait;
            // The retry delay is 2 s when waitTime * 10 is under 1000 ms. Otherwise it is that
            // wait converted to seconds plus one. Example: waitTime 50 gives 500 ms and so 2 s,
            // while waitTime 250 gives 2500 ms, which is converted and then increased by one.
            if (this.testInfo.getoLTPara().waitTime * 10 < 1000)
            {
                wait = 2;
            }
            else
            {
                wait =
                    L2L3Utils.convertMilli2Second(BigInteger.valueOf((long)this.testInfo.getoLTPara().waitTime * 10))
                        .intValue()
                        + 1;
            }
            
            LOGGER.info("TpoamTestMsg getL2L3LTResult is null!");
            TpoamTestScheduler.getInstance().getGetQueue().schedule(this, wait, TimeUnit.SECONDS);
            return;
        }
        
        // Deadline handling follows the LB handler, except that stopAndClear gets 0 as its first
        // argument and the fallback sends only a finish report.
        if (excuteTime > this.overTime)
        {
            Constant.stopAndClear(0, this.iDevID, this.testInfo.getMegName());
            doGetL2L3LTNoReplyResult();
            LOGGER.error("TpoamTestMsg L2L3LT excut overtime! overTime is {}", excuteTime);
            return;
        }
        
        for (final LteltResult lt : lteltresults)
        {
            // A FINISHED result sends its remaining hop rows, then a finish report that carries
            // only the session ID and the MEP.
            if (LbResult.STATUS_ENUM.FINISHED.equals(lt.getStatus()))
            {
                sendLtToE2E(lt);
                // 不可靠消息通知测试已经结束
                QAsnL2L3LTFinishRpt l2l3ltFinishRpt = new QAsnL2L3LTFinishRpt();
                l2l3ltFinishRpt.sessionID = this.testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
                l2l3ltFinishRpt.mepTest = this.testInfo.getoBase();
                try
                {
                    MsgService.getInstance()
                        .sendNoReliableEvent(69876, l2l3ltFinishRpt);
                    LOGGER.info("StartTPOamLT sendNoReliableEvent finish Msg:{}", l2l3ltFinishRpt);
                }
                catch (Exception e)
                {
                    LOGGER.error("getTPOamL2L3Lt sendNoReliableEvent error. Msg:", e);
                }
                finally
                {
                    // The task leaves TpoamTestCache whether or not the finish report was sent.
                    TpoamTestCache.getInstance().remove(this);
                }
            }
            
            // A TESTING result polls again, using the same delay rule as the empty-result case.
            if (LbResult.STATUS_ENUM.TESTING.equals(lt.getStatus()))
            {
                sendLtToE2E(lt);
                int wait;
                if (this.testInfo.getoLTPara().waitTime * 10 < 1000)
                {
                    wait = 2;
                }
                else
                {
                    wait =
                        L2L3Utils.convertMilli2Second(BigInteger.valueOf((long)this.testInfo.getoLTPara().waitTime * 10))
                            .intValue()
                            + 1;
                }
                TpoamTestScheduler.getInstance().getGetQueue().schedule(this, wait, TimeUnit.SECONDS);
            }
        }
    }
    
    /**
     * Reports new hop rows of an LT result. SUCCESS rows become test reports, and rows of any
     * other result type become overtime reports carrying the row's TTL.
     */
    private void sendLtToE2E(final LteltResult lt)
    {
        Collection<LteltData> lteltDatas = lt.getLteltDatas();
        // A null row list is logged and skipped without touching indexNum.
        if (null == lteltDatas)
        {
            LOGGER.error("the message did not report,because lteltDatas is null");
            return;
        }
        try
        {
            for (final LteltData lteltData : lteltDatas)
            {
                // Same index filter as sendLbToE2E, on the same indexNum field.
                if (this.indexNum >= lteltData.getIndex())
                {
                    continue;
                }
                this.indexNum = Integer.parseInt(String.valueOf(lteltData.getIndex()));
                if (lteltData.getResultType().intValue() == LteltData.RESULT_TYPE_ENUM.SUCCESS.intValue())
                {
                    QAsnL2L3LTTestRpt testRpt = new QAsnL2L3LTTestRpt();
                    testRpt.mepTest = this.testInfo.getoBase();
                    String replyLsrId = lteltData.getReplyLsrId();
                    testRpt.replyLsrID = replyLsrId.getBytes(StandardCharsets.UTF_8);
                    // 回复的是V8
                    if (L2L3Utils.isV8LsrId(replyLsrId))
                    {
                        Integer replyDevId = L2L3Utils.getDevIDByLsrID(lteltData.getReplyLsrId());
                        this.replyResId = L2L3Utils.getResFromLocal(replyDevId,
                            lteltData.getServiceType(),
                            lteltData.getL2IfIndex(),
                            lteltData.getL3VpnName());
                    }
                    // 回复的不是V8，构造虚地址；
                    else
                    {
                        this.replyResId = L2L3Utils.getLteltReplyResFromOther(lteltData);
                    }
                    testRpt.replyNeID = this.replyResId.neID;
                    testRpt.replyService = this.replyResId;
                    testRpt.replySrvType = lteltData.getServiceType();
                    testRpt.time = Integer.parseInt(String.valueOf(lteltData.getRtt()));
                    testRpt.ttl = Integer.parseInt(String.valueOf(lteltData.getTtl()));
                    testRpt.replyNdType = lteltData.getDestType();
                    testRpt.result = lteltData.getReturnCode();
                    testRpt.sessionID = this.testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
                    MsgService.getInstance()
                        .sendNoReliableEvent(69875, testRpt);
                    LOGGER.info("StartTPOamLT sendNoReliableEvent testing Msg:{}", testRpt);
                }
                else
                {
                    QAsnL2L3LTOverTimeRpt overTimeRpt = new QAsnL2L3LTOverTimeRpt();
                    overTimeRpt.mepTest = this.testInfo.getoBase();
                    overTimeRpt.sessionID = this.testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
                    // Unlike the LB overtime report, this one carries the hop's TTL instead of a
                    // serial number.
                    overTimeRpt.ttl = lteltData.getTtl().intValue();
                    MsgService.getInstance()
                        .sendNoReliableEvent(69874, overTimeRpt);
                    LOGGER.info("StartTPOamLT sendNoReliableEvent overtime Msg:{}", overTimeRpt);
                }
                
            }
        }
        catch (NumberFormatException e)
        {
            // As in sendLbToE2E, a parse failure skips the remaining rows for this call.
            LOGGER.error("StartTPOamLB sendNoReliableEvent error. Msg:", e);
        }
    }
    
    /**
     * Sends only the finish report, with no hop data. It is used when no-reply LT completes and
     * when reply-mode LT runs past its deadline, and it removes the task from
     * TpoamTestNoReplyCache whether or not the send succeeds.
     */
    private void doGetL2L3LTNoReplyResult()
    {
        QAsnL2L3LTFinishRpt l2l3ltFinishRpt = new QAsnL2L3LTFinishRpt();
        l2l3ltFinishRpt.sessionID = this.testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
        l2l3ltFinishRpt.mepTest = this.testInfo.getoBase();
        try
        {
            MsgService.getInstance().sendNoReliableEvent(69876,
                l2l3ltFinishRpt);
            LOGGER.info("StartTPOamLT sendNoReplyReliableEvent finish overtime Msg:" + l2l3ltFinishRpt);
        }
        catch (Exception e)
        {
            LOGGER.error("getTPOamL2L3Lt session.sendNoReplyReliableEvent() error. Msg:", e);
        }
        finally
        {
            TpoamTestNoReplyCache.getInstance().remove(this);
        }
    }
    
    /**
     * 设置bStopped
     * 
     * @param bStopped
     *            the bStopped to set
     */
    public void setStopped(final Boolean bStopped)
    {
        // Takes effect on the next run: a task already queued still runs once, then only removes
        // itself from TpoamTestCache.
        this.bStopped = bStopped;
    }
    
    /**
     * 设置iOpStatus
     * 
     * @param iOpStatus
     *            the iOpStatus to set
     */
    public void setOpStatus(final int iOpStatus)
    {
        // Any value other than 1 disables every handler in doMsg without removing the task from
        // either cache.
        this.iOpStatus = iOpStatus;
    }
    
    /**
     * 设置iTestType
     * 
     * @param iTestType
     *            the iTestType to set
     */
    public void setTestType(final int iTestType)
    {
        // Changing the type after construction does not recompute overTime, iDevID or isReply,
        // which the constructor derived from the original type.
        this.iTestType = iTestType;
    }
    
    /**
     * 获取iOpStatus
     * 
     * @return 返回 iOpStatus
     */
    public int getOpStatus()
    {
        return this.iOpStatus;
    }
    
    /**
     * 获取iTestType
     * 
     * @return 返回 iTestType
     */
    public int getTestType()
    {
        return this.iTestType;
    }
    
    /**
     * 获取strSessionID
     * 
     * @return 返回 strSessionID
     */
    public String getStrSessionID()
    {
        return this.strSessionID;
    }
    
    /**
     * 设置strSessionID
     * 
     * @param strSessionID
     *            the strSessionID to set
     */
    public void setStrSessionID(final String strSessionID)
    {
        this.strSessionID = strSessionID;
    }
    
    /**
     * 获取strKeyMsg
     * 
     * @return 返回 strKeyMsg
     */
    public String getStrKeyMsg()
    {
        return this.strKeyMsg;
    }
    
    /**
     * 设置strKeyMsg
     * 
     * @param strKeyMsg
     *            the strKeyMsg to set
     */
    public void setStrKeyMsg(final String strKeyMsg)
    {
        this.strKeyMsg = strKeyMsg;
    }
    
    /**
     * 获取testInfo
     * 
     * @return 返回 testInfo
     */
    public TestInfo getTestInfo()
    {
        return this.testInfo;
    }
    
    /**
     * 设置testInfo
     * 
     * @param testInfo
     *            the testInfo to set
     */
    public void setTestInfo(final TestInfo testInfo)
    {
        // The deadline and reply mode still come from the TestInfo given to the constructor. Later
        // polls read results, parameters and counters from this new object.
        this.testInfo = testInfo;
    }
}
